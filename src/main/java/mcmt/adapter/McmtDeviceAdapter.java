/*
 * Shows a searchable RecyclerView list of devices. The adapter keeps two lists: devices is the
 * full set from the caller, and filtered is what is on screen. DeviceFilter rebuilds filtered from
 * devices, and every count, bind and click reads filtered. Each bound row gets a
 * DeviceClickListener for its position and hides its divider when it is the last row.
 */
package mcmt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;

import java.util.List;

public class McmtDeviceAdapter extends RecyclerView.Adapter implements Filterable {
    public List<tbl_mtcheck_device> devices;
    public Context context;
    public List<tbl_mtcheck_device> filtered;

    public McmtDeviceAdapter(Context context, List<tbl_mtcheck_device> devices) {
        this.context = context;
        this.devices = devices;
        // Both fields start as the same list, so every device shows until a filter runs.
        filtered = devices;
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter on each call. The filter holds only a reference to this adapter, and
        // all results go back through it.
        return new DeviceFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_mcmt_list_mt, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null filtered list shows as zero rows.
        if (filtered != null) {
            return filtered.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder holder1 = (DeviceViewHolder) holder;
        holder1.deviceTxt.setText(filtered.get(position).getID_MTCH());
        holder1.typeTxt.setText(filtered.get(position).getJENIS_MT());
        holder1.lokasiTxt.setText(filtered.get(position).getLOKASI());
        holder1.tanggalTxt.setText(filtered.get(position).getTANGGAL());
        holder1.remarksTxt.setText(filtered.get(position).getREMARKS());

        // A fresh listener is created on every bind, so a recycled holder opens the device at its
        // current position, not at the one it showed before.
        holder1.master.setOnClickListener(new DeviceClickListener(this, position));

        // hide the divider below the last item
        int lastPosition = filtered.size();
        // With three rows, lastPosition is 3, so only position 2 hides v_body. The else branch is
        // needed because a recycled holder may still be GONE from when it was the last row.
        if (position == lastPosition - 1) {
            holder1.body.setVisibility(View.GONE);
        } else {
            holder1.body.setVisibility(View.VISIBLE);
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView deviceTxt;
        public TextView tanggalTxt;
        public TextView typeTxt;
        public TextView lokasiTxt;
        public TextView remarksTxt;
        public View body;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.lnr_master);
            deviceTxt = itemView.findViewById(R.id.tv_device);
            tanggalTxt = itemView.findViewById(R.id.tv_tgl);
            typeTxt = itemView.findViewById(R.id.tv_type);
            lokasiTxt = itemView.findViewById(R.id.tv_lokasi);
            remarksTxt = itemView.findViewById(R.id.tv_remarks);
            body = itemView.findViewById(R.id.v_body);
        }
    }

}
