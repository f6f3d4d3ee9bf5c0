/*
 * A movie browsing screen for remote-control navigation that shows one of four panels at a time
 * (category grid, movie grid, favourites grid, or search grid with an on-screen keyboard) by
 * toggling visibility and recording the shown panel in currentView. Opening categories, a
 * category, favourites or search reads lists from the repository, checks or filters them against
 * the local database on a worker thread, and then posts the adapter setup to the main thread.
 * Clicking a movie asks the view model for its info, and the observer set up in onCreate opens a
 * story dialog with the answer. A long click toggles the favourite flag and queues the database
 * insert or delete on a serial executor. The back key and the long-click handler both branch on
 * currentView, so every panel switch must go through the Show methods that set it.
 */
package com.app.zplus.ui.vod.movies;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.ui.vod.VodViewModel;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Objects;

public class MoviesActivity extends AppCompatActivity implements AdapterMoviesCategories.CatCallback, AdapterMovies.MoviesCallback, View.OnClickListener {

    /**
     * These five strings are the only values currentView takes in this code; onKeyDown and
     * MoviesLongCliced switch on them, so a new panel needs a constant here and cases in both
     * switches.
     */
    private static final String CATEGORY = "category";
    private static final String MOVIES = "movies";
    private static final String FAVORITES = "fav";
    private static final String SEARCH = "search";
    private static final String STORY = "story";
    /**
     * Starts at CATEGORY, the panel onCreate shows first; the Show methods and the story dialog's
     * dismiss listener keep it in step with what is on screen.
     */
    private String currentView = CATEGORY;
    private ZplusDB db;
    /**
     * Movies of the last clicked category, replaced by CategoryClicked and reached by the
     * favourites loops in MoviesLongCliced.
     */
    private ArrayList<VodMoviesModel> movies = new ArrayList<>();
    /**
     * Replaced as a whole by Fav on the main thread, never edited in place.
     */
    private ArrayList<VodMoviesModel> favMovies = new ArrayList<>();
    /**
     * Filled by Search from the repository and handed to the search adapter, which filters it.
     */
    private ArrayList<VodMoviesModel> allMovies = new ArrayList<>();
    /**
     * Created only when their panels are opened (CategoryClicked and Fav), then used by
     * MoviesLongCliced to redraw a single cell.
     */
    private AdapterMovies adapterMovies, adapterFavMovies;
    private AdapterMoviesCategories adapterMoviesCategories;
    /**
     * Set in MoviesCliced and read later by the info observer, which pairs it with the fetched
     * info when the answer arrives.
     */
    private VodMoviesModel mCurrentMovie;
    /**
     * Assigned in Search; the keyboard handler onClick filters through it on every key press.
     */
    private AdapterMoviesSearch adapterMoviesSearch;
    /**
     * Typed query built by onClick; it is never cleared, so it survives leaving and reopening
     * search.
     */
    private String searchText = "";
    private VodRepository vodRepository;
    private VodViewModel viewModel;
    /**
     * All bound views are filled in by ButterKnife.bind in onCreate and must not be used before
     * that call.
     */
    @BindView(R.id.rv_VodCategories)  RecyclerView rv_VodCategories;
    @BindView(R.id.rv_VodFavMovies)  RecyclerView rv_VodFavMovies;
    @BindView(R.id.rv_VodMovies)  RecyclerView rv_VodMovies;
    @BindView(R.id.search)  TextView search;
    @BindView(R.id.categories)  TextView categoriesTv;
    @BindView(R.id.fav)  TextView Fav;
    @BindView(R.id.rv_Movies_search)  RecyclerView rv_Movies_search;
    @BindView(R.id.searchLinear)  LinearLayout searchLinear;
    @BindView(R.id.ed_search)  TextView ed_search;

    @BindView(R.id.keyBoardGridLayout)  GridLayout gridLayout;
    @BindView(R.id.LinearHeaders)       LinearLayout LinearHeaders;

