/*
 * Rebuilds the department choices whenever a district is picked in ProfileDialog. It stores the
 * district, queries the local position-title table for that district's departments, refills the
 * dialog's departments list in place, and installs a new spinner adapter with a
 * DepartmentSelectListener.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.omp.tbl_r_pos_title_egi;

import com.orm.SugarRecord;

import java.util.Iterator;
import java.util.List;

public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {

    public final ProfileDialog dialog;
    public DistrictSelectListener(ProfileDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedDistrict = dialog.districts.get(position);
        String query = "SELECT * FROM TBLRPOSTITLEEGI WHERE DSTRCTCODE = ? GROUP BY DEPTDESC";

        ProfileDialog that = this.dialog;
        // GROUP BY DEPTDESC returns one row per department description, so each department appears
        // once in the spinner.
        List tblRposEgi = SugarRecord.findWithQuery(tbl_r_pos_title_egi.class, query, that.selectedDistrict);
        // The list is cleared in place rather than replaced, so it stays the same object that
        // DepartmentSelectListener reads by position.
        that.departments.clear();

        for (Iterator iterator = tblRposEgi.iterator(); iterator.hasNext();) {
            final tbl_r_pos_title_egi tblDepartment;
            tblDepartment = (tbl_r_pos_title_egi) iterator.next();

            // String.valueOf turns a null description into the text "null" instead of failing.
            that.departments.add(String.valueOf(tblDepartment.getDept_desc()));
        }

        that.departmentAdapter = new ArrayAdapter(that.context, R.layout.item_spinner, that.departments);
        that.departmentAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        that.departmentSpinner.setAdapter(that.departmentAdapter);
        that.departmentSpinner.setOnItemSelectedListener(new app.maintenance.ui.DepartmentSelectListener(that));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
