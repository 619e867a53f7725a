package com.talrarel.earnmoney.activities;

import android.widget.TextView;

import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.yw0;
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
        hf0.e(yw0.b().i.f.c);
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_game);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_game);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
