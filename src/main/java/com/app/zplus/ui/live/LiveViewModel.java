/*
 * Holds the live-TV requests as LiveData chains, each a switchMap from a MutableLiveData trigger
 * to a repository call, so a new trigger value replaces the previous request. Credentials and a
 * base address come from stored preferences in the constructor, which also seeds every trigger, so
 * each request runs once its LiveData gains an observer. Categories, channels and info use the
 * fixed address, and EPG uses the stored base address with the current stream id. Login runs
 * separately and forwards the repository's result into loginLiveData through a forever observer.
 */
package com.app.zplus.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.app.zplus.MyApp;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.model.EpgListingResponse;
import com.app.zplus.data.model.InfoResponseModel;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.ServerRequestData;
import com.app.zplus.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class LiveViewModel extends ViewModel {
    /**
     * Fixed endpoint used by the category, channel, info and login requests.
     */
    private static final String LOGIN_BASE_URL = "https://panel.example/service/player_api.php";
    private String userName;
    private String Password;
    private String BASE_URL;
    private MutableLiveData<ServerRequestData> refreshLiveCategory = new MutableLiveData<>();
    private LiveRepository liveRepository;
    /**
     * The lambda ignores the trigger's value and reads the current fields, so changed credentials
     * take effect only on the next trigger.
     */
    private LiveData<Resource<List<LiveCategoriesModel>>> liveCategoryLiveData = Transformations
            .switchMap(refreshLiveCategory, data -> liveRepository.getLiveCategoryLiveData(LOGIN_BASE_URL, userName, Password, "get_live_categories"));

    private MutableLiveData<ServerRequestData> refreshLiveChannels = new MutableLiveData<>();
    private LiveData<Resource<List<LiveChannelsModel>>> liveChannelsLiveData = Transformations
            .switchMap(refreshLiveChannels, data -> liveRepository.getLiveChannelsLiveData(LOGIN_BASE_URL, userName, Password, "get_live_streams"));

    private MutableLiveData<ServerRequestData> refreshInfo = new MutableLiveData<>();
    private LiveData<Resource<InfoResponseModel>> refreshInfoLiveData = Transformations.switchMap(refreshInfo, data ->
            liveRepository.getInfo(LOGIN_BASE_URL, userName, Password));

    private MutableLiveData<ServerRequestData> refreshEpg = new MutableLiveData<>();
    /**
     * Reads this.streamId when the trigger fires rather than the id carried in the trigger.
     */
    private LiveData<Resource<EpgListingResponse>> refreshEpgLiveData = Transformations.switchMap(refreshEpg, data ->
            liveRepository.getEpgs(BASE_URL, userName, Password, "get_simple_data_table", this.streamId));

    private LiveData<Resource<InfoResponseModel>> loginRepoLiveData;
    private MutableLiveData<Resource<InfoResponseModel>> loginLiveData;
    private PreferencesHelper helper = MyApp.getPreferencesHelper();
    private String code;

    /**
     * Each new stream id triggers the EPG request again, for that channel.
     */
    public void setStreamId(Integer streamId) {
        // The field must be set before setValue, because the switchMap lambda reads this field,
        // not the value in the trigger.
        this.streamId = streamId;
        refreshEpg.setValue(new ServerRequestData(BASE_URL, userName, Password, "get_simple_data_table", streamId));
    }

    private Integer streamId;

    public void setCode(String code) {
        this.code = code;
    }

    private Observer<Resource<InfoResponseModel>> loginObserver;


    public LiveViewModel() {
        // Credentials load only when all three stored values exist; otherwise the fields stay null
        // and the requests are sent with them. BASE_URL has "player_api.php" appended with no
        // separator, so a stored base of "abc/" becomes "abc/player_api.php".
        if (helper.getUserName()!=null&&helper.getPassword()!=null&&helper.getBaseUrl()!=null) {

            userName = helper.getUserName();
            Password = helper.getPassword();
            BASE_URL = helper.getBaseUrl().concat("player_api.php");
        }
        liveRepository = LiveRepository.getInstance();
        // Seeding the triggers here means the first observer of each chain starts its request
        // without another call. setValue must run on the main thread, where the activity creates
        // this ViewModel.
        refreshLiveCategory.setValue(new ServerRequestData(LOGIN_BASE_URL, userName, Password, "get_live_categories"));
        refreshLiveChannels.setValue(new ServerRequestData(LOGIN_BASE_URL, userName, Password, "get_live_streams"));
        refreshInfo.setValue(new ServerRequestData(BASE_URL, userName, Password));
        // streamId is still null here, so the first EPG request carries no stream id until
        // setStreamId is called.
        refreshEpg.setValue(new ServerRequestData(BASE_URL, userName, Password, "get_simple_data_table",streamId));

        loginLiveData = new MutableLiveData<>();


    }

    public LiveData<Resource<List<LiveCategoriesModel>>> getLiveCategoryLiveData() {
        return liveCategoryLiveData;
    }

    public LiveData<Resource<List<LiveChannelsModel>>> getLiveChannelsLiveData() {
        return liveChannelsLiveData;
    }

    public LiveData<Resource<InfoResponseModel>> getInfoLiveData() {
        return refreshInfoLiveData;
    }

    public LiveData<Resource<EpgListingResponse>> getEpgLiveData() {
        return refreshEpgLiveData;
    }

    /**
     * Detaches the observer from the previous login's LiveData, so a late result from an earlier
     * attempt cannot overwrite loginLiveData.
     */
    public void login(String user,String pass) {
        if (loginRepoLiveData != null) {
            loginRepoLiveData.removeObserver(loginObserver);
            loginRepoLiveData = null;
        }
        // Kept in a field because removeObserver needs the same instance. observeForever is used
        // because a ViewModel has no lifecycle owner to observe with.
        loginObserver = resource -> loginLiveData.setValue(resource);
        loginRepoLiveData = liveRepository.logIn(LOGIN_BASE_URL, user, pass);
        loginRepoLiveData.observeForever(loginObserver);
    }

    public LiveData<Resource<InfoResponseModel>> getLoginLiveData() {
        return loginLiveData;
    }
}
