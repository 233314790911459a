package com.calnovik.occ.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsParameterGroup;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_operator;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.listener.OccdrQueryCallback;
import app.occ.adapter.ParameterGroupAdapter;

/**
 * The drill operator check (OCC DR) of one tbl_occdr row: opened from the manual DR list with action 2 and
 * the row's pid, or from the OCC home's Insert with action 1 for a new row. The master data's DR parameters
 * are marked OK / NOT OK under their category (a drill check has no category rating), and the check goes
 * out with SubmitOCCDrilling. Until the server takes it the row stays submitted on this device
 * (issubmitted 2); OccdrQueryCallback marks it sent (issubmitted 1, taskstatus 2) and closes the screen.
 */
public class Occdr extends AppCompatActivity {
    public tbl_occdr inspection;
    public SecurePreferences securePrefs;
    public int action;
    public List<tbl_operator> operators = new ArrayList<>();
    public Spinner operatorSpinner;
    public EditText dateEdit, cnUnitEdit, egiEdit, locationEdit, remarksEdit;
    public RadioGroup shiftGroup;
    public SwitchCompat statusCutiSwitch;
    public RecyclerView parameterList;
    public List<ClsParameterGroup> groups = new ArrayList<>();
    public ParameterGroupAdapter groupAdapter;
    public Button submitButton;
    public Calendar dateCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occdzdr);
        securePrefs = new SecurePreferences(this);
        action = getIntent().getIntExtra("action", 1);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        operatorSpinner = findViewById(R.id.spn_operator);
        dateEdit = findViewById(R.id.edit_tanggal);
        shiftGroup = findViewById(R.id.rg_shift_no);
        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        egiEdit = findViewById(R.id.edt_egi);
        locationEdit = findViewById(R.id.edt_location);
        statusCutiSwitch = findViewById(R.id.switch_status_cuti);
        parameterList = findViewById(R.id.rv_parameter_group);
        remarksEdit = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.btn_submit);

        // action 2 opens a stored row by its pid; anything else starts a new manual check
        if (action == 2) {
            inspection = SugarRecord.find(tbl_occdr.class, "pid = ?", getIntent().getStringExtra("pid")).get(0);
            tbl_operator own = new tbl_operator();
            own.setNrp(inspection.getOprnrp());
            own.setName(inspection.getOperatorname());
            own.setDept_code(inspection.getDeptcode());
            operators.add(own);
            operatorSpinner.setEnabled(false);
        } else {
            inspection = new tbl_occdr();
            inspection.setPid(UUID.randomUUID().toString());
            inspection.setIsrecommendation(0);
            operators = SugarRecord.listAll(tbl_operator.class);
        }
        List<String> names = new ArrayList<>();
        for (tbl_operator operator : operators) names.add(operator.getNrp() + " - " + operator.getName());
        ArrayAdapter<String> operatorAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, names);
        operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        operatorSpinner.setAdapter(operatorAdapter);

        if (!TextUtils.isEmpty(inspection.getInspectiondate())) {
            dateEdit.setText(inspection.getInspectiondate());
        } else {
            dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateCalendar.getTime()));
        }
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Occdr.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        dateCalendar.set(year, month, dayOfMonth);
                        dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateCalendar.getTime()));
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        if (inspection.getShiftno() == 2) shiftGroup.check(R.id.rb_shift_no2);
        else if (inspection.getShiftno() == 3) shiftGroup.check(R.id.rb_shift_no3);
        else shiftGroup.check(R.id.rb_shift_no1);
        cnUnitEdit.setText(inspection.getCnunit());
        egiEdit.setText(inspection.getEgi());
        locationEdit.setText(inspection.getLocation());
        remarksEdit.setText(inspection.getRemarks());
        statusCutiSwitch.setChecked(inspection.getStatuscuti() == 1);

        // the DR parameters by category, in their order, each marked with the row's stored value
        Map<String, ClsParameterGroup> byCategory = new LinkedHashMap<>();
        for (tbl_occ_parameter parameter : SugarRecord.find(tbl_occ_parameter.class, "parampos = ?", new String[]{"DR"}, null, "paramorder", null)) {
            ClsParameterGroup group = byCategory.get(parameter.getParam_kategori());
            if (group == null) {
                group = new ClsParameterGroup();
                group.setKategori(parameter.getParam_kategori());
                group.setList_parameter(new ArrayList<tbl_occ_parameter>());
                byCategory.put(parameter.getParam_kategori(), group);
            }
            parameter.setValue(value(parameter.getParam_order()));
            group.getList_parameter().add(parameter);
        }
        groups = new ArrayList<>(byCategory.values());
        parameterList.setLayoutManager(new LinearLayoutManager(this));
        parameterList.setNestedScrollingEnabled(false);
        groupAdapter = new ParameterGroupAdapter(this, groups, "occdr");
        parameterList.setAdapter(groupAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The stored value of parameter number order (dr00001 ... dr00011). */
    public String value(int order) {
        try {
            return (String) tbl_occdr.class.getField(String.format(Locale.US, "dr%05d", order)).get(inspection);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A check on an operator on leave needs no parameters; any other needs the unit and every parameter
     * marked. The row is kept as submitted here before it is sent.
     */
    public void submit() {
        if (operatorSpinner.getSelectedItemPosition() < 0) {
            new SnackbarHelper(this, "Operator is not available", "merah");
            return;
        }
        boolean cuti = statusCutiSwitch.isChecked();
        if (!cuti) {
            if (TextUtils.isEmpty(cnUnitEdit.getText().toString().trim())) {
                new SnackbarHelper(this, "CN Unit is required", "merah");
                return;
            }
            for (ClsParameterGroup group : groups) {
                for (tbl_occ_parameter parameter : group.getList_parameter()) {
                    if (TextUtils.isEmpty(parameter.getValue())) {
                        new SnackbarHelper(this, "Parameter " + parameter.getParam_desc() + " is not filled", "merah");
                        return;
                    }
                }
            }
        }

        tbl_operator operator = operators.get(operatorSpinner.getSelectedItemPosition());
        inspection.setOprnrp(operator.getNrp());
        inspection.setOperatorname(operator.getName());
        inspection.setDeptcode(operator.getDept_code());
        for (ClsParameterGroup group : groups) {
            for (tbl_occ_parameter parameter : group.getList_parameter()) {
                try {
                    tbl_occdr.class.getField(String.format(Locale.US, "dr%05d", parameter.getParam_order())).set(inspection, parameter.getValue());
                } catch (Exception ignored) {
                    // a parameter numbered beyond dr00011 has no column
                }
            }
        }
        inspection.setStatuscuti(cuti ? 1 : 0);
        inspection.setInspectiondate(dateEdit.getText().toString());
        if (TextUtils.isEmpty(inspection.getHiveperiod())) inspection.setHiveperiod(dateEdit.getText().toString().replace("-", ""));
        int shift = shiftGroup.getCheckedRadioButtonId();
        inspection.setShiftno(shift == R.id.rb_shift_no3 ? 3 : shift == R.id.rb_shift_no2 ? 2 : 1);
        inspection.setCnunit(cnUnitEdit.getText().toString().trim());
        inspection.setEgi(egiEdit.getText().toString().trim());
        inspection.setLocation(locationEdit.getText().toString().trim());
        inspection.setRemarks(remarksEdit.getText().toString().trim());
        List<tbl_occ_data_emp> employees = SugarRecord.listAll(tbl_occ_data_emp.class);
        if (!employees.isEmpty()) {
            inspection.setPicnrp(employees.get(0).getNrp());
            inspection.setPicname(employees.get(0).getName());
            if (TextUtils.isEmpty(inspection.getDstrctcode())) inspection.setDstrctcode(employees.get(0).getDistrict());
        }
        inspection.setInputby(securePrefs.getString("nrp"));
        inspection.setInputdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
        inspection.setIssubmitted(2);
        inspection.save();
        submitData(this);
    }

    public static void submitData(Occdr occdr) {
        DateFormatter.showProgress(occdr, occdr.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit OCC DR...");
        ServiceOcc.getClient().SubmitOCCDrilling(occdr.securePrefs.getString("token"), occdr.inspection).enqueue(new OccdrQueryCallback(occdr));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
