/*
 * Room entity for one row of t_ad_behavior: each public field maps to the column named in its
 * ColumnInfo, and Room reads and writes these fields directly, so the two accessors below are the
 * only methods.
 */
package com.raldeto.playearn.analysis.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One ad-behaviour record waiting for upload (table t_ad_behavior).
 */
@Entity(tableName = "t_ad_behavior")
public class AdBehaviorRecord {
    /**
     * With autoGenerate, an id left at 0 on insert makes SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "log_type")
    public String logType;

    @ColumnInfo(name = "click_flag")
    public String clickFlag;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "ip_address")
    public String ipAddress;

    @ColumnInfo(name = "ad_id")
    public String adId;

    @ColumnInfo(name = "landing_url")
    public String landingUrl;

    @ColumnInfo(name = "user_agent")
    public String userAgent;

    @ColumnInfo(name = "device_id")
    public String deviceId;

    @ColumnInfo(name = "platform")
    public String platform;

    @ColumnInfo(name = "version_code")
    public String versionCode;

    @ColumnInfo(name = "package_name")
    public String packageName;

    @ColumnInfo(name = "timestamp")
    public long timestamp;

    @ColumnInfo(name = "channel")
    public String channel;

    @ColumnInfo(name = "sign")
    public String sign;

    public String getUserId() {
        return userId;
    }

    /**
     * Channel is the one field with a setter; the other fields, being public, are assigned
     * directly.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
