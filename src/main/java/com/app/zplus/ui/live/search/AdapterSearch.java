/*
 * Shows live channels as cards on a search screen and narrows them by a typed key. allChannels
 * holds the full list and FilteredData the visible one. Both start as the same list, and the
 * Filter later replaces FilteredData with its matches. Binding, counting and click handling all
 * read FilteredData, so positions refer to the filtered list. Taps and long presses hand the
 * channel to SearchCallback, and long presses also pass the position.
 */
package com.app.zplus.ui.live.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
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
import com.app.zplus.data.model.LiveChannelsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.SearchViewHolder> implements Filterable {
    private ArrayList<LiveChannelsModel> allChannels;
    private Context mContext;
    private SearchCallback searchCallback;
    /**
     * Visible subset; this is the same list object as allChannels until a non-empty key publishes
     * a new list of matches.
     */
    private ArrayList<LiveChannelsModel> FilteredData;

    /**
     * Implemented by the screen hosting the results. It always receives channels taken from the
     * filtered list.
     */
    public interface SearchCallback {

        void SearchItemClicked(LiveChannelsModel channelsModel);

        void SearchLongClicked(LiveChannelsModel channel, int pos);
    }


    public AdapterSearch(ArrayList<LiveChannelsModel> channelsModels, Context context, SearchCallback searchCallback) {
        this.allChannels = channelsModels;
        this.mContext = context;
        this.FilteredData = allChannels;
        this.searchCallback = searchCallback;
    }


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Phones get their own cell layout, while TV and tablet share item_channels.
        switch (MyApp.getDeviceType(mContext)) {

            case MyApp.DEVICE_TYPE_PHONE:
                View itemView0 = LayoutInflater.from(mContext).inflate(R.layout.item_channels_phone, viewGroup, false);
                return new SearchViewHolder(itemView0);

            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_channels, viewGroup, false);
                return new SearchViewHolder(itemView);
        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolder viewHolder, int i) {


        // i indexes FilteredData, in line with getItemCount.
        LiveChannelsModel channel = FilteredData.get(i);
        viewHolder.name.setText(channel.getChannelName());

        // Glide shows the default image until the icon loads, and caches both the source and the
        // resized image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(mContext).load(channel.getStreamIcon()).apply(options).
                into(viewHolder.channelImage);

        // On focus the card grows to 1.2 times its size with elevation 20 over 200 ms, and on
        // losing focus it returns to 1 and 0. Both sets are built again on every bind.
        ObjectAnimator elevation1 = ObjectAnimator.ofFloat(viewHolder.itemChannels, "cardElevation", 20f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemChannels, "scaleX", 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemChannels, "scaleY", 1.2f);
        elevation1.setDuration(200);
        scaleX.setDuration(200);
        scaleY.setDuration(200);

        ObjectAnimator elevation2 = ObjectAnimator.ofFloat(viewHolder.itemChannels, "cardElevation", 0f);
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(viewHolder.itemChannels, "scaleX", 1f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(viewHolder.itemChannels, "scaleY", 1f);
        elevation2.setDuration(200);
        scaleX2.setDuration(200);
        scaleY2.setDuration(200);

        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.play(elevation1).with(scaleX).with(scaleY);

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.play(elevation2).with(scaleX2).with(scaleY2);

        viewHolder.itemChannels.setCardBackgroundColor(mContext.getResources().getColor(android.R.color.black));


        // Drawable alpha 200 out of 255 leaves the black card background about 78 percent opaque.
        viewHolder.itemChannels.getBackground().setAlpha(200);

        // Setting the listener replaces the one from an earlier bind, so a recycled card animates
        // only with its current sets.
        viewHolder.itemChannels.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                scaleUpSet.start();
            } else {
                scaleDownSet.start();
            }
        });

        // Visibility is set in both branches because a recycled holder may still show the icon of
        // a favorite bound before.
        if (channel.getFavorites()) {
            viewHolder.channel_fav_icon.setVisibility(View.VISIBLE);

        } else {
            viewHolder.channel_fav_icon.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // A null FilteredData counts as an empty list.
        if (FilteredData != null)
            return FilteredData.size();
        return 0;
    }

    @Override
    public Filter getFilter() {

        // A new Filter is built on each call. Per the Filter contract, performFiltering runs on a
        // worker thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty key restores the full list by reference. Otherwise the key is matched
                // as a case-insensitive substring of getName, not of the displayed getChannelName.
                // For example, the key "new" keeps "World News" because "world news" contains
                // "new".
                String key = charSequence.toString();
                // The result is built here and only handed to FilteredData by publishResults.
                ArrayList<LiveChannelsModel> found;

                if (key.isEmpty()) {
                    found = allChannels;
                } else {

                    ArrayList<LiveChannelsModel> matches = new ArrayList<>();

                    for (LiveChannelsModel e: allChannels) {
                        if (e.getName().toLowerCase().contains(key.toLowerCase())){
                            matches.add(e);
                        }
                    }

                    found = matches;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                FilteredData = (ArrayList<LiveChannelsModel>) filterResults.values;
                // The whole list is refreshed, since the matches keep no positions from the
                // previous list.
                notifyDataSetChanged();

            }
        };
    }


    /**
     * An inner class, so it can read the adapter's FilteredData and searchCallback directly.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.channelName)
        TextView name;
        @BindView(R.id.itemChannels)
        CardView itemChannels;
        @BindView(R.id.channel_fav_icon)
        ImageView channel_fav_icon;
        @BindView(R.id.channelImage)
        ImageView channelImage;


        SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the binding that fills the fields and attaches the card's tap and long-press
            // listeners.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemChannels)
        void openPlayerActivity() {
            // A cell tapped before the layout pass that follows a data change has no position yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            searchCallback.SearchItemClicked(FilteredData.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemChannels)
        boolean SetFavorites() {

            // Returns true even with no position, so the long press is still consumed and no tap
            // follows.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // The position passed on indexes the filtered list, not allChannels.
            searchCallback.SearchLongClicked(FilteredData.get(getAdapterPosition()), getAdapterPosition());

            return true;
        }

    }


}
