/*
 * Wires one search result cell by looking up the name text, card, favorite icon and image by id
 * into the view holder's fields. It also attaches tap and long-press listeners to the card, which
 * call the holder's openPlayerActivity and SetFavorites. unbind reverses all of it. The card view
 * is held in its own field so its listeners can still be removed after the holder's field has been
 * cleared.
 */
package com.app.zplus.ui.live.search;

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

public class AdapterSearch$SearchViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.SearchViewHolder target;

  private View itemChannelsClickView;

  @UiThread
  public AdapterSearch$SearchViewHolder_ViewBinding(final AdapterSearch.SearchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'name'", TextView.class);
    // The card is looked up once as a plain View, so the same object serves as the typed field and
    // as the host for both listeners.
    view = Utils.findRequiredView(source, R.id.itemChannels, "field 'itemChannels', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemChannels = Utils.castView(view, R.id.itemChannels, "field 'itemChannels'", CardView.class);
    itemChannelsClickView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a quick double tap opens the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's boolean becomes the long-click result; returning true consumes the press,
        // so no plain click follows it.
        return target.SetFavorites();
      }
    });
    target.channel_fav_icon = Utils.findRequiredViewAsType(source, R.id.channel_fav_icon, "field 'channel_fav_icon'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'channelImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearch.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.itemChannels = null;
    target.channel_fav_icon = null;
    target.channelImage = null;

    // Removing the listeners stops the card from calling into the released holder.
    itemChannelsClickView.setOnClickListener(null);
    itemChannelsClickView.setOnLongClickListener(null);
    itemChannelsClickView = null;
  }
}
