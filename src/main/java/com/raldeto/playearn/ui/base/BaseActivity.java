package com.raldeto.playearn.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so subclasses can use the support action bar
 * and the support fragment manager.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Selects a tab of a screen that has tabs. Screens without tabs ignore it; MainActivity
     * overrides it.
     */
    public void switchTab(int index) {
    }
}
