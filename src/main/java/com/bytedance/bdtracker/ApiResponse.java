/*
 * Gson model for a response whose "data" object carries an integer status and a message string,
 * alongside the BaseResponse fields.
 */
package com.bytedance.bdtracker;

import com.google.gson.annotations.SerializedName;

public class ApiResponse extends BaseResponse {
    @SerializedName("data")
    public ResponseData data;

    public static class ResponseData {
        @SerializedName("status")
        public int status;
        @SerializedName("message")
        public String message;
    }
}
