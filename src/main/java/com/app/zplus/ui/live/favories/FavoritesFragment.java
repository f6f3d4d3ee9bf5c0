/*
 * Shows the favorite live channels in a three-column grid and lets the user play them or flip
 * their favorite flag. When the view model reports categories with a success status, the list is
 * stored and a background thread reads every saved channel from the database. It keeps only the
 * channels that pass the category checks and posts the result to the main thread. There the result
 * either becomes the channel adapter or, when empty, hides the search frame and shows a toast.
 * Taps open the live player, and long presses flip the flag and queue a database delete or insert
 * on a serial executor.
 */
package com.app.zplus.ui.live.favories;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.ui.live.LiveViewModel;
import com.app.zplus.ui.live.categories.AdapterChannels;
import com.app.zplus.ui.live.exoPlayerLive.ExoPlayerLiveActivity;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment implements AdapterChannels.ChannelsCallback {

    /**
     * Categories from the latest successful response; ifCategoryFound scans this field from the
     * load thread.
     */
    List<LiveCategoriesModel> data = new ArrayList<>();
    private Context mContext;
    private ZplusDB db;
    /**
     * Every channel stored in the database, filled by the load thread before filtering.
     */
    private ArrayList<LiveChannelsModel> favorites;
    /**
     * Created only when a load finds at least one channel, so ChannelsLongClicked needs a load
     * that produced channels first.
     */
    private AdapterChannels adapterChannels;
    private LiveViewModel liveViewModel;
    @BindView(R.id.rv_channels_favorites)
    RecyclerView rv_channels_favorites;
    @BindView(R.id.searchFrame)
    FrameLayout searchFrame;

    public FavoritesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_favorites, container, false);

        // Fills the two bound view fields; this must run before the recycler view or search frame
        // is used below.
        ButterKnife.bind(this, root);

        // The view model is scoped to this fragment. The category observer below lives and dies
        // with this view, so a view made again does not add a second one.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        db = MyApp.getDb();

        liveViewModel.getLiveCategoryLiveData().observe(getViewLifecycleOwner(),
                resource -> onCategoryResponse(resource));

        // The parent view's context is later used for the adapter, the toasts and starting the
        // player.
        mContext = container.getContext();
        favorites = new ArrayList<>();

        rv_channels_favorites.setHasFixedSize(true);
        // Three channel cells per row.
        rv_channels_favorites.setLayoutManager(new GridLayoutManager(mContext, 3));

        Fabric.with(mContext, new Crashlytics());

        return root;
    }

    /**
     * Any other status is ignored, so the grid keeps whatever it last showed.
     */
    private void onCategoryResponse(Resource<List<LiveCategoriesModel>> resource) {

        if (resource.status == Resource.SUCCESS) {
            onCategorySuccess(resource.data);
        }
    }

    private void onCategorySuccess(List<LiveCategoriesModel> categories) {
        // The field is replaced, not cleared: the list may be the one a load thread is still
        // reading, or this very list handed over again.
        data = categories;
        setFavoriteChannels(categories);
    }

    /**
     * Linear scan by id. equals is called on the argument, so a channel with a null category id
     * throws a NullPointerException here.
     */
    private boolean ifCategoryFound(String categoryId) {

        for (LiveCategoriesModel e : data) {
            if (categoryId.equals(e.getId()))
                return true;
        }
        return false;
    }

    private void setFavoriteChannels(List<LiveCategoriesModel> data) {

        new Thread() {
            @Override
            public void run() {
                super.run();


                // The DAO query runs off the main thread. The cast throws a ClassCastException
                // unless the returned list is an ArrayList.
                favorites = (ArrayList<LiveChannelsModel>) db.getDao().getAllLiveChannels();

                ArrayList<LiveChannelsModel> favoriteChannelsFiltered = new ArrayList<>();

                for (LiveChannelsModel e : favorites) {

                    String categoryId = e.getCategoryId();
                    if (ifCategoryFound(categoryId)) { // If category not present, don't show channels

                        // A channel is kept only when its category id is in the current list and
                        // this lookup finds no stored category with that id.
                        LiveCategoriesModel model = db.getDao().getLiveCategoryById(categoryId);

                        if (model == null) {
                            favoriteChannelsFiltered.add(e);
                        }
                    }
                }

                // Push the favorite channels in the recycler view
                new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {

                    // This runs on the main thread, where views may be touched. An empty result
                    // sets no adapter and only hides the search frame and shows a toast.
                    if (favoriteChannelsFiltered.size() > 0){
                        adapterChannels = new AdapterChannels(mContext, favoriteChannelsFiltered, 0, FavoritesFragment.this);
                        rv_channels_favorites.setAdapter(adapterChannels);
                        // Focus moves into the grid so key navigation starts on the channels.
                        rv_channels_favorites.requestFocus();
                        searchFrame.setVisibility(View.VISIBLE);
                    }
                    else {
                        MDToast.makeText(mContext, "No Favorite Channels", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                        searchFrame.setVisibility(View.GONE);
                    }
                });

            }
        }.start();
    }

    @Override
    public void ChannelClicked(LiveChannelsModel channelsModel, int position) {
        // The player receives the channel itself and the type "favorite".
        Intent intent = new Intent(mContext, ExoPlayerLiveActivity.class);
        intent.putExtra("channel", channelsModel);
        intent.putExtra("type", "favorite");
        mContext.startActivity(intent);
    }

    @Override
    public void ChannelHasFocus(LiveChannelsModel channel, int position) {

    }

    /**
     * The UI flag flips at once while the database write runs in the background. The cell redraws
     * before the write has finished.
     */
    @Override
    public void ChannelsLongClicked(LiveChannelsModel channel, int position) {

        // Example: a favorite channel gets a delete queued and its flag set to false, while any
        // other channel gets its flag set to true and an insert queued. notifyItemChanged rebinds
        // only that cell to show the new state.
        if (channel.getFavorites()) {
            deleteChannel(channel, db);
            channel.setFavorites(false);
            adapterChannels.notifyItemChanged(position);
        } else {
            channel.setFavorites(true);
            insertChannel(channel, db);
            adapterChannels.notifyItemChanged(position);
        }
    }

    /**
     * Fire-and-forget with no completion callback. The serial executor runs the writes of two
     * quick toggles in the order made.
     */
    private void deleteChannel(LiveChannelsModel model, ZplusDB db) {
        // The Thread object serves only as a Runnable. The executor calls its run on its own
        // worker, and start is never called.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().deleteLiveChannels(model);
            }
        });
    }

    /**
     * Same pattern as deleteChannel, sharing one serial queue, so inserts and deletes run in the
     * order they were queued.
     */
    private void insertChannel(LiveChannelsModel model, ZplusDB db) {
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();
                db.getDao().insertLiveChannels(model);
            }
        });
    }

    /**
     * The host calls this with a key code. Only BACK is handled, forwarded to the activity's back
     * handling when the fragment is still attached.
     */
    public void OnKeyDown(int key) {

        if (key == KeyEvent.KEYCODE_BACK) {

            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
