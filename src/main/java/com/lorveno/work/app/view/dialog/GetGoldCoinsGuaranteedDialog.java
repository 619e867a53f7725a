package com.lorveno.work.app.view.dialog;

import android.content.Context;

import com.talrarel.earnmoney.R;

/**
 * Reward dialog for coins already credited, with an optional video to double them.
 */
public class GetGoldCoinsGuaranteedDialog extends CoinRewardDialog<GetGoldCoinsGuaranteedDialog> {
    private VideoPlayListener videoPlayListener;

    public GetGoldCoinsGuaranteedDialog(Context context) {
        super(context, R.layout.dialog_get_gold_coins_guaranteed);
    }

    public GetGoldCoinsGuaranteedDialog setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
        return this;
    }

    @Override
    protected void notifyVideoRewarded() {
        if (videoPlayListener != null) {
            videoPlayListener.onVideoRewarded(this);
        }
    }

    public static class VideoPlayListener {
        /** The rewarded video of the dialog has rewarded and closed. */
        public void onVideoRewarded(GetGoldCoinsGuaranteedDialog dialog) {
        }
    }
}
