package com.raldeto.playearn.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.bdtracker.rx0;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lorveno.work.app.utils.downloader.Downloader;

public class WallJsObject {

    /**
     * The offer wall's page (HomePageFragment.wallUrl). InstallAPP fetches packages from its site
     * only, by the same scheme and host.
     */
    public static final Uri WALL_PAGE = Uri.parse("http://h5.17xianwan.com/try/try_list_plus.aspx");

    public Context context;
    public WebView webView;

    public WallJsObject(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void CheckInstall(final String appPkg) {
        final boolean res = AppUtils.isAppInstalled(appPkg);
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
        Uri uri = Uri.parse(urlString);
        if (context instanceof Activity && WALL_PAGE.getScheme().equals(uri.getScheme())
                && WALL_PAGE.getHost().equals(uri.getHost())) {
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
