/*
 * Displays registered device records in a RecyclerView as "nrp - nama" rows and supports text
 * search through DeviceFilter. The adapter keeps two lists: items is the full source, and
 * filteredItems is what is counted and bound. The filter reads items, replaces filteredItems and
 * then calls notifyDataSetChanged. Tapping a row hands the bound record to an AssignClickListener.
 */
package app.fpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class DeviceAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsDeviceIDRegistered> items;

    public List<ClsDeviceIDRegistered> filteredItems;


    public DeviceAdapter(Context context, List<ClsDeviceIDRegistered> modelList) {
        this.items = modelList;
        // Both fields start as the same list instance, so every record is shown until a filter
        // runs.
        this.filteredItems = items;

    }

    @Override
    public Filter getFilter() {
        return new DeviceFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counting filteredItems keeps the row count in step with the list onBindViewHolder reads.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder mHolder = (DeviceViewHolder) holder;

        ClsDeviceIDRegistered temp = filteredItems.get(position);
        // For example, nrp "N1" and nama "X" render as "N1 - X"; a null field is concatenated as
        // the text null.
        String kontent = temp.getNrp() + " - " + temp.getNama();
        mHolder.pickText.setText(kontent);

        // A new listener per bind captures the record itself rather than the position, so it
        // follows the row's current binding after recycling.
        mHolder.masterLayout.setOnClickListener(new AssignClickListener(this, temp));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_times_pick, parent, false));
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView pickText;
        public RelativeLayout masterLayout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            pickText = itemView.findViewById(R.id.pick);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
