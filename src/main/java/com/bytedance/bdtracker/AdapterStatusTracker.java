package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 广告平台状态追踪
 * 1.广告加载请求时间
 * 2.Header Bidding加载请求时间
 */

public class AdapterStatusTracker {
    public int requestTimeout;// Adapter请求超时时长
    public int loadInterval;// 广告加载标准间隔
    public int noFillIntervalConfig; // 无填充间隔配置下发
    public long noFillInterval; // 无填充间隔
    public long errorInterval; // 错误间隔
    public long showStartTime;// 广告展示的开始时间
    public long showEndTime;// 广告展示的关闭时间


    public boolean headerBidding;
    public long noFillTime;
    public long errorTime;

    public long responseTime; // 最近一次的返回时间
    // 1 加载中，2 已就绪
    public int status;
    public int previousStatus;

    public long loadStartTime;
    public long loadEndTime;
    public long headerBidStartTime;
    public long headerBidEndTime;
    public long headerBidFailTime;

    // header bidding 状态：1 加载中，2 已加载
    public int state;
    public Ad lineItem;

    /**
     * While this stays 0, markError arms a zero back-off, so isErrorIntervalPassed turns true once
     * at least 1 ms has passed since the error.
     */
    public int errorIntervalConfig = 0;//标准错误间隔，单位ms

    /**
     * Keyed by object equality; recording the same key again overwrites the earlier stamp.
     */
    public Map<Object, Long> startTimes;
    public Map<Object, Long> endTimes;

    public String tag = "AdapterStatus";


