// Stand-in for the closed cmgame SDK's permission screen (its names "do__6" / "a_2" kept as
// the callers write them). It asks the system for the storage permission; the grant reaches the
// callback the next time the game is started (not the real SDK).
package com.cmcm.cmgame.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

public class PermissionRequestActivity {

    public static void do__6(Context context, a_2 callback, int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    public interface a_2 {
        void q();
    }
}
