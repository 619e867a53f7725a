// Stand-in for the closed TaurusX ad SDK: the error a failed load reports (not the real SDK).
package com.taurusx.ads.core.api.listener;

public class AdError {
    public static final int CODE_INTERNAL_ERROR = 0;
    public static final int CODE_NO_FILL = 1;
    public static final int CODE_NETWORK_ERROR = 2;
    public static final int CODE_TIMEOUT_NO_FILL = 3;
    public static final int CODE_INVALID_REQUEST = 4;
    public static final int CODE_OVER_IMP_CAP = 5;
    public static final int CODE_IN_IMP_PACE = 6;

    private final int code;
    private String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError INVALID_REQUEST() {
        return new AdError(CODE_INVALID_REQUEST, "Invalid Request");
    }

    public static AdError OVER_IMP_CAP() {
        return new AdError(CODE_OVER_IMP_CAP, "Over Impression Cap");
    }

    public static AdError IN_IMP_PACE() {
        return new AdError(CODE_IN_IMP_PACE, "In Impression Pace");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Adds detail to the message and returns this error. */
    public AdError appendError(String detail) {
        message = message + ": " + detail;
        return this;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
