package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_frak06_detail;
import com.calnovik.ocel_lsp.model.ClsGet_frak06_detail_unit;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak06;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.Arrays;

import app.assessment.callbacks.AssesmenSubmitCallback;
import app.auth.account.DateFormatter;
import app.lsp.adapter.AspekAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The review of an assessment's process (FR.AK.06) of the request in the "pid_usulan" extra: the scheme's units
 * (get_frak06_detail), the reviewed aspects against the four principles (AspekAdapter's rows, the aspects the string
 * array lsp_aspek_ditinjau, as no service lists them) and the recommendation for improvement, needed, sent by
 * post_submit_frak06 (AssesmenSubmitCallback, which closes the form once its success is confirmed). In no file
 * (find-home: nothing); written from its callers OpenAssesmenFormListener and AssesmenSubmitCallback.
 */
public class TnjProsesAssesmenForm extends AppCompatActivity {

    public String token, pidUsulan, header;
    public SecurePreferences preferences;
    public TextView unitText;
    public RecyclerView aspekList;
    public EditText catatanEdit;
    public Button submitButton;
    public AspekAdapter aspekAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnj_proses_assesmen_form);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // the list hands an empty header: the screen's own label stays then
            if (!TextUtils.isEmpty(header)) actionBar.setTitle(header);
        }

        unitText = findViewById(R.id.tv_unit);
        aspekList = findViewById(R.id.rv_aspek);
        catatanEdit = findViewById(R.id.edt_catatan);
        submitButton = findViewById(R.id.btn_submit);

        aspekList.setLayoutManager(new LinearLayoutManager(this));
        aspekAdapter = new AspekAdapter(this, Arrays.asList(getResources().getStringArray(R.array.lsp_aspek_ditinjau)));
        aspekList.setAdapter(aspekAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (catatanEdit.getText().toString().trim().isEmpty()) {
                    ApiContainer.showErrorDialog(TnjProsesAssesmenForm.this, "Rekomendasi untuk peningkatan belum diisi");
                    return;
                }
                ClsPost_submit_frak06 body = new ClsPost_submit_frak06();
                body.setPid_usulan(pidUsulan);
                body.setCatatan(catatanEdit.getText().toString());
                DateFormatter.showProgressDialog(TnjProsesAssesmenForm.this, "Submit Data...");
                ServiceLSP.getClientLSP().post_submit_frak06(token, body).enqueue(new AssesmenSubmitCallback(TnjProsesAssesmenForm.this));
            }
        });
        loadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The request's units, one a line; a refusal or failure says so and leaves the form unsent. */
    public void loadDetail() {
        ServiceLSP.getClientLSP().get_frak06_detail(token, pidUsulan).enqueue(new Callback<ClsGet_frak06_detail>() {
            @Override
            public void onResponse(Call<ClsGet_frak06_detail> call, Response<ClsGet_frak06_detail> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    StringBuilder units = new StringBuilder();
                    for (ClsGet_frak06_detail_unit unit : response.body().getUnit()) {
                        if (units.length() > 0) units.append('\n');
                        units.append(unit.getKode_unit()).append(" - ").append(unit.getJudul_unit());
                    }
                    unitText.setText(units.toString());
                } else {
                    submitButton.setEnabled(false);
                    ApiContainer.showErrorDialog(TnjProsesAssesmenForm.this, response.body() != null ? response.body().getRemarks() : "Gagal get Data Tinjauan Asesmen");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_frak06_detail> call, Throwable t) {
                t.printStackTrace();
                submitButton.setEnabled(false);
                ApiContainer.showErrorDialog(TnjProsesAssesmenForm.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
            }
        });
    }
}
