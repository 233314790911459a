/*
 * Lists units with their open repair order counts in a RecyclerView and filters them by equipment
 * number. orders holds the full list and filteredOrders the rows shown, and both start as the same
 * list. The filter from getFilter swaps filteredOrders for its result and calls
 * notifyDataSetChanged. A tapped row opens that unit's repair orders through a listener holding
 * the bound entry.
 */
package app.repairorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;

import java.util.List;

import app.text.ViewUtils;

public class RepairOrderListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsListRepairOrder> orders;
    public List<ClsListRepairOrder> filteredOrders;


    public RepairOrderListAdapter(Context context, List<ClsListRepairOrder> orders) {
        this.context = context;
        this.orders = orders;
        this.filteredOrders = orders;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it reads orders, so every query is matched against
        // the full list rather than the last result.
        return new RepairOrderFilter(this);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master;
        public LinearLayout statusLayout;
        public TextView unit, status, jml;

        public ListViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.lnr_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
            jml = itemView.findViewById(R.id.tv_jml);

        }
    }

    @Override
    public int getItemCount() {
        if (filteredOrders != null) {
            return filteredOrders.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListViewHolder viewHolder = (ListViewHolder) holder;
        ClsListRepairOrder cattlePregnancies = filteredOrders.get(position);

        viewHolder.unit.setText(cattlePregnancies.getEquip_no());
        viewHolder.status.setText(cattlePregnancies.getRemarks());
        viewHolder.jml.setText(cattlePregnancies.getJml_open());

        // The count is compared as text: only exactly "0" gets the first background, so "00" or "
        // 0" gets the second, and a null count throws.
        if (cattlePregnancies.getJml_open().equals("0")) {
            viewHolder.statusLayout.setBackgroundColor(Color.parseColor("#25be70"));
        } else {
            viewHolder.statusLayout.setBackgroundColor(Color.parseColor("#Be2556"));
        }
        // The entry object is passed rather than the position, so a later filter cannot make the
        // tap open another unit.
        viewHolder.master.setOnClickListener(new RepairOrderClickListener(this, cattlePregnancies));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ro_unit_ro, parent, false);
        return new ListViewHolder(view);
    }


}
