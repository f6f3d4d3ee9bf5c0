/*
 * Shows a loading screen while it loads four VOD lists in a fixed chain: movie categories, then
 * movies, then series categories, then series. Each step's success starts observing the next
 * LiveData from the shared VodViewModel, and an error shows two toasts and ends the chain. Once
 * series arrive, LoadComplete opens the movies or series screen chosen by the "Type" extra and the
 * device type, then finishes this activity. The repository singleton is cleared when the activity
 * is destroyed.
 */
package com.app.zplus.ui.vod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.ui.vod.movies.MoviesActivity;
import com.app.zplus.ui.vod.movies.MoviesActivityPhone;
import com.app.zplus.ui.vod.series.SeriesActivity;
import com.app.zplus.ui.vod.series.SeriesActivityPhone;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class VodActivity extends AppCompatActivity {

    /**
     * Assigned by the generated binding during ButterKnife.bind in onCreate.
     */
    @BindView(R.id.loadingText)
    TextView loadingText;

    /**
     * Both come from intent extras in onCreate and are read only by LoadComplete.
     */
    private String type = null;
    private String index = null;
    private VodViewModel viewModel;
    private VodRepository vodRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        // Must follow setContentView, because the binding looks the view up in the window's decor
        // view.
        ButterKnife.bind(this);
        vodRepository = VodRepository.getInstance();
        //noinspection deprecation
        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);
        // Only the first step of the chain is observed here; observing activates the switchMap, so
        // the movie-categories request starts at this point.
        viewModel.getVodMoviesCategoryLiveData().observe(this, this::onVodMoviesCategoriesResponse);
        // LiveData delivers to observers only once the lifecycle reaches STARTED, so these extras
        // are set before any callback can reach LoadComplete.
        type = getIntent().getStringExtra("Type");
        index = getIntent().getStringExtra("index");
        Fabric.with(this, new Crashlytics());
    }

    // Resource status: 0 = success, 1 = error, 2 = loading
    private void onVodSeriesCategoriesResponse(Resource<List<VodSeriesCategoriesModel>> listResource) {
        // A null resource is ignored, and the chain waits for the next emission.
        if (listResource == null) {

        } else {
            // Any status other than these three does nothing, so the chain stops there.
            switch (listResource.status) {
                case Resource.ERROR:
                    onSeriesCategoriesError(listResource.message);
                    break;
                case Resource.SUCCESS:
                    onSeriesCategoriesSuccess();
                    break;
                case Resource.LOADING:
                    onSeriesCategoriesLoading();
                    break;
            }
        }
    }

    /**
     * Showing the toasts does not observe the next step, so a failure here leaves the screen
     * loading until the user leaves it.
     */
    private void onSeriesCategoriesError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the finish() in LoadComplete too, so the repository is cleared once the next
        // screen has been started.
        vodRepository.clear();
    }

    private void onSeriesCategoriesSuccess() {
        // Third step done; series are the last list loaded before navigation.
        viewModel.getVodSeriesLiveData().observe(this, this::onSeriesResponse);
    }

    /**
     * Loading needs no action, because the layout already shows the loading text.
     */
    private void onSeriesCategoriesLoading() {

    }

    private void onSeriesResponse(Resource<List<VodSeriesModel>> listResource) {
        if (listResource == null) {

        } else {
            switch (listResource.status) {
                case Resource.ERROR:
                    onSeriesError(listResource.message);
                    break;
                case Resource.SUCCESS:
                    onSeriesSuccess();
                    break;
                case Resource.LOADING:
                    onSeriesLoading();
                    break;
            }

        }
    }

    private void onSeriesLoading() {

    }


    private void onSeriesError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
    }

    /**
     * Series are the final link, so their success triggers navigation.
     */
    private void onSeriesSuccess() {
        LoadComplete();
    }

    private void onVodMoviesCategoriesResponse(Resource<List<VodMoviesCategoriesModel>> listResource) {
        if (listResource == null) {

        } else {
            switch (listResource.status) {
                case Resource.ERROR:
                    onMoviesCategoriesError(listResource.message);
                    break;
                case Resource.SUCCESS:
                    onMoviesCategoriesSuccess();
                    break;
                case Resource.LOADING:
                    onMoviesCategoriesLoading();
                    break;
            }
        }
    }

    private void onMoviesCategoriesError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
    }

    private void onMoviesCategoriesSuccess() {
        // First step done; movies are requested next.
        viewModel.getVodMoviesLiveData().observe(this, this::onMoviesResponse);
    }

    private void onMoviesCategoriesLoading() {

    }

    private void onMoviesResponse(Resource<List<VodMoviesModel>> listResource) {
        if (listResource == null) {

        } else {
            switch (listResource.status) {
                case Resource.ERROR:
                    onMoviesError(listResource.message);
                    break;
                case Resource.SUCCESS:
                    onMoviesSuccess();
                    break;
                case Resource.LOADING:
                    onMoviesLoading();
                    break;
            }
        }
    }

    private void onMoviesLoading() {

    }

    private void onMoviesError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
    }

    private void onMoviesSuccess() {
        // Second step done; series categories are requested next.
        viewModel.getVodSeriesCategoryLiveData().observe(this, this::onVodSeriesCategoriesResponse);
    }

    /**
     * Expects the "Type" extra to be set. A value other than "Movies" or "Series", or a device
     * type other than the three handled, starts nothing but still finishes this activity.
     */
    private void LoadComplete() {
        if (type.equals("Movies")) {
            switch (MyApp.getDeviceType(this)) {
                case MyApp.DEVICE_TYPE_PHONE:
                    // Only whether an index was passed matters: an incoming "5" and an incoming
                    // "1" both forward "1", and no index forwards no extra.
                    if (index != null) {
                        startActivity(new Intent(this, MoviesActivityPhone.class).putExtra("index", "1"));
                    } else {
                        startActivity(new Intent(this, MoviesActivityPhone.class));
                    }
                    break;
                // TV and tablet fall through to the same full-size screen, and only phones get the
                // phone variant.
                case MyApp.DEVICE_TYPE_TV:
                case MyApp.DEVICE_TYPE_TABLET:
                    if (index != null) {
                        startActivity(new Intent(this, MoviesActivity.class).putExtra("index", "1"));
                    } else {
                        startActivity(new Intent(this, MoviesActivity.class));
                    }
                    break;
            }
        } else if (type.equals("Series")) {
            // Series screens get no index extra, even when one was passed in.
            switch (MyApp.getDeviceType(this)) {
                case MyApp.DEVICE_TYPE_PHONE:
                    startActivity(new Intent(this, SeriesActivityPhone.class));
                    break;
                case MyApp.DEVICE_TYPE_TV:
                case MyApp.DEVICE_TYPE_TABLET:
                    startActivity(new Intent(this, SeriesActivity.class));
                    break;
            }
        }
        // Removes the loading screen from the back stack, so pressing back on the launched screen
        // skips it.
        finish();
    }
}
