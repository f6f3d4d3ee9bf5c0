/*
 * Fills ChooserActivity's @BindView fields and later clears them, as ButterKnife.bind and its
 * Unbinder use. The constructor looks up each of the 11 views by id inside a source view, the
 * window's decor view by default, and stores them in the activity's fields. unbind nulls the same
 * 11 fields and can run only once.
 */
package com.app.zplus.ui.chooserActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class ChooserActivity_ViewBinding implements Unbinder {
  private ChooserActivity target;

  @UiThread
  public ChooserActivity_ViewBinding(ChooserActivity target) {
    // Uses the decor view as the source, so the activity must already have called setContentView
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooserActivity_ViewBinding(ChooserActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error thrown when an id is missing or has
    // the wrong view type.
    target.expirationDateValue = Utils.findRequiredViewAsType(source, R.id.expirationDateValue, "field 'expirationDateValue'", TextView.class);
    target.liveCard = Utils.findRequiredViewAsType(source, R.id.liveCard, "field 'liveCard'", CardView.class);
    target.moviesCard = Utils.findRequiredViewAsType(source, R.id.moviesCard, "field 'moviesCard'", CardView.class);
    target.seriesCard = Utils.findRequiredViewAsType(source, R.id.seriesCard, "field 'seriesCard'", CardView.class);
    target.settingsCard = Utils.findRequiredViewAsType(source, R.id.settingsCard, "field 'settingsCard'", CardView.class);
    target.netflixCard = Utils.findRequiredViewAsType(source, R.id.netflixCard, "field 'netflixCard'", CardView.class);
    target.youtubeCard = Utils.findRequiredViewAsType(source, R.id.youtubeCard, "field 'youtubeCard'", CardView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.chooserView = Utils.findRequiredViewAsType(source, R.id.chooserView, "field 'chooserView'", ConstraintLayout.class);
    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooserFrame, "field 'chooserFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooserActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call is detected by the check above.
    this.target = null;

    target.expirationDateValue = null;
    target.liveCard = null;
    target.moviesCard = null;
    target.seriesCard = null;
    target.settingsCard = null;
    target.netflixCard = null;
    target.youtubeCard = null;
    target.timeTv = null;
    target.usernameTv = null;
    target.chooserView = null;
    target.chooserFrame = null;
  }
}
