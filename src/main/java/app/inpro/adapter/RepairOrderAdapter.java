/*
 * Shows repair orders in a RecyclerView, without a search filter. The constructor stores one list
 * in both repairOrders and filteredOrders. Binding reads filteredOrders to show the reporter,
 * status, damage, repair date, repair text and the person in charge. It colors the status text and
 * attaches a RepairOrderClickListener that carries the row position.
 */
package app.inpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.inpro.model.ClsRepairOrder;
import com.calnovik.onepama.inpro.R;

import java.util.List;

public class RepairOrderAdapter extends RecyclerView.Adapter<RepairOrderAdapter.RepairOrderViewHolder> {

    public class RepairOrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView unitText;
        public TextView statusText;
        public TextView dateText;
        public TextView damageText;
        public TextView repairText;
        public TextView picText;

        public RepairOrderViewHolder(View view) {

            super(view);

            master = view.findViewById(R.id.lnr_master);
            unitText = view.findViewById(R.id.tv_unit);
            statusText = view.findViewById(R.id.tv_status);
            dateText = view.findViewById(R.id.tv_tgl);
            damageText = view.findViewById(R.id.tv_kerusakan);
            repairText = view.findViewById(R.id.tv_perbaikan);
            picText = view.findViewById(R.id.tv_pic);

        }

    }

    public Context context;

    /**
     * Rows are shown and bound from this list. In the code shown, it is only ever given the
     * constructor's list.
     */
    public List<ClsRepairOrder> filteredOrders;

    /**
     * RepairOrderClickListener reads from this list, using the bound position.
     */
    public List<ClsRepairOrder> repairOrders;

    public RepairOrderAdapter(Context context, List<ClsRepairOrder> repairOrders) {
        this.context = context;
        this.repairOrders = repairOrders;
        filteredOrders = repairOrders;
    }

    @Override
    public int getItemCount() {
        if (filteredOrders != null) {
            return filteredOrders.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RepairOrderViewHolder viewHolder, int position) {

        // For a reporter id "123" and name "Budi", the text is "123 - Budi".
        viewHolder.unitText.setText(filteredOrders.get(position).getPelapor() + " - " + filteredOrders.get(position).getNama_pelapor());
        viewHolder.statusText.setText(filteredOrders.get(position).getStatus_ro());
        viewHolder.damageText.setText(filteredOrders.get(position).getKerusakan());

        viewHolder.dateText.setText(filteredOrders.get(position).getTanggal_perbaikan());
        viewHolder.repairText.setText(filteredOrders.get(position).getPerbaikan());
        viewHolder.picText.setText(filteredOrders.get(position).getPic_perbaikan() + " - " + filteredOrders.get(position).getPic_nama());

        // Status "CLOSED" is an exact, case-sensitive match and gets one color. Every other status
        // gets the second color. The status must be non-null, since equals is called on it.
        if (filteredOrders.get(position).getStatus_ro().equals("CLOSED"))
            viewHolder.statusText.setTextColor(Color.parseColor("#25be70"));
        else viewHolder.statusText.setTextColor(Color.parseColor("#Be2556"));

        // Each bind gives the row a new listener with its current position.
        viewHolder.master.setOnClickListener(new RepairOrderClickListener(this, position));
    }

    @Override
    public RepairOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_inpro_repair_order, viewGroup, false);
        return new RepairOrderViewHolder(view);
    }
}
