// Stand-in for the network of the closed ByteDance adnet SDK (Volley's Network in its copy) (not the real SDK).
package com.bytedance.bdtracker;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

public interface RequestNetwork {
    NetResponse<?> performRequest(Request<?> request) throws VAdError;
}
