// Stand-in for the closed obtador ad SDK: why an ad failed (obfuscated d20 in its other callers) (not the real SDK).
package com.bytedance.bdtracker;

public class AdError {
    public static final int CODE_INTERNAL_ERROR = 1;
    public static final int CODE_NETWORK_ERROR = 2;
    public static final int CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noFillError(String message) {
        return new AdError(CODE_NO_FILL, message);
    }

    public static AdError internalError(String message) {
        return new AdError(CODE_INTERNAL_ERROR, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
