/*
 * Shows a phone screen for browsing video-on-demand movies in four switchable grids: categories,
 * the movies of one category, stored favorites, and a searchable list of all movies. Header clicks
 * and category clicks load data from the repository or the local database, mostly on plain worker
 * threads. They then post back to the main looper to build a three-column adapter and call one
 * Show method, which sets currentView and makes only that grid visible. currentView is the shared
 * state that decides which adapter a favorite toggle refreshes and what the back key does. Long
 * clicks toggle favorites through serial background writes, and successful movie-info results open
 * a story dialog for mCurrentMovie.
 */
package com.app.zplus.ui.vod.movies;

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
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.ui.vod.VodViewModel;
import com.app.zplus.ui.vod.exoPlayerVod.ExoPlayerVodActivity;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Objects;

public class MoviesActivityPhone extends AppCompatActivity implements AdapterMoviesCategories.CatCallback, AdapterMovies.MoviesCallback {

    /**
     * View-state keys held in currentView. The Show methods, the story dialog's dismiss listener
     * and onKeyDown all switch on these exact strings.
     */
    private static final String SEARCH   = "search";
    private static final String CATEGORY = "category";
    private static final String MOVIES   = "movies";
    private static final String FAVORITES ="fav";
    private static final String STORY     ="story";

    @BindView(R.id.rv_VodCategories)  RecyclerView rv_VodCategories;
    @BindView(R.id.rv_VodMovies)      RecyclerView rv_VodMovies;
    @BindView(R.id.rv_VodFavMovies)   RecyclerView rv_VodFavMovies;
    @BindView(R.id.rv_Movies_search)  RecyclerView rv_Movies_search;
    @BindView(R.id.categories)        TextView     categoriesTv;
    @BindView(R.id.fav)               TextView     Fav;
    @BindView(R.id.search)            TextView     search;
    @BindView(R.id.searchLinear)      LinearLayout searchLinear;
    @BindView(R.id.edSearch)          EditText     edSearch;
    @BindView(R.id.LinearHeaders)     LinearLayout LinearHeaders;
    /**
     * viewModel supplies the movie-info results shown in the story dialog. vodRepository supplies
     * categories and movie lists, and db holds the favorite rows.
     */
    private   VodViewModel viewModel;
    private   VodRepository vodRepository;
    private   AdapterMovies adapterMovies;
    private   AdapterMovies adapterFavMovies;
    private   AdapterMoviesCategories adapterMoviesCategories;
    private   AdapterMoviesSearch adapterMoviesSearch;
    private   ZplusDB db;

