/*
 * Loads one guarantee-letter record from the server by the notification key it was started with,
 * fills read-only fields with it, and lets the user approve or reject it. The "status_doc" extra
 * picks a mode, and that mode decides three things: which inputs are visible, which checks
 * confirmAction runs, and how submitAction builds the notes string. Control runs from onCreate to
 * getData, then on a button tap to confirmAction, and after a "Yes" to submitAction. The server
 * reply ends in a success, info or retry dialog, and the retry dialog sends the same action again.
 * The intent extras and the "opage" preferences are read by every step.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ClsGetGletter;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.callbacks.ServerConfig;
import app.core.ui.ReloadClickListener;
import app.SessionChecker;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;

public class AprovalJaminanRS extends AppCompatActivity implements View.OnClickListener{

    SharedPreferences prefs;
    TextView tvNrp, tvNoBpjs;
    EditText etComment, etNoBpjs;
    CheckBox cbAgree;
    /**
     * Copied from the launching Intent in onCreate; statusDoc must be non-null, because equals is
     * called on it directly, and its values "1" and "2" select the two extended modes.
     */
    String notifKey, notificationId, appId, statusDoc;
    TextView tvNamaKaryawan, tvDivisi, tvDistrik, tvNamaPasien, tvStatusKel, tvTglRencana, tvRumahSakit,
            tvDistrikRs, tvDiagnosa, tvFileName, tvSaldoPengobatan;
    RelativeLayout layoutProgress, layoutMaster, layoutFailed;
    LinearLayout layoutAttachment, layoutNoBpjs, layoutEtNoBpjs, layoutKategori, layoutSaldo;

    Button btnApprove, btnReject, btnTryAgain;

    /**
     * The first entry is a placeholder that confirmAction rejects; the server's kategori value is
     * looked up here by exact string to preselect the spinner.
     */
    List<String> kategoriList = new ArrayList<>();
    Spinner spnKategori;

    private SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aproval_jaminan_rs);

        // Holds "token" and "pid_user" for the load request and "username" for the submit payload;
        // a missing key is sent as an empty string.
        prefs = getSharedPreferences("opage", MODE_PRIVATE);

        Intent intent = getIntent();
        notifKey = intent.getStringExtra("notifKey");
        appId = intent.getStringExtra("appid");
        notificationId = intent.getStringExtra("id");
        statusDoc = intent.getStringExtra("status_doc");

        // Filled before the adapter is built further down, so the spinner shows all three entries.
        kategoriList.add("-Pilih-");
        kategoriList.add("Pengobatan");
        kategoriList.add("Perawatan");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {

            ViewUtils.configureActionBarWithTitle(ab, true, true, "Detail Surat Jaminan RS");
        }

        tvNrp = findViewById(R.id.nrp);
        etComment = findViewById(R.id.et_comment);
        cbAgree = findViewById(R.id.cb_agree);

        tvNoBpjs = findViewById(R.id.no_bpjs);
        layoutNoBpjs = findViewById(R.id.lnr_no_bpjs);
        etNoBpjs = findViewById(R.id.et_no_bpjs);
        layoutEtNoBpjs = findViewById(R.id.lnr_et_no_bpjs);

        tvNamaKaryawan = findViewById(R.id.nama_karyawan);
        tvDivisi = findViewById(R.id.divisi);
        tvDistrik = findViewById(R.id.distrik);
        tvNamaPasien = findViewById(R.id.nama_pasien);
        tvStatusKel = findViewById(R.id.status_kel);
        tvTglRencana = findViewById(R.id.tgl_rencana);
        tvRumahSakit = findViewById(R.id.rumah_sakit);
        tvDistrikRs = findViewById(R.id.distrik_tujuan);
        tvDiagnosa = findViewById(R.id.diagnosa);

        layoutProgress = findViewById(R.id.prgs_master);
        layoutMaster = findViewById(R.id.rlt_master);
        layoutFailed = findViewById(R.id.failled_connect);
        tvFileName = findViewById(R.id.nama_file);
        layoutAttachment = findViewById(R.id.lnr_attachment);
        btnApprove = findViewById(R.id.btn_approve);
        btnReject = findViewById(R.id.btn_reject);
        tvSaldoPengobatan = findViewById(R.id.saldo_pengobatan);
        spnKategori = findViewById(R.id.spn_kategori);

        layoutKategori = findViewById(R.id.lnr_kategori);
        layoutSaldo = findViewById(R.id.lnr_saldo);

        // Mode "1" shows an editable BPJS field, the agreement checkbox, saldo and kategori. Mode
        // "2" shows the BPJS number as text plus saldo and kategori. Any other value shows only
        // the BPJS text, and its checks in confirmAction reduce to the comment rule for reject.
        if(statusDoc.equals("1")){
            layoutEtNoBpjs.setVisibility(View.VISIBLE);
            layoutNoBpjs.setVisibility(View.GONE);
            cbAgree.setVisibility(View.VISIBLE);
            layoutSaldo.setVisibility(View.VISIBLE);
            layoutKategori.setVisibility(View.VISIBLE);
        } else if(statusDoc.equals("2")){
            layoutEtNoBpjs.setVisibility(View.GONE);
            layoutNoBpjs.setVisibility(View.VISIBLE);
            cbAgree.setVisibility(View.GONE);
            layoutSaldo.setVisibility(View.VISIBLE);
            layoutKategori.setVisibility(View.VISIBLE);
        } else {
            layoutEtNoBpjs.setVisibility(View.GONE);
            layoutNoBpjs.setVisibility(View.VISIBLE);
            cbAgree.setVisibility(View.GONE);
            layoutSaldo.setVisibility(View.GONE);
            layoutKategori.setVisibility(View.GONE);
        }

        btnTryAgain = findViewById(R.id.btn_try_again);

        btnApprove.setOnClickListener(this);
        btnReject.setOnClickListener(this);

        // Retry after a failed load simply reissues the same request.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData();
            }
        });

        ArrayAdapter<String> spnAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner,
                kategoriList);
        spnAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnKategori.setAdapter(spnAdapter);

        // Runs after every view is bound, since the async callback writes into them.
        reloadData();

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home arrow closes the screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void reloadData(){
        getData();
    }

    public final void getData(){
        // Exactly one of the three layouts ends up visible: progress now, then content or failure
        // when the callback arrives.
        layoutProgress.setVisibility(View.VISIBLE);
        layoutMaster.setVisibility(View.GONE);
        layoutFailed.setVisibility(View.GONE);

        Call<ClsGetGletter> call = ApiClient.getApi().getGLetter(prefs.getString("token", ""), prefs.getString("pid_user", ""), notifKey);
        call.enqueue(new Callback<ClsGetGletter>() {
            @Override
            public void onResponse(Call<ClsGetGletter> call, Response<ClsGetGletter> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status is taken to mean the body and its data are present.
                    final ClsDataGetGLetter data = response.body().getData();
                    tvNrp.setText(data.getNrp());
                    tvNamaKaryawan.setText(data.getNama_kary());
                    tvDivisi.setText(data.getDivisi());
                    tvDistrik.setText(data.getDistrik());
                    tvNamaPasien.setText(data.getNama_pasien());
                    // Saldo is filled in modes "1" and "2"; only mode "2" also shows the stored
                    // BPJS text and restores the saved kategori.
                    if(statusDoc.equals("1")){
                        tvSaldoPengobatan.setText(data.getSaldo_pengobatan());
                    } else if(statusDoc.equals("2")){
                        tvNoBpjs.setText(data.getBpjs());
                        tvSaldoPengobatan.setText(data.getSaldo_pengobatan());
                        spnKategori.setSelection(kategoriList.indexOf(data.getKategori_hc()));
                    }
                    tvStatusKel.setText(data.getStatus_keluarga());
                    // Reformats the server timestamp to its date part only, dropping the time.
                    tvTglRencana.setText(DateFormatter.convertFormat("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd",
                            data.getTgl_rencana()));
                    tvRumahSakit.setText(data.getNama_rs());
                    tvDistrikRs.setText(data.getDistrik_rs());
                    tvDiagnosa.setText(data.getDiagnosa());
                    // A BPJS number already on record is shown and locked, so the required-field
                    // check in confirmAction only matters when the server had none.
                    if(!TextUtils.isEmpty(data.getBpjs())){
                        etNoBpjs.setText(data.getBpjs());
                        etNoBpjs.setEnabled(false);
                    } else {
                        etNoBpjs.setEnabled(true);
                    }
                    tvFileName.setText(data.getFile_surat_pengantar());
                    // The listener captures this response's data, so each reload replaces the
                    // attachment target.
                    layoutAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String urls = data.getUrl_surat_pengantar();
                            String filePath = data.getFile_surat_pengantar();
                            String ext = DateFormatter.getExtension(filePath);

                            // Only an exact "pdf" extension opens in the web view, with the docs
                            // viewer URL prefixed; every other extension goes to the image viewer
                            // with the raw URL.
                            if(ext.equals("pdf")){
                                StringBuilder sbUrl = new StringBuilder();
                                sbUrl.append(ServerConfig.ApiUrls.docsViewerUrl);
                                sbUrl.append(urls);
                                Intent intent = new Intent(AprovalJaminanRS.this, WebViewActivity.class);
                                intent.putExtra("urls", sbUrl.toString());
                                intent.putExtra("header", "Preview");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(AprovalJaminanRS.this, ImageViewBanner.class);
                                intent.putExtra("urls", urls);
                                intent.putExtra("header", "Preview");
                                startActivity(intent);
                            }
                        }
                    });

                    layoutProgress.setVisibility(View.GONE);
                    layoutMaster.setVisibility(View.VISIBLE);

                } else {
                    // An HTTP error status and a network failure both lead to the failure layout
                    // with its Try Again button.
                    layoutProgress.setVisibility(View.GONE);
                    layoutFailed.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<ClsGetGletter> call, Throwable t) {
                layoutProgress.setVisibility(View.GONE);
                layoutFailed.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view){
        try {
            // Approve sends action code 1 and reject sends 3; the server receives these codes
            // together with the description text.
            switch (view.getId()){
                case R.id.btn_approve :
                    confirmAction(1,"Approve");
                    break;
                case R.id.btn_reject :
                    confirmAction(3,"Reject");
                    break;
            }

        } catch (Exception ex){
            Log.d("actionApprove", ex.toString());
        }
    }

    public final void confirmAction(final int action, final String desc) {
        // The checks run in order and only the first failure is reported, so the user fixes one
        // problem per tap.
        String error = "";

        // The BPJS number is required only while its editable field is visible, which happens in
        // mode "1".
        if(ViewUtils.isEditTextEmpty(etNoBpjs) && layoutEtNoBpjs.getVisibility() == View.VISIBLE) {
            error = "Please enter No BPJS";
        } else if(ViewUtils.isEditTextEmpty(etComment) && (action == 3 || statusDoc.equals("1"))){
            error = "Please enter Keterangan";
        } else if(!cbAgree.isChecked() && cbAgree.getVisibility() == View.VISIBLE){
            error = "Harap untuk memastikan seluruh data sudah benar";
        } else if((statusDoc.equals("1") || statusDoc.equals("2")) && ViewUtils.spinnerTextEquals(spnKategori, "-Pilih-")){
            error = "Please select kategori";
        }

        if (!TextUtils.isEmpty(error)) {
            showInfoDialog(error);
            return;
        }

        LovelyStandardDialog confirmDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirmDialog.setTopColorRes(R.color.colorPrimary);
        confirmDialog.setButtonsColorRes(R.color.colorPrimary);
        confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        confirmDialog.setTitle("Confirm");
        confirmDialog.setMessage("Are you sure you want to " + desc + "?");
        // Only "Yes" submits; "No" has no listener and just closes the dialog.
        confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAction(action, desc);
            }
        });
        confirmDialog.setNegativeButton("No", null);
        confirmDialog.show();
    }

    public void submitAction(final int action, final String desc){
        // Each callback branch dismisses this dialog, so it never outlives the request.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        Drawable dw = bar.getIndeterminateDrawable();
        dw.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Identifies the task by app id, notification id and notification key from the intent,
        // plus the acting user from preferences.
        ClsDetailTask sendTaskModel =  new ClsDetailTask();
        sendTaskModel.setApp_id(appId);
        sendTaskModel.setId(notificationId);
        sendTaskModel.setNotif_key(notifKey);
        sendTaskModel.setUser_action(action);
        sendTaskModel.setUser_action_desc(desc);
        sendTaskModel.setUser_by(prefs.getString("username",""));

        // User notes are sent as '#'-separated fields
        if(statusDoc.equals("1")){

            // Mode "1" joins the BPJS number, comment and kategori in that order, e.g.
            // "12345#Oke#Perawatan".
            final StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendEditTextValue(etNoBpjs, stringBuilder, "#");
            ViewUtils.appendEditTextValue(etComment, stringBuilder, "#");
            stringBuilder.append(spnKategori.getSelectedItem().toString());

            sendTaskModel.setUser_notes(stringBuilder.toString());
        } else if (statusDoc.equals("2")) {

            // An approve with an empty comment is sent as "Setuju"; a reject keeps the typed text,
            // which confirmAction has already required. The result is joined with kategori, e.g.
            // "Setuju#Pengobatan".
            String comment = action == 1 && ViewUtils.isEditTextEmpty(etComment) ? "Setuju" : etComment.getText().toString();
            final StringBuilder stringBuilder = ViewUtils.buildTwo(comment, "#");
            stringBuilder.append(spnKategori.getSelectedItem().toString());

            sendTaskModel.setUser_notes(stringBuilder.toString());
        } else {
            // Other modes send just the comment, with the same "Setuju" default for an empty
            // approve.
            sendTaskModel.setUser_notes(action == 1 && ViewUtils.isEditTextEmpty(etComment)
                    ? "Setuju" : etComment.getText().toString());
        }

        Call<ReturnValue> call = ApiClient.getApi().actionApprove(prefs.getString("token",""), sendTaskModel);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {

                    ReturnValue result = response.body();
                    // An HTTP success can still be refused by the server; in that case its remarks
                    // text is shown instead of the success dialog.
                    boolean stat = result.isStatus();
                    if (stat) {
                        showReloadDialog();
                    } else {
                        showInfoDialog(result.getRemarks());
                    }

                    progressDialog.dismiss();
                } else {
                    // An HTTP error is handled the same way as a network failure, through the
                    // retry dialog.
                    showRetryDialog(action, desc);
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {

                progressDialog.dismiss();
                showRetryDialog(action, desc);
            }
        });
    }

    /**
     * Shown only after the server confirms the action; its OK button hands this activity to
     * ReloadClickListener.
     */
    private void showReloadDialog() {
        LovelyStandardDialog successDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        successDialog.setTopColorRes(R.color.approved);
        successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        successDialog.setTitle("Success");
        successDialog.setTitle(R.string.action_aproval);
        successDialog.setPositiveButton("Ok", new ReloadClickListener(this));
        successDialog.show();
    }

    // Show action failed
    public void showRetryDialog(final int action, final String desc) {
        // Try Again calls submitAction again with the same action and description, and the payload
        // is rebuilt from the current field values.
        LovelyStandardDialog retryDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        retryDialog.setTopColorRes(R.color.rejected);
        retryDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        retryDialog.setMessage(getString(R.string.failed_connect));
        retryDialog.setMessage("Please check your internet connection!");
        retryDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAction(action, desc);
            }
        });
        retryDialog.setNegativeButton("Cancel", null);
        retryDialog.show();
    }

    /**
     * Used both for local validation messages and for server remarks.
     */
    public void showInfoDialog(String text) {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(text);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }
}
