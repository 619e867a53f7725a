package com.talrarel.earnmoney.activities;

import android.widget.TextView;

import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.R;

/**
 * The idiom-guessing home page. It names itself; the quiz is not part of this app's sources.
 */
public class GuessIdiomHomeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        hf0.e(yw0.b().i.c.c);
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_guess_idiom);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_guess_idiom);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