    /**
     * Keys of the on-screen keyboard; onClick appends the text each one shows, so changing a key
     * label changes what it types.
     */
    @BindView(R.id.btn0) TextView keyDigit0;
    @BindView(R.id.btn1) TextView keyDigit1;
    @BindView(R.id.btn2) TextView keyDigit2;
    @BindView(R.id.btn3) TextView keyDigit3;
    @BindView(R.id.btn4) TextView keyDigit4;
    @BindView(R.id.btn5) TextView keyDigit5;
    @BindView(R.id.btn6) TextView keyDigit6;
    @BindView(R.id.btn7) TextView keyDigit7;
    @BindView(R.id.btn8) TextView keyDigit8;
    @BindView(R.id.btn9) TextView keyDigit9;
    @BindView(R.id.btnA) TextView keyA;
    @BindView(R.id.btnB) TextView keyB;
    @BindView(R.id.btnC) TextView keyC;
    @BindView(R.id.btnD) TextView keyD;
    @BindView(R.id.btnE) TextView keyE;
    @BindView(R.id.btnF) TextView keyF;
    @BindView(R.id.btnG) TextView keyG;
    @BindView(R.id.btnH) TextView keyH;
    @BindView(R.id.btnI) TextView keyI;
    @BindView(R.id.btnJ) TextView keyJ;
    @BindView(R.id.btnK) TextView keyK;
    @BindView(R.id.btnL) TextView keyL;
    @BindView(R.id.btnM) TextView keyM;
    @BindView(R.id.btnN) TextView keyN;
    @BindView(R.id.btnO) TextView keyO;
    @BindView(R.id.btnP) TextView keyP;
    @BindView(R.id.btnQ) TextView keyQ;
    @BindView(R.id.btnR) TextView keyR;
    @BindView(R.id.btnS) TextView keyS;
    @BindView(R.id.btnT) TextView keyT;
    @BindView(R.id.btnU) TextView keyU;
    @BindView(R.id.btnV) TextView keyV;
    @BindView(R.id.btnW) TextView keyW;
    @BindView(R.id.btnX) TextView keyX;
    @BindView(R.id.btnY) TextView keyY;
    @BindView(R.id.btnZ) TextView keyZ;

    /**
     * Delete removes the last typed character through deleteChar; space appends a single space.
     */
    @BindView(R.id.btnDelete) ImageView delete;
    @BindView(R.id.btnSpace) ImageView space;




