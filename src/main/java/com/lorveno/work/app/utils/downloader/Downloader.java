/*
 * Wraps the platform DownloadManager for a single download. The Builder collects the URL, file
 * name, description and two flags, and build() creates the downloader and queues the request at
 * once, keeping the returned id. registerDownloadReceiver() only acts after a successful enqueue.
 * Its receiver waits for the completion broadcast carrying that id, unregisters itself and, when
 * auto-install is set and the query reports success, hands the file to the installer through an
 * ACTION_VIEW intent. The receiver sits on the application context, so it stays until the
 * broadcast arrives or unregisterDownloadReceiver() is called.
 */
package com.lorveno.work.app.utils.downloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Downloads a file (an APK of the offer wall) with the system DownloadManager into the app's
 * external download folder. build() starts the download; registerDownloadReceiver() listens for
 * its end and, with auto-install on, opens the package installer on the downloaded APK.
 */
public class Downloader {
    /**
     * Used both for the request and for the install intent.
     */
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public final Context context;
    public final String url;
    public final String fileName;
    public final String description;
    public final boolean notification;
    public final boolean autoInstall;
    /**
     * -1 means nothing was queued, either because start() refused the URL or because it never ran;
     * registerDownloadReceiver checks for it.
     */
    public long downloadId = -1;
    /**
     * Non-null exactly while a receiver is registered; this guards against registering or
     * unregistering twice.
     */
    public BroadcastReceiver receiver;

    Downloader(Builder builder) {
        context = builder.activity.getApplicationContext();
        url = builder.url;
        // Fallback example: a URL whose path ends in /files/app.apk with a query after it gives
        // app.apk, since the last path segment ignores the query.
        fileName = TextUtils.isEmpty(builder.fileName) ? fileNameOf(builder.url) : builder.fileName;
        description = builder.description;
        notification = builder.notification;
        autoInstall = builder.autoInstall;
    }

    static String fileNameOf(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        // A null URL or a URL with no path gives no segment, so the name falls back to
        // download.apk.
        return TextUtils.isEmpty(name) ? "download.apk" : name;
    }

    DownloadManager manager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Queues the download; returns its DownloadManager id, or -1 when the URL is unusable.
     */
    long start() {
        // Only http and https pass; the Request constructor rejects other schemes with an
        // exception, so this returns -1 instead.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        if (description != null) {
            request.setDescription(description);
        }
        // Only names ending exactly in .apk get the APK type; the match is case-sensitive, so
        // APP.APK does not.
        request.setMimeType(fileName.endsWith(".apk") ? APK_MIME_TYPE : null);
        // VISIBLE shows the notification only while the download runs; the other mode keeps it
        // after completion.
        request.setNotificationVisibility(notification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // The id is kept for the receiver's match, the status query and the file lookup.
        downloadId = manager().enqueue(request);
        return downloadId;
    }

    /**
     * Listens for the end of this download (once); then installs it when auto-install is on.
     */
    public Downloader registerDownloadReceiver() {
        // Returns without change when nothing was queued or a receiver is already registered, so a
        // second call is harmless.
        if (downloadId == -1 || receiver != null) {
            return this;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The broadcast comes for every download on the device, so only this id is
                // handled; the -1 default never matches, since registration needs a real id.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                // Unregistering first means this download's broadcast is handled at most once.
                unregisterDownloadReceiver();
                // The completion broadcast alone does not tell success, so the status is queried
                // before installing.
                if (autoInstall && isSuccessful()) {
                    install();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 an export flag can be passed; EXPORTED lets the broadcast from the download
        // service, which runs outside this app, reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return this;
    }

    public void unregisterDownloadReceiver() {
        if (receiver != null) {
            // unregisterReceiver throws for a receiver that is not registered; the null check and
            // the reset prevent that.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    boolean isSuccessful() {
        try (Cursor cursor = manager().query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // A missing status column gives index -1 and counts as not successful.
                return column >= 0 && cursor.getInt(column) == DownloadManager.STATUS_SUCCESSFUL;
            }
        }
        return false;
    }

    /**
     * Opens the package installer on the downloaded file.
     */
    public void install() {
        // Null when the download has no finished file, in which case nothing is opened.
        Uri uri = manager().getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK is needed because the activity is started from the application context; the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static class Builder {
        final Activity activity;
        String url;
        String fileName;
        String description;
        boolean notification;
        boolean autoInstall;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder enableNotification() {
            notification = true;
            return this;
        }

        public Builder enableAutoInstall() {
            autoInstall = true;
            return this;
        }

        /**
         * Creates the downloader and starts the download.
         */
        public Downloader build() {
            Downloader downloader = new Downloader(this);
            // The id that start() returns is not checked here; a refused URL shows only as
            // downloadId staying -1.
            downloader.start();
            return downloader;
        }
    }
}
