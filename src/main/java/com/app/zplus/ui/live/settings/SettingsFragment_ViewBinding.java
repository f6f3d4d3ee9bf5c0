/*
 * Connects SettingsFragment's fields and click handlers to the views in its layout. The
 * constructor looks up each view by id in the source view, casts it, and stores it in the
 * fragment. For tv_hide, tv_restPin and tv_ShowInfo it installs a debounced click listener that
 * calls HideCategories, ResetPinCode or ShowInfo. It keeps those three views so that unbind can
 * detach the listeners, then clears the fragment's fields and its own references.
 */
package com.app.zplus.ui.live.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view7f090272;

  private View view7f090275;

  private View view7f09026d;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.linear = Utils.findRequiredViewAsType(source, R.id.LinearSettings, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tv_hide' and method 'HideCategories'");
    target.tv_hide = Utils.castView(view, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    view7f090272 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HideCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restPin, "field 'tv_restPin' and method 'ResetPinCode'");
    target.tv_restPin = Utils.castView(view, R.id.tv_restPin, "field 'tv_restPin'", TextView.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ResetPinCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ShowInfo, "field 'tv_ShowInfo' and method 'ShowInfo'");
    target.tv_ShowInfo = Utils.castView(view, R.id.tv_ShowInfo, "field 'tv_ShowInfo'", TextView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowInfo();
      }
    });
    target.switchEpg = Utils.findRequiredViewAsType(source, R.id.switchEpg, "field 'switchEpg'", Switch.class);
  }

  /**
   * Can run only once: the target is cleared first, and a second call throws
   * IllegalStateException. The listeners are removed so the views no longer hold on to the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.tv_hide = null;
    target.tv_restPin = null;
    target.tv_ShowInfo = null;
    target.switchEpg = null;

    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
  }
}
