/*
 * Shows a searchable list of regions, each row showing a destination description and its airport
 * city. As in AirlineAdapter, allItems holds the full list and filteredItems the rows shown.
 * DestinationFilter replaces filteredItems and refreshes the list. Each bind attaches a
 * DestinationSelectListener that holds the bind-time position and reads the adapter's mode, which
 * picks the screen the selection is written to.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsWilayah> allItems;
    public List<ClsWilayah> filteredItems;

    /**
     * Read by DestinationSelectListener; "surat_tugas" and "deklarasi" are the only values it acts
     * on.
     */
    public String mode;

    public DestinationAdapter(Context context, List<ClsWilayah> items, String _mode) {
        filteredItems = items;
        // Both fields start as the same list; the filter only ever replaces filteredItems.
        allItems = items;
        mode = _mode;
    }

    @Override
    public Filter getFilter() {
        return new DestinationFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DestinationViewHolder _holder = (DestinationViewHolder) holder;

        _holder.titleView.setText(filteredItems.get(position).getTUJUAN_DESC());
        _holder.infoView.setText(filteredItems.get(position).getKOTA_BANDARA());

        // The position is fixed at bind time. After each filter pass, notifyDataSetChanged rebinds
        // the visible rows, so listeners get positions in the new filteredItems.
        _holder.masterLayout.setOnClickListener(new DestinationSelectListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DestinationViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_tujuan, parent, false));
    }

    public class DestinationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView infoView;
        public RelativeLayout masterLayout;

        public DestinationViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_tujuan);
            infoView = itemView.findViewById(R.id.tv_info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
