/*
 * Tests the Live TV screen under Robolectric, each test run by the parameterized runner once with
 * TV layouts and once with phone layouts, chosen through the touchscreen feature in start. The
 * panel answers over real sockets and database work runs off the main thread, so checks wait
 * through SignedIn.waitFor and the list helper, which returns a RecyclerView only once it has
 * rows. Fields hold the activity under test and, for search, the text typed so far. The helpers
 * read row texts and favourite badges, take favourites straight from the database, and count a
 * LiveData's observers by reflection.
 */
package com.app.zplus.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Live TV, each test on the TV layouts and on the phone layouts. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LiveActivityTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "touchscreen={0}")
    public static List<Object[]> layouts() {
        // One parameter per run: false for the TV layouts and true for the phone layouts, passed
        // into the phone field.
        return Arrays.asList(new Object[]{false}, new Object[]{true});
    }

    @Rule
    public SignedIn signedIn = new SignedIn();
    private final boolean phone;
    private LiveActivity live;
    /**
     * Starts empty for each test, as the runner makes a new instance per test; type edits it with
     * every key.
     */
    private String typed = "";

    public LiveActivityTest(boolean phone) {
        this.phone = phone;
    }

    @Test
    public void loadsCategoriesThenChannelsThenShowsTheCategoriesTab() {
        SignedIn.touchscreen(phone);
        // Built in steps so the watcher sits on the loading text before the activity is started,
        // resumed and shown.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).create();
        List<String> texts = new ArrayList<>();
        ((TextView) controller.get().findViewById(R.id.loadingText)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { texts.add(s.toString()); }
        });
        live = controller.start().postCreate(null).resume().visible().get();
        SignedIn.waitFor(() -> live.findViewById(R.id.LinearHeaders).getVisibility() == View.VISIBLE);
        // Exactly these two messages in this order, so each loading stage sets its text once.
        assertEquals(Arrays.asList("Loading Categories....", "Loading Channels...."), texts);
        assertEquals(View.GONE, live.findViewById(R.id.loadingView).getVisibility());
        assertEquals(36, list(R.id.rv_categories).getAdapter().getItemCount());
        assertEquals(Arrays.asList("News", "Sports"), names(list(R.id.rv_categories), R.id.tv_categories_name).subList(0, 2));
    }

    /** Every https request goes through a proxy nobody listens on: the panel cannot be reached. */
    @Test
    public void failedLoadShowsTheErrorToasts() {
        // JVM-wide properties; the finally block clears them so that later tests reach the panel
        // again.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            SignedIn.touchscreen(phone);
            live = Robolectric.buildActivity(LiveActivity.class).setup().get();
            // Two toasts: the connection error, then the reopen hint, both checked after the
            // properties are cleared.
            SignedIn.waitFor(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        assertTrue(ShadowToast.showedToast("Connection Error"));
        assertEquals("Please Reopen this page to reload the data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, live.findViewById(R.id.loadingView).getVisibility());
        // The tabs header stays invisible, not gone, after a failed load.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.LinearHeaders).getVisibility());
    }

    @Test
    public void categoryOpensItsChannelsAndBackReturnsToTheCategories() {
        start();
        open(0);
        assertEquals(Arrays.asList("News One", "World News 24", "City News"), names(list(R.id.rv_channels), R.id.channelName));
        // Back from a channel list returns to the categories rather than leaving the screen.
        back();
        assertEquals(View.VISIBLE, live.findViewById(R.id.rv_categories).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.FrameChannels).getVisibility());
        open(1);
        assertEquals(Arrays.asList("Sport Arena", "Goal TV"), names(list(R.id.rv_channels), R.id.channelName));
    }

    /** Sports locked, with its Sport Arena a stored favourite: neither opens nor lists. */
    @Test
    public void lockedCategoryOnlyToastsAndHidesItsFavourites() {
        // The category row is stored before start, so the screen reads it while building the list.
        SignedIn.dao(d -> { d.insertLiveCategory(new LiveCategoriesModel("2", "Sports", 0)); return null; });
        start();
        // Taken from the repository after loading, so the stored favourite is the exact channel
        // the panel sent.
        LiveChannelsModel sportArena = LiveRepository.getInstance().getChannelsById("2").get(0);
        SignedIn.dao(d -> { d.insertLiveChannels(sportArena); return null; });
        RecyclerView categories = list(R.id.rv_categories);
        // Row 1 is Sports and row 0 News, the order the first test checks.
        assertEquals(View.VISIBLE, categories.getChildAt(1).findViewById(R.id.img_Lock).getVisibility());
        assertEquals(View.GONE, categories.getChildAt(0).findViewById(R.id.img_Lock).getVisibility());
        open(1);
        assertEquals("Category Locked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, live.findViewById(R.id.FrameChannels).getVisibility());
        live.findViewById(R.id.fav).performClick();
        // The favourites tab toasts instead of listing, its only favourite being in the locked
        // category; the wait is needed because favourites are read from the database off the main
        // thread.
        SignedIn.waitFor(() -> "No Favorite Channels".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void longPressTogglesFavouritesListedInTheFavouritesTab() {
        start();
        open(0);
        RecyclerView channels = list(R.id.rv_channels);
        // Long presses on rows 0 and 2 mark News One and City News; the database write is
        // asynchronous, hence the wait.
        channels.getChildAt(0).performLongClick();
        channels.getChildAt(2).performLongClick();
        SignedIn.waitFor(() -> favourites().size() == 2);
        assertEquals(Arrays.asList("News One", "City News"), favourites());
        // Badges follow the rows, so the middle channel has none.
        assertEquals(Arrays.asList(true, false, true), badges(channels));
        live.findViewById(R.id.fav).performClick();
        RecyclerView favourites = list(R.id.rv_channels_favorites);
        assertEquals(Arrays.asList("News One", "City News"), names(favourites, R.id.channelName));
        assertEquals(Arrays.asList(true, true), badges(favourites));
        // A long press in the favourites tab removes the favourite, and that row's badge clears.
        favourites.getChildAt(0).performLongClick();
        SignedIn.waitFor(() -> favourites().size() == 1 && !badges(favourites).get(0));
        assertEquals(Collections.singletonList("City News"), favourites());
    }

    /** A tab's view made again (its fragment detached and attached) keeps its rows and one observer. */
    @Test
    public void tabsViewMadeAgainKeepsItsRowsAndOneObserver() throws Exception {
        start();
        LiveChannelsModel newsOne = LiveRepository.getInstance().getChannelsById("1").get(0);
        SignedIn.dao(d -> { d.insertLiveChannels(newsOne); return null; });
        live.findViewById(R.id.fav).performClick();
        // Only waits for the favourites list to show rows before the tab is rebuilt.
        list(R.id.rv_channels_favorites);
        LiveData<?> categories = ViewModelProviders.of(tab()).get(LiveViewModel.class).getLiveCategoryLiveData();
        // Counted before and after remaking the view: an equal count means the recreated view
        // added no second observer.
        int observers = observers(categories);
        makeViewAgain();
        assertEquals(Collections.singletonList("News One"), names(list(R.id.rv_channels_favorites), R.id.channelName));
        assertEquals(observers, observers(categories));
        live.findViewById(R.id.search).performClick();
        // Fourteen rows with an empty query, every channel, since no category is locked in this
        // test; the locked search test sees 12 once Sports' two channels are hidden.
        SignedIn.waitFor(() -> list(R.id.rv_channels_search).getAdapter().getItemCount() == 14);
        // This LiveData comes from the activity's view model, unlike the categories one taken from
        // the tab's.
        LiveData<?> channels = ViewModelProviders.of(live).get(LiveViewModel.class).getLiveChannelsLiveData();
        observers = observers(channels);
        makeViewAgain();
        SignedIn.waitFor(() -> list(R.id.rv_channels_search).getAdapter().getItemCount() == 14);
        assertEquals(observers, observers(channels));
    }

    /** Sports locked: its channels are never found. TV types on its keys, the phone in its box. */
    @Test
    public void searchListsUnlockedChannelsByNameAndLongPressTogglesFavourite() {
        SignedIn.dao(d -> { d.insertLiveCategory(new LiveCategoriesModel("2", "Sports", 0)); return null; });
        start();
        live.findViewById(R.id.search).performClick();
        RecyclerView found = list(R.id.rv_channels_search);
        // Search ignores case: SPORT finds Gulf Sport but not Sport Arena, whose category is
        // locked.
        type("SPORT");
        SignedIn.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Gulf Sport"), names(found, R.id.channelName));
        // Five dashes delete SPORT, then NEWS 24 leaves only World News 24; the space goes through
        // the space key.
        type("-----NEWS 24");
        SignedIn.waitFor(() -> names(found, R.id.channelName).equals(Collections.singletonList("World News 24")));
        // Three deletions leave NEWS, which matches three channels in no fixed order, hence the
        // sort.
        type("---");
        SignedIn.waitFor(() -> found.getAdapter().getItemCount() == 3);
        List<String> news = names(found, R.id.channelName);
        Collections.sort(news);
        assertEquals(Arrays.asList("City News", "News One", "World News 24"), news);
        // The index comes from the unsorted names, which follow the order of the rows on screen.
        int worldNews = names(found, R.id.channelName).indexOf("World News 24");
        found.getChildAt(worldNews).performLongClick();
        SignedIn.waitFor(() -> favourites().size() == 1 && badges(found).get(worldNews));
        assertEquals(Collections.singletonList("World News 24"), favourites());
        type("----"); // the query emptied: every unlocked channel again
        // Twelve is the 14 channels less Sports' two.
        SignedIn.waitFor(() -> found.getAdapter().getItemCount() == 12);
        found.getAdapter().notifyDataSetChanged(); // a cell tapped before the next layout: no position yet
        found.getChildAt(0).performClick();
        // The tap finds no adapter position and so starts nothing.
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    /** News One and Sport Arena have guides, World News 24 none. */
    @Test
    public void focusedChannelListsItsProgrammeGuide() throws Exception {
        // Turns the guide on through the preference before the screen starts.
        MyApp.getPreferencesHelper().setEPG("yes");
        start();
        open(0); // the first channel takes the focus
        RecyclerView epg = list(R.id.rv_epg);
        assertEquals(Arrays.asList("Title : Morning News", "Title : Business Hour"), names(epg, R.id.epgTitle));
        assertEquals(Arrays.asList("Description : The day's headlines", "Description : Markets and companies"), names(epg, R.id.epgDesc));
        assertEquals(Arrays.asList("Start : 2025-01-01 06:00:00", "Start : 2025-01-01 08:00:00"), names(epg, R.id.epgStart));
        assertEquals(Arrays.asList("End : 2025-01-01 08:00:00", "End : 2025-01-01 09:00:00"), names(epg, R.id.epgEnd));
        // Focusing World News 24, which has no guide, hides the guide list instead of keeping the
        // previous rows.
        list(R.id.rv_channels).getChildAt(1).requestFocus();
        SignedIn.waitFor(() -> epg.getVisibility() == View.GONE);
        back();
        open(1);
        SignedIn.waitFor(() -> epg.getVisibility() == View.VISIBLE
                && names(epg, R.id.epgTitle).equals(Arrays.asList("Title : Match Day Live", "Title : Sports Talk")));
        // each focus asked for a guide; one observer takes them all
        assertEquals(1, observers(ViewModelProviders.of(tab()).get(LiveViewModel.class).getEpgLiveData()));
    }

    private void start() {
        SignedIn.touchscreen(phone);
        // setup runs create through resume and visible; the wait ends when the tabs header shows
        // after loading.
        live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        SignedIn.waitFor(() -> live.findViewById(R.id.LinearHeaders).getVisibility() == View.VISIBLE);
    }

    /** Clicks a category: its channels show, or a toast. */
    private void open(int category) {
        // Cleared so that a toast from earlier cannot end the wait below.
        ShadowToast.reset();
        // list waits for rows first, so the holder for the given adapter position is already laid
        // out.
        list(R.id.rv_categories).findViewHolderForAdapterPosition(category).itemView.performClick();
        SignedIn.waitFor(() -> live.findViewById(R.id.FrameChannels).getVisibility() == View.VISIBLE
                || ShadowToast.getTextOfLatestToast() != null);
    }

    private Fragment tab() {
        return live.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    /** Detaches and attaches the current tab, which destroys its view and makes it again. */
    private void makeViewAgain() {
        FragmentManager fragments = live.getSupportFragmentManager();
        Fragment tab = tab();
        // commitNow runs each transaction at once, so the view is destroyed and rebuilt before the
        // method returns.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
    }

    private static int observers(LiveData<?> data) throws ReflectiveOperationException {
        // Reads LiveData's private observer map, so it depends on that field's name in the
        // library.
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    private void back() {
        // Only the key-down event is sent, and that alone leaves the channel list.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** TV: presses the on-screen keys ('-' deletes); phone: the box holds all typed so far. */
    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // Deletions must never outnumber the characters typed so far, or substring gets a
            // negative end; any other character is appended.
            typed = c == '-' ? typed.substring(0, typed.length() - 1) : typed + c;
            // Key ids are looked up by name: '-' is btnDelete, a space is btnSpace, and any other
            // character is btn plus that character, for example btnS.
            String key = c == '-' ? "btnDelete" : c == ' ' ? "btnSpace" : "btn" + c;
            if (!phone) live.findViewById(live.getResources().getIdentifier(key, "id", live.getPackageName())).performClick();
        }
        // The phone sets the whole query at once after the loop.
        if (phone) ((TextView) live.findViewById(R.id.edSearch)).setText(typed);
    }

    /** The list once it shows rows. */
    private RecyclerView list(int id) {
        // Both conditions are read again on each poll, since the list may not exist until its
        // fragment is attached.
        SignedIn.waitFor(() -> live.findViewById(id) != null && ((RecyclerView) live.findViewById(id)).getChildCount() > 0);
        return live.findViewById(id);
    }

    private static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /**
     * A row counts as a favourite when its badge icon is visible.
     */
    private static List<Boolean> badges(RecyclerView list) {
        List<Boolean> badges = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            badges.add(list.getChildAt(i).findViewById(R.id.channel_fav_icon).getVisibility() == View.VISIBLE);
        }
        return badges;
    }

    /** The names of the channels stored as favourites (their rows carry the flag the badge shows). */
    private static List<String> favourites() {
        return SignedIn.dao(d -> {
            List<String> names = new ArrayList<>();
            for (LiveChannelsModel channel : d.getAllLiveChannels()) {
                if (channel.getFavorites()) names.add(channel.getName());
            }
            return names;
        });
    }
}
