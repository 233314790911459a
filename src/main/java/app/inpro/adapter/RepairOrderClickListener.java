/*
 * Opens the repair-order input screen in update mode for a tapped row. The row's stored fields are
 * copied into Intent extras so the screen can start from them.
 */
package app.inpro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.inpro.activity.InproInputRepairOrderActivity;

public class RepairOrderClickListener implements View.OnClickListener {

    public final int position;
    public final RepairOrderAdapter adapter;

    public RepairOrderClickListener(RepairOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, InproInputRepairOrderActivity.class);

        // The "proses" extra set to "update" and the fixed header tell the input screen that this
        // is an edit of an existing order.
        intent.putExtra("proses", "update");
        intent.putExtra("header", "Update Repair Order");

        // The order is read from repairOrders, using the position captured at bind time. "pid" is
        // sent along with the other fields of that same order.
        intent.putExtra("pid", adapter.repairOrders.get(position).getPid());
        intent.putExtra("equip_no", adapter.repairOrders.get(position).getEquip_no());
        intent.putExtra("tanggal_ro", adapter.repairOrders.get(position).getTanggal_ro());
        intent.putExtra("pelapor", adapter.repairOrders.get(position).getPelapor());
        intent.putExtra("hm", adapter.repairOrders.get(position).getHm());
        intent.putExtra("kerusakan", adapter.repairOrders.get(position).getKerusakan());
        intent.putExtra("foto_kerusakan", adapter.repairOrders.get(position).getFoto_kerusakan());
        intent.putExtra("pic_perbaikan", adapter.repairOrders.get(position).getPic_perbaikan());
        intent.putExtra("tanggal_perbaikan", adapter.repairOrders.get(position).getTanggal_perbaikan());
        intent.putExtra("perbaikan", adapter.repairOrders.get(position).getPerbaikan());
        intent.putExtra("foto_perbaikan", adapter.repairOrders.get(position).getFoto_perbaikan());
        intent.putExtra("status", adapter.repairOrders.get(position).getStatus_ro());

        adapter.context.startActivity(intent);
    }
}
