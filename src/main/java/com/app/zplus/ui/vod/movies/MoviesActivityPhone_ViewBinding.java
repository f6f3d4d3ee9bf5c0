/*
 * Connects a MoviesActivityPhone to its layout. The constructor finds ten views under a root view
 * and writes each into a field of the activity. It attaches click listeners to the search,
 * favourites and categories views, which call the activity's Search(), Fav() and menu(). Those
 * three views are also kept here so unbind() can detach their listeners. unbind() may run only
 * once, and afterwards every bound field on the activity is null.
 */
package com.app.zplus.ui.vod.movies;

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

public class MoviesActivityPhone_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), so unbind() checks it to tell whether the
   * bindings are already cleared.
   */
  private MoviesActivityPhone target;

  /**
   * Held apart from the activity's field so unbind() can still reach the view after it has nulled
   * target.search.
   */
  private View viewSearch;

  private View viewFav;

  private View viewCategories;

  @UiThread
  public MoviesActivityPhone_ViewBinding(MoviesActivityPhone target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviesActivityPhone_ViewBinding(final MoviesActivityPhone target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.rv_VodCategories = Utils.findRequiredViewAsType(source, R.id.rv_VodCategories, "field 'rv_VodCategories'", RecyclerView.class);
    target.rv_VodMovies = Utils.findRequiredViewAsType(source, R.id.rv_VodMovies, "field 'rv_VodMovies'", RecyclerView.class);
    target.rv_VodFavMovies = Utils.findRequiredViewAsType(source, R.id.rv_VodFavMovies, "field 'rv_VodFavMovies'", RecyclerView.class);
    target.rv_Movies_search = Utils.findRequiredViewAsType(source, R.id.rv_Movies_search, "field 'rv_Movies_search'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'Search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // The debouncing listener drops a click that follows another too closely, so Search() is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav, "field 'Fav' and method 'Fav'");
    target.Fav = Utils.castView(view, R.id.fav, "field 'Fav'", TextView.class);
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Fav();
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesActivityPhone target = this.target;
    // A second unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_VodCategories = null;
    target.rv_VodMovies = null;
    target.rv_VodFavMovies = null;
    target.rv_Movies_search = null;
    target.edSearch = null;
    target.search = null;
    target.Fav = null;
    target.categoriesTv = null;
    target.LinearHeaders = null;
    target.searchLinear = null;

    // Each listener captures the activity, so clearing it stops the views from keeping the
    // activity reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewCategories.setOnClickListener(null);
    viewCategories = null;
  }
}
