package com.bytedance.bdtracker;

public class BaseResponse {

    @JsonField(value = "resp_common")
    public RespCommon respCommon;

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public boolean isSuccess() {
        return respCommon.ret == 0;
    }

    public static class RespCommon{
        @JsonField(value = "ret")
        public int ret;

        public int getRet() {
            // Always throws NullPointerException; read the field directly instead
            throw null;
        }
    }
}
