/*
 * Records the department picked in ProfileDialog's department spinner by reading the same position
 * from the dialog's departments list. DistrictSelectListener also uses that list as the spinner
 * adapter's backing list, so positions match.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

public class DepartmentSelectListener implements AdapterView.OnItemSelectedListener {

    public final ProfileDialog dialog;
    public DepartmentSelectListener(ProfileDialog profileDialog) {
        super();
        this.dialog = profileDialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedDepartment = dialog.departments.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
