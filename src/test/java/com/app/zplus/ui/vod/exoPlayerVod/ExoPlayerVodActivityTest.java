/*
 * Robolectric tests for the movie player screen. Each test opens ExoPlayerVodActivity through
 * play(), which fetches the movie list through VodViewModel and passes the chosen movie in the
 * intent. The test then waits either for the player's STATE_READY log count from readies() or for
 * a toast. Every test runs under the SignedIn rule.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.app.zplus.MyApp;
import com.app.zplus.SignedIn;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.ui.vod.VodViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerVodActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    // the stand-in answers 200 only for a stream it holds, at movie/<user>/<pass>/<stream id>.<extension>
    @Test
    public void playsTheMoviesStreamAndTakesTheVolumeKeys() {
        // The movie is looked up by stream id 206. Waiting for one STATE_READY log proves the
        // player loaded it before the keys are tried.
        ExoPlayerVodActivity player = play(206).get(); // mkv
        SignedIn.waitFor(() -> readies() == 1);
        // No toast here means no load error was shown.
        assertNull(ShadowToast.getLatestToast());
        // the player takes them (the volume goes through the media session, which Robolectric does not apply)
        assertTrue(player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // As with the up key, true from dispatchKeyEvent means the activity consumed the key
        // rather than leaving it to the system.
        assertTrue(player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    }

    // a dialog or split screen pauses without stopping
    @Test
    public void aPauseWithoutAStopPlaysAgainOnResume() {
        ActivityController<ExoPlayerVodActivity> player = play(206);
        SignedIn.waitFor(() -> readies() == 1);
        // Only pause and resume run, with no stop. The ready count must then reach 2, so the
        // resume alone has to bring the player back to ready.
        player.pause().resume();
        SignedIn.waitFor(() -> readies() == 2);
    }

    @Test
    public void aMissingStreamToastsTheError() {
        // Stream id 204 names a movie whose stream this test expects to fail to load.
        play(204);
        SignedIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The whole toast is compared, including the line break between its two sentences.
        assertEquals("Something went wrong while loading this channel\nplease change the channel or try again later.",
                ShadowToast.getTextOfLatestToast());
    }

    /** The movie as the panel lists it, handed over as the movie screens hand it. */
    private static ActivityController<ExoPlayerVodActivity> play(int streamId) {
        // The AtomicReference lets the observer lambda hand the latest Resource to the wait
        // condition below.
        AtomicReference<Resource<List<VodMoviesModel>>> movies = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the observer is active from this call on.
        new VodViewModel().getVodMoviesLiveData().observeForever(movies::set);
        // Any status other than SUCCESS keeps the wait going; each newer Resource replaces the one
        // held.
        SignedIn.waitFor(() -> movies.get() != null && movies.get().status == Resource.SUCCESS);
        // findFirst().get() throws NoSuchElementException when no listed movie has that id, so the
        // test fails before any player is built.
        VodMoviesModel movie = movies.get().data.stream().filter(m -> m.getStreamId() == streamId).findFirst().get();
        // These are the same extras that MoviesActivityTest.played checks the movie screens send.
        Intent intent = new Intent(MyApp.getAppContext(), ExoPlayerVodActivity.class)
                .putExtra("channel", movie).putExtra("type", "movie");
        // setup() runs create, start, postCreate, resume and visible, so playback can start before
        // the test continues.
        return Robolectric.buildActivity(ExoPlayerVodActivity.class, intent).setup();
    }

    private static long readies() {
        // Counts every line with tag MyApp that ShadowLog has captured in this test and whose
        // message is exactly the ready state. Earlier entries stay, which is why a resume shows up
        // as a count of 2.
        return ShadowLog.getLogsForTag("MyApp").stream().filter(log -> log.msg.equals("playbackState:STATE_READY")).count();
    }
}
