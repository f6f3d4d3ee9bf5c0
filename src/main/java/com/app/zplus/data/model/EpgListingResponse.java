/*
 * Moshi reads a JSON object's "epg_listings" array into a list of EpgListingModel; the list stays
 * null when that key is missing.
 */
package com.app.zplus.data.model;

import com.squareup.moshi.Json;

import java.util.List;

public class EpgListingResponse {

    @Json(name = "epg_listings")
    private List<EpgListingModel> epgListings = null;

    public List<EpgListingModel> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListingModel> epgListings) {
        this.epgListings = epgListings;
    }

}
