/*
 * Binds the views of a movie card holder and sends the card's taps and long presses to it. The
 * constructor finds the card, keeps it in a field, and attaches two listeners: a tap listener that
 * calls openPlayerActivity and a long-press listener that returns the result of SetFavorites. It
 * then fills the image, name, favorite icon and layout fields. Unbind clears the holder's fields
 * and removes both listeners from the kept card view, so it must follow the constructor and can
 * run only once.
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

public class AdapterMovies$MoviesViewHolder_ViewBinding implements Unbinder {
  private AdapterMovies.MoviesViewHolder target;

  /**
   * Kept separately because unbind still needs the card to detach its listeners after the holder's
   * own field has been set to null.
   */
  private View itemMovieCardView;

  @UiThread
  public AdapterMovies$MoviesViewHolder_ViewBinding(final AdapterMovies.MoviesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so all three refer to the same card view.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
    itemMovieCardView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap opens the player only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Android treats a true return as a consumed long press and then runs no plain click;
        // SetFavorites always returns true.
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
    AdapterMovies.MoviesViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMovieCard = null;
    target.movieVodImage = null;
    target.movieVodName = null;
    target.imgVodMovieFav = null;
    target.movieLinear = null;

    // Detaching the listeners removes the card's references back to the holder.
    itemMovieCardView.setOnClickListener(null);
    itemMovieCardView.setOnLongClickListener(null);
    itemMovieCardView = null;
  }
}
