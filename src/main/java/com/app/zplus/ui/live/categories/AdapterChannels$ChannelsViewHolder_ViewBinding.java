/*
 * Connects a channel row's views to its holder. The constructor finds the name, the card, the
 * favourite icon and the image by id. Taps on the card go to openPlayerActivity() through a
 * debouncing listener, and long presses go to SetFavorites(), whose boolean becomes the long-click
 * result. unbind() nulls each holder field and removes both listeners from the card kept in
 * view7f090157.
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

public class AdapterChannels$ChannelsViewHolder_ViewBinding implements Unbinder {
  private AdapterChannels.ChannelsViewHolder target;

  private View view7f090157;

  @UiThread
  public AdapterChannels$ChannelsViewHolder_ViewBinding(
      final AdapterChannels.ChannelsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the inflated layout, whichever of the
    // two channel layouts was used.
    target.name = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemChannels, "field 'itemChannels', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemChannels = Utils.castView(view, R.id.itemChannels, "field 'itemChannels'", CardView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    // SetFavorites() returns true on every path, so each long press is consumed and releasing the
    // press does not also run openPlayerActivity().
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.SetFavorites();
      }
    });
    target.channel_fav_icon = Utils.findRequiredViewAsType(source, R.id.channel_fav_icon, "field 'channel_fav_icon'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'channelImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterChannels.ChannelsViewHolder target = this.target;
    // A repeat unbind() throws instead of doing nothing, since target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.itemChannels = null;
    target.channel_fav_icon = null;
    target.channelImage = null;

    // Both listeners are removed, because this single card carries the click handler and the
    // long-click handler.
    view7f090157.setOnClickListener(null);
    view7f090157.setOnLongClickListener(null);
    view7f090157 = null;
  }
}
