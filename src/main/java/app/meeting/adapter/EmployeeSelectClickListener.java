/*
 * On tapping an employee row, writes that employee's NRP into the editor of the
 * CreateMeetingOnline instance held in its static field, then finishes the activity that hosts the
 * adapter.
 */
package app.meeting.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsEmp;

public class EmployeeSelectClickListener implements View.OnClickListener {

    public final EmployeeFilterAdapter adapter;
    public final int position;

    public EmployeeSelectClickListener(EmployeeFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Needs that static instance to be set and the adapter's context to be an Activity, or
        // this throws.
        CreateMeetingOnline online = CreateMeetingOnline.instance;
        ClsEmp emp = adapter.visibleEmployees.get(position);
        online.editorEdit.setText(emp.getNrp());
        ((Activity) adapter.context).finish();
    }
}
