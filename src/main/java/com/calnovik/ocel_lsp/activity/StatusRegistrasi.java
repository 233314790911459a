/*
 * Shows the registration tracking status for one proposal. onCreate reads the stored token and the
 * proposal id from the launching intent, binds the views, and calls loadStatus. loadStatus
 * requests the tracking status through ServiceLSP, then fills six text fields and a history list
 * from the reply. Four layouts (progress, failed, no-data, content) act as screen states, and
 * every path through loadStatus leaves exactly one of them visible. The retry button reruns
 * loadStatus with the same id, so a failed load can be repeated without leaving the screen.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.RegistrationHistoryAdapter;
import app.text.ViewUtils;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_tracking_statusReturn;
import com.calnovik.ocel_lsp.model.ClsStatusRegistrasi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusRegistrasi extends AppCompatActivity {
    public SecurePreferences prefs;
    public String token;
    public String pidUsulan;
    /**
     * Holds the last successful tracking record. It stays null until a reply with a positive count
     * arrives, and each later success replaces it rather than merging into it.
     */
    public ClsStatusRegistrasi status;

    public RecyclerView riwayatRecycler;
    public RegistrationHistoryAdapter riwayatAdapter;
    public TextView nrpText, namaText, skemaText, tglUjianText, asesorText, avgLeadTimeText;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public LinearLayout contentLayout;
    public Button tryAgainButton;

    /**
     * Switches to the progress state before the request so old content or errors are hidden while
     * waiting. onCreate must have bound every view field first, because this method touches them
     * right away. pid is sent as given, including null when the intent carried no id.
     */
    public void loadStatus(String pid) {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        Call<ClsGet_tracking_statusReturn> getCallStatus = ServiceLSP.getClientLSP().get_tracking_status(token, pid);
        // runs the request asynchronously
        getCallStatus.enqueue(new Callback<ClsGet_tracking_statusReturn>() {
            @Override
            public void onResponse(Call<ClsGet_tracking_statusReturn> call, Response<ClsGet_tracking_statusReturn> response) {
                // The nested checks pick the state in order: HTTP success, non-null body, server
                // status flag, then count. A count of 0 with status true is a normal empty result;
                // it shows the no-data layout without a snackbar.
                if(response.isSuccessful()){
                    if (response.body() != null){
                        if(response.body().isStatus()){
                            if (response.body().getCount() > 0){
                                status = response.body().getData();
                                // A new adapter is built on each successful load instead of
                                // updating the old one, so a retry never mixes old history rows
                                // with new ones.
                                riwayatAdapter = new RegistrationHistoryAdapter(StatusRegistrasi.this, status.getRiwayat());
                                riwayatRecycler.setAdapter(riwayatAdapter);
                                riwayatAdapter.notifyDataSetChanged();
                                nrpText.setText(status.getNrp());
                                namaText.setText(status.getNama());
                                skemaText.setText(status.getSkema());
                                tglUjianText.setText(status.getTgl_ujian());
                                asesorText.setText(status.getAsesor());
                                avgLeadTimeText.setText(status.getAvg_leadtime());
                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // The server answered but flagged a failure, so its own remarks text
                            // is shown in the red snackbar. The transport-level errors below use
                            // fixed messages instead.
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            new SnackbarHelper(StatusRegistrasi.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        new SnackbarHelper(StatusRegistrasi.this, "Gagal Get Data Status Registrasi", "merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    new SnackbarHelper(StatusRegistrasi.this, "Gagal Get Data Status Registrasi", "merah");
                }
            }
            @Override
            public void onFailure(Call<ClsGet_tracking_statusReturn> call, Throwable t) {
                // A network or conversion error lands here. The stack trace goes to the log, and
                // the screen switches to the failed layout with a general system message.
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                new SnackbarHelper(StatusRegistrasi.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_registrasi);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Status Registrasi");
        }

        // The token stored under the key "token" is read once here, so every later loadStatus
        // call, retries included, sends this same value.
        prefs = new SecurePreferences(StatusRegistrasi.this);
        token = prefs.getString("token");
        // Proposal id from the launching intent; the retry button reuses this same value.
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        riwayatRecycler = findViewById(R.id.rv_list_riwayat);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        nrpText = findViewById(R.id.tv_nrp);
        namaText = findViewById(R.id.tv_nama_asesi);
        skemaText = findViewById(R.id.tv_skema);
        tglUjianText = findViewById(R.id.tv_tgl_ujian);
        asesorText = findViewById(R.id.tv_asesor);
        avgLeadTimeText = findViewById(R.id.tv_avg_lead_time);
        contentLayout = findViewById(R.id.lnr_content);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // The layout manager is attached here, before loadStatus ever sets an adapter.
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        riwayatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        riwayatRecycler.setHasFixedSize(true);
        // vertical divider between history items
        riwayatRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(StatusRegistrasi.this, LinearLayout.VERTICAL));

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStatus(pidUsulan);
            }
        });

        // The first load runs only after all views and the retry listener are ready.
        loadStatus(pidUsulan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The up arrow closes the screen. The item is still passed to the superclass, and its
        // result is returned.
        if(menuId == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