    /**
     * Sets up layout and bindings, focus animations for the three header buttons, the first panel,
     * keyboard listeners and the movie info observer, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        // Binding has to come before any view use below, including the @OnClick links that
        // performClick relies on.
        ButterKnife.bind(this);
        vodRepository = VodRepository.getInstance();
        db = MyApp.getDb();

        // Scoped to this activity, so the info LiveData lives as long as the screen does.
        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);

        // Focus animations: raise and enlarge the header buttons while focused

        ObjectAnimator elevationAnimatorUpSearch = ObjectAnimator.ofFloat(search, "elevation", 20);
        ObjectAnimator scaleXAnimatorUpSearch  = ObjectAnimator.ofFloat(search, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimatorUpSearch  = ObjectAnimator.ofFloat(search, "scaleY", 1.2f);
        // Each button gets a pair of 200 ms sets: on focus it rises to elevation 20 and grows to
        // 1.2 times its size, and on losing focus it returns to elevation 0 and scale 1.
        elevationAnimatorUpSearch.setDuration(200);
        scaleXAnimatorUpSearch.setDuration(200);
        scaleYAnimatorUpSearch.setDuration(200);
        ObjectAnimator elevationAnimatorDownSearch = ObjectAnimator.ofFloat(search, "elevation", 0 );
        ObjectAnimator scaleXAnimatorDownSearch  = ObjectAnimator.ofFloat(search, "scaleX", 1f);
        ObjectAnimator scaleYAnimatorDownSearch  = ObjectAnimator.ofFloat(search, "scaleY", 1f);
        elevationAnimatorDownSearch.setDuration(200);
        scaleXAnimatorDownSearch.setDuration(200);
        scaleYAnimatorDownSearch.setDuration(200);

        AnimatorSet animatorSetUpSearch = new AnimatorSet();
        // play(...).with(...) starts the elevation and both scale animators together as one set.
        animatorSetUpSearch.play(elevationAnimatorUpSearch).with(scaleXAnimatorUpSearch).with(scaleYAnimatorUpSearch);

        AnimatorSet animatorSetDownSearch = new AnimatorSet();
        animatorSetDownSearch.play(elevationAnimatorDownSearch).with(scaleXAnimatorDownSearch).with(scaleYAnimatorDownSearch);
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus)
            {

                animatorSetUpSearch.start();

            }
            else
            {

                animatorSetDownSearch.start();

            }
        });


        // The same grow-and-shrink pair as for the search button, for the favourites button.
        ObjectAnimator elevationAnimatorUpFav = ObjectAnimator.ofFloat(Fav, "elevation", 20);
        ObjectAnimator scaleXAnimatorUpFav  = ObjectAnimator.ofFloat(Fav, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimatorUpFav  = ObjectAnimator.ofFloat(Fav, "scaleY", 1.2f);
        elevationAnimatorUpFav.setDuration(200);
        scaleXAnimatorUpFav.setDuration(200);
        scaleYAnimatorUpFav.setDuration(200);
        ObjectAnimator elevationAnimatorDownFav = ObjectAnimator.ofFloat(Fav, "elevation", 0 );
        ObjectAnimator scaleXAnimatorDownFav  = ObjectAnimator.ofFloat(Fav, "scaleX", 1f);
        ObjectAnimator scaleYAnimatorDownFav  = ObjectAnimator.ofFloat(Fav, "scaleY", 1f);
        elevationAnimatorDownFav.setDuration(200);
        scaleXAnimatorDownFav.setDuration(200);
        scaleYAnimatorDownFav.setDuration(200);

        AnimatorSet animatorSetUpFav = new AnimatorSet();
        animatorSetUpFav.play(elevationAnimatorUpFav).with(scaleXAnimatorUpFav).with(scaleYAnimatorUpFav);

        AnimatorSet animatorSetDownFav = new AnimatorSet();
        animatorSetDownFav.play(elevationAnimatorDownFav).with(scaleXAnimatorDownFav).with(scaleYAnimatorDownFav);

        Fav.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus)
            {

                animatorSetUpFav.start();

            }
            else
            {

                animatorSetDownFav.start();
            }
        });


        // The same pair again for the categories button.
        ObjectAnimator elevationAnimatorUpCategories = ObjectAnimator.ofFloat(categoriesTv, "elevation", 20);
        ObjectAnimator scaleXAnimatorUpCategories  = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimatorUpCategories  = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1.2f);
        elevationAnimatorUpCategories.setDuration(200);
        scaleXAnimatorUpCategories.setDuration(200);
        scaleYAnimatorUpCategories.setDuration(200);
        ObjectAnimator elevationAnimatorDownCategories = ObjectAnimator.ofFloat(categoriesTv, "elevation", 0 );
        ObjectAnimator scaleXAnimatorDownCategories  = ObjectAnimator.ofFloat(categoriesTv, "scaleX", 1f);
        ObjectAnimator scaleYAnimatorDownCategories  = ObjectAnimator.ofFloat(categoriesTv, "scaleY", 1f);
        elevationAnimatorDownCategories.setDuration(200);
        scaleXAnimatorDownCategories.setDuration(200);
        scaleYAnimatorDownCategories.setDuration(200);

        AnimatorSet animatorSetUpCategories = new AnimatorSet();
        animatorSetUpCategories.play(elevationAnimatorUpCategories).with(scaleXAnimatorUpCategories).with(scaleYAnimatorUpCategories);

        AnimatorSet animatorSetDownCategories = new AnimatorSet();
        animatorSetDownCategories.play(elevationAnimatorDownCategories).with(scaleXAnimatorDownCategories).with(scaleYAnimatorDownCategories);

        categoriesTv.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus)
            {

                animatorSetUpCategories.start();

            }
            else
            {

                animatorSetDownCategories.start();

            }
        });

        // ShowCategories sets the visibility and currentView; performClick then runs menu()
        // through the ButterKnife click binding, which builds the category adapter and calls
        // ShowCategories again.
        ShowCategories();

        categoriesTv.performClick();
        // This request comes after the one made for the category grid inside menu(), so focus ends
        // on the categories header.
        categoriesTv.requestFocus();


        // Every keyboard key routes to this activity's onClick, which tells them apart by view id.
        space.setOnClickListener(this);
        delete.setOnClickListener(this);
        keyA.setOnClickListener(this);
        keyB.setOnClickListener(this);
        keyC.setOnClickListener(this);
        keyD.setOnClickListener(this);
        keyE.setOnClickListener(this);
        keyF.setOnClickListener(this);
        keyJ.setOnClickListener(this);
        keyH.setOnClickListener(this);
        keyI.setOnClickListener(this);
        keyG.setOnClickListener(this);
        keyK.setOnClickListener(this);
        keyL.setOnClickListener(this);
        keyM.setOnClickListener(this);
        keyN.setOnClickListener(this);
        keyO.setOnClickListener(this);
        keyP.setOnClickListener(this);
        keyQ.setOnClickListener(this);
        keyR.setOnClickListener(this);
        keyS.setOnClickListener(this);
        keyT.setOnClickListener(this);
        keyU.setOnClickListener(this);
        keyV.setOnClickListener(this);
        keyW.setOnClickListener(this);
        keyX.setOnClickListener(this);
        keyY.setOnClickListener(this);
        keyZ.setOnClickListener(this);
        keyDigit1.setOnClickListener(this);
        keyDigit2.setOnClickListener(this);
        keyDigit3.setOnClickListener(this);
        keyDigit4.setOnClickListener(this);
        keyDigit5.setOnClickListener(this);
        keyDigit6.setOnClickListener(this);
        keyDigit7.setOnClickListener(this);
        keyDigit8.setOnClickListener(this);
        keyDigit9.setOnClickListener(this);
        keyDigit0.setOnClickListener(this);




        // The observer is tied to this activity's lifecycle and runs on the main thread, so it can
        // show toasts and dialogs directly.
        viewModel.getVodMovieInfoLiveData().observe(this, movieInfoResponseResource ->
        {
            if(movieInfoResponseResource != null)
            {
                // Only ERROR and SUCCESS are handled; any other status passes through without
                // action.
                switch (movieInfoResponseResource.status)
                {
                    // error
                    case Resource.ERROR:
                        MDToast.makeText(this, movieInfoResponseResource.message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        break;

                    // success
                    case Resource.SUCCESS:
                        if(movieInfoResponseResource.data != null)
                        {
                            // The previous panel is captured before currentView becomes STORY, so
                            // the dismiss listener can put it back; only SEARCH, MOVIES and
                            // FAVORITES are restored, any other earlier value leaves STORY in
                            // place.
                            String previousView = currentView;
                            // The dialog is given both the movie remembered in MoviesCliced and
                            // the info just loaded for it.
                            Dialog_Movie_Story movie_story = new Dialog_Movie_Story(this, mCurrentMovie, movieInfoResponseResource.data);
                            movie_story.show();
                            currentView = STORY;
                            // Restore the view that was shown before the story dialog opened
                            movie_story.setOnDismissListener(dialogInterface ->
                            {
                                switch (previousView)
                                {
                                    case SEARCH:
                                        currentView = SEARCH;
                                        break;
                                    case MOVIES:
                                        currentView = MOVIES;
                                        break;
                                    case FAVORITES:
                                        currentView = FAVORITES;
                                        break;
                                }

                            });
                        }
                        break;
                }
            }
        });


        // When the starting intent carries an "index" extra, the category at adapter position 1,
        // the second one, is clicked automatically; menu() has already given the grid its layout
        // manager by now.
        if (getIntent().getStringExtra("index") != null) {

            clickOnRecyclerItem(1, rv_VodCategories);
        }
    // Crashlytics is set up with Fabric at the very end of onCreate.
    Fabric.with(this, new Crashlytics());
    }

    /**
     * Scrolls first so the row gets laid out, then waits 200 ms before looking up its view holder;
     * if the row is still not bound then, the holder is null and no click happens. requireNonNull
     * throws if the grid has no layout manager yet.
     */
    private void clickOnRecyclerItem(int position, RecyclerView recyclerView)
    {
        Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(position);

        // new Handler() takes the looper of the calling thread, which is the main thread when
        // called from onCreate.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null)
                viewHolder.itemView.performClick();
        }), 200);


    }

    /**
     * Loads every movie from the repository, marks favourites on a worker thread by looking each
     * one up in the database, then on the main thread builds a three-column search grid and
     * switches to the search panel.
     */
    @OnClick(R.id.search)
    void Search()
    {
        allMovies = vodRepository.getVodMovies();

        new Thread()
        {
            @Override
            public void run()
            {
                super.run();

                for (VodMoviesModel model:allMovies)
                {
                    // The id is turned into a string for the lookup; a non-null row means the
                    // movie is stored as a favourite.
                    if(db.getDao().getVodMoviesById(String.valueOf(model.getId())) != null)
                    {
                        model.setFavorites(true);
                    }
                    else
                    {
                        model.setFavorites(false);
                    }
                }

                // Views can only be touched on the main thread, so the grid setup is posted to a
                // handler on the main looper.
                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = () ->
                {
                    adapterMoviesSearch= new AdapterMoviesSearch(allMovies, MoviesActivity.this, MoviesActivity.this);
                    rv_Movies_search.requestFocus();
                    rv_Movies_search.setHasFixedSize(true);
                    rv_Movies_search.setLayoutManager(new GridLayoutManager(MoviesActivity.this, 3));
                    rv_Movies_search.setAdapter(adapterMoviesSearch);
                    // a query typed at an earlier opening still shows, so it filters the new list
                    adapterMoviesSearch.getFilter().filter(searchText);

                    ShowSearch();
                };
                mainHandler.post(myRunnable);
            }
        }.start();

    }