    /**
     * lineItem must be non-null, because its getters are called here. The error interval is not
     * taken from the Ad and has to be supplied through setErrorIntervalConfig.
     */
    public AdapterStatusTracker(Ad lineItem) {
        status = 0;
        previousStatus = 0;
        this.lineItem = lineItem;
        this.requestTimeout = lineItem.getRequestTimeOut();
        loadInterval = lineItem.getLoadInterval();
        this.noFillIntervalConfig = lineItem.getNoFillInterval();
        this.headerBidding = lineItem.isHeaderBidding();

        startTimes = new HashMap<>();
        endTimes = new HashMap<>();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNoFillIntervalConfig(int time) {
        this.noFillIntervalConfig = time;
    }

    public void setStatus(int status) {
        this.previousStatus = this.status;
        this.status = status;
    }

    public final boolean isRequestTimeoutEnabled() {
        return requestTimeout > 0;
    }

    public final boolean isLoadIntervalEnabled() {
        return loadInterval > 0;
    }

    /**
     * Goes through setStatus, so previousStatus becomes the current value. For example, from
     * status 0, markLoading gives status 1 with previous 0; restoring then gives status 0 with
     * previous 1.
     */
    public final void restorePreviousStatus() {
        setStatus(previousStatus);
    }

    //标记noFill
    public final void markNoFill() {
        // Only one back-off is active at a time: arming the no-fill back-off zeroes the error
        // interval, and markError does the reverse.
        noFillTime = System.currentTimeMillis();
        noFillInterval = noFillIntervalConfig;//使用标准noFill间隔
        errorInterval = 0;//清空error
    }

    //标记error
    public final void markError() {
        errorTime = System.currentTimeMillis();
        errorInterval = errorIntervalConfig;//设置标准error间隔
        noFillInterval = 0;//清空标准noFill间隔
    }

    //是否经过了足够的时间distance是否还在标准noFillInterval内
    public final boolean isNoFillIntervalPassed() {
        // The comparison is strict. With a 30000 ms interval marked at t, the check is false at
        // t+30000 and true at t+30001. With noFillTime still 0, the check passes at once.
        return System.currentTimeMillis() - noFillTime > noFillInterval;
    }

    //是否经过了足够的时间 distance是否还在标准errorInterval内
    public final boolean isErrorIntervalPassed() {
        return System.currentTimeMillis() - errorTime > errorInterval;
    }


    public final boolean isHeaderBidNoFillPassed() {
        // Always false when header bidding is off. canHeaderBid depends on this check, so it can
        // never allow a bid for a non-bidding line item.
        return headerBidding && System.currentTimeMillis() - noFillTime > noFillInterval;
    }

    public boolean isLoading() {
        return status == 1;
    }

    public void markLoading() {
        setStatus(1);
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * If header bidding is off or the load interval is 0 or less, the interval check is false, and
     * a loaded bid then never expires here.
     */
    public boolean isHeaderBidReady() {
        boolean loadIntervalPassed = isHeaderBidLoadIntervalPassed();
        return isHeaderBidLoaded() && !loadIntervalPassed;
    }

    public boolean isReady() {
        return status == 2;
    }

    public void markReady() {
        loadEndTime = System.currentTimeMillis();
        setStatus(2);
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    /**
     * Keeps the last measured load duration while moving it to end now. For example, start 1000
     * and end 1500 give 500; a call at 9000 sets end 9000 and start 8500. A previous duration of 0
     * or less leaves start equal to end.
     */
    public void markReadyWithLoadTime() {
        //调整loadStart的时间
        long preLoadTime = getLoadTime();
        loadEndTime = System.currentTimeMillis();
        if (preLoadTime > 0) {
            loadStartTime = loadEndTime - preLoadTime;
        } else {
            loadStartTime = loadEndTime;
        }
        setStatus(2);
    }

    public long getLoadTime() {
        return loadEndTime - loadStartTime;
    }

    public boolean isReloadDue() {
        // A ready result older than loadInterval counts as stale. When the interval is disabled,
        // nothing is ever due.
        return isLoadIntervalEnabled() && System.currentTimeMillis() - loadEndTime > loadInterval;
    }

    public boolean isReadyAndValid() {
        boolean reloadDue = isReloadDue();
        boolean isReady = isReady();
        return isReady && !reloadDue;
    }

    /********* 实际获取请求时长 ********/
    public long getResponseDuration() {
        // responseTime is set only by recordError. loadStartTime is also reset by
        // markHeaderBidStart, so this measures from whichever of the two ran last.
        return responseTime - loadStartTime;
    }

    public void clearShowStart() {
        this.showStartTime = 0L;
    }

    public void markShowStart() {
        this.showStartTime = System.currentTimeMillis();
    }

    public void markShowEnd() {
        this.showEndTime = System.currentTimeMillis();
    }

    /**
     * Returns 0 after clearShowStart, or when the latest markShowStart has no later markShowEnd.
     */
    public long getShowDuration() {
        long duration = 0L;
        if (showStartTime != 0L && showStartTime < showEndTime) {
            duration = showEndTime - showStartTime;
        }
        return duration;
    }

    public void markFailed() {
        setStatus(3);
    }

    public boolean isRequestTimeout() {
        // Only a load in progress can time out. The clock is measured from the last markLoading or
        // markHeaderBidStart.
        return isLoading() && isRequestTimeoutEnabled() && System.currentTimeMillis() - loadStartTime > requestTimeout;
    }

    public void setErrorIntervalConfig(int time) {
        this.errorIntervalConfig = time;
    }

    public void recordStartTime(Object object) {
        if (object != null)
            startTimes.put(object, System.currentTimeMillis());
    }

    public void recordEndTime(Object object) {
        if (object != null)
            endTimes.put(object, System.currentTimeMillis());
    }

    /**
     * error must be non-null because isNoFillError reads its code. A load in progress is rolled
     * back to the status it had before markLoading, so the tracker is no longer counted as
     * loading.
     */
    public void recordError(AdError error) {
        responseTime = System.currentTimeMillis();
        if (isLoading()) {
            restorePreviousStatus();
        }
        // 错误码为1或3时按无填充处理
        if (isNoFillError(error)) {
            markNoFill();
        } else {
            markError();
        }
    }

    /**
     * Stamps the fail time that getHeaderBidFailTime measures from headerBidStartTime.
     */
    public void onAdError(AdError error) {
        recordError(error);
        state = 0;
        headerBidFailTime = System.currentTimeMillis();
    }

    /**
     * Returns 0 when the key is null, either stamp is missing, the start is 0, or the end is not
     * after the start. An exception during lookup is printed and treated as a missing stamp.
     */
    public long getLoadDuration(Object object) {
        long duration = 0L;
        Long startTime = null;
        Long endTime = null;

        try {
            if (object != null) {
                startTime = startTimes.get(object);
                endTime = endTimes.get(object);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        if (startTime != null && endTime != null) {
            long startTimeLong = startTime;
            long endTimeLong = endTime;
            if (startTimeLong != 0L && startTimeLong < endTimeLong) {
                duration = endTimeLong - startTimeLong;
            }
        }

        return duration;
    }

    public static boolean isNoFillError(AdError e) {
        return e.getCode() == 1 || e.getCode() == 3;
    }

    /****** Header bidding 状态时刻 *******/
    public void markHeaderBidStart() {
        // Also overwrites loadStartTime, so isRequestTimeout and getResponseDuration count from
        // the bid start.
        loadStartTime = System.currentTimeMillis();
        state = 1;
        headerBidStartTime = System.currentTimeMillis();
    }

    public void markHeaderBidLoaded() {
        state = 2;
        headerBidEndTime = System.currentTimeMillis();
    }

    public void markHeaderBidConsumed() {
        state = 3;
    }

    public long getHeaderBidLoadTime() {
        return headerBidEndTime - headerBidStartTime;
    }

    public long getHeaderBidFailTime() {
        return headerBidFailTime - headerBidStartTime;
    }

    /**
     * For a header-bidding item, a bid in flight blocks loading. A loaded, unexpired bid allows
     * loading at once, skipping the back-off and status checks. In every other case, both
     * back-offs must have passed and the item must be neither loading nor holding a fresh ready
     * ad.
     */
    public boolean canLoad() {
        if (headerBidding) {
            if (isHeaderBidLoading()) {
                return false;
            }
            if (isHeaderBidReady()) {
                return true;
            }
        }

        boolean hasPassNoFillInterval = isNoFillIntervalPassed();
        boolean hasPassErrorInterval = isErrorIntervalPassed();
        boolean isLoading = isLoading();
        boolean isReady = isReadyAndValid();
        LogUtil.d(tag, "canLoad check, hasPassNoFillInterval " + noFillInterval + "ms :" + hasPassNoFillInterval
                + ", hasPassErrorInterval " + errorInterval + "ms :" + hasPassErrorInterval + ", isLoading " + isLoading + ", isReady " + isReady + ", LineItem: "+ lineItem.getName());
        return hasPassNoFillInterval && hasPassErrorInterval && !isLoading && !isReady;
    }


    public boolean canHeaderBid() {
        // A normal load in flight, or a ready ad that is not yet due for reload, blocks bidding
        // before any back-off is checked.
        if (isLoading() || isReadyAndValid()) {
            return false;
        }
        boolean hasPassNoFillInterval = isHeaderBidNoFillPassed();
        boolean hasPassErrorInterval = isHeaderBidErrorIntervalPassed();
        boolean headerBidLoading = isHeaderBidLoading();
        boolean headerBidReady = isHeaderBidReady();

        LogUtil.d(tag, "canHeaderBidding check, hasPassNoFillInterval " + noFillInterval + "ms: " + hasPassNoFillInterval
                + ", hasPassErrorInterval " + errorInterval + "ms: " + hasPassErrorInterval + ", isLoading: " + headerBidLoading + ", isReady: " + headerBidReady + ", LineItem: "+ lineItem.getName());
        return hasPassNoFillInterval && hasPassErrorInterval && !headerBidLoading && !headerBidReady;
    }

    //检查：header bidding时标准errorInterval是否已经过
    public boolean isHeaderBidErrorIntervalPassed() {
        return (headerBidding && System.currentTimeMillis() - errorTime > errorInterval);
    }

    //检查：header bidding结果是否已超过标准加载间隔
    public boolean isHeaderBidLoadIntervalPassed() {
        // Measured from headerBidEndTime, that is, the last time a bid was marked loaded.
        return (headerBidding && isLoadIntervalEnabled() && System.currentTimeMillis() - headerBidEndTime > loadInterval);
    }

    public boolean isHeaderBidLoading() {
        return state == 1;
    }

    public boolean isHeaderBidLoaded() {
        return state == 2;
    }
}
