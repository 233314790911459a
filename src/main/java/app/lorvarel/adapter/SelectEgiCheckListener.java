/*
 * Toggles one egi row in EgiListAdapter. The result is mirrored into the selection shared through
 * ListPRM.activeInstance and into the egi text field of the screen chosen by owner.mode: 1 for
 * CreateTaskPRM, 2 for ApprovalTaskPRM.
 */
package app.lorvarel.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class SelectEgiCheckListener implements View.OnClickListener {

    public final EgiListAdapter owner;
    public final EgiListAdapter.EgiViewHolder holder;
    public final int position;

    public SelectEgiCheckListener(EgiListAdapter owner, EgiListAdapter.EgiViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The checkbox state before this click decides the direction. Checked means deselect,
        // which also clears that screen's unit field.
        if (holder.checkBox.isChecked()) {
            owner.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);
            ListPRM.activeInstance.selectedEgis.remove(owner.items.get(position).getEgi());
            if (owner.mode == 1) {
                CreateTaskPRM.instance.edtUnit.getText().clear();
            } else if (owner.mode == 2) {
                ApprovalTaskPRM.instance.unitEdit.getText().clear();
            }
        } else {
            owner.items.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);
            ListPRM.activeInstance.selectedEgis.add(owner.items.get(position).getEgi());
        }
        // The field shows all selected egis joined by a comma and a space, so A and B give A, B;
        // once none remain, the field is cleared. Any other mode value updates only the item flag,
        // the checkbox and the shared selection.
        if (ListPRM.activeInstance.selectedEgis.size() > 0) {
            String selectedEgis = TextUtils.join(", ", ListPRM.activeInstance.selectedEgis);
            if (owner.mode == 1) {
                CreateTaskPRM.instance.edtEgi.setText(selectedEgis);
            } else if (owner.mode == 2) {
                ApprovalTaskPRM.instance.egiEdit.setText(selectedEgis);
            }
        } else {
            if (owner.mode == 1) {
                CreateTaskPRM.instance.edtEgi.getText().clear();
            } else if (owner.mode == 2) {
                ApprovalTaskPRM.instance.egiEdit.getText().clear();
            }
        }
    }

}
