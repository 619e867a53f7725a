/*
 * Helpers for opening an H5 game and for closing a reward video activity.
 * finishRewardVideoActivity walks the framework's internal activity records by reflection, going
 * from Application.mLoadedApk to mActivityThread to mActivities. It finishes each activity whose
 * local class name equals the TTRewardVideoActivity name. startGame opens the game directly when
 * PermissionUtils reports the needed permissions; otherwise it first shows the permission request
 * screen.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

public class GameLauncher {

    public static boolean finishRewardVideoActivity(Application application) {
        boolean finished = false;
        try {
            // A missing field or failed access throws into the catch below, which prints the trace
            // and returns what was found so far (false if nothing was finished).
            Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object loadedApk = mLoadedApk.get(application);
            Field mActivityThread = loadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThread.setAccessible(true);
            Object activityThreadObj = mActivityThread.get(loadedApk);
            Field mActivities = activityThreadObj.getClass().getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Object activities = mActivities.get(activityThreadObj);
            if (activities instanceof Map) {
                Map map = (Map) activities;
                Iterator iterator = map.entrySet().iterator();
                // Every matching entry is finished, not just the first; the loop continues after a
                // match.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object acObj = entry.getValue();
                    Field acField = acObj.getClass().getDeclaredField("activity");
                    acField.setAccessible(true);
                    Activity activity = (Activity) acField.get(acObj);
                    String name = "activity name = " + activity.getPackageName() + "," + activity.getLocalClassName();
                    // getLocalClassName strips the app's package prefix only when the class lies
                    // under that package, so this full name matches only when it does not.
                    if (TextUtils.equals("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity", activity.getLocalClassName())) {
                        finished = true;
                        activity.finish();
                        finished = true;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return finished;
    }

    public static void startGame(final Context context, final GameInfo gameInfo, final com.cmcm.cmgame.report.do_.do__2 callback) {
        if (!PermissionUtils.hasRequiredPermissions()) {
            // The game opens from the callback's q(), so it starts only when the permission screen
            // invokes that method.
            PermissionRequestActivity.do__6(context, new PermissionRequestActivity.a_2() {
                @Override
                public void q() {
                    H5GameActivity.showGameWithGameInfo(context, gameInfo, callback);
                }
            }, 1);
        } else {
            H5GameActivity.showGameWithGameInfo(context, gameInfo, callback);
        }
    }
}
