/*
 * Shows one claim submission in form fields and lets the approver accept or reject it with a
 * required note. The submission id comes from the launching intent; GetData fetches the detail
 * once from onCreate, or again through retry, stores the reply in the shared detail field and
 * fills the form. Both action buttons check the note, ask for confirmation, and then build a
 * payload from detail plus the note. Approve posts through submitData and reject posts through
 * submitApproval. On a successful submit the screen shows the server remarks, and HTTP errors or
 * network failures offer a retry dialog that re-runs the same submit.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.net.insecure.ApiUrls;
import app.auth.account.AlertHelper;
import app.auth.account.DelayedActivityFinisher;
import app.SessionChecker;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.google.android.play.core.splitcompat.SplitCompat;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoApprovalDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarsatoApproval1up extends AppCompatActivity {

    public SessionChecker loadingDialog;
    // Secure shared preferences
    public SecurePreferences securePrefs;

    /**
     * Filled from the fetched detail; only catatanField feeds back into the submit payload.
     */
    public EditText nrpField, namaField, jabatanField,
            departmentField, divisiField, ponselField,
            hariKerjaField, nilaiKlaimField, periodeField,
            catatanField;
    public Button tryAgainButton, approveButton, rejectButton;
    /**
     * Read from the "header" and "pid_pengajuan_klaim" intent extras; pidPengajuan selects which
     * submission GetData loads.
     */
    public String header, pidPengajuan;
    /**
     * Replaced by the server reply in GetData. The submit methods copy the id, claim code and
     * total from it, so a submit only carries real values after a successful load.
     */
    public ClsGarsatoApprovalDetail detail = new ClsGarsatoApprovalDetail();
    /**
     * Created once in onCreate at the current time and used to derive the fallback period shown
     * when the server sends none.
     */
    public Calendar calendar;

    public LinearLayout loadingLayout, failedLayout, masterLayout, preFileLayout;
    public TextView namaFileText, infoSkText;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_approval1up);

        securePrefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        pidPengajuan = getIntent().getStringExtra("pid_pengajuan_klaim");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        calendar = Calendar.getInstance();

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        preFileLayout = findViewById(R.id.lnr_pre_file_pdf);
        nrpField = findViewById(R.id.edt_nrp);
        namaField = findViewById(R.id.edt_nama);
        jabatanField = findViewById(R.id.edt_jabatan);
        departmentField = findViewById(R.id.edt_department);
        divisiField = findViewById(R.id.edt_divisi);
        ponselField = findViewById(R.id.edt_no_ponsel);
        hariKerjaField = findViewById(R.id.edt_hari_kerja);
        nilaiKlaimField = findViewById(R.id.edt_nilai_klaim);
        periodeField = findViewById(R.id.edt_periode_waktu);
        catatanField = findViewById(R.id.edt_catatan);
        namaFileText = findViewById(R.id.tv_nama_file_pdf);
        infoSkText = findViewById(R.id.tv_info_sk);
        tryAgainButton = findViewById(R.id.btn_try_again);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        loadingDialog = new SessionChecker(GarsatoApproval1up.this);
        loadingDialog.checkSessionExpired();

        // Attached before any value is set, so the amount written into the field after the fetch
        // also passes through this watcher.
        nilaiKlaimField.addTextChangedListener(new CurrencyTextWatcher(nilaiKlaimField));

        // Unlike the list screen, the detail is fetched only here and on retry, not again on
        // resume.
        GetData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData(GarsatoApproval1up.this);
            }
        });
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only check is for an empty note; the field's hint is appended to the message
                // so the alert names the missing field.
                String error = "";
                if (TextUtils.isEmpty(catatanField.getText()))
                    error = "Silakan masukan " + catatanField.getHint();

                if (!TextUtils.isEmpty(error))
                    new AlertHelper(GarsatoApproval1up.this, error, "merah");
                else
                    ApiContainer.showConfirmDialog(GarsatoApproval1up.this, view1 -> submitData());
            }
        });
        // Same validation as approve, but confirming runs submitApproval, which posts to
        // submitRejectGs.
        rejectButton.setOnClickListener(view -> {
            String error = "";
            if (TextUtils.isEmpty(catatanField.getText()))
                error = "Silakan masukan " + catatanField.getHint();

            if (!TextUtils.isEmpty(error))
                new AlertHelper(GarsatoApproval1up.this, error, "merah");
            else
                ApiContainer.showConfirmDialog(GarsatoApproval1up.this, view1 -> submitApproval());
        });
        preFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview opens only when the reply carried a document path; the viewer base URL
                // is prefixed and passed to WebViewActivity under the "urls" extra.
                if (!TextUtils.isEmpty(detail.getUrl_dokumen_bukti())) {
                    Intent intent = new Intent(GarsatoApproval1up.this, WebViewActivity.class);
                    intent.putExtra("header", "Preview");
                    intent.putExtra("urls", ApiUrls.docsViewerUrl + detail.getUrl_dokumen_bukti());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Static wrapper used by the retry button to re-run GetData on this instance.
     */
    public static void reloadData(GarsatoApproval1up approval1up) {
        approval1up.GetData();
    }

    /**
     * The form is hidden while loading and shown again only when the server reports success.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getService().getApprovalGsDetailOth(securePrefs.getString("token"), pidPengajuan).enqueue(new Callback<ClsGarsatoApprovalDetail>() {
            @Override
            public void onResponse(Call<ClsGarsatoApprovalDetail> call, Response<ClsGarsatoApprovalDetail> response) {
                if (response.isSuccessful()) {
                    detail = response.body();
                    if (detail.isStatus()) {
                        nrpField.setText(detail.getNrp());
                        namaField.setText(detail.getName());
                        jabatanField.setText(detail.getPos_title());
                        departmentField.setText(detail.getDept_code_desc());
                        divisiField.setText(detail.getDivisi());
                        ponselField.setText(detail.getTelp());
                        // Without a period from the server, the previous month is shown
                        calendar.add(Calendar.MONTH, -1);
                        periodeField.setText(TextUtils.isEmpty(detail.getPeriode()) ? DateFormatter.format(calendar.getTime(), "MMMM yyyy") : DateFormatter.convert("yyyyMM", "MMMM yyyy", detail.getPeriode()));
                        if (!TextUtils.isEmpty(detail.getUrl_dokumen_bukti()))
                            namaFileText.setText(detail.getUrl_dokumen_bukti().substring(detail.getUrl_dokumen_bukti().lastIndexOf('/') + 1));
                        else
                            namaFileText.setText("No File");
                        // The preview row appears only for claim code "1up", compared
                        // case-insensitively, so "1UP" also shows it.
                        preFileLayout.setVisibility(detail.getKode_klaim().toLowerCase().equals("1up") ? View.VISIBLE : View.GONE);
                        // Working days and the amounts are converted to strings; the total and the
                        // maximum claim are grouped through NumberFormatter.formatThousands.
                        hariKerjaField.setText(String.valueOf(detail.getJumlah_hari_kerja()));
                        nilaiKlaimField.setText(new NumberFormatter(String.valueOf(detail.getTotal_pengajuan())).formatThousands());
                        infoSkText.setText("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk pekerja Non Struktural & Frontline adalah Rp. "
                                + new NumberFormatter(String.valueOf(detail.getMax_claim())).formatThousands());
                        masterLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        new AlertHelper(GarsatoApproval1up.this, detail.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
                // Runs for every onResponse outcome; this screen has no pull-to-refresh indicator
                // to stop.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoApprovalDetail> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The payload carries only the id, claim code, total and note. The total is taken from detail,
     * not from nilaiKlaimField, so edits to the displayed amount are not sent.
     */
    public void submitData() {
        ClsGarsatoApprovalDetail data = new ClsGarsatoApprovalDetail();
        data.setPid_pengajuan_klaim(detail.getPid_pengajuan_klaim());
        data.setKode_klaim(detail.getKode_klaim());
        data.setTotal_pengajuan(detail.getTotal_pengajuan());
        data.setNotes(catatanField.getText().toString());
        // The progress dialog is held in ApiContainer.loadingDialog; each branch below dismisses
        // it and ignores any exception from doing so, so result handling still continues.
        ApiContainer.showTitledMainProgress(GarsatoApproval1up.this, "Mohon tunggu", "Submit data...");
        ApiClient.getService().submitApprovalGs(securePrefs.getString("token"), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    // When the server reports failure, its remarks are shown and the screen stays
                    // open so the approver can change the note and try again.
                    if (returnValue.isStatus()) {
                        new AlertHelper(GarsatoApproval1up.this, returnValue.getRemarks(), "hijau");
                        // Only a successful submit hands the activity to DelayedActivityFinisher
                        // with 1000.
                        new DelayedActivityFinisher(GarsatoApproval1up.this, 1000);
                    }
                    else {
                        new AlertHelper(GarsatoApproval1up.this, returnValue.getRemarks(), "merah");
                    }
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }
                    catch (Exception ignored) {}
                }
                else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }
                    catch (Exception ignored) {}
                    // The retry calls submitData again, which rebuilds the payload from the
                    // current note and shows a new progress dialog.
                    ApiContainer.showRetryDialog(GarsatoApproval1up.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored) {}
                // A network failure gets the same retry path as an HTTP error.
                ApiContainer.showRetryDialog(GarsatoApproval1up.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitData();
                    }
                });
            }
        });
    }

    /**
     * Static wrapper the reject retry dialogs use to re-run submitApproval.
     */
    public static void retrySubmitApproval(GarsatoApproval1up approval1up) {
        approval1up.submitApproval();
    }

    /**
     * Builds the same four-field payload as submitData but posts it to submitRejectGs; the reject
     * button reaches this method after confirmation.
     */
    public final void submitApproval() {
        ClsGarsatoApprovalDetail data = new ClsGarsatoApprovalDetail();
        data.setPid_pengajuan_klaim(detail.getPid_pengajuan_klaim());
        data.setKode_klaim(detail.getKode_klaim());
        data.setTotal_pengajuan(detail.getTotal_pengajuan());
        data.setNotes(catatanField.getText().toString());
        ApiContainer.showTitledMainProgress(GarsatoApproval1up.this, "Mohon tunggu", "Submit data...");
        ApiClient.getService().submitRejectGs(securePrefs.getString("token"), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    // Success and failure are shown the same way as for approval: green remarks
                    // plus the delayed finisher, or red remarks with the screen left open.
                    if (returnValue.isStatus()) {
                        new AlertHelper(GarsatoApproval1up.this, returnValue.getRemarks(), "hijau");
                        new DelayedActivityFinisher(GarsatoApproval1up.this, 1000);
                    }
                    else {
                        new AlertHelper(GarsatoApproval1up.this, returnValue.getRemarks(), "merah");
                    }
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }
                    catch (Exception ignored) {}
                }
                else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }
                    catch (Exception ignored) {}
                    ApiContainer.showRetryDialog(GarsatoApproval1up.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry goes through the static helper, which rebuilds the payload
                            // from the current note.
                            retrySubmitApproval(GarsatoApproval1up.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored) {}
                // A network failure offers the same rejection retry as an HTTP error.
                ApiContainer.showRetryDialog(GarsatoApproval1up.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retrySubmitApproval(GarsatoApproval1up.this);
                    }
                });
            }
        });
    }

}
