/*
 * Lists the repair orders of one unit in a RecyclerView and opens the edit screen when a row is
 * tapped. The constructor points both orders and filteredOrders at the same list. Counting and
 * binding read filteredOrders, while the tap listener reads orders by the bound position. jabatan,
 * dept and egi are held only to be passed on to that screen.
 */
package app.repairorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;

import java.util.List;

import app.text.ViewUtils;

public class RepairOrderAdapter extends RecyclerView.Adapter {

    public List<ClsDataRepairOrder> orders;
    public Context context;
    /**
     * Starts as the very same list as orders; nothing in this class replaces it.
     */
    public List<ClsDataRepairOrder> filteredOrders;
    public String jabatan;
    public String dept;
    public String egi;

    public class RepairOrderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master;
        public TextView unit, status, tanggal, kerusakan, perbaikan, pic;


        public RepairOrderViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.lnr_master);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
            tanggal = itemView.findViewById(R.id.tv_tgl);
            kerusakan = itemView.findViewById(R.id.tv_kerusakan);
            perbaikan = itemView.findViewById(R.id.tv_perbaikan);
            pic = itemView.findViewById(R.id.tv_pic);
        }
    }

    public RepairOrderAdapter(Context context, List<ClsDataRepairOrder> orders, String jabatan, String dept, String egi) {
        this.context = context;
        this.orders = orders;
        this.filteredOrders = orders;
        this.jabatan = jabatan;
        this.dept = dept;
        this.egi = egi;

    }

    /**
     * A null list counts as empty, so no row is bound.
     */
    @Override
    public int getItemCount() {
        if (filteredOrders != null) {
            return filteredOrders.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RepairOrderViewHolder viewHolder = (RepairOrderViewHolder) holder;

        // Reporter code and name are joined by a dash: pelapor "P01" with name "Name" shows "P01 -
        // Name", and a null part shows as the text null.
        viewHolder.unit.setText(filteredOrders.get(position).getPelapor() + " - " + filteredOrders.get(position).getNama_pelapor());
        viewHolder.status.setText(filteredOrders.get(position).getStatus_ro());
        viewHolder.kerusakan.setText(filteredOrders.get(position).getKerusakan());
        viewHolder.tanggal.setText(filteredOrders.get(position).getTanggal_perbaikan());
        viewHolder.perbaikan.setText(filteredOrders.get(position).getPerbaikan());
        viewHolder.pic.setText(filteredOrders.get(position).getPic_perbaikan() + " - " + filteredOrders.get(position).getPic_nama());

        // Only the exact text CLOSED gets the first color; "Closed" or any other status gets the
        // second, and a null status throws here.
        if (filteredOrders.get(position).getStatus_ro().equals("CLOSED")) {
            viewHolder.status.setTextColor(Color.parseColor("#25be70"));
        } else {
            viewHolder.status.setTextColor(Color.parseColor("#Be2556"));
        }
        // A new listener is made on every bind, so it holds the position of this binding.
        viewHolder.master.setOnClickListener(new RepairOrderItemClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ro_repair_order, parent, false);
        return new RepairOrderViewHolder(view);
    }
}
