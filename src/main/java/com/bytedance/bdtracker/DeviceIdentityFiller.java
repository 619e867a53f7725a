/*
 * Header filler that copies the stored install_id, device_id and ssid from preferences into a JSON
 * header, then adds register_time. The stored time is kept only when both ids pass
 * TrackerUtils.isValidId. Otherwise a non-zero stored time is cleared in preferences and 0 is
 * written.
 */
package com.bytedance.bdtracker;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentityFiller extends HeaderFiller {
    public final TrackerConfig sharedPrefs;

    public DeviceIdentityFiller(final TrackerConfig sharedPrefs) {
        super(true, false, false);
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public boolean fill(final JSONObject header) throws JSONException {
        final SharedPreferences prefs = sharedPrefs.getPreferences();
        final String installId = prefs.getString("install_id", null);
        final String deviceId = prefs.getString("device_id", null);
        final String ssid = prefs.getString("ssid", null);
        TrackerUtils.putString(header, "install_id", installId);
        TrackerUtils.putString(header, "device_id", deviceId);
        TrackerUtils.putString(header, "ssid", ssid);
        long registerTime = 0L;
        long storedTime = prefs.getLong("register_time", 0L);
        // The stored register time only counts while both ids are valid; otherwise it is reset.
        if (TrackerUtils.isValidId(installId) && TrackerUtils.isValidId(deviceId) || storedTime == 0L) {
            registerTime = storedTime;
        } else {
            // Example: install_id is valid, device_id is missing and the stored time is 1234, so
            // preferences are reset to 0 and the header gets 0.
            prefs.edit().putLong("register_time", 0L).apply();
        }
        header.put("register_time", registerTime);
        // Always reports success; a JSONException from put is the only failure path.
        return true;
    }
}
