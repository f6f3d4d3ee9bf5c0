package com.app.zplus.data.model;

import com.squareup.moshi.Json;

/**
 * The "movie_data" object of get_vod_info.
 */
public class MovieData {

    @Json(name = "name")
    private String name;

    public String getName() {
        return name;
    }
}
