/*
 * Exercises the live-TV view model and repository through LiveData under Robolectric with the
 * SignedIn rule. Each test subscribes an observer and waits until the observed Resource leaves
 * LOADING, then asserts on its data or message. The observe and await helpers share one
 * AtomicReference, so the latest emitted value is what each assertion reads. Clearing that
 * reference lets a later emission be awaited again.
 */
package com.app.zplus.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.app.zplus.SignedIn;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.model.EpgListingResponse;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void loadsCategoriesThenChannelsFromThePanel() {
        LiveViewModel model = new LiveViewModel();
        // Categories are awaited before channels are asserted. The first channel must belong to
        // the first category, so the ids are compared.
        List<LiveCategoriesModel> categories = await(observe(model.getLiveCategoryLiveData())).data;
        assertTrue(categories.size() >= 35);
        List<LiveChannelsModel> channels = await(observe(model.getLiveChannelsLiveData())).data;
        assertEquals("News One", channels.get(0).getName());
        assertEquals(categories.get(0).getId(), channels.get(0).getCategoryId());
    }

    // issue 8: each new stream id gets its own channel's guide
    @Test
    public void eachChannelGetsItsOwnEpg() {
        LiveViewModel model = new LiveViewModel();
        model.setStreamId(101);
        AtomicReference<Resource<EpgListingResponse>> epg = observe(model.getEpgLiveData());
        assertEquals("Morning News", title(await(epg)));
        // Without clearing, await would return at once with the earlier guide, because that value
        // is already non-null and not loading.
        epg.set(null);
        // Setting a different stream id is expected to trigger a fresh guide emission on the same
        // LiveData, so the same observer receives it.
        model.setStreamId(104);
        assertEquals("Match Day Live", title(await(epg)));
    }

    // a panel answering 404 ends each list in an error and leaves the lookups empty
    @Test
    public void anErrorStatusEndsTheLoadAndLeavesEmptyLists() {
        LiveRepository repository = LiveRepository.getInstance();
        String url = "http://media.host.example/missing.php";
        assertEquals("Connection Error",
                await(observe(repository.getLiveCategoryLiveData(url, "demo", "demo", "get_live_categories"))).message);
        assertEquals("Can't Load All Channels try again.",
                await(observe(repository.getLiveChannelsLiveData(url, "demo", "demo", "get_live_streams"))).message);
        // After both failed loads, lookups by id give null for a category and an empty list, not
        // null, for channels.
        assertNull(repository.getCategoryById("1"));
        assertTrue(repository.getChannelsById("1").isEmpty());
    }

    /**
     * The first listing's title is held Base64-encoded in the response, so it is decoded with the
     * JDK decoder and the platform default charset before comparison.
     */
    private static String title(Resource<EpgListingResponse> epg) {
        return new String(Base64.getDecoder().decode(epg.data.getEpgListings().get(0).getTitle()));
    }

    /**
     * observeForever needs no lifecycle owner and the observer is never removed here. Each emitted
     * value simply overwrites the reference.
     */
    private static <T> AtomicReference<Resource<T>> observe(LiveData<Resource<T>> data) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        data.observeForever(last::set);
        return last;
    }

    /** Waits for a non-loading value. */
    private static <T> Resource<T> await(AtomicReference<Resource<T>> last) {
        // Null is checked first because no value may have been delivered yet when waiting starts.
        SignedIn.waitFor(() -> last.get() != null && last.get().status != Resource.LOADING);
        return last.get();
    }
}
