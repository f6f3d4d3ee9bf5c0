/*
 * Shows movies from a list as cards and reports taps and long presses to the caller through
 * MoviesCallback. onCreateViewHolder chooses a phone layout or a larger layout from the device
 * type. onBindViewHolder fills in the name, poster and favorite marker, and gives the card a focus
 * animation for navigation by remote or keyboard. The adapter keeps the caller's list itself, not
 * a copy, so the caller must notify the adapter after changing that list. MoviesViewHolder is an
 * inner class so that its click handlers can reach this adapter's list and callback.
 */
package com.app.zplus.ui.vod.movies;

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
import com.app.zplus.data.model.VodMoviesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MoviesViewHolder> {
    /**
     * Receives the card taps and long presses; it is never checked for null, so the caller must
     * supply one.
     */
    private MoviesCallback moviesCallback;
    /**
     * Indexed by adapter position both when binding and when a card is clicked.
     */
    private ArrayList<VodMoviesModel> data;
    private Context mContext;

    AdapterMovies(ArrayList<VodMoviesModel> data, Context mContext, MoviesCallback callback) {
        this.data = data;
        this.mContext = mContext;
        moviesCallback = callback;
    }

    @NonNull
    @Override
    public MoviesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TV and tablet share the standard card layout, and phone uses its own layout.
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_PHONE:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_movie_phone, parent, false));
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new MoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_movie, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MoviesViewHolder holder, int position) {
        VodMoviesModel vodMoviesModel = data.get(position);
        // An alpha of 200 out of 255 leaves this background about 78% opaque.
        holder.movieLinear.getBackground().setAlpha(200);
        holder.movieVodName.setText(vodMoviesModel.getName());
        // Selecting the name lets a marquee TextView scroll a long title; whether it scrolls
        // depends on the layout's ellipsize setting.
        holder.movieVodName.setSelected(true);
        // Crops the poster to fill the card and shows the default image while loading.
        // DiskCacheStrategy.ALL caches both the original image and the transformed image on disk.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Loading into the holder's image view replaces any earlier request for that view, so a
        // recycled card does not show the previous movie's poster.
        Glide.with(mContext).load(vodMoviesModel.getStreamIcon()).apply(requestOptions).into(holder.movieVodImage);


        // On focus the card rises to elevation 20 and grows to 120% over 200 ms. When focus
        // leaves, it returns to elevation 0 and 100% over the same time.
        final ObjectAnimator upcardElevation = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20f);
        final ObjectAnimator upscaleX = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        // Each animator is given only an end value, so it starts from the card's current value; a
        // quick change of focus continues from the midway state and does not jump.
        final ObjectAnimator upscaleY = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);
        upcardElevation.setDuration(200);
        upscaleX.setDuration(200);
        upscaleY.setDuration(200);
        final ObjectAnimator downcardElevation = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0f);
        final ObjectAnimator downscaleX = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1f);
        final ObjectAnimator downscaleY = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1f);
        downcardElevation.setDuration(200);
        downscaleX.setDuration(200);
        downscaleY.setDuration(200);

        // Both sets are built again on every bind and captured by the listener below, which
        // replaces the listener from the holder's previous item.
        final AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(upcardElevation).with(upscaleX).with(upscaleY);

        final AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(downcardElevation).with(downscaleX).with(downscaleY);

        holder.itemMovieCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scaleUp.start();
            } else {
                scaleDown.start();
            }


        });

        // INVISIBLE keeps the icon's space, unlike GONE, so cards of favorite and other movies
        // keep the same layout.
        if (vodMoviesModel.getFavorites())
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        else
            holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * MoviesCliced receives the tapped movie, and MoviesLongCliced also receives that movie's
     * current adapter position.
     */
    public interface MoviesCallback {
        void MoviesCliced(VodMoviesModel vodMoviesModel);

        void MoviesLongCliced(VodMoviesModel vodMoviesModel, int position);
    }

    class MoviesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;
        @BindView(R.id.movieVodImage)
        ImageView movieVodImage;
        @BindView(R.id.movieVodName)
        TextView movieVodName;
        @BindView(R.id.imgVodMovieFav)
        ImageView imgVodMovieFav;

        MoviesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position is read when the click happens, not at bind time, so it follows any moves since
         * the holder was bound. A card whose list is changing has no position and its clicks are
         * ignored.
         */
        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            moviesCallback.MoviesCliced(data.get(getAdapterPosition()));
        }
        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites(){
            // Returns true even when the click is ignored, so the long press still counts as
            // consumed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            moviesCallback.MoviesLongCliced(data.get(getAdapterPosition()),getAdapterPosition());
            return true;
        }
    }
}
