/*
 * Singleton repository for live-TV data. It fetches categories, channels, EPG listings and account
 * info through the Retrofit service and returns each result as LiveData wrapping a Resource in a
 * loading, success or error state. Categories and channels are cached in memory after the first
 * non-empty response. Before success is posted on the main looper, a background thread marks each
 * item locked or favorite by looking up its id in the Room database. The synchronous getters read
 * those caches, so they return empty lists until the matching LiveData call has completed. init
 * must run before getInstance.
 */
package com.app.zplus.data;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.zplus.MyApp;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.EpgListingResponse;
import com.app.zplus.data.model.InfoResponseModel;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.remote.ZplusRetrofitService;
import com.app.zplus.data.sharedPreference.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveRepository {


    /**
     * Replaced on every init call; getInstance throws until init has run at least once.
     */
    private static LiveRepository INSTANCE;


    private ZplusRetrofitService retrofitService;
    private PreferencesHelper sharedPreference;
    private ZplusDB db;
    /**
     * In-memory cache read by getCategoryById, getUnLockedCategories and later
     * getLiveCategoryLiveData calls; an empty list means the categories are not loaded yet.
     */
    private ArrayList<LiveCategoriesModel> liveCategories = new ArrayList<>();
    /**
     * Rebuilt on every filterChannels call, so it holds only the most recent filtered result.
     */
    private ArrayList<LiveChannelsModel> liveChannelsById = new ArrayList<>();
    /**
     * Cache of every channel and the source list that filterChannels searches.
     */
    private ArrayList<LiveChannelsModel> allLiveChannels = new ArrayList<>();
    private String code;


    private LiveRepository(ZplusRetrofitService retrofitService, PreferencesHelper preferencesHelper,
                           ZplusDB db) {

        this.retrofitService = retrofitService;
        sharedPreference = preferencesHelper;
        this.db = db;
        // Read once here, so a code saved to preferences later is not seen until init builds a new
        // instance.
        code = sharedPreference.getActivationCode();
    }

    public static void init(ZplusRetrofitService retrofitService, PreferencesHelper preferencesHelper, ZplusDB db) {

        INSTANCE = new LiveRepository(retrofitService, preferencesHelper, db);
    }

    public static LiveRepository getInstance() {

        if (INSTANCE == null) {
            throw new RuntimeException("Must call init first.");
        }

        return INSTANCE;
    }

    public LiveData<Resource<List<LiveCategoriesModel>>> getLiveCategoryLiveData(String url, String user, String pass, String action) {
        MutableLiveData categoriesLiveData = new MutableLiveData<Resource<List<LiveCategoriesModel>>>();

        // The field is reassigned from the response body, so this keeps the size check below from
        // running on null.
        if (liveCategories == null)
            liveCategories = new ArrayList<>();

        // A non-empty cache answers at once with success and makes no network call; an empty cache
        // triggers a fetch.
        if (liveCategories.size() > 0) {

            categoriesLiveData.setValue(Resource.success(liveCategories));
        } else {
            // display a loading spinner while the repo is loading data
            categoriesLiveData.setValue(Resource.loading(liveCategories, null));
            // Retrofit delivers these callbacks on Android's main thread, which the setValue calls
            // inside them require.
            retrofitService.getLiveCategories(url, user, pass, action, getNumber())
                    .enqueue(new Callback<List<LiveCategoriesModel>>() {

                        @Override
                        public void onResponse(@NonNull Call<List<LiveCategoriesModel>> call,
                                               @NonNull Response<List<LiveCategoriesModel>> response) {

                            // The body replaces the cache outright, so every fetch computes the
                            // lock flags again from scratch.
                            liveCategories = (ArrayList<LiveCategoriesModel>) response.body();

                            if (liveCategories != null && liveCategories.size() > 0) {


                                // Room refuses queries on the main thread by default, so the
                                // lookups run on a new thread. A category is locked exactly when
                                // the DAO finds a row with its id.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        for (LiveCategoriesModel liveCategory : liveCategories) {


                                            if (db.getDao().getLiveCategoryById(String.valueOf(liveCategory.getId())) != null) {
                                                liveCategory.setLocked(true);

                                            } else {
                                                liveCategory.setLocked(false);
                                            }

                                        }


                                        // setValue must run on the main thread, so success is
                                        // posted through a Handler on the main looper after every
                                        // flag is set.
                                        Handler refresh = new Handler(MyApp.getAppContext().getMainLooper());
                                        refresh.post(() -> {
                                            categoriesLiveData.setValue(Resource.success(liveCategories));
                                        });
                                    }
                                }.start();

                            } else {
                                // A missing or empty body resets the cache to an empty list, so
                                // the next call fetches again, and then reports a connection
                                // error.
                                liveCategories = new ArrayList<>();
                                categoriesLiveData.setValue(Resource.error("Connection Error", null));
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<List<LiveCategoriesModel>> call, @NonNull Throwable t) {

                            categoriesLiveData.setValue(Resource.error("Connection Error",
                                    null));
                        }
                    });
        }

        return categoriesLiveData;
    }

    /**
     * nextInt(996) returns 0 to 995; adding 5 gives a value from 5 to 1000 inclusive. A new value
     * is passed with every service request.
     */
    private int getNumber() {

        Random r = new Random();


        return r.nextInt(1000 - 4) + 5;
    }

    //             ================== Login =====================

    public LiveData<Resource<InfoResponseModel>> logIn(String user, String pass, String format) {
        MutableLiveData loginLiveData = new MutableLiveData<Resource<InfoResponseModel>>();


        // display a loading spinner while the repo is loading data
        loginLiveData.setValue(Resource.loading(null, null));


        retrofitService.getLoginData(user, pass, format, getNumber()).
                enqueue(new Callback<InfoResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<InfoResponseModel> call, @NonNull Response<InfoResponseModel> response) {

                        InfoResponseModel infoResponseModel = response.body();


                        // A null body sets no further value, so observers keep seeing the loading
                        // state.
                        if (infoResponseModel != null) {
                            // The checks run in order. A listed error status comes first and
                            // becomes an error carrying that status text. Next, a response with
                            // both a url and a version counts as success. After that, a user info
                            // status of "Active" counts as success. Anything else is reported as
                            // an expired code.
                            if (infoResponseModel.getStatus() != null && (infoResponseModel.getStatus().equals("code invalid")
                                    || infoResponseModel.getStatus().equals("Code Expired Please renew")
                                    || infoResponseModel.getStatus().equals("Something Wrong")
                                    || infoResponseModel.getStatus().equals("Code Already used before in Another Device")
                            )) {
                                loginLiveData.setValue(Resource.error(infoResponseModel.getStatus(), null));

                            } else if (infoResponseModel.getUrl() != null && infoResponseModel.getVersion() != null) {

                                loginLiveData.setValue(Resource.success(infoResponseModel));

                            } else if (infoResponseModel.getUserInfo().getStatus().equals("Active")) {

                                loginLiveData.setValue(Resource.success(infoResponseModel));

                            } else
                                loginLiveData.setValue(Resource.error("Code is expired", null));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<InfoResponseModel> call, @NonNull Throwable t) {

                        loginLiveData.setValue(Resource.error("Connection Error",
                                null));
                    }
                });


        return loginLiveData;
    }

    //   ==================All Live Channels  =====================

    public LiveData<Resource<List<LiveChannelsModel>>> getLiveChannelsLiveData(String url, String user, String pass, String action) {
        MutableLiveData channelsLiveData = new MutableLiveData<Resource<List<LiveChannelsModel>>>();

        if (allLiveChannels == null)
            allLiveChannels = new ArrayList<>();

        // Same cache-first pattern as the categories, here with favorite flags instead of lock
        // flags.
        if (allLiveChannels.size() > 0) {
            channelsLiveData.setValue(Resource.success(allLiveChannels));
        } else {
            // display a loading spinner while the repo is loading data
            channelsLiveData.setValue(Resource.loading(allLiveChannels, null));


            retrofitService.getLiveChannels(url, user, pass, action, getNumber()).
                    enqueue(new Callback<List<LiveChannelsModel>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<LiveChannelsModel>> call,
                                               @NonNull Response<List<LiveChannelsModel>> response) {

                            allLiveChannels = (ArrayList<LiveChannelsModel>) response.body();

                            if (allLiveChannels != null && allLiveChannels.size() > 0) {


                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        for (LiveChannelsModel liveChannel : allLiveChannels) {


                                            // Runs off the main thread for Room; a channel is a
                                            // favorite exactly when the DAO holds a row with its
                                            // id.
                                            if (db.getDao().getLiveChannelById(String.valueOf(liveChannel.getId())) != null) {
                                                liveChannel.setFavorites(true);

                                            } else {
                                                liveChannel.setFavorites(false);
                                            }

                                        }


                                        Handler refresh = new Handler(MyApp.getAppContext().getMainLooper());
                                        refresh.post(() -> {
                                            channelsLiveData.setValue(Resource.success(allLiveChannels));
                                        });
                                    }
                                }.start();

                            } else {
                                // Resetting the cache to empty means the next call retries the
                                // request instead of serving a failed result.
                                allLiveChannels = new ArrayList<>();
                                channelsLiveData.setValue(Resource.error("Can't Load All Channels try again.", null));
                            }


                        }

                        @Override
                        public void onFailure(@NonNull Call<List<LiveChannelsModel>> call, @NonNull Throwable t) {

                            channelsLiveData.setValue(Resource.error("Can't Load All Channels try again.",
                                    null));
                        }
                    });
        }
        return channelsLiveData;
    }

