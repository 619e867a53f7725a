/*
 * Stores and reads ad behaviour records in the t_ad_behavior table through Room, and hands the
 * work back as RxJava types that touch the database only when subscribed. The constructor builds
 * one insertion adapter bound to the given database. a(...) runs that adapter inside a
 * transaction, and getAll() runs a plain query and maps each row back into a record. Neither
 * method picks a scheduler, so the work runs on whatever thread subscribes unless the caller adds
 * subscribeOn.
 */
package com.bytedance.bdtracker;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of {@link yx} in the form Room's compiler gives it. Room's RxJava2 module is not at hand, so the
 * Single and the Completable are made with RxJava's fromCallable.
 */
public final class zx implements yx {
    /**
     * Shared by the insertion adapter and both queries; every statement goes through this one
     * database.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; it keeps the compiled insert statement so that repeated
     * inserts reuse it.
     */
    private final EntityInsertionAdapter<AdBehaviorRecord> __insertionAdapterOfAdBehaviorRecord;

    public zx(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdBehaviorRecord = new EntityInsertionAdapter<AdBehaviorRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new record with id 0 can have its
                // key picked by SQLite, while any other id is written as given; OR ABORT makes a
                // clash on a constraint fail the whole statement.
                return "INSERT OR ABORT INTO `t_ad_behavior` (`id`,`log_type`,`click_flag`,`user_id`,`ip_address`,`ad_id`,`landing_url`,`user_agent`,`device_id`,`platform`,`version_code`,`package_name`,`timestamp`,`channel`,`sign`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdBehaviorRecord value) {
                // Parameter indexes are 1-based and follow the column list in the query (1 id, 13
                // timestamp, the rest strings in order); reordering the columns there needs the
                // same change here.
                stmt.bindLong(1, value.id);
                // Each nullable string goes through bindNull, because bindString does not accept
                // null.
                if (value.logType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.logType);
                }
                if (value.clickFlag == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.clickFlag);
                }
                if (value.userId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.userId);
                }
                if (value.ipAddress == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.ipAddress);
                }
                if (value.adId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.adId);
                }
                if (value.landingUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.landingUrl);
                }
                if (value.userAgent == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.userAgent);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.deviceId);
                }
                if (value.platform == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.platform);
                }
                if (value.versionCode == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.versionCode);
                }
                if (value.packageName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.packageName);
                }
                // timestamp is a primitive long, so it needs no null branch and a 0 is stored as
                // 0.
                stmt.bindLong(13, value.timestamp);
                if (value.channel == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.channel);
                }
                if (value.sign == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.sign);
                }
            }
        };
    }

    @Override
    public Completable a(final AdBehaviorRecord record) {
        // fromCallable defers the insert, so nothing is written until subscription, and each new
        // subscription inserts the record again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                // The finally block always ends the transaction. If insert throws,
                // setTransactionSuccessful is skipped and the transaction rolls back, and the
                // exception reaches the Completable's onError.
                try {
                    __insertionAdapterOfAdBehaviorRecord.insert(record);
                    __db.setTransactionSuccessful();
                    // A Callable<Void> must return a value and null is the only one; Completable
                    // ignores it.
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<AdBehaviorRecord>> getAll() {
        // The query is fixed with no arguments, which is why the statement below is acquired with
        // 0 bind slots.
        final String _sql = "SELECT * FROM t_ad_behavior";
        // The result list is never null; an empty table yields an empty list, not an error.
        return Single.fromCallable(new Callable<List<AdBehaviorRecord>>() {
            @Override
            public List<AdBehaviorRecord> call() throws Exception {
                // Taken from Room's statement pool; the finally block releases it back.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                // false means the cursor is used directly rather than copied, and null means there
                // is no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before the loop; a table missing any of
                    // these columns makes getColumnIndexOrThrow throw before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "log_type");
                    final int _cursorIndexOfClickFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "click_flag");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
                    final int _cursorIndexOfLandingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_url");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
                    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
                    // Sized from the row count, so the list does not grow while filling.
                    final List<AdBehaviorRecord> _result = new ArrayList<AdBehaviorRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AdBehaviorRecord _item = new AdBehaviorRecord();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        // getString gives null for a NULL column, so null fields written by bind()
                        // come back as null.
                        _item.logType = _cursor.getString(_cursorIndexOfLogType);
                        _item.clickFlag = _cursor.getString(_cursorIndexOfClickFlag);
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.ipAddress = _cursor.getString(_cursorIndexOfIpAddress);
                        _item.adId = _cursor.getString(_cursorIndexOfAdId);
                        _item.landingUrl = _cursor.getString(_cursorIndexOfLandingUrl);
                        _item.userAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        _item.platform = _cursor.getString(_cursorIndexOfPlatform);
                        _item.versionCode = _cursor.getString(_cursorIndexOfVersionCode);
                        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.channel = _cursor.getString(_cursorIndexOfChannel);
                        _item.sign = _cursor.getString(_cursorIndexOfSign);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when a column lookup throws: the cursor is closed first, then the
                    // statement goes back to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        });
    }
}
