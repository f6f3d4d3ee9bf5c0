/*
 * Binds the dialog's expiry text view, from the window's decor view by default, and sets it back
 * to null on unbind.
 */
package com.app.zplus.ui.live.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class Dialog_User_Info_ViewBinding implements Unbinder {
  private Dialog_User_Info target;

  @UiThread
  public Dialog_User_Info_ViewBinding(Dialog_User_Info target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_User_Info_ViewBinding(Dialog_User_Info target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks this view or it is not a TextView.
    target.Expires = Utils.findRequiredViewAsType(source, R.id.info_expires, "field 'Expires'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_User_Info target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Expires = null;
  }
}