//   ==================EPGs  =====================

    public LiveData<Resource<EpgListingResponse>> getEpgs(String url, String user, String pass, String action, Integer streamId) {
        // EPG data is never cached; each call issues a fresh request for the given stream id.
        MutableLiveData<Resource<EpgListingResponse>> epgsLiveData = new MutableLiveData<>();


        retrofitService.getEpgs(url, user, pass, action, streamId, getNumber()).
                enqueue(new Callback<EpgListingResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EpgListingResponse> call,
                                           @NonNull Response<EpgListingResponse> response) {

                        EpgListingResponse epgs = response.body();

                        // An empty listing counts as a failure, and that error carries a null
                        // message, unlike the "Error" message sent when the request itself fails.
                        if (epgs != null && epgs.getEpgListings().size() > 0) {
                            epgsLiveData.setValue(Resource.success(epgs));
                        } else {
                            epgsLiveData.setValue(Resource.error(null, null));

                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<EpgListingResponse> call, @NonNull Throwable t) {

                        epgsLiveData.setValue(Resource.error("Error", null));
                    }
                });

        return epgsLiveData;

    }


 // get user information
    public LiveData<Resource<InfoResponseModel>> getInfo(String url, String user , String pass){
        // Not cached; any non-null body is treated as success, whatever its contents.
        MutableLiveData<Resource<InfoResponseModel>> infoLiveData = new MutableLiveData<>();

        retrofitService.getInfo(url,user,pass,getNumber()).
                enqueue(new Callback<InfoResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<InfoResponseModel> call, @NonNull Response<InfoResponseModel> response) {

                        InfoResponseModel userInfo = response.body();

                        if (userInfo != null)
                        {
                            infoLiveData.setValue(Resource.success(userInfo));
                        } else infoLiveData.setValue(Resource.error("Error", null));
                    }

                    @Override
                    public void onFailure(@NonNull Call<InfoResponseModel> call, @NonNull Throwable t) {

                        infoLiveData.setValue(Resource.error("Error",
                                null));
                    }
                });
        return infoLiveData;
    }




    public void clear(){



    }

    /**
     * Returns the cached list itself rather than a copy, so changes a caller makes show up in the
     * repository. It is empty until categories have loaded.
     */
    public ArrayList<LiveCategoriesModel>  getCategories(){
        return liveCategories;
    }
    
    
    /**
     * Invoked on the background thread that getUnLockedCategories starts, not on the main thread.
     */
    public interface UnLockedCategoriesCallback{
        void onUnLocked(ArrayList<LiveCategoriesModel> list);
    }

    /**
     * The result holds only categories with no DAO row, the same ones getLiveCategoryLiveData
     * marks unlocked. A caller that updates views or calls setValue must switch to the main thread
     * first.
     */
    public void getUnLockedCategories(UnLockedCategoriesCallback unLockedCategoriesCallback){

        new Thread(){
            @Override
            public void run() {
                super.run();
                ArrayList<LiveCategoriesModel> categories = new ArrayList<>();

                for (LiveCategoriesModel category : liveCategories){
                     if (db.getDao().getLiveCategoryById(String.valueOf(category.getId())) == null){
                         categories.add(category);

                     }
                }
                unLockedCategoriesCallback.onUnLocked(categories);
            }
        }.start();
    }

    /**
     * Returns the channel cache itself, which is empty until getLiveChannelsLiveData has loaded
     * it.
     */
    public ArrayList<LiveChannelsModel> getChannels(){
        return allLiveChannels;
    }

    /**
     * Linear search of the cached categories that returns the first match, or null when nothing
     * matches or the cache is empty.
     */
    public LiveCategoriesModel getCategoryById(String id){
        for (LiveCategoriesModel category : liveCategories)
            if (category.getId().equals(id))
                return category;

        return null;
    }

    public ArrayList<LiveChannelsModel> getChannelsById(String id){
        return filterChannels(id);
    }


    /**
     * Example: with channels in categories "1", "2" and "1", passing "1" returns the first and
     * third, and a channel with a null category id never matches. Each call builds a new list, so
     * a list returned earlier is left unchanged.
     */
    private ArrayList<LiveChannelsModel> filterChannels(String categoryId){
        liveChannelsById = new ArrayList<>();

        for (LiveChannelsModel liveChannel : allLiveChannels){
            if (liveChannel.getCategoryId() != null && liveChannel.getCategoryId().equals(categoryId))
                liveChannelsById.add(liveChannel);

        }

        return liveChannelsById;
    }


}
