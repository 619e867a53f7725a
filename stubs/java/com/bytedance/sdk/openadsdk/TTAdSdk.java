// Stand-in for the closed ByteDance open ad SDK (Pangle): its entry point (not the real SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
