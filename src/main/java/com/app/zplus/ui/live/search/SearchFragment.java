/*
 * Shows a searchable grid of live channels, typed into through an on-screen keyboard of letter,
 * digit, space and delete buttons. onCreateView binds the views, builds a three-column grid over
 * allowedChannels and observes the activity's channel LiveData. Each successful delivery is copied
 * into allChannels. A background thread then drops channels with no category id or whose category
 * is found by getLiveCategoryById, marks favourites by looking each channel up in the database,
 * and posts the result to the main thread for the adapter. Every key press rebuilds searchText,
 * shows it and hands it to the adapter's filter, while tap and long press on a row arrive through
 * the SearchCallback methods.
 */
package com.app.zplus.ui.live.search;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.ui.live.LiveViewModel;
import com.app.zplus.ui.live.exoPlayerLive.ExoPlayerLiveActivity;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the row callback for AdapterSearch and as the single click listener for every keyboard
 * button, telling the buttons apart by view id in onClick.
 */
public class SearchFragment extends Fragment implements AdapterSearch.SearchCallback, View.OnClickListener {

    /**
     * These view fields stay unset until ButterKnife.bind runs in onCreateView. For each key, the
     * text the TextView displays is what onClick appends, so the layout's label, not the field
     * name, decides which character is typed.
     */
    @BindView(R.id.rv_channels_search)
    RecyclerView rv_search;
    @BindView(R.id.keyBoardGridLayout)
    GridLayout gridLayout;
    @BindView(R.id.btnSpace)
    ImageView space;
    @BindView(R.id.btnDelete)
    ImageView delete;
    @BindView(R.id.btnA)
    TextView A;
    @BindView(R.id.btnB)
    TextView B;
    @BindView(R.id.btnC)
    TextView C;
    @BindView(R.id.btnD)
    TextView D;
    @BindView(R.id.btnE)
    TextView E;
    @BindView(R.id.btnF)
    TextView F;
    @BindView(R.id.btnG)
    TextView G;
    @BindView(R.id.btnH)
    TextView H;
    @BindView(R.id.btnI)
    TextView I;
    @BindView(R.id.btnJ)
    TextView J;
    @BindView(R.id.btnK)
    TextView K;
    @BindView(R.id.btnL)
    TextView L;
    @BindView(R.id.btnM)
    TextView M;
    @BindView(R.id.btnN)
    TextView N;
    @BindView(R.id.btnO)
    TextView O;
    @BindView(R.id.btnP)
    TextView P;
    @BindView(R.id.btnQ)
    TextView Q;
    @BindView(R.id.btnR)
    TextView r;
    @BindView(R.id.btnS)
    TextView S;
    @BindView(R.id.btnT)
    TextView T;
    @BindView(R.id.btnU)
    TextView U;
    @BindView(R.id.btnV)
    TextView V;
    @BindView(R.id.btnW)
    TextView W;
    @BindView(R.id.btnX)
    TextView X;
    @BindView(R.id.btnY)
    TextView Y;
    @BindView(R.id.btnZ)
    TextView Z;
    @BindView(R.id.btn1)
    TextView b1;
    @BindView(R.id.btn2)
    TextView b2;
    @BindView(R.id.btn3)
    TextView b3;
    @BindView(R.id.btn4)
    TextView b4;
    @BindView(R.id.btn5)
    TextView b5;
    @BindView(R.id.btn6)
    TextView b6;
    @BindView(R.id.btn7)
    TextView b7;
    @BindView(R.id.btn8)
    TextView b8;
    @BindView(R.id.btn9)
    TextView b9;
    @BindView(R.id.btn0)
    TextView b0;
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    @BindView(R.id.ed_search)
    TextView ed_search;
    /**
     * Built in onCreateView over allowedChannels; onClick uses its filter and the long-press
     * handler redraws single rows through it.
     */
    AdapterSearch adapterSearch;
    @BindView(R.id.loadingAllChannels)
    ProgressBar loadingAllChannels;
    Context mContext;
    /**
     * Holds the latest successful channel list; onSuccess replaces the reference on every
     * non-empty delivery, and the filtering thread reads it.
     */
    ArrayList<LiveChannelsModel> allChannels = new ArrayList<>();

