/*
 * Runs the same toggle as the card listener, but for taps on a roster row's checkbox area.
 * Unchecking clears the row's flag, the shared shiftSelection and the form's Nrp and name fields,
 * and leaves the screen open. Checking sets the flag, records the row's Nrp, fills the fields and
 * finishes the hosting activity. formType 1 targets CreateTaskPRM and 2 targets ApprovalTaskPRM.
 * On the approval form, formVariant 0 picks the shift fields and any other value picks the
 * over-shift fields.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class RosterCheckClickListener implements View.OnClickListener {

    public final RosterListAdapter adapter;
    public final RosterListAdapter.RosterViewHolder holder;
    /**
     * The bind-time position used to fetch the row from adapter.displayedItems.
     */
    public final int position;

    public RosterCheckClickListener(RosterListAdapter adapter, RosterListAdapter.RosterViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The checkbox widget's current state chooses between unchecking and checking; the tap on
        // the area itself does not flip the box first.
        if(holder.checkBox.isChecked()){
            adapter.displayedItems.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);
            ListPRM.activeInstance.shiftSelection = "";

            // For a formType outside 1 and 2, the clear below changes nothing on any form.
            if(adapter.formType == 1){
                CreateTaskPRM.instance.edtShiftNrp.getText().clear();
                CreateTaskPRM.instance.edtNamaShift.getText().clear();
            }else if(adapter.formType == 2){
                if(adapter.formVariant == 0){
                    ApprovalTaskPRM.instance.nrpShiftEdit.getText().clear();
                    ApprovalTaskPRM.instance.namaShiftEdit.getText().clear();
                }else{
                    ApprovalTaskPRM.instance.nrpOverShiftEdit.getText().clear();
                    ApprovalTaskPRM.instance.namaOverShiftEdit.getText().clear();
                }

            }

        }else{
            // The model flag and the box are both set, so a later rebind of this holder still
            // shows the row as checked.
            adapter.displayedItems.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            // ListPRM.activeInstance keeps the Nrp as the selection, while the form receives both
            // the Nrp and the name.
            ListPRM.activeInstance.shiftSelection = adapter.displayedItems.get(position).getNrp();

            if(adapter.formType == 1){
                CreateTaskPRM.instance.edtShiftNrp.setText(adapter.displayedItems.get(position).getNrp());
                CreateTaskPRM.instance.edtNamaShift.setText(adapter.displayedItems.get(position).getName());

            }else if(adapter.formType == 2){
                if(adapter.formVariant == 0){
                    ApprovalTaskPRM.instance.nrpShiftEdit.setText(adapter.displayedItems.get(position).getNrp());
                    ApprovalTaskPRM.instance.namaShiftEdit.setText(adapter.displayedItems.get(position).getName());
                }else{
                    ApprovalTaskPRM.instance.nrpOverShiftEdit.setText(adapter.displayedItems.get(position).getNrp());
                    // After filling the fields, finishing adapter.context (required to be an
                    // Activity) returns to the form; the transition call follows finish so the
                    // slide-down plays on exit.
                    ApprovalTaskPRM.instance.namaOverShiftEdit.setText(adapter.displayedItems.get(position).getName());
                }
            }

            ((Activity)adapter.context).finish();
            ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);

        }

    }

}
