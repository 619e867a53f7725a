/*
 * Exposes app-management calls to a WebView page. It can check whether a package is installed and
 * report the answer to a page JavaScript function, launch an app, open a URL with an ACTION_VIEW
 * intent, or download and auto-install a package file.
 */
package com.raldeto.playearn.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.bdtracker.rx0;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lorveno.work.app.utils.downloader.Downloader;
import com.raldeto.playearn.ui.WebActivity;

public class WallJsObject {

    public Context context;
    public WebView webView;

    public WallJsObject(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void CheckInstall(final String appPkg) {
        final boolean res = AppUtils.isAppInstalled(appPkg);
        // Bridge calls arrive off the UI thread, but loadUrl must run on the WebView's thread, so
        // the call is posted. The page receives CheckInstall_Return(1) or CheckInstall_Return(0).
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:CheckInstall_Return(" + (res ? "1" : "0") + ")");
            }
        });
    }

    @JavascriptInterface
    public void OpenAPP(final String packageName) {
        AppUtils.launchApp(packageName);
    }

    @JavascriptInterface
    public void Browser(final String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void InstallAPP(final String urlString) {
        Context context = this.context;
        // Packages come only from the site (scheme and host) of the page the screen was opened with.
        Uri uri = Uri.parse(urlString);
        // With no EXTRA_URL in the intent, String.valueOf yields "null", which parses with no
        // host, so the check below fails. A non-Activity context also means no download.
        Uri page = context instanceof Activity
                ? Uri.parse(String.valueOf(((Activity) context).getIntent().getStringExtra(WebActivity.EXTRA_URL))) : Uri.EMPTY;
        // Example: a page and a URL both using https on host h start a download. The same host
        // over http, or any other host, is ignored.
        if (context instanceof Activity && uri.getHost() != null && uri.getHost().equals(page.getHost())
                && TextUtils.equals(uri.getScheme(), page.getScheme())) {
            Downloader.Builder builder = new Downloader.Builder((Activity) context);
            builder.setUrl(urlString);
            builder.setFileName(rx0.a(urlString));
            builder.setDescription(urlString);
            builder.enableNotification();
            builder.enableAutoInstall();
            builder.build().registerDownloadReceiver();
        }
    }
}