    /**
     * Starts as CATEGORY and is reassigned by every Show method and by the story dialog.
     * MoviesLongCliced and onKeyDown branch on it.
     */
    private String currentView = CATEGORY;
    /**
     * Backing lists for the category grid, the favorites grid and the search grid. Each one is
     * replaced, not cleared, whenever its grid is rebuilt.
     */
    private ArrayList<VodMoviesModel> movies = new ArrayList<>();
    private ArrayList<VodMoviesModel> favMovies = new ArrayList<>();
    private ArrayList<VodMoviesModel> allMovies = new ArrayList<>();
    /**
     * Set by MoviesCliced and passed to the story dialog, so it is null until a movie has been
     * clicked.
     */
    private  VodMoviesModel mCurrentMovie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_phone);
        ButterKnife.bind(this);

        vodRepository = VodRepository.getInstance();
        db = MyApp.getDb();
        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);

        // Each header gets a pair of 200 ms animator sets. On focus it scales to 1.2 and rises to
        // elevation 20, and on losing focus it goes back to scale 1 and elevation 0. The same
        // setup is repeated for the Fav and categories headers below.
        ObjectAnimator scaleUp_1 = ObjectAnimator.ofFloat(search, "elevation" , 20);
        ObjectAnimator scaleUp_2 = ObjectAnimator.ofFloat(search, "scaleX", 1.2f);
        ObjectAnimator scaleUp_3 = ObjectAnimator.ofFloat(search, "scaleY", 1.2f);

        scaleUp_1.setDuration(200);
        scaleUp_2.setDuration(200);
        scaleUp_3.setDuration(200);

        ObjectAnimator reverse = ObjectAnimator.ofFloat(search, "elevation" , 0);
        ObjectAnimator reverseX = ObjectAnimator.ofFloat(search, "scaleX", 1f);
        ObjectAnimator reverseY = ObjectAnimator.ofFloat(search, "scaleY", 1f);

        reverse.setDuration(200);
        reverseX.setDuration(200);
        reverseY.setDuration(200);

        final AnimatorSet scaleUp = new AnimatorSet();
        // play().with() makes the elevation, scaleX and scaleY animators run together as one
        // effect.
        scaleUp.play(scaleUp_1).with(scaleUp_2).with(scaleUp_3);

        final AnimatorSet reverseAnimation = new AnimatorSet();
        reverseAnimation.play(reverse).with(reverseX).with(reverseY);
        search.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                scaleUp.start();
            }else {
                reverseAnimation.start();
            }
        });
        ObjectAnimator scaleUp_1_FAV = ObjectAnimator.ofFloat(Fav, "elevation" , 20);
        ObjectAnimator scaleUp_2_FAV = ObjectAnimator.ofFloat(Fav, "scaleX", 1.2f);
        ObjectAnimator scaleUp_3_FAV = ObjectAnimator.ofFloat(Fav, "scaleY", 1.2f);

        scaleUp_1_FAV.setDuration(200);
        scaleUp_2_FAV.setDuration(200);
        scaleUp_3_FAV.setDuration(200);

        ObjectAnimator reverse_FAV = ObjectAnimator.ofFloat(Fav, "elevation" , 0);
        ObjectAnimator reverseX_FAV = ObjectAnimator.ofFloat(Fav, "scaleX", 1f);
        ObjectAnimator reverseY_FAV = ObjectAnimator.ofFloat(Fav, "scaleY", 1f);

        reverse_FAV.setDuration(200);
        reverseX_FAV.setDuration(200);
        reverseY_FAV.setDuration(200);

        final AnimatorSet scaleUp_FAV = new AnimatorSet();
        scaleUp_FAV.play(scaleUp_1_FAV).with(scaleUp_2_FAV).with(scaleUp_3_FAV);

        final AnimatorSet reverseAnimation_FAV = new AnimatorSet();
        reverseAnimation_FAV.play(reverse_FAV).with(reverseX_FAV).with(reverseY_FAV);
        Fav.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                scaleUp_FAV.start();
            }else {
                reverseAnimation_FAV.start();
            }
        });
        ObjectAnimator scaleUp_1_CAT = ObjectAnimator.ofFloat(categoriesTv, "elevation" , 20);
        ObjectAnimator scaleUp_2_CAT = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1.2f);
        ObjectAnimator scaleUp_3_CAT = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1.2f);

        scaleUp_1_CAT.setDuration(200);
        scaleUp_2_CAT.setDuration(200);
        scaleUp_3_CAT.setDuration(200);

        ObjectAnimator reverse_CAT = ObjectAnimator.ofFloat(categoriesTv, "elevation" , 0);
        ObjectAnimator reverseX_CAT = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1f);
        ObjectAnimator reverseY_CAT = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1f);

        reverse_CAT.setDuration(200);
        reverseX_CAT.setDuration(200);
        reverseY_CAT.setDuration(200);

        final AnimatorSet scaleUp_CAT = new AnimatorSet();
        scaleUp_CAT.play(scaleUp_1_CAT).with(scaleUp_2_CAT).with(scaleUp_3_CAT);

        final AnimatorSet reverseAnimation_CAT = new AnimatorSet();
        reverseAnimation_CAT.play(reverse_CAT).with(reverseX_CAT).with(reverseY_CAT);
        categoriesTv.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                scaleUp_CAT.start();
            }else {
                reverseAnimation_CAT.start();
            }
        });

        // ShowCategories sets the initial visibility. performClick then runs menu() through the
        // ButterKnife click binding, which builds the category adapter and calls ShowCategories
        // again.
        ShowCategories();
        categoriesTv.performClick();
        categoriesTv.requestFocus();
        // A successful result with data opens the story dialog and switches currentView to STORY.
        // An error result shows its message as a toast. Any other status, or a null resource, does
        // nothing.
        viewModel.getVodMovieInfoLiveData().observe(this, movieResource -> {
            if (movieResource != null) {
                switch (movieResource.status) {
                    case Resource.SUCCESS:
                        if (movieResource.data != null) {
                            // The view state is captured before it becomes STORY so that
                            // dismissing the dialog can restore it. If the previous state was
                            // CATEGORY or STORY, no case matches and currentView stays STORY after
                            // the dialog closes.
                            String last_view = currentView;
                            Dialog_Movie_Story dialog_movie_story = new Dialog_Movie_Story(this,mCurrentMovie, movieResource.data);
                            dialog_movie_story.show();
                            currentView = STORY;
                            dialog_movie_story.setOnDismissListener(dialog -> {
                                switch (last_view) {
                                    case FAVORITES:
                                        currentView = FAVORITES;
                                        break;
                                    case MOVIES:
                                        currentView = MOVIES;
                                        break;
                                    case SEARCH:
                                        currentView = SEARCH;
                                        break;
                                }
                            });
                        }
                        break;
                    case Resource.ERROR:
                        MDToast.makeText(this, movieResource.message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        break;
                }
            }
        });
        // The filter runs only for non-empty text, so emptying the box makes no filter call. It
        // relies on adapterMoviesSearch, which Search() creates before the box is made visible.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    adapterMoviesSearch.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    adapterMoviesSearch.getFilter().filter(s.toString());
                }
            }
        });
        // Crashlytics is registered through Fabric at the end of onCreate, after all the views and
        // listeners are set up.
        Fabric.with(this, new Crashlytics());
    }

    @OnClick(R.id.search)
    void Search() {
        // allMovies is reloaded from the repository each time the search header is clicked.
        // Favorite flags are then set on those model objects.
        allMovies = vodRepository.getVodMovies();
        new Thread(){
            @Override
            public void run() {
                super.run();
                for (VodMoviesModel m : allMovies){
                    // Each movie costs one database lookup by its id converted to a String. A
                    // non-null row means it is a favorite. This runs off the main thread because
                    // the lookups are synchronous.
                    if (db.getDao().getVodMoviesById(String.valueOf(m.getId())) != null){
                        m.setFavorites(true);
                    }else {
                        m.setFavorites(false);
                    }
                }
                // Views may only be changed on the main thread, so the adapter and grid setup are
                // posted to the main looper once every flag has been set.
                new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {
                    adapterMoviesSearch = new AdapterMoviesSearch(allMovies, MoviesActivityPhone.this, MoviesActivityPhone.this);
                    rv_Movies_search.requestFocus();
                    rv_Movies_search.setHasFixedSize(true);
                    rv_Movies_search.setLayoutManager(new GridLayoutManager(MoviesActivityPhone.this, 3));
                    rv_Movies_search.setAdapter(adapterMoviesSearch);
                    // text left in the box from an earlier opening filters the new list
                    adapterMoviesSearch.getFilter().filter(edSearch.getText().toString());
                    ShowSearch();
                });
            }
        }.start();
    }
    /**
     * Scans the repository's categories in order and returns true at the first id equal to cat_id.
     * With an empty category list it returns false. cat_id must not be null, because equals is
     * called on it.
     */
    private boolean ifCategoryFound(String cat_id){
        boolean found = false;
        for (VodMoviesCategoriesModel m : vodRepository.getVodMoviesCategories()){
            if (cat_id.equals(m.getId())){
                found = true;
                break;
            }
        }
        return found;
    }
    @OnClick(R.id.fav)
    void Fav(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // A new list is filled on the worker thread; favMovies and the grid only get it in
                // the posted block below.
                ArrayList<VodMoviesModel> found = new ArrayList<>();
                // Stored favorites whose category id is not among the repository's current
                // categories are left out. For example, a row with category "7" is dropped when no
                // category has id "7".
                for(VodMoviesModel m : db.getDao().getAllVodMovies()){
                    if (ifCategoryFound(m.getCategoryId())){
                        found.add(m);
                    }
                }
                new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {
                    favMovies = found;
                    // With no matching favorites, only a toast is shown. The favorites grid is not
                    // shown, and the current view and its visibility stay as they were.
                    if (favMovies.size() > 0){
                        adapterFavMovies = new AdapterMovies(favMovies,MoviesActivityPhone.this,MoviesActivityPhone.this);
                        rv_VodFavMovies.setHasFixedSize(true);
                        rv_VodFavMovies.setLayoutManager(new GridLayoutManager(MoviesActivityPhone.this, 3));
                        rv_VodFavMovies.setAdapter(adapterFavMovies);
                        ShowFavorites();
                    }else {
                        MDToast.makeText(MoviesActivityPhone.this, "No Favorite Movies", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
                    }
                });
            }
        }.start();

    }
    @OnClick(R.id.categories)
    void menu(){
        // The category adapter and layout are rebuilt on every click of the categories header,
        // including the performClick made in onCreate.
        adapterMoviesCategories = new AdapterMoviesCategories(vodRepository.getVodMoviesCategories(), this, this);
        rv_VodCategories.setLayoutManager(new GridLayoutManager(this, 3));
        rv_VodCategories.setHasFixedSize(true);
        rv_VodCategories.setAdapter(adapterMoviesCategories);
        ShowCategories();
        // Only the presence of the "index" extra is checked; its value is not read. When it is
        // present, the item at adapter position 1, the second category, is clicked automatically.
        if (getIntent().getStringExtra("index") != null){
            clickOnRecyclerItem(1,rv_VodCategories);
        }
    }
    private void clickOnRecyclerItem(int position ,RecyclerView rv){
        // Scrolling first asks the layout to bring the target row on screen. Its view holder can
        // then exist when it is looked up after the delay.
        Objects.requireNonNull(rv.getLayoutManager()).scrollToPosition(position);


        // The 200 ms delay gives the layout time to bind the row. If the holder is still null at
        // that point, no click happens and nothing is retried.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder != null){
                holder.itemView.performClick();
            }
        }), 200);
    }
    /**
     * Each Show method sets currentView and leaves exactly one of the four grids visible. The
     * search box and its container are visible only in the search view.
     */
    private void ShowSearch(){
        currentView = SEARCH;
        edSearch.setVisibility(View.VISIBLE);
        searchLinear.setVisibility(View.VISIBLE);
        rv_Movies_search.setVisibility(View.VISIBLE);
        rv_Movies_search.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodFavMovies.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.GONE);
    }
    private void ShowFavorites(){
        currentView = FAVORITES;
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
        // Focus moves to the Fav header and then to the grid. The last request decides where focus
        // ends up.
        Fav.requestFocus();
        rv_VodFavMovies.requestFocus();
        rv_VodFavMovies.setVisibility(View.VISIBLE);
        rv_VodMovies.setVisibility(View.GONE);
        rv_VodCategories.setVisibility(View.GONE);
    }
    private void ShowCategories(){
        // As in ShowMovies, the categories header is focused first and the grid last, so the grid
        // ends up with focus.
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.VISIBLE);
        rv_VodFavMovies.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.GONE);
        currentView = CATEGORY;
        rv_VodCategories.requestFocus();
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
    }
    private void ShowMovies(){
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.VISIBLE);
        rv_VodFavMovies.setVisibility(View.GONE);
        currentView = MOVIES;
        rv_VodMovies.requestFocus();
        edSearch.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
    }

    @Override
    public void CategoryClicked(VodMoviesCategoriesModel vModel) {
        // movies is replaced with the repository's list for the clicked category id. Favorite
        // flags are then set on the worker thread before the grid is rebuilt on the main looper.
        movies = new ArrayList<>();
        movies = vodRepository.getVodMoviesById(vModel.getId());
        new Thread(){
            @Override
            public void run() {
                super.run();
                for (VodMoviesModel m : movies){
                    if (db.getDao().getVodMoviesById(String.valueOf(m.getId())) != null){
                        m.setFavorites(true);
                    }else {
                        m.setFavorites(false);
                    }
                }
                new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {
                    adapterMovies = new AdapterMovies(movies, MoviesActivityPhone.this, MoviesActivityPhone.this);
                    rv_VodMovies.setHasFixedSize(true);
                    rv_VodMovies.setLayoutManager(new GridLayoutManager(MoviesActivityPhone.this, 3));
                    rv_VodMovies.setAdapter(adapterMovies);
                    ShowMovies();
                });
            }
        }.start();

    }

    @Override
    public void MoviesCliced(VodMoviesModel movie) {
        // The clicked movie is remembered for the story dialog and then passed to the player as
        // the "channel" extra, with type "movie".
        mCurrentMovie = movie;
        Intent intent = new Intent(MoviesActivityPhone.this, ExoPlayerVodActivity.class);
        intent.putExtra("channel", movie);
        intent.putExtra("type","movie");
        startActivity(intent);
    }

    /**
     * A long click toggles the favorite. The database write runs in the background, but the flag
     * flips right away. Only the adapter of the current view is refreshed at index, so index must
     * be a position in that adapter. In CATEGORY or STORY no adapter is notified.
     */
    @Override
    public void MoviesLongCliced(VodMoviesModel vm, int index) {
        // When removing, the delete is queued while the flag is still true and the flag is cleared
        // afterwards. When adding, the flag is set before the insert is queued, so the object
        // handed to the insert already carries true.
        if (vm.getFavorites()) {
            deleteMovie(vm, db);
            vm.setFavorites(false);
            switch (currentView) {
                case FAVORITES:
                    adapterFavMovies.notifyItemChanged(index);
                    for (VodMoviesModel m : movies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    break;
                case MOVIES:
                    adapterMovies.notifyItemChanged(index);
                    for (VodMoviesModel m : favMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    break;
                case SEARCH:
                    adapterMoviesSearch.notifyItemChanged(index);
                    for (VodMoviesModel m : favMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(false);
                        }
                    }
                    break;
            }
        } else {
            vm.setFavorites(true);
            insertMovie(vm, db);
            switch (currentView) {
                case FAVORITES:
                    adapterFavMovies.notifyItemChanged(index);
                    for (VodMoviesModel m : movies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    break;
                case MOVIES:
                    adapterMovies.notifyItemChanged(index);
                    for (VodMoviesModel m : favMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    break;
                case SEARCH:
                    adapterMoviesSearch.notifyItemChanged(index);
                    for (VodMoviesModel m : favMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel m : allMovies) {
                        if (m.equals(vm)) {
                            vm.setFavorites(true);
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Fire-and-forget: there is no completion signal, so a Fav() started right after may still see
     * the old row. The serial executor runs the writes in the order of the toggles.
     */
    private void deleteMovie(VodMoviesModel movie,ZplusDB db){
        // The Thread object is used only as a Runnable. The executor calls its run() on the
        // executor's own thread, and start() is never called.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().deleteVodMovies(movie);
            }
        });
    }

    /**
     * Same as deleteMovie: the insert may finish after the UI already shows the movie as a
     * favorite.
     */
    private void insertMovie(VodMoviesModel movie,ZplusDB db){
        // As in deleteMovie, run() executes on the serial executor's thread. The insert is queued
        // behind any earlier delete for the same movie.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread(){
            @Override
            public void run() {
                super.run();
               db.getDao().insertVodMovies(movie);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed by returning true. From MOVIES it returns to the
        // category grid. From every other known view it calls onBackPressed, and an unknown value
        // does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (currentView != null) {
                switch (currentView) {
                    case CATEGORY:
                        onBackPressed();
                        break;
                    case FAVORITES:
                        onBackPressed();
                        break;
                    case MOVIES:
                        ShowCategories();
                        break;
                    case SEARCH:
                        onBackPressed();
                        break;
                    case STORY:
                        onBackPressed();
                        break;
                }
            }
            return true;
        }else {
            // Keys other than back are logged with their key code and passed to the default
            // handling.
            Log.d("OnKey",String.valueOf(keyCode));
            return super.onKeyDown(keyCode, event);
        }
    }
}
