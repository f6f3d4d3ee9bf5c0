/*
 * Binds the views of a category row holder and sends card taps to it. The constructor fills the
 * name, card, lock icon and image fields, and sets a debouncing tap listener on the card that
 * calls click. Unbind clears those fields and removes the listener from the kept card view; it can
 * run once only.
 */
package com.app.zplus.ui.vod.movies;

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

public class AdapterMoviesCategories$VodCatViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesCategories.VodCatViewHolder target;

  /**
   * Kept so unbind can remove the listener after the holder's field has been set to null.
   */
  private View itemCategoryView;

  @UiThread
  public AdapterMoviesCategories$VodCatViewHolder_ViewBinding(
      final AdapterMoviesCategories.VodCatViewHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_categories_name, "field 'name'", TextView.class);
    // A single lookup gives both the card field and the view that gets the tap listener.
    view = Utils.findRequiredView(source, R.id.item_Category, "field 'item_Category' and method 'click'");
    target.item_Category = Utils.castView(view, R.id.item_Category, "field 'item_Category'", CardView.class);
    itemCategoryView = view;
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
    AdapterMoviesCategories.VodCatViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.item_Category = null;
    target.Lock = null;
    target.categoryImage = null;

    // Removing the listener breaks the card's reference back to the holder.
    itemCategoryView.setOnClickListener(null);
    itemCategoryView = null;
  }
}
