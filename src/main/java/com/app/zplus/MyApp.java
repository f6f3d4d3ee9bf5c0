/*
 * Builds the app-wide singletons once at process start and hands them out through static getters.
 * onCreate wires an OkHttp client into a Retrofit service that uses Moshi, opens the Room
 * database, and then passes both, along with the preferences helper, to the live and VOD
 * repositories. The static state depends on onCreate having set the instance, so every getter
 * relies on the Application having been created first.
 */
package com.app.zplus;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.room.Room;

import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.remote.ZplusRetrofitService;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.blankj.utilcode.util.Utils;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class MyApp extends Application {

    /**
     * Set in onCreate; getAppContext dereferences it, so any call made before onCreate fails.
     */
    private static MyApp mInstance;

    private static final String BASE_URL = "https://media.host.example/";
    private static ZplusRetrofitService retrofitService;
    private static PreferencesHelper preferencesHelper;
    private static ZplusDB db;

    public static final int DEVICE_TYPE_PHONE = 0;
    public static final int DEVICE_TYPE_TV = 1;
    public static final int DEVICE_TYPE_TABLET = 2;


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // request URLs carry credentials, so bodies are only logged in debug builds
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(
                BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // All three timeouts are 60 seconds, so a stalled request can wait up to a minute in each
        // phase before onFailure fires.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        retrofitService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(ZplusRetrofitService.class);


        // The database file name is "color"; changing it opens a new, empty database and leaves
        // stored rows behind.
        db = Room
                .databaseBuilder(this, ZplusDB.class, "color")
                .build();

        // The repositories must be created after retrofitService and db are assigned above,
        // because these getters only return the static fields.
        LiveRepository.init(getRetrofitService(), getPreferencesHelper(), getDb());
        VodRepository.init(getRetrofitService(), getPreferencesHelper(), getDb());


        // init SDKs
        Utils.init(this);

        // Writes a default PIN only when none is saved, so a PIN the user sets survives restarts.
        if (getPreferencesHelper().getPinCode() == null) {
            getPreferencesHelper().setPinCode("0000");
        }

        Fabric.with(this, new Crashlytics());

    }

    public static ZplusDB getDb() {
        return db;
    }

    /**
     * Lazy: the first call builds the helper from the application context, and later calls reuse
     * it.
     */
    public static PreferencesHelper getPreferencesHelper() {

        if (preferencesHelper == null)
            preferencesHelper = new PreferencesHelper(getAppContext());

        return preferencesHelper;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    public static ZplusRetrofitService getRetrofitService() {
        return retrofitService;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so classes in secondary dex files can be loaded
        // from onCreate onward.
        MultiDex.install(this);
    }

    /**
     * return the device type of the current device which the app have ran on it
     * <p>
     * There is many types where 3 is the main type : Tv, tablet, and phone
     * The app needs to serve for the 3 devices.
     *
     * @param context context of the app
     * @return the device type
     */
    public static int getDeviceType(Context context) {
        // A device without a touchscreen is always reported as DEVICE_TYPE_TV. Otherwise the value
        // comes from the device_type integer resource, which resource qualifiers can vary. For
        // example, a touch device whose resource holds 2 gets DEVICE_TYPE_TABLET.
        boolean isTouchSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);

        int typeFromRes = context.getResources().getInteger(R.integer.device_type);

        return isTouchSupported ? typeFromRes : DEVICE_TYPE_TV;
    }


}
