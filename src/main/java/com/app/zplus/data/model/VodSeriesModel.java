/*
 * Models one series for three uses: Moshi fills it from the panel's JSON, Room stores it in
 * vodSeries keyed by num, and Parcelable carries it between screens. Every JSON field is text
 * except id, seriesId and rating5based. The parcel constructor and writeToParcel must list the
 * sixteen fields in the same order, and isFavorites has no JSON name, so the app sets it.
 */
package com.app.zplus.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A series from the panel's get_series; a row in vodSeries marks it as a favourite.
 */
@Entity(tableName = "vodSeries")
public class VodSeriesModel implements Parcelable {

    /**
     * The panel's num is the table key rather than series_id; Room needs it non-null.
     */
    @Json(name = "num")
    @NonNull
    @PrimaryKey
    private Integer id;

    @Json(name = "name")
    private String name;

    /**
     * Comes from a different JSON key than num, so the two values need not match.
     */
    @Json(name = "series_id")
    private Integer seriesId;

    @Json(name = "cover")
    private String cover;

    @Json(name = "plot")
    private String plot;

    @Json(name = "cast")
    private String cast;

    @Json(name = "director")
    private String director;

    @Json(name = "genre")
    private String genre;

    /**
     * Read from the key spelled releaseDate, in camelCase unlike the snake_case keys around it; a
     * key with any other spelling is skipped and leaves this null.
     */
    @Json(name = "releaseDate")
    private String releaseDate;

    @Json(name = "last_modified")
    private String lastModified;

    @Json(name = "rating")
    private String rating;

    @Json(name = "rating_5based")
    private Double rating5based;

    @Json(name = "youtube_trailer")
    private String youtubeTrailer;

    @Json(name = "episode_run_time")
    private String episodeRunTime;

    @Json(name = "category_id")
    private String categoryId;

    /**
     * Not mapped to any JSON key; it survives a parcel as null, true or false through writeValue
     * and readValue.
     */
    private Boolean isFavorites;

    public VodSeriesModel() {
    }

    /**
     * Reads the sixteen fields in writeToParcel's order; readValue is used for the boxed values so
     * nulls come back as nulls.
     */
    protected VodSeriesModel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        seriesId = (Integer) in.readValue(Integer.class.getClassLoader());
        cover = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        lastModified = in.readString();
        rating = in.readString();
        rating5based = (Double) in.readValue(Double.class.getClassLoader());
        youtubeTrailer = in.readString();
        episodeRunTime = in.readString();
        categoryId = in.readString();
        isFavorites = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name to rebuild a series from a parcel.
     */
    public static final Creator<VodSeriesModel> CREATOR = new Creator<VodSeriesModel>() {
        @Override
        public VodSeriesModel createFromParcel(Parcel in) {
            return new VodSeriesModel(in);
        }

        @Override
        public VodSeriesModel[] newArray(int size) {
            return new VodSeriesModel[size];
        }
    };

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getFavorites() {
        return isFavorites;
    }

    public void setFavorites(Boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    /**
     * Each write pairs with one read in the parcel constructor at the same position; adding a
     * field means adding it to both at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(seriesId);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(lastModified);
        dest.writeString(rating);
        dest.writeValue(rating5based);
        dest.writeString(youtubeTrailer);
        dest.writeString(episodeRunTime);
        dest.writeString(categoryId);
        dest.writeValue(isFavorites);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
