// Stand-in for the closed ByteDance open ad SDK (Pangle): the ad loader. This build carries no Pangle ads,
// so a load reports "no fill" on the main thread (not the real SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_FILL = 20001;
    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadInteractionExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, "no ad for code id " + adSlot.codeId);
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
