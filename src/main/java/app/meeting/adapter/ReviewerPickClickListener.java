/*
 * Writes the tapped employee's NRP and name into the reviewer fields of the open meeting-detail
 * form, reached through the static CreateDetailMeeting.instance, then closes the picker activity.
 */
package app.meeting.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.CreateDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsEmp;

public class ReviewerPickClickListener implements View.OnClickListener {
    public final EmployeeAdapter adapter;
    public final int position;

    public ReviewerPickClickListener(EmployeeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreateDetailMeeting activityDetail = CreateDetailMeeting.instance;
        // The position indexes employeeList, the filtered list, so it matches the row the user
        // tapped.
        ClsEmp data = adapter.employeeList.get(position);

        activityDetail.reviewerNrpEdit.setText(data.getNrp());
        activityDetail.reviewerNameEdit.setText(data.getName());
        ((Activity) adapter.context).finish();
    }
}
