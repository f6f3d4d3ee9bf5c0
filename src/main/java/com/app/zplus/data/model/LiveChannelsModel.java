/*
 * Holds one live TV channel that Moshi parses from JSON, that Room stores in the liveChannels
 * table, and that Android passes between components as a Parcelable. The JSON "num" value is the
 * Room primary key. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and each nullable Integer is preceded by a presence byte. getChannelStreamUrl builds
 * a playback address from a base URL, the credentials and the stream id.
 */
package com.app.zplus.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

import java.util.Objects;

@Entity(tableName = "liveChannels")
public class LiveChannelsModel implements Parcelable
{
    /**
     * Rows in liveChannels are keyed by this value; getChannelId and setChannelId read and write
     * this same field.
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

    @Json(name = "added")
    private String added;

    @Json(name = "category_id")
    private String categoryId;

    @Json(name = "custom_sid")
    private String custom_sid;

    @Json(name = "tv_archive")
    private Integer tv_archive;

    @Json(name = "direct_source")
    private String direct_source;

    @Json(name = "tv_archive_duration")
    private Integer tv_archive_duration;

    private Boolean isFavorites;

    public LiveChannelsModel(@NonNull Integer id, String name, String streamType, Integer streamId, String streamIcon, String added, String categoryId, String custom_sid, Integer tv_archive, String direct_source, Integer tv_archive_duration, Boolean isFavorites) {
        this.id = id;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.added = added;
        this.categoryId = categoryId;
        this.custom_sid = custom_sid;
        this.tv_archive = tv_archive;
        this.direct_source = direct_source;
        this.tv_archive_duration = tv_archive_duration;
        this.isFavorites = isFavorites;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each nullable Integer, a
     * 0 byte means null and any other byte means an int follows. For example, a null streamId is
     * the single byte 0, while streamId 42 is byte 1 followed by int 42.
     */
    protected LiveChannelsModel(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        streamType = in.readString();
        if (in.readByte() == 0) {
            streamId = null;
        } else {
            streamId = in.readInt();
        }
        streamIcon = in.readString();
        added = in.readString();
        categoryId = in.readString();
        custom_sid = in.readString();
        if (in.readByte() == 0) {
            tv_archive = null;
        } else {
            tv_archive = in.readInt();
        }
        direct_source = in.readString();
        if (in.readByte() == 0) {
            tv_archive_duration = null;
        } else {
            tv_archive_duration = in.readInt();
        }
    }

    /**
     * The Parcelable contract requires this static CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<LiveChannelsModel> CREATOR = new Creator<LiveChannelsModel>() {
        @Override
        public LiveChannelsModel createFromParcel(Parcel in) {
            return new LiveChannelsModel(in);
        }

        @Override
        public LiveChannelsModel[] newArray(int size) {
            return new LiveChannelsModel[size];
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

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public Integer getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(Integer tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public Integer getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(Integer tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public Boolean getFavorites() {
        return isFavorites;
    }

    public void setFavorites(Boolean favorites) {
        isFavorites = favorites;
    }

    public Integer getChannelId() {
        return id;
    }

    public void setChannelId(Integer id) {
        this.id = id;
    }

    public String getChannelName() {
        return name;
    }

    public void setChannelName(String name) {
        this.name = name;
    }

    /**
     * This write order is the wire format for the Parcel constructor, so adding, removing or
     * reordering a write without the matching read shifts every later field. Strings are written
     * directly because Parcel accepts null strings, while each Integer gets a 1 or 0 presence byte
     * first because writeInt cannot carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(streamType);
        if (streamId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(streamId);
        }
        dest.writeString(streamIcon);
        dest.writeString(added);
        dest.writeString(categoryId);
        dest.writeString(custom_sid);
        if (tv_archive == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tv_archive);
        }
        dest.writeString(direct_source);
        if (tv_archive_duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tv_archive_duration);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveChannelsModel that = (LiveChannelsModel) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(streamId, that.streamId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, streamId);
    }

    /**
     * No separator is added before "live/", so baseurl must already end with a slash. For example,
     * baseurl "B/", username "u", password "p" and streamId 42 give "B/live/u/p/42.ts". A null
     * streamId yields "null.ts" through Java string concatenation.
     */
    public String getChannelStreamUrl(String baseurl, String username, String password) {
        return baseurl+"live/"+username+"/"+password+"/"+streamId+".ts";
    }
}
