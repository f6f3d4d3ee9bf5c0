package com.app.zplus.data.model;

import com.squareup.moshi.Json;

/**
 * A series category from the panel.
 */
public class VodSeriesCategoriesModel {

    @Json(name = "category_id")
    private String id;

    @Json(name = "category_name")
    private String name;

    @Json(name = "parent_id")
    private Integer parentId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    // only live categories can be locked (settings); the adapters' lock badge stays hidden
    public boolean getLocked() {
        return false;
    }
}
