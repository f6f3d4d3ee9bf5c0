/*
 * Shows live TV categories in a three-column grid and, when an unlocked category is picked, swaps
 * to a grid of that category's channels. The channel list comes from the repository, each
 * channel's favourite flag is set from a database lookup on a worker thread, and then the main
 * thread builds the channel adapter and shows it. The currentView field records which grid is
 * visible, so the back key steps from channels to categories and from categories to the activity.
 * Focusing a channel can load a programme guide through the view model, a click opens the player,
 * and a long press toggles the favourite.
 */
package com.app.zplus.ui.live.categories;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.EpgListingResponse;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.ui.live.LiveViewModel;
import com.app.zplus.ui.live.exoPlayerLive.ExoPlayerLiveActivity;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Objects;

public class CategoriesFragment extends Fragment implements AdapterCategories.CategoriesCallBack,
        AdapterChannels.ChannelsCallback {

    /**
     * The two tags are only ever compared with equals against currentView, so their text matters
     * only in that they differ.
     */
    private static final String CATEGORIES = "categories";
    private static final String CHANNELS = "channelsById";
    /**
     * Null until ShowCategories runs at the end of onCreateView; OnKeyDown ignores back while it
     * is null.
     */
    private String currentView;

    private LiveViewModel liveViewModel;

    @BindView(R.id.rv_categories)
    RecyclerView rv_categories;
    private AdapterCategories adapterCategories;

    @BindView(R.id.FrameChannels)
    FrameLayout FrameChannels;
    @BindView(R.id.rv_channels)
    RecyclerView rv_channels;
    private AdapterChannels adapterChannels;

    @BindView(R.id.rv_epg)
    RecyclerView rv_epg;
    private AdapterEpg adapterEpg;

    /**
     * Replaced in onCreateView by the repository's list, and the categories adapter is built on
     * that same reference.
     */
    private ArrayList<LiveCategoriesModel> categories = new ArrayList<>();
    private ArrayList<LiveChannelsModel> channelsById = new ArrayList<>();
    private LiveRepository liveRepository;
    private ZplusDB db;
    private Context mContext;
    /**
     * Read from the "Type" argument; when it matches a known value, one category is opened
     * automatically.
     */
    String type = null;

    public CategoriesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, root);
        // This context is used later for the adapters, toasts and for starting the player
        // activity.
        mContext = container.getContext();

        if (getArguments() != null) {
            type = getArguments().getString("Type");
        }
        // Scoped to this fragment, so the guide observers below are tied to the fragment's
        // lifecycle.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        db = MyApp.getDb();

        liveRepository = LiveRepository.getInstance();
        categories = liveRepository.getCategories();

        rv_categories.setHasFixedSize(true);
        rv_categories.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapterCategories = new AdapterCategories(categories, mContext, this);
        rv_categories.setAdapter(adapterCategories);

        rv_channels.setHasFixedSize(true);
        rv_channels.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Each known type maps to a fixed adapter position that is scrolled to and clicked; an
        // unknown type opens nothing.
        if (type != null) {
            switch (type) {
                case "Arabic":
                    clickOnRecyclerItem(6, rv_categories);
                    break;
                case "Mix":
                    clickOnRecyclerItem(32, rv_categories);
                    break;
                case "Ger":
                    clickOnRecyclerItem(34, rv_categories);
                    break;
            }
        }
        // Runs before the scheduled click fires 200 ms later, so the categories grid shows first
        // and an unlocked auto-clicked category then switches to channels.
        ShowCategories();

        Fabric.with(mContext, new Crashlytics());


        return root;
    }

    /**
     * A view holder exists only once its row is laid out, so the click waits 200 ms after the
     * scroll; if the row is still unbound by then, nothing is clicked.
     */
    private void clickOnRecyclerItem(int position, RecyclerView recyclerView) {
        Objects.requireNonNull(rv_categories.getLayoutManager()).scrollToPosition(position);

        new Handler().postDelayed(() -> Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.performClick();  // click on item after scroll
            }
        }), 200);

    }

    /**
     * The two Show methods hide one grid, show the other and move focus to it, and currentView
     * must change with them for the back key to work.
     */
    private void ShowCategories() {
        FrameChannels.setVisibility(View.GONE);
        rv_categories.setVisibility(View.VISIBLE);
        rv_categories.requestFocus();
        currentView = CATEGORIES;
    }

    private void ShowChannels() {
        FrameChannels.setVisibility(View.VISIBLE);
        rv_categories.setVisibility(View.GONE);
        rv_channels.requestFocus();
        currentView = CHANNELS;
    }

    @Override
    public void CategoryClicked(LiveCategoriesModel category) {
        // A locked category only shows a toast and leaves the current grid and channel list
        // unchanged.
        if (category.getLocked()) {
            MDToast.makeText(mContext, "Category Locked", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
        } else {
            // A new list replaces the field; the previous one may still be read by a load thread
            // and is held by the attached adapter.
            channelsById = liveRepository.getChannelsById(category.getId());

            // The lookups run off the main thread because each channel needs its own database
            // query, done by its id as a string.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    for (LiveChannelsModel channel : channelsById) {
                        if (db.getDao().getLiveChannelById(String.valueOf(channel.getId())) != null) {
                            channel.setFavorites(true);

                        }else {
                            channel.setFavorites(false);

                        }
                    }

                    // Views may only be changed on the main thread, so the adapter is built and
                    // attached through a handler on the main looper once every flag is set.
                    new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {
                        adapterChannels = new AdapterChannels(mContext, channelsById, 0,CategoriesFragment.this);
                        rv_channels.setAdapter(adapterChannels);
                        ShowChannels();
                    });
                }
            }.start();

        }
    }

    /**
     * Only the back key is handled: from channels it returns to categories, from categories it
     * hands back to the activity, and any other key does nothing.
     */
    public void OnKeyDown(int key) {
        switch (key) {
            case KeyEvent.KEYCODE_BACK:
                if (currentView != null) {
                    if (currentView.equals(CHANNELS)) {
                        ShowCategories();
                        rv_categories.requestFocus();
                    } else if (currentView.equals(CATEGORIES) && getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void ChannelClicked(LiveChannelsModel channel, int position) {
        // The player gets the whole channel object plus the type "normal" as extras.
        Intent in = new Intent(mContext, ExoPlayerLiveActivity.class);
        in.putExtra("channel", channel);
        in.putExtra("type", "normal");
        mContext.startActivity(in);
    }


    @Override
    public void ChannelsLongClicked(LiveChannelsModel channel, int channelPosition) {
        // Toggles the favourite. The flag and the row update at once, while the database write
        // finishes later in the background.
        if (channel.getFavorites()) {
            deleteChannel(channel, db);
            channel.setFavorites(false);
            // Only the pressed row is redrawn, found by the position the adapter passed in.
            adapterChannels.notifyItemChanged(channelPosition);
        } else {
            channel.setFavorites(true);
            insertChannel(channel, db);
            adapterChannels.notifyItemChanged(channelPosition);
        }
    }

    @Override
    public void ChannelHasFocus(LiveChannelsModel channel, int position) {
        // The guide is requested only while the preferences hold an EPG value; otherwise the guide
        // list is left as it was.
        if (MyApp.getPreferencesHelper().getEPG() != null) {
            liveViewModel.setStreamId(channel.getStreamId());
            // The observer of an earlier focus is removed first, so only one stays.
            liveViewModel.getEpgLiveData().removeObservers(this);
            liveViewModel.getEpgLiveData().observe(this, this::onEpgResponse);
        }
    }

    /**
     * A success with data shows the guide, an error without a message hides it, and an error with
     * a message shows a toast but leaves any earlier guide visible; any other status is ignored.
     */
    private void onEpgResponse(Resource<EpgListingResponse> epgResource) {
        if (epgResource != null) {
            switch (epgResource.status) {
                case Resource.SUCCESS:
                    if (epgResource.data != null)
                        ShowEpgList(epgResource.data);
                    break;
                case Resource.ERROR:
                    if (epgResource.message == null) {
                        HideEpg();
                    } else {
                        Toast.makeText(mContext, epgResource.message, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private void ShowEpgList(EpgListingResponse epgListingResponse) {
        // The raw cast needs the listings to be an ArrayList at runtime; each response builds a
        // new adapter and layout manager.
        adapterEpg = new AdapterEpg((ArrayList) epgListingResponse.getEpgListings(), mContext);
        rv_epg.setHasFixedSize(true);
        rv_epg.setLayoutManager(new LinearLayoutManager(mContext));
        rv_epg.setAdapter(adapterEpg);
        rv_epg.setVisibility(View.VISIBLE);
    }
    private void HideEpg() {
        rv_epg.setVisibility(View.GONE);
    }


    /**
     * A fire-and-forget write with no completion callback, run on the serial executor after any
     * earlier toggle's write. The caller updates the UI without waiting for it.
     */
    private void deleteChannel(LiveChannelsModel channel, ZplusDB db) {

        // The Thread object serves only as a Runnable, so its run is executed on the executor's
        // thread and the thread itself is never started.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();

                db.getDao().deleteLiveChannels(channel);

            }
        });


    }

    /**
     * A fire-and-forget insert on the serial executor, mirroring deleteChannel.
     */
    private void insertChannel(LiveChannelsModel channel, ZplusDB db) {
        // As in deleteChannel, run executes on the serial executor and the Thread object is never
        // started.
        AsyncTask.SERIAL_EXECUTOR.execute(new Thread() {
            @Override
            public void run() {
                super.run();

                db.getDao().insertLiveChannels(channel);

            }
        });
    }



}
