/*
 * Connects the views of the video player screen to fields of its activity. Each constructor looks
 * up views by id and stores them in the target's fields, and unbind later clears those fields. The
 * one-argument constructor searches the activity's whole window, so the layout must already be set
 * when it runs; the two-argument form searches any given root view. Each lookup is required, so a
 * missing id or a view of the wrong type stops binding with an exception that names the field.
 * Both steps run on the UI thread, and unbind works only once.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class ExoPlayerVodActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the bindings as cleared.
   */
  private ExoPlayerVodActivity target;

  @UiThread
  public ExoPlayerVodActivity_ViewBinding(ExoPlayerVodActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExoPlayerVodActivity_ViewBinding(ExoPlayerVodActivity target, View source) {
    this.target = target;

    target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info_root, "field 'channel_info_root'", FrameLayout.class);
    target.PlayerSeriesView = Utils.findRequiredViewAsType(source, R.id.PlayerSeriesView, "field 'PlayerSeriesView'", RelativeLayout.class);
    target.rv_inPlayerSeason = Utils.findRequiredViewAsType(source, R.id.rv_inPlayerSeason, "field 'rv_inPlayerSeason'", RecyclerView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_seasonName = Utils.findRequiredViewAsType(source, R.id.tv_seasonName, "field 'tv_seasonName'", TextView.class);
    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoPlayerVodActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.channel_info_root = null;
    target.PlayerSeriesView = null;
    target.rv_inPlayerSeason = null;
    target.tv_channel_name = null;
    target.tv_seasonName = null;
    target.tv_VideoSize = null;
    target.playerView = null;
  }
}
