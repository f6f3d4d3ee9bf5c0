/*
 * Feeds the in-player episode list. Each row shows one SeasonDetails entry as its name plus
 * episode number inside a card, and a click hands that entry to the SeasonCallback given at
 * construction. The row layout depends on the device type: phones use their own layout, and TV and
 * tablet share another. Binding also attaches a focus listener that enlarges and lifts the card
 * while it has focus and returns it to normal when focus leaves, which gives D-pad users a visible
 * cursor.
 */
package com.app.zplus.ui.vod.exoPlayerVod;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.SeasonDetails;

import java.util.ArrayList;

public class AdapterSeasonsInPlayer extends RecyclerView.Adapter<AdapterSeasonsInPlayer.seasonsViewHolder> {

    /**
     * Held by reference, not copied, so rows always reflect the caller's list; the activity passes
     * its own allSeasons here.
     */
    private ArrayList<SeasonDetails> data;
    private Context mContext;
    private SeasonCallback seasonCallback;

    public AdapterSeasonsInPlayer(Context mContext, ArrayList<SeasonDetails> data, SeasonCallback seasonCallback) {
        this.mContext = mContext;
        this.data = data;
        this.seasonCallback = seasonCallback;
    }

    @NonNull
    @Override
    public seasonsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_PHONE:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eposide_vod_series_phone, viewGroup, false));

            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new seasonsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_eposide_vod_series, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull seasonsViewHolder seasonsViewHolder, int position) {

        final SeasonDetails mDetails;
        mDetails = data.get(position);
        // Alpha runs from 0 to 255, so 200 leaves the card background partly see-through.
        seasonsViewHolder.itemSeason.getBackground().setAlpha(200);
        // For example, a name "Pilot" with episode number 3 shows as "Pilot Episode 3".
        seasonsViewHolder.name.setText(mDetails.getName() + " Episode " + mDetails.getEpisodeNum());
        seasonsViewHolder.name.setSelected(true);

        // Each animator is given only an end value, so it starts from the card's current value. A
        // focus change in the middle of an animation therefore continues from wherever the card
        // is: 200 ms toward elevation 20 and scale 1.2, or back to 0 and 1.
        ObjectAnimator focusAnimationElevation = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "cardElevation", 20);
        ObjectAnimator focusAnimationScaleX = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "scaleX", 1.2f);
        ObjectAnimator focusAnimationScaleY = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "scaleY", 1.2f);

        focusAnimationElevation.setDuration(200);
        focusAnimationScaleX.setDuration(200);
        focusAnimationScaleY.setDuration(200);

        ObjectAnimator normalAnimationElevation = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "cardElevation", 0);
        ObjectAnimator normalAnimationScaleX = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "scaleX", 1f);
        ObjectAnimator normalAnimationScaleY = ObjectAnimator.ofFloat(seasonsViewHolder.itemSeason, "scaleY", 1f);

        normalAnimationElevation.setDuration(200);
        normalAnimationScaleX.setDuration(200);
        normalAnimationScaleY.setDuration(200);

        AnimatorSet mFocusAnimatorSet = new AnimatorSet();
        mFocusAnimatorSet.play(focusAnimationElevation)
                .with(focusAnimationScaleX)
                .with(focusAnimationScaleY);

        AnimatorSet mNormalAnimatorSet = new AnimatorSet();
        mNormalAnimatorSet.play(normalAnimationElevation)
                .with(normalAnimationScaleX)
                .with(normalAnimationScaleY);

        // A view holds one focus listener, so a recycled holder's new listener replaces the one
        // from its earlier bind, along with that bind's animators.
        seasonsViewHolder.itemSeason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                mFocusAnimatorSet.start();
            else
                mNormalAnimatorSet.start();
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemSeason)
        CardView itemSeason;
        @BindView(R.id.name)
        TextView name;

        seasonsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills itemSeason and name and wires the click; onBindViewHolder relies on both
            // fields being set.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is read at click time rather than at bind time, so it follows any shift in
         * the list since the row was bound. A row being removed or re-laid out has no position and
         * its click is ignored.
         */
        @OnClick(R.id.itemSeason)
        void click() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            seasonCallback.seasonClick(data.get(getAdapterPosition()));
        }

    }

    /**
     * Implemented by the player activity, which plays the episode it receives.
     */
    public interface SeasonCallback {
        void seasonClick(SeasonDetails episode);
    }
}
