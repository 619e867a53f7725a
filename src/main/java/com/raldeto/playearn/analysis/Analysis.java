package com.raldeto.playearn.analysis;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bytedance.bdtracker.e81;
import com.bytedance.bdtracker.z41;
import com.bytedance.bdtracker.z61;
import com.raldeto.playearn.analysis.db.AppDatabase;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

public final class Analysis {
    public static String baseUrl;
    public static String channel;

    public static AppDatabase db;

    public static final Analysis INSTANCE = new Analysis();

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
            if (TextUtils.isEmpty(getBaseUrl(Analysis.INSTANCE))) {
                return;
            }
            Analysis.INSTANCE.getDb().getAdBehaviorDao().getAll()
                    .b(z61.b())
                    .a(z41.a())
                    .a(new Analysis$Recorder$QueryObserver());
        }

        public final void saveRecord(AdBehaviorRecord adBehaviorRecord) {
            e81.b(adBehaviorRecord, "adBehaviorRecord");
            if (TextUtils.isEmpty(adBehaviorRecord.getUserId())) {
                return;
            }
            adBehaviorRecord.setChannel(getChannel(Analysis.INSTANCE));
            Analysis.INSTANCE.getDb().getAdBehaviorDao().a(adBehaviorRecord)
                    .b(z61.b())
                    .a(z41.a())
                    .a(new Analysis$Recorder$InsertObserver());
        }
    }

    /**
     * 停止上传
     */
    public final void stopPeriodicUpload() {
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 初始化
     */
    public final void init(Application context, String channel, String baseUrl) {

        e81.b(context, "context");
        e81.b(channel, "channel");
        e81.b(baseUrl, "baseUrl");

        this.baseUrl = baseUrl;
        this.channel = channel;

        RoomDatabase build = Room.databaseBuilder(context.getApplicationContext()
                ,AppDatabase.class, "analysis-db")
                .build();
        e81.a(build, "Room.databaseBuilder(\n  \u2026sis-db\"\n        ).build()");
        db = (AppDatabase) build;

        handler.sendEmptyMessage(100);
    }

    public final AppDatabase getDb() {
        AppDatabase appDatabase = db;
        if (appDatabase != null) {
            return appDatabase;
        } else {
            e81.d("db");
            throw null;
        }
    }

    public static final String getBaseUrl(Analysis analysis) {
        String baseUrl = Analysis.baseUrl;
        if (baseUrl != null) {
            return baseUrl;
        } else {
            e81.d("baseUrl");
            throw null;
        }
    }

    public static final String getChannel(Analysis analysis) {
        String channel = Analysis.channel;
        if (channel != null) {
            return channel;
        } else {
            e81.d("channel");
            throw null;
        }
    }
}
