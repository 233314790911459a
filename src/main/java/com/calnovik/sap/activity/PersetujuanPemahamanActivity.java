/*
 * Loads the inspection guidance for a high-risk location and asks the user to agree or disagree
 * before going on. getData posts the location and switches between three panels: progress, content
 * and failure. The Retrofit callback renders the returned guidance as HTML. Choosing agree and
 * submitting forwards the received extras unchanged to TasklistHighRisk. Submitting with either
 * choice closes this screen. The retry button runs getData again through retryLoad.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPLokasi;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersetujuanPemahamanActivity extends AppCompatActivity {
    public LinearLayout prgsMaster, lnrMaster, failedConnect;
    public TextView tvFailedDesc, tvFailledCode, tvIsi;
    public Button btnTryAgain, btnSubmit;
    public RadioButton rbSetuju, rbTidakSetuju;
    public String hrLocation, pidHr, position, activity, location, executionLocation, district;
    public SecurePreferences securePreferences;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.sap.R.layout.activity_persetujuan_pemahaman);
        securePreferences = new SecurePreferences(this);

        // hrLocation and location both read the "lokasi_hr" extra. hrLocation is used as the
        // title, while location is posted as iDeskripsi and forwarded to the next screen.
        hrLocation = getIntent().getStringExtra("lokasi_hr");
        location = getIntent().getStringExtra("lokasi_hr");
        executionLocation = getIntent().getStringExtra("lokasi_pelaksanaan");
        district = getIntent().getStringExtra("distrik");
        position = getIntent().getStringExtra("posisi");
        pidHr = getIntent().getStringExtra("pid_hr");
        activity = getIntent().getStringExtra("activity");

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(hrLocation);
        }

        // View ids come from two R classes. Mixing up com.calnovik.onepama.R and
        // com.calnovik.onepama.sap.R would point at a different resource.
        prgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrMaster = findViewById(com.calnovik.onepama.sap.R.id.lnr_master);
        failedConnect = findViewById(R.id.lnr_failed_connect);
        tvFailedDesc = findViewById(R.id.tv_failed_desc);
        tvFailledCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        tvIsi = findViewById(com.calnovik.onepama.sap.R.id.tv_isi);
        btnSubmit = findViewById(com.calnovik.onepama.sap.R.id.btn_submit);
        RadioGroup rgPersetujuan = findViewById(com.calnovik.onepama.sap.R.id.rg_persetujuan);
        rbSetuju = findViewById(com.calnovik.onepama.sap.R.id.rb_setuju);
        rbTidakSetuju = findViewById(com.calnovik.onepama.sap.R.id.rb_tidak_setuju);

        btnTryAgain.setOnClickListener(view -> retryLoad(PersetujuanPemahamanActivity.this));
        btnSubmit.setOnClickListener(view -> {
            // One of the two radio buttons must be checked. Otherwise a red snackbar asks for a
            // choice and nothing else happens.
            if (rbSetuju.isChecked() || rbTidakSetuju.isChecked()) {
                PersetujuanPemahamanActivity.this.btnSubmit.setEnabled(false);
                PersetujuanPemahamanActivity persetujuanPemahamanActivity = PersetujuanPemahamanActivity.this;
                persetujuanPemahamanActivity.btnSubmit.setEnabled(true);
                // Only agreement opens the task list. Disagreement still reaches finish() below,
                // so the user simply leaves this screen.
                if (rbSetuju.isChecked()){
                    // The extras go out under the same keys they arrived with, so TasklistHighRisk
                    // gets the same location, district, position, pid_hr and activity.
                    Intent intent = new Intent(PersetujuanPemahamanActivity.this, TasklistHighRisk.class);
                    intent.putExtra("lokasi_hr", location);
                    intent.putExtra("lokasi_pelaksanaan", executionLocation);
                    intent.putExtra("distrik", district);
                    intent.putExtra("posisi", position);
                    intent.putExtra("pid_hr", pidHr);
                    intent.putExtra("activity", activity);
                    startActivity(intent);
                }
                finish();
            } else {
                new SnackbarHelper(
                    PersetujuanPemahamanActivity.this,
                    "Pilih Persetujuan!",
                        "merah"
                );
            }
        });

        getData();
    }

    /**
     * Each call resets the panels so only the progress view shows. It also restores the default
     * failure text, because an earlier failed response may have replaced it with a server remark.
     */
    public final void getData() {
        HashMap<String, Object> postData = new HashMap<>();
        // The guidance is looked up only by the "lokasi_hr" value. The other extras are not sent.
        postData.put("iDeskripsi", location);

        prgsMaster.setVisibility(View.VISIBLE);
        failedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        tvFailedDesc.setText(getResources().getString(R.string.failed_desc));
        ServiceSAP.getClientSAP().getPanduanInspeksi(
                securePreferences.getString("token"),
                postData)
                .enqueue(new Callback<ClsSAPLokasi.ClsSAPLokasiR>() {
                    @Override
                    public void onFailure(Call<ClsSAPLokasi.ClsSAPLokasiR> call, Throwable t) {
                        lnrMaster.setVisibility(View.GONE);
                        failedConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(PersetujuanPemahamanActivity.this, 522, tvFailledCode);
                    }

                    @Override
                    public void onResponse(Call<ClsSAPLokasi.ClsSAPLokasiR> call, Response<ClsSAPLokasi.ClsSAPLokasiR> response) {
                        // There are three outcomes. A body with status true shows the content. A
                        // body with status false shows the server remarks with code 500. A null
                        // body, which Retrofit gives for non-2xx replies, shows the real HTTP
                        // code. For example, a 404 reply displays 404.
                        if (response.body() != null) {
                            if(response.body().isStatus()) {
                                ClsSAPLokasi clsTK = response.body().getData();
                                // PANDUAN_INSPEKSI holds HTML markup, which Html.fromHtml turns
                                // into styled text. It passes through nullToBlank before
                                // rendering.
                                tvIsi.setText(Html.fromHtml(ApiContainer.nullToBlank(clsTK.getPANDUAN_INSPEKSI())));

                                lnrMaster.setVisibility(View.VISIBLE);
                            } else {
                                failedConnect.setVisibility(View.VISIBLE);
                                tvFailedDesc.setText(ApiContainer.nullToBlank(response.body().getRemarks()));
                                ApiContainer.setErrorCode(PersetujuanPemahamanActivity.this, 500, tvFailledCode);
                            }
                        } else {
                            failedConnect.setVisibility(View.VISIBLE);

                            ApiContainer.setErrorCode(PersetujuanPemahamanActivity.this, response.raw().code(), tvFailledCode);
                        }

                        // The progress view is hidden after every response branch, so the failure
                        // or content panel set above is the one left visible.
                        prgsMaster.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * This static wrapper lets the retry listener reload on the given instance. It reruns the same
     * getData with the same location.
     */
    public static void retryLoad(PersetujuanPemahamanActivity persetujuanPemahamanActivity) {
        persetujuanPemahamanActivity.getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
