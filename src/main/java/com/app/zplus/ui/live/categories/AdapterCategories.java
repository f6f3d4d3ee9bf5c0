/*
 * Shows live TV categories in a RecyclerView. Each row gets the category name, a logo fetched by
 * category id, a lock icon when the category is locked, and a card that grows and lifts while it
 * has focus. Rows use one of two layouts, chosen from the device type when the holder is created.
 * A tap on a card runs the holder's click(), which looks up the model at the row's current adapter
 * position and passes it to CategoriesCallBack. The list given to the constructor is held by
 * reference, so the row count and bound items follow whatever that list holds when RecyclerView
 * asks.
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

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.categoriesViewHolder> {
    private ArrayList<LiveCategoriesModel> data;
    private Context mContext;
    private AdapterCategories.CategoriesCallBack categoriesCallBack;
    private Integer clickIndex = -1;

    public AdapterCategories(ArrayList<LiveCategoriesModel> data, Context context, CategoriesCallBack categoriesCallBack) {
        this.data = data;
        mContext = context;
        this.categoriesCallBack = categoriesCallBack;
    }

    /**
     * Same as the three-argument form, except that clickIndex takes the given value instead of -1.
     */
    public AdapterCategories(ArrayList<LiveCategoriesModel> data, Context context, CategoriesCallBack categoriesCallBack, Integer clickIndex) {
        this.data = data;
        mContext = context;
        this.categoriesCallBack = categoriesCallBack;
        this.clickIndex = clickIndex;
    }

    /**
     * The layout depends only on the device type, not on viewType. Both layouts must contain the
     * four ids the binding requires, or holder creation throws.
     */
    @NonNull
    @Override
    public categoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // device types 1 and 2 use the large layout, 0 the phone layout
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new categoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories, parent, false));
            case MyApp.DEVICE_TYPE_PHONE:
                return new categoriesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_categories_phone, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCategories.categoriesViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount(), so this index is within data as
        // long as the list was not changed without notifying the adapter.
        LiveCategoriesModel category = data.get(position);
        holder.name.setText(category.getName());
        // Selecting the label is what lets a TextView set to marquee ellipsizing scroll a long
        // name; unselected, such a label stays truncated.
        holder.name.setSelected(true);

        // Logos are center-cropped to the image view and cached on disk in every form Glide keeps.
        // The default drawable shows while a logo loads.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // The URL ends in the category id plus ".png", so id 7 loads "7.png". Calling into() on a
        // recycled image view replaces that view's earlier request, so a stale logo does not land
        // on a reused row.
        Glide.with(mContext)
                .load("http://images.example/logoscat/"+category.getId()+".png")
                .apply(requestOptions)
                .into(holder.categoryImage);
        // Focus-in animators: over 200 ms the card rises to elevation 20 and scales to 1.2 on both
        // axes. Given a single target value, ofFloat starts from the property's current value, so
        // an interrupted animation continues from where it stopped.
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(holder.item_Category, "cardElevation", 20f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.item_Category, "scaleX", 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(holder.item_Category, "scaleY", 1.2f);
        elevationAnimator.setDuration(200);
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);

        // Focus-out animators bring elevation back to 0 and scale back to 1, again starting from
        // the current values.
        ObjectAnimator elevationAnimator2 = ObjectAnimator.ofFloat(holder.item_Category, "cardElevation", 0f);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(holder.item_Category, "scaleX", 1f);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(holder.item_Category, "scaleY", 1f);
        elevationAnimator2.setDuration(200);
        scaleXAnimator2.setDuration(200);
        scaleYAnimator2.setDuration(200);

        // Fresh sets are built on every bind and captured by the listener below, so a rebound
        // holder animates with the new pair.
        final AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(elevationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(elevationAnimator2).with(scaleXAnimator2).with(scaleYAnimator2);


        // Both branches are needed because holders are reused; setting only VISIBLE would leave
        // the lock showing on an unlocked row recycled from a locked one.
        if (category.getLocked()) {
            holder.Lock.setVisibility(View.VISIBLE);
        } else {
            holder.Lock.setVisibility(View.GONE);
        }
        // Alpha 200 out of 255 makes the black card about 78% opaque. This is reapplied on every
        // bind.
        holder.item_Category.setCardBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        holder.item_Category.getBackground().setAlpha(200);

        // Replaces the listener from any earlier bind of this holder, so only the current row's
        // animator sets respond to focus.
        holder.item_Category.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet1.start();
            } else {
                animatorSet2.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the list's owner. It receives the model found at the tapped row's adapter
     * position at the moment of the tap.
     */
    public interface CategoriesCallBack {
        void CategoryClicked(LiveCategoriesModel category);
    }

    class categoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryImage)
        ImageView categoryImage;
        @BindView(R.id.tv_categories_name)
        TextView name;
        @BindView(R.id.item_Category)
        CardView item_Category;

        @BindView(R.id.img_Lock)
        ImageView Lock;

        categoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_Category)
        void click() {
            // The position is read at tap time, so it reflects items inserted or removed since
            // this row was bound.
            int position = getAdapterPosition();
            // No position while the list is being updated; the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) return;
            categoriesCallBack.CategoryClicked(data.get(position));
        }
    }

}
