/*
 * A Room database over one key-value table. Every area's stored answers go through the single
 * cacheDao.
 */
package com.torritra.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database: the answers it keeps between runs, each under its own key.
 */
@Database(entities = {CachedResponse.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CacheDao cacheDao();
}
