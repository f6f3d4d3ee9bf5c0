/*
 * Lists live categories as cards, each with a checkbox showing whether that category is locked. A
 * tap on the card or the checkbox passes the category and its current position to the
 * LockCallback, which decides what locking does. The adapter itself only reflects the model's
 * locked flag when a row is bound. A card that gains focus grows and rises with a short animation,
 * and shrinks back when it loses focus.
 */
package com.app.zplus.ui.live.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.R;
import com.app.zplus.data.model.LiveCategoriesModel;

import java.util.ArrayList;

public class AdapterLockCategory extends RecyclerView.Adapter<AdapterLockCategory.LockCatViewHolder> {

    /**
     * The list is held by reference, so changes the callback makes to these models appear on the
     * next bind.
     */
    private ArrayList<LiveCategoriesModel> data;
    private Context mContext;

    private LockCallback lockCallback;

    public interface LockCallback {
        void lock(LiveCategoriesModel liveCategory, int position);
    }

    public AdapterLockCategory(Context mContext, ArrayList<LiveCategoriesModel> liveCategories, LockCallback lockCallback) {
        this.mContext = mContext;
        this.data = liveCategories;
        this.lockCallback = lockCallback;
    }

    @NonNull
    @Override
    public LockCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockCatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lock_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockCatViewHolder holder, int position) {
        LiveCategoriesModel liveCategoriesModel = data.get(position);
        holder.tv_CatName.setText(liveCategoriesModel.getName());

        // Alpha runs from 0 to 255, so 200 leaves the card background about 78% opaque.
        holder.itemLockCat.getBackground().setAlpha(200);

        // The checkbox is set from the model on each bind. This also replaces the checkbox's own
        // toggle once a click is followed by notifyItemChanged.
        if (liveCategoriesModel.getLocked()) {
            holder.CatCheck.setChecked(true);
        } else {
            holder.CatCheck.setChecked(false);
        }

        // Each animator runs from the view's current value to its target, so a card that loses
        // focus mid-animation shrinks back from wherever it had reached. Focus in takes elevation
        // to 20 and scale to 1.2 over 200 ms.
        ObjectAnimator cardElevationIN = ObjectAnimator.ofFloat(holder.itemLockCat, "cardElevation", 20f);
        ObjectAnimator scalePlusX = ObjectAnimator.ofFloat(holder.itemLockCat, "scaleX", 1.2f);
        ObjectAnimator scalePlusY = ObjectAnimator.ofFloat(holder.itemLockCat, "scaleY", 1.2f);
        cardElevationIN.setDuration(200);
        scalePlusX.setDuration(200);
        scalePlusY.setDuration(200);

        // Focus out returns elevation to 0 and scale to 1, also over 200 ms.
        ObjectAnimator cardElevationOUT = ObjectAnimator.ofFloat(holder.itemLockCat, "cardElevation", 0f);
        ObjectAnimator scaleOUTX = ObjectAnimator.ofFloat(holder.itemLockCat, "scaleX", 1f);
        ObjectAnimator scaleOUTY = ObjectAnimator.ofFloat(holder.itemLockCat, "scaleY", 1f);
        cardElevationOUT.setDuration(200);
        scaleOUTX.setDuration(200);
        scaleOUTY.setDuration(200);

        AnimatorSet animatorSetIN = new AnimatorSet();
        animatorSetIN.play(cardElevationIN).with(scalePlusX).with(scalePlusY);

        AnimatorSet animatorSetOUT = new AnimatorSet();
        animatorSetOUT.play(cardElevationOUT).with(scaleOUTX).with(scaleOUTY);

        // The listener is replaced on each bind, so a recycled card runs only the animators built
        // for its newest row.
        holder.itemLockCat.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSetIN.start();
            } else {
                animatorSetOUT.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's list and callback.
     */
    class LockCatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_CatName)
        TextView tv_CatName;
        @BindView(R.id.CatCheck)
        CheckBox CatCheck;
        @BindView(R.id.lockCatCard)
        CardView itemLockCat;

        LockCatViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.lockCatCard)
        void RowClicked() {
            // The position is read at click time, not captured at bind, so it reflects where the
            // row is now; a row whose list is changing has none and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            lockCallback.lock(data.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Handled the same way as a tap on the card.
         */
        @OnClick(R.id.CatCheck)
        void CheckClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            lockCallback.lock(data.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
