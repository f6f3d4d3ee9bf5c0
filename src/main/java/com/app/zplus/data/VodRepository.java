/*
 * Fetches video-on-demand movie and series categories, full movie and series lists, season details
 * and movie info through the Retrofit service, and reports each request as a LiveData carrying a
 * loading, success or error Resource. Category and full lists are cached in memory after the first
 * successful fetch, and later calls answer from the cache without a request. Movie and series list
 * items get their favourite flag from the local database on a worker thread, and the result is
 * posted back to the main looper. The by-category lookups filter the cached lists, so they return
 * nothing until a list fetch has succeeded. init must run before getInstance.
 */
package com.app.zplus.data;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.zplus.MyApp;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.MovieInfoResponse;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.SeasonDetails;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.data.remote.ZplusRetrofitService;
import com.app.zplus.data.sharedPreference.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodRepository {
    /**
     * Used for every network call; each request is queued asynchronously, so results arrive after
     * the getter has already returned its LiveData.
     */
    private ZplusRetrofitService retrofitService;



    /**
     * Category caches. An empty list means the categories are not loaded yet, and the matching
     * getter then makes a request.
     */
    private ArrayList<VodMoviesCategoriesModel> vodMoviesCategories = new ArrayList<>();
    private ArrayList<VodSeriesCategoriesModel> vodSeriesCategories = new ArrayList<>();

    /**
     * Hold the result of the most recent filter call and are replaced by a new list on each call.
     */
    private ArrayList<VodMoviesModel> vodMoviesById = new ArrayList<>();
    private ArrayList<VodSeriesModel> vodSeriesById = new ArrayList<>();

    /**
     * Full lists that are also the source for filterMovies and filterSeries.
     */
    private ArrayList<VodMoviesModel> allVodMovies = new ArrayList<>();
    private ArrayList<VodSeriesModel> allVodSeries = new ArrayList<>();
    /**
     * Last season list received. It is never used as a cache, only as the data of the next loading
     * value.
     */
    private List<SeasonDetails> seasons = new ArrayList<>();

    /**
     * Read to decide favourites: an item counts as a favourite when a row with its id exists here.
     */
    private ZplusDB db ;

    private PreferencesHelper sharedPreference;
    /**
     * Read once in the constructor, so a later change to the stored activation code is not seen
     * until init runs again. Only the category and list requests send it.
     */
    private String code;

    /**
     * Set only by init. Each init call replaces it, so every cache starts empty again.
     */
    private static VodRepository INSTANCE;


    public static VodRepository getInstance() {
        if (INSTANCE == null) {
            throw new RuntimeException("Must call init first.");
        }

        return INSTANCE;

    }

    private VodRepository(ZplusRetrofitService service, PreferencesHelper sharedPreference, ZplusDB db) {
        this.retrofitService = service;
        this.sharedPreference = sharedPreference;
        this.db = db;

        this.code = sharedPreference.getActivationCode();
    }




    /**
     * Must be called before getInstance. Calling it a second time discards the earlier instance
     * together with its caches.
     */
    public static void init(ZplusRetrofitService service, PreferencesHelper sharedPreference, ZplusDB db) {
        INSTANCE = new VodRepository(service, sharedPreference, db);
    }

    public void clear() {
    }



    /**
     * Each call returns a new LiveData. On a cache hit it holds success at once. Otherwise it
     * holds loading with the empty cache, and the callback later sets success or error. setValue
     * needs the main thread, so callers must be on it.
     */
    public LiveData<Resource<List<VodMoviesCategoriesModel>>> getVodMoviesCategoryLiveData(String url, String username, String password, String action){
        MutableLiveData<Resource<List<VodMoviesCategoriesModel>>> categoriesLiveData = new MutableLiveData<>();
        // Guards against the cache having been set to null, so the size check below cannot fail.
        if (vodMoviesCategories==null){
            vodMoviesCategories = new ArrayList<>();
        }

        if (vodMoviesCategories.size()>0){
            categoriesLiveData.setValue(Resource.success(vodMoviesCategories));
            return categoriesLiveData;
        }
        categoriesLiveData.setValue(Resource.loading(vodMoviesCategories,null));
        retrofitService.getVodMoviesCategories(url, username, password, action, code,getNumber()).enqueue(new Callback<List<VodMoviesCategoriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<VodMoviesCategoriesModel>> call, @NonNull Response<List<VodMoviesCategoriesModel>> response) {
                // The cast requires the converter to deliver an ArrayList. A null or empty body
                // is an error and leaves the cache empty.
                vodMoviesCategories = (ArrayList<VodMoviesCategoriesModel>) response.body();
                if (vodMoviesCategories!=null && vodMoviesCategories.size()>0){
                    categoriesLiveData.setValue(Resource.success(vodMoviesCategories));
                }else {
                    vodMoviesCategories = new ArrayList<>();
                    categoriesLiveData.setValue(Resource.error("Error Getting Movies Categories List.",null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VodMoviesCategoriesModel>> call, @NonNull Throwable t) {
                // The cache stays empty on failure, so the next call sends the request again.
                categoriesLiveData.setValue(Resource.error("Error Getting Movies Categories List.",null));
            }
        });
        return categoriesLiveData;
    }


    /**
     * Works like the movie categories getter, with one difference in how an empty response is
     * treated.
     */
    public LiveData<Resource<List<VodSeriesCategoriesModel>>> getVodSeriesCategoryLiveData(String url, String username, String password, String action){
        MutableLiveData<Resource<List<VodSeriesCategoriesModel>>> categoriesLiveData = new MutableLiveData<>();
        if (vodSeriesCategories==null){
            vodSeriesCategories = new ArrayList<>();
        }

        if (vodSeriesCategories.size()>0){
            categoriesLiveData.setValue(Resource.success(vodSeriesCategories));
            return categoriesLiveData;
        }
        categoriesLiveData.setValue(Resource.loading(vodSeriesCategories,null));
        retrofitService.getVodSeriesCategories(url, username, password, action,code,getNumber()).enqueue(new Callback<List<VodSeriesCategoriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<VodSeriesCategoriesModel>> call, @NonNull Response<List<VodSeriesCategoriesModel>> response) {
                vodSeriesCategories  = (ArrayList<VodSeriesCategoriesModel>) response.body();
                // Only null is an error here. An empty list is reported as success, and because
                // the cache then stays empty, the next call fetches again.
                if (vodSeriesCategories!=null ){
                    categoriesLiveData.setValue(Resource.success(vodSeriesCategories));
                }else {
                    vodSeriesCategories = new ArrayList<>();
                    categoriesLiveData.setValue(Resource.error("No Series Categories Found.",null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VodSeriesCategoriesModel>> call, @NonNull Throwable t) {
                categoriesLiveData.setValue(Resource.error("Error Getting Series Categories List.",null));
            }
        });
        return categoriesLiveData;
    }

    public LiveData<Resource<List<VodMoviesModel>>> getVodMoviesLiveData(String url, String username, String password, String action){
        MutableLiveData<Resource<List<VodMoviesModel>>> vodMoviesLiveData = new MutableLiveData<>();

        if (allVodMovies==null){
            this.allVodMovies = new ArrayList<>();
        }

        // Cache hit: favourites are re-read from the database before anything is reported. No
        // loading value is set, so observers see no value until the worker thread posts success.
        if (allVodMovies.size()>0) {
            new Thread(){
                @Override
                public void run() {
                    super.run();

                    for (VodMoviesModel model:allVodMovies){
                        // Looks up each id as a string. For example, a movie with id 42 is looked
                        // up as "42", and a row found sets its flag to true. Flags are changed on
                        // the cached models themselves.
                        VodMoviesModel inLocalDatabase = db.getDao().getVodMoviesById(String.valueOf(model.getId()));
                        if (inLocalDatabase!=null){
                            model.setFavorites(true);
                        }else{
                            model.setFavorites(false);
                        }
                    }

                    // setValue must run on the main thread, so the worker thread posts to a
                    // Handler bound to the main looper.
                    new Handler(MyApp.getAppContext().getMainLooper()).post(() -> vodMoviesLiveData.setValue(Resource.success(allVodMovies)) );

                }
            }.start();

            return vodMoviesLiveData;
        }
        // Loading carries the current list, which is empty at this point.
        vodMoviesLiveData.setValue(Resource.loading(allVodMovies,null));

        retrofitService.getVodMovies(url, username, password, action, code,getNumber()).enqueue(new Callback<List<VodMoviesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<VodMoviesModel>> call, @NonNull Response<List<VodMoviesModel>> response) {
                allVodMovies = (ArrayList<VodMoviesModel>) response.body();
                if (allVodMovies!=null && allVodMovies.size()>0){

                    // The database reads run on a new thread instead of the callback thread.
                    // Success is only reported after every item's flag is set.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();

                            for (VodMoviesModel model:allVodMovies){
                                VodMoviesModel inLocalDatabase = db.getDao().getVodMoviesById(String.valueOf(model.getId()));
                                if (inLocalDatabase!=null){
                                    model.setFavorites(true);
                                }else{
                                    model.setFavorites(false);
                                }
                            }

                            new Handler(MyApp.getAppContext().getMainLooper()).post(() -> vodMoviesLiveData.setValue(Resource.success(allVodMovies)) );

                        }
                    }.start();

                }else {
                    // A null or empty body resets the cache to an empty list, so the next call
                    // requests again.
                    allVodMovies = new ArrayList<>();
                    vodMoviesLiveData.setValue(Resource.error("Error Getting Movies List.",null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VodMoviesModel>> call, @NonNull Throwable t) {
                // On failure the cache is left as it was, which is empty on this path.
                vodMoviesLiveData.setValue(Resource.error("Error Getting Movies List.",null));
            }
        });

        return vodMoviesLiveData;
    }


    /**
     * On a cache hit the series list is returned at once without re-reading favourites, so flags
     * stay as they were at fetch time. A fresh response gets its flags set the same way as movies.
     */
    public LiveData<Resource<List<VodSeriesModel>>> getVodSeriesLiveData(String url, String username, String password, String action){
        MutableLiveData<Resource<List<VodSeriesModel>>> vodSeriesLiveData = new MutableLiveData<>();

        if (allVodSeries==null){
            this.allVodSeries = new ArrayList<>();
        }

        if (allVodSeries.size()>0) {
            vodSeriesLiveData.setValue(Resource.success(allVodSeries));
            return vodSeriesLiveData;
        }
        vodSeriesLiveData.setValue(Resource.loading(allVodSeries,null));
        retrofitService.getVodSeries(url, username, password, action, code,getNumber()).enqueue(new Callback<List<VodSeriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<VodSeriesModel>> call, @NonNull Response<List<VodSeriesModel>> response) {
                allVodSeries = (ArrayList<VodSeriesModel>) response.body();
                if (allVodSeries!=null && allVodSeries.size()>0){

                    new Thread(){
                        @Override
                        public void run() {
                            super.run();

                            for (VodSeriesModel model:allVodSeries){
                                // Same favourite rule as for movies: a database row for the id
                                // means true, no row means false.
                                VodSeriesModel inLocalDatabase = db.getDao().getVodSeriesById(String.valueOf(model.getId()));
                                if (inLocalDatabase!=null){
                                    model.setFavorites(true);
                                }else{
                                    model.setFavorites(false);
                                }
                            }

                            new Handler(MyApp.getAppContext().getMainLooper()).post(() -> vodSeriesLiveData.setValue(Resource.success(allVodSeries)) );

                        }
                    }.start();

                }else {
                    // A null or empty body clears the cache and reports an error.
                    allVodSeries = new ArrayList<>();
                    vodSeriesLiveData.setValue(Resource.error("Error Getting Series List.",null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VodSeriesModel>> call, @NonNull Throwable t) {
                vodSeriesLiveData.setValue(Resource.error("Error Getting Series List.",null));
            }
        });

        return vodSeriesLiveData;
    }


    // Random value between 5 and 1000 passed along with every request
    private int getNumber(){
        Random random  = new Random();
        // nextInt(996) yields 0 to 995. Adding 5 maps 0 to 5 and 995 to 1000.
        return random.nextInt(996) + 5;
    }

    /**
     * Returns the cache list itself, which is empty until getVodMoviesCategoryLiveData has
     * succeeded.
     */
    public ArrayList<VodMoviesCategoriesModel> getVodMoviesCategories() {
        return vodMoviesCategories;
    }

    /**
     * Never cached and sent without the activation code. The loading value carries the seasons of
     * the previous call, which may belong to a different series.
     */
    public LiveData<Resource<List<SeasonDetails>>> getVodSeriesSeasonsLiveData(String url, String username, String password, Integer seriesId, Integer categoryId){

        MutableLiveData<Resource<List<SeasonDetails>>> seasonDetails = new MutableLiveData<>();
        seasonDetails.setValue(Resource.loading(this.seasons,null));

        retrofitService.getSeasonDetails(url, username, password,seriesId,categoryId,getNumber()).enqueue(new Callback<List<SeasonDetails>>() {
            @Override
            public void onResponse(@NonNull Call<List<SeasonDetails>> call, @NonNull Response<List<SeasonDetails>> response) {
                // The body is stored even when it is null, so the next loading value may carry
                // null data.
                seasons = response.body();
                if (seasons != null && seasons.size()>0){
                    seasonDetails.setValue(Resource.success(seasons));
                }else {
                    seasonDetails.setValue(Resource.error("No Seasons Found for this Series ",null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SeasonDetails>> call, @NonNull Throwable t) {
                seasonDetails.setValue(Resource.error("Can't get Season's Details",null));

            }
        });

        return seasonDetails;
    }

    /**
     * Never cached: each call makes a new request. Loading carries null data, and a null body is
     * treated like a failure.
     */
    public LiveData<Resource<MovieInfoResponse>> getVodMovieInfoLiveData(String url, String username, String password, String action, Integer vodId){

        MutableLiveData<Resource<MovieInfoResponse>> info = new MutableLiveData<>();
        info.setValue(Resource.loading(null,null));

        retrofitService.getMovieInfo(url,username,password,action,vodId,getNumber()).enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<MovieInfoResponse> call, @NonNull Response<MovieInfoResponse> response) {
                MovieInfoResponse info1 = response.body();
                if (info1!=null) info.setValue(Resource.success(info1));
                else info.setValue(Resource.error("Error Loading Movie Story",null));
            }

            @Override
            public void onFailure(@NonNull Call<MovieInfoResponse> call, @NonNull Throwable t) {
                info.setValue(Resource.error("Error Loading Movie Story",null));
            }
        });

        return info;
    }

    /**
     * Returns the cached list itself, not a copy, so changes by callers alter the cache. After a
     * fetch that returned a null body this is empty.
     */
    public ArrayList<VodMoviesModel> getVodMovies() {
        return allVodMovies;
    }

    public ArrayList<VodSeriesModel> getVodSeries() {
        return allVodSeries;
    }

    /**
     * Linear search over the cached categories that compares each category id with equals. Returns
     * null when nothing matches or the categories are not loaded.
     */
    public VodMoviesCategoriesModel getVodMoviesCategoryById(String id){
        for (VodMoviesCategoriesModel model: this.vodMoviesCategories){
            if (model.getId().equals(id)){
                return model;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call from the cached full list. Changes to the returned list do
     * not affect the cache, but changes to the items in it do.
     */
    public ArrayList<VodMoviesModel> getVodMoviesById(String id){
        return filterMovies(id);
    }

    private ArrayList<VodMoviesModel> filterMovies(String id){
        vodMoviesById = new ArrayList<>();
        for (VodMoviesModel model: this.allVodMovies){
            // Movies with no category id are skipped. For example, for id "7" and movies in
            // categories "7", "3" and none, the result holds only the first.
            if (model.getCategoryId()!=null){
                if (model.getCategoryId().equals(id)){
                    vodMoviesById.add(model);
                }
            }

        }
        return vodMoviesById;
    }

    /**
     * Returns a new filtered list on each call and is empty until getVodSeriesLiveData has
     * succeeded.
     */
    public ArrayList<VodSeriesModel> getVodSeriesById(String id){
        return filterSeries(id);
    }

    private ArrayList<VodSeriesModel> filterSeries(String id){
        vodSeriesById = new ArrayList<>();
        for (VodSeriesModel model: this.allVodSeries){
            // The null check comes first, so equals is only called on a non-null category id.
            // Series without a category are never included.
            if (model.getCategoryId()!=null && model.getCategoryId().equals(id)){
                vodSeriesById.add(model);
            }
        }
        return vodSeriesById;
    }

    /**
     * Returns the cached list itself, not a copy. It is empty until a fetch returns a non-null
     * body.
     */
    public ArrayList<VodSeriesCategoriesModel> getVodSeriesCategories() {
        return vodSeriesCategories;
    }
}
