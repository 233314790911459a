/*
 * Shows one summary row per ClsVhmsDraratixSum in a RecyclerView: loader, cluster name, production
 * date, and totals and averages with their units. The constructor points items and shown at the
 * same list and nothing here replaces either. The count, the bound rows and the last-row check
 * therefore all read one list.
 */
package vhms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.onepama.expro.R;

import java.util.List;

public class DraratixSummaryAdapter extends RecyclerView.Adapter {

    public List<ClsVhmsDraratixSum> items;
    /**
     * This is the list read by getItemCount and onBindViewHolder; a null value gives zero rows.
     */
    public List<ClsVhmsDraratixSum> shown;

    public DraratixSummaryAdapter(Context context, List<ClsVhmsDraratixSum> items) {
        this.items = items;
        this.shown = items;
    }

    @Override
    public int getItemCount() {
        if (this.shown != null) {
            return this.shown.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        viewHolder.loader.setText(this.shown.get(position).getLoader());
        viewHolder.cluster.setText(this.shown.get(position).getCh_name());
        viewHolder.date.setText(this.shown.get(position).getTanggal_prod());
        viewHolder.draratixTotal.setText(ViewUtils.newBuilder("Tot Draratix : ").append(String.valueOf(this.shown.get(position).getTot_draratix())).toString());
        // Each label is a fixed prefix, the value through String.valueOf and a unit, so a total
        // payload of 120.5 becomes "Tot Payload : 120.5 Ton".
        viewHolder.payloadTotal.setText(ViewUtils.newBuilder("Tot Payload : ").append(String.valueOf(this.shown.get(position).getTot_payload())).append(" Ton").toString());
        viewHolder.avgPayload.setText(ViewUtils.newBuilder("Avg Payload : ").append(String.valueOf(this.shown.get(position).getAvg_payload())).append(" Ton").toString());
        viewHolder.avgSpeed.setText(ViewUtils.newBuilder("Avg Speed : ").append(String.valueOf(this.shown.get(position).getAvg_speed())).append(" Km/Jam").toString());
        // A new SummaryClickListener is created on every bind, so recycled rows get a fresh one
        // each time.
        viewHolder.masterLayout.setOnClickListener(new SummaryClickListener(this));
        // The body view is hidden for the last row only: with 5 items, position 4 hides it and
        // positions 0 to 3 show it. The check uses items, which is the same list as shown here.
        if (position == this.items.size() - 1) {
            viewHolder.body.setVisibility(View.GONE);
        } else {
            viewHolder.body.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not consulted.
        return new SummaryViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cas_vhms_draratix_sumary, parent, false));
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public View body;
        public TextView cluster;
        public TextView avgPayload;
        public TextView avgSpeed;
        public TextView date;
        public TextView loader;
        public LinearLayout masterLayout;
        public TextView payloadTotal;
        public TextView draratixTotal;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            this.masterLayout = itemView.findViewById(R.id.lnr_master);
            this.loader = itemView.findViewById(R.id.tv_loader);
            this.cluster = itemView.findViewById(R.id.tv_cluster);
            this.date = itemView.findViewById(R.id.tv_tanggal);
            this.draratixTotal = itemView.findViewById(R.id.tv_draratix);
            this.payloadTotal = itemView.findViewById(R.id.tv_payload);
            this.avgPayload = itemView.findViewById(R.id.tv_avg_payload);
            // avgSpeed is looked up under R.id.tv_distance, so the speed text appears in that
            // view.
            this.avgSpeed = itemView.findViewById(R.id.tv_distance);
            this.body = itemView.findViewById(R.id.v_body);
        }
    }
}
