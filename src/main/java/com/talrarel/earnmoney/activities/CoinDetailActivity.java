package com.talrarel.earnmoney.activities;

import android.view.View;
import android.widget.TextView;

import com.bytedance.bdtracker.vl0;
import com.talrarel.earnmoney.R;

/**
 * The coin-details page. It names itself and shows the current coin balance; the list of coin
 * records is not part of this app's sources.
 */
public class CoinDetailActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_coin_detail);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_coin_detail);
        TextView info = findViewById(R.id.plain_screen_info);
        info.setText(getString(R.string.coin_detail_balance, vl0.a()));
        info.setVisibility(View.VISIBLE);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
