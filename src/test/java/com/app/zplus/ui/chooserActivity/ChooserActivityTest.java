/*
 * Drives the home chooser screen under Robolectric, with TV layouts (no touchscreen) and with
 * phone layouts, after the SignedIn rule has stored an account. The helpers read a text view's
 * text, or click a view and return the intent the activity then started. The tests check the
 * account and expiry labels, and the clock ticking until the screen is destroyed. They also cover
 * the cards' target activities, the settings overlay, and each of the three dialog choices opening
 * Live TV on its own channels. Finally they check that the video card starts the installed app or
 * falls back to a store page with a toast.
 */
package com.app.zplus.ui.chooserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.ui.live.LiveActivity;
import com.app.zplus.ui.live.settings.SettingsFragment;
import com.app.zplus.ui.vod.VodActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChooserActivityTest {

    /**
     * The package the video card launches when it is installed; the store intent's query names it
     * too.
     */
    private static final String YOUTUBE = "com.google.android.youtube";

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void homeShowsTheSignedInAccountOnTv() {
        // TV expects device type 1 and phone 0, decided here by the touchscreen feature alone.
        home(false, 1);
    }

    @Test
    public void homeShowsTheSignedInAccountOnPhone() {
        home(true, 0);
    }

    // job 2: account, ticking clock, the cards, and Back closing the settings overlay
    private void home(boolean touchscreen, int deviceType) {
        SignedIn.touchscreen(touchscreen);
        // SignedIn restores the earlier default zone after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // dates show in the device's zone

        ActivityController<ChooserActivity> controller = Robolectric.buildActivity(ChooserActivity.class).setup();
        ChooserActivity home = controller.get();

        assertEquals(deviceType, MyApp.getDeviceType(home));
        assertEquals("demo", text(home, R.id.usernameTv));
        assertEquals("2025-01-01 01:00", text(home, R.id.expirationDateValue));
        TextView clock = home.findViewById(R.id.timeTv);
        assertTrue(clock.getText().toString().contains(" at "));
        // Clearing the text and idling one second proves the clock is rewritten by a repeating
        // tick, not only set once at start.
        clock.setText(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(clock.getText().toString().contains(" at "));

        assertEquals(LiveActivity.class.getName(), click(home, R.id.liveCard).getComponent().getClassName());
        Intent movies = click(home, R.id.moviesCard);
        assertEquals(VodActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals("Movies", movies.getStringExtra("Type"));
        assertEquals("Series", click(home, R.id.seriesCard).getStringExtra("Type"));

        home.findViewById(R.id.settingsCard).performClick();
        // The click commits the settings fragment asynchronously; idling the main looper runs that
        // transaction before the overlay is checked.
        ShadowLooper.idleMainLooper();
        View overlay = home.findViewById(R.id.chooserFrame);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.chooserFrame) instanceof SettingsFragment);
        // Both halves of Back are sent; the overlay closes while the activity stays, so Back is
        // consumed while settings show.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(home.isFinishing());

        // the clock stops with the screen: the tick already posted is the last
        controller.destroy();
        // The first second runs the tick already posted before destroy; only after clearing the
        // text again does the silence show that no further tick was scheduled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clock.setText(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", clock.getText().toString());
    }

    // what sign-in stores for an account without exp_date (the panel's "guest")
    @Test
    public void noStoredExpiryIsALifetimeSubscription() {
        // Overwrites the rule's stored account with a null expiry, the value login stores when the
        // answer lacks user info.
        MyApp.getPreferencesHelper().setUserName("guest");
        MyApp.getPreferencesHelper().setPrefKeyExpireDate(null);
        SignedIn.touchscreen(true);

        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);

        assertEquals("guest", text(home, R.id.usernameTv));
        assertEquals("Lifetime Subscription", text(home, R.id.expirationDateValue));
    }

    @Test
    public void netflixChoicesOpenTheirCategoriesOnTv() {
        netflix(false);
    }

    @Test
    public void netflixChoicesOpenTheirCategoriesOnPhone() {
        netflix(true);
    }

    // job 3: each choice of the dialog opens Live TV on its category's channels
    private void netflix(boolean touchscreen) {
        SignedIn.touchscreen(touchscreen);
        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);
        // The card is clicked again in every round, since picking a choice closes the dialog.
        int[] choices = {R.id.NetflixArabic, R.id.NetflixEnglish, R.id.NetflixSeries};
        List<List<String>> shown = new ArrayList<>();
        for (int choice : choices) {
            home.findViewById(R.id.netflixCard).performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choice).performClick();
            assertFalse(dialog.isShowing());
            // Each started intent is replayed into a new LiveActivity to read which channels it
            // lists.
            shown.add(channels(shadowOf(home).getNextStartedActivity()));
        }
        // One list per choice, in the order of the choices array.
        assertEquals(Arrays.asList(
                Arrays.asList("Nile Drama", "Cairo Cinema", "Gulf Sport"),
                Arrays.asList("Mix One", "Mix Hits"),
                Arrays.asList("Berlin Eins", "Hamburg TV")), shown);
    }

    /** The channel names Live TV shows once started with the intent. */
    private static List<String> channels(Intent intent) {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // Waits until the categories list exists, which happens only once loading over real
        // sockets has ended.
        SignedIn.waitFor(() -> live.findViewById(R.id.rv_categories) != null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the fragment clicks the category after 200 ms
        RecyclerView list = live.findViewById(R.id.rv_channels);
        // Done when every adapter item has a laid-out row, so the names read below are the whole
        // list and not a partial layout.
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, live.findViewById(R.id.FrameChannels).getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.channelName)).getText().toString());
        }
        return names;
    }

    // job 4
    @Test
    public void youtubeCardOpensTheInstalledAppOnTv() {
        SignedIn.touchscreen(false);
        // Registers a launcher activity for the package with the package manager shadow, so the
        // card's lookup finds the app installed.
        ComponentName main = new ComponentName(YOUTUBE, YOUTUBE + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);

        assertEquals(main, click(home, R.id.youtubeCard).getComponent());
        // No toast when the app is found; the toast belongs only to the store fallback.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeCardOpensTheStorePageWhenMissingOnPhone() {
        SignedIn.touchscreen(true);
        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);

        Intent store = click(home, R.id.youtubeCard);

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + YOUTUBE, store.getDataString());
        assertEquals("Youtube not installed", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; each call consumes one started intent, so
        // calls line up with clicks.
        return shadowOf(activity).getNextStartedActivity();
    }
}
