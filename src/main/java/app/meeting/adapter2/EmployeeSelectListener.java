/*
 * Toggles an employee's selected flag when its EmployeeAdapter row is tapped, and mirrors the
 * change in the meeting screen's selectedMembers through that screen's static instance. The flag
 * is flipped on filteredEmployees at the captured position. The captured employee's flag then
 * decides whether it is added or removed, so both are expected to be the same object. Both the
 * member list and this adapter are redrawn afterwards.
 */
package app.meeting.adapter2;

import android.view.View;

import com.calnovik.new_points.activity.InputPertemuanNextActivity;
import com.calnovik.new_points.model.ClsEmployee;

public class EmployeeSelectListener implements View.OnClickListener{
    public final EmployeeAdapter adapter;
    public final int position;
    public final ClsEmployee employee;

    public EmployeeSelectListener(EmployeeAdapter adapter, int position, ClsEmployee employee) {
        this.adapter = adapter;
        this.position = position;
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        // Flips the flag of the row at its bind-time position in the filtered list.
        if (!adapter.filteredEmployees.get(position).isSelected()){
            adapter.filteredEmployees.get(position).setSelected(true);
        }else {
            adapter.filteredEmployees.get(position).setSelected(false);
        }

        InputPertemuanNextActivity inputPertemuanNextActivity = InputPertemuanNextActivity.instance;
        // Adds on select and removes on unselect; List.remove(Object) drops only the first element
        // equal to employee.
        if (employee.isSelected()) {
            inputPertemuanNextActivity.selectedMembers.add(employee);
            inputPertemuanNextActivity.updateMemberVisibility();
        } else {
            inputPertemuanNextActivity.selectedMembers.remove(employee);
            inputPertemuanNextActivity.updateMemberVisibility();
        }
        inputPertemuanNextActivity.memberAdapter.notifyDataSetChanged();
        // The redraw makes each checkbox match the new flag, because onBindViewHolder reads
        // isSelected.
        adapter.notifyDataSetChanged();
    }
}
