// Stand-in for the closed obtador ad SDK: the app's listener of a native ad's impression and click (not the real SDK).
package com.bytedance.bdtracker;

public interface l30 {
    void onImpression();

    void onClicked();
}
