/*
 * Binds the dialog's category list to its field, looking it up in the window's decor view unless
 * another root is given, and clears the field on unbind.
 */
package com.app.zplus.ui.live.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class CategoriesLockDialog_ViewBinding implements Unbinder {
  private CategoriesLockDialog target;

  @UiThread
  public CategoriesLockDialog_ViewBinding(CategoriesLockDialog target) {
    // The list view can be found only after setContentView has run, which is why onCreate binds
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesLockDialog_ViewBinding(CategoriesLockDialog target, View source) {
    this.target = target;

    // Throws with the field name if the view is absent or is not a RecyclerView.
    target.rv_lockCategories = Utils.findRequiredViewAsType(source, R.id.rv_lockCategories, "field 'rv_lockCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesLockDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_lockCategories = null;
  }
}
