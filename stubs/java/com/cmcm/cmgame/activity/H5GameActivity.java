// Stand-in for the closed cmgame SDK's H5 game screen. The games are not part of this build, so nothing
// opens; the request goes to logcat (not the real SDK).
package com.cmcm.cmgame.activity;

import android.content.Context;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_.do__2;

public class H5GameActivity {

    public static void showGameWithGameInfo(Context context, GameInfo gameInfo, do__2 callback) {
        Log.w("gamesdk", "no H5 game in this build: " + (gameInfo == null ? null : gameInfo.gameId));
    }
}
