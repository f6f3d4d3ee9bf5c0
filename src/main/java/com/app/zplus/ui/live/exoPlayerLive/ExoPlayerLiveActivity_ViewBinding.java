/*
 * Fills the thirteen view fields of ExoPlayerLiveActivity by id and casts each to its declared
 * type, throwing if a view is missing or of another type. The root is either a given view or the
 * activity window's decor view. Some field names differ from their ids, such as rootView bound to
 * player_root_view and channelNumberTv bound to channelNumber. Unbinding sets every field back to
 * null and releases the activity, and can be done only once.
 */
package com.app.zplus.ui.live.exoPlayerLive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class ExoPlayerLiveActivity_ViewBinding implements Unbinder {
  private ExoPlayerLiveActivity target;

  @UiThread
  public ExoPlayerLiveActivity_ViewBinding(ExoPlayerLiveActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExoPlayerLiveActivity_ViewBinding(ExoPlayerLiveActivity target, View source) {
    this.target = target;

    target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info_root, "field 'channel_info_root'", CardView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    // From here the field names no longer match their ids, so renaming a layout id means updating
    // the lookup, not the field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.player_root_view, "field 'rootView'", FrameLayout.class);
    target.channelNumberTv = Utils.findRequiredViewAsType(source, R.id.channelNumber, "field 'channelNumberTv'", TextView.class);
    target.channelNumView = Utils.findRequiredViewAsType(source, R.id.channelNumView, "field 'channelNumView'", TextView.class);
    target.rv_inPlayerChannels = Utils.findRequiredViewAsType(source, R.id.rv_inPlayerChannels, "field 'rv_inPlayerChannels'", RecyclerView.class);
    target.rv_inPlayerCategories = Utils.findRequiredViewAsType(source, R.id.rv_inPlayerCategories, "field 'rv_inPlayerCategories'", RecyclerView.class);
    target.PlayerChannelsView = Utils.findRequiredViewAsType(source, R.id.PlayerChannelsView, "field 'PlayerChannelsView'", RelativeLayout.class);
    target.tv_menuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menuTitle, "field 'tv_menuTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.channelImageInfo = Utils.findRequiredViewAsType(source, R.id.channelImageInfo, "field 'channelImageInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoPlayerLiveActivity target = this.target;
    // Clearing target first makes any repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channel_info_root = null;
    target.tv_channel_name = null;
    target.tv_group_name = null;
    target.tv_VideoSize = null;
    target.rootView = null;
    target.channelNumberTv = null;
    target.channelNumView = null;
    target.rv_inPlayerChannels = null;
    target.rv_inPlayerCategories = null;
    target.PlayerChannelsView = null;
    target.tv_menuTitle = null;
    target.backImg = null;
    target.channelImageInfo = null;
  }
}
