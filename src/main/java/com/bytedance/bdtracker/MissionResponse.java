package com.bytedance.bdtracker;

import java.util.List;

public class MissionResponse extends ApiResponse {

    @JsonField(value = "data")
    public MissionData data;

    public static class MissionData {
        @JsonField(value = "code")
        public String code;
        @JsonField(value = "isActive")
        public boolean active;
        @JsonField(value = "totalDay")
        public int totalDay;
        @JsonField(value = "total")
        public int total;
        @JsonField(value = "todaySum")
        public int todaySum;

        @JsonField(value = "missionDataList")
        public List<MissionItem> missionDataList;
    }

    public static class MissionItem {
        @JsonField(value = "code")
        public String code;

        @JsonField(value = "desc")
        public String desc;

        @JsonField(value = "name")
        public String name;

        @JsonField(value = "total")
        public int total;

        @JsonField(value = "todaySum")
        public int todaySum;
    }
}
