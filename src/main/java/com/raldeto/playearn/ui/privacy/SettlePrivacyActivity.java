/*
 * Shows the bundled settle-policy.html page in a WebView, with a toolbar titled from
 * privacy_settle_title; PrivacyDialog opens it when its third link is tapped.
 */
package com.raldeto.playearn.ui.privacy;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.base.BaseActivity;

public class SettlePrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(R.string.privacy_settle_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:////android_asset/settle-policy.html");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes the screen unless it is already finishing and
        // reports the item as handled; any other item falls through to the superclass.
        if(item.getItemId() == android.R.id.home && !isFinishing()){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
