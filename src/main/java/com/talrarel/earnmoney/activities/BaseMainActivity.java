package com.talrarel.earnmoney.activities;

/**
 * A main screen with tabs; pages inside it can ask it to show another tab.
 */
public abstract class BaseMainActivity extends BaseActivity {

    /** Shows the tab at index. */
    public abstract void switchTab(int index);
}
