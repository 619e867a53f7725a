/*
 * Loads the page named by the "url" extra into a WebView with JavaScript and DOM storage on, adds
 * the two JavaScript bridges before the first load so the page can call them, and keeps link
 * navigation inside the screen. The back key walks the page history before leaving, the toolbar's
 * up arrow leaves at once, and onDestroy unhooks the bridges and destroys the WebView.
 */
package com.raldeto.playearn.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.raldeto.playearn.R;
import com.raldeto.playearn.about.MyObject;
import com.raldeto.playearn.about.WallJsObject;
import com.raldeto.playearn.ui.base.BaseActivity;

/**
 * Shows a web page (the "url" extra) in a WebView. The page can call the app through the
 * JavaScript objects "MyObject" (getData, jump) and "WallJsObject" (CheckInstall, OpenAPP,
 * Browser, InstallAPP).
 */
public class WebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final Companion Companion = new Companion();

    public WebView webView;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starting an activity from a context that is not an Activity, such as the application,
         * requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
         */
        public void start(Context context, String url) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(EXTRA_URL, url);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Stays empty until the page reports its title through onReceivedTitle below.
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The interfaces are added before loadUrl so they exist when the page's scripts first run.
        webView.addJavascriptInterface(new MyObject(this, "web"), "MyObject");
        webView.addJavascriptInterface(new WallJsObject(this, webView), "WallJsObject");
        // Links open inside this screen; the page title becomes the toolbar title.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ActionBar bar = getSupportActionBar();
                if (bar != null && title != null) {
                    bar.setTitle(title);
                }
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty extra leaves the WebView blank; the screen still opens.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen outright, unlike the back key, which first steps back
        // through the page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy so later calls on this activity, such as
        // onBackPressed, skip the destroyed WebView.
        if (webView != null) {
            webView.removeJavascriptInterface("MyObject");
            webView.removeJavascriptInterface("WallJsObject");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
