/*
 * Runs the launch screen: before consent it shows PrivacyDialog, and once consent is stored it
 * places SplashFragment, whose timer calls onSplashAnimEnd, while a config request through wk0
 * decides whether a splash ad loads. The flags isAnimEnd, needShowSplashAd, isAdLoadDone and
 * isAdLoadFail are shared between the animation end and the ad callbacks, so whichever arrives
 * last either hides the splash to reveal the ad or starts the app. A 3000 ms timeout on mHandler
 * covers a slow load, and startApp forwards an intent_goto value to MainActivity and finishes.
 */
package com.raldeto.playearn.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bdtracker.gl0;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import io.reactivex.Observable;
import com.bytedance.bdtracker.rz;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.xx;
import io.reactivex.schedulers.Schedulers;
import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.base.BaseActivity;
import com.raldeto.playearn.ui.privacy.PrivacyDialog;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.mediation.networkconfig.TikTokSplashConfig;

import java.util.List;

public class SplashActivity extends BaseActivity {

    public static final int SPLASH_AD_SHOW_RATE = 100;
    /**
     * 由后台切回前台时的启动标识
     */
    public static final String FROM_BACK_TO_FOREGROUND = "FROM_BACK_TO_FOREGROUND";

    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Set by onSplashAnimEnd; the ad callbacks read it to decide between acting at once and
     * leaving the next step to onSplashAnimEnd.
     */
    public Boolean isAnimEnd = false;

    /**
     * Stays false unless the config value is "1", consent is stored and
     * xx.c.a(SPLASH_AD_SHOW_RATE) returns true; while false, onSplashAnimEnd ignores the load
     * flags.
     */
    public Boolean needShowSplashAd = false;
    public Boolean isAdLoadDone = false;
    public Boolean isAdLoadFail = false;

    public FrameLayout splashContainer;
    public LinearLayout adContainer;
    public SplashAd ad;

    /**
     * 广告加载超时状态
     */
    public Handler mHandler = new Handler();

