/*
 * Handles a tap on a row of EmployeePickAdapter by copying the chosen employee into the screen
 * that opened the picker, chosen by the runtime type of adapter.context. On the registration
 * screen, the adapter's mode string picks which NRP, name and email fields to fill, or for mode
 * "5" appends to the member list; the keyboard is then hidden and the popup closed. The revision
 * screen gets the mode and employee through its fillEmployee method. The seven-step screen stores
 * the name and NRP and shows them in one field. If context is none of these types, a tap does
 * nothing.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.new_points.activity.AddNewQcSevenActivity;
import com.calnovik.new_points.activity.QcInputPendaftaranActivity;
import com.calnovik.new_points.activity.RevisiQcActivity;
import com.calnovik.new_points.model.ClsEmployee;

import app.util.ApiContainer;

import java.text.MessageFormat;

public class EmployeeClickListener implements View.OnClickListener{
    /**
     * Supplies context and mode; both are read on each click, not at construction.
     */
    public final EmployeePickAdapter adapter;
    public final ClsEmployee employee;
    public final int position;

    public EmployeeClickListener(EmployeePickAdapter adapter, ClsEmployee employee, int position) {
        this.adapter = adapter;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Once context is known to be this activity type, its fields are written through the
        // static instance field rather than through a cast of context.
        if (adapter.context instanceof QcInputPendaftaranActivity) {
            QcInputPendaftaranActivity qcInputPendaftaranActivity = QcInputPendaftaranActivity.instance;
            String mode = adapter.mode;

            // Mode is compared ignoring case. Values "1" to "4" each fill one role's NRP, name and
            // email edits, and "5" adds a member. Any other value changes nothing, but the popup
            // is still closed below.
            if (mode.equalsIgnoreCase("1")){
                qcInputPendaftaranActivity.managementNrpEdit.setText(employee.getNRP());
                qcInputPendaftaranActivity.managementNameEdit.setText(employee.getNAMA());
                qcInputPendaftaranActivity.managementEmailEdit.setText(employee.getEMAIL());
            }else if (mode.equalsIgnoreCase("2")){
                qcInputPendaftaranActivity.mdOfficerNrpEdit.setText(employee.getNRP());
                qcInputPendaftaranActivity.mdOfficerNameEdit.setText(employee.getNAMA());
                qcInputPendaftaranActivity.mdOfficerEmailEdit.setText(employee.getEMAIL());
            }else if (mode.equalsIgnoreCase("3")){
                qcInputPendaftaranActivity.facilitatorNrpEdit.setText(employee.getNRP());
                qcInputPendaftaranActivity.facilitatorNameEdit.setText(employee.getNAMA());
                qcInputPendaftaranActivity.facilitatorEmailEdit.setText(employee.getEMAIL());
            }else if (mode.equalsIgnoreCase("4")){
                qcInputPendaftaranActivity.leaderNrpEdit.setText(employee.getNRP());
                qcInputPendaftaranActivity.leaderNameEdit.setText(employee.getNAMA());
                qcInputPendaftaranActivity.leaderEmailEdit.setText(employee.getEMAIL());
            }else if (mode.equalsIgnoreCase("5")){
                // Counts existing members whose NRP equals the tapped one. Any match blocks the
                // add, so each NRP appears at most once in members.
                int count = 0;
                for (ClsEmployee clsEmployee : qcInputPendaftaranActivity.members){
                    if (clsEmployee.getNRP().equals(employee.getNRP())){
                        count++;
                    }
                }

                if (count != 0){
                    // Shows the info dialog instead of adding the duplicate; the popup still
                    // closes afterwards.
                    ApiContainer.showTitledDialog(qcInputPendaftaranActivity, "Info", "Member tidak boleh ada yang sama!");
                }else {
                    qcInputPendaftaranActivity.members.add(employee);
                    // The member list is redrawn before its visibility is updated, so the list
                    // shown already holds the new member.
                    qcInputPendaftaranActivity.memberAdapter.notifyDataSetChanged();
                    qcInputPendaftaranActivity.updateMemberListVisibility();
                }
            }

            // Hides the keyboard using the popup content's window token, then dismisses the popup.
            // This runs for every mode, including a rejected duplicate.
            if (qcInputPendaftaranActivity.popupWindow != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) qcInputPendaftaranActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(qcInputPendaftaranActivity.popupWindow.getContentView().getWindowToken(), 0);
                qcInputPendaftaranActivity.popupWindow.dismiss();
            }
        }else if (adapter.context instanceof RevisiQcActivity){
            // Passes both mode and employee on, and the revision screen decides which fields to
            // fill; no popup is closed in this branch.
            RevisiQcActivity.sInstance.fillEmployee(adapter.mode, employee);
        }else if (adapter.context instanceof AddNewQcSevenActivity){
            AddNewQcSevenActivity addNewQcSevenActivity = (AddNewQcSevenActivity) adapter.context;
            addNewQcSevenActivity.picName = employee.getNAMA();
            addNewQcSevenActivity.picNrp = employee.getNRP();
            // MessageFormat fills the placeholders in order, so NRP "1001" and name "Nama" give
            // "1001 - Nama".
            addNewQcSevenActivity.edt_pic.setText(MessageFormat.format("{0} - {1}", addNewQcSevenActivity.picNrp, addNewQcSevenActivity.picName));

            if (addNewQcSevenActivity.popupWindow != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) addNewQcSevenActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(addNewQcSevenActivity.popupWindow.getContentView().getWindowToken(), 0);
                addNewQcSevenActivity.popupWindow.dismiss();
            }
        }
    }
}
