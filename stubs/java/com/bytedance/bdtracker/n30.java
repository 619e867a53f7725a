// Stand-in for the closed obtador ad SDK: the error for a failed bid request's HTTP code (not the real SDK).
package com.bytedance.bdtracker;

public class n30 {

    public static AdError a(int code) {
        if (code == 204) {
            return AdError.noFillError("NO BID");
        }
        return new AdError(AdError.CODE_NETWORK_ERROR, code == -1 ? "Network Error" : "HTTP " + code);
    }
}
