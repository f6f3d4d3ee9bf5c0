/*
 * Finds loadingText in the activity's view tree and assigns it to the activity, and unbind clears
 * it again.
 */
package com.app.zplus.ui.vod;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  @UiThread
  public VodActivity_ViewBinding(VodActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
  }
}
