/*
 * Opens the repair order form in update mode for the order at a fixed position. Every field of
 * that order is copied into the Intent extras, along with the adapter's jabatan, dept and egi, so
 * the form can show and resend them.
 */
package app.repairorder.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.ro.activity.RoInputRepairOrderActivity;

public class RepairOrderItemClickListener implements View.OnClickListener {

    public final RepairOrderAdapter adapter;
    /**
     * This is the position from the bind that made this listener, so the list must not change
     * without a rebind, or the tap opens a different order.
     */
    public final int position;

    public RepairOrderItemClickListener(RepairOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent goToClass = new Intent(adapter.context, RoInputRepairOrderActivity.class);
        goToClass.putExtra("proses", "update");
        goToClass.putExtra("header", "Update Repair Order");
        // Each lookup reads adapter.orders, which the adapter's constructor makes the same list
        // that its rows are bound from.
        goToClass.putExtra("pid", adapter.orders.get(position).getPid());
        goToClass.putExtra("equip_no", adapter.orders.get(position).getEquip_no());
        goToClass.putExtra("tanggal_ro", adapter.orders.get(position).getTanggal_ro());
        goToClass.putExtra("pelapor", adapter.orders.get(position).getPelapor());
        goToClass.putExtra("hm", adapter.orders.get(position).getHm());
        goToClass.putExtra("kerusakan", adapter.orders.get(position).getKerusakan());
        goToClass.putExtra("foto_kerusakan", adapter.orders.get(position).getFoto_kerusakan());
        goToClass.putExtra("pic_perbaikan", adapter.orders.get(position).getPic_perbaikan());
        goToClass.putExtra("tanggal_perbaikan", adapter.orders.get(position).getTanggal_perbaikan());
        goToClass.putExtra("perbaikan", adapter.orders.get(position).getPerbaikan());
        goToClass.putExtra("foto_perbaikan", adapter.orders.get(position).getFoto_perbaikan());
        goToClass.putExtra("status", adapter.orders.get(position).getStatus_ro());
        goToClass.putExtra("kategori", adapter.orders.get(position).getKategori());
        // These screen-level values come from the adapter, not from the order.
        goToClass.putExtra("jabatan", adapter.jabatan);
        goToClass.putExtra("dept", adapter.dept);
        goToClass.putExtra("egi", adapter.egi);
        adapter.context.startActivity(goToClass);

    }
}
