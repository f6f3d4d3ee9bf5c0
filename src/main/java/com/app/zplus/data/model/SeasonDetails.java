/*
 * Carries one episode as Moshi parses it. Equality and hashing use the id, the episode number and
 * the link but not the name, so two episodes that differ only in name count as equal in sets, maps
 * and list lookups.
 */
package com.app.zplus.data.model;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * One episode of a series, with the link that plays it.
 */
public class SeasonDetails {

    @Json(name = "id")
    private Integer id;

    @Json(name = "name")
    private String name;

    @Json(name = "episode_num")
    private Integer episodeNum;

    @Json(name = "link")
    private String link;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public String getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeasonDetails that = (SeasonDetails) o;
        // Objects.equals treats two nulls as equal, so two episodes whose three fields are all
        // null match each other.
        return Objects.equals(id, that.id) &&
                Objects.equals(episodeNum, that.episodeNum) &&
                Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, episodeNum, link);
    }
}
