/*
 * Gives app facts through one shared instance: the application from Utils.getApp, its package
 * name, the manifest channel and the version code. c() and f() both query the package manager with
 * e() and fall back to "official" or 0 when the lookup throws.
 */
package com.bytedance.bdtracker;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/** App facts: context, channel, package name, version code. */
public class sd0 {
    private static final sd0 INSTANCE = new sd0();

    public static sd0 l() {
        return INSTANCE;
    }

    public Application b() {
        return Utils.getApp();
    }

    /** Channel from the manifest meta-data "CHANNEL" ("official" when absent). */
    public String c() {
        try {
            ApplicationInfo info = b().getPackageManager().getApplicationInfo(e(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; String.valueOf turns a numeric
            // channel such as 100 into "100".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    public String e() {
        return b().getPackageName();
    }

    public int f() {
        try {
            PackageInfo info = b().getPackageManager().getPackageInfo(e(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
