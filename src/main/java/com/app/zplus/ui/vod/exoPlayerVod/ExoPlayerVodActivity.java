/*
 * Plays a movie, or an episode picked from a series, full screen. onCreate reads the "type" extra
 * and the movie or series. onStart then builds a player for a movie; for a series it passes the
 * ids to the view model and observes its seasons data, and a successful load merges the episodes
 * into allSeasons and opens the side menu. A pick reaches seasonClick, which replaces the player,
 * and video size reports show a banner that a background timer hides. The key handlers, the dialog
 * and the menu methods share currentView and isSubMenuOpened, and onPause, onStop and onResume
 * free and rebuild the player.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.SeasonDetails;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.vod.VodViewModel;
import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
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
import java.util.List;

/**
 * Fullscreen VOD player. A movie starts playing in onStart. A series first loads its episodes, and
 * playback begins only when an episode is picked from the menu. After a pause, onResume plays
 * again what was playing.
 */
public class ExoPlayerVodActivity extends AppCompatActivity implements Player.EventListener,
        VideoListener, AdapterSeasonsInPlayer.SeasonCallback {

    @BindView(R.id.video_view)
    SimpleExoPlayerView playerView;
    @BindView(R.id.PlayerSeriesView)
    RelativeLayout PlayerSeriesView;
    @BindView(R.id.rv_inPlayerSeason)
    RecyclerView rv_inPlayerSeason;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_seasonName)
    TextView tv_seasonName;
    @BindView(R.id.channel_info_root)
    FrameLayout channel_info_root;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    private ZplusDB db;
    /**
     * Static, so every instance shares it; buildMediaSource passes it to both data source
     * factories, so one meter measures all transfers.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private SimpleExoPlayer player;
    private static final String TAG = "MyApp";
    private AudioManager audioManager;
    /**
     * These are the only two values of the "type" extra that are acted on. With any other value,
     * mMovie and mSeries both stay null, onStart plays nothing, and Back shows the series dialog.
     */
    private static final String MOVIES = "movie";
    private static final String SERIES = "series";
    private String type;
    private AdapterSeasonsInPlayer adapterSeasonsInPlayer;
    private String mSeasonName;
    private String mVideoSize = "";
    private VodViewModel viewModel;
    private VodRepository vodRepository;
    private VodMoviesModel mMovie;
    private VodSeriesModel mSeries;
    private String userName;
    private String Password;
    private String BaseUrl;
    private ArrayList<SeasonDetails> allSeasons = new ArrayList<>();
    /**
     * Set by ShowSubMenu, SetSeasons and the dialog's menu button. Only the Back key clears it,
     * and Back checks it before doing anything else.
     */
    private boolean isSubMenuOpened;
    /**
     * Either PLAYER or SUBMENU, switched by ShowSubMenu and HideSubMenu; it decides whether OK
     * opens the menu and whether left and right change the volume.
     */
    private String currentView;
    private static final String PLAYER = "player";
    private static final String SUBMENU = "submenu";
    /**
     * The episode picked last, null until the first pick; onResume replays its link and
     * onVideoSizeChanged reads its episode number.
     */
    private SeasonDetails mDetails;
    /** Counts the banners shown, so that only the newest banner's timer hides it. */
    private int banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player_vod);
        ButterKnife.bind(this);

        PreferencesHelper preferencesHelper = MyApp.getPreferencesHelper();
        userName = preferencesHelper.getUserName();
        Password = preferencesHelper.getPassword();
        BaseUrl = preferencesHelper.getBaseUrl();
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        vodRepository = VodRepository.getInstance();
        viewModel = ViewModelProviders.of(this).get(VodViewModel.class);
        db = MyApp.getDb();
        // The caller must supply the "type" extra, because equals is called on it here and again
        // in onStart, the key handlers, onResume and onVideoSizeChanged.
        type = getIntent().getStringExtra("type");
        if (type.equals(MOVIES)) {
            mMovie = getIntent().getParcelableExtra("channel");
        } else if (type.equals(SERIES)) {
            mSeries = getIntent().getParcelableExtra("series");
        }
        currentView = PLAYER;
        Fabric.with(this, new Crashlytics());
    }

    private void ShowChannelsInfo(String id, String channelName, String videoSize) {
        channel_info_root.setVisibility(View.GONE);
        tv_channel_name.setText(channelName);
        tv_seasonName.setText(mSeasonName);
        tv_VideoSize.setText(videoSize);
        channel_info_root.setVisibility(View.VISIBLE);
        // Each banner takes the next number, and the timer's runnable hides the banner only if no
        // newer one has been shown since. Example: a banner at 0 s takes 1 and one at 3 s takes 2.
        // At 5 s the first runnable sees 1 against 2 and returns, and at 8 s the second one hides
        // the banner.
        int banner = ++banners;
        new Thread() {
            @Override
            public void run() {
                try {
                    // The five-second wait happens on this background thread, not on the caller's.
                    // An interrupt cuts the wait short, and the hide still follows.
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Views may only be changed on the main thread, so the hide is posted to a
                        // handler on the main looper instead of running here.
                        Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                        Runnable myRunnable = () -> {
                            if (banner != banners) return;
                            channel_info_root.setVisibility(View.GONE);
                            // The size line is hidden as well; onVideoSizeChanged makes it visible
                            // again before its next banner.
                            tv_VideoSize.setVisibility(View.GONE);
                        };
                        mainHandler.post(myRunnable);
                    }
                }.start();
            }
        }.start();

    }

    private void ShowChannelsInfo(String id, String name, String episode, String videoSize) {
        channel_info_root.setVisibility(View.GONE);
        // Same banner and timer as the overload above, but the title includes the episode: name
        // "Pilot" and episode "3" give "Pilot  Episode : 3".
        tv_channel_name.setText(name + "  Episode : " + episode);
        tv_seasonName.setText(mSeasonName);
        tv_VideoSize.setText(videoSize);
        channel_info_root.setVisibility(View.VISIBLE);
        int banner = ++banners;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Handler mainHandler = new Handler(MyApp.getAppContext().getMainLooper());
                        Runnable myRunnable = () -> {
                            if (banner != banners) return;
                            channel_info_root.setVisibility(View.GONE);
                            tv_VideoSize.setVisibility(View.GONE);
                        };
                        mainHandler.post(myRunnable);
                    }
                }.start();
            }
        }.start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Volume keys are consumed here on both press and release, so they never reach onKeyDown
        // or the system's own volume handling. Only the press changes the volume, so one press is
        // one step.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes an open menu first. With no menu open, a movie leaves the player and any
            // other type asks through showDialog.
            case KeyEvent.KEYCODE_BACK:
                if (isSubMenuOpened) {
                    isSubMenuOpened = false;
                    HideSubMenu();
                } else {
                    if (type.equals(MOVIES)) {
                        onBackPressed();
                    } else {
                        showDialog(ExoPlayerVodActivity.this, "Zplus", "Please choose your option.");
                    }
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // OK opens the menu only for a series while the player is in view. Otherwise the
                // default handling runs, but its result is ignored, so the key is always reported
                // as handled.
                if (type.equals(SERIES) && currentView.equals(PLAYER)) {
                    ShowSubMenu();
                } else
                    super.onKeyDown(keyCode, event);
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                // Left and right act only while the player is in view. Each clears the player's
                // focus, steps the volume one notch (left down, right up), and then shows the
                // volume panel without changing the level again.
                if (currentView.equals(PLAYER)) {
                    playerView.clearFocus();
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (currentView.equals(PLAYER)) {
                    playerView.clearFocus();
                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
                return false;

            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    public void showDialog(Activity act, String title, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        if (title != null)
            builder.setTitle(title);
        builder.setMessage(message);
        // The negative button reopens the episode menu, the positive one ends the activity, and
        // the neutral one only dismisses the dialog.
        builder.setNegativeButton("Show Series Menu", (dialog, which) -> {
            isSubMenuOpened = true;
            ShowSubMenu();
            dialog.cancel();
        });
        builder.setPositiveButton("Close player", (dialog, which) -> finish());
        builder.setNeutralButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void PlayVideo(String url) {
        initializePlayer(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first start and again after each onStop has released the player, so every
        // start sets up playback afresh.
        hideSystemUi();
        if (player != null)
            releasePlayer();
        if (type.equals(MOVIES)) {
            // The URL is built from the base URL and login details read in onCreate.
            String movieURL = mMovie.getMovieStreamUrl(BaseUrl, userName, Password);
            PlayVideo(movieURL);
            type = MOVIES;
        } else if (type.equals(SERIES)) {
            // A series needs both a category id and an id, or nothing is loaded. The category id
            // must be numeric text, since Integer.valueOf throws on anything else. The view model
            // receives getSeriesId, not getId.
            if (mSeries.getCategoryId() != null && mSeries.getId() != null) {
                type = SERIES;
                viewModel.setSeriesId(mSeries.getSeriesId());
                viewModel.setCategoryId(Integer.valueOf(mSeries.getCategoryId()));
                // The observer stays registered across stop and start, so it is added once.
                if (!viewModel.getVodSeriesSeasonsLiveData().hasObservers())
                    viewModel.getVodSeriesSeasonsLiveData().observe(this, this::onSeasonResponse);
            }
        }
    }

    private void onSeasonResponse(Resource<List<SeasonDetails>> mSeasons) {
        // A null resource, or a success with null data, changes nothing.
        if (mSeasons != null) {
            // status: 0 = success, 1 = error, 2 = loading
            switch (mSeasons.status) {
                case Resource.SUCCESS:
                    if (mSeasons.data != null) {
                        onSeasonsSuccess(mSeasons.data);
                    }
                    break;
                case Resource.LOADING:
                    onSeasonsLoading();
                    break;

                case Resource.ERROR:
                    onSeasonsError(mSeasons.message);
                    break;
            }
        }
    }

    private void ShowSubMenu() {
        // Focus moves to the list so the D-pad walks the episodes, and with currentView at
        // SUBMENU, left and right stop changing the volume.
        isSubMenuOpened = true;
        PlayerSeriesView.setVisibility(View.VISIBLE);
        tv_seasonName.setVisibility(View.VISIBLE);
        rv_inPlayerSeason.requestFocus();
        currentView = SUBMENU;
    }

    private void HideSubMenu() {
        // Only hides the views and hands the keys back to the player; isSubMenuOpened is left as
        // it is and focus is not moved.
        PlayerSeriesView.setVisibility(View.GONE);
        tv_seasonName.setVisibility(View.GONE);
        currentView = PLAYER;
    }

    private void onSeasonsSuccess(List<SeasonDetails> mSeasonsList) {

        // Merges using contains, so SeasonDetails.equals decides: entries already held are skipped
        // and new ones are appended in response order. Example: a first response [E1, E2] followed
        // by [E1, E2, E3] leaves allSeasons as [E1, E2, E3].
        for (SeasonDetails mDetails : mSeasonsList) {
            if (!allSeasons.contains(mDetails)) {
                allSeasons.add(mDetails);
            }
        }
        SetSeasons(allSeasons);
    }

    private void SetSeasons(ArrayList<SeasonDetails> allSeasons) {
        // The parameter shadows the field but refers to the same list, which the new adapter holds
        // and reads its rows from.
        adapterSeasonsInPlayer = new AdapterSeasonsInPlayer(ExoPlayerVodActivity.this, allSeasons, ExoPlayerVodActivity.this);
        mSeasonName = mSeries.getName();
        tv_seasonName.setText(mSeasonName);
        rv_inPlayerSeason.setLayoutManager(new LinearLayoutManager(ExoPlayerVodActivity.this));
        // Fixed size tells the list that changes to its content never change its own size, so
        // those changes skip a full layout pass.
        rv_inPlayerSeason.setHasFixedSize(true);
        rv_inPlayerSeason.setAdapter(adapterSeasonsInPlayer);
        rv_inPlayerSeason.requestFocus();
        tv_seasonName.setVisibility(View.VISIBLE);
        PlayerSeriesView.setVisibility(View.VISIBLE);
        isSubMenuOpened = true;
        // currentView stays PLAYER: the picture may still hold the focus, and OK moves it into the menu
    }

    private void onSeasonsError(String msg) {
        MDToast.makeText(this, msg, 3).show();
    }

    private void onSeasonsLoading() {
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Afterwards player is null, so releasePlayer in a following onStop does nothing, and
        // onResume sees null and starts playback again.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * onPause releases the player, so a pause that ends without a stop (a dialog, split screen)
     * plays the movie, or the episode picked last, again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Right after onStart a movie's player already exists, so nothing is replayed. A series
        // with no pick yet has mDetails null and stays silent.
        if (player == null && (type.equals(MOVIES) || mDetails != null))
            PlayVideo(type.equals(MOVIES) ? mMovie.getMovieStreamUrl(BaseUrl, userName, Password) : mDetails.getLink());
    }

    public void releasePlayer() {
        if (player != null) {
            // Listeners are removed before release so the freed instance sends no further
            // callbacks here; null marks that no player exists.
            player.removeListener(this);
            player.removeVideoListener(this);
            player.release();
            player = null;
        }
    }

    /**
     * Callers release any existing player first. This method always creates a new one and
     * overwrites player.
     */
    private void initializePlayer(String url) {
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // EXTENSION_RENDERER_MODE_PREFER puts extension renderers ahead of the built-in ones, and
        // the adaptive factory lets the track selector switch between track variants.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER),
                new DefaultTrackSelector(adaptiveTrackSelectionFactory));

        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));

        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        playerView.setUseController(true);
        player.addListener(this);
        player.addVideoListener(this);
        // FILL stretches the picture over the whole view regardless of aspect ratio, and the
        // scaling mode has the renderer fill its surface, cropping whatever does not fit.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    private MediaSource buildMediaSource(Uri uri) {
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        // Each call replaces the flags, so both are set in one: detect access units (8) and allow
        // non-IDR keyframes (1).
        defaultExtractorsFactory.setTsExtractorFlags(8 | 1);
        // The lambda is the upstream factory: each data source it makes comes from a new
        // DefaultDataSourceFactory whose HTTP part sends a user agent built from the app name.
        // ExtractorMediaSource reads a single progressive stream, so the URL must lead to a file
        // or stream that the extractors can parse.
        return new ExtractorMediaSource.Factory(() -> new DefaultDataSourceFactory(ExoPlayerVodActivity.this, BANDWIDTH_METER,
                new DefaultHttpDataSourceFactory(
                        Util.getUserAgent(ExoPlayerVodActivity.this, getString(R.string.app_name)), BANDWIDTH_METER)).createDataSource())
                .setExtractorsFactory(defaultExtractorsFactory).createMediaSource(uri);
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // IMMERSIVE_STICKY lets a swipe bring the bars back briefly, after which they hide again
        // without this call being repeated.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState == Player.STATE_BUFFERING) {
                Log.i(TAG, "playbackState:STATE_BUFFERING");
            } else if (playbackState == Player.STATE_READY) {
                Log.i(TAG, "playbackState:STATE_READY");
            } else if (playbackState == Player.STATE_ENDED) {
                Log.i(TAG, "playbackState:STATE_ENDED");
            }
        } else {
            Log.i(TAG, "playbackState:STATE_IDLE");
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Only a toast is shown. The failed player stays in place until a pick, or a stop followed
        // by a start, replaces it.
        MDToast.makeText(this, "Something went wrong while loading this channel\nplease change the channel or try again later.",
                MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        mVideoSize = "";
        // Height alone decides the tag, with 720 as the lowest HD height: 1280 x 720 gives "1280 x
        // 720 HD" and 720 x 576 gives "720 x 576 SD".
        mVideoSize = width + " x " + height;
        if (height >= 720)
            mVideoSize = mVideoSize + " HD";
        else
            mVideoSize = mVideoSize + " SD";
        tv_VideoSize.setVisibility(View.VISIBLE);
        if (type.equals(MOVIES)) {
            ShowChannelsInfo(String.valueOf(mMovie.getId()), mMovie.getName(), mVideoSize);
        } else {
            // For a series, mDetails is never null here, because series playback starts only from
            // seasonClick or from onResume with an episode already picked.
            ShowChannelsInfo(String.valueOf(mSeries.getId()), mSeries.getName(), String.valueOf(mDetails.getEpisodeNum()), mVideoSize);
        }
        // Cleared after the banner, so the banner seasonClick shows always has an empty size line.
        mVideoSize = "";
    }

    @Override
    public void seasonClick(SeasonDetails episode) {
        // Stored first so that onResume and onVideoSizeChanged see the new episode.
        mDetails = episode;
        if (player != null) {
            // initializePlayer overwrites player without freeing the old one, so it is released
            // here first.
            releasePlayer();
        }
        PlayVideo(episode.getLink());
        // This banner appears at once with an empty size. The banner from onVideoSizeChanged
        // follows and, being newer, takes over the hide timer.
        ShowChannelsInfo(String.valueOf(episode.getId()), episode.getName(), String.valueOf(mDetails.getEpisodeNum()), mVideoSize);
        // Closing the menu returns currentView to PLAYER, so OK, left and right act on the player
        // again.
        HideSubMenu();
    }
}
