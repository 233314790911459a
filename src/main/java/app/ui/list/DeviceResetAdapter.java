/*
 * Shows registered device entries (NRP and device ID) in a RecyclerView and filters them by a
 * case-insensitive substring search. allItems keeps the full list and visibleItems holds what is
 * bound. The Filter computes a subset from allItems, and publishResults swaps it into visibleItems
 * and redraws. Both fields start as the same list the caller passes in.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class DeviceResetAdapter extends RecyclerView.Adapter implements Filterable {



    public interface DeviceAdapterCallback {
    }

    /**
     * List that getItemCount and onBindViewHolder read; each filter result replaces it.
     */
    public List<ClsDeviceIDRegistered> visibleItems;
    /**
     * Unfiltered source for every search; filtering only reads it and never modifies it.
     */
    public List<ClsDeviceIDRegistered> allItems;
    public View rootView;

    public DeviceResetAdapter(List<ClsDeviceIDRegistered> items, DeviceAdapterCallback callback) {
        new HapusKewajibanPHD();
        visibleItems = items;
        allItems = items;
    }

    @Override public Filter getFilter() {
        return new Filter() {
            // Runs off the UI thread per the Filter contract, so it only reads allItems and builds
            // a new list. Matching lowercases both sides: query "AB" keeps an entry whose NRP is
            // "x12ab" or whose device ID contains "ab".
            @Override public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                List<ClsDeviceIDRegistered> filtered;
                // filter the list item data based on the search text
                if (query.isEmpty()) {
                    // An empty query publishes allItems itself rather than a copy, so visibleItems
                    // ends up as the same list object again.
                    filtered = allItems;
                }
                else {
                    ArrayList<ClsDeviceIDRegistered> resultList = new ArrayList<>();
                    for (ClsDeviceIDRegistered item : allItems) {
                        // An entry without NRP is matched by device ID only; a null device ID
                        // still throws.
                        if (TextUtils.isEmpty(item.getNrp())) {

                            if (item.getDeviceid().toLowerCase().contains(query.toLowerCase())) {

                                resultList.add(item);
                            }
                        }
                        else {
                            if (item.getNrp().toLowerCase().contains(query.toLowerCase())
                                    || item.getDeviceid().toLowerCase().contains(query.toLowerCase())) {

                                resultList.add(item);
                            }
                        }
                    }
                    // The result list is only assigned to the adapter in publishResults.
                    filtered = resultList;
                }
                // assign the filter result to be published
                FilterResults results = new FilterResults();
                results.values = filtered;

                return results;
            }

            // Called on the UI thread, where replacing visibleItems and notifying the adapter is
            // allowed.
            @Override public void publishResults(CharSequence constraint, FilterResults results) {
                visibleItems = (ArrayList<ClsDeviceIDRegistered>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override public int getItemCount() {
        // The null guard lets the adapter report zero rows if visibleItems was never set.
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DeviceResetAdapter.DeviceViewHolder deviceViewHolder = (DeviceResetAdapter.DeviceViewHolder) holder;
        deviceViewHolder.nrpText.setText(visibleItems.get(position).getNrp());
        deviceViewHolder.deviceIdText.setText(visibleItems.get(position).getDeviceid());


        // Each bind creates a new listener that carries this adapter and the position at bind
        // time; a rebind after filtering replaces it with the new position.
        deviceViewHolder.clickLayout.setOnClickListener(new DeleteKewajibanClickListener(this,position));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView is overwritten on every inflate, so it only refers to the most recently created
        // row.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_reset_device, parent, false);
        return new DeviceResetAdapter.DeviceViewHolder(rootView);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpText, deviceIdText;
        public LinearLayout clickLayout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            // The row layout uses ids named for other data: the NRP goes into txt_fleet and the
            // device ID into txt_pit.
            nrpText = itemView.findViewById(R.id.txt_fleet);
            deviceIdText = itemView.findViewById(R.id.txt_pit);
            TextView dayText = itemView.findViewById(R.id.tv_tgl);
            TextView monthText = itemView.findViewById(R.id.tv_bln);
            TextView yearText = itemView.findViewById(R.id.tv_thn);
            clickLayout=itemView.findViewById(R.id.lnr);
        }
    }

}
