/*
 * Lists registered devices in a RecyclerView, showing a fixed NAMA label, the nrp and the name,
 * and opens a confirmation dialog through HapusTanggalClickListener when a row is tapped.
 * Searching uses ResetDeviceFilter, which reads filteredItems as the unchanged source and replaces
 * items, the list that is counted and bound. The click listener indexes items with the position
 * captured at bind time.
 */
package app.fpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.HapusTanggalNull;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class ResetDeviceAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsDeviceIDRegistered> items;
    public List<ClsDeviceIDRegistered> filteredItems;
    /**
     * Keeps only the most recently inflated row view.
     */
    public View pendingView;

    public interface ResetDeviceListener {
    }

    public ResetDeviceAdapter(List<ClsDeviceIDRegistered> modelList, ResetDeviceListener listener) {
        new HapusTanggalNull();
        this.items = modelList;
        // filteredItems holds the original list so that each search can start from it.
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new ResetDeviceFilter(this);
    }


    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResetDeviceViewHolder mHolder = (ResetDeviceViewHolder) holder;

        // The label text is the same constant for every row.
        mHolder.fieldText.setText("NAMA");
        mHolder.fleetText.setText(items.get(position).getNrp());
        mHolder.pitText.setText(items.get(position).getNama());
        // The listener stores the position, not the record. After a filter replaces items,
        // notifyDataSetChanged reruns binding, which gives each row a fresh listener for its new
        // position.
        mHolder.masterLayout.setOnClickListener(new HapusTanggalClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        pendingView = ViewUtils.inflateLayout(parent, R.layout.rv_reset_device, parent, false);
        return new ResetDeviceViewHolder(pendingView);
    }


    // ----------------    VIEW HOLDER   ------------------------------
    public class ResetDeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once in the constructor and reused on every bind.
         */
        public TextView fieldText;
        public TextView fleetText;
        public TextView pitText;
        public LinearLayout masterLayout;


        public ResetDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();

            fieldText = itemView.findViewById(R.id.ftxt_field);
            fleetText = itemView.findViewById(R.id.txt_fleet);
            pitText = itemView.findViewById(R.id.txt_pit);

            TextView tglText = itemView.findViewById(R.id.tv_tgl);
            TextView blnText = itemView.findViewById(R.id.tv_bln);
            TextView thnText = itemView.findViewById(R.id.tv_thn);

            masterLayout = itemView.findViewById(R.id.lnr);
        }
    }
}
