/*
 * Gson model of the common response envelope; a response counts as successful when resp_common.ret
 * is 0.
 */
package com.bytedance.bdtracker;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(value = "resp_common")
    public RespCommon respCommon;

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public boolean isSuccess() {
        // Throws NullPointerException if the JSON had no resp_common object.
        return respCommon.ret == 0;
    }

    public static class RespCommon{
        @SerializedName(value = "ret")
        public int ret;

        public int getRet() {
            return ret;
        }
    }
}
