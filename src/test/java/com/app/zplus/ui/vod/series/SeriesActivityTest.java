/*
 * Robolectric tests for the series browsing screens. open() starts VodActivity with Type "Series"
 * and waits for it to finish. It asserts that VodActivity started SeriesActivityPhone on a
 * touchscreen or SeriesActivity otherwise, then builds that screen. browse() runs the same walk
 * from category to player on both, and the other tests long press rows to mark favourites, checked
 * through the database rows from stored(). Others filter the search list with the on-screen keys
 * or the text box. item() waits until a row is bound before it is clicked or read.
 */
package com.app.zplus.ui.vod.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.db.ZplusDao;
import com.app.zplus.data.model.VodSeriesModel;
import com.app.zplus.ui.vod.VodActivity;
import com.app.zplus.ui.vod.exoPlayerVod.ExoPlayerVodActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void aCategorysSeriesOpensThePlayerOnTv() {
        browse(false);
    }

    @Test
    public void aCategorysSeriesOpensThePlayerOnPhone() {
        browse(true);
    }

    private void browse(boolean touchscreen) {
        Activity series = open(touchscreen);
        // Category rows are read before any click; the second must be "Comedy Series".
        assertEquals("Comedy Series", name(item(series, R.id.rv_VodCategories, 1), R.id.tv_categories_name));
        item(series, R.id.rv_VodCategories, 0).performClick();
        assertEquals("Night Shift", name(item(series, R.id.rv_VodSeries, 1), R.id.seriesVodName));
        // Clicking the first series of the first category starts the player.
        item(series, R.id.rv_VodSeries, 0).performClick();
        // The player is not built here; only the intent it would get is checked.
        Intent player = shadowOf(series).getNextStartedActivity();
        assertEquals(ExoPlayerVodActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("series", player.getStringExtra("type"));
        assertEquals("The Harbour", ((VodSeriesModel) player.getParcelableExtra("series")).getName());
        // Back from a category's series returns to the categories
        series.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // onKeyDown is called directly on the activity, so only its own Back handling runs, with
        // no key dispatch through the window.
        assertEquals(View.VISIBLE, series.findViewById(R.id.rv_VodCategories).getVisibility());
        assertEquals(View.GONE, series.findViewById(R.id.rv_VodSeries).getVisibility());
    }

    @Test
    public void longPressedSeriesAreListedInFavouritesOnTv() {
        Activity series = open(false);
        // This uses the third category.
        item(series, R.id.rv_VodCategories, 2).performClick();
        item(series, R.id.rv_VodSeries, 0).performLongClick();
        item(series, R.id.rv_VodSeries, 1).performLongClick();
        // The badge shows at once, before the database write is awaited below.
        assertEquals(View.VISIBLE, item(series, R.id.rv_VodSeries, 1).findViewById(R.id.imgVodSeriesFav).getVisibility());
        SignedIn.waitFor(() -> stored().size() == 2);
        // The Fav tab replaces the series list, which is why rv_VodSeries must be gone.
        series.findViewById(R.id.fav).performClick();
        assertEquals("Little Farm", name(item(series, R.id.rv_VodFavSeries, 1), R.id.seriesVodName));
        assertEquals(View.GONE, series.findViewById(R.id.rv_VodSeries).getVisibility());
        item(series, R.id.rv_VodFavSeries, 0).performLongClick(); // unmarks it
        // One long press in the favourites list leaves one stored series.
        SignedIn.waitFor(() -> stored().size() == 1);
    }

    @Test
    public void noFavouritesOnlyToasts() {
        Activity series = open(true);
        series.findViewById(R.id.fav).performClick();
        SignedIn.waitFor(() -> "No Favorite Series".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping Fav with no favourites does not switch the view, so the categories stay shown.
        assertEquals(View.VISIBLE, series.findViewById(R.id.rv_VodCategories).getVisibility());
    }

    @Test
    public void onScreenKeyboardFiltersTheSeriesOnTv() {
        Activity series = open(false);
        series.findViewById(R.id.search).performClick();
        // Waiting for a fifth row makes sure the full search list has loaded before filtering.
        item(series, R.id.rv_Series_search, 4);
        // S, H, A, then Delete: the text goes from S to SH to SHA and back to SH.
        for (int key : new int[]{R.id.btnS, R.id.btnH, R.id.btnA, R.id.btnDelete}) series.findViewById(key).performClick();
        assertEquals("SH", ((TextView) series.findViewById(R.id.ed_search_series)).getText().toString());
        // "SH" leaves two series.
        SignedIn.waitFor(() -> ((RecyclerView) series.findViewById(R.id.rv_Series_search)).getAdapter().getItemCount() == 2);
        assertEquals("Flat Share", name(item(series, R.id.rv_Series_search, 1), R.id.seriesVodName));
    }

    @Test
    public void aQueryTypedBeforeTheSearchListArrivesFiltersIt() {
        // Keys or text are entered right after search opens, without waiting for rows, so the
        // query exists before the list does.
        for (boolean touchscreen : new boolean[]{false, true}) {
            Activity series = open(touchscreen);
            series.findViewById(R.id.search).performClick();
            // The phone types lowercase "sh" while the TV keys give upper case; both must find the
            // same two series.
            if (touchscreen) ((EditText) series.findViewById(R.id.edSearch)).setText("sh");
            else for (int key : new int[]{R.id.btnS, R.id.btnH}) series.findViewById(key).performClick();
            RecyclerView found = series.findViewById(R.id.rv_Series_search);
            // The adapter can still be null while the list has not arrived, hence the null check
            // before counting.
            SignedIn.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
            assertEquals("Flat Share", name(item(series, R.id.rv_Series_search, 1), R.id.seriesVodName));
        }
    }

    @Test
    public void textBoxFiltersTheSeriesAndLongPressMarksOneOnPhone() {
        Activity series = open(true);
        series.findViewById(R.id.search).performClick();
        // Waits for the full list before typing.
        item(series, R.id.rv_Series_search, 4);
        ((EditText) series.findViewById(R.id.edSearch)).setText("ar");
        // "ar" leaves three series.
        SignedIn.waitFor(() -> ((RecyclerView) series.findViewById(R.id.rv_Series_search)).getAdapter().getItemCount() == 3);
        assertEquals("Little Farm", name(item(series, R.id.rv_Series_search, 2), R.id.seriesVodName));
        // A long press in the search list marks the series, just as in the category list.
        item(series, R.id.rv_Series_search, 2).performLongClick();
        // The only stored row must be that series, checked by its id.
        SignedIn.waitFor(() -> stored().size() == 1 && stored().get(0).getId() == 5);
        series.findViewById(R.id.fav).performClick();
        item(series, R.id.rv_VodFavSeries, 0).performLongClick(); // unmarks it
        SignedIn.waitFor(() -> stored().isEmpty());
    }

    private static Activity open(boolean touchscreen) {
        SignedIn.touchscreen(touchscreen);
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VodActivity.class).putExtra("Type", "Series")).setup().get();
        SignedIn.waitFor(vod::isFinishing);
        Intent next = shadowOf(vod).getNextStartedActivity();
        // This is the screen VodActivity must have chosen for the given touchscreen setting.
        Class<? extends Activity> screen = touchscreen ? SeriesActivityPhone.class : SeriesActivity.class;
        // A wrong pick fails here instead of later at a view that is missing.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static List<VodSeriesModel> stored() {
        // Rows that ZplusDao.getAllVodSeries returns, read through SignedIn.dao.
        return SignedIn.dao(ZplusDao::getAllVodSeries);
    }

    private static View item(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // The holder is null until the row is laid out.
        SignedIn.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
