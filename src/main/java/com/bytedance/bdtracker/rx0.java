package com.bytedance.bdtracker;

/**
 * File names for downloaded installers.
 */
public class rx0 {

    /** The MD5 of the URL with ".apk": the same URL always gives the same file. */
    public static String a(String url) {
        return Md5Utils.md5Hex(url) + ".apk";
    }
}
