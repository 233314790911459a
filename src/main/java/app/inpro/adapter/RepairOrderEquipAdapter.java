/*
 * Lists repair-order summaries per equipment unit, colors each row by its open count, and opens
 * that unit's repair-order list on tap. RepairOrderFilter narrows the full list in items, writes
 * the result to filteredItems and notifies this adapter; counting and binding read only
 * filteredItems. Each bound row gets a RepairOrderEquipClickListener that holds this adapter and
 * the row's record. The listener uses the context kept here to start the next screen.
 */
package app.inpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.inpro.model.ClsListRO;
import com.calnovik.onepama.inpro.R;

import java.util.List;

public class RepairOrderEquipAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Kept for RepairOrderEquipClickListener, which starts an activity from it.
     */
    public Context context;
    public List<ClsListRO> items;
    /**
     * Starts as the same list as items; RepairOrderFilter replaces it.
     */
    public List<ClsListRO> filteredItems;

    public RepairOrderEquipAdapter(Context context, List<ClsListRO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter object on each call; every such filter shares this adapter's lists.
        return new RepairOrderFilter(this);
    }

    @Override
    public int getItemCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    public class RepairOrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public LinearLayout statusLayout;
        public TextView unitText;
        public TextView statusText;
        public TextView jmlText;

        public RepairOrderViewHolder(View view) {
            super(view);
            masterLayout = view.findViewById(R.id.lnr_master);
            statusLayout = view.findViewById(R.id.lnr_status);

            unitText = view.findViewById(R.id.tv_unit);
            statusText = view.findViewById(R.id.tv_status);
            jmlText = view.findViewById(R.id.tv_jml);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepairOrderViewHolder viewHolder = (RepairOrderViewHolder) holder;

        ClsListRO repairOrder = filteredItems.get(position);

        viewHolder.unitText.setText(repairOrder.getEquip_no());
        viewHolder.statusText.setText(repairOrder.getRemarks());
        // getJml_open() is text, so the count is shown exactly as given.
        viewHolder.jmlText.setText(repairOrder.getJml_open());

        // Only the exact string "0" gives the green status; "00" or " 0" get the red one.
        // getJml_open() must be non-null.
        if (repairOrder.getJml_open().equals("0")) {
            viewHolder.statusLayout.setBackgroundColor(Color.parseColor("#25be70"));
        } else {
            viewHolder.statusLayout.setBackgroundColor(Color.parseColor("#Be2556"));
        }

        // A fresh listener on each bind ties the tap to the current record, so a recycled row
        // never opens the previous unit.
        viewHolder.masterLayout.setOnClickListener(new RepairOrderEquipClickListener(this, repairOrder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout
                .rv_inpro_unit_ro, parent, false);
        return new RepairOrderViewHolder(itemLayoutView);
    }
}
