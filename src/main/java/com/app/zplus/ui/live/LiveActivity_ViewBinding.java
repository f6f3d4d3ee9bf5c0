/*
 * Connects LiveActivity's annotated fields and click handlers to views found by id under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. For each of the four tabs it looks up the view, casts it into the field and sets a
 * DebouncingOnClickListener that calls the matching handler. The loading text, header row and
 * loading panel are only assigned. unbind nulls every field and click listener and may run only
 * once per binding.
 */
package com.app.zplus.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * Held so unbind can remove the click listeners it set.
   */
  private View searchClickView;
  private View favClickView;
  private View categoriesClickView;
  private View settingClickView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'Search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double press calls Search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav, "field 'Fav' and method 'Fav'");
    target.Fav = Utils.castView(view, R.id.fav, "field 'Fav'", TextView.class);
    favClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.categories, "field 'categories' and method 'categories'");
    target.categories = Utils.castView(view, R.id.categories, "field 'categories'", TextView.class);
    categoriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'Setting'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Setting();
      }
    });
    // These three views get no listener and are just looked up and cast by type.
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.LinearHeaders = Utils.findRequiredViewAsType(source, R.id.LinearHeaders, "field 'LinearHeaders'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.Fav = null;
    target.categories = null;
    target.setting = null;
    target.loadingText = null;
    target.LinearHeaders = null;
    target.loadingView = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    favClickView.setOnClickListener(null);
    favClickView = null;
    categoriesClickView.setOnClickListener(null);
    categoriesClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