    /**
     * Taken from MyApp.getDb() in onCreateView and used on background threads for category
     * lookups, favourite lookups and favourite writes.
     */
    private ZplusDB db;
    /**
     * Starts empty and is rebuilt as a new string on each key press; ed_search always mirrors it
     * after onClick.
     */
    private String searchText = "";
    private LiveRepository liveRepository;
    /**
     * Set by the callback passed to getUnLockedCategories in onCreateView.
     */
    private List<LiveCategoriesModel> unLockedCategories;
    /**
     * This list instance is handed to the adapter. It is refilled in place on the main thread with
     * clear and addAll, so replacing the reference after the adapter is built would leave the
     * adapter showing a stale list.
     */
    private ArrayList<LiveChannelsModel> allowedChannels = new ArrayList<>();

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);

        ButterKnife.bind(this, view);
        // container must be non-null here or this line throws; its context is kept for toasts, the
        // layout manager, the adapter and starting the player.
        mContext = container.getContext();

        liveRepository = LiveRepository.getInstance();

        // The callback overwrites the field with whatever list the repository delivers.
        liveRepository.getUnLockedCategories(unLockedCategories -> this.unLockedCategories = unLockedCategories);
        db = MyApp.getDb();

        // The ViewModel is scoped to the activity, so other fragments of the same activity share
        // the channel LiveData. Observing with this view as owner stops delivery once the view is
        // destroyed. requireNonNull throws if the fragment is not attached.
        ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(LiveViewModel.class)
                .getLiveChannelsLiveData().observe(getViewLifecycleOwner(), SearchFragment.this::onAllChannelsResponse);

        // Three channels per row in the results grid.
        rv_search.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_search.setHasFixedSize(true);
        // Both lists are recreated on each view creation; allowedChannels must be reassigned
        // before the adapter is constructed just below, so the adapter and the field share one
        // instance.
        allChannels = new ArrayList<>();
        allowedChannels = new ArrayList<>();
        adapterSearch = new AdapterSearch(allowedChannels, mContext, this);
        rv_search.setAdapter(adapterSearch);

        // Every key, including space and delete, goes to this fragment's onClick.
        space.setOnClickListener(SearchFragment.this);
        delete.setOnClickListener(SearchFragment.this);
        A.setOnClickListener(SearchFragment.this);
        B.setOnClickListener(SearchFragment.this);
        C.setOnClickListener(SearchFragment.this);
        D.setOnClickListener(SearchFragment.this);
        E.setOnClickListener(SearchFragment.this);
        F.setOnClickListener(SearchFragment.this);
        J.setOnClickListener(SearchFragment.this);
        H.setOnClickListener(SearchFragment.this);
        I.setOnClickListener(SearchFragment.this);
        G.setOnClickListener(SearchFragment.this);
        K.setOnClickListener(SearchFragment.this);
        L.setOnClickListener(SearchFragment.this);
        M.setOnClickListener(SearchFragment.this);
        N.setOnClickListener(SearchFragment.this);
        O.setOnClickListener(SearchFragment.this);
        P.setOnClickListener(SearchFragment.this);
        Q.setOnClickListener(SearchFragment.this);
        r.setOnClickListener(SearchFragment.this);
        S.setOnClickListener(SearchFragment.this);
        T.setOnClickListener(SearchFragment.this);
        U.setOnClickListener(SearchFragment.this);
        V.setOnClickListener(SearchFragment.this);
        W.setOnClickListener(SearchFragment.this);
        X.setOnClickListener(SearchFragment.this);
        Y.setOnClickListener(SearchFragment.this);
        Z.setOnClickListener(SearchFragment.this);
        b1.setOnClickListener(SearchFragment.this);
        b2.setOnClickListener(SearchFragment.this);
        b3.setOnClickListener(SearchFragment.this);
        b4.setOnClickListener(SearchFragment.this);
        b5.setOnClickListener(SearchFragment.this);
        b6.setOnClickListener(SearchFragment.this);
        b7.setOnClickListener(SearchFragment.this);
        b8.setOnClickListener(SearchFragment.this);
        b9.setOnClickListener(SearchFragment.this);
        b0.setOnClickListener(SearchFragment.this);

        // Crashlytics is started through Fabric each time the view is created.
        Fabric.with(mContext, new Crashlytics());
        return view;
    }

    /**
     * Receives each LiveData update on the main thread. A null resource, a success whose data is
     * null, and any status other than the three cases are all ignored.
     */
    private void onAllChannelsResponse(Resource<List<LiveChannelsModel>> listResource) {
        if (listResource != null) {
            switch (listResource.status) {
                case Resource.SUCCESS:
                    if (listResource.data != null)
                        onSuccess(listResource.data);
                    break;
                case Resource.ERROR:
                    onError(listResource.message);
                    break;
                case Resource.LOADING:
                    onLoading();
                    break;
            }
        }
    }

    /**
     * Shows the error text as a long toast; the loading indicator is left as it is.
     */
    private void onError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only shows the spinner; onSuccess hides it again, but only when the list is not empty.
     */
    private void onLoading() {

        loadingAllChannels.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list leaves the spinner and the grid unchanged. Example: channels a (no category
     * id), b (category 5, found by getLiveCategoryById) and c (category 7 not found, id stored as
     * a favourite) produce a grid holding only c, with its favourite flag set to true.
     */
    private void onSuccess(List<LiveChannelsModel> liveChannels) {

        if (liveChannels.size() > 0) {

            loadingAllChannels.setVisibility(View.GONE);

            // allChannels is replaced by a new list holding the latest channels, so a filtering
            // thread still reading the previous one is not disturbed.
            allChannels = new ArrayList<>(liveChannels);

            // The database lookups run on a new thread, one per non-empty delivery, and the
            // filtered result is handed back through the main-thread post below.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    ArrayList<LiveChannelsModel> allowed = new ArrayList<>();

                    for (LiveChannelsModel liveChannel : allChannels) {
                        // A channel with no category id is skipped without any database lookup.
                        if (liveChannel.getCategoryId() == null) continue;

                        // a channel whose category is stored as locked is left out
                        LiveCategoriesModel categoriesModel = db.getDao().getLiveCategoryById(liveChannel.getCategoryId());

                        if (categoriesModel != null) continue;

                        // The favourite flag follows whether the channel's id, passed as a string,
                        // is found in the stored channels; the flag is set on the delivered model
                        // objects themselves.
                        LiveChannelsModel channelsModel = db.getDao().getLiveChannelById(String.valueOf(liveChannel.getId()));

                        if (channelsModel != null) {
                            liveChannel.setFavorites(true);
                        } else {
                            liveChannel.setFavorites(false);
                        }
                        allowed.add(liveChannel);
                    }
                    // The adapter list and the views may only be touched on the main thread, so
                    // the result is posted to the main looper.
                    Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                    mainHandler.post(() -> {
                        allowedChannels.clear();
                        allowedChannels.addAll(allowed);
                        adapterSearch.notifyDataSetChanged();
                        // Focus is requested on the search text and then on the keyboard grid, so
                        // the grid's request is the last one made.
                        ed_search.requestFocus();
                        gridLayout.requestFocus();
                    });
                }
            };
            thread.start();

        }
    }

    /**
     * Opens the live player for the tapped channel, passing the model under "channel" and the
     * string "search" under "type". The putExtra overload used here means the model is Parcelable
     * or Serializable.
     */
    @Override
    public void SearchItemClicked(LiveChannelsModel liveChannelsModel) {
        Intent intent = new Intent(mContext, ExoPlayerLiveActivity.class);
        intent.putExtra("channel", liveChannelsModel);
        intent.putExtra("type", "search");
        mContext.startActivity(intent);
    }

    /**
     * Flips the channel's favourite state. The database write is queued, and the row at position
     * is redrawn at once without waiting for it: delete is queued before the flag goes false, and
     * the flag goes true before insert is queued.
     */
    @Override
    public void SearchLongClicked(LiveChannelsModel liveChannelsModel, int position) {
        if (liveChannelsModel.getFavorites()) {
            deleteChannel(liveChannelsModel, db);
            liveChannelsModel.setFavorites(false);
            adapterSearch.notifyItemChanged(position);

        } else {
            liveChannelsModel.setFavorites(true);
            insertChannel(liveChannelsModel, db);
            adapterSearch.notifyItemChanged(position);
        }
    }

    /**
     * Removes the channel from the stored favourites on the serial executor, after earlier
     * toggles' writes. Nothing waits for or reports the result.
     */
    private void deleteChannel(LiveChannelsModel liveChannelsModel, ZplusDB db) {

        // The Thread object is only used as a Runnable; the executor calls its run on the
        // executor's own thread, and the thread itself is never started.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().deleteLiveChannels(liveChannelsModel);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);

    }

    /**
     * Adds the channel to the stored favourites on the serial executor. Nothing waits for or
     * reports the result.
     */
    private void insertChannel(LiveChannelsModel liveChannelsModel, ZplusDB db) {

        // As in deleteChannel, the executor runs this Thread's run directly, so the insert follows
        // any earlier queued toggle in order.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().insertLiveChannels(liveChannelsModel);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);

    }

    /**
     * Forwards only the back key to the activity's onBackPressed, and only while the fragment is
     * attached; all other key codes are ignored and nothing reports whether the key was handled.
     */
    public void OnKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }


    /**
     * Drops the last character: "AB" becomes "A"; an empty string and null are returned as they
     * are.
     */
    public String deleteChar(String s) {
        if (s != null && s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Each key case appends the key's current displayed text. Example: searchText "AB" followed by
     * delete becomes "A", which is then shown and filtered. An unmatched id leaves the text
     * unchanged but still redisplays and refilters it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSpace:
                // Space appends a literal space, which is passed to the filter like any other
                // character.
                searchText = searchText + " ";
                break;
            case R.id.btnDelete:
                searchText = deleteChar(searchText);
                break;
            case R.id.btnA:
                searchText = searchText + A.getText();
                break;
            case R.id.btnB:
                searchText = searchText + B.getText();

                break;
            case R.id.btnC:
                searchText = searchText + C.getText();

                break;
            case R.id.btnD:
                searchText = searchText + D.getText();

                break;
            case R.id.btnE:
                searchText = searchText + E.getText();

                break;
            case R.id.btnF:
                searchText = searchText + F.getText();

                break;
            case R.id.btnG:
                searchText = searchText + G.getText();

                break;
            case R.id.btnH:
                searchText = searchText + H.getText();

                break;
            case R.id.btnI:
                searchText = searchText + I.getText();

                break;
            case R.id.btnJ:
                searchText = searchText + J.getText();

                break;
            case R.id.btnK:
                searchText = searchText + K.getText();

                break;
            case R.id.btnL:
                searchText = searchText + L.getText();

                break;
            case R.id.btnM:
                searchText = searchText + M.getText();

                break;
            case R.id.btnN:
                searchText = searchText + N.getText();

                break;
            case R.id.btnO:
                searchText = searchText + O.getText();

                break;
            case R.id.btnP:
                searchText = searchText + P.getText();

                break;
            case R.id.btnQ:
                searchText = searchText + Q.getText();

                break;
            case R.id.btnR:
                searchText = searchText + r.getText();

                break;
            case R.id.btnS:
                searchText = searchText + S.getText();

                break;
            case R.id.btnT:
                searchText = searchText + T.getText();

                break;
            case R.id.btnU:
                searchText = searchText + U.getText();

                break;
            case R.id.btnV:
                searchText = searchText + V.getText();

                break;
            case R.id.btnW:
                searchText = searchText + W.getText();

                break;
            case R.id.btnX:
                searchText = searchText + X.getText();

                break;
            case R.id.btnY:
                searchText = searchText + Y.getText();

                break;
            case R.id.btnZ:
                searchText = searchText + Z.getText();

                break;
            case R.id.btn1:
                searchText = searchText + b1.getText();

                break;
            case R.id.btn2:
                searchText = searchText + b2.getText();

                break;
            case R.id.btn3:
                searchText = searchText + b3.getText();

                break;
            case R.id.btn4:
                searchText = searchText + b4.getText();

                break;
            case R.id.btn5:
                searchText = searchText + b5.getText();
                break;
            case R.id.btn6:
                searchText = searchText + b6.getText();

                break;
            case R.id.btn7:
                searchText = searchText + b7.getText();

                break;
            case R.id.btn8:
                searchText = searchText + b8.getText();

                break;
            case R.id.btn9:
                searchText = searchText + b9.getText();

                break;
            case R.id.btn0:
                searchText = searchText + b0.getText();

                break;
        }
        // The shown text is updated before the filter is run with the same string.
        ed_search.setText(searchText);
        adapterSearch.getFilter().filter(searchText);
    }
}
