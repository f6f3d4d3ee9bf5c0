/*
 * Connects FavoritesFragment's recycler view and search frame fields to the views with matching
 * ids in the inflated layout, and clears them again on unbind.
 */
package com.app.zplus.ui.live.favories;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.rv_channels_favorites = Utils.findRequiredViewAsType(source, R.id.rv_channels_favorites, "field 'rv_channels_favorites'", RecyclerView.class);
    target.searchFrame = Utils.findRequiredViewAsType(source, R.id.searchFrame, "field 'searchFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_channels_favorites = null;
    target.searchFrame = null;
  }
}
