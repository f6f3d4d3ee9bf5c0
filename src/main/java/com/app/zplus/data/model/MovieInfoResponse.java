/*
 * Top-level Moshi target for a movie reply, holding the "info" object as MovieInfoModel plus the
 * "movie_data" object; either field stays null when its key is missing.
 */
package com.app.zplus.data.model;

import com.squareup.moshi.Json;

public class MovieInfoResponse {

    @Json(name = "info")
    private MovieInfoModel info;
    @Json(name = "movie_data")
    private MovieData movieData;

    public MovieInfoModel getInfo() {
        return info;
    }

    public void setInfo(MovieInfoModel info) {
        this.info = info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public void setMovieData(MovieData movieData) {
        this.movieData = movieData;
    }

}
