/*
 * Toggles an egi row's checked state in EgiListAdapter. It keeps
 * ListPRM.activeInstance.selectedEgis and the egi field on CreateTaskPRM (mode 1) or
 * ApprovalTaskPRM (mode 2) in step with that state.
 */
package app.lorvarel.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class SelectEgiListener implements View.OnClickListener {

    public final EgiListAdapter owner;
    public final EgiListAdapter.EgiViewHolder holder;
    public final int position;

    public SelectEgiListener(EgiListAdapter owner, EgiListAdapter.EgiViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If the box was checked before the click, the item is deselected, removed from the shared
        // selection, and that screen's unit field is cleared; otherwise it is selected and added.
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
        // The shared selection is joined with a comma and a space, so A and B give A, B. An empty
        // selection clears the field instead. Modes other than 1 and 2 leave both screens' fields
        // untouched.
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
