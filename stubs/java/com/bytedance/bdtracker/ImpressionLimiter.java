// Stand-in for the closed TaurusX ad SDK: the impression cap and pace of line items (not the real SDK).
package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpressionLimiter {
    public static final ImpressionLimiter instance = new ImpressionLimiter();
    public final Map<String, List<Long>> impressions = new HashMap<>();

    public static ImpressionLimiter getInstance() {
        return instance;
    }

    public synchronized void recordImpression(Ad ad) {
        List<Long> times = impressions.get(ad.getName());
        if (times == null) {
            times = new ArrayList<>();
            impressions.put(ad.getName(), times);
        }
        times.add(System.currentTimeMillis());
    }

    public boolean isOverImpCap(Ad ad) {
        return isOver(ad, ad.getImpCap());
    }

    public boolean isInImpPace(Ad ad) {
        return isOver(ad, ad.getImpPace());
    }

    public synchronized boolean isOver(Ad ad, Ad.Limit limit) {
        List<Long> times = impressions.get(ad.getName());
        if (limit == null || limit.count <= 0 || times == null) {
            return false;
        }
        long since = System.currentTimeMillis() - limit.period;
        int count = 0;
        for (long time : times) {
            if (time >= since) {
                count++;
            }
        }
        return count >= limit.count;
    }
}
