// Stand-in for the closed TaurusX ad SDK: the listener a mediation adapter reports its ad to (not the real SDK).
package com.bytedance.bdtracker;

public interface AdListener {
}
