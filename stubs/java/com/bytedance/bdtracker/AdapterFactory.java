// Stand-in for the closed TaurusX ad SDK: makes the network adapter of a line item. No network adapters
// ship with this stand-in, so there is none to make (not the real SDK).
package com.bytedance.bdtracker;

import android.content.Context;

public class AdapterFactory {

    public static MediationAdapter create(Context context, Ad ad) {
        return null;
    }
}
