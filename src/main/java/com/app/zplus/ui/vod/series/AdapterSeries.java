/*
 * Shows series as cards, each bound from a VodSeriesModel with its name, cover image and a
 * favourite marker, and each growing with raised elevation while it has focus. onCreateViewHolder
 * picks a layout by device type, and onBindViewHolder fills the views and sets up the focus
 * animations. The holder handles clicks and long presses by reading the model at its current
 * adapter position and passing it to the SeriesCallback given to the constructor. The adapter
 * keeps the caller's list itself, so the caller must notify the adapter after changing it.
 */
package com.app.zplus.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.VodSeriesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {

    private Context mContext;
    /**
     * The caller's list, not a copy; getItemCount, binding and both click handlers all read it, so
     * the three stay consistent only if edits are followed by the matching notify call.
     */
    private ArrayList<VodSeriesModel> data;
    private SeriesCallback seriesCallback;

    /**
     * SeriesCliced receives the tapped series; SeriesLongClick also receives the adapter position
     * the holder had at the moment of the long press.
     */
    public interface SeriesCallback {
        void SeriesCliced(VodSeriesModel vodSeriesModel);

        void SeriesLongClick(VodSeriesModel vodSeriesModel, int position);
    }

    AdapterSeries(ArrayList<VodSeriesModel> data, Context mContext, SeriesCallback seriesCallback) {
        this.data = data;
        this.mContext = mContext;
        this.seriesCallback = seriesCallback;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Phones get item_vod_series_phone, while TVs and tablets share item_vod_series.
        int deviceType = MyApp.getDeviceType(this.mContext);
        if (deviceType == MyApp.DEVICE_TYPE_PHONE) {
            return new SeriesViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_vod_series_phone, viewGroup, false));
        }
        if (deviceType == MyApp.DEVICE_TYPE_TV || deviceType == MyApp.DEVICE_TYPE_TABLET) {
            return new SeriesViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_vod_series, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder seriesViewHolder, int position) {
        final VodSeriesModel vodSeriesModel = data.get(position);
        // The cover is centre-cropped and shows default_image while loading. Both the original and
        // the transformed image are cached on disk, and the request runs at high priority.
        RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        // Alpha 200 of 255 leaves the name strip's background about 78% opaque.
        seriesViewHolder.seriesLinear.getBackground().setAlpha(200);
        seriesViewHolder.seriesVodName.setText(vodSeriesModel.getName());
        seriesViewHolder.seriesVodName.setSelected(true);
        // Loading into the recycled ImageView replaces any request still pending for it, so a late
        // cover from the row it showed before cannot land here.
        Glide.with(mContext).load(vodSeriesModel.getCover()).apply(centerCrop).into(seriesViewHolder.seriesVodImage);

        // Focus gain animates to 1.2x scale and elevation 20, and focus loss back to 1x and 0,
        // each over 200 ms. Each animator is given only an end value, so it starts from the card's
        // current value and an interrupted animation continues smoothly.
        ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "scaleX", 1.2f);
        ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "scaleY", 1.2f);
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "cardElevation", 20f);
        elevationAnimator.setDuration(200);

        scaleXIn.setDuration(200);
        scaleYIn.setDuration(200);

        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "scaleX", 1f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "scaleY", 1f);
        ObjectAnimator elevationAnimator2 = ObjectAnimator.ofFloat(seriesViewHolder.itemSeriesCard, "cardElevation", 0f);
        elevationAnimator2.setDuration(200);

        scaleXOut.setDuration(200);
        scaleYOut.setDuration(200);

        AnimatorSet scaleInAnimatorSet = new AnimatorSet();
        scaleInAnimatorSet.play(elevationAnimator).with(scaleXIn).with(scaleYIn);

        AnimatorSet scaleOutAnimatorSet = new AnimatorSet();
        scaleOutAnimatorSet.play(elevationAnimator2).with(scaleXOut).with(scaleYOut);

        // The listener is replaced on every bind, so a recycled card animates only with the sets
        // built for its current row.
        seriesViewHolder.itemSeriesCard.setOnFocusChangeListener((view, b) -> {
            if (b) {
                scaleInAnimatorSet.start();
            } else {
                scaleOutAnimatorSet.start();
            }
        });

        if (vodSeriesModel.getFavorites()) {
            // INVISIBLE keeps the icon's space, so card contents do not shift between favourite
            // and non-favourite rows.
            seriesViewHolder.imgVodSeriesFav.setVisibility(View.VISIBLE);
        } else {
            seriesViewHolder.imgVodSeriesFav.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The card, image, name strip, name and favourite icon fields are filled by the binding class
     * when the constructor calls ButterKnife.bind. Click and long-click on the card arrive at the
     * two annotated methods.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSeriesCard)
        CardView itemSeriesCard;
        @BindView(R.id.imgVodSeriesFav)
        ImageView imgVodSeriesFav;
        @BindView(R.id.seriesLinear)
        LinearLayout seriesLinear;
        @BindView(R.id.seriesVodImage)
        ImageView seriesVodImage;
        @BindView(R.id.seriesVodName)
        TextView seriesVodName;

        @OnClick(R.id.itemSeriesCard)
        void openPlayerActivity() {
            // The position is read at click time rather than captured at bind, so it follows moves
            // made after binding. A card whose list is changing has no position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            AdapterSeries.this.seriesCallback.SeriesCliced(AdapterSeries.this.data.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemSeriesCard)
        boolean SetFavorites() {
            // Returning true even without a position still consumes the long press, so no ordinary
            // click follows it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            AdapterSeries.this.seriesCallback.SeriesLongClick(AdapterSeries.this.data.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }

        SeriesViewHolder(View view) {
            super(view);
            // Looks up the matching _ViewBinding class, which fills the @BindView fields and
            // attaches the card listeners that call openPlayerActivity and SetFavorites.
            ButterKnife.bind(this, view);
        }
    }
}
