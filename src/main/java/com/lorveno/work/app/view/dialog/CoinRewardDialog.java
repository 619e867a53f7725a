package com.lorveno.work.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.SimpleAdListener;
import com.talrarel.earnmoney.R;

/**
 * Common part of the reward dialogs: a title with the coins, an optional rewarded-video button
 * with a badge, a feed ad at the bottom, and on the user's close an optional interstitial. All ads
 * come from the TaurusX SDK.
 * <p>
 * The user's close (close word or back) is a cancel; a plain dismiss() by the code calls none of
 * the close hooks.
 */
public abstract class CoinRewardDialog<D extends CoinRewardDialog<D>> extends Dialog {
    private static final String TAG = "CoinRewardDialog";

    private final Context context;
    private final TextView titleView;
    private final TextView contentView;
    private final View videoLayout;
    private final TextView videoButton;
    private final TextView videoBadge;
    private final ViewGroup feedLayout;
    private String videoUnit;
    private String closeFullUnit;
    private boolean closeFullEnabled;
    private boolean videoPlaying;
    private boolean videoRewarded;

    protected CoinRewardDialog(Context context, int layoutId) {
        super(context, R.style.AdsDialog);
        this.context = context;
        setContentView(layoutId);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.coin_dialog_title);
        contentView = findViewById(R.id.coin_dialog_content);
        videoLayout = findViewById(R.id.coin_dialog_video_layout);
        videoButton = findViewById(R.id.coin_dialog_video_btn);
        videoBadge = findViewById(R.id.coin_dialog_video_badge);
        feedLayout = findViewById(R.id.coin_dialog_feed);
        View close = findViewById(R.id.coin_dialog_close);
        if (close != null) {
            close.setOnClickListener(v -> cancel());
        }
        if (videoButton != null) {
            videoButton.setOnClickListener(v -> playVideo());
        }
        setOnCancelListener(d -> afterUserClose());
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    /** The dialog's video has rewarded and closed. */
    protected abstract void notifyVideoRewarded();

    /** The user closed the dialog and the close interstitial (if any) has closed. */
    protected void notifyUserClosed() {
    }

    protected boolean isVideoRewarded() {
        return videoRewarded;
    }

    /** Title "prefix N 金币". */
    public D setTitleText(String prefix, int coins) {
        if (titleView != null) {
            titleView.setText(context.getString(R.string.ads_coin_title, prefix, coins));
        }
        return self();
    }

    public D setContentText(String text) {
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        return self();
    }

    /** Shows one loaded feed ad of the unit at the bottom and loads more for the next dialog. */
    public D setBottomFLAdUnit(String unitId) {
        if (feedLayout == null || TextUtils.isEmpty(unitId)) {
            return self();
        }
        View ad = TaurusXAdLoader.getFeedAdView(context, unitId);
        feedLayout.removeAllViews();
        if (ad != null) {
            feedLayout.addView(ad);
            feedLayout.setVisibility(View.VISIBLE);
        } else {
            feedLayout.setVisibility(View.GONE);
        }
        TaurusXAdLoader.loadFeedList(context, unitId, 3);
        return self();
    }

    /** Shows the video button, which plays a rewarded video of the unit. */
    public D setVideoUnit(String unitId, String buttonText) {
        videoUnit = unitId;
        if (videoLayout != null) {
            videoLayout.setVisibility(TextUtils.isEmpty(unitId) ? View.GONE : View.VISIBLE);
        }
        if (videoButton != null && !TextUtils.isEmpty(buttonText)) {
            videoButton.setText(buttonText);
        }
        return self();
    }

    public D setVideoBadgeText(String badge, boolean show) {
        if (videoBadge != null) {
            videoBadge.setText(badge);
            videoBadge.setVisibility(show && !TextUtils.isEmpty(badge) ? View.VISIBLE : View.GONE);
        }
        return self();
    }

    /** With enabled, the user's close shows a ready interstitial of the unit first. */
    public D setCloseFullFLUnit(String unitId, boolean enabled) {
        closeFullUnit = unitId;
        closeFullEnabled = enabled;
        return self();
    }

    /** Shows the dialog only while the activity is alive. */
    public void displaySafely(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            show();
        } catch (WindowManager.BadTokenException e) {
            Log.w(TAG, "activity window gone: " + e);
        }
    }

    private Activity activity() {
        Context c = context;
        return c instanceof Activity ? (Activity) c : getOwnerActivity();
    }

    private void playVideo() {
        Activity activity = activity();
        if (videoPlaying || videoRewarded || TextUtils.isEmpty(videoUnit) || activity == null) {
            return;
        }
        videoPlaying = true;
        if (TaurusXAdLoader.isRewardedVideoReady(videoUnit)) {
            showVideo(activity);
            return;
        }
        Toast.makeText(context, R.string.ads_video_loading, Toast.LENGTH_SHORT).show();
        TaurusXAdLoader.loadRewardedVideo(activity, videoUnit, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isShowing()) {
                    showVideo(activity);
                } else {
                    videoPlaying = false;
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                videoPlaying = false;
                Toast.makeText(context, R.string.ads_video_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showVideo(Activity activity) {
        final boolean[] rewarded = {false};
        boolean shown = TaurusXAdLoader.showRewardedVideo(activity, videoUnit, new SimpleAdListener() {
            @Override
            public void onRewarded() {
                rewarded[0] = true;
            }

            @Override
            public void onAdClosed() {
                videoPlaying = false;
                if (rewarded[0]) {
                    videoRewarded = true;
                    if (videoLayout != null) {
                        videoLayout.setVisibility(View.GONE);
                    }
                    notifyVideoRewarded();
                }
            }
        });
        if (!shown) {
            videoPlaying = false;
        }
    }

    private void afterUserClose() {
        Activity activity = activity();
        if (closeFullEnabled && !TextUtils.isEmpty(closeFullUnit) && activity != null) {
            boolean shown = TaurusXAdLoader.showInterstitial(activity, closeFullUnit, new SimpleAdListener() {
                @Override
                public void onAdClosed() {
                    notifyUserClosed();
                }
            });
            // The next dialog finds one ready.
            TaurusXAdLoader.loadInterstitial(activity, closeFullUnit);
            if (shown) {
                return;
            }
        }
        notifyUserClosed();
    }
}
