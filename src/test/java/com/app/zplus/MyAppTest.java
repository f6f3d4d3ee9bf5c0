/*
 * Checks under Robolectric that a channel stored through the app's database comes back equal, with
 * its category and favourite flag, and that the preferences start with the default PIN.
 */
package com.app.zplus;

import static org.junit.Assert.assertEquals;

import com.app.zplus.data.model.LiveChannelsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void favouriteChannelIsStoredInTheAppDatabase() throws Exception {
        // Makes sure the Robolectric application exists before MyApp's statics are read.
        RuntimeEnvironment.getApplication();
        LiveChannelsModel channel = new LiveChannelsModel(7, "News", "live", 107, "icon", "0", "3",
                null, 0, null, 0, true);
        // Room refuses the main thread, as the app's own callers know
        List<LiveChannelsModel> stored = Executors.newSingleThreadExecutor().submit(() -> {
            MyApp.getDb().getDao().insertLiveChannels(channel);
            return MyApp.getDb().getDao().getAllLiveChannels();
        }).get();
        // Exactly one row is expected, so the database must start empty in each test.
        assertEquals(1, stored.size());
        assertEquals(channel, stored.get(0));
        assertEquals("3", stored.get(0).getCategoryId());
        assertEquals(Boolean.TRUE, stored.get(0).getFavorites());
        assertEquals("0000", MyApp.getPreferencesHelper().getPinCode());
    }
}
