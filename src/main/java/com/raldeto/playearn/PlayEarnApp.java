package com.raldeto.playearn;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.bdtracker.sd0;
import com.bytedance.bdtracker.wk0;
import com.raldeto.playearn.analysis.Analysis;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.floo.Floo;
import me.drakeet.floo.Target;
import we.studio.embed.EmbedSDK;

/**
 * The application: sets up what the screens need at launch (the app context for Blankj utils,
 * the embedded ad-event tracker, the page routes and the ad-behaviour analytics).
 */
public class PlayEarnApp extends Application {

    /**
     * Scheme of the page routes; each route's activity declares a matching intent filter in the
     * manifest.
     */
    public static final String ROUTE_SCHEME = "playearn://";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        EmbedSDK.getInstance().init(this);
        initRoutes();
        Analysis.INSTANCE.init(this, sd0.l().c(), wk0.b(this));
    }

    /**
     * "main" opens MainActivity, "outbreak" OutbreakActvity and "chuanzhi" WebActivity (with the
     * "url" extra).
     */
    private void initRoutes() {
        Map<String, Target> targets = new HashMap<>();
        targets.put("main", new Target(ROUTE_SCHEME + "main"));
        targets.put("outbreak", new Target(ROUTE_SCHEME + "outbreak"));
        targets.put("chuanzhi", new Target(ROUTE_SCHEME + "chuanzhi"));
        Floo.apply(targets);
    }
}
