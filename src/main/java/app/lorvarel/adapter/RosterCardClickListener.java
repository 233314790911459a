/*
 * Toggles one roster row's selection when its card is tapped and copies the choice into a task
 * form. Unchecking clears the row's ischecked flag, empties ListPRM.activeInstance.shiftSelection
 * and clears the matching Nrp and name fields. Checking sets the flag, stores the row's Nrp as the
 * selection, fills those fields and closes the hosting activity. formType picks the form, 1 for
 * CreateTaskPRM and 2 for ApprovalTaskPRM. On the approval form, formVariant 0 picks the shift
 * fields and any other value picks the over-shift fields.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class RosterCardClickListener implements View.OnClickListener{

    public final RosterListAdapter adapter;
    public final RosterListAdapter.RosterViewHolder holder;
    /**
     * The position captured when the row was bound; it indexes adapter.displayedItems.
     */
    public final int position;

    public RosterCardClickListener(RosterListAdapter adapter, RosterListAdapter.RosterViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The on-screen checkbox, not the model flag, decides which way the toggle goes, so the
        // two must agree; onBindViewHolder keeps them in step.
        if(holder.checkBox.isChecked()){
            adapter.displayedItems.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);
            ListPRM.activeInstance.shiftSelection = "";

            // For a formType other than 1 or 2, only the shared selection changes and no form
            // field is touched.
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
            // Checking leaves other rows' flags as they are. It ends by finishing adapter.context,
            // which must therefore be an Activity. The slide-down transition is set right after
            // finish so it applies to this exit.
            adapter.displayedItems.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            // The Nrp, not the name, is what ListPRM.activeInstance keeps as the chosen shift.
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
                    ApprovalTaskPRM.instance.namaOverShiftEdit.setText(adapter.displayedItems.get(position).getName());
                }
            }

            ((Activity)adapter.context).finish();
            ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);

        }

    }

}
