// Stand-in for the closed TaurusX ad SDK: the listener of a header-bidding adapter (not the real SDK).
package com.bytedance.bdtracker;

public interface HeaderBiddingListener {
}