    /**
     * Runs once, from onCreate: a denial returns to this screen, and asking on every resume would
     * prompt again and again. Both result callbacks are empty, so granting or denying does not
     * change the flow.
     */
    private void initPermissions() {
        AndPermission.with(this)
                .runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                    }
                }).start();
    }


    /**
     * Only the success callback acts: "1" in config.c.a selects the ad path, while any other value
     * records false through xm0.b and arms the timeout. The error callback only calls super, so
     * after an error no timeout is armed and the animation end alone drives startup.
     */
    private void initAdShowOpen() {
        wk0.c().a(this, new wk0.h0() {
            @Override
            public void a(gl0 config) {
                super.a(config);
                if ("1".equals(config.c.a)) {
                    xm0.b("sp_show_ad_open_id", true);
                    Boolean isPrivacyAgreed = rz.c.a("is_privacy_agreed", false);
                    if (isPrivacyAgreed) {
                        needShowSplashAd = xx.c.a(SPLASH_AD_SHOW_RATE);
                        if (needShowSplashAd) {
                            // The load is started from a one-shot stream on the Schedulers.io() scheduler
                            // rather than inline.
                            Observable.just(1).observeOn(Schedulers.io())
                                    .subscribe(integer -> {
                                        loadSplashAd();
                                    }, e -> {

                                    });
                        }
                    }

                } else {
                    xm0.b("sp_show_ad_open_id", false);
                    setTimeOutState();
                }
            }


            @Override
            public void a(int errorId, String error) {
                super.a(errorId, error);
            }
        });
    }

    public static void launchFromBackground(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(FROM_BACK_TO_FOREGROUND, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Builds the SplashAd with a 1080 by 1920 image size in its TikTok config, attaches it to
     * adContainer, starts the load and then arms the 3000 ms timeout, which onAdLoaded and
     * onAdFailedToLoad both clear.
     */
    private void loadSplashAd() {
        ad = new SplashAd(this);
        NetworkConfigs configs = NetworkConfigs.Builder()
                .addConfig(TikTokSplashConfig.Builder()
                        .setImageAcceptedSize(1080, 1920)
                        .build()).build();
        ad.setNetworkConfigs(configs);
        ad.setAdUnitId("YOUR_SPLASH_AD_UNIT_ID");
        ad.setContainer(adContainer);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                startApp();
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                // The timeout is cleared first so it cannot start the app a second time. If the
                // animation is still running, onSplashAnimEnd sees isAdLoadFail later. If the
                // timeout already started the app, the splash is finishing and stays so.
                removeState();
                isAdLoadFail = true;
                if (isAnimEnd && !isFinishing()) {
                    startApp();
                }
            }

            @Override
            public void onAdLoaded() {
                // Clearing the timeout keeps it from starting the app while the ad is on screen;
                // if the animation is still running, onSplashAnimEnd shows the ad later.
                removeState();
                isAdLoadDone = true;
                if (isAnimEnd) {
                    showLoadedSplashAd();
                }
            }
        });

        ad.loadAd();

        setTimeOutState();
    }

    /**
     * Passing null removes every pending callback and message on mHandler; the 500 ms task from
     * startAppDelayed is posted on a separate Handler and is not affected.
     */
    private void removeState() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * mHandler is created with the activity on the main thread, so the delayed task runs there
     * even when this is called from loadSplashAd on an io thread.
     */
    private void setTimeOutState() {
        if (mHandler != null) {
            mHandler.postDelayed(() -> {
                removeState();
                // Skipped when the activity is already finishing, e.g. after startApp has run, and
                // while the consent dialog is unanswered (agreeing starts the app itself).
                if (!isFinishing() && rz.c.a("is_privacy_agreed", false)) {
                    startApp();
                }
            }, 3000);
        }
    }


    private void showLoadedSplashAd() {
        splashContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        initSplash();
        initPermissions();

    }

    /**
     * With stored consent the fragment goes in through commitAllowingStateLoss, so a commit after
     * state is saved does not throw; without consent only the dialog appears, and its agree
     * callback saves the flag and calls startApp directly, skipping the animation and the ad.
     */
    public void initSplash() {
        splashContainer = findViewById(R.id.splash_container);
        adContainer = findViewById(R.id.ad_container);
        if (!xx.c.a()) {
            xx.c.a(getApplicationContext());
        }
        initAdShowOpen();
        rz preferenceHelper = rz.c;
        Boolean isPrivacyAgreed = preferenceHelper.a("is_privacy_agreed", false);
        if (isPrivacyAgreed) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.splash_container, SplashFragment.newInstance())
                    .commitAllowingStateLoss();
        } else {
            new PrivacyDialog().show(this, () -> {
                rz.c.b("is_privacy_agreed", true);
                startApp();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached from SplashFragment's timer on the main thread. On the ad path a finished load shows
     * the ad, a failed one starts the app after 500 ms, and a load still running does nothing,
     * leaving the next step to onAdLoaded, onAdFailedToLoad or the timeout; off the ad path it
     * starts the app after 500 ms.
     */
    public void onSplashAnimEnd() {
        isAnimEnd = true;
        if (needShowSplashAd) {
            if (isAdLoadDone) {
                showLoadedSplashAd();
            } else if (isAdLoadFail) {
                startAppDelayed();
            }
        } else {
            startAppDelayed();
        }
    }

    /**
     * Picks the target in priority order: the intent_goto query parameter of the launch URI; else
     * the launch intent itself, retargeted to MainActivity so its extras and data carry over; else
     * a new intent with intent_goto set to "Splash". An empty query parameter counts as missing.
     * The splash is finished in every case.
     */
    private void startApp() {

        String goto_value = null;
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                goto_value = data.getQueryParameter("intent_goto");
            }
        }
        if (!TextUtils.isEmpty(goto_value)) {
            Intent main = new Intent(this, MainActivity.class);
            main.putExtra("intent_goto", goto_value);
            startActivity(main);
        } else if (getIntent() != null && getIntent().hasExtra("intent_goto")) {
            Intent launchIntent = getIntent();
            Intent main = launchIntent.setClass(this, MainActivity.class);
            startActivity(main);
        } else {

            Intent main = new Intent(this, MainActivity.class);
            main.putExtra("intent_goto", "Splash");
            startActivity(main);
        }

        finish();
    }

    /**
     * The new Handler binds to the calling thread's looper, which is the main thread when reached
     * from onSplashAnimEnd.
     */
    private void startAppDelayed() {
        new Handler().postDelayed(() -> startApp(), 500);
    }

}
