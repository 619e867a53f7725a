/*
 * Implements AppDatabase for Room. It creates and checks the t_ad_behavior schema when the
 * database opens, registers the table for change tracking, clears it on request, and lazily hands
 * out one zx access object. Room calls createOpenHelper while building the database. Its delegate
 * creates tables on first open, validates the stored schema on later opens, and forwards lifecycle
 * events to builder callbacks.
 */
package com.raldeto.playearn.analysis.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.bdtracker.yx;
import com.bytedance.bdtracker.zx;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The field is volatile so that a value set inside the synchronized block is seen by threads
     * reading it outside the lock.
     */
    public volatile yx adBehaviorDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_ad_behavior`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends. VACUUM runs only when no outer
            // transaction is still open, because SQLite rejects VACUUM inside a transaction.
            // Together they reclaim the space the delete freed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Only t_ad_behavior is tracked, so only its observers are told about changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"t_ad_behavior"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version and must match the version declared in AppDatabase.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This statement, the column map in onValidateSchema and the entity must describe
                // the same columns. Changing one without the others makes validation fail on the
                // next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ad_behavior` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_type` TEXT, `click_flag` TEXT, `user_id` TEXT, `ip_address` TEXT, `ad_id` TEXT, `landing_url` TEXT, `user_agent` TEXT, `device_id` TEXT, `platform` TEXT, `version_code` TEXT, `package_name` TEXT, `timestamp` INTEGER NOT NULL, `channel` TEXT, `sign` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below.
                // Room compares them on open to detect a schema that no longer matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7785f9b9ec04816bedd31208d6978ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `t_ad_behavior`");
                // A destructive migration drops the table first, then notifies each registered
                // callback in order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set before any callback
                // runs, so callbacks can already query through this database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape has 15 columns. id is the only primary-key column, at
                // position 1. id and timestamp are the only NOT NULL columns. There are no foreign
                // keys or indices.
                HashMap _columnsTAdBehavior = new HashMap(15);
                _columnsTAdBehavior.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTAdBehavior.put("log_type", new TableInfo.Column("log_type", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("click_flag", new TableInfo.Column("click_flag", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("landing_url", new TableInfo.Column("landing_url", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("version_code", new TableInfo.Column("version_code", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsTAdBehavior.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
                _columnsTAdBehavior.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysTAdBehavior = new HashSet(0);
                HashSet _indicesTAdBehavior = new HashSet(0);
                TableInfo _infoTAdBehavior = new TableInfo("t_ad_behavior", _columnsTAdBehavior, _foreignKeysTAdBehavior, _indicesTAdBehavior);
                TableInfo _existingTAdBehavior = TableInfo.read(_db, "t_ad_behavior");
                // Any difference from what TableInfo.read finds, such as a missing column or a
                // changed type, fails the open with a message showing both descriptions.
                if (!_infoTAdBehavior.equals(_existingTAdBehavior)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_ad_behavior(com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord).\n Expected:\n" + _infoTAdBehavior + "\n" + " Found:\n" + _existingTAdBehavior);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "e7785f9b9ec04816bedd31208d6978ce", "b060a98f4d154ca23a50762a66bba19b");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public yx getAdBehaviorDao() {
        if (this.adBehaviorDao != null) {
            return this.adBehaviorDao;
        } else {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating a zx instance.
            synchronized (this) {
                if (this.adBehaviorDao == null) {
                    this.adBehaviorDao = new zx(this);
                }

                return this.adBehaviorDao;
            }
        }
    }
}
