/*
 * Links SearchPhoneFragment's three view fields to views found under a given root, and sets them
 * back to null on unbind.
 */
package com.app.zplus.ui.live.searchPhone;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class SearchPhoneFragment_ViewBinding implements Unbinder {
  private SearchPhoneFragment target;

  @UiThread
  public SearchPhoneFragment_ViewBinding(SearchPhoneFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_channels_search, "field 'rv_search'", RecyclerView.class);
    target.loadingAllChannels = Utils.findRequiredViewAsType(source, R.id.loadingAllChannels, "field 'loadingAllChannels'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPhoneFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after unbind.
    target.edSearch = null;
    target.rv_search = null;
    target.loadingAllChannels = null;
  }
}
