// Stand-in for the permission check of the closed cmgame SDK (not the real SDK).
package com.bytedance.bdtracker;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class PermissionUtils {

    /** True when the storage permission the H5 games need is granted. */
    public static boolean hasRequiredPermissions() {
        return ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
