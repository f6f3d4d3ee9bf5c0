/*
 * Wires an AdapterSeriesViewHolder to its item view. The constructor finds the card, image, name,
 * layout and favourite icon in source and stores them in the holder. It sends taps on the card to
 * openPlayerActivity and long presses to SetFavorites, and keeps the card in view7f09015a so
 * unbind can detach both listeners. unbind releases everything and may run only once.
 */
package com.app.zplus.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterSeriesSearch$AdapterSeriesViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected and rejected.
   */
  private AdapterSeriesSearch.AdapterSeriesViewHolder target;

  private View view7f09015a;

  @UiThread
  public AdapterSeriesSearch$AdapterSeriesViewHolder_ViewBinding(final AdapterSeriesSearch.AdapterSeriesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the error raised includes this description, naming the
    // field and both handler methods.
    view = Utils.findRequiredView(source, R.id.itemSeriesCard, "field 'itemSeriesCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemSeriesCard = Utils.castView(view, R.id.itemSeriesCard, "field 'itemSeriesCard'", CardView.class);
    view7f09015a = view;
    // The debouncing listener keeps a burst of rapid taps from all reaching openPlayerActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        // The result tells Android whether the long press was consumed.
        return target.SetFavorites();
      }
    });
    target.seriesVodImage = Utils.findRequiredViewAsType(source, R.id.seriesVodImage, "field 'seriesVodImage'", ImageView.class);
    target.seriesVodName = Utils.findRequiredViewAsType(source, R.id.seriesVodName, "field 'seriesVodName'", TextView.class);
    target.seriesLinear = Utils.findRequiredViewAsType(source, R.id.seriesLinear, "field 'seriesLinear'", LinearLayout.class);
    target.imgVodSeriesFav = Utils.findRequiredViewAsType(source, R.id.imgVodSeriesFav, "field 'imgVodSeriesFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSeriesSearch.AdapterSeriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSeriesCard = null;
    target.seriesVodImage = null;
    target.seriesVodName = null;
    target.seriesLinear = null;
    target.imgVodSeriesFav = null;

    view7f09015a.setOnClickListener(null);
    view7f09015a.setOnLongClickListener(null);
    view7f09015a = null;
  }
}
