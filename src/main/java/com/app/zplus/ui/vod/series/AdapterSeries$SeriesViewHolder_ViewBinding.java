/*
 * Connects a series card's views to its holder and sends taps and long presses on the card to the
 * holder's openPlayerActivity and SetFavorites methods. The constructor looks up each required
 * view by id inside the item view and stores it in the matching holder field. unbind undoes this:
 * it clears the fields, detaches both listeners from the stored card view and nulls target. A
 * binding can be cleared once; a second unbind finds target null and throws.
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

public class AdapterSeries$SeriesViewHolder_ViewBinding implements Unbinder {
    private AdapterSeries.SeriesViewHolder target;
    /**
     * Holds the card view so unbind can still remove its click and long-click listeners after the
     * holder's itemSeriesCard field has been cleared.
     */
    private View view7f09015a;

    @UiThread
    public AdapterSeries$SeriesViewHolder_ViewBinding(final AdapterSeries.SeriesViewHolder seriesViewHolder, View view) {
        this.target = seriesViewHolder;
        // The message names every member that depends on this id, so a layout without it reports
        // the field and both handler methods in one failure.
        View findRequiredView = Utils.findRequiredView(view, R.id.itemSeriesCard, "field 'itemSeriesCard', method 'openPlayerActivity', and method 'SetFavorites'");
        seriesViewHolder.itemSeriesCard = Utils.castView(findRequiredView, R.id.itemSeriesCard, "field 'itemSeriesCard'", CardView.class);
        this.view7f09015a = findRequiredView;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // openPlayerActivity once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                seriesViewHolder.openPlayerActivity();
            }
        });
        findRequiredView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // SetFavorites' result is handed back to Android as "consumed"; since it returns
                // true on every path, a long press never also fires the click listener.
                return seriesViewHolder.SetFavorites();
            }
        });
        seriesViewHolder.seriesVodImage = Utils.findRequiredViewAsType(view, R.id.seriesVodImage, "field 'seriesVodImage'", ImageView.class);
        seriesViewHolder.seriesVodName = Utils.findRequiredViewAsType(view, R.id.seriesVodName, "field 'seriesVodName'", TextView.class);
        seriesViewHolder.seriesLinear = Utils.findRequiredViewAsType(view, R.id.seriesLinear, "field 'seriesLinear'", LinearLayout.class);
        seriesViewHolder.imgVodSeriesFav = Utils.findRequiredViewAsType(view, R.id.imgVodSeriesFav, "field 'imgVodSeriesFav'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSeries.SeriesViewHolder seriesViewHolder = this.target;
        if (seriesViewHolder != null) {
            this.target = null;
            seriesViewHolder.itemSeriesCard = null;
            seriesViewHolder.seriesVodImage = null;
            seriesViewHolder.seriesVodName = null;
            seriesViewHolder.seriesLinear = null;
            seriesViewHolder.imgVodSeriesFav = null;
            // Detaching the listeners drops their references to the holder, which the anonymous
            // classes captured in the constructor.
            this.view7f09015a.setOnClickListener(null);
            this.view7f09015a.setOnLongClickListener(null);
            this.view7f09015a = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
