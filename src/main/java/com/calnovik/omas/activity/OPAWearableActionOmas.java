package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.omas.ui.OPAWearableActionListener;
import app.omas.ui.OpaDetailCallback;
import app.omas.ui.WearableActionCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (OpaDetailCallback, WearableActionCallback, OPAWearableActionListener): the OPA wearable
 * registration of a worker looked up by NRP (ReadDataWearableByNRP), its group (remark), status (AKTIF / NON AKTIF),
 * period of use (yyyyMMdd) and note, saved with UpdateDataWearable. The group choices are the groups of the
 * district's wearables (ReadDataWearable), upper case as the detail looks them up.
 */
public class OPAWearableActionOmas extends AppCompatActivity {
    public EditText edtNrp, edtNama, edtKeterangan, edtTanggalStart, edtTanggalStop;
    public Spinner spnRemark, spnStatus;
    public Button btnSubmit;
    public SharedPreferences sp;
    public final List<String> remarkItems = new ArrayList<>();
    public final List<String> statusItems = new ArrayList<>();
    public ArrayAdapter<String> remarkAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_wearable_action_omas);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Form OPA Wearable");

        edtNrp = findViewById(R.id.edt_nrp);
        edtNama = findViewById(R.id.edt_nama);
        edtKeterangan = findViewById(R.id.edt_keterangan);
        edtTanggalStart = findViewById(R.id.edt_tanggal_start);
        edtTanggalStop = findViewById(R.id.edt_tanggal_stop);
        spnRemark = findViewById(R.id.spn_remark);
        spnStatus = findViewById(R.id.spn_status);
        btnSubmit = findViewById(R.id.btn_submit);

        statusItems.add("AKTIF");
        statusItems.add("NON AKTIF");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, statusItems);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spnStatus.setAdapter(statusAdapter);
        remarkAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, remarkItems);
        remarkAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spnRemark.setAdapter(remarkAdapter);

        findViewById(R.id.pickUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog dialog = new ProgressDialog(OPAWearableActionOmas.this);
                dialog.setMessage("Loading....");
                dialog.show();
                ServiceMtbu.getClientMtbu().readDataWearableByNRP(sp.getString("token", ""), edtNrp.getText().toString())
                        .enqueue(new OpaDetailCallback(OPAWearableActionOmas.this, dialog));
            }
        });
        pickDate((RelativeLayout) findViewById(R.id.pickWaktuStart), edtTanggalStart);
        pickDate((RelativeLayout) findViewById(R.id.pickWaktuStop), edtTanggalStop);
        btnSubmit.setOnClickListener(new OPAWearableActionListener(this));
        readRemarks();
    }

    /** The district's wearable groups, each once, in the order of the list. */
    public void readRemarks() {
        ServiceMtbu.getClientMtbu().readDataWearable(sp.getString("token", "")).enqueue(new Callback<List<ClsListOPAOmas>>() {
            @Override
            public void onResponse(Call<List<ClsListOPAOmas>> call, Response<List<ClsListOPAOmas>> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                for (ClsListOPAOmas opa : response.body()) {
                    String remark = opa.getRemark() == null ? "" : opa.getRemark().toUpperCase();
                    if (!remark.isEmpty() && !remarkItems.contains(remark)) remarkItems.add(remark);
                }
                remarkAdapter = new ArrayAdapter<>(OPAWearableActionOmas.this, R.layout.temp_item_spinner3_omas, remarkItems);
                remarkAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                spnRemark.setAdapter(remarkAdapter);
            }

            @Override
            public void onFailure(Call<List<ClsListOPAOmas>> call, Throwable t) {
            }
        });
    }

    private void pickDate(RelativeLayout layout, final EditText field) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(OPAWearableActionOmas.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        field.setText(new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /** Sends the form's registration of the worker looked up; a worker must be looked up first. */
    public static void saveDataWearable(OPAWearableActionOmas p) {
        if (p.edtNama.getText().toString().isEmpty()) {
            p.showDialogIfo("Pastikan pilih dulu NRP!");
            return;
        }
        ClsListOPAOmas opa = new ClsListOPAOmas();
        opa.setNrp(p.edtNrp.getText().toString());
        opa.setNama(p.edtNama.getText().toString());
        opa.remark = p.spnRemark.getSelectedItem() == null ? "" : p.spnRemark.getSelectedItem().toString();
        opa.active = "AKTIF".equals(p.spnStatus.getSelectedItem());
        opa.remarks = p.edtKeterangan.getText().toString();
        opa.tanggal_start = p.edtTanggalStart.getText().toString();
        opa.tanggal_stop = p.edtTanggalStop.getText().toString();
        ProgressDialog dialog = new ProgressDialog(p);
        dialog.setMessage("Loading...");
        dialog.show();
        ServiceMtbu.getClientMtbu().updateDataWearable(p.sp.getString("token", ""), opa).enqueue(new WearableActionCallback(p, dialog));
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
