package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;

/**
 * Click handler for one employee row. It writes the row's NRP, name and position into one of four
 * slots on an open activity.
 */
public class SsEmployeeClickListener implements View.OnClickListener {
    public final EmployeeAdapter picker;
    public final ClsEmployeeSS employee;

    public SsEmployeeClickListener(EmployeeAdapter picker, ClsEmployeeSS employee) {
        this.picker = picker;
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        // fills the employee slot chosen by mode, on the registration screen when limit is 1, else on the revision screen
        if (picker.limit == 1) {

            // A picker.limit of 1 targets the registration screen. Every other value targets the
            // revision screen.
            RegistrasiSSActivity activity = RegistrasiSSActivity.currentInstance;
            int mode = picker.mode;
            // Modes 1–4 pick the first to fourth slot. Any other mode leaves the fields unchanged
            // and the dialog open.
            if (mode == 1) {
                activity.firstNrpText.setText(employee.getNRP());
                activity.firstNameText.setText(employee.getNAME());
                activity.firstPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 2) {
                activity.secondNrpText.setText(employee.getNRP());
                activity.secondNameText.setText(employee.getNAME());
                activity.secondPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 3) {
                activity.thirdNrpText.setText(employee.getNRP());
                activity.thirdNameText.setText(employee.getNAME());
                activity.thirdPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 4) {
                activity.fourthNrpText.setText(employee.getNRP());
                activity.fourthNameText.setText(employee.getNAME());
                activity.fourthPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            }

        } else {

            // Same slot mapping as above, but against the revision screen's static instance.
            RevisiSSActivity activity = RevisiSSActivity.instance;
            int mode = picker.mode;
            if (mode == 1) {
                activity.firstNrpText.setText(employee.getNRP());
                activity.firstNameText.setText(employee.getNAME());
                activity.firstPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 2) {
                activity.secondNrpText.setText(employee.getNRP());
                activity.secondNameText.setText(employee.getNAME());
                activity.secondPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 3) {
                activity.thirdNrpText.setText(employee.getNRP());
                activity.thirdNameText.setText(employee.getNAME());
                activity.thirdPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            } else if (mode == 4) {
                activity.fourthNrpText.setText(employee.getNRP());
                activity.fourthNameText.setText(employee.getNAME());
                activity.fourthPositionText.setText(employee.getPOS_TITLE());
                activity.employeeDialog.dismiss();
            }

        }
    }
}
