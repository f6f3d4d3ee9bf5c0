/*
 * Shows movie categories as cards and reports a tapped category through CatCallback.
 * onCreateViewHolder picks a compact layout for phones and the standard layout for every other
 * device type. onBindViewHolder sets the name, loads an image whose address is built from the
 * category id, shows or hides the lock icon, and attaches a focus animation that scales the card
 * up and down. The adapter keeps the caller's list itself, not a copy, and VodCatViewHolder reads
 * that list and the callback from the enclosing adapter when a click happens.
 */
package com.app.zplus.ui.vod.movies;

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

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.VodMoviesCategoriesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.VodCatViewHolder> {

    /**
     * Called for every tapped category; it is never checked for null.
     */
    private CatCallback catCallback;
    private ArrayList<VodMoviesCategoriesModel> data;
    private Context mContext;

    AdapterMoviesCategories(ArrayList<VodMoviesCategoriesModel> data, Context mContext, CatCallback catCallback) {
        this.data = data;
        this.mContext = mContext;
        this.catCallback = catCallback;
    }

    @NonNull
    @Override
    public VodCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch means any unknown device type also gets the standard layout, so a
        // holder is always returned.
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_TV:
                return new VodCatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories, parent, false));
            case MyApp.DEVICE_TYPE_PHONE:
                return new VodCatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories_phone, parent, false));
            case MyApp.DEVICE_TYPE_TABLET:
                return new VodCatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories, parent, false));
            default:
                return new VodCatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VodCatViewHolder holder, int position) {
        VodMoviesCategoriesModel categoriesModel = data.get(position);
        holder.name.setText(categoriesModel.getName());
        holder.item_Category.getBackground().setAlpha(200);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // The image address ends with the category id plus ".png"; for example, id 12 gives a path
        // ending in "12.png". The placeholder shows while the image loads.
        Glide.with(mContext).load(
                "http://media.example/catalog/logoscat/"
                        + categoriesModel.getId() + ".png"
        ).apply(requestOptions).into(holder.categoryImage);

        // Focus raises the card to elevation 20 and 120% scale over 200 ms; blur returns it to 0
        // and 100%. With only end values given, each run starts from the card's current state.
        final ObjectAnimator upcardElevation = ObjectAnimator.ofFloat(holder.item_Category, "cardElevation", 20f);
        final ObjectAnimator upscaleX = ObjectAnimator.ofFloat(holder.item_Category, "scaleX", 1.2f);
        final ObjectAnimator upscaleY = ObjectAnimator.ofFloat(holder.item_Category, "scaleY", 1.2f);
        upcardElevation.setDuration(200);
        upscaleX.setDuration(200);
        upscaleY.setDuration(200);
        final ObjectAnimator downcardElevation = ObjectAnimator.ofFloat(holder.item_Category, "cardElevation", 0f);
        final ObjectAnimator downscaleX = ObjectAnimator.ofFloat(holder.item_Category, "scaleX", 1f);
        final ObjectAnimator downscaleY = ObjectAnimator.ofFloat(holder.item_Category, "scaleY", 1f);
        downcardElevation.setDuration(200);
        downscaleX.setDuration(200);
        downscaleY.setDuration(200);

        final AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(upcardElevation).with(upscaleX).with(upscaleY);

        final AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(downcardElevation).with(downscaleX).with(downscaleY);

        // GONE frees the lock icon's space for unlocked categories.
        if (categoriesModel.getLocked()) {
            holder.Lock.setVisibility(View.VISIBLE);
        } else {
            holder.Lock.setVisibility(View.GONE);
        }
        // A black card at alpha 200 gives a dark, partly see-through tile behind the name and
        // image.
        holder.item_Category.setCardBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        holder.item_Category.getBackground().setAlpha(200);
        // Replaces the listener from the holder's previous item, so only this item's animator sets
        // run.
        holder.item_Category.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scaleUp.start();

            } else {
                scaleDown.start();
            }


        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the size is logged many times during scrolling and
        // layout.
        Log.i("MyApp", "Size : " + data.size());
        return data.size();
    }

    /**
     * click does not check getLocked, so locked categories are reported too, and the receiver must
     * handle the lock.
     */
    public interface CatCallback {
        void CategoryClicked(VodMoviesCategoriesModel vodMoviesCategoriesModel);
    }

    /**
     * An inner class, so click can read the adapter's list and callback.
     */
    class VodCatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_categories_name)
        TextView name;
        @BindView(R.id.item_Category)
        CardView item_Category;
        @BindView(R.id.img_Lock)
        ImageView Lock;
        @BindView(R.id.categoryImage)
        ImageView categoryImage;


        VodCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position is looked up when the click happens, so it reflects any moves since binding;
         * a row whose list is changing has none and is ignored.
         */
        @OnClick(R.id.item_Category)
        void click() {
            // Read once, so the check and the list lookup both use the same position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            catCallback.CategoryClicked(data.get(position));

        }
    }
}
