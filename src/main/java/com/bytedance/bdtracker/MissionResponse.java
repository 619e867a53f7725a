/*
 * Gson model of a mission response. It extends BaseResponse with a data object holding overall
 * counters and a list of per-mission items, each with its own code, text and total and todaySum
 * counters.
 */
package com.bytedance.bdtracker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionResponse extends BaseResponse {

    @SerializedName(value = "data")
    public MissionData data;

    public static class MissionData {
        @SerializedName(value = "code")
        public String code;
        @SerializedName(value = "isActive")
        public boolean active;
        @SerializedName(value = "totalDay")
        public int totalDay;
        @SerializedName(value = "total")
        public int total;
        @SerializedName(value = "todaySum")
        public int todaySum;

        /**
         * Left null when the JSON has no such list, because Gson does not set fields that are
         * missing from the input.
         */
        @SerializedName(value = "missionDataList")
        public List<MissionItem> missionDataList;
    }

    public static class MissionItem {
        @SerializedName(value = "code")
        public String code;

        @SerializedName(value = "desc")
        public String desc;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "total")
        public int total;

        @SerializedName(value = "todaySum")
        public int todaySum;
    }
}
