/*
 * Declares the same four operations for each of the four tables: list all rows, insert, delete,
 * and fetch one row by id. Callers reach an implementation through the database's getDao.
 */
package com.app.zplus.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesModel;

import java.util.List;

@Dao
public interface ZplusDao {

    @Query("SELECT * FROM liveChannels")
    List<LiveChannelsModel> getAllLiveChannels();

    /**
     * With no conflict strategy given, inserting an entity whose id already exists aborts with a
     * constraint exception instead of replacing the row.
     */
    @Insert
    void insertLiveChannels(LiveChannelsModel... liveChannelsModels);

    /**
     * Rows are matched by primary key, and entities with no matching row are ignored.
     */
    @Delete
    void deleteLiveChannels(LiveChannelsModel... liveChannelsModels);

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM liveChannels WHERE id = :id")
    LiveChannelsModel getLiveChannelById(String id);

    @Query("SELECT * FROM liveCategories")
    List<LiveCategoriesModel> getAllLiveCategories();

    @Insert
    void insertLiveCategory(LiveCategoriesModel... liveCategoriesModels);

    @Delete
    void deleteLiveCategory(LiveCategoriesModel... liveCategoriesModels);

    @Query("SELECT * FROM liveCategories WHERE id = :id")
    LiveCategoriesModel getLiveCategoryById(String id);

    @Query("SELECT * FROM vodMovies")
    List<VodMoviesModel> getAllVodMovies();

    @Insert
    void insertVodMovies(VodMoviesModel... vodMoviesModels);

    @Delete
    void deleteVodMovies(VodMoviesModel... vodMoviesModels);

    @Query("SELECT * FROM vodMovies WHERE id = :id")
    VodMoviesModel getVodMoviesById(String id);

    @Query("SELECT * FROM vodSeries")
    List<VodSeriesModel> getAllVodSeries();

    @Insert
    void insertVodSeries(VodSeriesModel... vodSeriesModels);

    @Delete
    void deleteVodSeries(VodSeriesModel... vodSeriesModels);

    @Query("SELECT * FROM vodSeries WHERE id = :id ")
    VodSeriesModel getVodSeriesById(String id);

}
