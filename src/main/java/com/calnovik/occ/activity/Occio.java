package com.calnovik.occ.activity;

import android.Manifest.permission;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsParameterGroup;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_kategori_temuan;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_operator;
import com.orm.SugarRecord;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.GpsLocator;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import app.listener.OccioDismissListener;
import app.listener.OccioEditListener;
import app.listener.OccioItemSelectedListener;
import app.listener.OccioSearchWatcher;
import app.listener.OccioTimePickerListener;
import app.occ.adapter.OperatorAdapter;
import app.occ.adapter.ParameterGroupAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fuel operator check (OCC FUEL) of one tbl_occio row: opened from the OCC home's Insert (action 1, a new
 * row) or from a fuel list row (OperatorIoClickListener: the row's pid and operator). The operator comes from
 * the operator list popup, the master data's FUEL parameters are marked OK / NOT OK by category, and a
 * finding may be noted (its category decides whether the GPS coordinate is mandatory, with the repair time).
 * The row is kept on the device as submitted (issubmitted 2) and sent with SubmitOCCIO.
 */
public class Occio extends AppCompatActivity {
    public static Occio instance;
    public tbl_occio occio;
    public SecurePreferences securePrefs;
    public int action;
    public String pid;
    public EditText operatorNrp, operatorName, operatorDept;
    public PopupWindow operatorPopup, dialog;
    public OperatorAdapter operatorAdapter;
    public EditText dateEdit, cnUnitEdit, egiEdit, locationEdit, remarksEdit, findingEdit, repairTimeField;
    public RadioGroup shiftGroup;
    public SwitchCompat statusCutiSwitch, coordinateSwitch;
    public TextView coordinateView;
    public Spinner categorySpinner;
    public Map<String, String> gpsMandatory = new HashMap<>();
    public List<String> categories = new ArrayList<>();
    public int selectionCount = 0;
    public Calendar dateCalendar = Calendar.getInstance(), repairTimeCalendar = Calendar.getInstance();
    public GpsLocator gpsLocator;
    public RecyclerView parameterList;
    public List<ClsParameterGroup> groups = new ArrayList<>();
    public ParameterGroupAdapter groupAdapter;
    public RelativeLayout masterLayout;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occio);
        instance = this;
        securePrefs = new SecurePreferences(this);
        action = getIntent().getIntExtra("action", 1);
        pid = getIntent().getStringExtra("pid");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        masterLayout = findViewById(R.id.master_layout);
        operatorNrp = findViewById(R.id.edt_nrp);
        operatorName = findViewById(R.id.edt_name);
        operatorDept = findViewById(R.id.edt_dept_code);
        dateEdit = findViewById(R.id.edit_tanggal);
        shiftGroup = findViewById(R.id.rg_shift_no);
        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        egiEdit = findViewById(R.id.edt_egi);
        locationEdit = findViewById(R.id.edt_location);
        statusCutiSwitch = findViewById(R.id.switch_status_cuti);
        parameterList = findViewById(R.id.rv_parameter_group);
        categorySpinner = findViewById(R.id.spn_kategori);
        findingEdit = findViewById(R.id.edt_temuan_deskripsi);
        coordinateSwitch = findViewById(R.id.switch_koordinat);
        coordinateView = findViewById(R.id.tv_koordinat);
        repairTimeField = findViewById(R.id.edt_perbaikan_jam);
        remarksEdit = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.btn_submit);

        List<tbl_occio> stored = TextUtils.isEmpty(pid) ? new ArrayList<tbl_occio>() : SugarRecord.find(tbl_occio.class, "pid = ?", pid);
        if (!stored.isEmpty()) {
            occio = stored.get(0);
        } else {
            occio = new tbl_occio();
            occio.setPid(TextUtils.isEmpty(pid) ? UUID.randomUUID().toString() : pid);
            occio.setOprnrp(getIntent().getStringExtra("nrpoperator"));
            occio.setOperatorname(getIntent().getStringExtra("nameoperator"));
            occio.setDeptcode(getIntent().getStringExtra("deptcode"));
            occio.setIsrecommendation(getIntent().getIntExtra("isRekomendasi", 0));
            occio.setLocation(getIntent().getStringExtra("location"));
            occio.setLoader(getIntent().getStringExtra("loader"));
        }
        operatorNrp.setText(occio.getOprnrp());
        operatorName.setText(occio.getOperatorname());
        operatorDept.setText(occio.getDeptcode());
        // a row of the fuel list keeps its operator; a new check picks one from the list
        if (action == 1) {
            operatorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOperators();
                }
            });
        }
        dateEdit.setText(TextUtils.isEmpty(occio.getInspectiondate()) ? DateFormatter.format(dateCalendar.getTime()) : occio.getInspectiondate());
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Occio.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        dateCalendar.set(year, month, dayOfMonth);
                        dateEdit.setText(DateFormatter.format(dateCalendar.getTime()));
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        if (occio.getShiftno() == 2) shiftGroup.check(R.id.rb_shift_no2);
        else if (occio.getShiftno() == 3) shiftGroup.check(R.id.rb_shift_no3);
        else shiftGroup.check(R.id.rb_shift_no1);
        cnUnitEdit.setText(occio.getCnunit());
        egiEdit.setText(occio.getEgi());
        locationEdit.setText(occio.getLocation());
        remarksEdit.setText(occio.getRemarks());
        findingEdit.setText(occio.getTemuan_deskripsi());
        statusCutiSwitch.setChecked(occio.getStatuscuti() == 1);

        // the finding's categories; a category whose GPS is mandatory takes the coordinate
        for (tbl_occ_kategori_temuan kategori : SugarRecord.listAll(tbl_occ_kategori_temuan.class)) {
            categories.add(kategori.getKATEGORI_TEMUAN());
            gpsMandatory.put(kategori.getKATEGORI_TEMUAN(), kategori.getMANDATORY_GPS());
        }
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories));
        if (categories.indexOf(ApiContainer.nullToBlank(occio.getTemuan_kategori())) >= 0) {
            categorySpinner.setSelection(categories.indexOf(occio.getTemuan_kategori()));
        }
        coordinateSwitch.setChecked(!TextUtils.isEmpty(occio.getTemuan_koordinat_gps()));
        coordinateView.setText(ApiContainer.nullToBlank(occio.getTemuan_koordinat_gps()));
        categorySpinner.setOnItemSelectedListener(new OccioItemSelectedListener(this));
        coordinateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    requestLocation();
                } else {
                    if (gpsLocator != null) gpsLocator.stopUsingGps();
                    coordinateView.setText("");
                }
            }
        });
        repairTimeField.setText(TextUtils.isEmpty(occio.getPerbaikan_jam()) ? ApiContainer.formatDate(repairTimeCalendar.getTime(), "HH:mm") : occio.getPerbaikan_jam());
        repairTimeField.setOnClickListener(new OccioTimePickerListener(this));

        // the FUEL parameters by category, in their order, each marked with the row's stored value
        Map<String, ClsParameterGroup> byCategory = new LinkedHashMap<>();
        for (tbl_occ_parameter parameter : SugarRecord.find(tbl_occ_parameter.class, "parampos = ?", new String[]{"FUEL"}, null, "paramorder", null)) {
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
        groupAdapter = new ParameterGroupAdapter(this, groups, "occio");
        parameterList.setAdapter(groupAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The operator list of the master data in a popup; a row (OperatorAdapter type 4) fills the operator fields. */
    public void showOperators() {
        View layout = LayoutInflater.from(this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        operatorPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog = operatorPopup;
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OccioDismissListener(this));
        ImageView search = layout.findViewById(com.calnovik.onepama.R.id.search);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        RelativeLayout noData = layout.findViewById(com.calnovik.onepama.R.id.no_data);
        title.setText("Data Operator");
        RecyclerView list = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(this));
        operatorAdapter = new OperatorAdapter(this, SugarRecord.listAll(tbl_operator.class), 4);
        list.setAdapter(operatorAdapter);
        list.setVisibility(operatorAdapter.visibleOperators.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(operatorAdapter.visibleOperators.isEmpty() ? View.VISIBLE : View.GONE);
        search.setOnClickListener(new OccioEditListener(this, title, searchText));
        searchText.addTextChangedListener(new OccioSearchWatcher(this));
        operatorPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    /** The device's coordinate into the finding; without permission or location the switch goes back off. */
    public void requestLocation() {
        if (getPackageManager().checkPermission(permission.ACCESS_FINE_LOCATION, getPackageName()) == 0) {
            gpsLocator = new GpsLocator(this);
            if (gpsLocator.canGetLocation) {
                coordinateView.setText(MessageFormat.format("{0}, {1}", gpsLocator.getLatitude(), gpsLocator.getLongitude()));
            } else {
                gpsLocator.showSettingsAlert();
                coordinateSwitch.setChecked(false);
            }
        } else {
            coordinateSwitch.setChecked(false);
            new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_location_permission, "mengambil lokasi device untuk isian data. Data yang diambil adalah koordinat longitude dan latitude.", true)
                    .requestPermissions(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION});
        }
    }

    /** The stored value of parameter number order (fu00001 ... fu00022). */
    public String value(int order) {
        try {
            return (String) tbl_occio.class.getField(String.format(Locale.US, "fu%05d", order)).get(occio);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A check on an operator on leave needs no parameters; any other needs the operator, the unit and every
     * parameter marked, and a finding whose category makes GPS mandatory needs the coordinate.
     */
    public void submit() {
        if (TextUtils.isEmpty(operatorNrp.getText().toString())) {
            new SnackbarHelper(this, "Operator is required", "merah");
            return;
        }
        boolean cuti = statusCutiSwitch.isChecked();
        String result = "OK";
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
                    if (!"OK".equals(parameter.getValue())) result = "NOT OK";
                }
            }
        }
        String finding = findingEdit.getText().toString().trim();
        String category = categorySpinner.getSelectedItem() == null ? "" : categorySpinner.getSelectedItem().toString();
        if (!TextUtils.isEmpty(finding) && "yes".equalsIgnoreCase(gpsMandatory.get(category)) && TextUtils.isEmpty(coordinateView.getText().toString())) {
            new SnackbarHelper(this, "Koordinat GPS is required for " + category, "merah");
            return;
        }

        occio.setOprnrp(operatorNrp.getText().toString());
        occio.setOperatorname(operatorName.getText().toString());
        occio.setDeptcode(operatorDept.getText().toString());
        for (ClsParameterGroup group : groups) {
            for (tbl_occ_parameter parameter : group.getList_parameter()) {
                try {
                    tbl_occio.class.getField(String.format(Locale.US, "fu%05d", parameter.getParam_order())).set(occio, parameter.getValue());
                } catch (Exception ignored) {
                    // a parameter numbered beyond fu00022 has no column
                }
            }
        }
        occio.setResult(cuti ? null : result);
        occio.setStatuscuti(cuti ? 1 : 0);
        occio.setInspectiondate(dateEdit.getText().toString());
        if (TextUtils.isEmpty(occio.getHiveperiod())) occio.setHiveperiod(dateEdit.getText().toString().replace("-", ""));
        int shift = shiftGroup.getCheckedRadioButtonId();
        occio.setShiftno(shift == R.id.rb_shift_no3 ? 3 : shift == R.id.rb_shift_no2 ? 2 : 1);
        occio.setCnunit(cnUnitEdit.getText().toString().trim());
        occio.setEgi(egiEdit.getText().toString().trim());
        occio.setLocation(locationEdit.getText().toString().trim());
        occio.setRemarks(remarksEdit.getText().toString().trim());
        if (!TextUtils.isEmpty(finding)) {
            occio.setTemuan_deskripsi(finding);
            occio.setTemuan_kategori(category);
            occio.setTemuan_tanggal(dateEdit.getText().toString());
            occio.setTemuan_koordinat_gps(coordinateView.getText().toString());
            occio.setPerbaikan_jam(repairTimeField.getText().toString());
        } else {
            occio.setTemuan_deskripsi(null);
            occio.setTemuan_kategori(null);
            occio.setTemuan_tanggal(null);
            occio.setTemuan_koordinat_gps(null);
            occio.setPerbaikan_jam(null);
        }
        List<tbl_occ_data_emp> employees = SugarRecord.listAll(tbl_occ_data_emp.class);
        if (!employees.isEmpty()) {
            occio.setPicnrp(employees.get(0).getNrp());
            occio.setPicname(employees.get(0).getName());
            if (TextUtils.isEmpty(occio.getDstrctcode())) occio.setDstrctcode(employees.get(0).getDistrict());
        }
        occio.setInputby(securePrefs.getString("nrp"));
        occio.setInputdate(DateFormatter.currentTimestamp());
        occio.setIssubmitted(2);
        occio.save();
        submitData();
    }

    public void submitData() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit OCC FUEL...");
        ServiceOcc.getClient().SubmitOCCIO(securePrefs.getString("token"), occio).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ClsReturnValue body = response.body();
                if (!response.isSuccessful() || body == null) {
                    onFailure(call, new IllegalStateException("no answer"));
                } else if (body.isStatus()) {
                    occio.setTaskstatus(2);
                    occio.setIssubmitted(1);
                    occio.save();
                    new SnackbarHelper(Occio.this, body.getRemarks(), "hijau");
                    finish();
                } else {
                    new SnackbarHelper(Occio.this, body.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showLostDialog(Occio.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        confirmDialog.dismiss();
                        submitData();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (gpsLocator != null) gpsLocator.stopUsingGps();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
