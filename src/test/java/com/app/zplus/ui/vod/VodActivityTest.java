/*
 * Tests the video-on-demand loader screen, which is started with a "Type" extra. It loads movie
 * categories, movies, series categories and series through the repository, then finishes and
 * starts the movies or series screen. The phone movies screen is chosen when a touchscreen is
 * reported. The load helper waits for the activity to finish and reads the next started activity's
 * class name from Robolectric. The error helper observes a repository LiveData until it leaves
 * LOADING and returns its message.
 */
package com.app.zplus.ui.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.app.zplus.MyApp;
import com.app.zplus.SignedIn;
import com.app.zplus.data.VodRepository;
import com.app.zplus.data.model.Resource;
import com.app.zplus.ui.vod.movies.MoviesActivity;
import com.app.zplus.ui.vod.movies.MoviesActivityPhone;
import com.app.zplus.ui.vod.series.SeriesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VodActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void loadsAllFourListsThenOpensMoviesOnTv() {
        assertEquals(MoviesActivity.class.getName(), load(false, "Movies"));
        VodRepository repository = VodRepository.getInstance();
        // After a full load the repository holds all four lists: 3 movie categories, 6 movies, 3
        // series categories and 5 series.
        assertEquals(3, repository.getVodMoviesCategories().size());
        assertEquals(6, repository.getVodMovies().size());
        assertEquals(3, repository.getVodSeriesCategories().size());
        assertEquals(5, repository.getVodSeries().size());
    }

    @Test
    public void opensThePhoneMoviesScreenOrTheSeriesScreen() {
        assertEquals(MoviesActivityPhone.class.getName(), load(true, "Movies"));
        assertEquals(SeriesActivity.class.getName(), load(false, "Series"));
    }

    // the series list comes from the stored base URL: an unknown host fails the last stage
    @Test
    public void aFailedLoadToastsAndStays() {
        // Only the stored base URL is replaced. The failure is expected at the series stage, with
        // two toasts, the activity still open and no next screen started.
        MyApp.getPreferencesHelper().setBaseUrl("http://unknown.example/");
        VodActivity vod = start(false, "Movies");
        SignedIn.waitFor(() -> ShadowToast.showedToast("Error Getting Series List."));
        assertTrue(ShadowToast.showedToast("Please Reopen this page to reload the data"));
        assertFalse(vod.isFinishing());
        assertNull(shadowOf(vod).getNextStartedActivity());
    }

    // a panel answering 404 ends each request in an error and leaves the lookups empty
    @Test
    public void anErrorStatusEndsTheLoadAndLeavesEmptyLists() {
        VodRepository repository = VodRepository.getInstance();
        String url = "http://media.host.example/missing.php";
        assertEquals("Error Getting Movies Categories List.",
                error(repository.getVodMoviesCategoryLiveData(url, "demo", "demo", "get_vod_categories")));
        assertEquals("Error Getting Movies List.", error(repository.getVodMoviesLiveData(url, "demo", "demo", "get_vod_streams")));
        assertEquals("Error Getting Series List.", error(repository.getVodSeriesLiveData(url, "demo", "demo", "get_series")));
        // The movie info request also takes a stream id, here 1, and has its own error message.
        assertEquals("Error Loading Movie Story", error(repository.getVodMovieInfoLiveData(url, "demo", "demo", "get_vod_info", 1)));
        // After the failed requests, the category lookup gives null and the movie and series
        // lookups give empty lists.
        assertNull(repository.getVodMoviesCategoryById("1"));
        assertTrue(repository.getVodMoviesById("1").isEmpty());
        assertTrue(repository.getVodSeriesById("1").isEmpty());
    }

    /**
     * The wildcard type lets one helper take any repository LiveData of a Resource. Only the
     * message of the first non-loading value is returned.
     */
    private static String error(LiveData<? extends Resource<?>> data) {
        AtomicReference<Resource<?>> last = new AtomicReference<>();
        data.observeForever(last::set);
        SignedIn.waitFor(() -> last.get().status != Resource.LOADING);
        return last.get().message;
    }

    private static String load(boolean touchscreen, String type) {
        VodActivity vod = start(touchscreen, type);
        // Finishing is taken as the sign that every load completed and the next screen was
        // launched.
        SignedIn.waitFor(vod::isFinishing);
        return shadowOf(vod).getNextStartedActivity().getComponent().getClassName();
    }

    private static VodActivity start(boolean touchscreen, String type) {
        // The touchscreen setting must be applied before the activity is built, since it decides
        // which movies screen is opened.
        SignedIn.touchscreen(touchscreen);
        Intent intent = new Intent(MyApp.getAppContext(), VodActivity.class).putExtra("Type", type);
        return Robolectric.buildActivity(VodActivity.class, intent).setup().get();
    }
}
