/*
 * Shows series in four modes (categories, one category's series, search and favorites) by toggling
 * which of four grids is visible and recording the mode in currentView. Series and categories come
 * from VodRepository, while favorite status comes from rows in the database's DAO. Each listing
 * checks those rows on a background thread, then posts its adapter setup to the main looper. A
 * category click opens its series, a series click starts the player, and a long click flips the
 * favorite flag, writes or deletes the row on AsyncTask's serial executor and redraws that item.
 * Back returns from a category's series to the categories and otherwise leaves.
 */
package com.app.zplus.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.ui.vod.VodViewModel;
import com.app.zplus.ui.vod.exoPlayerVod.ExoPlayerVodActivity;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Receives click callbacks from the category, series and search adapters, since this activity is
 * passed to each adapter it creates.
 */
public class SeriesActivityPhone extends AppCompatActivity implements AdapterSeriesSearch.SeriesCallback
        ,AdapterSeriesCategories.SeriesCatCallback, AdapterSeries.SeriesCallback {
    /**
     * Set by ButterKnife.bind in onCreate; every one is a required view, so a layout lacking any
     * of these ids fails at bind time.
     */
    @BindView(R.id.rv_VodCategories)
    RecyclerView rv_VodCategories;
    @BindView(R.id.rv_VodSeries)
    RecyclerView rv_VodSeries;
    @BindView(R.id.rv_Series_search)
    androidx.recyclerview.widget.RecyclerView rv_Series_search;
    @BindView(R.id.rv_VodFavSeries)
    androidx.recyclerview.widget.RecyclerView rv_VodFavSeries;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.fav)
    TextView Fav;
    @BindView(R.id.categories)
    TextView categoriesTv;
    @BindView(R.id.LinearHeaders)
    LinearLayout LinearHeaders;
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;


    /**
     * Mode keys held in currentView; onKeyDown and SeriesLongClick both switch on them, so a new
     * mode needs a case in each.
     */
    private static  final String SEARCH = "search" ;
    private static  final String CATEGORY= "category" ;
    private static  final String SERIES= "series" ;
    private static  final String FAVORITES = "favorites" ;

    /**
     * Starts as CATEGORY, matching the grid onCreate shows first.
     */
    private String currentView=CATEGORY;
    private VodRepository vodRepository;
    /**
     * Series of the category last opened by ShowSeries; replaced on each open and also scanned by
     * SeriesLongClick in favorites mode.
     */
    private ArrayList<VodSeriesModel> seriesById = new ArrayList<>();
    /**
     * Every series from the repository, reloaded by each Search() call; the search adapter is
     * built over this list.
     */
    private ArrayList<VodSeriesModel> allSeries = new ArrayList<>();
    /**
     * Favorites last loaded by Fav(); replaced whole on each load rather than appended to.
     */
    private ArrayList<VodSeriesModel> favSeries = new ArrayList<>();
    /**
     * Loaded once in onCreate; it feeds the category grid and also limits which favorites Fav()
     * shows.
     */
    private ArrayList<VodSeriesCategoriesModel> categories = new ArrayList<>();
    private AdapterSeriesCategories adapterSeriesCategories;
    private AdapterSeries adapterSeries;
    private AdapterSeries adapterFavSeries;
    private AdapterSeriesSearch adapterSeriesSearch;
    private VodViewModel viewModel;
    private ZplusDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks every field
        // up by id in it.
        setContentView(R.layout.activity_series_phone);
        ButterKnife.bind(this);
        vodRepository = VodRepository.getInstance();
        db = MyApp.getDb();
        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);
        allSeries = vodRepository.getVodSeries();
        categories = vodRepository.getVodSeriesCategories();
        // Each header gets a pair of 200 ms animator sets: on focus it rises to elevation 20 and
        // grows to 1.2 times its size, and on losing focus it returns to 0 and 1.0. Each animator
        // has only a target value, so it starts from the current value and a quick focus change
        // still ends in the right state.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(search, "elevation", 20f);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(search, "scaleX", 1.2f);
        ObjectAnimator animatorS3 = ObjectAnimator.ofFloat(search, "scaleY", 1.2f);

        animatorS1.setDuration(200);
        animatorS2.setDuration(200);
        animatorS3.setDuration(200);

        ObjectAnimator animatorS4 = ObjectAnimator.ofFloat(search, "elevation", 0f);
        ObjectAnimator animatorS5 = ObjectAnimator.ofFloat(search, "scaleX", 1.0f);
        ObjectAnimator animatorS6 = ObjectAnimator.ofFloat(search, "scaleY", 1.0f);

        animatorS4.setDuration(200);
        animatorS5.setDuration(200);
        animatorS6.setDuration(200);

        AnimatorSet focussedSearch = new AnimatorSet();
        focussedSearch.play(animatorS1).with(animatorS2).with(animatorS3);

        AnimatorSet defaultSearch = new AnimatorSet();
        defaultSearch.play(animatorS4).with(animatorS5).with(animatorS6);

        search.setOnFocusChangeListener((view, b) -> {
            if (b) {
                focussedSearch.start();
            } else {
                defaultSearch.start();
            }
        });

        ObjectAnimator animatorF1 = ObjectAnimator.ofFloat(Fav, "elevation", 20f);
        ObjectAnimator animatorF2 = ObjectAnimator.ofFloat(Fav, "scaleX", 1.2f);
        ObjectAnimator animatorF3 = ObjectAnimator.ofFloat(Fav, "scaleY", 1.2f);

        animatorF1.setDuration(200);
        animatorF2.setDuration(200);
        animatorF3.setDuration(200);


        ObjectAnimator animatorF4 = ObjectAnimator.ofFloat(Fav, "elevation", 0f);
        ObjectAnimator animatorF5 = ObjectAnimator.ofFloat(Fav, "scaleX", 1.0f);
        ObjectAnimator animatorF6 = ObjectAnimator.ofFloat(Fav, "scaleY", 1.0f);

        animatorF4.setDuration(200);
        animatorF5.setDuration(200);
        animatorF6.setDuration(200);

        AnimatorSet focussedFav = new AnimatorSet();
        focussedFav.play(animatorF1).with(animatorF2).with(animatorF3);

        AnimatorSet defaultFav = new AnimatorSet();
        defaultFav.play(animatorF4).with(animatorF5).with(animatorF6);

        Fav.setOnFocusChangeListener((view, b) -> {
            if (b) {
                focussedFav.start();
            } else {
                defaultFav.start();
            }
        });
        ObjectAnimator animatorCategories1 = ObjectAnimator.ofFloat(categoriesTv, "elevation", 20f);
        ObjectAnimator animatorCategories2 = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1.2f);
        ObjectAnimator animatorCategories3 = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1.2f);

        animatorCategories1.setDuration(200);
        animatorCategories2.setDuration(200);
        animatorCategories3.setDuration(200);


        ObjectAnimator animatorCategories4 = ObjectAnimator.ofFloat(categoriesTv, "elevation", 0f);
        ObjectAnimator animatorCategories5 = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1.0f);
        ObjectAnimator animatorCategories6 = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1.0f);

        animatorCategories4.setDuration(200);
        animatorCategories5.setDuration(200);
        animatorCategories6.setDuration(200);

        AnimatorSet focussedCategories = new AnimatorSet();
        focussedCategories.play(animatorCategories1).with(animatorCategories2).with(animatorCategories3);

        AnimatorSet defaultCategories = new AnimatorSet();
        defaultCategories.play(animatorCategories4).with(animatorCategories5).with(animatorCategories6);

        categoriesTv.setOnFocusChangeListener((view, b) -> {
            if (b) {
                focussedCategories.start();
            } else {
                defaultCategories.start();
            }
        });
        // ShowCategories sets the mode and visibility; performClick then runs the click listener
        // bound to categoriesTv, which is menu(), so the category adapter is built and the grid
        // shown.
        ShowCategories();
        categoriesTv.performClick();
        categoriesTv.requestFocus();

        // Filtering runs only for non-empty text, so clearing the field leaves the last filtered
        // result showing. A single edit triggers the filter twice, from onTextChanged and
        // afterTextChanged. Text typed before Search() has posted the list is filtered there.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && adapterSeriesSearch != null) {
                    adapterSeriesSearch.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && adapterSeriesSearch != null) {
                    adapterSeriesSearch.getFilter().filter(s.toString());
                }
            }
        });
        Fabric.with(this, new Crashlytics());
    }

    @OnClick(R.id.search)
    void Search() {
        // The view switches at once, but the grid gets its new adapter only after the background
        // pass below, so until then it shows whatever adapter it had.
        ShowSearch();
        allSeries = vodRepository.getVodSeries();
        // Each series' favorite flag is set by looking up its id among the stored favorite rows,
        // off the main thread so the per-series lookups do not block the UI.
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                for(VodSeriesModel z : allSeries){
                    if(db.getDao().getVodSeriesById(String.valueOf(z.getId()))!=null){
                        z.setFavorites(true);
                    }
                    else
                        z.setFavorites(false);
                }
                // Adapter and grid work must run on the main thread, so it is posted to a Handler
                // on the main looper; each call builds a new adapter, which replaces the one the
                // text watcher filters.
                new Handler(MyApp.getAppContext().getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                adapterSeriesSearch = new AdapterSeriesSearch(allSeries,SeriesActivityPhone.this, SeriesActivityPhone.this);
                                rv_Series_search.requestFocus();
                                rv_Series_search.setHasFixedSize(true);
                                rv_Series_search.setLayoutManager(new GridLayoutManager(SeriesActivityPhone.this, 3));
                                rv_Series_search.setAdapter(adapterSeriesSearch);
                                // text typed before the list arrived filters it
                                adapterSeriesSearch.getFilter().filter(edSearch.getText().toString());

                            }
                        });
            }
        };
        t.start();


    }


    /**
     * True when categoryId equals the id of a loaded category; linear scan. categoryId must be
     * non-null, since equals is called on it.
     */
    private boolean ifCategoryFound(String categoryId) {
        for (VodSeriesCategoriesModel category : categories) {
            if (categoryId.equals(category.getId())) {
                return true;
            }
        }
        return false;
    }
    @OnClick(R.id.fav)
    void Fav() {
        // Reads every favorite row on a background thread and keeps only those whose category id
        // is one of the loaded categories, so favorites from other categories are not listed.
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                // A new list, so that opening favorites again does not add the same rows twice;
                // it is handed over on the main thread, as the grid may still draw the old one.
                ArrayList<VodSeriesModel> found = new ArrayList<>();

                for (VodSeriesModel z : db.getDao().getAllVodSeries()) {
                    if (ifCategoryFound(z.getCategoryId())) {
                        found.add(z);
                    }
                }
                new Handler(MyApp.getAppContext().getMainLooper())
                        .post(() -> {
                            favSeries = found;
                            // With no favorites the mode stays as it was and only a toast is
                            // shown; otherwise a new adapter is set and the favorites grid shown.
                            if(favSeries.size()>0) {
                                adapterFavSeries = new AdapterSeries(favSeries,SeriesActivityPhone.this, SeriesActivityPhone.this);
                                rv_VodFavSeries.setHasFixedSize(true);

                                rv_VodFavSeries.setLayoutManager(new GridLayoutManager(SeriesActivityPhone.this, 3));
                                rv_VodFavSeries.setAdapter(adapterFavSeries);
                                ShowFavorites();
                            }else{
                                MDToast.makeText(SeriesActivityPhone.this,"No Favorite Series", MDToast.LENGTH_LONG,MDToast.TYPE_INFO).show();
                            }
                        });
            }
        };
        t.start();

    }

    /**
     * The grid's focus request comes after the header's, so the grid ends up focused when it can
     * take focus.
     */
    private void ShowFavorites(){
        currentView = FAVORITES;
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);
        Fav.requestFocus();
        rv_VodFavSeries.requestFocus();
        rv_VodFavSeries.setVisibility(View.VISIBLE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodCategories.setVisibility(View.GONE);
    }
    /**
     * Builds a new category adapter on every click from the list loaded in onCreate, then shows
     * that grid.
     */
    @OnClick(R.id.categories)
    void menu() {
        adapterSeriesCategories = new AdapterSeriesCategories(categories,SeriesActivityPhone.this,SeriesActivityPhone.this);
        rv_VodCategories.setLayoutManager(new GridLayoutManager(SeriesActivityPhone.this, 3));
        rv_VodCategories.setHasFixedSize(true);
        rv_VodCategories.setAdapter(adapterSeriesCategories);
        ShowCategories();
    }


    /**
     * Search is the only mode that shows the text field and its row.
     */
    private void ShowSearch(){
        currentView = SEARCH;
        edSearch.setVisibility(View.VISIBLE);
        searchLinear.setVisibility(View.VISIBLE);
        rv_Series_search.setVisibility(View.VISIBLE);
        rv_Series_search.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodFavSeries.setVisibility(View.GONE);
    }


    /**
     * Hides every other grid and the search field; as in the other modes, the grid asks for focus
     * after the header so it keeps it.
     */
    private void ShowCategories(){
        currentView = CATEGORY;
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.VISIBLE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodCategories.requestFocus();
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_VodFavSeries.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);
    }

    /**
     * The series grid is shown at once for the clicked category and filled after the background
     * favorite check; until the post runs it keeps its previous adapter.
     */
    private void ShowSeries(VodSeriesCategoriesModel category){
        currentView = SERIES;
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodSeries.setVisibility(View.VISIBLE);
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);
        // seriesById is replaced before the thread starts, so both the thread and the later post
        // work on this category's list.
        seriesById = vodRepository.getVodSeriesById(category.getId());
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                for(VodSeriesModel z : seriesById){
                    if(db.getDao().getVodSeriesById(String.valueOf(z.getId()))!=null){
                        z.setFavorites(true);
                    }
                    else
                        z.setFavorites(false);
                }
                new Handler(MyApp.getAppContext().getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                adapterSeries = new AdapterSeries(seriesById,SeriesActivityPhone.this, SeriesActivityPhone.this);
                                rv_VodSeries.setLayoutManager(new GridLayoutManager(SeriesActivityPhone.this, 3));
                                rv_VodSeries.setAdapter(adapterSeries);
                                rv_VodFavSeries.setVisibility(View.GONE);
                            }
                        });
            }
        };
        t.start();

    }

    /**
     * Back is always consumed: from a category's series it returns to the category grid, and from
     * categories, search or favorites it runs the normal back action. Other keys are logged and
     * passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (currentView != null) {
                    switch (currentView) {
                        case CATEGORY:
                            onBackPressed();
                            break;
                        case SEARCH:
                            onBackPressed();
                            break;
                        case SERIES:
                            ShowCategories();
                            break;
                        case FAVORITES:
                            onBackPressed();
                            break;
                    }
                }
                return true;
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts the player with the series and the type "series" as extras; passing the model through
     * putExtra needs VodSeriesModel to be Parcelable or Serializable.
     */
    @Override
    public void SeriesCliced(VodSeriesModel series) {
        Intent intent = new Intent(SeriesActivityPhone.this, ExoPlayerVodActivity.class);
        intent.putExtra("series",series);
        intent.putExtra("type","series");
        startActivity(intent);
    }

    /**
     * Flips the favorite flag of the long-clicked series: a favorite has its row deleted, any
     * other has a row inserted, and the database write is queued on the serial executor, not
     * awaited. The position is redrawn only in the adapter of the current mode, so it must belong
     * to that adapter. In category mode no series grid is visible, so nothing is redrawn.
     */
    @Override
    public void SeriesLongClick(VodSeriesModel series, int position) {
        if(series.getFavorites()){
            deleteSeries(series, db);
            series.setFavorites(false);
            switch (currentView) {
                case CATEGORY:
                    break;
                case SEARCH:
                    adapterSeriesSearch.notifyItemChanged(position);
                    for(VodSeriesModel item:favSeries){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    break;
                case SERIES:
                    adapterSeries.notifyItemChanged(position);
                    for(VodSeriesModel item:favSeries){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    break;
                case FAVORITES:
                    // In favorites mode an unfavorited series stays in the grid with its flag
                    // cleared; it leaves the list only when favorites are loaded again.
                    adapterFavSeries.notifyItemChanged(position);
                    for(VodSeriesModel item:seriesById){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(false);
                        }
                    }
                    break;
            }

        }
        else {
            series.setFavorites(true);
            insertSeries(series, db);
            switch (currentView) {
                case CATEGORY:
                    break;
                case SEARCH:
                    adapterSeriesSearch.notifyItemChanged(position);
                    for(VodSeriesModel item:favSeries){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    break;
                case SERIES:
                    adapterSeries.notifyItemChanged(position);
                    for(VodSeriesModel item:favSeries){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    break;
                case FAVORITES:
                    adapterFavSeries.notifyItemChanged(position);
                    for(VodSeriesModel item:seriesById){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    for(VodSeriesModel item:allSeries){
                        if(item.equals(series)){
                            series.setFavorites(true);
                        }
                    }
                    break;
            }
        }

    }
    /**
     * Deletes the favorite row on the serial executor, after any earlier write, without waiting for
     * it; the caller has already updated the model.
     */
    private void deleteSeries(final VodSeriesModel model, ZplusDB db) {
        Thread t = new Thread() {

            @Override
            public void run() {
                super.run();
                db.getDao().deleteVodSeries(model);
            }
        };
        // The Thread object serves only as a Runnable: the executor calls its run method on its
        // own worker thread, and the Thread itself is never started.
        AsyncTask.SERIAL_EXECUTOR.execute(t);
    }

    /**
     * Inserts the favorite row on the serial executor, after any earlier write, without waiting for
     * it; the caller has already updated the model.
     */
    private void insertSeries(final VodSeriesModel model, ZplusDB db) {


        Thread t = new Thread() {

            @Override
            public void run() {
                super.run();
                db.getDao().insertVodSeries(model);
            }
        };
        // As in deleteSeries, the Thread is used only for its run method.
        AsyncTask.SERIAL_EXECUTOR.execute(t);
    }

    /**
     * Called by the category adapter; opens that category's series grid.
     */
    @Override
    public void CategoryClicked(VodSeriesCategoriesModel category) {
        ShowSeries(category);
    }
}
