package com.lorveno.work.app.view.dialog;

import android.content.Context;

import com.talrarel.earnmoney.R;

/**
 * Pet red packet: its open button plays a rewarded video, its close word closes it. The close
 * listener hears only the user's close, and none once the video has rewarded, so one packet pays
 * through one path.
 */
public class RedPacketDialog extends CoinRewardDialog<RedPacketDialog> {
    private VideoPlayListener videoPlayListener;
    private CloseListener closeListener;

    public RedPacketDialog(Context context) {
        super(context, R.layout.dialog_red_packet);
    }

    public RedPacketDialog setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
        return this;
    }

    public RedPacketDialog setOnCloseListener(CloseListener listener) {
        closeListener = listener;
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
        if (closeListener != null && !isVideoRewarded()) {
            closeListener.onClose();
        }
    }

    public static class VideoPlayListener {
        /** The packet's video has rewarded and closed. */
        public void onVideoRewarded(RedPacketDialog dialog) {
        }
    }

    public static class CloseListener {
        /** The user closed the packet without the video's reward. */
        public void onClose() {
        }
    }
}
