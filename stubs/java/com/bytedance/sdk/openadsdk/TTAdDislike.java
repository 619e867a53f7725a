// Stand-in for the closed ByteDance open ad SDK (Pangle): the "not interested" callback (not the real SDK).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
