/*
 * Connects a Dialog_Movie_Story's view fields to views in its window and wires the Play view's tap
 * to OpenPlayer. The one-argument constructor searches the dialog's decor view, and the
 * two-argument constructor does the lookups. unbind clears the fields and the listener and may run
 * only once.
 */
package com.app.zplus.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class Dialog_Movie_Story_ViewBinding implements Unbinder {
  private Dialog_Movie_Story target;

  /**
   * Keeps the Play view separately so unbind can remove its listener after target.tv_MoviePlay is
   * nulled.
   */
  private View moviePlayView;

  @UiThread
  public Dialog_Movie_Story_ViewBinding(Dialog_Movie_Story target) {
    // The decor view is the root of the dialog window, so this finds views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Movie_Story_ViewBinding(final Dialog_Movie_Story target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'image'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_MovieDescription, "field 'tv_desc'", TextView.class);
    target.tv_MovieReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_MovieReleaseDate, "field 'tv_MovieReleaseDate'", TextView.class);
    target.tv_Genre = Utils.findRequiredViewAsType(source, R.id.tv_MovieGenre, "field 'tv_Genre'", TextView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    // A single lookup serves the field and the click handler. A missing id throws, naming both.
    view = Utils.findRequiredView(source, R.id.tv_MoviePlay, "field 'tv_MoviePlay' and method 'OpenPlayer'");
    target.tv_MoviePlay = Utils.castView(view, R.id.tv_MoviePlay, "field 'tv_MoviePlay'", TextView.class);
    moviePlayView = view;
    // Debouncing drops rapid repeated taps, so a burst of taps starts the player only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenPlayer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Movie_Story target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_desc = null;
    target.tv_MovieReleaseDate = null;
    target.tv_Genre = null;
    target.tv_movie_name = null;
    target.tv_MoviePlay = null;

    // The listener is removed through the stored view because the target's field is already null.
    moviePlayView.setOnClickListener(null);
    moviePlayView = null;
  }
}
