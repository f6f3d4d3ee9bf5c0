/*
 * Binds a MoviesActivity to its views with Butter Knife's helpers. The constructor resolves 49
 * views under a root view and stores each one in a field of the activity. Only the search,
 * favourites and categories views get click listeners, which call Search(), Fav() and menu(). The
 * rest are looked up and stored without listeners: four recycler views, a search text view, two
 * header layouts, a keyboard grid, two image keys, and 36 letter and digit keys. unbind() undoes
 * all of this in one call: it nulls every field it set and removes the three listeners. A second
 * call throws.
 */
package com.app.zplus.ui.vod.movies;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class MoviesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null value is how a repeated unbind() is detected.
   */
  private MoviesActivity target;

  /**
   * The three clickable views are held here as well as on the activity so their listeners can be
   * removed after the activity's fields are nulled.
   */
  private View viewSearch;

  private View viewFav;

  private View viewCategories;

  @UiThread
  public MoviesActivity_ViewBinding(MoviesActivity target) {
    // Takes the decor view of the activity's window as the lookup root, which requires the content
    // view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the requested class. The quoted string only labels that error message.
    target.rv_VodCategories = Utils.findRequiredViewAsType(source, R.id.rv_VodCategories, "field 'rv_VodCategories'", RecyclerView.class);
    target.rv_VodMovies = Utils.findRequiredViewAsType(source, R.id.rv_VodMovies, "field 'rv_VodMovies'", RecyclerView.class);
    target.rv_VodFavMovies = Utils.findRequiredViewAsType(source, R.id.rv_VodFavMovies, "field 'rv_VodFavMovies'", RecyclerView.class);
    target.rv_Movies_search = Utils.findRequiredViewAsType(source, R.id.rv_Movies_search, "field 'rv_Movies_search'", RecyclerView.class);
    // Requested as TextView, so the layout may supply a TextView or any subclass of it, such as an
    // EditText.
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both stored in a field
    // and given a listener. The untyped view is kept in the local variable for the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'Search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // A debouncing listener ignores a click that comes right after another, so a fast double tap
    // triggers Search() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Search();
      }
    });
    // The local view is reused for each clickable view, so viewSearch must be copied out above
    // before this reassignment.
    view = Utils.findRequiredView(source, R.id.fav, "field 'Fav' and method 'Fav'");
    target.Fav = Utils.castView(view, R.id.fav, "field 'Fav'", TextView.class);
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Fav();
      }
    });
    // The categories view opens the menu through menu(). Its field is named categoriesTv, not
    // after the id.
    view = Utils.findRequiredView(source, R.id.categories, "field 'categoriesTv' and method 'menu'");
    target.categoriesTv = Utils.castView(view, R.id.categories, "field 'categoriesTv'", TextView.class);
    viewCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu();
      }
    });
    target.LinearHeaders = Utils.findRequiredViewAsType(source, R.id.LinearHeaders, "field 'LinearHeaders'", LinearLayout.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    // The keyboard block starts here. The grid and the keys below are only stored on the activity,
    // and none of them gets a listener in this class.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.keyBoardGridLayout, "field 'gridLayout'", GridLayout.class);
    // Space and delete are image views, while every letter and digit key below is a TextView. A
    // layout that declares them otherwise fails the type check.
    target.space = Utils.findRequiredViewAsType(source, R.id.btnSpace, "field 'space'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'delete'", ImageView.class);
    // One lookup per letter from A to Z, each id mapped to the field of the same letter. A missing
    // key in the layout makes construction fail rather than leave the field null.
    target.keyA = Utils.findRequiredViewAsType(source, R.id.btnA, "field 'A'", TextView.class);
    target.keyB = Utils.findRequiredViewAsType(source, R.id.btnB, "field 'B'", TextView.class);
    target.keyC = Utils.findRequiredViewAsType(source, R.id.btnC, "field 'C'", TextView.class);
    target.keyD = Utils.findRequiredViewAsType(source, R.id.btnD, "field 'D'", TextView.class);
    target.keyE = Utils.findRequiredViewAsType(source, R.id.btnE, "field 'E'", TextView.class);
    target.keyF = Utils.findRequiredViewAsType(source, R.id.btnF, "field 'F'", TextView.class);
    target.keyG = Utils.findRequiredViewAsType(source, R.id.btnG, "field 'G'", TextView.class);
    target.keyH = Utils.findRequiredViewAsType(source, R.id.btnH, "field 'H'", TextView.class);
    target.keyI = Utils.findRequiredViewAsType(source, R.id.btnI, "field 'I'", TextView.class);
    target.keyJ = Utils.findRequiredViewAsType(source, R.id.btnJ, "field 'J'", TextView.class);
    target.keyK = Utils.findRequiredViewAsType(source, R.id.btnK, "field 'K'", TextView.class);
    target.keyL = Utils.findRequiredViewAsType(source, R.id.btnL, "field 'L'", TextView.class);
    target.keyM = Utils.findRequiredViewAsType(source, R.id.btnM, "field 'M'", TextView.class);
    target.keyN = Utils.findRequiredViewAsType(source, R.id.btnN, "field 'N'", TextView.class);
    target.keyO = Utils.findRequiredViewAsType(source, R.id.btnO, "field 'O'", TextView.class);
    target.keyP = Utils.findRequiredViewAsType(source, R.id.btnP, "field 'P'", TextView.class);
    target.keyQ = Utils.findRequiredViewAsType(source, R.id.btnQ, "field 'Q'", TextView.class);
    target.keyR = Utils.findRequiredViewAsType(source, R.id.btnR, "field 'r'", TextView.class);
    target.keyS = Utils.findRequiredViewAsType(source, R.id.btnS, "field 'S'", TextView.class);
    target.keyT = Utils.findRequiredViewAsType(source, R.id.btnT, "field 'T'", TextView.class);
    target.keyU = Utils.findRequiredViewAsType(source, R.id.btnU, "field 'U'", TextView.class);
    target.keyV = Utils.findRequiredViewAsType(source, R.id.btnV, "field 'V'", TextView.class);
    target.keyW = Utils.findRequiredViewAsType(source, R.id.btnW, "field 'W'", TextView.class);
    target.keyX = Utils.findRequiredViewAsType(source, R.id.btnX, "field 'X'", TextView.class);
    target.keyY = Utils.findRequiredViewAsType(source, R.id.btnY, "field 'Y'", TextView.class);
    target.keyZ = Utils.findRequiredViewAsType(source, R.id.btnZ, "field 'Z'", TextView.class);
    // The ten digit keys follow in the order 1 to 9 and then 0, which mirrors the layout ids.
    target.keyDigit1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'b1'", TextView.class);
    target.keyDigit2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'b2'", TextView.class);
    target.keyDigit3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'b3'", TextView.class);
    target.keyDigit4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'b4'", TextView.class);
    target.keyDigit5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'b5'", TextView.class);
    target.keyDigit6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'b6'", TextView.class);
    target.keyDigit7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'b7'", TextView.class);
    target.keyDigit8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'b8'", TextView.class);
    target.keyDigit9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'b9'", TextView.class);
    target.keyDigit0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'b0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesActivity target = this.target;
    // The activity is read into a local and the field is nulled before anything else, so a second
    // call always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every stored view lets the view hierarchy be released even while the activity object
    // lives on.
    target.rv_VodCategories = null;
    target.rv_VodMovies = null;
    target.rv_VodFavMovies = null;
    target.rv_Movies_search = null;
    target.ed_search = null;
    target.search = null;
    target.Fav = null;
    target.categoriesTv = null;
    target.LinearHeaders = null;
    target.searchLinear = null;
    // The keyboard fields are cleared in the same order they were bound. Any field added in the
    // constructor needs a matching line here.
    target.gridLayout = null;
    target.space = null;
    target.delete = null;
    target.keyA = null;
    target.keyB = null;
    target.keyC = null;
    target.keyD = null;
    target.keyE = null;
    target.keyF = null;
    target.keyG = null;
    target.keyH = null;
    target.keyI = null;
    target.keyJ = null;
    target.keyK = null;
    target.keyL = null;
    target.keyM = null;
    target.keyN = null;
    target.keyO = null;
    target.keyP = null;
    target.keyQ = null;
    target.keyR = null;
    target.keyS = null;
    target.keyT = null;
    target.keyU = null;
    target.keyV = null;
    target.keyW = null;
    target.keyX = null;
    target.keyY = null;
    target.keyZ = null;
    target.keyDigit1 = null;
    target.keyDigit2 = null;
    target.keyDigit3 = null;
    target.keyDigit4 = null;
    target.keyDigit5 = null;
    target.keyDigit6 = null;
    target.keyDigit7 = null;
    target.keyDigit8 = null;
    target.keyDigit9 = null;
    target.keyDigit0 = null;

    // Only these three views had listeners, so only they need clearing. Each listener holds the
    // activity, and removing it drops that reference.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewCategories.setOnClickListener(null);
    viewCategories = null;
  }
}
