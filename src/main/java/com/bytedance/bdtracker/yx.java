/*
 * Room generates the implementation; getAll emits the whole t_ad_behavior table per subscription,
 * and a completes once the insert ends.
 */
package com.bytedance.bdtracker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of the ad-behaviour records.
 */
@Dao
public interface yx {
    @Query("SELECT * FROM t_ad_behavior")
    Single<List<AdBehaviorRecord>> getAll();

    @Insert
    Completable a(AdBehaviorRecord record);
}
