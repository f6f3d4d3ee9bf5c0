/*
 * Lets the user browse video series by category, by saved favourites, or by a query typed on an
 * on-screen keyboard, and opens the player for the chosen series. Series and categories come from
 * VodRepository, while favourites live in the database behind its DAO. Worker threads query that
 * DAO, flag each model as favourite or not, then post adapter setup back to the main looper.
 * currentView records which of four grids is showing and decides both what the back key does and
 * which adapter a long-click refreshes. searchText collects keyboard presses and feeds the search
 * adapter's filter.
 */
package com.app.zplus.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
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
 * Serves as the callback target for all three adapters and as the click listener for every
 * on-screen key, so all user input for this screen lands in this one object.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeriesSearch.SeriesCallback, AdapterSeriesCategories.SeriesCatCallback, AdapterSeries.SeriesCallback, View.OnClickListener {

    @BindView(R.id.rv_VodCategories)
    RecyclerView rv_VodCategories;
    @BindView(R.id.rv_Series_search)
    RecyclerView rv_Series_search;
    @BindView(R.id.rv_VodSeries)
    RecyclerView rv_VodSeries;
    @BindView(R.id.rv_VodFavSeries)
    RecyclerView rv_VodFavSeries;
    private AdapterSeriesCategories adapterSeriesCategories;
    private AdapterSeries adapterSeries;
    private AdapterSeries adapterFavSeries;
    private AdapterSeriesSearch adapterSeriesSearch;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.categories)
    TextView categoriesTv;
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    @BindView(R.id.ed_search_series)
    TextView ed_Search;
    @BindView(R.id.btn0)
    TextView digit0;
    @BindView(R.id.btn1)
    TextView digit1;
    @BindView(R.id.btn2)
    TextView digit2;
    @BindView(R.id.btn3)
    TextView digit3;
    @BindView(R.id.btn4)
    TextView digit4;
    @BindView(R.id.btn5)
    TextView digit5;
    @BindView(R.id.btn6)
    TextView digit6;
    @BindView(R.id.btn7)
    TextView digit7;
    @BindView(R.id.btn8)
    TextView digit8;
    @BindView(R.id.btn9)
    TextView digit9;
    @BindView(R.id.btnA)
    TextView letterA;
    @BindView(R.id.btnB)
    TextView letterB;
    @BindView(R.id.btnC)
    TextView letterC;
    @BindView(R.id.btnD)
    TextView letterD;
    @BindView(R.id.btnE)
    TextView letterE;
    @BindView(R.id.btnF)
    TextView letterF;
    @BindView(R.id.btnG)
    TextView letterG;
    @BindView(R.id.btnH)
    TextView letterH;
    @BindView(R.id.btnI)
    TextView letterI;
    @BindView(R.id.btnJ)
    TextView letterJ;
    @BindView(R.id.btnK)
    TextView letterK;
    @BindView(R.id.btnL)
    TextView letterL;
    @BindView(R.id.btnM)
    TextView letterM;
    @BindView(R.id.btnN)
    TextView letterN;
    @BindView(R.id.btnO)
    TextView letterO;
    @BindView(R.id.btnP)
    TextView letterP;
    @BindView(R.id.btnQ)
    TextView letterQ;
    @BindView(R.id.btnR)
    TextView letterR;
    @BindView(R.id.btnS)
    TextView letterS;
    @BindView(R.id.btnT)
    TextView letterT;
    @BindView(R.id.btnU)
    TextView letterU;
    @BindView(R.id.btnV)
    TextView letterV;
    @BindView(R.id.btnW)
    TextView letterW;
    @BindView(R.id.btnX)
    TextView letterX;
    @BindView(R.id.btnY)
    TextView letterY;
    @BindView(R.id.btnZ)
    TextView letterZ;
    @BindView(R.id.btnSpace)
    ImageView space;
    @BindView(R.id.btnDelete)
    ImageView delete;
    @BindView(R.id.keyBoardGridLayout)
    GridLayout gridLayout;
    @BindView(R.id.LinearHeaders)
    LinearLayout LinearHeaders;
    @BindView(R.id.fav)
    TextView Fav;
    private VodViewModel viewModel;
    /**
     * Query built from keyboard presses. It is kept when the search grid is left, so opening
     * search again filters by the old query at once.
     */
    private String searchText = "";
    private VodRepository vodRepository;
    private static final String SERIES = "series";
    private static final String SEARCH = "search";
    private static final String CATEGORY = "category";
    private static final String FAVORITES = "favorites";
    /**
     * Holds one of the four constants above. ShowCategories, ShowSeries, ShowSearch and
     * ShowFavorites set it, and onKeyDown and SeriesLongClick switch on it. It starts as CATEGORY,
     * matching the first grid shown.
     */
    private String currentView = CATEGORY;
    /**
     * Series of the category opened last, replaced on each ShowSeries call.
     */
    private ArrayList<VodSeriesModel> seriesById = new ArrayList<>();
    /**
     * Full series list, reloaded from the repository on every Search call.
     */
    private ArrayList<VodSeriesModel> allSeries = new ArrayList<>();
    /**
     * Favourites read from the database, limited to the known categories. Fav() replaces it with a
     * new list.
     */
    private ArrayList<VodSeriesModel> favSeries = new ArrayList<>();
    /**
     * Besides feeding the category grid, Fav uses this list to drop favourites whose category is
     * no longer listed.
     */
    private ArrayList<VodSeriesCategoriesModel> categories = new ArrayList<>();
    private ZplusDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        ButterKnife.bind(this);

        // Repository and database are fetched before any Show method or click handler can run,
        // since all of them read these fields.
        vodRepository = VodRepository.getInstance();
        db = MyApp.getDb();

        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);
        // Both lists are read synchronously here, so the repository must already hold them when
        // this screen opens.
        allSeries = vodRepository.getVodSeries();
        categories = vodRepository.getVodSeriesCategories();

        // Each of the three header tabs gets the same pair of animator sets: on gaining focus it
        // rises to elevation 20 and scale 1.2 over 200 ms, all three properties together, and on
        // losing focus it returns to elevation 0 and scale 1.
        ObjectAnimator firstUpAnimator = ObjectAnimator.ofFloat(search, "elevation", 20f);
        ObjectAnimator secondUpAnimator = ObjectAnimator.ofFloat(search, "scaleX", 1.2f);
        ObjectAnimator thirdUpAnimator = ObjectAnimator.ofFloat(search, "scaleY", 1.2f);

        firstUpAnimator.setDuration(200);
        secondUpAnimator.setDuration(200);
        thirdUpAnimator.setDuration(200);

        ObjectAnimator firstDownAnimator = ObjectAnimator.ofFloat(search, "elevation", 0f);
        ObjectAnimator secondDownAnimator = ObjectAnimator.ofFloat(search, "scaleX", 1f);
        ObjectAnimator thirdDownAnimator = ObjectAnimator.ofFloat(search, "scaleY", 1f);

        firstDownAnimator.setDuration(200);
        secondDownAnimator.setDuration(200);
        thirdDownAnimator.setDuration(200);

        final AnimatorSet animatorUpSet = new AnimatorSet();
        animatorUpSet.play(firstUpAnimator).with(secondUpAnimator).with(thirdUpAnimator);

        final AnimatorSet animatorDownSet = new AnimatorSet();
        animatorDownSet.play(firstDownAnimator).with(secondDownAnimator).with(thirdDownAnimator);

        // Each animator was given only an end value, so it starts from the property's current
        // value; a quick focus change therefore reverses from wherever the tab is, instead of
        // jumping.
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorUpSet.start();
            } else {
                animatorDownSet.start();
            }
        });

        ObjectAnimator favUpAnimator = ObjectAnimator.ofFloat(Fav, "elevation", 20f);
        ObjectAnimator favXUpAnimator = ObjectAnimator.ofFloat(Fav, "scaleX", 1.2f);
        ObjectAnimator favYUpAnimator = ObjectAnimator.ofFloat(Fav, "scaleY", 1.2f);

        favUpAnimator.setDuration(200);
        favXUpAnimator.setDuration(200);
        favYUpAnimator.setDuration(200);

        ObjectAnimator favDownAnimator = ObjectAnimator.ofFloat(Fav, "elevation", 0f);
        ObjectAnimator favXDownAnimator = ObjectAnimator.ofFloat(Fav, "scaleX", 1f);
        ObjectAnimator favYDownAnimator = ObjectAnimator.ofFloat(Fav, "scaleY", 1f);

        favDownAnimator.setDuration(200);
        favXDownAnimator.setDuration(200);
        favYDownAnimator.setDuration(200);

        final AnimatorSet animatorFavUpSet = new AnimatorSet();
        animatorFavUpSet.play(favUpAnimator).with(favXUpAnimator).with(favYUpAnimator);

        final AnimatorSet animatorFavDownSet = new AnimatorSet();
        animatorFavDownSet.play(favDownAnimator).with(favXDownAnimator).with(favYDownAnimator);

        Fav.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorFavUpSet.start();
            } else {
                animatorFavDownSet.start();
            }
        });

        ObjectAnimator catUpAnimator = ObjectAnimator.ofFloat(categoriesTv, "elevation", 20f);
        ObjectAnimator catXUpAnimator = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1.2f);
        ObjectAnimator catYUpAnimator = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1.2f);

        catUpAnimator.setDuration(200);
        catXUpAnimator.setDuration(200);
        catYUpAnimator.setDuration(200);

        ObjectAnimator catDownAnimator = ObjectAnimator.ofFloat(categoriesTv, "elevation", 0f);
        ObjectAnimator catXDownAnimator = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1f);
        ObjectAnimator catYDownAnimator = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1f);

        catDownAnimator.setDuration(200);
        catXDownAnimator.setDuration(200);
        catYDownAnimator.setDuration(200);

        final AnimatorSet animatorCatUpSet = new AnimatorSet();
        animatorCatUpSet.play(catUpAnimator).with(catXUpAnimator).with(catYUpAnimator);

        final AnimatorSet animatorCatDownSet = new AnimatorSet();
        animatorCatDownSet.play(catDownAnimator).with(catXDownAnimator).with(catYDownAnimator);

        categoriesTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorCatUpSet.start();
            } else {
                animatorCatDownSet.start();
            }
        });

        // ShowCategories sets the visibility first. performClick then fires the ButterKnife
        // handler menu(), the only method that attaches the category adapter, and requestFocus
        // leaves focus on the categories tab.
        ShowCategories();

        categoriesTv.performClick();
        categoriesTv.requestFocus();

        // Every key of the on-screen keyboard routes to onClick below. A key missing from this
        // list would still be drawn but would add nothing to searchText.
        space.setOnClickListener(this);
        delete.setOnClickListener(this);
        letterA.setOnClickListener(this);
        letterB.setOnClickListener(this);
        letterC.setOnClickListener(this);
        letterD.setOnClickListener(this);
        letterE.setOnClickListener(this);
        letterF.setOnClickListener(this);
        letterJ.setOnClickListener(this);
        letterH.setOnClickListener(this);
        letterI.setOnClickListener(this);
        letterG.setOnClickListener(this);
        letterK.setOnClickListener(this);
        letterL.setOnClickListener(this);
        letterM.setOnClickListener(this);
        letterN.setOnClickListener(this);
        letterO.setOnClickListener(this);
        letterP.setOnClickListener(this);
        letterQ.setOnClickListener(this);
        letterR.setOnClickListener(this);
        letterS.setOnClickListener(this);
        letterT.setOnClickListener(this);
        letterU.setOnClickListener(this);
        letterV.setOnClickListener(this);
        letterW.setOnClickListener(this);
        letterX.setOnClickListener(this);
        letterY.setOnClickListener(this);
        letterZ.setOnClickListener(this);
        digit1.setOnClickListener(this);
        digit2.setOnClickListener(this);
        digit3.setOnClickListener(this);
        digit4.setOnClickListener(this);
        digit5.setOnClickListener(this);
        digit6.setOnClickListener(this);
        digit7.setOnClickListener(this);
        digit8.setOnClickListener(this);
        digit9.setOnClickListener(this);
        digit0.setOnClickListener(this);

        Fabric.with(this, new Crashlytics());
    }

    /**
     * ShowSearch runs first so the search views appear at once. allSeries is then reloaded, and a
     * worker thread asks the DAO about each series id so the lookups do not block the main thread.
     * It makes one query per series, so 500 series mean 500 lookups before the grid is filled.
     */
    @OnClick(R.id.search)
    void Search() {
        ShowSearch();
        allSeries = vodRepository.getVodSeries();

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (VodSeriesModel model : allSeries) {
                    // A non-null row for the id means the series is saved as a favourite. The flag
                    // is written onto the same model objects the adapter will display.
                    if (db.getDao().getVodSeriesById(String.valueOf(model.getId())) != null) {
                        model.setFavorites(true);
                    } else {
                        model.setFavorites(false);
                    }
                }
                // Adapter and RecyclerView changes have to happen on the main thread, so the
                // result is posted to the application's main looper.
                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Each Search call builds a fresh three-column adapter. This replaces the
                        // one that onClick filters.
                        adapterSeriesSearch = new AdapterSeriesSearch(allSeries, SeriesActivity.this, SeriesActivity.this);
                        rv_Series_search.requestFocus();
                        rv_Series_search.setHasFixedSize(true);
                        rv_Series_search.setLayoutManager(new GridLayoutManager(SeriesActivity.this, 3));
                        rv_Series_search.setAdapter(adapterSeriesSearch);
                        // keys typed before the list arrived, or at an earlier opening, filter it
                        adapterSeriesSearch.getFilter().filter(searchText);
                    }
                };
                mainHandler.post(myRunnable);
            }
        };

        thread.start();
    }

    /**
     * Linear scan of categories that compares ids with equals, so a match must be exact and
     * case-sensitive. An empty categories list rejects every id. categoryId is dereferenced, so it
     * must not be null.
     */
    private boolean ifCategoryFound(String categoryId) {
        for (VodSeriesCategoriesModel category : categories) {
            if (categoryId.equals(category.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads every stored favourite on a worker thread and keeps only those whose category is still
     * in categories. For example, favourites in categories 3, 7 and 9, with only 3 and 9 listed,
     * yield those two. If none remain, a toast appears and the current grid is left as it is.
     * Otherwise a five-column grid is rebuilt and shown.
     */
    @OnClick(R.id.fav)
    void Fav() {

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Built apart and handed over on the main thread, as the favourites grid may
                // still be drawing the old list.
                ArrayList<VodSeriesModel> found = new ArrayList<>();
                // The filter walks categories once per stored row, so the cost grows with the
                // number of favourites times the number of categories.
                for (VodSeriesModel series : db.getDao().getAllVodSeries()) {
                    if (ifCategoryFound(series.getCategoryId())) {
                        found.add(series);
                    }
                }
                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = () -> {
                    favSeries = found;
                    if (favSeries.size() > 0) {
                        adapterFavSeries = new AdapterSeries(favSeries, SeriesActivity.this, SeriesActivity.this);
                        rv_VodFavSeries.setHasFixedSize(true);
                        rv_VodFavSeries.setLayoutManager(new GridLayoutManager(SeriesActivity.this, 5));
                        rv_VodFavSeries.setAdapter(adapterFavSeries);
                        ShowFavorites();
                    } else {
                        MDToast.makeText(SeriesActivity.this, "No Favorite Series", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
                    }
                };
                mainHandler.post(myRunnable);
            }
        };

        thread.start();
    }

    /**
     * Runs only after the favourites adapter has been set. Focus goes to the tab and then to the
     * grid, so the grid ends up holding it, and the search, series and category views are hidden.
     */
    private void ShowFavorites() {
        currentView = FAVORITES;
        ed_Search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);
        Fav.requestFocus();
        rv_VodFavSeries.requestFocus();
        rv_VodFavSeries.setVisibility(View.VISIBLE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodCategories.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the three-column category adapter from the cached categories list each time the tab
     * is pressed, then shows the grid. onCreate reaches this method through performClick, which
     * gives the category grid its first adapter.
     */
    @OnClick(R.id.categories)
    void menu() {
        adapterSeriesCategories = new AdapterSeriesCategories(categories, this, this);
        rv_VodCategories.setLayoutManager(new GridLayoutManager(this, 3));
        rv_VodCategories.setHasFixedSize(true);
        rv_VodCategories.setAdapter(adapterSeriesCategories);
        ShowCategories();
    }

    /**
     * Shows the typed-query box, the keyboard and the search grid, and hides the other grids. The
     * grid's adapter arrives later, from the runnable that Search posts.
     */
    private void ShowSearch() {
        currentView = SEARCH;
        ed_Search.setVisibility(View.VISIBLE);
        searchLinear.setVisibility(View.VISIBLE);
        rv_Series_search.setVisibility(View.VISIBLE);
        rv_Series_search.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodFavSeries.setVisibility(View.GONE);

    }

    /**
     * Focus goes to the categories tab and then to the category grid, which keeps it. The back key
     * also lands here when a series grid is showing.
     */
    private void ShowCategories() {
        currentView = CATEGORY;
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.VISIBLE);
        rv_VodSeries.setVisibility(View.GONE);
        rv_VodCategories.requestFocus();
        ed_Search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_VodFavSeries.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);
    }

    /**
     * Shows one category's series. The list comes synchronously from the repository by category
     * id. A worker thread then flags favourites, and the main thread attaches a five-column
     * adapter. Until that post runs, the grid still holds the previous category's adapter, if
     * there was one.
     */
    private void ShowSeries(VodSeriesCategoriesModel category) {
        currentView = SERIES;
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodSeries.setVisibility(View.VISIBLE);
        ed_Search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Series_search.setVisibility(View.GONE);

        seriesById = vodRepository.getVodSeriesById(category.getId());

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (VodSeriesModel model : seriesById) {
                    if (db.getDao().getVodSeriesById(String.valueOf(model.getId())) != null) {
                        model.setFavorites(true);
                    } else {
                        model.setFavorites(false);
                    }
                }
                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        adapterSeries = new AdapterSeries(seriesById, SeriesActivity.this, SeriesActivity.this);
                        rv_VodSeries.setLayoutManager(new GridLayoutManager(SeriesActivity.this, 5));
                        rv_VodSeries.setAdapter(adapterSeries);
                        rv_VodFavSeries.setVisibility(View.GONE);
                    }
                };
                mainHandler.post(myRunnable);
            }
        };

        thread.start();
    }

    /**
     * Back from a series grid returns to the category grid and stays on this screen. Back from
     * categories, search or favourites calls onBackPressed, which by default closes the activity.
     * Returning true marks the back key as handled. Every other key is logged and passed on to the
     * default handling.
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
                        case FAVORITES:
                            onBackPressed();
                            break;
                        case SERIES:
                            ShowCategories();
                            break;
                    }
                }
                break;
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Starts ExoPlayerVodActivity with the chosen model under the extra "series" and the string
     * "series" under "type". The model must be Serializable or Parcelable for putExtra to accept
     * it.
     */
    @Override
    public void SeriesCliced(VodSeriesModel series) {
        Intent intent = new Intent(SeriesActivity.this, ExoPlayerVodActivity.class);
        intent.putExtra("series", series);
        intent.putExtra("type", "series");
        startActivity(intent);
    }

    // Toggles the favourite state and refreshes the item in the list currently shown
    @Override
    public void SeriesLongClick(VodSeriesModel series, int position) {
        // The model's own favourite flag decides the direction. Removing queues the DAO delete
        // before clearing the flag, and adding sets the flag before queuing the insert. In both
        // cases the database write finishes after this method returns.
        if (series.getFavorites()) {
            deleteSeries(series, db);
            series.setFavorites(false);
            // Only the adapter of the grid named by currentView redraws the item at position, so
            // position must index that adapter's list. In CATEGORY nothing is refreshed, since no
            // series grid is showing.
            switch (currentView) {
                case CATEGORY:

                    break;
                case SERIES:
                    adapterSeries.notifyItemChanged(position);
                    // These loops look for an equal model in the other lists and set the flag on
                    // the passed series when one is found. The flag was already set above, so
                    // lists that hold this same object already show the new state.
                    for (VodSeriesModel temp : favSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    break;
                case SEARCH:
                    adapterSeriesSearch.notifyItemChanged(position);
                    for (VodSeriesModel temp : favSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    break;
                // In the favourites grid the item stays listed after removal. Only its flag and
                // its drawing change, until Fav rebuilds the list.
                case FAVORITES:
                    adapterFavSeries.notifyItemChanged(position);
                    for (VodSeriesModel temp : seriesById) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(false);
                        }
                    }
                    break;
            }
        } else {
            series.setFavorites(true);
            insertSeries(series, db);
            switch (currentView) {
                case CATEGORY:

                    break;
                case SERIES:
                    adapterSeries.notifyItemChanged(position);
                    for (VodSeriesModel temp : favSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    break;
                case SEARCH:
                    adapterSeriesSearch.notifyItemChanged(position);
                    for (VodSeriesModel temp : favSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    break;
                case FAVORITES:
                    adapterFavSeries.notifyItemChanged(position);
                    for (VodSeriesModel temp : seriesById) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    for (VodSeriesModel temp : allSeries) {
                        if (temp.equals(series)) {
                            series.setFavorites(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs the DAO delete on the serial executor so the main thread does not wait on the database,
     * and quick toggles are stored in order. The caller does not wait for the delete to finish.
     */
    private void deleteSeries(VodSeriesModel series, ZplusDB db) {

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().deleteVodSeries(series);
            }
        };

        // The Thread serves only as a Runnable. The executor calls its run() on the executor's own
        // worker, and start() is never called.
        AsyncTask.SERIAL_EXECUTOR.execute(thread);
    }

    /**
     * Runs the DAO insert on the serial executor, just as deleteSeries does. The caller returns
     * before the row is stored.
     */
    private void insertSeries(VodSeriesModel series, ZplusDB db) {

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().insertVodSeries(series);
            }
        };

        // Insert and delete share one serial executor. So adding a series and then quickly
        // removing it reach the DAO in that order.
        AsyncTask.SERIAL_EXECUTOR.execute(thread);
    }

    /**
     * Callback from the category adapter that opens the chosen category's series grid.
     */
    @Override
    public void CategoryClicked(VodSeriesCategoriesModel category) {
        ShowSeries(category);
    }


    /**
     * Drops the last character: "LOS" becomes "LO", and both "" and null come back unchanged, so
     * pressing delete on an empty query leaves it empty.
     */
    public String deleteChar(String str) {
        if (str != null && str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        // Letter and digit keys append the text currently shown on the key, so the query follows
        // the labels in the layout. For example, "LO" plus the S key gives "LOS". Space appends
        // one blank and delete drops one character. Any other view id leaves searchText unchanged
        // but still refreshes the box and the filter.
        switch (v.getId()) {
            case R.id.btnA:
                searchText = searchText + letterA.getText();
                break;
            case R.id.btnB:
                searchText = searchText + letterB.getText();
                break;
            case R.id.btnC:
                searchText = searchText + letterC.getText();
                break;
            case R.id.btnD:
                searchText = searchText + letterD.getText();
                break;
            case R.id.btnE:
                searchText = searchText + letterE.getText();
                break;
            case R.id.btnF:
                searchText = searchText + letterF.getText();
                break;
            case R.id.btnG:
                searchText = searchText + letterG.getText();
                break;
            case R.id.btnH:
                searchText = searchText + letterH.getText();
                break;
            case R.id.btnI:
                searchText = searchText + letterI.getText();
                break;
            case R.id.btnJ:
                searchText = searchText + letterJ.getText();
                break;
            case R.id.btnK:
                searchText = searchText + letterK.getText();
                break;
            case R.id.btnL:
                searchText = searchText + letterL.getText();
                break;
            case R.id.btnM:
                searchText = searchText + letterM.getText();
                break;
            case R.id.btnN:
                searchText = searchText + letterN.getText();
                break;
            case R.id.btnO:
                searchText = searchText + letterO.getText();
                break;
            case R.id.btnP:
                searchText = searchText + letterP.getText();
                break;
            case R.id.btnQ:
                searchText = searchText + letterQ.getText();
                break;
            case R.id.btnR:
                searchText = searchText + letterR.getText();
                break;
            case R.id.btnS:
                searchText = searchText + letterS.getText();
                break;
            case R.id.btnT:
                searchText = searchText + letterT.getText();
                break;
            case R.id.btnU:
                searchText = searchText + letterU.getText();
                break;
            case R.id.btnV:
                searchText = searchText + letterV.getText();
                break;
            case R.id.btnW:
                searchText = searchText + letterW.getText();
                break;
            case R.id.btnX:
                searchText = searchText + letterX.getText();
                break;
            case R.id.btnY:
                searchText = searchText + letterY.getText();
                break;
            case R.id.btnZ:
                searchText = searchText + letterZ.getText();
                break;
            case R.id.btnDelete:
                searchText = deleteChar(searchText);
                break;
            case R.id.btnSpace:
                searchText = searchText + " ";
                break;
            case R.id.btn1:
                searchText = searchText + digit1.getText();
                break;
            case R.id.btn2:
                searchText = searchText + digit2.getText();
                break;
            case R.id.btn3:
                searchText = searchText + digit3.getText();
                break;
            case R.id.btn4:
                searchText = searchText + digit4.getText();
                break;
            case R.id.btn5:
                searchText = searchText + digit5.getText();
                break;
            case R.id.btn6:
                searchText = searchText + digit6.getText();
                break;
            case R.id.btn7:
                searchText = searchText + digit7.getText();
                break;
            case R.id.btn8:
                searchText = searchText + digit8.getText();
                break;
            case R.id.btn9:
                searchText = searchText + digit9.getText();
                break;
            case R.id.btn0:
                searchText = searchText + digit0.getText();
                break;
        }
        ed_Search.setText(searchText);
        // adapterSeriesSearch is only assigned by the runnable that Search() posts, which filters
        // by the query typed so far. The filter always receives the whole query, including ""
        // after the last character is deleted.
        if (adapterSeriesSearch != null)
            adapterSeriesSearch.getFilter().filter(searchText);
    }
}
