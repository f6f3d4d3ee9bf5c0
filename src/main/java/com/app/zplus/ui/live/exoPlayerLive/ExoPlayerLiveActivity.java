/*
 * Plays one live channel full screen with ExoPlayer and lays a menu of channels and categories
 * over it, driven by remote keys. currentView records which layer is shown, player, channels or
 * categories, and onKeyDown uses it to route Back and Enter. SetChannels fills channels and
 * menuTitle off the main thread; ShowChannels, PlayTypedNumber and the favourite toggle then work
 * on that list. Apart from onCreate, PlayChannel is the only place mChannel changes, and it
 * rebuilds the player and shows the info banner, which a shared handler hides after a delay.
 */
package com.app.zplus.ui.live.exoPlayerLive;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.live.categories.AdapterCategories;
import com.app.zplus.ui.live.categories.AdapterChannels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Fullscreen live player. The intent carries "channel" and "type" ("normal", "favorite" or
 * "search"); the type picks the channels listed in the in-player menu.
 */
public class ExoPlayerLiveActivity extends AppCompatActivity implements Player.EventListener,
        VideoListener, AdapterChannels.ChannelsCallback, AdapterCategories.CategoriesCallBack {

    @BindView(R.id.channel_info_root)
    CardView channel_info_root;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    @BindView(R.id.player_root_view)
    FrameLayout rootView;
    @BindView(R.id.channelNumber)
    TextView channelNumberTv;
    @BindView(R.id.channelNumView)
    TextView channelNumView;
    @BindView(R.id.rv_inPlayerChannels)
    RecyclerView rv_inPlayerChannels;
    @BindView(R.id.rv_inPlayerCategories)
    RecyclerView rv_inPlayerCategories;
    @BindView(R.id.PlayerChannelsView)
    RelativeLayout PlayerChannelsView;
    @BindView(R.id.tv_menuTitle)
    TextView tv_menuTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.channelImageInfo)
    ImageView channelImageInfo;
    private SimpleExoPlayerView playerView;
    /**
     * Static, so one meter serves every data source that buildMediaSource creates, across
     * channels.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private SimpleExoPlayer player;
    private ZplusDB db;
    private LiveRepository liveRepository;
    private LiveChannelsModel mChannel;
    private String type;
    private String userName;
    private String Password;
    private String BaseUrl;
    /**
     * The channels the menu lists; SetChannels replaces the whole list on the main thread.
     */
    private ArrayList<LiveChannelsModel> channels = new ArrayList<>();
    private AdapterChannels adapterChannels;
    private String menuTitle;
    /**
     * Holds PLAYER, CHANNELS or CATEGORIES; decides what Back and Enter do and whether a finished
     * SetChannels opens the channel list at once.
     */
    private String currentView;
    private static final String PLAYER = "player";
    private static final String CHANNELS = "channels";
    private static final String CATEGORIES = "categories";
    /**
     * Digits typed so far, as text; PlayTypedNumber empties it.
     */
    private String typedNumber = "";
    /**
     * Created with the activity on the main thread, so both delayed runnables run there and
     * removeCallbacks can cancel them before they are posted again.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as fields so removeCallbacks receives the same Runnable instance that was posted; a
     * fresh method reference would not match and the old post would still run.
     */
    private final Runnable hideInfo = this::HideChannelsInfo;
    private final Runnable playTypedNumber = this::PlayTypedNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player_live);
        ButterKnife.bind(this);
        playerView = findViewById(R.id.video_view);

        // The account saved at sign-in; PlayChannel uses it to build each stream address.
        PreferencesHelper preferencesHelper = MyApp.getPreferencesHelper();
        userName = preferencesHelper.getUserName();
        Password = preferencesHelper.getPassword();
        BaseUrl = preferencesHelper.getBaseUrl();

        liveRepository = LiveRepository.getInstance();
        db = MyApp.getDb();
        type = getIntent().getStringExtra("type");
        // Both extras must be present: type is compared just below, and the channel is
        // dereferenced here and in onStart.
        mChannel = getIntent().getParcelableExtra("channel");
        rv_inPlayerChannels.setLayoutManager(new LinearLayoutManager(this));
        rv_inPlayerCategories.setLayoutManager(new LinearLayoutManager(this));
        // The menu starts hidden, so SetChannels only stores its result until Enter opens it.
        currentView = PLAYER;
        // A normal launch lists the channel's own category under its name; any other type loads
        // with no category, titled Favorites for favorite and All Channels otherwise.
        if (type.equals("normal")) {
            SetChannels(mChannel.getCategoryId(), CategoryName(mChannel.getCategoryId()));
        } else {
            SetChannels(null, type.equals("favorite") ? "Favorites" : "All Channels");
        }
        Fabric.with(this, new Crashlytics());
    }

    /**
     * Returns empty text when the repository knows no category with that id.
     */
    private String CategoryName(String categoryId) {
        LiveCategoriesModel category = liveRepository.getCategoryById(categoryId);
        return category == null ? "" : category.getName();
    }

    /**
     * Lists a category's channels, or with no category the stored favourites ("favorite") or all
     * channels ("search") of the unlocked categories. The database is read on the repository's
     * thread; the list is shown on the main looper.
     */
    private void SetChannels(String categoryId, String title) {
        liveRepository.getUnLockedCategories(unLocked -> {
            ArrayList<LiveChannelsModel> list = new ArrayList<>();
            if (categoryId != null) {
                list = liveRepository.getChannelsById(categoryId);
            } else {
                // Keeps a channel once for each unlocked category whose id equals its own, in the
                // order of the source list, so channels of locked categories drop out of
                // favourites and search alike.
                for (LiveChannelsModel channel : type.equals("favorite") ? db.getDao().getAllLiveChannels() : liveRepository.getChannels())
                    for (LiveCategoriesModel category : unLocked)
                        if (category.getId().equals(channel.getCategoryId()))
                            list.add(channel);
            }
            // Each flag is recomputed from the favourites table by id, one lookup per channel, so
            // the menu's badges match the database as it was when loading ran.
            for (LiveChannelsModel channel : list)
                channel.setFavorites(db.getDao().getLiveChannelById(String.valueOf(channel.getId())) != null);
            // Copied to a local that is never reassigned, because the posted lambda may capture
            // only effectively final variables.
            ArrayList<LiveChannelsModel> found = list;
            new Handler(MyApp.getAppContext().getMainLooper()).post(() -> {
                channels = found;
                menuTitle = title;
                // If the menu is already open, for instance after a category was picked, the new
                // list appears at once; while only the player shows, it waits for Enter.
                if (!currentView.equals(PLAYER))
                    ShowChannels();
            });
        });
    }

    private void ShowChannels() {
        // the playing channel takes focus, else the first one
        int position = Math.max(channels.indexOf(mChannel), 0);
        // A new adapter each time, so the favourite toggle's notifyItemChanged acts on the list
        // now shown.
        adapterChannels = new AdapterChannels(this, channels, position, this);
        rv_inPlayerChannels.setAdapter(adapterChannels);
        rv_inPlayerChannels.scrollToPosition(position);
        tv_menuTitle.setText(menuTitle);
        backImg.setVisibility(View.VISIBLE);
        rv_inPlayerCategories.setVisibility(View.GONE);
        rv_inPlayerChannels.setVisibility(View.VISIBLE);
        PlayerChannelsView.setVisibility(View.VISIBLE);
        rv_inPlayerChannels.requestFocus();
        currentView = CHANNELS;
    }

    /**
     * Lists every repository category, locked ones too; CategoryClicked turns down the locked
     * ones.
     */
    private void ShowCategories() {
        ArrayList<LiveCategoriesModel> categories = liveRepository.getCategories();
        // index is -1 when the playing channel's category is not in the list, and it is passed to
        // the adapter unchanged.
        int index = categories.indexOf(liveRepository.getCategoryById(mChannel.getCategoryId()));
        rv_inPlayerCategories.setAdapter(new AdapterCategories(categories, this, this, index));
        tv_menuTitle.setText("Categories");
        backImg.setVisibility(View.GONE);
        rv_inPlayerChannels.setVisibility(View.GONE);
        rv_inPlayerCategories.setVisibility(View.VISIBLE);
        rv_inPlayerCategories.requestFocus();
        currentView = CATEGORIES;
    }

    /**
     * Focus goes back to the video view so later keys reach the player layer.
     */
    private void HideMenu() {
        PlayerChannelsView.setVisibility(View.GONE);
        playerView.requestFocus();
        currentView = PLAYER;
    }

    /**
     * Fills the banner from the channel and its category name; Glide shows default_image while the
     * icon loads.
     */
    private void ShowChannelsInfo(LiveChannelsModel channel) {
        tv_channel_name.setText(channel.getChannelName());
        tv_group_name.setText(CategoryName(channel.getCategoryId()));
        channelNumberTv.setText(String.valueOf(channel.getId()));
        Glide.with(this).load(channel.getStreamIcon())
                .apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into(channelImageInfo);
        channel_info_root.setVisibility(View.VISIBLE);
        // hidden again 5 s after the latest show
        handler.removeCallbacks(hideInfo);
        handler.postDelayed(hideInfo, 5 * 1000);
    }

    /**
     * Also hides the video size label, which onVideoSizeChanged shows again together with the
     * banner.
     */
    private void HideChannelsInfo() {
        channel_info_root.setVisibility(View.GONE);
        tv_VideoSize.setVisibility(View.GONE);
    }

    /**
     * mChannel changes first so resume and size changes refer to the new channel, and the old
     * player is released before the new one is built, so at most one player exists.
     */
    private void PlayChannel(LiveChannelsModel channel) {
        mChannel = channel;
        releasePlayer();
        initializePlayer(channel.getChannelStreamUrl(BaseUrl, userName, Password));
        ShowChannelsInfo(channel);
    }

    /**
     * Plays the listed channel whose number was typed, if any, and clears the typed number.
     */
    private void PlayTypedNumber() {
        // Compares the digits with each id as text, so typed 007 never matches id 7 while typed 7
        // does; only the loaded list is searched.
        for (LiveChannelsModel channel : channels)
            if (String.valueOf(channel.getId()).equals(typedNumber)) {
                PlayChannel(channel);
                break;
            }
        typedNumber = "";
        channelNumView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps from the channels to the categories, closes the menu, then leaves.
                if (currentView.equals(CHANNELS)) {
                    ShowCategories();
                } else if (currentView.equals(CATEGORIES)) {
                    HideMenu();
                } else {
                    onBackPressed();
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only the player layer reacts here by opening the list; in a menu the key is
                // passed to super and reported as handled.
                if (currentView.equals(PLAYER)) {
                    ShowChannels();
                } else
                    super.onKeyDown(keyCode, event);
                return true;

            default:
                // Digits build a channel number, played 2 s after the last one.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    // keyCode minus KEYCODE_0 gives the digit, so KEYCODE_5 appends 5; after a 1
                    // has been typed, the number becomes 15.
                    typedNumber = typedNumber + (keyCode - KeyEvent.KEYCODE_0);
                    channelNumView.setText(typedNumber);
                    channelNumView.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(playTypedNumber);
                    handler.postDelayed(playTypedNumber, 2 * 1000);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Plays the chosen channel and closes the menu; the list stays loaded for the next Enter.
     */
    @Override
    public void ChannelClicked(LiveChannelsModel channel, int postion) {
        PlayChannel(channel);
        HideMenu();
    }

    /**
     * Focus moves in the list need no action here.
     */
    @Override
    public void ChannelHasFocus(LiveChannelsModel channel, int postion) {
    }

    /**
     * Toggles the favourite as the fragments do: flag and row at once, the database write on its
     * serial executor, in the order of the toggles.
     */
    @Override
    public void ChannelsLongClicked(LiveChannelsModel channel, int position) {
        // Read before the toggle, so the background task acts on the old state: a favourite is
        // deleted, any other channel is inserted.
        boolean favorite = channel.getFavorites();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            if (favorite)
                db.getDao().deleteLiveChannels(channel);
            else
                db.getDao().insertLiveChannels(channel);
        });
        channel.setFavorites(!favorite);
        // Only that row is redrawn, so position must be the channel's index in the adapter's list.
        adapterChannels.notifyItemChanged(position);
    }

    @Override
    public void CategoryClicked(LiveCategoriesModel category) {
        // A locked category shows a toast and leaves the list as it is; any other reloads it, and
        // because the menu is open the result is shown when it arrives.
        if (category.getLocked()) {
            MDToast.makeText(this, "Category Locked", MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
        } else {
            SetChannels(category.getId(), category.getName());
        }
    }

    /**
     * Each start builds a new player for mChannel after onStop released the last; onResume then
     * finds a player and does not build a second.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
        PlayChannel(mChannel);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves player null, so onStop's releasePlayer finds nothing to do.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** onPause releases the player, so a pause that ends without a stop plays the channel again. */
    @Override
    public void onResume() {
        super.onResume();
        if (player == null) PlayChannel(mChannel);
    }

    /**
     * Detaches this activity as listener before release and clears the field, so a second call
     * does nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            player.release();
            player = null;
        }
    }

    /**
     * Builds a player that prefers extension renderers and picks tracks adaptively, attaches it to
     * the view and starts playback once ready; the controller stays hidden because the activity
     * handles the keys itself.
     */
    private void initializePlayer(String url) {
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER),
                new DefaultTrackSelector(adaptiveTrackSelectionFactory));

        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));

        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        playerView.setUseController(false);
        player.addListener(this);
        player.addVideoListener(this);
        // RESIZE_MODE_FILL makes the picture fill the whole view, ignoring the video's aspect
        // ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    /**
     * Reads the stream as an extractor source over HTTP, with the app name in the user agent and
     * the shared meter measuring transfers.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        defaultExtractorsFactory.setTsExtractorFlags(8);
        defaultExtractorsFactory.setTsExtractorFlags(1);
        return new ExtractorMediaSource.Factory(() -> new DefaultDataSourceFactory(ExoPlayerLiveActivity.this, BANDWIDTH_METER,
                new DefaultHttpDataSourceFactory(
                        Util.getUserAgent(ExoPlayerLiveActivity.this, getString(R.string.app_name)), BANDWIDTH_METER)).createDataSource())
                .setExtractorsFactory(defaultExtractorsFactory).createMediaSource(uri);
    }

    /**
     * Immersive sticky keeps the bars hidden and lets a swipe show them only briefly; the layout
     * flags keep the content from moving when they appear.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Only a toast; the player is not rebuilt, so playback comes back only when a channel is
     * played again or the activity resumes without a player.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        MDToast.makeText(this, "Something went wrong while loading this channel\nplease change the channel or try again later.",
                MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR).show();
    }

    /**
     * Shows the size, for example "1280 x 720 HD", in the banner; heights under 720 are SD.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        tv_VideoSize.setText(width + " x " + height + (height >= 720 ? " HD" : " SD"));
        tv_VideoSize.setVisibility(View.VISIBLE);
        // Shows the banner again on each size change, which also restarts its hide timer.
        ShowChannelsInfo(mChannel);
    }
}
