package com.lorveno.work.app.view.dialog;

import android.content.Context;

import com.talrarel.earnmoney.R;

/**
 * Reward dialog of the timed red envelope, with an optional video to double the coins.
 */
public class RedEnvelopeGuaranteedDialog extends CoinRewardDialog<RedEnvelopeGuaranteedDialog> {
    private VideoPlayListener videoPlayListener;

    public RedEnvelopeGuaranteedDialog(Context context) {
        super(context, R.layout.dialog_red_envelope_guaranteed);
    }

    public RedEnvelopeGuaranteedDialog setVideoPlayListener(VideoPlayListener listener) {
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
        public void onVideoRewarded(RedEnvelopeGuaranteedDialog dialog) {
        }
    }
}
