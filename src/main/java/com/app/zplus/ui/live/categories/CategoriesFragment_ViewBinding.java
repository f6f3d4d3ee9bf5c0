/*
 * Fills the four view fields of CategoriesFragment by id from the given root view, failing if any
 * view is missing or of the wrong type. Unbinding nulls those fields and drops the fragment
 * reference.
 */
package com.app.zplus.ui.live.categories;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", RecyclerView.class);
    target.FrameChannels = Utils.findRequiredViewAsType(source, R.id.FrameChannels, "field 'FrameChannels'", FrameLayout.class);
    target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rv_channels'", RecyclerView.class);
    target.rv_epg = Utils.findRequiredViewAsType(source, R.id.rv_epg, "field 'rv_epg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_categories = null;
    target.FrameChannels = null;
    target.rv_channels = null;
    target.rv_epg = null;
  }
}
