/*
 * Binds a category row's card, name text and checkbox to LockCatViewHolder. It wires a click on
 * the card to RowClicked and a click on the checkbox to CheckClicked. The two clickable views are
 * also kept in fields, so unbind can remove their listeners as well as clear the holder's fields.
 */
package com.app.zplus.ui.live.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterLockCategory$LockCatViewHolder_ViewBinding implements Unbinder {
  private AdapterLockCategory.LockCatViewHolder target;

  private View view2131296654;

  private View view2131296258;

  @UiThread
  public AdapterLockCategory$LockCatViewHolder_ViewBinding(AdapterLockCategory.LockCatViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lockCatCard, "field 'itemLockCat' and method 'RowClicked'");
    target.itemLockCat = Utils.castView(view, R.id.lockCatCard, "field 'itemLockCat'", CardView.class);
    view2131296654 = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run, so one tap does not toggle the lock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RowClicked();
      }
    });
    target.tv_CatName = Utils.findRequiredViewAsType(source, R.id.tv_CatName, "field 'tv_CatName'", TextView.class);
    // The checkbox is looked up, cast and given a click listener the same way as the card.
    view = Utils.findRequiredView(source, R.id.CatCheck, "field 'CatCheck' and method 'CheckClicked'");
    target.CatCheck = Utils.castView(view, R.id.CatCheck, "field 'CatCheck'", CheckBox.class);
    view2131296258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CheckClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLockCategory.LockCatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLockCat = null;
    target.tv_CatName = null;
    target.CatCheck = null;

    // Removing the listeners stops a later click from calling into the released holder.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296258.setOnClickListener(null);
    view2131296258 = null;
  }
}
