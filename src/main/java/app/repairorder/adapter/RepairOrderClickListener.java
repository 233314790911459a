/*
 * Opens the repair order list of one unit when its row is tapped, passing the unit's equipment
 * number and EGI and a title built from the number.
 */
package app.repairorder.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.ro.activity.RoListRepairOrderActivity;
import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;

public class RepairOrderClickListener implements View.OnClickListener {

    public final RepairOrderListAdapter adapter;
    /**
     * The bound order object itself is kept, so the tap acts on the entry that was bound even if
     * filtering later moves positions.
     */
    public final ClsListRepairOrder order;

    public RepairOrderClickListener(RepairOrderListAdapter adapter, ClsListRepairOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {

        Intent goToClass = new Intent(adapter.context, RoListRepairOrderActivity.class);
        goToClass.putExtra("equip_no", order.getEquip_no());
        goToClass.putExtra("egi", order.getEgi());
        goToClass.putExtra("header", "Repair Order " + order.getEquip_no());
        adapter.context.startActivity(goToClass);
    }
}
