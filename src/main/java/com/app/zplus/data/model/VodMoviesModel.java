/*
 * Models one movie three ways: Moshi fills it from the panel's JSON, Room stores it in vodMovies
 * keyed by num, and Parcelable lets screens hand it on through an intent. The parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together. isFavorites is app state with no JSON name, and getMovieStreamUrl joins the account
 * data with streamId and containerExtension to build the address the player opens.
 */
package com.app.zplus.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A movie from the panel's get_vod_streams; a row in vodMovies marks it as a favourite.
 */
@Entity(tableName = "vodMovies")
public class VodMoviesModel implements Parcelable {

    /**
     * The panel's num, not stream_id, is the table key; Room needs it non-null.
     */
    @Json(name = "num")
    @NonNull
    @PrimaryKey
    private Integer id;

    @Json(name = "name")
    private String name;

    @Json(name = "stream_type")
    private String streamType;

    @Json(name = "stream_id")
    private Integer streamId;

    @Json(name = "stream_icon")
    private String streamIcon;

    @Json(name = "rating")
    private String rating;

    @Json(name = "rating_5based")
    private Double rating5based;

    @Json(name = "added")
    private String added;

    @Json(name = "category_id")
    private String categoryId;

    @Json(name = "container_extension")
    private String containerExtension;

    @Json(name = "custom_sid")
    private String customSid;

    @Json(name = "direct_source")
    private String directSource;

    private Boolean isFavorites;

    public VodMoviesModel() {
    }

    /**
     * Reads in writeToParcel's order; readValue serves the boxed Integer, Double and Boolean so a
     * null written there comes back as null, while readString already handles null strings.
     */
    protected VodMoviesModel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        streamType = in.readString();
        streamId = (Integer) in.readValue(Integer.class.getClassLoader());
        streamIcon = in.readString();
        rating = in.readString();
        rating5based = (Double) in.readValue(Double.class.getClassLoader());
        added = in.readString();
        categoryId = in.readString();
        containerExtension = in.readString();
        customSid = in.readString();
        directSource = in.readString();
        isFavorites = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a movie from a parcel, for example
     * from an intent extra.
     */
    public static final Creator<VodMoviesModel> CREATOR = new Creator<VodMoviesModel>() {
        @Override
        public VodMoviesModel createFromParcel(Parcel in) {
            return new VodMoviesModel(in);
        }

        @Override
        public VodMoviesModel[] newArray(int size) {
            return new VodMoviesModel[size];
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

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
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

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public Boolean getFavorites() {
        return isFavorites;
    }

    public void setFavorites(Boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    /**
     * Each write must match one read in the parcel constructor, in the same position and with the
     * matching method, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(streamType);
        dest.writeValue(streamId);
        dest.writeString(streamIcon);
        dest.writeString(rating);
        dest.writeValue(rating5based);
        dest.writeString(added);
        dest.writeString(categoryId);
        dest.writeString(containerExtension);
        dest.writeString(customSid);
        dest.writeString(directSource);
        dest.writeValue(isFavorites);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Built as LiveChannelsModel.getChannelStreamUrl builds a channel's, so baseurl must end with
     * "/": "X/movie/u/p/42.mp4".
     */
    public String getMovieStreamUrl(String baseurl, String username, String password) {
        // A null streamId or containerExtension is written into the address as the text "null", as
        // Java string concatenation does.
        return baseurl + "movie/" + username + "/" + password + "/" + streamId + "." + containerExtension;
    }
}
