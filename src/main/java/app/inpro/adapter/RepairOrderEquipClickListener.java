/*
 * Opens InproListRepairOrderActivity for one equipment unit when its repair-order row is tapped.
 * It passes equip_no, egi and a header title as intent extras and starts the activity through the
 * adapter's context.
 */
package app.inpro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.inpro.activity.InproListRepairOrderActivity;
import com.calnovik.inpro.model.ClsListRO;

public class RepairOrderEquipClickListener implements View.OnClickListener {

    public final RepairOrderEquipAdapter adapter;
    public final ClsListRO repairOrder;


    public RepairOrderEquipClickListener(RepairOrderEquipAdapter adapter, ClsListRO repairOrder) {
        this.adapter = adapter;
        this.repairOrder = repairOrder;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context,InproListRepairOrderActivity.class);
        i.putExtra("equip_no", repairOrder.getEquip_no());
        i.putExtra("egi", repairOrder.getEgi());
        // For equip_no "EX01" the header reads "Repair Order EX01".
        i.putExtra("header", "Repair Order " + repairOrder.getEquip_no());
        adapter.context.startActivity(i);
    }
}
