/*
 * Connects an EPG row's four text views to its holder by id, throwing if any of them is missing
 * from the inflated layout. unbind() nulls those four fields. No listeners are attached, so there
 * is nothing else to undo.
 */
package com.app.zplus.ui.live.categories;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterEpg$EpgViewHolder_ViewBinding implements Unbinder {
  private AdapterEpg.EpgViewHolder target;

  @UiThread
  public AdapterEpg$EpgViewHolder_ViewBinding(AdapterEpg.EpgViewHolder target, View source) {
    this.target = target;

    target.Title = Utils.findRequiredViewAsType(source, R.id.epgTitle, "field 'Title'", TextView.class);
    target.Desc = Utils.findRequiredViewAsType(source, R.id.epgDesc, "field 'Desc'", TextView.class);
    target.Start = Utils.findRequiredViewAsType(source, R.id.epgStart, "field 'Start'", TextView.class);
    target.End = Utils.findRequiredViewAsType(source, R.id.epgEnd, "field 'End'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEpg.EpgViewHolder target = this.target;
    // target is cleared right after this check, which is how a repeat call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title = null;
    target.Desc = null;
    target.Start = null;
    target.End = null;
  }
}
