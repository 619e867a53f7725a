package com.lorveno.work.app.view.dialog;

import android.content.Context;

import com.talrarel.earnmoney.R;

/**
 * Reward dialog with a content line; its close listener hears the user's close.
 */
public class GetGoldCoinsDialog extends CoinRewardDialog<GetGoldCoinsDialog> {
    private VideoPlayListener videoPlayListener;
    private OnCloseListener onCloseListener;

    public GetGoldCoinsDialog(Context context) {
        super(context, R.layout.dialog_get_gold_coins);
    }

    public GetGoldCoinsDialog setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
        return this;
    }

    public GetGoldCoinsDialog setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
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
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    public static class VideoPlayListener {
        /** The rewarded video of the dialog has rewarded and closed. */
        public void onVideoRewarded(GetGoldCoinsDialog dialog) {
        }
    }

    public static class OnCloseListener {
        /** The user closed the dialog (after the close interstitial, if one was shown). */
        public void onClose() {
        }
    }
}
