/*
 * Lists devices in a RecyclerView with a connect or disconnect status, and narrows the list by
 * search text. The full list stays in devices, while count and binding read filtered; at first
 * both point to the same list. getFilter returns an IpsmardFilter: performFiltering builds a
 * matching list on Filter's worker thread, and publishResults swaps it into filtered and redraws
 * on the UI thread. Tapping a row hands the bound device to DeviceClickListener, which reads this
 * adapter's context to open the device's screen.
 */
package h.x.w.l1.rgd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IpsmardAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<tbl_rgd_ipsmard> devices;
    /**
     * Row positions index into this list, not into devices, so any lookup by adapter position must
     * use filtered.
     */
    public List<tbl_rgd_ipsmard> filtered;

    public IpsmardAdapter(Context context, List<tbl_rgd_ipsmard> devices) {
        this.context = context;
        this.devices = devices;
        // Both fields start as one shared list, so until a filter runs, changes made to devices
        // show directly in the rows.
        this.filtered = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_rgd_vhms, parent, false);
        return new IpsmardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, or a filter result set to null, shows zero rows.
        if (filtered != null)
            return filtered.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IpsmardViewHolder viewHolder = (IpsmardViewHolder) holder;

        tbl_rgd_ipsmard device = filtered.get(position);
        viewHolder.unitView.setText(device.getEquip_no());
        viewHolder.egiView.setText(device.getEgi());
        viewHolder.ipsmardView.setText(device.getIp_address());
        viewHolder.snunitView.setText(device.getType());

        // Only an active value of exactly 99 shows a green "connect"; any other value shows a red
        // "disconnect".
        if (device.getActive() == 99) {
            viewHolder.statusView.setText("connect");
            viewHolder.statusView.setTextColor(Color.GREEN);
        } else {
            viewHolder.statusView.setText("disconnect");
            viewHolder.statusView.setTextColor(Color.RED);
        }

        // The bound device is passed to the listener, which opens its screen when clicked.
        viewHolder.rootLayout.setOnClickListener(new DeviceClickListener(this, position, device));
    }

    public class IpsmardViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView unitView;
        public TextView egiView;
        public TextView ipsmardView;
        public TextView snunitView;
        public TextView statusView;

        public IpsmardViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rlt_master);
            unitView = itemView.findViewById(R.id.tv_unit);
            egiView = itemView.findViewById(R.id.tv_egi);
            ipsmardView = itemView.findViewById(R.id.tv_ipsmard);
            snunitView = itemView.findViewById(R.id.tv_snunit);
            statusView = itemView.findViewById(R.id.tv_status);
        }

    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter; the filter keeps no state of its
        // own between searches.
        return new IpsmardFilter(this);
    }

    public class IpsmardFilter extends Filter {

        public final IpsmardAdapter adapter;

        public IpsmardFilter(IpsmardAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence queryTerm) {
            // A null query throws here because toString is called without a check.
            String searchText = queryTerm.toString();
            List<tbl_rgd_ipsmard> result;

            // An empty query restores the full devices list itself, not a copy.
            if (searchText.isEmpty()) {
                // This runs on the filter's worker thread, so filtered is left for publishResults
                // to change.
                result = adapter.devices;
            } else {
                // Matching is a case-insensitive substring test, so a query "dt" matches an
                // equipment number "HD-DT01" or a type "Dump Truck".
                ArrayList<tbl_rgd_ipsmard> filteredList = new ArrayList<>();
                for (tbl_rgd_ipsmard device : adapter.devices) {
                    // A device without an equipment number is matched on type only; a null type
                    // throws inside the match.
                    if (TextUtils.isEmpty(device.getEquip_no())) {
                        if (device.getType().toLowerCase().contains(searchText.toLowerCase())) {
                            filteredList.add(device);
                            Log.e("Masuk RGD ", "1");
                        }
                    }else if (device.getEquip_no().toLowerCase().contains(searchText.toLowerCase()) || device.getType().toLowerCase().contains(searchText.toLowerCase())) {
                        filteredList.add(device);
                        Log.e("Masuk RGD ", "2");
                    }
                }
                result = filteredList;
                // The count of matches is written to the error log on every non-empty search.
                Log.e("Masuk RGD ", String.valueOf(filteredList.size()));
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The result is cast to ArrayList, so for an empty query the devices list given to the
            // constructor must be an ArrayList or this cast throws.
            adapter.filtered = (ArrayList<tbl_rgd_ipsmard>) results.values;
            // The whole list is redrawn because the new result has no per-item change information.
            adapter.notifyDataSetChanged();
        }

    }

}
