/*
 * Handles a click on one employee row in a picker list. It writes that employee's NRP, NAME and
 * POS_TITLE into one of four three-field slots on either the registration or the revision
 * activity, then closes that activity's popup. The picker's limit and mode are read when the click
 * happens, not when the listener is made. The target activity is reached through its static
 * instance field, so that field must point to the open activity whenever a row can be clicked.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;

public class SsEmployeeClickListener implements View.OnClickListener {
    /**
     * The picker supplies limit and mode, and employee is the row entry fixed when this listener
     * was created.
     */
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

            // The static instance is read at click time, so the text goes to whichever
            // registration activity last set currentInstance.
            RegistrasiSSActivity activity = RegistrasiSSActivity.currentInstance;
            int mode = picker.mode;
            // Modes 1–4 pick the dept head, project manager, MD officer and section head slot. Any other mode leaves the fields unchanged
            // and the dialog open.
            if (mode == 1) {
                // The three fields of a slot are filled before the popup is dismissed, in the same
                // order in every branch.
                activity.nrpDeptHeadEdit.setText(employee.getNRP());
                activity.namaDeptHeadEdit.setText(employee.getNAME());
                activity.posDeptHeadEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 2) {
                activity.nrpPmEdit.setText(employee.getNRP());
                activity.namaPmEdit.setText(employee.getNAME());
                activity.posPmEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 3) {
                activity.nrpMdEdit.setText(employee.getNRP());
                activity.namaMdEdit.setText(employee.getNAME());
                activity.posMdEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 4) {
                activity.nrpSectHeadEdit.setText(employee.getNRP());
                activity.namaSectHeadEdit.setText(employee.getNAME());
                activity.posSectHeadEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            }

        } else {

            // Any limit other than 1, including 0 or a negative value, sends the click here.
            RevisiSSActivity activity = RevisiSSActivity.instance;
            int mode = picker.mode;
            // Mode numbers mean the same slots as on the registration screen, but the field names
            // differ on this activity; for example the project manager slot uses pmNrpEdit.
            if (mode == 1) {
                activity.deptHeadNrpEdit.setText(employee.getNRP());
                activity.deptHeadNameEdit.setText(employee.getNAME());
                activity.deptHeadPosEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 2) {
                activity.pmNrpEdit.setText(employee.getNRP());
                activity.pmNameEdit.setText(employee.getNAME());
                activity.posPmEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 3) {
                activity.mdNrpEdit.setText(employee.getNRP());
                activity.mdNameEdit.setText(employee.getNAME());
                activity.posMdEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            } else if (mode == 4) {
                activity.sectHeadNrpEdit.setText(employee.getNRP());
                activity.sectHeadNameEdit.setText(employee.getNAME());
                activity.sectHeadPosEdit.setText(employee.getPOS_TITLE());
                activity.popupWindow.dismiss();
            }

        }
    }
}
