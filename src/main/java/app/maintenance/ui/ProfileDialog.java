/*
 * Dialog that lets the user choose the district and department to act under. onCreate fills one
 * spinner with the active districts from the local table. Picking a district triggers
 * DistrictSelectListener, which fills the department spinner and attaches
 * DepartmentSelectListener. Those listeners write selectedDistrict and selectedDepartment back
 * into this dialog's public fields. Submit saves both choices locally and has the Maintenance
 * screen reload before closing.
 */
package app.maintenance.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.omp.activity.Maintenance;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_distrik_active;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ProfileDialog extends Dialog {

    // Kept for the preferences helper, the system service lookup and the adapters built here and
    // in DistrictSelectListener.
    public Context context;
    public ProfileDialog(Context context) {
        super(context);
        this.context = context;
    }

    // Backing list of the district adapter; it is cleared and refilled on every onCreate.
    public List<String> districts = new ArrayList<>();
    // Shared with DistrictSelectListener, which refills it in place, and with
    // DepartmentSelectListener, which reads it by position.
    public List<String> departments = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> departmentAdapter;

    public Spinner districtSpinner;
    public Spinner departmentSpinner;

    public Button submitButton;
    public ImageView closeButton;

    public TextView headerText;

    public SecurePreferences prefs;

    // Both selections stay null until the matching spinner listener has run.
    public String selectedDistrict;
    public String selectedDepartment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_profile);

        prefs = new SecurePreferences(context);

        headerText = findViewById(R.id.tv_header);
        closeButton = findViewById(R.id.img_close);
        districtSpinner = findViewById(R.id.spn_distrik);
        departmentSpinner = findViewById(R.id.spn_departemen);
        submitButton = findViewById(R.id.btn_submit);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        headerText.setText("Masuk sebagai");

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        List<tbl_distrik_active> tbl_distrik = SugarRecord.listAll(tbl_distrik_active.class);
        districts.clear();
        for(final tbl_distrik_active ddistrik : tbl_distrik) {
            districts.add(String.valueOf(ddistrik.getDistrik()));
        }
        //district
        districtAdapter = new ArrayAdapter<String>(context, com.calnovik.onepama.R.layout.item_spinner, districts);
        districtAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);

        districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));
        // Position 0 is the first row returned by listAll for the active-district table.
        districtSpinner.setSelection(0);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                String query ="update tbldataemployee set dstrctcode = ?";
                // The update has no WHERE clause, so every employee row gets the chosen district
                // code; YesterdayFragment later reads the district from the first of these rows.
                SugarRecord.executeQuery(query,selectedDistrict);
                // Saved under the key that YesterdayFragment reads back as the department for its
                // server request.
                prefs.putString2("user_dept_omp", selectedDepartment);
                // Maintenance.instance must already exist. The district and department are saved
                // before these calls, so the reload sees the new values.
                Maintenance.instance.getDataMaster();
                Maintenance.instance.refresh();
                dismiss();
            }
        });
    }
}
