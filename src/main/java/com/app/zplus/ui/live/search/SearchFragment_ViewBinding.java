/*
 * Connects SearchFragment's view fields to the views in an inflated layout and releases them
 * again. The constructor looks up each id in the source view, casts the result to the field's type
 * and stores it in the fragment. unbind drops the link to the fragment and sets every field it
 * bound back to null. A binding can be cleared once; a second unbind throws.
 */
package com.app.zplus.ui.live.search;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.zplus.R;

/**
 * Holds the fragment whose fields it filled until unbind is called.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SearchFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType fails when an id is absent from source or
   * the view there is of another type, and the quoted field name is used in that failure's
   * message.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect on the result.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.keyBoardGridLayout, "field 'gridLayout'", GridLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.btnSpace, "field 'space'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'delete'", ImageView.class);
    target.A = Utils.findRequiredViewAsType(source, R.id.btnA, "field 'A'", TextView.class);
    target.B = Utils.findRequiredViewAsType(source, R.id.btnB, "field 'B'", TextView.class);
    target.C = Utils.findRequiredViewAsType(source, R.id.btnC, "field 'C'", TextView.class);
    target.D = Utils.findRequiredViewAsType(source, R.id.btnD, "field 'D'", TextView.class);
    target.E = Utils.findRequiredViewAsType(source, R.id.btnE, "field 'E'", TextView.class);
    target.F = Utils.findRequiredViewAsType(source, R.id.btnF, "field 'F'", TextView.class);
    target.G = Utils.findRequiredViewAsType(source, R.id.btnG, "field 'G'", TextView.class);
    target.H = Utils.findRequiredViewAsType(source, R.id.btnH, "field 'H'", TextView.class);
    target.I = Utils.findRequiredViewAsType(source, R.id.btnI, "field 'I'", TextView.class);
    target.J = Utils.findRequiredViewAsType(source, R.id.btnJ, "field 'J'", TextView.class);
    target.K = Utils.findRequiredViewAsType(source, R.id.btnK, "field 'K'", TextView.class);
    target.L = Utils.findRequiredViewAsType(source, R.id.btnL, "field 'L'", TextView.class);
    target.M = Utils.findRequiredViewAsType(source, R.id.btnM, "field 'M'", TextView.class);
    target.N = Utils.findRequiredViewAsType(source, R.id.btnN, "field 'N'", TextView.class);
    target.O = Utils.findRequiredViewAsType(source, R.id.btnO, "field 'O'", TextView.class);
    target.P = Utils.findRequiredViewAsType(source, R.id.btnP, "field 'P'", TextView.class);
    target.Q = Utils.findRequiredViewAsType(source, R.id.btnQ, "field 'Q'", TextView.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.btnR, "field 'r'", TextView.class);
    target.S = Utils.findRequiredViewAsType(source, R.id.btnS, "field 'S'", TextView.class);
    target.T = Utils.findRequiredViewAsType(source, R.id.btnT, "field 'T'", TextView.class);
    target.U = Utils.findRequiredViewAsType(source, R.id.btnU, "field 'U'", TextView.class);
    target.V = Utils.findRequiredViewAsType(source, R.id.btnV, "field 'V'", TextView.class);
    target.W = Utils.findRequiredViewAsType(source, R.id.btnW, "field 'W'", TextView.class);
    target.X = Utils.findRequiredViewAsType(source, R.id.btnX, "field 'X'", TextView.class);
    target.Y = Utils.findRequiredViewAsType(source, R.id.btnY, "field 'Y'", TextView.class);
    target.Z = Utils.findRequiredViewAsType(source, R.id.btnZ, "field 'Z'", TextView.class);
    target.b1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'b1'", TextView.class);
    target.b2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'b2'", TextView.class);
    target.b3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'b3'", TextView.class);
    target.b4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'b4'", TextView.class);
    target.b5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'b5'", TextView.class);
    target.b6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'b6'", TextView.class);
    target.b7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'b7'", TextView.class);
    target.b8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'b8'", TextView.class);
    target.b9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'b9'", TextView.class);
    target.b0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'b0'", TextView.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", TextView.class);
    // rv_search and loadingAllChannels are bound after the other fields; the fragment reads every
    // field only after construction finishes.
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_channels_search, "field 'rv_search'", RecyclerView.class);
    target.loadingAllChannels = Utils.findRequiredViewAsType(source, R.id.loadingAllChannels, "field 'loadingAllChannels'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second call fails here, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above, even before the fields
    // below are released.
    this.target = null;

    // From here on, the fragment's view fields are null until a new binding fills them again.
    target.gridLayout = null;
    target.space = null;
    target.delete = null;
    target.A = null;
    target.B = null;
    target.C = null;
    target.D = null;
    target.E = null;
    target.F = null;
    target.G = null;
    target.H = null;
    target.I = null;
    target.J = null;
    target.K = null;
    target.L = null;
    target.M = null;
    target.N = null;
    target.O = null;
    target.P = null;
    target.Q = null;
    target.r = null;
    target.S = null;
    target.T = null;
    target.U = null;
    target.V = null;
    target.W = null;
    target.X = null;
    target.Y = null;
    target.Z = null;
    target.b1 = null;
    target.b2 = null;
    target.b3 = null;
    target.b4 = null;
    target.b5 = null;
    target.b6 = null;
    target.b7 = null;
    target.b8 = null;
    target.b9 = null;
    target.b0 = null;
    target.searchLinear = null;
    target.ed_search = null;
    target.rv_search = null;
    target.loadingAllChannels = null;
  }
}
