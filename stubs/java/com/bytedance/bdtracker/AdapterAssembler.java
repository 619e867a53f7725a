// Stand-in for the closed TaurusX ad SDK: the result of making an adapter for a line item (not the real SDK).
package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.listener.AdError;

public class AdapterAssembler {

    public static class AssembleInfo<T> {
        public AdError error;
        public T adapter;
    }
}
