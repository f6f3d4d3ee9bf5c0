/*
 * Lists live channels in a RecyclerView, binding each row's name, stream icon and favourite
 * marker, and animating the card while it has focus. Rows report to ChannelsCallback on three
 * events: focus gain, which passes the position captured at bind, and tap and long press, which
 * read the position when they happen. scrollToPosition marks one row that asks for focus when it
 * is bound, so the list can open with that channel selected. The data list is held by reference,
 * so its size and contents when RecyclerView asks decide what is shown.
 */
package com.app.zplus.ui.live.categories;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelsViewHolder> {
    private Context mContext;
    private ArrayList<LiveChannelsModel> data;
    private ChannelsCallback channelsCallback;

    /**
     * Fixed at construction. The row at this position requests focus every time it is bound,
     * including after recycling. A value outside 0 to size-1, such as -1, never matches, so no row
     * takes focus this way.
     */
    private int scrollToPosition;

    public AdapterChannels(Context context, ArrayList<LiveChannelsModel> data, int scrollToPosition, ChannelsCallback channelsCallback) {
        this.mContext = context;
        this.data = data;
        this.scrollToPosition = scrollToPosition;
        this.channelsCallback = channelsCallback;
    }

    /**
     * The layout is chosen by device type, not viewType. Both layouts must hold the four ids the
     * binding requires, or creation throws.
     */
    @NonNull
    @Override
    public ChannelsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // device types 1 and 2 use the large layout, 0 the phone layout
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new ChannelsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channels, viewGroup, false));
            case MyApp.DEVICE_TYPE_PHONE:
                return new ChannelsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channels_phone, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterChannels.ChannelsViewHolder holder, int position) {
        LiveChannelsModel channel = data.get(position);

        // Icons are center-cropped, cached on disk in every form Glide keeps, and show the default
        // drawable while loading.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Loads straight from the channel's icon string. Calling into() on a reused image view
        // replaces that view's earlier request.
        Glide.with(mContext).
                load(channel.getStreamIcon()).
                apply(requestOptions).
                into(holder.channelImage);

        holder.name.setText(channel.getChannelName());
        // Selecting the label lets a marquee-ellipsized name scroll; without selection it stays
        // cut off.
        holder.name.setSelected(true);

        // Focused channel cards rise to elevation 10 and scale to 1.1, less than the 20 and 1.2
        // used for category cards. All six animators last 200 ms and start from the property's
        // current value.
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(holder.itemChannels, "cardElevation", 10f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.itemChannels, "scaleX", 1.1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(holder.itemChannels, "scaleY", 1.1f);
        elevationAnimator.setDuration(200);
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);

        ObjectAnimator elevationAnimator2 = ObjectAnimator.ofFloat(holder.itemChannels, "cardElevation", 0f);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(holder.itemChannels, "scaleX", 1f);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(holder.itemChannels, "scaleY", 1f);
        elevationAnimator2.setDuration(200);
        scaleXAnimator2.setDuration(200);
        scaleYAnimator2.setDuration(200);


        // Each set plays its three animators together, giving one 200 ms change in each direction.
        final AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(elevationAnimator)
                .with(scaleXAnimator)
                .with(scaleYAnimator);

        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(elevationAnimator2)
                .with(scaleXAnimator2)
                .with(scaleYAnimator2);

        holder.itemChannels.setCardBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        holder.itemChannels.getBackground().setAlpha(200);

        // position here is the value from this bind. The click and long-click handlers read the
        // adapter position when the event happens instead.
        holder.itemChannels.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet1.start();
                channelsCallback.ChannelHasFocus(channel, position);
            } else {
                // Alpha is set back to 200, about 78% opaque, before the card shrinks back.
                holder.itemChannels.getBackground().setAlpha(200);
                animatorSet2.start();
            }
        });

        // The focus listener is set above, before this call. So if focus is granted here, the row
        // grows and ChannelHasFocus receives this channel and position.
        if (scrollToPosition == position) {
            holder.itemChannels.requestFocus();
        }

        // Both branches set visibility so a reused holder does not keep the previous channel's
        // favourite icon.
        if (channel.getFavorites()) {
            holder.channel_fav_icon.setVisibility(View.VISIBLE);
        } else {
            holder.channel_fav_icon.setVisibility(View.GONE);
        }

    }


    /**
     * Implemented by the screen that owns the list. Each method receives the channel together with
     * its position in data.
     */
    public interface ChannelsCallback {
        void ChannelClicked(LiveChannelsModel channel, int postion);

        void ChannelHasFocus(LiveChannelsModel channel, int postion);

        void ChannelsLongClicked(LiveChannelsModel channel, int position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ChannelsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channelName)
        TextView name;

        @BindView(R.id.itemChannels)
        CardView itemChannels;

        @BindView(R.id.channel_fav_icon)
        ImageView channel_fav_icon;

        @BindView(R.id.channelImage)
        ImageView channelImage;

        ChannelsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The item and its position are read at click time, not at bind; a cell whose list is
         * changing has no position and its clicks are ignored.
         */
        @OnClick(R.id.itemChannels)
        void openPlayerActivity() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            channelsCallback.ChannelClicked(data.get(getAdapterPosition()), getAdapterPosition());
        }

        @OnLongClick(R.id.itemChannels)
        boolean SetFavorites() {
            // Returns true even when there is no position, so the long press is still consumed and
            // never falls through to a click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            channelsCallback.ChannelsLongClicked(data.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }
    }
}
