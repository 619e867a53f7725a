// Stand-in for the closed ByteDance adnet SDK's request error (not the real SDK).
package com.bytedance.sdk.adnet.err;

public class VAdError extends Exception {

    public VAdError(String message) {
        super(message);
    }

    public VAdError(Throwable cause) {
        super(cause);
    }
}
