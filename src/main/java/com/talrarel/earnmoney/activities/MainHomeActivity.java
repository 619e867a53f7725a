package com.talrarel.earnmoney.activities;

import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * The event home page. It names itself; its events are not part of this app's sources.
 */
public class MainHomeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_main_home);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_main_home);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
