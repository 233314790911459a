/*
 * Shows one card per tbl_occdr record in a RecyclerView, with its period, operator name and
 * operator number, a colored status badge and a sync icon, and lets the list be searched.
 * getFilter returns an OccdrFilter that swaps the items field for a filtered list while
 * originalItems keeps the full set. A click on a card goes to an OccdrClickListener, which opens
 * the Occdr screen for the record at that position in items.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occdr;

import java.util.List;

public class OccdrAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The list currently on screen. OccdrFilter replaces it with each search result, so positions
     * used in binding and in clicks refer to this list.
     */
    public List<tbl_occdr> items;
    /**
     * The full, unfiltered list. Every search runs against it, and an empty query restores it.
     */
    public List<tbl_occdr> originalItems;
    public Context context;

    public OccdrAdapter(Context context, List<tbl_occdr> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list object; only filtering later points items at a
        // different list.
        originalItems = items;
    }

    @Override
    public Filter getFilter() {
        return new OccdrFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OccdrViewHolder occdrViewHolder = (OccdrViewHolder) viewHolder;
        occdrViewHolder.dateText.setText(items.get(position).getHiveperiod());
        occdrViewHolder.nameText.setText(items.get(position).getOperatorname());
        occdrViewHolder.infoText.setText(items.get(position).getOprnrp());
        // Done needs all three conditions: a non-empty picnrp, taskstatus 2 and a statuscuti other
        // than 1. For example, picnrp set, taskstatus 2 and statuscuti 0 gives Done, while an
        // empty picnrp with the same values falls through to Not Yet.
        if (!TextUtils.isEmpty(items.get(position).getPicnrp()) && items.get(position).getTaskstatus() == 2 && items.get(position).getStatuscuti() != 1) {
            occdrViewHolder.statusText.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, occdrViewHolder.statusText);
            occdrViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (items.get(position).getStatuscuti() == 1) {
            occdrViewHolder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, occdrViewHolder.statusText);
            occdrViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            occdrViewHolder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, occdrViewHolder.statusText);
            occdrViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }
        // An issubmitted value of 2 picks the upload icon; every other value, including 0, shows
        // the done icon.
        if (items.get(position).getIssubmitted() == 2) {
            occdrViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            occdrViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        }
        // The listener keeps this bind-time position and reads items only when clicked. The index
        // matches the filtered list because notifyDataSetChanged after filtering rebinds every
        // card.
        occdrViewHolder.card.setOnClickListener(new OccdrClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as OccdzAdapter.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occdzdr, parent, false);
        return new OccdrViewHolder(view);
    }

    public class OccdrViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public CardView card;
        public TextView nameText;
        public TextView infoText;
        public TextView dateText;
        public ImageView syncIcon;
        public LinearLayout statusLayout;

        public OccdrViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            statusLayout = itemView.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);
            statusText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            nameText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            infoText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            dateText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            syncIcon = itemView.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
        }
    }

}
