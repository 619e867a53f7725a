// Stand-in for the closed ByteDance open ad SDK (Pangle): makes ad loaders (not the real SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
