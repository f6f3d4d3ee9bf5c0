/*
 * Drives the live player activity under Robolectric with the touchscreen feature off. The helper
 * opens the live list, waits for the repository to hold channels, and launches the player on the
 * first channel. It then checks the banner and opens the in-player channel menu with a DPAD centre
 * key. Tests switch channels either by clicking a menu row or by typing a channel number. They
 * check the banner, the menu visibility and the toasts raised when a stream fails to play.
 */
package com.app.zplus.ui.live.exoPlayerLive;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.ui.live.LiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerLiveActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void playsTheOpenedChannelThenTheOneChosenInTheMenu() throws Exception {
        ActivityController<ExoPlayerLiveActivity> controller = openNewsOneWithMenu();
        ExoPlayerLiveActivity player = controller.get();
        // Position 2 is the third row. The trailing comment marks its stream as missing, so
        // playback is expected to fail with a toast.
        menu(player).findViewHolderForAdapterPosition(2).itemView.performClick(); // City News, stream 103 missing
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A count of exactly one shows that the first channel raised no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount()); // none for the held stream 101
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
        assertEquals("City News", text(player, R.id.tv_channel_name));
        // Choosing a row must also hide the channel menu.
        assertEquals(View.GONE, player.findViewById(R.id.PlayerChannelsView).getVisibility());
        // a pause without a stop (a dialog, split screen) plays the channel again on resume
        controller.pause().resume();
        SignedIn.waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void typedDigitsPlayTheChannelOfThatNumber() throws Exception {
        ExoPlayerLiveActivity player = openNewsOneWithMenu().get();
        // The typed digit appears in the number view at once. The channel only changes after the
        // main looper runs two seconds of delayed work, after which the banner shows number 3 and
        // its name.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        assertEquals("3", text(player, R.id.channelNumView));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("City News", text(player, R.id.tv_channel_name));
        assertEquals("3", text(player, R.id.channelNumber));
    }

    /** News One opened from its category; its banner checked; Centre opens the menu. */
    private ActivityController<ExoPlayerLiveActivity> openNewsOneWithMenu() throws Exception {
        SignedIn.touchscreen(false);
        // LiveActivity is set up first so the repository loads channels. The player is then built
        // from the first loaded channel, passed as the "channel" extra with type "normal".
        Robolectric.setupActivity(LiveActivity.class);
        LiveRepository repository = LiveRepository.getInstance();
        SignedIn.waitFor(() -> repository.getChannels().size() > 0);
        Intent intent = new Intent().putExtra("channel", repository.getChannels().get(0)).putExtra("type", "normal");
        ActivityController<ExoPlayerLiveActivity> controller = Robolectric.buildActivity(ExoPlayerLiveActivity.class, intent).setup();
        ExoPlayerLiveActivity player = controller.get();
        assertEquals("News One", text(player, R.id.tv_channel_name));
        assertEquals("News", text(player, R.id.tv_group_name));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Waiting for the third row's view holder ensures at least three rows are laid out before
        // a test clicks one.
        SignedIn.waitFor(() -> menu(player).findViewHolderForAdapterPosition(2) != null);
        return controller;
    }

    private static RecyclerView menu(ExoPlayerLiveActivity player) {
        return player.findViewById(R.id.rv_inPlayerChannels);
    }

    private static String text(ExoPlayerLiveActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
