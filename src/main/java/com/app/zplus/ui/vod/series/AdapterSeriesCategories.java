/*
 * Lists series categories as cards. Each card shows the category name, an image fetched by
 * category id and a lock icon when the category is locked, and it grows with raised elevation
 * while focused. onCreateViewHolder picks a layout by device type, and onBindViewHolder fills the
 * views and sets up the focus animations. A click makes the holder read the model at its current
 * adapter position and pass it to the SeriesCatCallback given to the constructor. The list passed
 * in is used directly, so the caller must notify the adapter after changing it.
 */
package com.app.zplus.ui.vod.series;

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
import com.app.zplus.data.model.VodSeriesCategoriesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.VodSeriesViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself; row count, binding and click lookup all read it, so edits must be
     * followed by the matching notify call.
     */
    private ArrayList<VodSeriesCategoriesModel> data;
    private SeriesCatCallback seriesCatCallback;

    public interface SeriesCatCallback {
        void CategoryClicked(VodSeriesCategoriesModel vodSeriesCategoriesModel);
    }

    AdapterSeriesCategories(ArrayList<VodSeriesCategoriesModel> data, Context mContext, SeriesCatCallback seriesCatCallback) {
        this.data = data;
        this.mContext = mContext;
        this.seriesCatCallback = seriesCatCallback;
    }

    @NonNull
    @Override
    public VodSeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Phones get item_categories_phone, while TVs and tablets share item_categories.
        int deviceType = MyApp.getDeviceType(this.mContext);
        if (deviceType == MyApp.DEVICE_TYPE_PHONE) {
            return new VodSeriesViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_categories_phone, viewGroup, false));
        }
        if (deviceType == MyApp.DEVICE_TYPE_TV || deviceType == MyApp.DEVICE_TYPE_TABLET) {
            return new VodSeriesViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_categories, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VodSeriesViewHolder vodSeriesViewHolder, int position) {
        final VodSeriesCategoriesModel vodSeriesCategoriesModel = data.get(position);
        vodSeriesViewHolder.name.setText(vodSeriesCategoriesModel.getName());
        vodSeriesViewHolder.item_Category.getBackground().setAlpha(200);

        RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        // The image file name is the category id plus ".png" under a fixed media path, so a
        // category with id 12 loads 12.png. default_image shows while it loads, and both the
        // original and the cropped result are cached on disk.
        Glide.with(mContext).load("http://media.example/logoscat/" + vodSeriesCategoriesModel.getId() + ".png").apply(centerCrop).into(vodSeriesViewHolder.categoryImage);

        // While the card has focus it scales to 1.2x with elevation 20, and it returns to 1x and 0
        // when focus leaves, each over 200 ms. The animators carry only end values, so each starts
        // from the card's current state.
        ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "scaleX", 1.2f);
        ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "scaleY", 1.2f);
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "cardElevation", 20f);
        elevationAnimator.setDuration(200);

        scaleXIn.setDuration(200);
        scaleYIn.setDuration(200);

        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "scaleX", 1f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "scaleY", 1f);
        ObjectAnimator elevationAnimator2 = ObjectAnimator.ofFloat(vodSeriesViewHolder.item_Category, "cardElevation", 0f);
        elevationAnimator2.setDuration(200);

        scaleXOut.setDuration(200);
        scaleYOut.setDuration(200);

        AnimatorSet scaleInAnimatorSet = new AnimatorSet();
        scaleInAnimatorSet.play(elevationAnimator).with(scaleXIn).with(scaleYIn);

        AnimatorSet scaleOutAnimatorSet = new AnimatorSet();
        scaleOutAnimatorSet.play(elevationAnimator2).with(scaleXOut).with(scaleYOut);

        // GONE, unlike INVISIBLE, also gives up the icon's space in the layout.
        if (vodSeriesCategoriesModel.getLocked()) {
            vodSeriesViewHolder.Lock.setVisibility(View.VISIBLE);
        } else {
            vodSeriesViewHolder.Lock.setVisibility(View.GONE);
        }

        // After the card colour is set to black, the background alpha is applied again. That
        // leaves it at 200 of 255, about 78% opaque.
        vodSeriesViewHolder.item_Category.setCardBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        vodSeriesViewHolder.item_Category.getBackground().setAlpha(200);

        // Replaced on every bind, so a recycled card runs only the animator sets built for the row
        // it now shows.
        vodSeriesViewHolder.item_Category.setOnFocusChangeListener((view, b) -> {
            if (b) {
                scaleInAnimatorSet.start();
            } else {
                scaleOutAnimatorSet.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The four fields are filled by the binding class through ButterKnife.bind, and a card click
     * arrives at click().
     */
    class VodSeriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryImage)
        ImageView categoryImage;
        @BindView(R.id.item_Category)
        CardView item_Category;
        @BindView(R.id.img_Lock)
        ImageView Lock;
        @BindView(R.id.tv_categories_name)
        TextView name;

        @OnClick(R.id.item_Category)
        void click() {
            // The position is read when the click happens, so it reflects the holder's current
            // place in the list; a row whose list is changing has none and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            AdapterSeriesCategories.this.seriesCatCallback.CategoryClicked(AdapterSeriesCategories.this.data.get(getAdapterPosition()));
        }

        VodSeriesViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class and attaches the
            // card listener that calls click().
            ButterKnife.bind(this, view);
        }
    }
}
