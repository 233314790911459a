package com.calnovik.general.adro.elvavik.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.elvavik.callback.PlanMaintenanceDialogCallback;
import app.elvavik.callback.PlanMaintenanceResultCallback;
import app.elvavik.callback.PlanMaintenanceSpinnerCallback;
import app.util.ApiClient;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsPlanMaintenanceSarana;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A sarana maintenance plan: the unit (door number, suggested by ServiceElvavik/GetNoLambung through
 * PlanMaintenanceSpinnerCallback) and the planned day. Opened by the maintenance list's Revisi
 * (PlanMaintenanceListener: "outstanding" the plan, "status" "revisi"), it changes that plan
 * (UpdatePlanMaintenance, PlanMaintenanceResultCallback); without "revisi" it plans a new one
 * (InsertPlanMaintenance, PlanMaintenanceDialogCallback).
 */
public class PlanMaintenanceSarana extends AppCompatActivity {

    public SharedPreferences prefs;
    public ClsOutstandingMaintenanceSarana outstanding;
    public boolean revisi;
    public AutoCompleteTextView pintuInput;
    public ArrayAdapter<String> pintuAdapter;
    public List<String> pintuList = new ArrayList<>();
    public EditText tanggalInput;
    public Calendar planCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_maintenance_sarana);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        outstanding = getIntent().getParcelableExtra("outstanding");
        revisi = "revisi".equals(getIntent().getStringExtra("status")) && outstanding != null;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        ((TextView) findViewById(R.id.district)).setText(prefs.getString("district", ""));
        pintuInput = findViewById(R.id.at_lambung);
        tanggalInput = findViewById(R.id.edt_tanggal);
        if (revisi) {
            pintuInput.setText(outstanding.getNo_lambung());
            tanggalInput.setText(outstanding.getTanggal_plan().split("T")[0]);
        }

        pintuInput.setThreshold(2);
        pintuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2 && pintuInput.hasFocus()) {
                    ApiClient.createService().getNoLambung(prefs.getString("token", ""), s.toString())
                            .enqueue(new PlanMaintenanceSpinnerCallback(PlanMaintenanceSarana.this));
                }
            }
        });

        findViewById(R.id.datePick).setOnClickListener(view -> new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
            planCalendar.set(year, month, day);
            tanggalInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(planCalendar.getTime()));
        }, planCalendar.get(Calendar.YEAR), planCalendar.get(Calendar.MONTH), planCalendar.get(Calendar.DAY_OF_MONTH)).show());

        ((Button) findViewById(R.id.btn_cancel)).setOnClickListener(view -> finish());
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(view -> {
            if (TextUtils.isEmpty(pintuInput.getText().toString().trim())) showDialogIfo("Please enter No Lambung");
            else if (TextUtils.isEmpty(tanggalInput.getText().toString())) showDialogIfo("Please enter Tanggal");
            else submitPlan();
        });
    }

    public final void submitPlan() {
        ClsPlanMaintenanceSarana plan = new ClsPlanMaintenanceSarana();
        plan.setDistrict(prefs.getString("district", ""));
        plan.setNrp(prefs.getString("username", ""));
        plan.setNo_lambung(pintuInput.getText().toString().trim());
        plan.setTanggal(tanggalInput.getText().toString());
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        if (revisi) {
            plan.setPid(outstanding.getPid());
            ApiClient.createService().updatePlanMaintenance(prefs.getString("token", ""), plan)
                    .enqueue(new PlanMaintenanceResultCallback(this, progressDialog));
        } else {
            ApiClient.createService().insertPlanMaintenance(prefs.getString("token", ""), Collections.singletonList(plan))
                    .enqueue(new PlanMaintenanceDialogCallback(this, progressDialog));
        }
    }

    /** The plan was kept: the server's remarks, whose Ok closes the form. */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", view -> finish());
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** A failed call: Try Again sends the plan once more. */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", view -> submitPlan());
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
