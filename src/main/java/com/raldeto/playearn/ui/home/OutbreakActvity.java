package com.raldeto.playearn.ui.home;

import android.content.Intent;
import android.os.Bundle;

import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.base.BaseActivity;

/**
 * The "check in to grab masks" page: explains the event and leads to the check-in schedule
 * (ClockActivity). Reached from the home tab, the task centre (route "outbreak") and web pages.
 */
public class OutbreakActvity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbreak);
        findViewById(R.id.outbreak_back).setOnClickListener(v -> finish());
        findViewById(R.id.outbreak_go_clock).setOnClickListener(v ->
                startActivity(new Intent(this, ClockActivity.class)));
    }
}
