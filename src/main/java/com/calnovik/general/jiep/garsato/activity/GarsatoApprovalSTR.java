/*
 * Shows one claim approval request, fetched by the claim id from the launching intent, and lets
 * the approver approve or reject it with notes. onCreate reads the token store and intent extras,
 * binds the views and calls GetData, which fills the form from the server and switches between the
 * progress, failed and master layouts. The detail that GetData stores is shared state: submitData
 * and rejectData copy the claim id and code from it, so both rely on a successful load. Approve
 * and reject each check their fields, ask for confirmation, then post; on an HTTP or network
 * failure they offer a retry that reruns the same method.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoApprovalDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.net.insecure.ApiUrls;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarsatoApprovalSTR extends AppCompatActivity {

    public String header;
    /**
     * Created once in onCreate; each successful GetData moves it back one more month.
     */
    public Calendar calendar;
    public LinearLayout progressLayout, failedLayout, masterLayout, pdfLayout;
    public SecurePreferences securePrefs;
    public EditText nrpField, nameField, positionField, departmentField, divisionField,
            phoneField, claimValueField, periodField, notesField;
    public Button tryAgainButton, approveButton, rejectButton;
    public RadioButton prepaidRadio, postpaidRadio;
    public TextView fileNameView, skInfoView;
    public SessionChecker networkMonitor;
    /**
     * Starts as an empty instance so the preview click handler can call its getter before the load
     * finishes; GetData replaces it with the response body.
     */
    public ClsGarsatoApprovalDetail detail = new ClsGarsatoApprovalDetail();
    /**
     * Comes from the "pid_pengajuan_klaim" intent extra and is the key sent with the detail
     * request.
     */
    public String pidClaim;

    /**
     * Shows only the progress layout, then enqueues the detail request; the master layout is shown
     * only when the server reports a true status.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);


        ApiClient.getApiService().getApprovalGsDetailStr(securePrefs.getString("token"), pidClaim).enqueue(new Callback<ClsGarsatoApprovalDetail>() {
            @Override
            public void onResponse(Call<ClsGarsatoApprovalDetail> call, Response<ClsGarsatoApprovalDetail> response) {
                // A non-2xx response shows the failed layout with its try-again button; the body
                // is not read.
                if (!response.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else {
                    GarsatoApprovalSTR.this.detail = response.body();

                    if (detail.isStatus()) {
                        nrpField.setText(detail.getNrp());
                        nameField.setText(detail.getName());
                        positionField.setText(detail.getPos_title());
                        departmentField.setText(detail.getDept_code_desc());
                        divisionField.setText(detail.getDivisi());
                        phoneField.setText(detail.getTelp());

                        // Without a period from the server, the previous month is shown
                        calendar.add(Calendar.MONTH, -1);

                        // A yyyyMM value from the server is reformatted to the full month name and
                        // four-digit year.
                        String periode = TextUtils.isEmpty(detail.getPeriode()) ? DateFormatter.formatDate(calendar.getTime(), "MMMM yyyy") :
                                DateFormatter.convertDateFormat("yyyyMM", "MMMM yyyy", detail.getPeriode());
                        periodField.setText(periode);

                        // Both radio buttons are set explicitly, so exactly one is checked
                        // whatever state a previous load left them in.
                        if (detail.isIs_pascabayar()) {
                            postpaidRadio.setChecked(true);
                            prepaidRadio.setChecked(false);
                        } else {
                            postpaidRadio.setChecked(false);
                            prepaidRadio.setChecked(true);
                        }

                        if(!TextUtils.isEmpty(detail.getUrl_dokumen_bukti())){
                            // File name is the part after the last '/'
                            String fileName = detail.getUrl_dokumen_bukti().substring(detail.getUrl_dokumen_bukti().lastIndexOf(47) + 1);
                            fileNameView.setText(fileName);
                        }else
                            fileNameView.setText("No File");

                        // The numeric total is turned into text and grouped in thousands, e.g.
                        // "1.500.000"; submitData later removes the dots again to parse it.
                        claimValueField.setText(new NumberFormatter(String.valueOf(detail.getTotal_pengajuan())).formatThousands());
                        // The same pay-type flag picks the postpaid or prepaid wording, and
                        // max_claim is formatted the same way as the total.
                        StringBuilder skInfo = new StringBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk biaya klaim ")
                                .append(detail.isIs_pascabayar() ? "Pascabayar  adalah Rp. " : "Prabayar  adalah Rp. ");
                        skInfo.append(new NumberFormatter(String.valueOf(detail.getMax_claim())).formatThousands());
                        skInfoView.setText(skInfo.toString());

                        masterLayout.setVisibility(View.VISIBLE);
                    }else {
                        new SnackbarHelper(GarsatoApprovalSTR.this, detail.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every response branch, so the spinner never stays up once the server
                // has answered.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoApprovalDetail> call, Throwable t) {
                // Network errors and body conversion failures come here.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes the code and resources of installed Play Feature Delivery split modules available
        // to this activity; it has to run after super.attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_approval_detail);

        securePrefs = new SecurePreferences(this);

        // Both extras may be null; header becomes the action bar title and pidClaim the lookup
        // key.
        header = getIntent().getStringExtra("header");
        pidClaim = getIntent().getStringExtra("pid_pengajuan_klaim");

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        calendar = Calendar.getInstance();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        pdfLayout = findViewById(R.id.lnr_pre_file_pdf);

        nrpField = findViewById(R.id.edt_nrp);
        nameField = findViewById(R.id.edt_nama);
        positionField = findViewById(R.id.edt_jabatan);
        departmentField = findViewById(R.id.edt_department);
        divisionField = findViewById(R.id.edt_divisi);
        phoneField = findViewById(R.id.edt_no_ponsel);
        claimValueField = findViewById(R.id.edt_nilai_klaim);
        periodField = findViewById(R.id.edt_periode_waktu);
        notesField = findViewById(R.id.edt_catatan);
        fileNameView = findViewById(R.id.tv_nama_file_pdf);
        skInfoView = findViewById(R.id.tv_info_sk);
        RadioGroup rgPaymentType = findViewById(R.id.rg_type_pegguna);
        prepaidRadio = findViewById(R.id.rb_prabayar);
        postpaidRadio = findViewById(R.id.rb_pascabayar);
        tryAgainButton = findViewById(R.id.btn_try_again);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        networkMonitor = new SessionChecker(this);
        networkMonitor.checkSessionExpired();

        // The claim field stays editable, so the approver can change the amount before approving.
        claimValueField.addTextChangedListener(new CurrencyTextWatcher(claimValueField));

        GetData();
        // GetData resets the layouts itself, so the retry only needs to call it again.
        tryAgainButton.setOnClickListener(v -> GarsatoApprovalSTR.reloadData(GarsatoApprovalSTR.this));
        approveButton.setOnClickListener(v -> {
            // The claim value is checked before the notes, so only the first empty field is
            // reported, with its hint appended to the message; nothing is sent until the confirm
            // dialog's callback runs.
            String err = TextUtils.isEmpty(claimValueField.getText().toString()) ? new StringBuilder("Silakan masukan ").append(claimValueField.getHint()).toString() :
                    TextUtils.isEmpty(notesField.getText().toString()) ? new StringBuilder("Silakan masukan ").append(notesField.getHint()).toString() : "";
            if(!TextUtils.isEmpty(err))
                new SnackbarHelper(GarsatoApprovalSTR.this, err, "merah");
            else ApiContainer.showConfirmDialog(
                    GarsatoApprovalSTR.this, v1 -> GarsatoApprovalSTR.this.submitData());
        });
        rejectButton.setOnClickListener(v -> {
            // Rejecting needs only the notes; an empty claim value is handled in rejectData.
            if(TextUtils.isEmpty(notesField.getText().toString())) {
                String err = new StringBuilder("Silakan masukan ").append(notesField.getHint()).toString();
                new SnackbarHelper(GarsatoApprovalSTR.this, err, "merah");
            }else ApiContainer.showConfirmDialog(
                    GarsatoApprovalSTR.this, v1 -> GarsatoApprovalSTR.retryReject(GarsatoApprovalSTR.this));
        });

        // Does nothing when there is no document URL; otherwise the document path is appended to
        // ApiUrls.docsViewerUrl and opened in WebViewActivity.
        pdfLayout.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(detail.getUrl_dokumen_bukti())){
                Intent i = new Intent(GarsatoApprovalSTR.this, WebViewActivity.class);
                i.putExtra("header", "Preview");
                String combinedUrl = new StringBuilder()
                        .append(ApiUrls.docsViewerUrl).append(detail.getUrl_dokumen_bukti()).toString();
                i.putExtra("urls", combinedUrl);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and super still handles the item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static forwarder used by the confirm and retry dialogs to start the reject request.
     */
    public static void retryReject(GarsatoApprovalSTR x) {
        x.rejectData();
    }

    /**
     * Sends only the claim id and code from the loaded detail, plus the total and notes taken from
     * the form.
     */
    public void submitData(){
        ClsGarsatoApprovalDetail data = new ClsGarsatoApprovalDetail();
        data.setPid_pengajuan_klaim(detail.getPid_pengajuan_klaim());
        data.setKode_klaim(detail.getKode_klaim());
        // Grouping dots are stripped and a comma becomes a dot before parsing, e.g. "1.500.000"
        // becomes 1500000.
        data.setTotal_pengajuan(Integer.valueOf(claimValueField.getText().toString().replace(".","").replace(",", ".")));
        data.setNotes(notesField.getText().toString());

        // The dialog stays open until a callback dismisses ApiContainer.loadingDialog; exceptions
        // there are swallowed so the snackbar or retry dialog still appears.
        ApiContainer.showTitledMainProgress(GarsatoApprovalSTR.this, "Mohon tunggu", "Submit data...");

        ApiClient.getApiService().submitApprovalGs(securePrefs.getString("token"), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();

                    // A true status shows the remarks with the "hijau" style and starts
                    // DelayedActivityFinisher with 1000; a false status keeps the screen open so
                    // the approver can edit and try again.
                    if (result.isStatus()) {
                        new SnackbarHelper(GarsatoApprovalSTR.this, result.getRemarks(), "hijau");
                        new DelayedActivityFinisher(GarsatoApprovalSTR.this, 1000);
                    } else
                        new SnackbarHelper(GarsatoApprovalSTR.this, result.getRemarks(), "merah");

                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // The retry calls submitData again, which rebuilds the payload from the
                    // current field text.
                    ApiContainer.showRetryDialog(GarsatoApprovalSTR.this, v -> GarsatoApprovalSTR.this.submitData());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(GarsatoApprovalSTR.this, v -> GarsatoApprovalSTR.this.submitData());
            }
        });
    }

    /**
     * Follows the same steps as submitData but posts to submitRejectGs, and its retries go through
     * retryReject.
     */
    public final void rejectData(){
        ClsGarsatoApprovalDetail data = new ClsGarsatoApprovalDetail();
        data.setPid_pengajuan_klaim(detail.getPid_pengajuan_klaim());
        data.setKode_klaim(detail.getKode_klaim());
        // Uses the same parsing as submitData; an empty claim field falls back to the loaded
        // total, since the reject button only checks that the notes are filled.
        String claimValue = claimValueField.getText().toString();
        data.setTotal_pengajuan(TextUtils.isEmpty(claimValue) ? detail.getTotal_pengajuan() : Integer.valueOf(claimValue.replace(".","").replace(",", ".")));
        data.setNotes(notesField.getText().toString());

        ApiContainer.showTitledMainProgress(GarsatoApprovalSTR.this, "Mohon tunggu", "Submit data...");

        // The callback is the same as the approve one: a true status closes the screen, a false
        // status only shows the remarks.
        ApiClient.getApiService().submitRejectGs(securePrefs.getString("token"), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();

                    if (result.isStatus()) {
                        new SnackbarHelper(GarsatoApprovalSTR.this, result.getRemarks(), "hijau");
                        new DelayedActivityFinisher(GarsatoApprovalSTR.this, 1000);
                    } else
                        new SnackbarHelper(GarsatoApprovalSTR.this, result.getRemarks(), "merah");

                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // An HTTP error and a network failure both offer a retry of the reject
                    // request.
                    ApiContainer.showRetryDialog(GarsatoApprovalSTR.this, v -> GarsatoApprovalSTR.retryReject(GarsatoApprovalSTR.this));
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(GarsatoApprovalSTR.this, v -> GarsatoApprovalSTR.retryReject(GarsatoApprovalSTR.this));
            }
        });
    }

    /**
     * Static forwarder that lets the try-again button rerun GetData.
     */
    public static void reloadData(GarsatoApprovalSTR x) {
        x.GetData();
    }
}
