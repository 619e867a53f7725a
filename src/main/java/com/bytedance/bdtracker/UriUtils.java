/*
 * Static helpers around download paths and progress. toUri relies on isLocalUri to choose between
 * parsing the string as it stands and wrapping it as a File, while the remaining helpers stand
 * alone.
 */
package com.bytedance.bdtracker;

import android.net.Uri;

import kotlin.text.StringsKt;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;

public final class UriUtils {

    public static final boolean isLocalUri(String path) {
        boolean isLocal = false;
        // An empty path is treated as not local, and a null path fails right here at length().
        if (path.length() <= 0) {
            path = null;
        }

        if (path != null && (StringsKt.startsWith(path, "content://", false)
                || StringsKt.startsWith(path, "file://", false))) {
            isLocal = true;
        }

        return isLocal;
    }

    public static final int buildCacheKey(String url, String path) {
        // Integer arithmetic wraps silently on overflow, and the result may be negative.
        return (url.hashCode() * 31) + path.hashCode();
    }

    public static final Uri toUri(String path) {
        Uri uri;
        if (isLocalUri(path)) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        return uri;
    }

    public static final int calculatePercent(long current, long total) {
        // For example, current 50 and total 200 give 25. The cast truncates, so 1 of 3 gives 33. A
        // total below 1 gives −1, a current below 1 gives 0, and a current at or above total stays
        // at 100.
        int percent = 100;
        if (total < 1L) {
            percent = -1;
        } else if (current < 1L) {
            percent = 0;
        } else if (current < total) {
            percent = (int) ((double) current / (double) total * (double) 100);
        }
        return percent;
    }

    public static final CookieManager createAcceptAllCookieManager() {
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        return cookieManager;
    }
}
