// Stand-in for the closed TaurusX ad SDK: an adapter that serves feed-list ads (not the real SDK).
package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

import java.util.List;

public interface FeedListAdapter {
    List<Feed> innerGetFeedList();
}
