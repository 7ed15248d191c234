/*
 * One row of cached_response. Because the key is the primary key, saving under an existing key
 * replaces that row. json carries no NonNull mark and may be null.
 */
package com.torritra.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One kept answer: its key and its JSON.
 */
@Entity(tableName = "cached_response")
public class CachedResponse {
    @PrimaryKey
    @NonNull
    public String key;

    public String json;

    public CachedResponse(@NonNull String key, String json) {
        this.key = key;
        this.json = json;
    }
}
