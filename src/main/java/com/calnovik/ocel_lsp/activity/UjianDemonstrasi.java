/*
 * Loads the demonstration record for the proposal id from the intent and fills the header fields,
 * the scenario and the HTML work steps, then lets the user submit it. loadData switches between
 * three views: only the progress view while the request runs, then the scroll content on a
 * status-true reply, or the failure view with a snackbar for every other outcome. The no data view
 * stays hidden in each branch. Try Again re-runs loadData, and Submit posts just the token and
 * proposal id, handing the reply to DemonstrasiSubmitCallback.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fria02_data;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.DemonstrasiSubmitCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import androidx.core.text.HtmlCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UjianDemonstrasi extends AppCompatActivity {

    public RelativeLayout prgsMaster, failedConnect, noData;
    public TextView tvSkema, tvNomor, tvTuk, tvNamaAsesi, tvNamaAsesor, tvTanggal, tvMetode, tvLangkahKerja, tvSkenario;
    public NestedScrollView scrollView;
    public Button btnTryAgain, btnSubmit;

    public SecurePreferences securePreferences;
    public String token, header, pidUsulan;
    /**
     * Assigned only when the reply's status is true, so a later failed reload keeps the previously
     * loaded record.
     */
    public ClsGet_fria02_data friaData;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_demonstrasi);

        securePreferences = new SecurePreferences(this);
        token = securePreferences.getString("token");
        securePreferences.getString("lsp_profile");
        Integer.valueOf(securePreferences.getString("lsp_profile"));

        // Both extras are read once; a missing "pid_usulan" gives null, which is then passed
        // unchanged to every request.
        header = getIntent().getStringExtra("header");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        scrollView = findViewById(R.id.scrollView);
        prgsMaster = findViewById(R.id.prgs_master);
        failedConnect = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        tvSkema = findViewById(R.id.tv_skema);
        tvNomor = findViewById(R.id.tv_nomor);
        tvTuk = findViewById(R.id.tv_tuk);
        tvNamaAsesi = findViewById(R.id.tv_nama_asesi);
        tvNamaAsesor = findViewById(R.id.tv_nama_asesor);
        tvTanggal = findViewById(R.id.tv_tanggal);
        tvMetode = findViewById(R.id.tv_metode);
        tvLangkahKerja = findViewById(R.id.tv_langkah_kerja);
        tvSkenario = findViewById(R.id.tv_skenario);
        btnSubmit = findViewById(R.id.btn_submit);
        btnTryAgain = findViewById(R.id.btn_try_again);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormatter.showProgress(UjianDemonstrasi.this, "Submit Data...");
                ServiceLSP.InterfaceLSP service = ServiceLSP.getClientLSP();
                // No form values are collected; the request carries only the token and pidUsulan,
                // and the reply is handled by DemonstrasiSubmitCallback.
                service.post_submit_fria_02(token, pidUsulan).enqueue(new DemonstrasiSubmitCallback(UjianDemonstrasi.this));
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Runs after the listeners are set, so Try Again is already wired if this first load
        // fails.
        loadData();
    }

    /**
     * Each call starts a new request. Pressing Try Again before the previous reply arrives leaves
     * both requests running, and whichever answers last sets the views.
     */
    public void loadData(){
        failedConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        ServiceLSP.InterfaceLSP service = ServiceLSP.getClientLSP();
        Call<ClsGet_fria02_data> call = service.get_fria02_data(token, pidUsulan);
        call.enqueue(new Callback<ClsGet_fria02_data>() {
            @Override
            public void onResponse(Call<ClsGet_fria02_data> call, Response<ClsGet_fria02_data> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        // The server's own status flag is checked only after HTTP success and a
                        // non-null body; all three must hold for the content to be shown.
                        if (response.body().isStatus()){
                            friaData = response.body();

                            tvMetode.setText(friaData.getHeader_info().getMetode_ujian());
                            tvNamaAsesi.setText(friaData.getHeader_info().getNama_asesi());
                            tvNamaAsesor.setText(friaData.getHeader_info().getNama_asesor());
                            tvNomor.setText(friaData.getHeader_info().getSkema_welneza());
                            tvTanggal.setText(friaData.getHeader_info().getAktual_welneza());
                            tvTuk.setText(friaData.getHeader_info().getTuk());
                            tvSkema.setText(friaData.getHeader_info().getJudul_skema());
                            tvSkenario.setText(friaData.getSkenario());
                            // The langkah_kerja string is rendered as HTML in legacy mode, so its
                            // markup becomes styled text, while the scenario on the line above is
                            // shown as plain text.
                            tvLangkahKerja.setText(HtmlCompat.fromHtml(friaData.getLangkah_kerja(), HtmlCompat.FROM_HTML_MODE_LEGACY));

                            failedConnect.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.GONE);
                            noData.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        else {
                            // A status-false body shows the server's remarks in the snackbar.
                            // Empty bodies, non-success HTTP codes and network failures show the
                            // fixed "Gagal Get Data" text instead.
                            failedConnect.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);
                            noData.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            new SnackbarHelper(UjianDemonstrasi.this, response.body().getRemarks(), "merah");
                        }
                    }
                    else {
                        failedConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        new SnackbarHelper(UjianDemonstrasi.this, "Gagal Get Data", "merah");
                    }
                }
                else {
                    failedConnect.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    new SnackbarHelper(UjianDemonstrasi.this, "Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria02_data> call, Throwable t) {
                // Reached on network or parsing errors; the stack trace is printed and the failure
                // view offers Try Again.
                t.printStackTrace();
                failedConnect.setVisibility(View.VISIBLE);
                prgsMaster.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                new SnackbarHelper(UjianDemonstrasi.this, "Gagal Get Data", "merah");
            }
        });
    }

}
