/*
 * Shows one card per tbl_occdz record with its period, operator name and operator number, a
 * colored status badge and a sync icon, and supports search. getFilter returns an OccdzFilter that
 * points items at the matching records while originalItems still holds them all. A click on a card
 * is handled by an OccdzClickListener, which opens the Occdz screen for the record at that
 * position in items.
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
import com.calnovik.onepama.table.occ.tbl_occdz;

import java.util.List;

public class OccdzAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The records currently displayed. OccdzFilter swaps this for each search result, so bind and
     * click positions index into it.
     */
    public List<tbl_occdz> items;
    /**
     * The complete list that searches scan and that an empty query brings back.
     */
    public List<tbl_occdz> originalItems;
    public Context context;

    public OccdzAdapter(Context context, List<tbl_occdz> items) {
        this.context = context;
        this.items = items;
        // Both fields share one list object until a filter result is published.
        originalItems = items;
    }

    @Override
    public Filter getFilter() {
        return new OccdzFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OccdzViewHolder occdzViewHolder = (OccdzViewHolder) viewHolder;
        occdzViewHolder.dateText.setText(items.get(position).getHiveperiod());
        occdzViewHolder.nameText.setText(items.get(position).getOperatorname());
        occdzViewHolder.infoText.setText(items.get(position).getOprnrp());
        // All three checks must hold for Done: picnrp must be non-empty, taskstatus must be 2 and
        // statuscuti must not be 1. With taskstatus 1, for instance, the record shows Not Yet even
        // when picnrp is filled.
        if (!TextUtils.isEmpty(items.get(position).getPicnrp()) && items.get(position).getTaskstatus() == 2 && items.get(position).getStatuscuti() != 1) {
            occdzViewHolder.statusText.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, occdzViewHolder.statusText);
            occdzViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (items.get(position).getStatuscuti() == 1) {
            occdzViewHolder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, occdzViewHolder.statusText);
            occdzViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            occdzViewHolder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, occdzViewHolder.statusText);
            occdzViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }
        // The upload icon appears only when issubmitted is 2; any other value shows the done icon.
        if (items.get(position).getIssubmitted() == 2) {
            occdzViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            occdzViewHolder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        }
        // The position is fixed when the card is bound, but items is read at click time. Rebinding
        // after each filter keeps the two in step.
        occdzViewHolder.card.setOnClickListener(new OccdzClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares its row layout with OccdrAdapter.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occdzdr, parent, false);
        return new OccdzViewHolder(view);
    }

    public class OccdzViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public CardView card;
        public TextView nameText;
        public TextView infoText;
        public TextView dateText;
        public ImageView syncIcon;
        public LinearLayout statusLayout;

        public OccdzViewHolder(View itemView) {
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
