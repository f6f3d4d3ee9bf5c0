/*
 * Binds the views of a series-browsing screen onto fields of a SeriesActivity, wires three click
 * handlers, and undoes all of it on request. A constructor must run first, on the UI thread. It
 * looks up each view by resource ID in the source tree, casts it and assigns it to the activity.
 * The search, favourites and categories views also get listeners that call the activity's Search,
 * Fav and menu methods. Those three views are kept in this binding so unbind can detach their
 * listeners after it nulls every activity field.
 */
package com.app.zplus.ui.vod.series;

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

public class SeriesActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, so it also marks whether the bindings
   * are still live.
   */
  private SeriesActivity target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners; the
   * activity's own fields for them are cleared separately.
   */
  private View viewFav;

  private View viewCategories;

  private View viewSearch;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or every required lookup fails.
   */
  @UiThread
  public SeriesActivity_ViewBinding(SeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the ID is absent from source, and the
   * cast variants also throw when the view has another class; the quoted text only names the field
   * in that message. A layout missing any one of these views fails the whole binding.
   */
  @UiThread
  public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs a cast field, a stored reference
    // and a listener.
    View view;
    target.rv_VodCategories = Utils.findRequiredViewAsType(source, R.id.rv_VodCategories, "field 'rv_VodCategories'", RecyclerView.class);
    target.rv_VodSeries = Utils.findRequiredViewAsType(source, R.id.rv_VodSeries, "field 'rv_VodSeries'", RecyclerView.class);
    target.rv_Series_search = Utils.findRequiredViewAsType(source, R.id.rv_Series_search, "field 'rv_Series_search'", RecyclerView.class);
    target.rv_VodFavSeries = Utils.findRequiredViewAsType(source, R.id.rv_VodFavSeries, "field 'rv_VodFavSeries'", RecyclerView.class);
    target.ed_Search = Utils.findRequiredViewAsType(source, R.id.ed_search_series, "field 'ed_Search'", TextView.class);
    // Lookup and cast are split here because the raw view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'Search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls Search once. The anonymous listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Search();
      }
    });
    // Resource ID fav feeds the field Fav, and clicks go to the method Fav.
    view = Utils.findRequiredView(source, R.id.fav, "field 'Fav' and method 'Fav'");
    target.Fav = Utils.castView(view, R.id.fav, "field 'Fav'", TextView.class);
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Fav();
      }
    });
    // Clicks on the categories view go to the activity's menu method.
    view = Utils.findRequiredView(source, R.id.categories, "field 'categoriesTv' and method 'menu'");
    target.categoriesTv = Utils.castView(view, R.id.categories, "field 'categoriesTv'", TextView.class);
    viewCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu();
      }
    });
    // The remaining views are plain lookups; the keyboard keys, space and delete get no listener
    // from this binding.
    target.LinearHeaders = Utils.findRequiredViewAsType(source, R.id.LinearHeaders, "field 'LinearHeaders'", LinearLayout.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    // Resource ID keyBoardGridLayout feeds the field gridLayout.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.keyBoardGridLayout, "field 'gridLayout'", GridLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.btnSpace, "field 'space'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'delete'", ImageView.class);
    target.letterA = Utils.findRequiredViewAsType(source, R.id.btnA, "field 'A'", TextView.class);
    target.letterB = Utils.findRequiredViewAsType(source, R.id.btnB, "field 'B'", TextView.class);
    target.letterC = Utils.findRequiredViewAsType(source, R.id.btnC, "field 'C'", TextView.class);
    target.letterD = Utils.findRequiredViewAsType(source, R.id.btnD, "field 'D'", TextView.class);
    target.letterE = Utils.findRequiredViewAsType(source, R.id.btnE, "field 'E'", TextView.class);
    target.letterF = Utils.findRequiredViewAsType(source, R.id.btnF, "field 'F'", TextView.class);
    target.letterG = Utils.findRequiredViewAsType(source, R.id.btnG, "field 'G'", TextView.class);
    target.letterH = Utils.findRequiredViewAsType(source, R.id.btnH, "field 'H'", TextView.class);
    target.letterI = Utils.findRequiredViewAsType(source, R.id.btnI, "field 'I'", TextView.class);
    target.letterJ = Utils.findRequiredViewAsType(source, R.id.btnJ, "field 'J'", TextView.class);
    target.letterK = Utils.findRequiredViewAsType(source, R.id.btnK, "field 'K'", TextView.class);
    target.letterL = Utils.findRequiredViewAsType(source, R.id.btnL, "field 'L'", TextView.class);
    target.letterM = Utils.findRequiredViewAsType(source, R.id.btnM, "field 'M'", TextView.class);
    target.letterN = Utils.findRequiredViewAsType(source, R.id.btnN, "field 'N'", TextView.class);
    target.letterO = Utils.findRequiredViewAsType(source, R.id.btnO, "field 'O'", TextView.class);
    target.letterP = Utils.findRequiredViewAsType(source, R.id.btnP, "field 'P'", TextView.class);
    target.letterQ = Utils.findRequiredViewAsType(source, R.id.btnQ, "field 'Q'", TextView.class);
    target.letterR = Utils.findRequiredViewAsType(source, R.id.btnR, "field 'r'", TextView.class);
    target.letterS = Utils.findRequiredViewAsType(source, R.id.btnS, "field 'S'", TextView.class);
    target.letterT = Utils.findRequiredViewAsType(source, R.id.btnT, "field 'T'", TextView.class);
    target.letterU = Utils.findRequiredViewAsType(source, R.id.btnU, "field 'U'", TextView.class);
    target.letterV = Utils.findRequiredViewAsType(source, R.id.btnV, "field 'V'", TextView.class);
    target.letterW = Utils.findRequiredViewAsType(source, R.id.btnW, "field 'W'", TextView.class);
    target.letterX = Utils.findRequiredViewAsType(source, R.id.btnX, "field 'X'", TextView.class);
    target.letterY = Utils.findRequiredViewAsType(source, R.id.btnY, "field 'Y'", TextView.class);
    target.letterZ = Utils.findRequiredViewAsType(source, R.id.btnZ, "field 'Z'", TextView.class);
    // IDs btn1 to btn0 map to digit1 to digit0 in that order.
    target.digit1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'b1'", TextView.class);
    target.digit2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'b2'", TextView.class);
    target.digit3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'b3'", TextView.class);
    target.digit4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'b4'", TextView.class);
    target.digit5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'b5'", TextView.class);
    target.digit6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'b6'", TextView.class);
    target.digit7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'b7'", TextView.class);
    target.digit8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'b8'", TextView.class);
    target.digit9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'b9'", TextView.class);
    target.digit0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'b0'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it. The target is read into a local first, so a second
   * call finds null and throws instead of clearing anything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails the check above.
    this.target = null;

    // Nulling each view field stops the activity from referencing views of a torn-down layout.
    // Every field the constructor sets is reset here, so a new binding needs a matching reset.
    target.rv_VodCategories = null;
    target.rv_VodSeries = null;
    target.rv_Series_search = null;
    target.rv_VodFavSeries = null;
    target.ed_Search = null;
    target.search = null;
    target.Fav = null;
    target.categoriesTv = null;
    target.LinearHeaders = null;
    target.searchLinear = null;
    target.gridLayout = null;
    target.space = null;
    target.delete = null;
    target.letterA = null;
    target.letterB = null;
    target.letterC = null;
    target.letterD = null;
    target.letterE = null;
    target.letterF = null;
    target.letterG = null;
    target.letterH = null;
    target.letterI = null;
    target.letterJ = null;
    target.letterK = null;
    target.letterL = null;
    target.letterM = null;
    target.letterN = null;
    target.letterO = null;
    target.letterP = null;
    target.letterQ = null;
    target.letterR = null;
    target.letterS = null;
    target.letterT = null;
    target.letterU = null;
    target.letterV = null;
    target.letterW = null;
    target.letterX = null;
    target.letterY = null;
    target.letterZ = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;
    target.digit4 = null;
    target.digit5 = null;
    target.digit6 = null;
    target.digit7 = null;
    target.digit8 = null;
    target.digit9 = null;
    target.digit0 = null;

    // Each listener holds the activity, so leaving it attached would keep the activity reachable
    // from the view tree; the stored view references are dropped afterwards.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewCategories.setOnClickListener(null);
    viewCategories = null;
  }
}
