/*
 * Wires a category row's views to its holder. The constructor finds the name label, the card, the
 * lock icon and the image by id, and sends taps on the card to the holder's click(). unbind()
 * undoes this: it nulls each holder field and removes the card's listener, using the card kept in
 * view7f09015b.
 */
package com.app.zplus.ui.live.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterCategories$categoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterCategories.categoriesViewHolder target;

  private View view7f09015b;

  @UiThread
  public AdapterCategories$categoriesViewHolder_ViewBinding(
      final AdapterCategories.categoriesViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the inflated layout, so a layout
    // missing any of these four views fails when the holder is created rather than when a row is
    // bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_categories_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_Category, "field 'item_Category' and method 'click'");
    target.item_Category = Utils.castView(view, R.id.item_Category, "field 'item_Category'", CardView.class);
    // The card is kept here so unbind() can still remove its listener after the holder's own
    // fields have been nulled.
    view7f09015b = view;
    // Taps go through a debouncing listener, which can swallow a repeat tap that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.Lock = Utils.findRequiredViewAsType(source, R.id.img_Lock, "field 'Lock'", ImageView.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCategories.categoriesViewHolder target = this.target;
    // A second unbind() is an error, not a no-op, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.item_Category = null;
    target.Lock = null;
    target.categoryImage = null;

    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
