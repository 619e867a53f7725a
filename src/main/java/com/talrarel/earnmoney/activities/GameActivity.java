package com.talrarel.earnmoney.activities;

import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * The games page. It names itself; the games are not part of this app's sources.
 */
public class GameActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_game);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_game);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
