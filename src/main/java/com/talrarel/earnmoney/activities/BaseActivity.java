package com.talrarel.earnmoney.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarel.earnmoney.R;

/**
 * Base of the earn-money screens. onCreate runs parseIntent(), setContentView(getLayout()),
 * ButterKnife.bind(this), initView() and initData(), in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Unbinder unbinder;

    public Dialog loadingAlert;
    public TextView loadingText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        setContentView(getLayout());
        if (isNeedImmersion()) {
            applyImmersion();
        }
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int getLayout();

    /** Reads the starting intent; runs before the content view is set. */
    public void parseIntent() {
    }

    /** Runs after the views are bound. */
    public void initView() {
    }

    /** Runs after initView(). */
    public void initData() {
    }

    /** True draws the page under a transparent status bar. */
    public boolean isNeedImmersion() {
        return false;
    }

    /** Colours the status bar. */
    public void switchStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * The status bar turns transparent and the page's root view keeps its content below it, while
     * its background reaches up under the bar.
     */
    private void applyImmersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** Shows a loading alert with the given text; a second call only changes the text. */
    public void displayLoadingAlert(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingAlert == null) {
            loadingAlert = new Dialog(this);
            loadingAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(this).inflate(R.layout.base_loading_alert, null);
            loadingText = view.findViewById(R.id.base_loading_alert_text);
            loadingAlert.setContentView(view);
            loadingAlert.setCancelable(false);
            loadingAlert.setCanceledOnTouchOutside(false);
            if (loadingAlert.getWindow() != null) {
                loadingAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingText.setText(message);
        loadingText.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        if (!loadingAlert.isShowing()) {
            loadingAlert.show();
        }
    }

    public void dismissLoadingAlert() {
        if (loadingAlert != null && loadingAlert.isShowing()) {
            loadingAlert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingAlert();
        super.onDestroy();
    }
}
