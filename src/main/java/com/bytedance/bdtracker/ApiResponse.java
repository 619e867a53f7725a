package com.bytedance.bdtracker;

public class ApiResponse extends BaseResponse {
    @JsonField("data")
    public ResponseData data;

    public static class ResponseData {
        @JsonField("status")
        public int status;
        @JsonField("message")
        public String message;
    }
}
