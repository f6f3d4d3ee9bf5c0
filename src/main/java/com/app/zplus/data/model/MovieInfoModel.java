/*
 * Holds the descriptive details of a movie that Moshi reads from JSON, with one field per key
 * named in each @Json annotation, exposed through plain getters and setters. Every field is a
 * boxed type, so a key missing from the reply leaves the field null rather than 0. Nothing here
 * validates or converts values; text such as rating and releasedate is kept exactly as the server
 * sent it.
 */
package com.app.zplus.data.model;

import com.squareup.moshi.Json;

public class MovieInfoModel {
    @Json(name = "actors")
    private String actors;
    @Json(name = "age")
    private  String age;
    @Json(name = "rating_mpaa")
    private String ratingMpaa;
    @Json(name = "country")
    private String country;
    @Json(name = "youtube_trailer")
    private String youtubeTrailer;
    @Json(name = "description")
    private String description;
    @Json(name = "director")
    private String director;
    @Json(name = "plot")
    private String plot;
    @Json(name = "cast")
    private String cast;
    /**
     * Kept as text, unlike ratingKinopoisk, which is a Double; callers that need a number must
     * parse it themselves.
     */
    @Json(name = "rating")
    private String rating;
    @Json(name = "releasedate")
    private String releasedate;
    @Json(name = "movie_image")
    private  String movieImage;
    @Json(name = "genre")
    private String genre;
    /**
     * Integer fields need a JSON number, or a string Moshi can read as an int; any other value
     * makes parsing throw.
     */
    @Json(name = "duration_secs")
    private Integer durationSecs;
    @Json(name = "bitrate")
    private Integer bitrate;
    @Json(name = "kinopoisk_url")
    private String kinopoiskUrl;
    @Json(name = "name")
    private String name;
    @Json(name = "o_name")
    private String oName;
    @Json(name = "cover_big")
    private String coverBig;
    @Json(name = "episode_run_time")
    private Integer episodeRunTime;
    /**
     * A Double, so fractional scores are kept; the field is null when the key is absent.
     */
    @Json(name = "rating_kinopoisk")
    private Double ratingKinopoisk;
    @Json(name = "rating_count_kinopoisk")
    private Integer ratingCountKinopoisk;



    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Returns null, not 0, when the reply had no duration_secs, so unboxing the result into an int
     * without a check throws NullPointerException.
     */
    public Integer getDurationSecs() {
        return durationSecs;
    }

    public void setDurationSecs(Integer durationSecs) {
        this.durationSecs = durationSecs;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public String getKinopoiskUrl() {
        return kinopoiskUrl;
    }

    public void setKinopoiskUrl(String kinopoiskUrl) {
        this.kinopoiskUrl = kinopoiskUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOName() {
        return oName;
    }

    public void setOName(String oName) {
        this.oName = oName;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    /**
     * Comes from "episode_run_time" and, like durationSecs, stays null when that key is absent.
     */
    public Integer getEpisodeRunTime() {
        return episodeRunTime;
    }

    public void setEpisodeRunTime(Integer episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public void setRatingMpaa(String ratingMpaa) {
        this.ratingMpaa = ratingMpaa;
    }

    public Double getRatingKinopoisk() {
        return ratingKinopoisk;
    }

    public void setRatingKinopoisk(Double ratingKinopoisk) {
        this.ratingKinopoisk = ratingKinopoisk;
    }

    public Integer getRatingCountKinopoisk() {
        return ratingCountKinopoisk;
    }

    public void setRatingCountKinopoisk(Integer ratingCountKinopoisk) {
        this.ratingCountKinopoisk = ratingCountKinopoisk;
    }

    /**
     * Free text from the "country" key, stored unparsed.
     */
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }

}
