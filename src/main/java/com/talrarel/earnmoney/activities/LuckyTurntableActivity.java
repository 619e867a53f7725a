package com.talrarel.earnmoney.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.R;

/**
 * The lucky-wheel page. It names itself; the wheel is not part of this app's sources. Callers
 * pass the scene they come from, kept in the "scene" extra.
 */
public class LuckyTurntableActivity extends BaseActivity {

    public static final String EXTRA_SCENE = "scene";

    public String scene;

    public static void gotoLuckyTurntable(Activity activity, String scene) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LuckyTurntableActivity.class);
        intent.putExtra(EXTRA_SCENE, scene);
        activity.startActivity(intent);
    }

    /** Started for a result, which arrives in the fragment's onActivityResult. */
    public static void gotoLuckyTurntable(Fragment fragment, String scene, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LuckyTurntableActivity.class);
        intent.putExtra(EXTRA_SCENE, scene);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        scene = getIntent().getStringExtra(EXTRA_SCENE);
    }

    @Override
    public int getLayout() {
        return R.layout.plain_screen_layout;
    }

    @Override
    public void initView() {
        super.initView();
        hf0.e(yw0.b().i.b.c);
        ((TextView) findViewById(R.id.plain_screen_title)).setText(R.string.screen_name_lucky_turntable);
        ((TextView) findViewById(R.id.plain_screen_name)).setText(R.string.screen_name_lucky_turntable);
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
