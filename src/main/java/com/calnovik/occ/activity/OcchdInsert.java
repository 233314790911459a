package com.calnovik.occ.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_operator;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.callbacks.ServerConfig;
import app.listener.OcchdInsertDismissListener;
import app.listener.OcchdInsertDismissListenerAlt;
import app.listener.OcchdInsertEditListener;
import app.listener.OcchdInsertEditListenerAlt;
import app.listener.OcchdInsertGroupSearchWatcher;
import app.listener.OcchdInsertImageLoader;
import app.listener.OcchdInsertSearchWatcher;
import app.occ.adapter.ClusterAdapter;
import app.occ.adapter.GlAdapter;
import app.occ.adapter.GlFilter;
import app.occ.adapter.OperatorAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The manual hauler observation (OCC HD) of one tbl_occhd row: opened from the OCC home's Insert (action 1,
 * a new row) or from a row of the HD list (OcchdOpenListener: the row's pid and operator). The operator, the
 * cluster and the front, disposal and road GLs come from the master data's lists in popups; travel speed and
 * its optimum, the haul distance and the loader are noted, and the row's photo is shown. The row is kept on
 * the device as submitted (issubmitted 2) and sent with SubmitOCCHD.
 */
public class OcchdInsert extends AppCompatActivity {
    public static OcchdInsert instance;
    public tbl_occhd occhd;
    public SecurePreferences securePrefs;
    public int action;
    public String pid;
    public RelativeLayout masterLayout;
    public EditText operatorNrp, operatorName, operatorDept;
    public EditText dateEdit, cnUnitEdit, loaderEdit, locationEdit, clusterEdit;
    public EditText frontGlName, frontGlNrp, disposalGlName, disposalGlNrp, roadGlName, roadGlNrp;
    public EditText travelSpeedEdit, speedOptimumEdit, jarakEdit, remarksEdit;
    public RadioGroup shiftGroup;
    public SwitchCompat statusCutiSwitch;
    public ImageView hasilFotoImage;
    public ShimmerFrameLayout shimmerLayout;
    public Button submitButton;
    /** the list popup that is open (operator, GL or cluster); dialog is the same popup for the operator and GL rows */
    public PopupWindow popupWindow, dialog;
    public OperatorAdapter operatorAdapter;
    public ClusterAdapter clusterAdapter;
    public GlAdapter glAdapter;
    public Calendar dateCalendar = Calendar.getInstance();
    /** the target of the photo that is loading from the file server, held here so it lives until the load ends */
    private OcchdInsertImageLoader photoTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occhd_insert);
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
        loaderEdit = findViewById(R.id.edt_loader);
        locationEdit = findViewById(R.id.edt_location);
        clusterEdit = findViewById(R.id.edt_cluster);
        frontGlName = findViewById(R.id.edt_front_gl_name);
        frontGlNrp = findViewById(R.id.edt_front_gl_nrp);
        disposalGlName = findViewById(R.id.edt_disposal_gl_name);
        disposalGlNrp = findViewById(R.id.edt_disposal_gl_nrp);
        roadGlName = findViewById(R.id.edt_road_gl_name);
        roadGlNrp = findViewById(R.id.edt_road_gl_nrp);
        travelSpeedEdit = findViewById(R.id.edt_travel_speed);
        speedOptimumEdit = findViewById(R.id.edt_speed_optimum);
        jarakEdit = findViewById(R.id.edt_jarak_pp);
        statusCutiSwitch = findViewById(R.id.switch_status_cuti);
        hasilFotoImage = findViewById(R.id.img_hasil_foto);
        shimmerLayout = findViewById(R.id.shimmer_foto);
        remarksEdit = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.btn_submit);

        List<tbl_occhd> stored = TextUtils.isEmpty(pid) ? new ArrayList<tbl_occhd>() : SugarRecord.find(tbl_occhd.class, "pid = ?", pid);
        if (!stored.isEmpty()) {
            occhd = stored.get(0);
        } else {
            occhd = new tbl_occhd();
            pid = TextUtils.isEmpty(pid) ? UUID.randomUUID().toString() : pid;
            occhd.setPid(pid);
            occhd.setOprnrp(getIntent().getStringExtra("nrpoperator"));
            occhd.setOperatorname(getIntent().getStringExtra("nameoperator"));
            occhd.setDeptcode(getIntent().getStringExtra("deptcode"));
            occhd.setIsrecommendation(getIntent().getIntExtra("isRekomendasi", 0));
            occhd.setLocation(getIntent().getStringExtra("location"));
            occhd.setLoader(getIntent().getStringExtra("loader"));
        }
        operatorNrp.setText(occhd.getOprnrp());
        operatorName.setText(occhd.getOperatorname());
        operatorDept.setText(occhd.getDeptcode());
        dateEdit.setText(TextUtils.isEmpty(occhd.getInspectiondate()) ? DateFormatter.format(dateCalendar.getTime()) : occhd.getInspectiondate());
        if (occhd.getShiftno() == 2) shiftGroup.check(R.id.rb_shift_no2);
        else if (occhd.getShiftno() == 3) shiftGroup.check(R.id.rb_shift_no3);
        else shiftGroup.check(R.id.rb_shift_no1);
        cnUnitEdit.setText(occhd.getCnunit());
        loaderEdit.setText(TextUtils.isEmpty(occhd.getCn_loader()) ? occhd.getLoader() : occhd.getCn_loader());
        locationEdit.setText(occhd.getLocation());
        clusterEdit.setText(occhd.getCluster());
        frontGlName.setText(occhd.getNama_gl_front());
        frontGlNrp.setText(occhd.getNrp_gl_front());
        disposalGlName.setText(occhd.getNama_gl_disposal());
        disposalGlNrp.setText(occhd.getNrp_gl_disposal());
        roadGlName.setText(occhd.getNama_gl_road());
        roadGlNrp.setText(occhd.getNrp_gl_road());
        travelSpeedEdit.setText(String.valueOf(occhd.getTravelspeed()));
        speedOptimumEdit.setText(String.valueOf(occhd.getSpeed_optimum()));
        jarakEdit.setText(String.valueOf(occhd.getJarak_pp()));
        statusCutiSwitch.setChecked(occhd.getStatuscuti() == 1);
        remarksEdit.setText(occhd.getRemarks());
        showPhoto();

        // a row of the HD list keeps its operator; a new observation picks one from the list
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
                new DatePickerDialog(OcchdInsert.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        dateCalendar.set(year, month, dayOfMonth);
                        dateEdit.setText(DateFormatter.format(dateCalendar.getTime()));
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        clusterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClusters();
            }
        });
        glPicker(frontGlName, "front", "Data GL Front");
        glPicker(disposalGlName, "disposal", "Data GL Disposal");
        glPicker(roadGlName, "road", "Data GL Road");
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

    /** The row's photo: the copy on the device, else the one on the file server (kept on the device once loaded). */
    public void showPhoto() {
        if (TextUtils.isEmpty(occhd.getPhotourl())) {
            shimmerLayout.setVisibility(View.GONE);
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "1Pama/Occ/" + occhd.getPhotourl());
        if (file.exists()) {
            shimmerLayout.setVisibility(View.GONE);
            Picasso.with(this).load(file).into(hasilFotoImage, null);
        } else {
            photoTarget = new OcchdInsertImageLoader(this);
            Picasso.with(this).load(ServerConfig.baseUrl + "UploadOCC/" + occhd.getPhotourl()).into(photoTarget);
        }
    }

    /** A list popup (layout daftar_gl) with its title and no-data view; returns its list. */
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
        operatorAdapter = new OperatorAdapter(this, SugarRecord.listAll(tbl_operator.class), 6);
        listPopup(layout, "Data Operator", operatorAdapter.visibleOperators.isEmpty()).setAdapter(operatorAdapter);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OcchdInsertDismissListenerAlt(this));
        layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new OcchdInsertEditListenerAlt(this, title, searchText));
        searchText.addTextChangedListener(new OcchdInsertGroupSearchWatcher(this));
        dialog.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    /** A GL field opens the master data's GLs; the picked row fills the kind's name and nrp (OccioItemClickListener). */
    public void glPicker(EditText field, final String kind, final String title) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = LayoutInflater.from(OcchdInsert.this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
                popupWindow = dialog = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                glAdapter = new GlAdapter(OcchdInsert.this, SugarRecord.listAll(tbl_gl.class), kind, "HD");
                listPopup(layout, title, glAdapter.gls.isEmpty()).setAdapter(glAdapter);
                TextView titleText = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
                EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
                layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OcchdInsertDismissListenerAlt(OcchdInsert.this));
                layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new OcchdInsertEditListenerAlt(OcchdInsert.this, titleText, searchText));
                searchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        new GlFilter(glAdapter).filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                dialog.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });
    }

    public void showClusters() {
        View layout = LayoutInflater.from(this).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clusterAdapter = new ClusterAdapter(this, SugarRecord.listAll(tbl_cluster.class), "HD");
        listPopup(layout, "Data Cluster", clusterAdapter.clusters.isEmpty()).setAdapter(clusterAdapter);
        TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
        EditText searchText = layout.findViewById(com.calnovik.onepama.R.id.searchText);
        layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OcchdInsertDismissListener(this));
        layout.findViewById(com.calnovik.onepama.R.id.search).setOnClickListener(new OcchdInsertEditListener(this, title, searchText));
        searchText.addTextChangedListener(new OcchdInsertSearchWatcher(this));
        popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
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
            if (TextUtils.isEmpty(clusterEdit.getText().toString())) {
                new SnackbarHelper(this, "Cluster is required", "merah");
                return;
            }
            if (TextUtils.isEmpty(frontGlNrp.getText().toString())) {
                new SnackbarHelper(this, "GL Front is required", "merah");
                return;
            }
        }
        occhd.setOprnrp(operatorNrp.getText().toString());
        occhd.setOperatorname(operatorName.getText().toString());
        occhd.setDeptcode(operatorDept.getText().toString());
        occhd.setStatuscuti(cuti ? 1 : 0);
        occhd.setInspectiondate(dateEdit.getText().toString());
        if (TextUtils.isEmpty(occhd.getHiveperiod())) occhd.setHiveperiod(dateEdit.getText().toString().replace("-", ""));
        int shift = shiftGroup.getCheckedRadioButtonId();
        occhd.setShiftno(shift == R.id.rb_shift_no3 ? 3 : shift == R.id.rb_shift_no2 ? 2 : 1);
        occhd.setCnunit(cnUnitEdit.getText().toString().trim());
        occhd.setCn_loader(loaderEdit.getText().toString().trim());
        occhd.setLocation(locationEdit.getText().toString().trim());
        occhd.setCluster(clusterEdit.getText().toString());
        occhd.setNama_gl_front(frontGlName.getText().toString());
        occhd.setNrp_gl_front(frontGlNrp.getText().toString());
        occhd.setNama_gl_disposal(disposalGlName.getText().toString());
        occhd.setNrp_gl_disposal(disposalGlNrp.getText().toString());
        occhd.setNama_gl_road(roadGlName.getText().toString());
        occhd.setNrp_gl_road(roadGlNrp.getText().toString());
        occhd.setTravelspeed(OccexInsert.number(travelSpeedEdit));
        occhd.setSpeed_optimum(OccexInsert.number(speedOptimumEdit));
        occhd.setJarak_pp(OccexInsert.number(jarakEdit));
        occhd.setRemarks(remarksEdit.getText().toString().trim());
        List<tbl_occ_data_emp> employees = SugarRecord.listAll(tbl_occ_data_emp.class);
        if (!employees.isEmpty()) {
            occhd.setPicnrp(employees.get(0).getNrp());
            occhd.setPicname(employees.get(0).getName());
            if (TextUtils.isEmpty(occhd.getDstrctcode())) occhd.setDstrctcode(employees.get(0).getDistrict());
        }
        occhd.setInputby(securePrefs.getString("nrp"));
        occhd.setInputdate(DateFormatter.currentTimestamp());
        occhd.setIssubmitted(2);
        occhd.save();
        submitData();
    }

    public void submitData() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit OCC HD...");
        ServiceOcc.getClient().SubmitOCCHD(securePrefs.getString("token"), occhd).enqueue(new Callback<ClsReturnValue>() {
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
                    occhd.setTaskstatus(2);
                    occhd.setIssubmitted(1);
                    occhd.save();
                    new SnackbarHelper(OcchdInsert.this, body.getRemarks(), "hijau");
                    finish();
                } else {
                    new SnackbarHelper(OcchdInsert.this, body.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showLostDialog(OcchdInsert.this, new SweetAlertDialog.OnSweetClickListener() {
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
