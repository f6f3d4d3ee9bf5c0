/*
 * Robolectric tests for the movie browsing screens that VodActivity chooses for TV (no
 * touchscreen) and phone. open() lets VodActivity load and finish, then builds whatever activity
 * it started. Tests click categories and movie cards found through item(), which waits for the
 * list to be shown and the row bound. They then check the story dialog, the intent handed to
 * ExoPlayerVodActivity through played(), the favourites counted in the database by stored(), and
 * the search list filled from the on-screen keyboard or a text box.
 */
package com.app.zplus.ui.vod.movies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.ui.vod.VodActivity;
import com.app.zplus.ui.vod.exoPlayerVod.ExoPlayerVodActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void tvMovieOpensItsStoryWhosePlayStartsThePlayer() {
        Activity movies = open(false);
        item(movies, R.id.rv_VodCategories, 1).performClick(); // Comedy
        assertEquals("Happy Days", name(item(movies, R.id.rv_VodMovies, 0)));
        // On TV a card opens the story dialog rather than the player; compare
        // phoneMoviePlaysAtOnce.
        item(movies, R.id.rv_VodMovies, 1).performClick();
        Dialog story = story("Office Party");
        assertEquals("Office Party, a comedy film.", text(story, R.id.tv_MovieDescription));
        assertEquals("2021-05-01", text(story, R.id.tv_MovieReleaseDate));
        assertEquals("Comedy", text(story, R.id.tv_MovieGenre));
        // Play in the dialog must start the player with the stream id of the second Comedy movie.
        story.findViewById(R.id.tv_MoviePlay).performClick();
        assertEquals(204, played(movies));
    }

    @Test
    public void storyShowsThePlotWithoutADescription() {
        Activity movies = open(false);
        item(movies, R.id.rv_VodCategories, 2).performClick(); // Drama
        item(movies, R.id.rv_VodMovies, 1).performClick();
        // Per the test name, this movie has no description, so the description view must show its
        // plot.
        assertEquals("The story of Quiet Town.", text(story("Quiet Town"), R.id.tv_MovieDescription));
    }

    @Test
    public void phoneMoviePlaysAtOnce() {
        Activity movies = open(true);
        item(movies, R.id.rv_VodCategories, 0).performClick(); // Action
        assertEquals("Fast Road", name(item(movies, R.id.rv_VodMovies, 0)));
        // On a phone the click skips the story and starts the player at once, so played() can read
        // the intent directly.
        item(movies, R.id.rv_VodMovies, 1).performClick();
        assertEquals(202, played(movies));
    }

    @Test
    public void longPressTogglesFavouritesListedInTheirTab() {
        // The same steps run on TV and then on phone. Each pass opens new screens and ends with
        // nothing stored, so the second pass also starts with no favourites.
        for (boolean touchscreen : new boolean[]{false, true}) {
            Activity movies = open(touchscreen);
            // With no favourites yet, the Fav tab only shows a toast.
            click(movies.findViewById(R.id.fav));
            // showedToast matches any toast shown with this text, not only the latest one.
            SignedIn.waitFor(() -> ShadowToast.showedToast("No Favorite Movies"));
            item(movies, R.id.rv_VodCategories, 0).performClick();
            item(movies, R.id.rv_VodMovies, 0).performLongClick();
            item(movies, R.id.rv_VodMovies, 1).performLongClick();
            // Both the database count and the second card's badge are awaited, since the write and
            // the badge update can land at different times.
            SignedIn.waitFor(() -> stored() == 2 && badge(item(movies, R.id.rv_VodMovies, 1)) == View.VISIBLE);
            click(movies.findViewById(R.id.fav));
            assertEquals("Iron Fist", name(item(movies, R.id.rv_VodFavMovies, 1)));
            item(movies, R.id.rv_VodFavMovies, 0).performLongClick();
            item(movies, R.id.rv_VodFavMovies, 1).performLongClick();
            // Unmarking both listed favourites must empty the table again, which the loop's next
            // pass relies on.
            SignedIn.waitFor(() -> stored() == 0);
        }
    }

    // until the grid is laid out again after a change, a card has no adapter position
    @Test
    public void aCardPressedWhileItsListChangesIsIgnored() {
        Activity movies = open(false);
        item(movies, R.id.rv_VodCategories, 0).performClick();
        // This card is taken before the change; the next line invalidates its adapter position.
        View card = item(movies, R.id.rv_VodMovies, 0);
        ((RecyclerView) movies.findViewById(R.id.rv_VodMovies)).getAdapter().notifyDataSetChanged();
        // Neither press on the stale card may mark or open anything.
        card.performLongClick();
        card.performClick();
        // A freshly bound card is marked as usual, so the count of 1 comes from it alone.
        item(movies, R.id.rv_VodMovies, 1).performLongClick();
        SignedIn.waitFor(() -> stored() == 1);
        // The stale card's movie at position 0 shows no badge, confirming that its long press was
        // dropped.
        assertEquals(View.INVISIBLE, badge(item(movies, R.id.rv_VodMovies, 0)));
    }

    @Test
    public void tvKeyboardSearchesMoviesByName() {
        Activity movies = open(false);
        click(movies.findViewById(R.id.search));
        // The keyboard grid must be shown before its keys are pressed.
        SignedIn.waitFor(() -> movies.findViewById(R.id.keyBoardGridLayout).isShown());
        // each key's result is awaited: every key starts its own filter
        for (int[] key : new int[][]{{R.id.btnR, 4}, {R.id.btnO, 2}, {R.id.btnSpace, 0}, {R.id.btnDelete, 2}}) {
            movies.findViewById(key[0]).performClick();
            // Each pair is a key id and the expected result count: R gives 4, O gives 2, a space
            // gives 0, and Delete removes the space to give 2 again.
            SignedIn.waitFor(() -> count(movies, R.id.rv_Movies_search) == key[1]);
        }
        // "RO" confirms that Delete removed only the trailing space.
        assertEquals("RO", ((TextView) movies.findViewById(R.id.ed_search)).getText().toString());
        assertEquals("Iron Fist", name(item(movies, R.id.rv_Movies_search, 1)));
    }

    @Test
    public void phoneTextBoxSearchesMoviesByName() {
        Activity movies = open(true);
        click(movies.findViewById(R.id.search));
        EditText box = movies.findViewById(R.id.edSearch);
        SignedIn.waitFor(box::isShown);
        // The lowercase "town" must still match "Quiet Town", so the search ignores case.
        box.setText("town");
        SignedIn.waitFor(() -> count(movies, R.id.rv_Movies_search) == 1);
        assertEquals("Quiet Town", name(item(movies, R.id.rv_Movies_search, 0)));
    }

    /** VodActivity loads the lists and picks the screen; the screen it starts is built here. */
    @SuppressWarnings("unchecked")
    private static Activity open(boolean touchscreen) {
        // This is set before VodActivity is built, so it chooses the TV or phone screen.
        SignedIn.touchscreen(touchscreen);
        Intent load = new Intent(MyApp.getAppContext(), VodActivity.class).putExtra("Type", "Movies");
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, load).setup().get();
        // The next started activity is read only after VodActivity has finished.
        SignedIn.waitFor(vod::isFinishing);
        // getNextStartedActivity removes the recorded intent as it returns it.
        Intent next = shadowOf(vod).getNextStartedActivity();
        try {
            // The screen class comes from the intent because it differs between TV and phone.
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of forcing a checked exception on every
            // caller.
            throw new AssertionError(e);
        }
    }

    /** Header clicks are debounced until the main looper runs. */
    private static void click(View view) {
        // Idling runs the main looper's pending work before the click.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static View item(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // The row must be bound and its list shown, so a row from a hidden list is not taken.
        SignedIn.waitFor(() -> rv.isShown() && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int list) {
        // This counts adapter items rather than bound rows, so rows off screen are counted too.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.movieVodName)).getText().toString();
    }

    private static int badge(View item) {
        return item.findViewById(R.id.imgVodMovieFav).getVisibility();
    }

    private static Dialog story(String name) {
        // The wait lasts until the latest dialog is a Dialog_Movie_Story, then its title is
        // checked.
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Movie_Story);
        Dialog story = ShadowDialog.getLatestDialog();
        assertEquals(name, text(story, R.id.tv_movie_name));
        return story;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The stream id of the movie handed to the player. */
    private static int played(Activity movies) {
        // This reads and removes the intent the movie screen started.
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(ExoPlayerVodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("type"));
        // The movie arrives as a Parcelable under "channel", and its stream id identifies which
        // one was played.
        return ((VodMoviesModel) play.getParcelableExtra("channel")).getStreamId();
    }

    private static int stored() {
        // Counts the rows that dao.getAllVodMovies returns, read through SignedIn.dao.
        return SignedIn.dao(dao -> dao.getAllVodMovies().size());
    }
}
