/*
 * Shows registered device rows in a RecyclerView, each with an NRP and a device ID, and narrows
 * them with a text search. The adapter keeps two list references: allItems, the set the filter
 * searches, and items, which getItemCount and onBindViewHolder read. The constructor points both
 * at the same list. The filter's publishResults later swaps items for the matching rows and
 * refreshes the view. Each bound row gets a ResetDeviceClickListener carrying this adapter and the
 * row's position.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.ResetDeviceId;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceIdAdapter extends RecyclerView.Adapter<DeviceIdAdapter.DeviceIdViewHolder> implements Filterable {

    /**
     * The rows currently shown, which the filter replaces. Positions used by getItemCount and
     * onBindViewHolder index into this list.
     */
    public List<ClsDeviceIDRegistered> items;
    /**
     * The unfiltered set the keyword is matched against; it is assigned only in the constructor.
     */
    public List<ClsDeviceIDRegistered> allItems;
    public View rootView;

    public interface DeviceIdListener {
    }

    public class DeviceIdViewHolder extends RecyclerView.ViewHolder {
        public TextView fleetText;
        public TextView pitText;
        public LinearLayout layout;
        public DeviceIdViewHolder(View view) {
            super(view);
            itemView.getContext();
            fleetText = view.findViewById(R.id.txt_fleet);
            pitText = view.findViewById(R.id.txt_pit);
            TextView tgl = view.findViewById(R.id.tv_tgl);
            TextView bln = view.findViewById(R.id.tv_bln);
            TextView thn = view.findViewById(R.id.tv_thn);
            layout = view.findViewById(R.id.lnr);
        }

    }

    public DeviceIdAdapter(@Nullable List<ClsDeviceIDRegistered> items, DeviceIdAdapter.DeviceIdListener listener) {
        new ResetDeviceId();
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty keyword restores allItems as a whole, and any other keyword builds a
                // new list, so allItems is never trimmed. Matching is a case-insensitive substring
                // test: keyword "ab12" keeps a row with device ID "XAB123", because the lowercased
                // "xab123" contains "ab12".
                String keyword = constraint.toString();
                List<ClsDeviceIDRegistered> result;
                if (keyword.isEmpty()) {
                    result = allItems;
                } else {
                    ArrayList<ClsDeviceIDRegistered> filterresult = new ArrayList<>();
                    for (ClsDeviceIDRegistered visitHistory : allItems) {
                        // A row whose NRP is empty is matched by device ID only.
                        if (!TextUtils.isEmpty(visitHistory.getNrp())) {
                            if ((visitHistory.getNrp().toLowerCase().contains(keyword.toLowerCase()) ||
                                    visitHistory.getDeviceid().toLowerCase().contains(keyword.toLowerCase()))) {
                                filterresult.add(visitHistory);
                            }
                        } else {
                            if (visitHistory.getDeviceid().toLowerCase().contains(keyword.toLowerCase())) {
                                filterresult.add(visitHistory);
                            }
                        }

                    }
                    // The adapter's field is left alone here; publishResults replaces it
                    // on the UI thread.
                    result = filterresult;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after performFiltering and is the only place items changes. A full refresh
                // follows because the row count can shrink or grow by any amount.
                items = (ArrayList<ClsDeviceIDRegistered>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows, so nothing is bound.
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull DeviceIdAdapter.DeviceIdViewHolder holder, int position) {
        holder.fleetText.setText(items.get(position).getNrp());
        holder.pitText.setText(items.get(position).getDeviceid());
        // A fresh listener is made on each bind and captures the position at that moment, so a
        // recycled holder gets one for its new row.
        holder.layout.setOnClickListener(new app.ui.list.ResetDeviceClickListener(this, position));
    }


    @NonNull
    @Override
    public DeviceIdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on each inflation, so rootView refers only to the most recently created row
        // view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_reset_device, parent, false);
        return new DeviceIdAdapter.DeviceIdViewHolder(rootView);
    }
}
