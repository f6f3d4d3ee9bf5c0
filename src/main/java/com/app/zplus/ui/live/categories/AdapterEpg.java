/*
 * Shows a channel's programme guide entries in a RecyclerView, using one fixed layout per row.
 * Titles and descriptions arrive Base64-encoded and are decoded and trimmed at bind time. Start
 * and end times are shown as given, each after a text label. The list is held by reference, so its
 * current size sets the row count.
 */
package com.app.zplus.ui.live.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.R;
import com.app.zplus.data.model.EpgListingModel;
import com.blankj.utilcode.util.EncodeUtils;

import java.util.ArrayList;

public class AdapterEpg extends RecyclerView.Adapter<AdapterEpg.EpgViewHolder>{
    private ArrayList<EpgListingModel> data;
    private Context mContext;

    /**
     * Package-private, so only code in this package can build the adapter.
     */
    AdapterEpg(ArrayList<EpgListingModel> data, Context context) {
        this.data = data;
        mContext = context;
    }
    @NonNull
    @Override
    public EpgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_epg_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpgViewHolder holder, int position) {
        EpgListingModel listing=data.get(position);
        // The decoded bytes become text in the platform default charset and are trimmed before the
        // label is added. For example, an encoded "  News\n" shows as "Title : News".
        String s = new String(EncodeUtils.base64Decode(listing.getTitle()));
        holder.Title.setText("Title : "+s.trim());
        // The description goes through the same decode and trim as the title.
        s = new String(EncodeUtils.base64Decode(listing.getDescription()));
        holder.Desc.setText("Description : "+s.trim());
        // Start and end are shown exactly as the model returns them, with no date or time
        // formatting here.
        holder.End.setText("End : "+listing.getEnd());
        holder.Start.setText("Start : "+listing.getStart());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class EpgViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.epgTitle)
        TextView Title;

        @BindView(R.id.epgDesc)
        TextView Desc;

        @BindView(R.id.epgStart)
        TextView Start;

        @BindView(R.id.epgEnd)
        TextView End;

        EpgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
