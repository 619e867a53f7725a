// Stand-in for the closed TaurusX ad SDK: hands every ad event to the registered listeners (not the real SDK).
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaurusXAdsTracker {
    public static final int EVENT_REQUEST = 0;
    public static final int EVENT_LOADED = 1;
    public static final int EVENT_FAILED_TO_LOAD = 2;
    public static final int EVENT_CALL_SHOW = 3;
    public static final int EVENT_SHOWN = 4;
    public static final int EVENT_CLICKED = 5;
    public static final int EVENT_CLOSED = 6;
    public static final int EVENT_VIDEO_STARTED = 7;
    public static final int EVENT_VIDEO_COMPLETED = 8;
    public static final int EVENT_REWARDED = 9;
    public static final int EVENT_REWARD_FAILED = 10;

    private static final TaurusXAdsTracker INSTANCE = new TaurusXAdsTracker();

    private final List<TrackerListener> listeners = new CopyOnWriteArrayList<>();

    public static TaurusXAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(TrackerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(TrackerListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener of one event; a listener that throws does not stop the others. */
    public void track(int event, TrackerInfo info) {
        LogUtil.d("TaurusXAdsTracker", "event " + event + " " + info);
        AdUnitInfo unit = info.getAdUnitInfo();
        for (TrackerListener l : listeners) {
            try {
                switch (event) {
                    case EVENT_REQUEST:
                        l.onAdRequest(info);
                        l.onAdUnitRequest(unit);
                        break;
                    case EVENT_LOADED:
                        l.onAdLoaded(info);
                        l.onAdUnitLoaded(unit);
                        break;
                    case EVENT_FAILED_TO_LOAD:
                        l.onAdFailedToLoad(info);
                        l.onAdUnitFailedToLoad(unit);
                        break;
                    case EVENT_CALL_SHOW:
                        l.onAdCallShow(info);
                        break;
                    case EVENT_SHOWN:
                        l.onAdShown(info);
                        l.onAdUnitShown(unit);
                        break;
                    case EVENT_CLICKED:
                        l.onAdClicked(info);
                        l.onAdUnitClicked(unit);
                        break;
                    case EVENT_CLOSED:
                        l.onAdClosed(info);
                        l.onAdUnitClosed(unit);
                        break;
                    case EVENT_VIDEO_STARTED:
                        l.onVideoStarted(info);
                        l.onAdUnitVideoStarted(unit);
                        break;
                    case EVENT_VIDEO_COMPLETED:
                        l.onVideoCompleted(info);
                        l.onAdUnitVideoCompleted(unit);
                        break;
                    case EVENT_REWARDED:
                        l.onRewarded(info);
                        l.onAdUnitRewarded(unit);
                        break;
                    case EVENT_REWARD_FAILED:
                        l.onRewardFailed(info);
                        l.onAdUnitRewardFailed(unit);
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                LogUtil.e("TaurusXAdsTracker", "listener failed on event " + event + ": " + e);
            }
        }
    }
}
