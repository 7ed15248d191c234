/*
 * A Room DAO over the cached_response table, keyed by key. put replaces any existing row with the
 * same key, so each key holds at most one answer, and get returns null when no row matches.
 */
package com.torritra.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Reads and writes the kept answers by key.
 */
@Dao
public interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(CachedResponse response);

    @Query("SELECT * FROM cached_response WHERE `key` = :key")
    CachedResponse get(String key);

    @Query("DELETE FROM cached_response WHERE `key` = :key")
    void delete(String key);
}
