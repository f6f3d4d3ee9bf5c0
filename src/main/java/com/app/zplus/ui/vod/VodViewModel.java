/*
 * Holds one trigger-and-result LiveData pair for each VOD request. Each result is a switchMap over
 * its trigger that asks VodRepository for data. Except for movie info, the lambdas ignore the
 * trigger's ServerRequestData and read this class's fields when they run. A switchMap runs only
 * while its result is observed, so the constructor's setValue calls only queue requests, and each
 * fetch happens when an observer attaches. Movie info is the exception: it waits for getVodInfo to
 * supply a stream id.
 */
package com.app.zplus.ui.vod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.app.zplus.MyApp;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.model.MovieInfoResponse;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.SeasonDetails;
import com.app.zplus.data.model.ServerRequestData;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class VodViewModel extends ViewModel {

    private PreferencesHelper helper;
    /**
     * Fixed endpoint used only for series seasons.
     */
    private static final String hmaservUrl = "https://api.example/vod/apiseries.php";
    private Integer vodId;
    private String userName;
    private String Password;
    /**
     * Stored preference base URL plus "player_api.php", set in the constructor; only series and
     * movie info use it.
     */
    private String BASE_URL;
    private VodRepository vodRepository;
    //region vod movie category
    private MutableLiveData<ServerRequestData> refreshVodMoviesCategory;
    /**
     * Each result LiveData below is paired with the trigger declared just above it.
     */
    private LiveData<Resource<List<VodMoviesCategoriesModel>>> vodMoviesCategoryLiveData;
    //endregion
    //region vod series category
    private MutableLiveData<ServerRequestData> refreshVodSeriesCategory;
    private LiveData<Resource<List<VodSeriesCategoriesModel>>> vodSeriesCategoryLiveData;
    //endregion
    //region vod movie
    private MutableLiveData<ServerRequestData> refreshVodMovies;
    private LiveData<Resource<List<VodMoviesModel>>> vodMoviesLiveData;
    //endregion
    //region vod series
    private MutableLiveData<ServerRequestData> refreshVodSeries;
    private LiveData<Resource<List<VodSeriesModel>>> vodSeriesLiveData;
    //endregion

    //region vod series seasons
    private MutableLiveData<ServerRequestData> refreshVodSeriesSeasons;
    private LiveData<Resource<List<SeasonDetails>>> vodSeriesSeasonsLiveData;
    //endregion
    private Integer seriesId;
    private Integer categoryId;
    //region vod movie info
    private MutableLiveData<Integer> refreshVodMovieInfo;
    private LiveData<Resource<MovieInfoResponse>> vodMovieInfoLiveData;

    /**
     * Read when the seasons fetch runs, not when the trigger was set, so it must be called before
     * getVodSeriesSeasonsLiveData is observed.
     */
    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
    //endregion

    public VodViewModel() {
        refreshVodMoviesCategory = new MutableLiveData<>();
        // vodRepository, userName and Password are still null at this point, but they are assigned
        // below before any observer can make this lambda run.
        vodMoviesCategoryLiveData = Transformations.switchMap(refreshVodMoviesCategory,
                serverRequestData -> vodRepository.getVodMoviesCategoryLiveData(
                        "https://api.example/vod/player_api.php",
                        userName,
                        Password,
                        "get_vod_categories")
        );
        refreshVodSeriesCategory = new MutableLiveData<>();
        vodSeriesCategoryLiveData = Transformations.switchMap(refreshVodSeriesCategory,
                serverRequestData -> vodRepository.getVodSeriesCategoryLiveData(
                        "https://api.example/vod/player_api.php",
                        userName,
                        Password,
                        "get_series_categories")
        );
        refreshVodMovies = new MutableLiveData<>();
        vodMoviesLiveData = Transformations.switchMap(refreshVodMovies,
                serverRequestData -> vodRepository.getVodMoviesLiveData(
                        "https://api.example/vod/player_api.php",
                        userName,
                        Password,
                        "get_vod_streams")
        );
        refreshVodSeries = new MutableLiveData<>();
        // Unlike the three requests above, series use the stored base URL rather than the fixed
        // endpoint.
        vodSeriesLiveData = Transformations.switchMap(refreshVodSeries,
                serverRequestData -> vodRepository.getVodSeriesLiveData(
                        BASE_URL,
                        userName,
                        Password,
                        "get_series")
        );

        refreshVodSeriesSeasons = new MutableLiveData<>();
        // Passes the seriesId and categoryId fields as they are at fetch time, so the setters take
        // effect.
        vodSeriesSeasonsLiveData = Transformations.switchMap(refreshVodSeriesSeasons,
                serverRequestData -> vodRepository.getVodSeriesSeasonsLiveData(
                        hmaservUrl,
                        userName,
                        Password,
                        seriesId,
                        categoryId
                )
        );

        refreshVodMovieInfo = new MutableLiveData<>();
        // The only pair whose trigger value is used: the emitted stream id goes straight to the
        // repository.
        vodMovieInfoLiveData = Transformations.switchMap(refreshVodMovieInfo,
                streamId -> vodRepository.getVodMovieInfoLiveData(BASE_URL, userName, Password, "get_vod_info", streamId));

        helper = MyApp.getPreferencesHelper();
        userName = helper.getUserName();
        Password = helper.getPassword();
        // Plain concatenation with no separator added: a base of "a/" gives "a/player_api.php",
        // and a base of "a" gives "aplayer_api.php".
        BASE_URL = helper.getBaseUrl().concat("player_api.php");
        vodRepository = VodRepository.getInstance();
        // setValue must run on the main thread, which holds when the activity creates this model
        // through ViewModelProviders in onCreate.
        refreshVodMoviesCategory.setValue(new ServerRequestData(
                "https://api.example/vod/player_api.php",
                userName,
                Password,
                "get_vod_categories"));
        refreshVodSeriesCategory.setValue(new ServerRequestData(
                "https://api.example/vod/player_api.php",
                userName,
                Password,
                "get_series_categories"));
        refreshVodMovies.setValue(new ServerRequestData(
                "https://api.example/vod/player_api.php",
                userName,
                Password,
                "get_vod_streams"));
        refreshVodSeries.setValue(new ServerRequestData(
                BASE_URL,
                userName,
                Password,
                "get_series"));
        // seriesId and categoryId are still null here; these values are not what the fetch uses,
        // because the lambda reads the fields.
        refreshVodSeriesSeasons.setValue(new ServerRequestData(
                hmaservUrl,
                userName,
                Password,
                seriesId,
                categoryId));
    }

    public LiveData<Resource<List<VodMoviesCategoriesModel>>> getVodMoviesCategoryLiveData() {

        return vodMoviesCategoryLiveData;
    }

    public LiveData<Resource<List<VodMoviesModel>>> getVodMoviesLiveData() {
        return vodMoviesLiveData;
    }

    public LiveData<Resource<List<VodSeriesCategoriesModel>>> getVodSeriesCategoryLiveData() {
        return vodSeriesCategoryLiveData;
    }

    public LiveData<Resource<List<VodSeriesModel>>> getVodSeriesLiveData() {
        return vodSeriesLiveData;
    }


    public LiveData<Resource<List<SeasonDetails>>> getVodSeriesSeasonsLiveData() {
        return vodSeriesSeasonsLiveData;
    }

    /**
     * setValue dispatches even when streamId repeats, so each call asks the repository again, and
     * switchMap then follows only the newest source.
     */
    public void getVodInfo(int streamId) {
        refreshVodMovieInfo.setValue(streamId);
    }

    public LiveData<Resource<MovieInfoResponse>> getVodMovieInfoLiveData() {
        return vodMovieInfoLiveData;
    }
}
