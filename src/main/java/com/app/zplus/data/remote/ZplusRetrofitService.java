/*
 * Declares Retrofit GET calls against whatever full address the caller passes through @Url, so one
 * interface serves any panel base. Each call sends username and password as query parameters, most
 * add an action naming the panel operation, and the trailing random value is sent too, so requests
 * made with different values have different addresses. Each method returns a Retrofit Call, which
 * sends nothing until the caller executes or enqueues it.
 */
package com.app.zplus.data.remote;

import com.app.zplus.data.model.EpgListingResponse;
import com.app.zplus.data.model.InfoResponseModel;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.MovieInfoResponse;
import com.app.zplus.data.model.SeasonDetails;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.app.zplus.data.model.VodSeriesModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The panel's player_api.php calls. Each takes the full request URL, and a random number last.
 */
public interface ZplusRetrofitService {

    /**
     * Same parameters and result type as getInfo; the two differ only in name, so which answer
     * arrives depends on the url passed.
     */
    @GET
    Call<InfoResponseModel> getLoginData(@Url String url, @Query("username") String user,
                                         @Query("password") String pass, @Query("random") int random);

    @GET
    Call<InfoResponseModel> getInfo(@Url String url, @Query("username") String user,
                                    @Query("password") String pass, @Query("random") int random);

    /**
     * action selects the list the panel returns, and the body must be a JSON array for this list
     * type to parse.
     */
    @GET
    Call<List<LiveCategoriesModel>> getLiveCategories(@Url String url, @Query("username") String user,
                                                      @Query("password") String pass, @Query("action") String action,
                                                      @Query("random") int random);

    @GET
    Call<List<LiveChannelsModel>> getLiveChannels(@Url String url, @Query("username") String user,
                                                  @Query("password") String pass, @Query("action") String action,
                                                  @Query("random") int random);

    /**
     * The guide for one stream, chosen by stream_id; Retrofit leaves out a query parameter whose
     * value is null, so a null streamId sends no stream_id at all.
     */
    @GET
    Call<EpgListingResponse> getEpgs(@Url String url, @Query("username") String user,
                                     @Query("password") String pass, @Query("action") String action,
                                     @Query("stream_id") Integer streamId, @Query("random") int random);

    @GET
    Call<List<VodMoviesCategoriesModel>> getVodMoviesCategories(@Url String url, @Query("username") String user,
                                                                @Query("password") String pass, @Query("action") String action,
                                                                @Query("code") String code, @Query("random") int random);

    @GET
    Call<List<VodSeriesCategoriesModel>> getVodSeriesCategories(@Url String url, @Query("username") String user,
                                                                @Query("password") String pass, @Query("action") String action,
                                                                @Query("code") String code, @Query("random") int random);

    @GET
    Call<List<VodMoviesModel>> getVodMovies(@Url String url, @Query("username") String user,
                                            @Query("password") String pass, @Query("action") String action,
                                            @Query("code") String code, @Query("random") int random);

    @GET
    Call<List<VodSeriesModel>> getVodSeries(@Url String url, @Query("username") String user,
                                            @Query("password") String pass, @Query("action") String action,
                                            @Query("code") String code, @Query("random") int random);

    /**
     * The only list call without an action; the series and category ids go as query parameters and
     * the answer is parsed as a flat list of episodes.
     */
    @GET
    Call<List<SeasonDetails>> getSeasonDetails(@Url String url, @Query("username") String user,
                                               @Query("password") String pass, @Query("series_id") Integer seriesId,
                                               @Query("category_id") Integer categoryId, @Query("random") int random);

    /**
     * vod_id picks the movie, and the answer is a single object rather than a list.
     */
    @GET
    Call<MovieInfoResponse> getMovieInfo(@Url String url, @Query("username") String user,
                                         @Query("password") String pass, @Query("action") String action,
                                         @Query("vod_id") Integer vodId, @Query("random") int random);
}
