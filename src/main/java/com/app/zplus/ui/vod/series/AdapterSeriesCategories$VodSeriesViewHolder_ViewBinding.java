/*
 * Connects a category row's views to its holder and sends card clicks to the holder's click
 * method. The constructor finds the name, card, lock icon and image by id and stores them in the
 * holder's fields. unbind clears those fields, removes the click listener from the stored card
 * view and nulls target, so calling it a second time throws.
 */
package com.app.zplus.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.zplus.R;

public class AdapterSeriesCategories$VodSeriesViewHolder_ViewBinding implements Unbinder {
    private AdapterSeriesCategories.VodSeriesViewHolder target;
    /**
     * Keeps the card view so unbind can remove its click listener after item_Category has been
     * cleared.
     */
    private View view7f09015b;

    @UiThread
    public AdapterSeriesCategories$VodSeriesViewHolder_ViewBinding(final AdapterSeriesCategories.VodSeriesViewHolder vodSeriesViewHolder, View view) {
        this.target = vodSeriesViewHolder;
        vodSeriesViewHolder.name = Utils.findRequiredViewAsType(view, R.id.tv_categories_name, "field 'name'", TextView.class);
        // The message lists both the field and the click method, so a layout missing the card
        // reports both at once.
        View findRequiredView = Utils.findRequiredView(view, R.id.item_Category, "field 'item_Category' and method 'click'");
        vodSeriesViewHolder.item_Category = Utils.castView(findRequiredView, R.id.item_Category, "field 'item_Category'", CardView.class);
        this.view7f09015b = findRequiredView;
        // The debouncing listener drops rapid repeat taps, so a double tap calls click once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                vodSeriesViewHolder.click();
            }
        });
        vodSeriesViewHolder.Lock = Utils.findRequiredViewAsType(view, R.id.img_Lock, "field 'Lock'", ImageView.class);
        vodSeriesViewHolder.categoryImage = Utils.findRequiredViewAsType(view, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSeriesCategories.VodSeriesViewHolder vodSeriesViewHolder = this.target;
        if (vodSeriesViewHolder != null) {
            this.target = null;
            vodSeriesViewHolder.name = null;
            vodSeriesViewHolder.item_Category = null;
            vodSeriesViewHolder.Lock = null;
            vodSeriesViewHolder.categoryImage = null;
            // Removing the listener releases the holder, which the anonymous listener captured in
            // the constructor.
            this.view7f09015b.setOnClickListener(null);
            this.view7f09015b = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
