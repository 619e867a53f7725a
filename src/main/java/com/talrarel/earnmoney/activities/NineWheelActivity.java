package com.talrarel.earnmoney.activities;

import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * The nine-slot draw page. It names itself; the draw is not part of this app's sources.
 */
public class NineWheelActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_nine_wheel);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_nine_wheel);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
