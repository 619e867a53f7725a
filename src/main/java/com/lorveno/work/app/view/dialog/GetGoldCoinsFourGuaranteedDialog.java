package com.lorveno.work.app.view.dialog;

import android.content.Context;

import com.talrarel.earnmoney.R;

/**
 * Reward dialog for coins already credited, whose close listener hears the user's close once the
 * close interstitial (if any) has closed.
 */
public class GetGoldCoinsFourGuaranteedDialog extends CoinRewardDialog<GetGoldCoinsFourGuaranteedDialog> {
    private VideoPlayListener videoPlayListener;
    private OnFullCloseListener onFullCloseListener;

    public GetGoldCoinsFourGuaranteedDialog(Context context) {
        super(context, R.layout.dialog_get_gold_coins_four_guaranteed);
    }

    public GetGoldCoinsFourGuaranteedDialog setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
        return this;
    }

    public GetGoldCoinsFourGuaranteedDialog setOnFullCloseListener(OnFullCloseListener listener) {
        onFullCloseListener = listener;
        return this;
    }

    @Override
    protected void notifyVideoRewarded() {
        if (videoPlayListener != null) {
            videoPlayListener.onVideoRewarded(this);
        }
    }

    @Override
    protected void notifyUserClosed() {
        if (onFullCloseListener != null) {
            onFullCloseListener.onClose();
        }
    }

    public static class VideoPlayListener {
        /** The rewarded video of the dialog has rewarded and closed. */
        public void onVideoRewarded(GetGoldCoinsFourGuaranteedDialog dialog) {
        }
    }

    public static class OnFullCloseListener {
        /** The user closed the dialog (after the close interstitial, if one was shown). */
        public void onClose() {
        }
    }

    /** The same listener under the other name callers use. */
    public static class FullCloseListener extends OnFullCloseListener {
    }
}
