/*
 * Toggles one unit row when its card is tapped and keeps ListPRM.activeInstance.selectedUnits and
 * a form's unit field in step. Unchecking removes the row's UnitEqNum from that collection.
 * Checking adds it, first clearing the collection when formVariant is 3 so that only this number
 * remains. The field then shows the selected numbers joined by ", ", or is cleared when none
 * remain; formType 1 writes to CreateTaskPRM and 2 to ApprovalTaskPRM.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class UnitCardClickListener implements View.OnClickListener {

    public final UnitListAdapter adapter;
    public final UnitListAdapter.UnitViewHolder holder;
    public final int position;

    public UnitCardClickListener(UnitListAdapter adapter, UnitListAdapter.UnitViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is true only when this tap checked the row, and it decides at the end whether to
        // close the screen.
        boolean clicked = false;

        if(holder.checkBox.isChecked()){
            adapter.displayedItems.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            ListPRM.activeInstance.selectedUnits.remove(adapter.displayedItems.get(position).getUnitEqNum());

        }else{
            adapter.displayedItems.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            if(adapter.formVariant == 3) ListPRM.activeInstance.selectedUnits.clear();
            ListPRM.activeInstance.selectedUnits.add(adapter.displayedItems.get(position).getUnitEqNum());

            clicked = true;
        }

        // The field is rebuilt from the whole collection each time. For example, checking U1 and
        // then U2 gives "U1, U2", and unchecking U1 then leaves "U2".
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

        // With formVariant 3, a check finishes the hosting activity (adapter.context must be an
        // Activity) with a slide-down exit. An uncheck, or any other variant, keeps the list open
        // for more picks.
        if(adapter.formVariant == 3){
            if(clicked){
                ((Activity)adapter.context).finish();
                ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }

        }

    }
}
