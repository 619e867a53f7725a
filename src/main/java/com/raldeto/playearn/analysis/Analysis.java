/*
 * Stores ad-behaviour records in a local Room database and sends them to a server periodically.
 * init saves the base URL and channel, opens the database and starts a handler loop that calls
 * Recorder.uploadAll at once and then every five minutes. saveRecord inserts one record on the io
 * scheduler. uploadAll reads all stored records and passes a non-empty list to ay.a. init must run
 * before saveRecord, uploadAll or getDb, which otherwise throw.
 */
package com.raldeto.playearn.analysis;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.room.Room;

import com.bytedance.bdtracker.ay;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.raldeto.playearn.analysis.db.AppDatabase;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import java.util.List;

public final class Analysis {
    public static String baseUrl;
    public static String channel;

    public static AppDatabase db;

    public static final Analysis INSTANCE = new Analysis();

    /**
     * This handler is created when the class first loads, so it uses the Looper of the thread that
     * first touches Analysis. Every message triggers an upload and queues message 100 again after
     * 300000 ms (five minutes), so the cycle continues until stopPeriodicUpload.
     */
    public static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Analysis.Recorder.INSTANCE.uploadAll();
            sendEmptyMessageDelayed(100, 300000);
        }

    };

    public static final class Recorder {
        public static final Recorder INSTANCE = new Recorder();

        public final void uploadAll() {
            // An empty base URL skips this upload, but the cycle continues; a null one makes
            // getBaseUrl throw.
            if (TextUtils.isEmpty(getBaseUrl(Analysis.INSTANCE))) {
                return;
            }
            // The read runs on the io scheduler, and QueryObserver gets the result on the main
            // thread.
            Analysis.INSTANCE.getDb().getAdBehaviorDao().getAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryObserver());
        }

        public final void saveRecord(AdBehaviorRecord adBehaviorRecord) {
            Intrinsics.checkParameterIsNotNull(adBehaviorRecord, "adBehaviorRecord");
            // Records with a null or empty user id are dropped silently; others are stamped with
            // the channel from init before insertion.
            if (TextUtils.isEmpty(adBehaviorRecord.getUserId())) {
                return;
            }
            adBehaviorRecord.setChannel(getChannel(Analysis.INSTANCE));
            Analysis.INSTANCE.getDb().getAdBehaviorDao().a(adBehaviorRecord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InsertObserver());
        }

        public static final class QueryObserver implements SingleObserver<List<? extends AdBehaviorRecord>> {
            @Override
            public void onSuccess(List<? extends AdBehaviorRecord> lst) {
                Intrinsics.checkParameterIsNotNull(lst, "t");
                if (!lst.isEmpty()) {
                    ay.a(Analysis.getBaseUrl(Analysis.INSTANCE), lst);
                }
            }

            /**
             * Read errors are swallowed; the next cycle reads the table again.
             */
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
            }
        }

        public static final class InsertObserver implements CompletableObserver {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
            }
        }
    }

    /**
     * 停止上传
     */
    public final void stopPeriodicUpload() {
        // Removing every callback and message ends the five-minute loop; init starts it again.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 初始化
     */
    public final void init(Application context, String channel, String baseUrl) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");

        this.baseUrl = baseUrl;
        this.channel = channel;

        AppDatabase build = Room.databaseBuilder(context.getApplicationContext()
                ,AppDatabase.class, "analysis-db")
                .build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Room.databaseBuilder(\n  \u2026sis-db\"\n        ).build()");
        db = build;

        // Each init call queues another message, so calling it twice without stopPeriodicUpload
        // runs two interleaved upload cycles.
        handler.sendEmptyMessage(100);
    }

    public final AppDatabase getDb() {
        AppDatabase appDatabase = db;
        if (appDatabase != null) {
            return appDatabase;
        } else {
            // The Kotlin intrinsic always throws, so the throw null line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
    }

    public static final String getBaseUrl(Analysis analysis) {
        String baseUrl = Analysis.baseUrl;
        if (baseUrl != null) {
            return baseUrl;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            throw null;
        }
    }

    public static final String getChannel(Analysis analysis) {
        String channel = Analysis.channel;
        if (channel != null) {
            return channel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }
}
