/*
 * Shows series as cards with cover, name and favourite marker, and narrows them by a
 * case-insensitive name search. allSeries keeps the full list and FilteredData holds what is
 * displayed. Both start as the same list, and a filter result replaces FilteredData with allSeries
 * or a new sublist. Binding, item count and both click handlers index FilteredData, so positions
 * always refer to shown rows. Taps and long presses go to the SeriesCallback passed to the
 * constructor.
 */
package com.app.zplus.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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

public class AdapterSeriesSearch extends RecyclerView.Adapter<AdapterSeriesSearch.AdapterSeriesViewHolder> implements Filterable {

    /**
     * Source list for every search; an empty query shows this exact list again.
     */
    private ArrayList<VodSeriesModel> allSeries;
    /**
     * Starts as the same list object as allSeries, not a copy, until the first filter result
     * replaces it.
     */
    private ArrayList<VodSeriesModel> FilteredData;
    private SeriesCallback seriesCallback;


    private Context mContext;

    AdapterSeriesSearch(ArrayList<VodSeriesModel> allSeries, Context mContext, SeriesCallback seriesCallback) {
        this.allSeries = allSeries;
        this.mContext = mContext;
        FilteredData = allSeries;
        this.seriesCallback = seriesCallback;
    }

    /**
     * TV and tablet share item_vod_series, while phone gets item_vod_series_phone; both are bound
     * into the same holder type.
     */
    @NonNull
    @Override
    public AdapterSeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Device type 0 uses the phone layout, 1 and 2 the regular one
        switch (MyApp.getDeviceType(mContext)) {

            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new AdapterSeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_series, parent, false));

            case MyApp.DEVICE_TYPE_PHONE:
                return new AdapterSeriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_series_phone, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSeriesViewHolder holder, int position) {

        VodSeriesModel seriesModel = FilteredData.get(position);
        // An alpha of 200 out of 255 leaves the row background about 78 percent opaque.
        holder.seriesLinear.getBackground().setAlpha(200);
        holder.seriesVodName.setText(seriesModel.getName());
        holder.seriesVodName.setSelected(true);


        //************************************** Set Image *********************************************
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Glide shows default_image until the cover arrives, crops it to fill the view, and caches
        // both the downloaded and the transformed image on disk.
        Glide.with(mContext).load(seriesModel.getCover()).apply(requestOptions).into(holder.seriesVodImage);

        // On focus the card rises to elevation 20 and grows to 1.2 times its size. On blur it goes
        // back to 0 and 1.
        ObjectAnimator showElevation = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 20f);
        ObjectAnimator showScaleX = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1.2f);
        ObjectAnimator showScaleY = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1.2f);
        showElevation.setDuration(200);
        showScaleX.setDuration(200);
        showScaleY.setDuration(200);

        ObjectAnimator hideElevation = ObjectAnimator.ofFloat(holder.itemSeriesCard, "cardElevation", 0f);
        ObjectAnimator hideScaleX = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleX", 1f);
        ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(holder.itemSeriesCard, "scaleY", 1f);
        hideElevation.setDuration(200);
        hideScaleX.setDuration(200);
        hideScaleY.setDuration(200);

        AnimatorSet showAnim = new AnimatorSet();
        // Each set runs its three 200 ms animators together, so elevation and scale change in
        // step.
        showAnim.play(showElevation).with(showScaleX).with(showScaleY);
        AnimatorSet hideAnim = new AnimatorSet();
        hideAnim.play(hideElevation).with(hideScaleX).with(hideScaleY);
        // The listener is replaced on every bind, so a recycled card runs the animators built for
        // its current row.
        holder.itemSeriesCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showAnim.start();
            } else {
                hideAnim.start();
            }
        });
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // favourite and plain rows.
        if (seriesModel.getFavorites()) {
            holder.imgVodSeriesFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgVodSeriesFav.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
    }

    /**
     * Each call builds a new Filter, and every one of them writes its result into this adapter's
     * FilteredData.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charSeq = constraint.toString();
                // This runs on the filter's worker thread, so FilteredData is replaced only in
                // publishResults, on the UI thread.
                FilterResults filterResults = new FilterResults();
                if (charSeq.isEmpty()) {
                    filterResults.values = allSeries;
                } else {
                    ArrayList<VodSeriesModel> filteredList = new ArrayList<>();
                    for (VodSeriesModel row : allSeries) {
                        // Substring match after lowercasing both sides: the query "Ab" keeps
                        // "cabin" and "ABC" but drops "bca".
                        if (row.getName().toLowerCase().contains(charSeq.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // values always holds an ArrayList of VodSeriesModel here, either allSeries itself
                // or the sublist built in performFiltering.
                FilteredData = (ArrayList<VodSeriesModel>) results.values;
                // Rows may vanish anywhere in the list, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Handlers for a tapped row and for a long-pressed row with its position in the shown list.
     */
    public interface SeriesCallback {
        void SeriesCliced(VodSeriesModel seriesModel);

        void SeriesLongClick(VodSeriesModel seriesModel, int itemPos);
    }

    /**
     * Non-static, so its handlers can reach the adapter's seriesCallback and FilteredData.
     */
    class AdapterSeriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemSeriesCard)
        CardView itemSeriesCard;
        @BindView(R.id.seriesVodImage)
        ImageView seriesVodImage;
        @BindView(R.id.seriesVodName)
        TextView seriesVodName;
        @BindView(R.id.seriesLinear)
        LinearLayout seriesLinear;
        @BindView(R.id.imgVodSeriesFav)
        ImageView imgVodSeriesFav;


        AdapterSeriesViewHolder(View itemView) {
            super(itemView);
            // Fills the BindView fields and attaches the card's click handlers; until it runs, the
            // fields are null.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemSeriesCard)
        void openPlayerActivity() {
            // The position indexes FilteredData, so after filtering it picks the filtered row, not
            // an entry of allSeries. Right after new results it is unknown until the next layout,
            // and the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            seriesCallback.SeriesCliced(FilteredData.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemSeriesCard)
        boolean SetFavorites() {
            // Returning true even when the press is ignored marks it consumed, so no ordinary
            // click follows it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // itemPos counts within FilteredData, so it matches an index in allSeries only while
            // no search narrows the list.
            seriesCallback.SeriesLongClick(FilteredData.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }
    }
}
