/*
 * Declares the Room database: one AdBehaviorRecord table, schema version 1, accessed through yx.
 */
package com.raldeto.playearn.analysis.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bytedance.bdtracker.yx;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

@Database(
        entities = {AdBehaviorRecord.class},
        version = 1
)
public abstract class AppDatabase extends RoomDatabase {
    public abstract yx getAdBehaviorDao();
}
