/*
 * Declares a Room database with four tables, one per model class, at schema version 1. It exposes
 * the single DAO that reads and writes those tables.
 */
package com.app.zplus.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesModel;

@Database(entities = {LiveChannelsModel.class, LiveCategoriesModel.class , VodMoviesModel.class , VodSeriesModel.class} , version = 1 , exportSchema = false)
public abstract class ZplusDB extends RoomDatabase {
    public abstract ZplusDao getDao();
}
