/*
 * Shows one submitted record fetched by notifKey in read-only text views and collects two
 * follow-up answers, which are validated, confirmed and sent back to the server. onCreate wires
 * the views and buttons, then starts getData, whose response fills the shared data field;
 * submitData later reads ssid and nip from that field. Each request carries the token and pid_user
 * stored in the "opage" preferences. Three layouts take turns on screen: progress while loading,
 * master on success, and failed-connect with a retry button on error. appId picks which of two
 * update endpoints receives the answers.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.ApprovalCallback;
import app.SessionChecker;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsLevelData;
import com.calnovik.general.model.ClsSsLevel;
import com.calnovik.general.model.ClsSsLevelDua;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SsLevelDua extends AppCompatActivity {

    /**
     * header becomes the action bar title; notifKey is the lookup key passed to GetSS in getData.
     */
    public String header, notifKey = "";
    public EditText uraianProsesInput, manfaatInput;
    public String appId;
    /**
     * Stays null until getData gets a successful response, and submitData dereferences it, so a
     * submit needs a completed fetch first.
     */
    public ClsLevelData data;
    public TextView tanggalText, distrikText, kategoriText, judulText, namaText, nrpText, deptText,
            hubunganText, tglPenemuanText, lokasiText, masalahText, uraianMasalahText, ideText, perbaikanText,
            deptHeadNrpText, deptHeadNamaText, pmNrpText, pmNamaText, mdNrpText, mdNamaText;
    public RelativeLayout progressLayout, failedConnectLayout, masterLayout;
    public Button cancelButton, sendButton, tryAgainButton;
    public SharedPreferences prefs;
    public SessionChecker helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_level_dua);
        DateFormatter.format(new Date(), "yyyy-MM-dd");
        // Private preferences supply the token and pid_user that are sent with both the fetch and
        // the update calls.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notifKey");
        // appId is compared in submitData to choose between the two update endpoints.
        appId = getIntent().getStringExtra("appid");

        ActionBar abar = getSupportActionBar();
        if (abar != null) {

            abar.setDisplayHomeAsUpEnabled(true);
            abar.setDisplayShowHomeEnabled(true);
            abar.setTitle(header);
        }

        uraianProsesInput = findViewById(R.id.uraian_proses);
        manfaatInput = findViewById(R.id.manfaat);
        tanggalText = findViewById(R.id.tanggal);
        distrikText = findViewById(R.id.distrik);
        kategoriText = findViewById(R.id.kategori_ss);
        judulText = findViewById(R.id.judul_ide);
        namaText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);
        deptText = findViewById(R.id.dept);
        hubunganText = findViewById(R.id.hubungan_penemuan);
        tglPenemuanText = findViewById(R.id.tgl_penemuan);
        lokasiText = findViewById(R.id.lokasi_penemuan);
        masalahText = findViewById(R.id.masalah);
        uraianMasalahText = findViewById(R.id.uraian_masalah);
        ideText = findViewById(R.id.ide);
        perbaikanText = findViewById(R.id.perbaikan);
        deptHeadNrpText = findViewById(R.id.nrp_dept);
        deptHeadNamaText = findViewById(R.id.nama_dept);
        pmNrpText = findViewById(R.id.nrp_pm);
        pmNamaText = findViewById(R.id.nama_pm);
        mdNrpText = findViewById(R.id.nrp_mo);
        mdNamaText = findViewById(R.id.nama_mo);

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);

        cancelButton = findViewById(R.id.btn_cancel);
        sendButton = findViewById(R.id.btn_kirim);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Retry reruns the whole fetch, which resets the layouts to the progress state before the
        // new request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String msg = "";

                // The checks run in order and only the first empty field is reported; if both
                // inputs are empty, only the message about the first input is shown.
                if (ViewUtils.isEditTextEmpty(uraianProsesInput)) {
                    msg = "Please enter Keadaan sekarang sesudah perbaikan";
                } else if (ViewUtils.isEditTextEmpty(manfaatInput)) {
                    msg = "Please enter Evaluasi Hasil";
                }

                // A non-empty message means validation failed, so the confirmation dialog and the
                // submit are skipped.
                if (!TextUtils.isEmpty(msg)) {
                    showDialogIfo(msg);

                } else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(SsLevelDua.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");

                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });

                    // No listener is passed for "No", so answering No sends nothing.
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fetch is enqueued before the session check is constructed and run.
        getData();
        helper = new SessionChecker(this);
        helper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the update payload from the fetched record's ssid and nip plus the current text of
     * the two inputs, then sends it while a spinner dialog is shown.
     */
    public void submitData() {
        ClsSsLevelDua object = new ClsSsLevelDua();

        object.setSsid(data.getSsid());
        object.setNip(data.getNip());
        object.setManfaat(manfaatInput.getText().toString());
        object.setUraian_proses(uraianProsesInput.getText().toString());

        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading....");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The progress view is looked up after show(), and the tint is applied to it there.
        ProgressBar pgBAr = loading.findViewById(android.R.id.progress);
        int color = Color.parseColor("#0065B3");
        pgBAr.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);


        Call<ReturnValue> call;
        // Exactly "ap21" goes to updateSSL3R; any other appId goes to updateSSL2 with the same
        // token, pid_user and payload.
        if (appId.equals("ap21")) {
            call = ApiClient.getService().updateSSL3R(prefs.getString("token", ""), prefs.getString("pid_user", ""), object);
        } else {
            call = ApiClient.getService().updateSSL2(prefs.getString("token", ""), prefs.getString("pid_user", ""), object);
        }

        // The activity and the open loading dialog are passed to ApprovalCallback, which handles
        // the response for this request.
        call.enqueue(new ApprovalCallback(SsLevelDua.this, loading));
    }

    /**
     * Builds a connection-error dialog whose "Try Again" repeats the submit, not the fetch, so the
     * answers already typed are sent again.
     */
    public void ErrorDialog() {

        //declare dialog
        LovelyStandardDialog dialog = new LovelyStandardDialog(SsLevelDua.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected).
                setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");

        //button click
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Shows only the progress layout, then requests the record for notifKey; a success response
     * fills every text view and shows the master layout, while a non-success status or a network
     * failure shows the failed-connect layout.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        ApiClient.getService().GetSS(prefs.getString("token", ""), prefs.getString("pid_user", ""), notifKey).enqueue(new Callback<ClsSsLevel>() {
            @Override
            public void onResponse(Call<ClsSsLevel> call, Response<ClsSsLevel> response) {
                if (response.isSuccessful()) {
                    ClsSsLevel result = response.body();
                    // The record's fields go straight into the views, so the form shows exactly
                    // what the server returned.
                    data = result.getData();

                    tanggalText.setText(data.getTglusulan());
                    distrikText.setText(data.getDistrik());
                    kategoriText.setText(data.getKategori_ss());
                    judulText.setText(data.getJudul());
                    namaText.setText(data.getNama());
                    nrpText.setText(data.getNip());
                    deptText.setText(data.getDept());
                    hubunganText.setText(data.getHubungan());
                    tglPenemuanText.setText(data.getTglpenemuan());
                    lokasiText.setText(data.getLokasi_penemuan());
                    masalahText.setText(data.getMasalah());
                    uraianMasalahText.setText(data.getUraian_masalah());
                    ideText.setText(data.getDeskripsi());
                    perbaikanText.setText(data.getSifat());
                    deptHeadNrpText.setText(data.getDept_head_nrp());
                    deptHeadNamaText.setText(data.getDept_head_nama());
                    pmNrpText.setText(data.getPm_nrp());
                    pmNamaText.setText(data.getPm_nama());
                    mdNrpText.setText(data.getMd_nrp());
                    mdNamaText.setText(data.getMd_nama());

                    // The failed-connect layout is already hidden from the start of this call, so
                    // only progress and master need to change here.
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.VISIBLE);

                } else {
                    // Any non-success status, such as a rejected token, is handled the same way as
                    // a lost connection.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ClsSsLevel> call, Throwable t) {
                // A network-level failure also leads to the retry layout, not to a dialog.
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the given validation message in an info dialog; "Ok" has no listener, so the user
     * stays on the form with their input intact.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(SsLevelDua.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected).
                setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
