/*
 * Serves both as the Moshi shape of a panel live category and as a Room entity keyed by the
 * category id. locked has no @Json name and changes only through setLocked, so the lock state is
 * app data laid over what the panel sends.
 */
package com.app.zplus.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A live category from the panel; a row in liveCategories marks the category as locked.
 */
@Entity(tableName = "liveCategories")
public class LiveCategoriesModel {

    /**
     * Primary key of the liveCategories table; Room needs it non-null, so a category with a null
     * id cannot be stored.
     */
    @Json(name = "category_id")
    @NonNull
    @PrimaryKey
    private String id;

    @Json(name = "category_name")
    private String name;

    @Json(name = "parent_id")
    private Integer parentId;

    private boolean locked;

    public LiveCategoriesModel(@NonNull String id, String name, Integer parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
