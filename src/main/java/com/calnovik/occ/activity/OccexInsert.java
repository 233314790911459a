package com.calnovik.occ.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_cluster;
import com.calnovik.onepama.table.occ.tbl_gl;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_operator;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.listener.ExClusterSearchWatcher;
import app.listener.ExDialogDismissClickListener;
import app.listener.ExDialogDismissClickListenerCopy;
import app.listener.ExEditToggleClickListener;
import app.listener.ExEditToggleClickListenerCopy;
import app.listener.ExFilterWatcher;
import app.listener.OccexInsertDismissListener;
import app.listener.OccexInsertEditListener;
import app.listener.OccexInsertSearchWatcher;
import app.occ.adapter.ClusterAdapter;
import app.occ.adapter.GlAdapter;
import app.occ.adapter.OperatorAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The manual loader observation (OCC EX) of one tbl_occex row: opened from the OCC home's Insert (action 1,
 * a new row) or from a row of the EX list (OccexOpenListener: the row's pid and operator). The operator, the
 * cluster and the front GL come from the master data's lists in popups; digging and cycle time are measured
 * in OccStopwatch (flag 2 writes them into this screen's row); loading time and payload are noted with their
 * optimum. The row is kept on the device as submitted (issubmitted 2) and sent with SubmitOCCEX.
 */
public class OccexInsert extends AppCompatActivity {
    public static OccexInsert instance;
    public tbl_occex occex;
    public SecurePreferences securePrefs;
    public int action;
    public String pid;
    public RelativeLayout masterLayout;
    public EditText operatorNrp, operatorName, operatorDept;
    public EditText dateEdit, cnUnitEdit, locationEdit, clusterInput, frontGlName, frontGlNrp;
    public EditText diggingTimeInput, cycleTimeInput, loadingTimeEdit, loadingTimeOptimumEdit, payloadEdit, payloadOptimumEdit, remarksEdit;
    public RadioGroup shiftGroup;
    public SwitchCompat statusCutiSwitch;
    public Button diggingTimeButton, cycleTimeButton, submitButton;
    /** the list popup that is open (operator, front GL or cluster); dialog is the same popup for the operator and GL rows */
    public PopupWindow popupWindow, dialog;
    public OperatorAdapter glAdapter;
    public GlAdapter frontGlAdapter;
    public ClusterAdapter clusterAdapter;
    public Calendar dateCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occex_insert);
        instance = this;
        securePrefs = new SecurePreferences(this);
        action = getIntent().getIntExtra("action", 2);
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
        locationEdit = findViewById(R.id.edt_location);
        clusterInput = findViewById(R.id.edt_cluster);
        frontGlName = findViewById(R.id.edt_front_gl_name);
        frontGlNrp = findViewById(R.id.edt_front_gl_nrp);
        diggingTimeInput = findViewById(R.id.edt_digging_time);
        cycleTimeInput = findViewById(R.id.edt_cycle_time);
        diggingTimeButton = findViewById(R.id.btn_digging_time);
        cycleTimeButton = findViewById(R.id.btn_cycle_time);
        loadingTimeEdit = findViewById(R.id.edt_loading_time);
        loadingTimeOptimumEdit = findViewById(R.id.edt_loading_time_optimum);
        payloadEdit = findViewById(R.id.edt_payload);
        payloadOptimumEdit = findViewById(R.id.edt_payload_optimum);
        statusCutiSwitch = findViewById(R.id.switch_status_cuti);
        remarksEdit = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.btn_submit);

        List<tbl_occex> stored = TextUtils.isEmpty(pid) ? new ArrayList<tbl_occex>() : SugarRecord.find(tbl_occex.class, "pid = ?", pid);
        if (!stored.isEmpty()) {
            occex = stored.get(0);
        } else {
            occex = new tbl_occex();
            pid = TextUtils.isEmpty(pid) ? UUID.randomUUID().toString() : pid;
            occex.setPid(pid);
            occex.setOprnrp(getIntent().getStringExtra("nrpoperator"));
            occex.setOperatorname(getIntent().getStringExtra("nameoperator"));
            occex.setDeptcode(getIntent().getStringExtra("deptcode"));
            occex.setIsrecommendation(getIntent().getIntExtra("isRekomendasi", 0));
            occex.setLocation(getIntent().getStringExtra("location"));
            occex.setLoader(getIntent().getStringExtra("loader"));
        }
        operatorNrp.setText(occex.getOprnrp());
        operatorName.setText(occex.getOperatorname());
        operatorDept.setText(occex.getDeptcode());
        dateEdit.setText(TextUtils.isEmpty(occex.getInspectiondate()) ? DateFormatter.format(dateCalendar.getTime()) : occex.getInspectiondate());
        if (occex.getShiftno() == 2) shiftGroup.check(R.id.rb_shift_no2);
        else if (occex.getShiftno() == 3) shiftGroup.check(R.id.rb_shift_no3);
        else shiftGroup.check(R.id.rb_shift_no1);
        cnUnitEdit.setText(TextUtils.isEmpty(occex.getCnunit()) ? occex.getLoader() : occex.getCnunit());
        locationEdit.setText(occex.getLocation());
        clusterInput.setText(occex.getCluster());
        frontGlName.setText(occex.getNama_gl_front());
        frontGlNrp.setText(occex.getNrp_gl_front());
        diggingTimeInput.setText(String.valueOf(occex.getDiggingtime()));
        cycleTimeInput.setText(String.valueOf(occex.getCycletime()));
        loadingTimeEdit.setText(String.valueOf(occex.getAct_loadingtime()));
        loadingTimeOptimumEdit.setText(String.valueOf(occex.getLoading_time_optimum()));
        payloadEdit.setText(String.valueOf(occex.getPayload()));
        payloadOptimumEdit.setText(String.valueOf(occex.getPayload_optimum()));
        statusCutiSwitch.setChecked(occex.getStatuscuti() == 1);
        remarksEdit.setText(occex.getRemarks());

        // a row of the EX list keeps its operator; a new observation picks one from the list
        if (action == 1) {
            operatorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOperators();
                }
            });
        }
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(OccexInsert.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        dateCalendar.set(year, month, dayOfMonth);
                        dateEdit.setText(DateFormatter.format(dateCalendar.getTime()));
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        clusterInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClusters();
            }
        });
        frontGlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFrontGl();
            }
        });
        diggingTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStopwatch("Stopwatch Digging Time", 1);
            }
        });
        cycleTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStopwatch("Stopwatch Cycle Time", 2);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** OccStopwatch measures ten readings into this screen's row (flag 2); type 1 is digging, 2 cycle. */
    public void openStopwatch(String header, int type) {
        Intent intent = new Intent(this, OccStopwatch.class);
        intent.putExtra("header", header);
        intent.putExtra("action", action);
        intent.putExtra("pid", pid);
        intent.putExtra("type_stopwatch", type);
        intent.putExtra("flag", 2);
        startActivity(intent);
    }

    /** A list popup (layout daftar_gl) with its title, search and no-data view; returns its list. */
    public RecyclerView listPopup(View layout, String title, boolean empty) {
        ((TextView) layout.findViewById(com.calnovik.onepama.R.id.txtTitle)).setText(title);
        RecyclerView list = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        layout.findViewById(com.calnovik.onepama.R.id.no_data).setVisibility(empty ? View.VISIBLE : View.GONE);
        return list;
    }

    public void showOperators() {
        View layout = LayoutInflater.from(this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        popupWindow = dialog = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        glAdapter = new OperatorAdapter(this, SugarRecord.listAll(tbl_operator.class), 5);
        listPopup(layout, "Data Operator", glAdapter.visibleOperators.isEmpty()).setAdapter(glAdapter);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new ExDialogDismissClickListener(this));
        layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new ExEditToggleClickListener(this, title, searchText));
        searchText.addTextChangedListener(new ExFilterWatcher(this));
        dialog.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    public void showFrontGl() {
        View layout = LayoutInflater.from(this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        popupWindow = dialog = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frontGlAdapter = new GlAdapter(this, SugarRecord.listAll(tbl_gl.class), "front", "EX");
        listPopup(layout, "Data GL Front", frontGlAdapter.gls.isEmpty()).setAdapter(frontGlAdapter);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new ExDialogDismissClickListenerCopy(this));
        layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new ExEditToggleClickListenerCopy(this, title, searchText));
        searchText.addTextChangedListener(new ExClusterSearchWatcher(this));
        dialog.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    public void showClusters() {
        View layout = LayoutInflater.from(this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clusterAdapter = new ClusterAdapter(this, SugarRecord.listAll(tbl_cluster.class), "EX");
        listPopup(layout, "Data Cluster", clusterAdapter.clusters.isEmpty()).setAdapter(clusterAdapter);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OccexInsertDismissListener(this));
        layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new OccexInsertEditListener(this, title, searchText));
        searchText.addTextChangedListener(new OccexInsertSearchWatcher(this));
        popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    public static double number(EditText edit) {
        try {
            return Double.parseDouble(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An operator on leave needs nothing more; any other observation needs the unit, the cluster and the front GL. */
    public void submit() {
        if (TextUtils.isEmpty(operatorNrp.getText().toString())) {
            new SnackbarHelper(this, "Operator is required", "merah");
            return;
        }
        boolean cuti = statusCutiSwitch.isChecked();
        if (!cuti) {
            if (TextUtils.isEmpty(cnUnitEdit.getText().toString().trim())) {
                new SnackbarHelper(this, "CN Unit is required", "merah");
                return;
            }
            if (TextUtils.isEmpty(clusterInput.getText().toString())) {
                new SnackbarHelper(this, "Cluster is required", "merah");
                return;
            }
            if (TextUtils.isEmpty(frontGlNrp.getText().toString())) {
                new SnackbarHelper(this, "GL Front is required", "merah");
                return;
            }
        }
        occex.setOprnrp(operatorNrp.getText().toString());
        occex.setOperatorname(operatorName.getText().toString());
        occex.setDeptcode(operatorDept.getText().toString());
        occex.setStatuscuti(cuti ? 1 : 0);
        occex.setInspectiondate(dateEdit.getText().toString());
        if (TextUtils.isEmpty(occex.getHiveperiod())) occex.setHiveperiod(dateEdit.getText().toString().replace("-", ""));
        int shift = shiftGroup.getCheckedRadioButtonId();
        occex.setShiftno(shift == R.id.rb_shift_no3 ? 3 : shift == R.id.rb_shift_no2 ? 2 : 1);
        occex.setCnunit(cnUnitEdit.getText().toString().trim());
        occex.setLocation(locationEdit.getText().toString().trim());
        occex.setCluster(clusterInput.getText().toString());
        occex.setNama_gl_front(frontGlName.getText().toString());
        occex.setNrp_gl_front(frontGlNrp.getText().toString());
        occex.setDiggingtime(number(diggingTimeInput));
        occex.setCycletime(number(cycleTimeInput));
        occex.setAct_loadingtime(number(loadingTimeEdit));
        occex.setLoading_time_optimum(number(loadingTimeOptimumEdit));
        occex.setPayload(number(payloadEdit));
        occex.setPayload_optimum(number(payloadOptimumEdit));
        occex.setRemarks(remarksEdit.getText().toString().trim());
        List<tbl_occ_data_emp> employees = SugarRecord.listAll(tbl_occ_data_emp.class);
        if (!employees.isEmpty()) {
            occex.setPicnrp(employees.get(0).getNrp());
            occex.setPicname(employees.get(0).getName());
            if (TextUtils.isEmpty(occex.getDstrctcode())) occex.setDstrctcode(employees.get(0).getDistrict());
        }
        occex.setInputby(securePrefs.getString("nrp"));
        occex.setInputdate(DateFormatter.currentTimestamp());
        occex.setIssubmitted(2);
        occex.save();
        submitData();
    }

    public void submitData() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit OCC EX...");
        ServiceOcc.getClient().SubmitOCCEX(securePrefs.getString("token"), occex).enqueue(new Callback<ClsReturnValue>() {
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
                    occex.setTaskstatus(2);
                    occex.setIssubmitted(1);
                    occex.save();
                    new SnackbarHelper(OccexInsert.this, body.getRemarks(), "hijau");
                    finish();
                } else {
                    new SnackbarHelper(OccexInsert.this, body.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showLostDialog(OccexInsert.this, new SweetAlertDialog.OnSweetClickListener() {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