/**
 * Linear scan over the repository's categories that stops at the first id match; an empty category
 * list gives false. categoriId must not be null, because equals is called on it.
 */
private boolean ifCategoryFound(String categoriId)
    {
        boolean categoryFound = false;
        for (VodMoviesCategoriesModel vodMoviesCategoriesModel:vodRepository.getVodMoviesCategories())
        {
            if(categoriId.equals(vodMoviesCategoriesModel.getId()))
            {
                categoryFound = true;
                break;
            }
        }

        return categoryFound;

}

    /**
     * Keeps only stored favourites whose category id still appears among the repository's
     * categories, and shows them in a five-column grid; when none remain it shows a toast and
     * leaves the current panel as it is.
     */
    @OnClick(R.id.fav)
    void Fav() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // The list is rebuilt from scratch on each open, so entries removed from the
                // database do not linger. It is built apart and handed over on the main thread,
                // as the favourites grid may still be drawing the old one.
                ArrayList<VodMoviesModel> found = new ArrayList<>();
                for (VodMoviesModel vodMoviesModel:db.getDao().getAllVodMovies())
                {
                    // A stored movie whose category is missing from the repository's categories is
                    // left out of the grid, though it stays in the database.
                    if(ifCategoryFound(vodMoviesModel.getCategoryId()))
                    {
                        found.add(vodMoviesModel);
                    }
                }

                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = () ->
                {
                    favMovies = found;

                    // An empty result neither switches the panel nor changes currentView; only the
                    // toast appears.
                    if(favMovies.size() > 0)
                    {
                        adapterFavMovies = new AdapterMovies(favMovies, MoviesActivity.this, MoviesActivity.this);
                        rv_VodFavMovies.setHasFixedSize(true);
                        rv_VodFavMovies.setLayoutManager(new GridLayoutManager(MoviesActivity.this, 5));
                        rv_VodFavMovies.setAdapter(adapterFavMovies);
                        ShowFavorites();
                    }else
                    {
                        MDToast.makeText(MoviesActivity.this, "No Favorite Movies", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
                    }


                };
                mainHandler.post(myRunnable);

            }
        }.start();
    }


    /**
     * Rebuilds the category adapter from the repository each time, so the grid shows the current
     * categories in three columns.
     */
    @OnClick(R.id.categories)
    void menu()
    {

        adapterMoviesCategories = new AdapterMoviesCategories(vodRepository.getVodMoviesCategories(), this, this);

        rv_VodCategories.setLayoutManager(new GridLayoutManager(this, 3));
        rv_VodCategories.setHasFixedSize(true);
        rv_VodCategories.setAdapter(adapterMoviesCategories);

        ShowCategories();
    }





    /**
     * Makes the search panel (query text, keyboard row and result grid) the only one shown and
     * records SEARCH.
     */
    private void ShowSearch()
    {
        currentView = SEARCH;
        ed_search.setVisibility(View.VISIBLE);
        searchLinear.setVisibility(View.VISIBLE);
        rv_Movies_search.setVisibility(View.VISIBLE);
        rv_Movies_search.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodFavMovies.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.GONE);
    }


    /**
     * Focus is requested on the favourites header and then on the grid; the grid is made visible
     * only after its own request.
     */
    private void ShowFavorites()
    {
        currentView = FAVORITES;
        ed_search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
        Fav.requestFocus();
        rv_VodFavMovies.requestFocus();
        rv_VodFavMovies.setVisibility(View.VISIBLE);
        rv_VodMovies.setVisibility(View.GONE);
        rv_VodCategories.setVisibility(View.GONE);
    }

    /**
     * Shows only the category grid and records CATEGORY; onKeyDown also calls this to go back from
     * the movie grid.
     */
    private void ShowCategories()
    {
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.VISIBLE);
        rv_VodFavMovies.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.GONE);
        currentView = CATEGORY;
        rv_VodCategories.requestFocus();
        ed_search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
    }

    /**
     * Shows only the movie grid and records MOVIES, which makes the back key return to the
     * categories.
     */
    private void ShowMovies()
    {
        categoriesTv.requestFocus();
        rv_VodCategories.setVisibility(View.GONE);
        rv_VodMovies.setVisibility(View.VISIBLE);
        rv_VodFavMovies.setVisibility(View.GONE);
        currentView = MOVIES;
        rv_VodMovies.requestFocus();
        ed_search.setVisibility(View.GONE);
        searchLinear.setVisibility(View.GONE);
        rv_Movies_search.setVisibility(View.GONE);
    }




    /**
     * Takes the chosen category's movies from the repository, marks each as favourite or not on a
     * worker thread, then posts a five-column grid and the switch to the movie panel to the main
     * thread.
     */
    @Override
    public void CategoryClicked(VodMoviesCategoriesModel model)
    {

        movies = new ArrayList<>();
        movies = vodRepository.getVodMoviesById(model.getId());

        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                for (VodMoviesModel movie:movies)
                {
                    if(db.getDao().getVodMoviesById(String.valueOf(movie.getId())) !=null)
                    {
                        movie.setFavorites(true);
                    }
                    else
                    {
                        movie.setFavorites(false);
                    }
                }
                // The adapter is built only after every flag has been set, so the grid draws each
                // favourite mark correctly the first time.
                Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                Runnable myRunnable = () -> {
                    adapterMovies = new AdapterMovies(movies, MoviesActivity.this, MoviesActivity.this);
                    rv_VodMovies.setHasFixedSize(true);
                    rv_VodMovies.setLayoutManager(new GridLayoutManager(MoviesActivity.this, 5));
                    rv_VodMovies.setAdapter(adapterMovies);

                    ShowMovies();

                };
                mainHandler.post(myRunnable);



            }
        }.start();

    }

    /**
     * Only remembers the movie and starts the info request by its stream id; the dialog opens
     * later from the observer in onCreate, once a SUCCESS result carries data.
     */
    @Override
    public void MoviesCliced(VodMoviesModel currentMovie)
    {
        this.mCurrentMovie = currentMovie;
        viewModel.getVodInfo(currentMovie.getStreamId());


    }


    /**
     * Flips the favourite state: a favourite is queued for deletion and its flag cleared,
     * otherwise the flag is set and an insert queued. Then the adapter of the current panel
     * redraws the cell at position; for example, a long click in MOVIES at position 3 calls
     * adapterMovies.notifyItemChanged(3). In CATEGORY or STORY no adapter is told. Each loop
     * compares entries of the other lists with equals and, on a match, sets the flag on the
     * clicked model again.
     */
    @Override
    public void MoviesLongCliced(VodMoviesModel model, int position) {
        if (model.getFavorites()) {
            deleteMovie(model, db);
            model.setFavorites(false);

            switch (currentView) {
                case MOVIES:
                    adapterMovies.notifyItemChanged(position);
                    for (VodMoviesModel model1 : favMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    break;
                case FAVORITES:
                    adapterFavMovies.notifyItemChanged(position);
                    for (VodMoviesModel model1 : movies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    break;
                case SEARCH:
                    adapterMoviesSearch.notifyItemChanged(position);
                    for (VodMoviesModel model1 : favMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(false);
                        }
                    }
                    break;
            }

        } else {
            model.setFavorites(true);

            insertMovie(model, db);
            switch (currentView) {
                case MOVIES:
                    adapterMovies.notifyItemChanged(position);
                    for (VodMoviesModel model1 : favMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    break;
                case FAVORITES:
                    adapterFavMovies.notifyItemChanged(position);
                    for (VodMoviesModel model1 : movies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    break;
                case SEARCH:
                    adapterMoviesSearch.notifyItemChanged(position);
                    for (VodMoviesModel model1 : favMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    for (VodMoviesModel model1 : allMovies) {
                        if (model1.equals(model)) {
                            model.setFavorites(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The delete runs on the serial executor, after any earlier insert or delete, so quick toggles
     * are stored in order; the caller updates the flag and the list without waiting.
     */
    private void deleteMovie(final VodMoviesModel model, ZplusDB db) {
        // The Thread object is used only as a Runnable: the executor calls its run() on the
        // executor's own worker, and no new thread is started.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().deleteVodMovies(model);
            }
        });
    }


    /**
     * The insert runs on the serial executor like the delete; the caller updates the flag and the
     * list without waiting.
     */
    private void insertMovie(final VodMoviesModel model, ZplusDB db) {
        // As in deleteMovie, only run() of this Thread is used, by the serial executor.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().insertVodMovies(model);
            }
        });
    }



    /**
     * The back key is always consumed, so the system never handles it directly here; any other key
     * is logged with its code and passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from the movie grid returns to the categories; elsewhere it leaves the screen
            if (currentView !=null){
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
            // Returning true keeps the default handling from running as well, so back acts only
            // through the calls in the switch above.
            return true;

        } else
            Log.d("OnKey",String.valueOf(keyCode) );
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drops the last character, so "ab" becomes "a"; a null or empty string comes back unchanged.
     */
    public String deleteChar(String text)
    {
        String newText = text;
        if ((text != null && text.length() > 0)) {
            newText = text.substring(0, text.length() - 1);
        }
        return newText;
    }



    /**
     * Appends the pressed key's text to searchText, or applies delete or space; for example, with
     * "ma" typed, a key showing "x" makes "max". Ids not listed leave the text as it is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnA :
                searchText = searchText + keyA.getText();
                break;
            case R.id.btnB :
                searchText = searchText + keyB.getText();
                break;
            case R.id.btnC :
                searchText = searchText + keyC.getText();
                break;
            case R.id.btnD :
                searchText = searchText + keyD.getText();
                break;
            case R.id.btnE :
                searchText = searchText + keyE.getText();
                break;
            case R.id.btnF :
                searchText = searchText + keyF.getText();
                break;
            case R.id.btnG :
                searchText = searchText + keyG.getText();
                break;
            case R.id.btnH :
                searchText = searchText + keyH.getText();
                break;
            case R.id.btnI :
                searchText = searchText + keyI.getText();
                break;
            case R.id.btnJ :
                searchText = searchText + keyJ.getText();
                break;
            case R.id.btnK :
                searchText = searchText + keyK.getText();
                break;
            case R.id.btnL :
                searchText = searchText + keyL.getText();
                break;
            case R.id.btnM :
                searchText = searchText + keyM.getText();
                break;
            case R.id.btnN :
                searchText = searchText + keyN.getText();
                break;
            case R.id.btnO :
                searchText = searchText + keyO.getText();
                break;
            case R.id.btnP :
                searchText = searchText + keyP.getText();
                break;
            case R.id.btnQ :
                searchText = searchText + keyQ.getText();
                break;
            case R.id.btnR :
                searchText = searchText + keyR.getText();
                break;
            case R.id.btnS :
                searchText = searchText + keyS.getText();
                break;
            case R.id.btnT :
                searchText = searchText + keyT.getText();
                break;
            case R.id.btnU :
                searchText = searchText + keyU.getText();
                break;
            case R.id.btnV :
                searchText = searchText + keyV.getText();
                break;
            case R.id.btnW :
                searchText = searchText + keyW.getText();
                break;
            case R.id.btnX :
                searchText = searchText + keyX.getText();
                break;
            case R.id.btnY :
                searchText = searchText + keyY.getText();
                break;
            case R.id.btnZ :
                searchText = searchText + keyZ.getText();
                break;

            case R.id.btn0 :
                searchText = searchText + keyDigit0.getText();
                break;
            case R.id.btn1 :
                searchText = searchText + keyDigit1.getText();
                break;
            case R.id.btn2 :
                searchText = searchText+ keyDigit2.getText();
                break;
            case R.id.btn3 :
                searchText = searchText + keyDigit3.getText();
                break;
            case R.id.btn4 :
                searchText = searchText + keyDigit4.getText();
                break;
            case R.id.btn5 :
                searchText = searchText + keyDigit5.getText();
                break;
            case R.id.btn6 :
                searchText = searchText + keyDigit6.getText();
                break;
            case R.id.btn7 :
                searchText = searchText + keyDigit7.getText();
                break;
            case R.id.btn8 :
                searchText = searchText + keyDigit8.getText();
                break;
            case R.id.btn9 :
                searchText = searchText + keyDigit9.getText();
                break;
            case R.id.btnDelete :
                searchText = deleteChar(searchText);
                break;
            case R.id.btnSpace :
                searchText = searchText + " ";
                break;

        }

        // The shown query and the filter are refreshed after every press, even when delete on an
        // empty query changes nothing.
        ed_search.setText(searchText);

        // Filtering runs on the list handed to the search adapter in Search, so results always
        // come from the movies loaded when search was last opened.
        adapterMoviesSearch.getFilter().filter(searchText);



    }
}
