/*
 * Shows a searchable three-column grid of live channels and opens the player for a tapped channel.
 * Channel data arrives through the activity-scoped LiveViewModel, and onAllChannelsResponse routes
 * each Resource by its status. On a non-empty success, onSuccess filters the channels on a
 * background thread against the local database; the main thread then refills the adapter's list,
 * sorts it and redraws. Text typed in the search box drives the adapter's filter. A long press
 * toggles a channel's favourite flag and queues the database write on the serial executor, so
 * writes apply in the order pressed.
 */
package com.app.zplus.ui.live.searchPhone;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.app.zplus.ui.live.search.AdapterSearch;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as AdapterSearch's SearchCallback, receiving taps and long presses on grid items.
 */
public class SearchPhoneFragment extends Fragment implements AdapterSearch.SearchCallback {

    @BindView(R.id.rv_channels_search)
    RecyclerView rv_search;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.loadingAllChannels)
    ProgressBar loadingAllChannels;

    Context mContext;
    private LiveRepository liveRepository;
    private List<LiveCategoriesModel> unLockedCategories;
    private ZplusDB db;
    /**
     * Holds the latest full channel list from the view model. Each non-empty success replaces it
     * rather than changing it.
     */
    ArrayList<LiveChannelsModel> allChannels = new ArrayList<>();
    /**
     * Holds the channels the adapter shows and searches. Only the main thread changes its
     * contents, once a load has finished.
     */
    private ArrayList<LiveChannelsModel> allowedChannels = new ArrayList<>();

    AdapterSearch adapterSearch;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_phone, container, false);
        ButterKnife.bind(this, view);

        // The context comes from the parent container, so a null container would fail here.
        mContext = container.getContext();

        liveRepository = LiveRepository.getInstance();
        // The repository reports the unlocked categories through a callback, which stores them in
        // the field.
        liveRepository.getUnLockedCategories(unLockedCategories -> this.unLockedCategories = unLockedCategories);

        db = MyApp.getDb();

        // The LiveViewModel is scoped to the activity, so the channel list is shared with the
        // activity's other fragments. The view's lifecycle owner ties the observer to this view, so
        // a view made again does not add a second one. requireNonNull fails at once if the
        // fragment is detached.
        ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(LiveViewModel.class).getLiveChannelsLiveData().observe(
                getViewLifecycleOwner(), resource -> onAllChannelsResponse(resource));

        // Lays the channels out three to a row.
        rv_search.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_search.setHasFixedSize(true);
        // onSuccess clears and refills allowedChannels on the main thread rather than reassigning
        // it, so the list handed to the adapter stays the one it was built with.
        allChannels = new ArrayList<>();
        allowedChannels = new ArrayList<>();
        adapterSearch = new AdapterSearch(allowedChannels, mContext, this);
        rv_search.setAdapter(adapterSearch);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptied text is filtered too, which shows the whole list again.
                adapterSearch.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is filtered again once the change has settled. Emptied text
                // relies only on the call in onTextChanged.
                if (!TextUtils.isEmpty(s)) {
                    adapterSearch.getFilter().filter(s.toString());
                }
            }
        });

        // Starts Crashlytics reporting through Fabric with this context each time the view is
        // created.
        Fabric.with(mContext,new Crashlytics());
        return view;
    }

    /**
     * Null responses and unknown statuses are ignored. A success with null data is ignored as
     * well, so the loading bar stays as it is.
     */
    private void onAllChannelsResponse(Resource<List<LiveChannelsModel>> response) {
        if (response != null) {
            switch (response.status) {
                case Resource.SUCCESS:
                    if (response.data != null) {
                        onSuccess(response.data);
                    }
                    break;
                case Resource.ERROR:
                    onError(response.message);
                    break;
                case Resource.LOADING:
                    onLoading();
                    break;
                default:
                    break;
            }
        }
    }

    private void onError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only a non-empty success hides the bar again; an error leaves it showing.
     */
    private void onLoading() {
        loadingAllChannels.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list returns without any change, leaving the loading bar and the current grid as
     * they are.
     */
    private void onSuccess(List<LiveChannelsModel> data) {
        if (data.size() > 0) {
            loadingAllChannels.setVisibility(View.GONE);

            // A new list, so a load thread still reading the previous one is not disturbed.
            allChannels = new ArrayList<>(data);

            // Database reads run off the main thread. The loop fills a private list, so the
            // adapter's list is not touched from this thread.
            Thread thread = new Thread() {
                public void run() {
                    super.run();
                    ArrayList<LiveChannelsModel> allowed = new ArrayList<>();
                    for (LiveChannelsModel liveChannelsModel : allChannels) {
                        // Channels with no category id are left out of the results.
                        if (liveChannelsModel.getCategoryId() != null) {
                            LiveCategoriesModel liveCategoriesModel = db.getDao().getLiveCategoryById(liveChannelsModel.getCategoryId());
                            // checking if channel category is locked
                            if (liveCategoriesModel == null) {
                                // A kept channel is marked favourite only when a channel row with
                                // its id is stored.
                                LiveChannelsModel existingChannel = db.getDao().getLiveChannelById(String.valueOf(liveChannelsModel.getId()));
                                if (existingChannel != null) {
                                    liveChannelsModel.setFavorites(true);
                                } else {
                                    liveChannelsModel.setFavorites(false);
                                }
                                allowed.add(liveChannelsModel);
                            }
                        }
                    }
                    // Results return to the main thread through a handler on the application's
                    // main looper, because the adapter and views may only be changed there.
                    Handler handler = new Handler(MyApp.getAppContext().getMainLooper());
                    handler.post(() -> {
                        allowedChannels.clear();
                        allowedChannels.addAll(allowed);
                        // Sorts by name, ignoring case: "bravo", "Alpha", "charlie" become Alpha,
                        // bravo, charlie.
                        Collections.sort(allowedChannels, (liveChannelsModel, liveChannelsModel2)
                                -> liveChannelsModel.getName().toLowerCase().compareTo(liveChannelsModel2.getName().toLowerCase()));
                        adapterSearch.notifyDataSetChanged();
                        // Focus returns to the search box once the list is ready.
                        edSearch.requestFocus();
                    });
                }
            };
            thread.start();
        }
    }

    @Override
    public void SearchItemClicked(LiveChannelsModel liveChannelsModel) {
        // The player receives the channel as an extra, with "search" as the type.
        Intent toPlayerActivity = new Intent(mContext, ExoPlayerLiveActivity.class);
        toPlayerActivity.putExtra("channel", liveChannelsModel);
        toPlayerActivity.putExtra("type", "search");
        mContext.startActivity(toPlayerActivity);
    }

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
     * The Thread object serves only as a Runnable here: the serial executor calls its run method
     * on its own worker, one task at a time in submission order. So a delete queued before an
     * insert for the same channel runs first.
     */
    private void deleteChannel(LiveChannelsModel channel, ZplusDB db) {
        Thread thread = new Thread() {
            public void run() {
                super.run();
                db.getDao().deleteLiveChannels(channel);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);
    }

    /**
     * Queued the same way as deleteChannel, so quick toggles reach the database in the order they
     * were made.
     */
    private void insertChannel(LiveChannelsModel liveModel, ZplusDB db) {
        Thread thread = new Thread() {
            public void run() {
                super.run();
                db.getDao().insertLiveChannels(liveModel);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);
    }

    /**
     * Only the back key does anything. It is passed on to the host activity, and nothing happens
     * when the fragment is detached.
     */
    public void OnKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
