/*
 * Binds a season row's views to its holder. The constructor looks up the card and the name text by
 * id and stores them in the holder's fields, and it sends clicks on the card through a debouncing
 * listener to the holder's click(). unbind undoes all of this. The holder's fields can only be
 * read after the constructor has run, and unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterSeasonsInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
  private AdapterSeasonsInPlayer.seasonsViewHolder target;

  /**
   * Kept so that unbind can remove the click listener after the holder's field has been cleared.
   */
  private View itemSeasonView;

  @UiThread
  public AdapterSeasonsInPlayer$seasonsViewHolder_ViewBinding(
      final AdapterSeasonsInPlayer.seasonsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemSeason, "field 'itemSeason' and method 'click'");
    target.itemSeason = Utils.castView(view, R.id.itemSeason, "field 'itemSeason'", CardView.class);
    itemSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSeasonsInPlayer.seasonsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSeason = null;
    target.name = null;

    itemSeasonView.setOnClickListener(null);
    itemSeasonView = null;
  }
}
