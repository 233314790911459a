package com.calnovik.attendance_recording.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsMonitoring;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (AttendanceRecording before presence IN, request code 100, and the FTW
 * printout's module link): the daily health declaration. Extras: header, nrp, nama, location (the
 * centre point), presence (IN/OUT), lokasi, is_wfo, KPC. The monitoring master (getMasterMonitoring)
 * gives the physical conditions to choose from, the info line and the button's caption; the user gives
 * the body temperature and any symptom. The declaration goes to SubmitDailyMonitoringWfo for work from
 * office, else SubmitDailyMonitoring; one the server keeps closes the screen with RESULT_OK and
 * "success" true, a refused one shows its remarks.
 */
public class MonitoringKesehatan extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public TextView failedCodeText, infoText, nrpText, namaText, lokasiText, presenceText;
    public Spinner kondisiSpinner;
    public EditText suhuEdit, gejalaEdit;
    public Button submitButton, tryAgainButton;
    public List<String> kondisi = new ArrayList<>();
    public ClsMonitoring.ResponseMaster master;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.attendance_recording.R.layout.activity_monitoring_kesehatan);
        securePrefs = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(com.calnovik.onepama.attendance_recording.R.id.lnr_master);
        infoText = findViewById(R.id.tv_info);
        nrpText = findViewById(R.id.tv_nrp);
        namaText = findViewById(R.id.tv_nama);
        lokasiText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_lokasi);
        presenceText = findViewById(com.calnovik.onepama.attendance_recording.R.id.tv_presence);
        kondisiSpinner = findViewById(com.calnovik.onepama.attendance_recording.R.id.sp_kondisi);
        suhuEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_suhu);
        gejalaEdit = findViewById(com.calnovik.onepama.attendance_recording.R.id.edt_gejala);
        submitButton = findViewById(R.id.btn_submit);

        nrpText.setText(ApiContainer.nullToBlank(getIntent().getStringExtra("nrp")));
        namaText.setText(ApiContainer.nullToBlank(getIntent().getStringExtra("nama")));
        lokasiText.setText(ApiContainer.nullToBlank(getIntent().getStringExtra("lokasi")));
        presenceText.setText(ApiContainer.nullToBlank(getIntent().getStringExtra("presence")));

        tryAgainButton.setOnClickListener(v -> getData());
        submitButton.setOnClickListener(v -> submit());
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ServiceAttRecording.getClientAttRecording().getMasterMonitoring(securePrefs.getString("token")).enqueue(new Callback<ClsMonitoring.ResponseMaster>() {
            @Override
            public void onResponse(Call<ClsMonitoring.ResponseMaster> call, Response<ClsMonitoring.ResponseMaster> response) {
                progressLayout.setVisibility(View.GONE);
                master = response.body();
                if (response.isSuccessful() && master != null && master.isStatus()) {
                    kondisi = master.getKondisi() != null ? master.getKondisi() : new ArrayList<>();
                    kondisiSpinner.setAdapter(new ArrayAdapter<>(MonitoringKesehatan.this, android.R.layout.simple_spinner_dropdown_item, kondisi));
                    infoText.setText(ApiContainer.nullToBlank(master.getInfo()));
                    if (!TextUtils.isEmpty(master.getCaption_button())) submitButton.setText(master.getCaption_button());
                    masterLayout.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(MonitoringKesehatan.this, response.isSuccessful() ? 500 : response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsMonitoring.ResponseMaster> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorCode(MonitoringKesehatan.this, 522, failedCodeText);
            }
        });
    }

    /** The temperature is required (a number) and a condition must be chosen. */
    public void submit() {
        String suhu = suhuEdit.getText().toString().trim().replace(',', '.');
        try {
            Double.parseDouble(suhu);
        } catch (NumberFormatException e) {
            suhuEdit.setError("Suhu tubuh wajib diisi");
            return;
        }
        if (kondisiSpinner.getSelectedItem() == null) {
            new SnackbarHelper(this, "Pilih kondisi fisik", "merah");
            return;
        }
        boolean wfo = getIntent().getBooleanExtra("is_wfo", true);
        HashMap<String, Object> body = new HashMap<>();
        body.put("nrp", nrpText.getText().toString());
        body.put("nama", namaText.getText().toString());
        body.put("suhu_tubuh", suhu);
        body.put("kondisi_fisik", kondisiSpinner.getSelectedItem().toString());
        body.put("gejala", gejalaEdit.getText().toString().trim());
        body.put("cp_location", ApiContainer.nullToBlank(getIntent().getStringExtra("location")));
        body.put("lokasi", lokasiText.getText().toString());
        body.put("trans", presenceText.getText().toString());
        body.put("is_wfo", wfo);
        body.put("kpc", getIntent().getBooleanExtra("KPC", false));
        body.put("perusahaan", master != null ? ApiContainer.nullToBlank(master.getPerusahaan()) : "");

        submitButton.setEnabled(false);
        Call<ClsMonitoring.ResponseSubmit> call = wfo
                ? ServiceAttRecording.getClientAttRecording().SubmitDailyMonitoringNew(securePrefs.getString("token"), body)
                : ServiceAttRecording.getClientAttRecording().SubmitDailyMonitoring(securePrefs.getString("token"), body);
        call.enqueue(new Callback<ClsMonitoring.ResponseSubmit>() {
            @Override
            public void onResponse(Call<ClsMonitoring.ResponseSubmit> call, Response<ClsMonitoring.ResponseSubmit> response) {
                submitButton.setEnabled(true);
                ClsMonitoring.ResponseSubmit result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("success", true));
                    finish();
                } else {
                    ApiContainer.showErrorDialog(MonitoringKesehatan.this, result != null ? result.getRemarks() : "Gagal menyimpan (" + response.code() + ")");
                }
            }

            @Override
            public void onFailure(Call<ClsMonitoring.ResponseSubmit> call, Throwable t) {
                submitButton.setEnabled(true);
                ApiContainer.showErrorDialog(MonitoringKesehatan.this, "Gagal terhubung ke server");
            }
        });
    }
}
