/*
 * Holds one guide entry as Moshi reads it: four strings, each filled from the JSON key of the same
 * name and exposed only through getters, so an instance does not change after parsing.
 */
package com.app.zplus.data.model;

import com.squareup.moshi.Json;

/**
 * One programme of a channel's guide; title and description come base64-encoded.
 */
public class EpgListingModel {

    @Json(name = "title")
    private String title;

    @Json(name = "description")
    private String description;

    /**
     * start and end stay as the panel's text; nothing here turns them into times.
     */
    @Json(name = "start")
    private String start;

    @Json(name = "end")
    private String end;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
