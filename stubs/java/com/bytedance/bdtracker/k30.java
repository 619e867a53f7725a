// Stand-in for the closed obtador ad SDK: told when an ad view is seen or hidden (not the real SDK).
package com.bytedance.bdtracker;

public interface k30 {
    void onImpression(boolean visible);

    void onHide();
}
