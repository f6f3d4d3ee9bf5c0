/*
 * Robolectric tests for ExoPlayerVodActivity opened with a series. player() loads the series
 * through VodViewModel, takes one entry from VodRepository's list for "21" and starts the activity
 * with window focus; SignedIn.touchscreen picks the phone or TV behaviour first. Tests reach the
 * in-player episode list through episode(), which waits for a bound row. They drive it with
 * clicks, with D-pad keys sent through the view root by press(), or with Back and the dialog
 * buttons through back() and choose(). A STATE_READY log line confirms playback, and a toast
 * reports a failure.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.VodRepository;
import com.app.zplus.ui.vod.VodViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void anEpisodeFromTheMenuPlaysItsLinkOnTv() {
        // In these tests, position 0 of the series list is the series with episodes;
        // aSeriesWithoutEpisodesToasts uses position 1, which has none.
        ExoPlayerVodActivity player = player(false, 0);
        // Episode rows are bound only after layout, so episode() waits for the holder at position
        // 2 before its name is read.
        assertEquals("The Harbour E3 Episode 3", text(episode(player, 2).findViewById(R.id.name)));
        assertEquals("The Harbour", text(player.findViewById(R.id.tv_seasonName)));
        // Clicking the second row must hide the menu, put that episode's title in the channel name
        // and bring playback to ready.
        episode(player, 1).performClick();
        assertEquals(View.GONE, player.findViewById(R.id.PlayerSeriesView).getVisibility());
        assertEquals("The Harbour E2  Episode : 2", text(player.findViewById(R.id.tv_channel_name)));
        SignedIn.waitFor(() -> ShadowLog.getLogsForTag("MyApp").stream().anyMatch(l -> l.msg.equals("playbackState:STATE_READY")));
    }

    // the menu opens by itself while the picture keeps the focus, as when the episodes come after the first layout
    @Test
    public void okMovesIntoTheMenuThatOpenedByItselfAndTheDpadPicksAnEpisodeOnTv() {
        ExoPlayerVodActivity player = player(false, 0);
        // This only waits until the second row is bound, so the D-pad has a row to land on.
        episode(player, 1);
        // With focus on the video view, the first OK has to move focus into the menu instead of
        // picking a row.
        player.findViewById(R.id.video_view).requestFocus();
        // Center, Down, Center: the first OK enters the menu, Down steps one row and the second OK
        // picks it, ending on episode 2 as asserted below.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER}) press(player, key);
        assertEquals("The Harbour E2  Episode : 2", text(player.findViewById(R.id.tv_channel_name)));
        SignedIn.waitFor(() -> ShadowLog.getLogsForTag("MyApp").stream().anyMatch(l -> l.msg.equals("playbackState:STATE_READY")));
    }

    @Test
    public void aMissingEpisodeStreamToastsOnPhone() {
        ExoPlayerVodActivity player = player(true, 0);
        // The third episode, at position 2, is the one whose stream this test expects to fail on a
        // touchscreen.
        episode(player, 2).performClick();
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the start of the toast is compared, unlike the movie player test, which checks the
        // whole text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong while loading this channel"));
    }

    @Test
    public void aSeriesWithoutEpisodesToasts() {
        ExoPlayerVodActivity player = player(false, 1);
        // The text is compared with equals, so the trailing space is part of what must match.
        SignedIn.waitFor(() -> "No Seasons Found for this Series ".equals(ShadowToast.getTextOfLatestToast()));
        // With no episodes, the menu stays hidden.
        assertEquals(View.GONE, player.findViewById(R.id.PlayerSeriesView).getVisibility());
    }

    @Test
    public void backOffersTheMenuClosingOrCancelOnPhone() {
        ExoPlayerVodActivity player = player(true, 0);
        View menu = player.findViewById(R.id.PlayerSeriesView);
        // Waiting for the first row makes sure the menu is filled and open before Back is sent.
        episode(player, 0);
        back(player); // an open menu closes first
        assertEquals(View.GONE, menu.getVisibility());
        // choose() presses Back itself, so the dialog it reads comes from a Back sent after the
        // menu is already closed.
        choose(player, AlertDialog.BUTTON_NEGATIVE, "Show Series Menu");
        assertEquals(View.VISIBLE, menu.getVisibility());
        // With the menu shown again, this Back only closes it; the dialog comes from the Back
        // inside choose().
        back(player);
        choose(player, AlertDialog.BUTTON_NEUTRAL, "Cancel");
        assertEquals(View.GONE, menu.getVisibility());
        // Cancel leaves the activity running; only "Close player" finishes it.
        assertFalse(player.isFinishing());
        choose(player, AlertDialog.BUTTON_POSITIVE, "Close player");
        assertTrue(player.isFinishing());
    }

    private static void back(ExoPlayerVodActivity player) {
        // A full press, down then up, is sent as a real Back key delivers it.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs whatever the key posted before the test looks at the menu or
        // the dialog.
        ShadowLooper.idleMainLooper();
    }

    /** Through the window, as a remote's keys come: the D-pad moves the focus. */
    private static void press(ExoPlayerVodActivity player, int key) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            player.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, key));
        // The looper is idled after each key so the focus change has happened before the next key
        // is sent.
        ShadowLooper.idleMainLooper();
    }

    private static void choose(ExoPlayerVodActivity player, int which, String label) {
        back(player);
        // The cast fails if the latest dialog is not an AlertDialog.
        Button button = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
        // Checking the label guards against pressing the wrong one of the three buttons.
        assertEquals(label, button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ExoPlayerVodActivity player(boolean touchscreen, int position) {
        // This is set before the activity is built, so the phone or TV behaviour is chosen from
        // the start.
        SignedIn.touchscreen(touchscreen);
        VodViewModel model = new VodViewModel();
        // Nothing is read from this observer; the wait below polls the repository instead.
        model.getVodSeriesLiveData().observeForever(r -> { });
        SignedIn.waitFor(() -> !VodRepository.getInstance().getVodSeriesById("21").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerVodActivity.class)
                .putExtra("series", VodRepository.getInstance().getVodSeriesById("21").get(position)).putExtra("type", "series");
        // windowFocusChanged(true) gives the window focus, as a shown window would have, because
        // the key tests dispatch through this window.
        return Robolectric.buildActivity(ExoPlayerVodActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    private static View episode(ExoPlayerVodActivity player, int position) {
        RecyclerView rv = player.findViewById(R.id.rv_inPlayerSeason);
        // findViewHolderForAdapterPosition stays null until that row has been laid out.
        SignedIn.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
