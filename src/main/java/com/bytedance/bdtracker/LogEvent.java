/*
 * Collects key/value pairs for one named event and hands them to ConfigProvider. Every put stores
 * its value as a string, with booleans stored as "1" or "0".
 */
package com.bytedance.bdtracker;

import android.content.ContentValues;
import android.text.TextUtils;

public class LogEvent {
    public final String eventName;
    public boolean immediate;

    public ContentValues values = new ContentValues();

    public LogEvent(final String eventName) {
        this.eventName = eventName;
    }

    public final LogEvent setImmediate() {
        immediate = true;
        return this;
    }

    public final void send() {
        // Nothing is sent when the name is empty or no value has been put. Because setImmediate
        // runs first, every event that is sent goes out as immediate.
        if (!TextUtils.isEmpty(this.eventName) && values.size() > 0) {
            setImmediate();

            // Send event
            ConfigProvider.sendEvent(eventName, values, immediate);
        }
    }

    public void putLong(String key, long value) {
        this.values.put(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        this.values.put(key, String.valueOf(value));
    }

    public void putShort(String key, short value) {
        this.values.put(key, String.valueOf(value));
    }

    public void putByte(String key, byte value) {
        this.values.put(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        this.putInt(key, value ? 1 : 0);
    }

    /**
     * A null value is skipped rather than stored. Each "&" is replaced by "_", so "a&b" is stored
     * as "a_b".
     */
    public void putString(String key, String value) {
        if (value == null) {
            return;
        }

        if (!TextUtils.isEmpty(value)) {
            value = value.replace("&", "_");
        }

        this.values.put(key, value);
    }

    /**
     * Ignores the collected values entirely and passes only the event name and flagName, always as
     * immediate.
     */
    public final void sendAs(String flagName) {
        setImmediate();

        // Send event
        ConfigProvider.sendRawEvent(eventName, flagName, immediate);
    }

}
