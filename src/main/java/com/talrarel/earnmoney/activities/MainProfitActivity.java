/*
 * Scratch-card entry screen built on the shared plain layout: initView fills its title and name,
 * turns the action view into a visible button that opens ScratchCardActivity, and wires back to
 * finish.
 */
package com.talrarel.earnmoney.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * The scratch-card entry page. It names itself and leads to the scratch card.
 */
public class MainProfitActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_main_profit);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_main_profit);
        TextView action = findViewById(R.id.plain_screen_action);
        action.setText(R.string.scratch_card_start);
        action.setVisibility(View.VISIBLE);
        // Each tap starts a fresh ScratchCardActivity on top of this page, and back later finishes
        // only this page.
        action.setOnClickListener(v -> startActivity(new Intent(this, ScratchCardActivity.class)));
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
