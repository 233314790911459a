package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Date;

import app.omas.ui.DoMaintenanceClickListener;
import app.omas.ui.DoMaintenanceResponseCallback;

/**
 * The "do" step of a maintenance job (MaintenanceList's "do" rows, MaintenanceItemClickListener): the job of the
 * extras shown read only on the maintenance form, the repair done (tindakan perbaikan), the obstacle and the stop
 * time filled in; submit (DoMaintenanceClickListener) closes the job through UpdateDataForMaintenance and
 * DoMaintenanceResponseCallback. Written from those listeners and the extras the row sends.
 */
public class DoMaintenanceOmas extends AppCompatActivity {
    public String pid, tanggal, shift, jamStart, lokasi, core, category, activity, unit, desc, pelapor, createBy,
            department;
    public SharedPreferences sharedPrefs;
    public SecurePreferences securePrefs;
    public EditText closedField, obstacleField, stopTimeField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_maintenance_omas);
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle("Do Maintenance");
        }

        pid = getIntent().getStringExtra("pid");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        jamStart = getIntent().getStringExtra("jam_start");
        lokasi = getIntent().getStringExtra("lokasi");
        core = getIntent().getStringExtra("core");
        category = getIntent().getStringExtra("category");
        activity = getIntent().getStringExtra("activity");
        unit = getIntent().getStringExtra("unit");
        desc = getIntent().getStringExtra("desc");
        pelapor = getIntent().getStringExtra("pelapor");
        createBy = getIntent().getStringExtra("createby");
        department = getIntent().getStringExtra("departemen");

        showValue(R.id.spn_dept, department);
        showValue(R.id.spn_1, lokasi);
        showValue(R.id.spn_2, shift);
        showValue(R.id.spn_3, core);
        showValue(R.id.spn_4, category);
        showValue(R.id.spn_5, activity);
        showValue(R.id.spn_6, unit);
        showText(R.id.edttglawal, tanggal);
        showText(R.id.edt_jam_mulai, jamStart);
        showText(R.id.edt_pelapor, pelapor);
        showText(R.id.edt_desk, desc);
        findViewById(R.id.datePick1).setVisibility(View.GONE);
        findViewById(R.id.timePick1).setVisibility(View.GONE);

        LinearLayout closedLayout = findViewById(R.id.lnr_closed);
        closedLayout.setVisibility(View.VISIBLE);
        closedField = findViewById(R.id.edt_closed);
        obstacleField = findViewById(R.id.edt_kendala);
        stopTimeField = findViewById(R.id.edt_jam_stop);
        stopTimeField.setText(GeneralSetting.formatDate(new Date(), "HH:mm"));

        Button submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new DoMaintenanceClickListener(this));
    }

    private void showValue(int spinnerId, String value) {
        ArrayList<String> values = new ArrayList<>();
        values.add(value == null ? "" : value);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, values);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        Spinner spinner = findViewById(spinnerId);
        spinner.setAdapter(adapter);
        spinner.setEnabled(false);
    }

    private void showText(int fieldId, String value) {
        EditText field = findViewById(fieldId);
        field.setText(value);
        field.setEnabled(false);
    }

    /** Sends the repair of the job (status CLOSED, the user as the one who closed it); the repair must be filled in. */
    public static void submitClosedData(DoMaintenanceOmas context) {
        if (TextUtils.isEmpty(context.closedField.getText().toString().trim())) {
            context.showDialogIfo("Silakan isi Tindakan Perbaikan terlebih dahulu!");
            return;
        }
        ClsMaintenanceOmas job = new ClsMaintenanceOmas();
        job.setPid(context.pid);
        job.setClosedesc(context.closedField.getText().toString());
        job.setKendala(context.obstacleField.getText().toString());
        job.setJam_stop(context.stopTimeField.getText().toString());
        job.setClosedby(context.securePrefs.getString("nrp") + " - " + context.securePrefs.getString("name"));
        job.setStatus("CLOSED");

        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        ServiceMtbu.getClientMtbu().updateDataForMaintenance(context.sharedPrefs.getString("token", ""), job, context.pid)
                .enqueue(new DoMaintenanceResponseCallback(context, progress));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
