/*
 * Connects SeriesActivityPhone to its layout: each annotated field is looked up by id under a root
 * view and cast to its type, and the lookup fails if a required id is missing. The search, fav and
 * categories views also get debouncing click listeners that call Search, Fav and menu. unbind
 * clears the fields and the listeners and may run only once, since a second call throws.
 */
package com.app.zplus.ui.vod.series;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class SeriesActivityPhone_ViewBinding implements Unbinder {
  private SeriesActivityPhone target;

  /**
   * The three clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296770;

  private View view2131296532;

  private View view2131296409;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public SeriesActivityPhone_ViewBinding(SeriesActivityPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesActivityPhone_ViewBinding(final SeriesActivityPhone target, View source) {
    this.target = target;

    View view;
    target.rv_VodCategories = Utils.findRequiredViewAsType(source, R.id.rv_VodCategories, "field 'rv_VodCategories'", RecyclerView.class);
    target.rv_VodSeries = Utils.findRequiredViewAsType(source, R.id.rv_VodSeries, "field 'rv_VodSeries'", RecyclerView.class);
    target.rv_Series_search = Utils.findRequiredViewAsType(source, R.id.rv_Series_search, "field 'rv_Series_search'", RecyclerView.class);
    target.rv_VodFavSeries = Utils.findRequiredViewAsType(source, R.id.rv_VodFavSeries, "field 'rv_VodFavSeries'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    // One lookup serves both the field and its click listener; the debouncing listener ignores
    // rapid repeat clicks, so one tap calls Search() once.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'Search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav, "field 'Fav' and method 'Fav'");
    target.Fav = Utils.castView(view, R.id.fav, "field 'Fav'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.categories, "field 'categoriesTv' and method 'menu'");
    target.categoriesTv = Utils.castView(view, R.id.categories, "field 'categoriesTv'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    target.LinearHeaders = Utils.findRequiredViewAsType(source, R.id.LinearHeaders, "field 'LinearHeaders'", LinearLayout.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesActivityPhone target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_VodCategories = null;
    target.rv_VodSeries = null;
    target.rv_Series_search = null;
    target.rv_VodFavSeries = null;
    target.edSearch = null;
    target.search = null;
    target.Fav = null;
    target.categoriesTv = null;
    target.LinearHeaders = null;
    target.searchLinear = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
