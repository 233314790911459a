/*
 * Handles taps on a unit row's checkbox area with the same logic as the card listener. The row's
 * UnitEqNum is added to or removed from ListPRM.activeInstance.selectedUnits. With formVariant 3,
 * the collection is cleared before an add and the screen closes after a check. The chosen form
 * field (formType 1 is CreateTaskPRM, 2 is ApprovalTaskPRM) then shows the joined selection or is
 * emptied.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class UnitCheckClickListener implements View.OnClickListener {

    public final UnitListAdapter adapter;
    public final UnitListAdapter.UnitViewHolder holder;
    public final int position;

    public UnitCheckClickListener(UnitListAdapter adapter, UnitListAdapter.UnitViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is set only on the checking branch and gates the close at the end.
        boolean clicked = false;

        if(holder.checkBox.isChecked()){
            adapter.displayedItems.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            ListPRM.activeInstance.selectedUnits.remove(adapter.displayedItems.get(position).getUnitEqNum());

        }else{
            adapter.displayedItems.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            // Clearing first makes variant 3 hold a single unit, so the field shows just that
            // number.
            if(adapter.formVariant == 3) ListPRM.activeInstance.selectedUnits.clear();
            ListPRM.activeInstance.selectedUnits.add(adapter.displayedItems.get(position).getUnitEqNum());

            clicked = true;
        }

        // For example, selections U3 and U7 are written as "U3, U7"; when the collection is empty,
        // the field is cleared instead.
        if(ListPRM.activeInstance.selectedUnits.size() > 0){
            String strFormat = TextUtils.join(", ", ListPRM.activeInstance.selectedUnits);

            if(adapter.formType == 1){
                CreateTaskPRM.instance.edtUnit.setText(strFormat);

            }else if(adapter.formType == 2){
                ApprovalTaskPRM.instance.unitEdit.setText(strFormat);
            }
        }else{
            if(adapter.formType == 1){
                CreateTaskPRM.instance.edtUnit.getText().clear();

            }else if(adapter.formType == 2){
                ApprovalTaskPRM.instance.unitEdit.getText().clear();
            }
        }

        // Only variant 3 closes the activity, and only after a check; the transition call follows
        // finish so the slide-down applies.
        if(adapter.formVariant == 3){
            if(clicked){
                ((Activity)adapter.context).finish();
                ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }

        }

    }
}
