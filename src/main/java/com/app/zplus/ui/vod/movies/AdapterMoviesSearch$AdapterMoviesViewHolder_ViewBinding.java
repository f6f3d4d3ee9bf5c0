/*
 * Connects an AdapterMoviesViewHolder to the views inside one movie item and hooks up its click
 * handlers. The constructor finds each required view by id, stores it in the holder's field, and
 * wires the card's tap to openPlayerActivity and its long press to SetFavorites. unbind undoes all
 * of this and may run only once per binding.
 */
package com.app.zplus.ui.vod.movies;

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

public class AdapterMoviesSearch$AdapterMoviesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesSearch.AdapterMoviesViewHolder target;

  /**
   * Holds the card view as a separate reference so unbind can still remove its listeners after the
   * holder's itemMovieCard field has been nulled.
   */
  private View itemMovieCardView;

  @UiThread
  public AdapterMoviesSearch$AdapterMoviesViewHolder_ViewBinding(
      final AdapterMoviesSearch.AdapterMoviesViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves the field and both handlers. If the id is missing from the layout,
    // findRequiredView throws, and the description string names what needed it.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
    itemMovieCardView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so one burst of
    // taps opens the player only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean tells Android whether the long press was consumed. SetFavorites returns true
        // on every path, so a long press never also fires the tap handler.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieVodImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieVodName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgVodMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMoviesSearch.AdapterMoviesViewHolder target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    // The listeners are cleared through the stored view because target.itemMovieCard is already
    // null at this point.
    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
