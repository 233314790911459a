package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import garsato.callback.ReclaimStrukturalCallback;
import garsato.callback.ReclaimStrukturalPaymentListener;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoReClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoRejected;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A rejected structural claim sent again, written from its callers (ReportAdapter's Edit with
 * "header" and "pid_pengajuan_klaim", ReclaimStrukturalCallback, ReclaimStrukturalPaymentListener) and
 * its sister screens (GarsatoFormStruktural, GarsatoReclaimSatuTiga): the rejected claim with the
 * rejection's notes (GetRejectedClaimStruktural), the prabayar/pascabayar choice that sets the approved
 * maximum, a new bill (PDF, UploadGarsato), the amount and notes, sent with ReSubmitGarsato.
 */
public class GarsatoReclaimStruktural extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public SessionChecker sessionChecker;
    public String header, claimPid, filePath, evidenceFile, unusedText;
    public boolean isPostpaid;
    public ClsGarsatoRejected claimDetail = new ClsGarsatoRejected();

    public LinearLayout progressLayout, failedLayout, masterLayout, pickFileLayout, previewFileLayout;
    public EditText edtNrp, edtName, edtPosition, edtDepartment, edtDivision, edtPhone, edtPeriod,
            edtClaimValue, edtApprovedValue, edtNotes, edtRejectNotes;
    public TextView tvInfo, tvFileName;
    public ImageView imgCancelFile;
    public RadioGroup rgType;
    public RadioButton rbPrabayar, rbPascabayar;
    public Button btnTryAgain, btnSubmit;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_reclaim_struktural);
        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        claimPid = getIntent().getStringExtra("pid_pengajuan_klaim");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        pickFileLayout = findViewById(R.id.lnr_ambil_file_pdf);
        previewFileLayout = findViewById(R.id.lnr_pre_file_pdf);
        edtNrp = findViewById(R.id.edt_nrp);
        edtName = findViewById(R.id.edt_nama);
        edtPosition = findViewById(R.id.edt_jabatan);
        edtDepartment = findViewById(R.id.edt_department);
        edtDivision = findViewById(R.id.edt_divisi);
        edtPhone = findViewById(R.id.edt_no_ponsel);
        edtPeriod = findViewById(R.id.edt_periode_waktu);
        edtClaimValue = findViewById(R.id.edt_nilai_klaim);
        edtApprovedValue = findViewById(R.id.edt_klaim_disetujui);
        edtNotes = findViewById(R.id.edt_catatan);
        edtRejectNotes = findViewById(R.id.edt_catatan_reject);
        tvInfo = findViewById(R.id.tv_info_sk);
        tvFileName = findViewById(R.id.tv_nama_file_pdf);
        imgCancelFile = findViewById(R.id.img_cancel_file_pdf);
        rgType = findViewById(R.id.rg_type_pegguna);
        rbPrabayar = findViewById(R.id.rb_prabayar);
        rbPascabayar = findViewById(R.id.rb_pascabayar);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
        edtClaimValue.addTextChangedListener(new CurrencyTextWatcher(edtClaimValue));

        GetData();

        btnTryAgain.setOnClickListener(v -> GetData());
        btnSubmit.setOnClickListener(v -> {
            String msg = "";
            if (rgType.getCheckedRadioButtonId() == -1) {
                msg = "Silakan pilih " + rbPrabayar.getText() + " atau " + rbPascabayar.getText();
            } else if (TextUtils.isEmpty(evidenceFile)) {
                msg = "Silakan upload Bukti Tagihan";
            } else if (TextUtils.isEmpty(edtClaimValue.getText().toString())) {
                msg = "Silakan masukan " + edtClaimValue.getHint();
            } else if (amount(edtClaimValue) > amount(edtApprovedValue)) {
                msg = "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui";
            } else if (TextUtils.isEmpty(edtNotes.getText().toString())) {
                msg = "Silakan masukan " + edtNotes.getHint();
            }
            if (!TextUtils.isEmpty(msg)) {
                new SnackbarHelper(this, msg, "merah");
            } else {
                String summary = "Nama : " + edtName.getText() + "\nNRP : " + edtNrp.getText() + "\nNo HP: " + edtPhone.getText()
                        + "\nTotal Pengajuan: Rp. " + edtClaimValue.getText() + "\n\nApakah data yang Anda ajukan sudah benar?";
                ApiContainer.showProblemBanner(this, "Confirmation", summary, "Yes", "No", (View.OnClickListener) view -> submitClaim(this));
            }
        });
        pickFileLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(intent, 100);
        });
        imgCancelFile.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath)) new File(filePath).delete();
            pickFileLayout.setVisibility(View.VISIBLE);
            previewFileLayout.setVisibility(View.GONE);
            tvFileName.setText("");
            evidenceFile = "";
        });
    }

    private static int amount(EditText field) {
        return Integer.valueOf(field.getText().toString().replace(".", "").replace(",", "."));
    }

    /** The rejected claim; the payment type's radio fills the approved maximum through ReclaimStrukturalPaymentListener. */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getService().getRejectedClaimStruktural(securePrefs.getString("token"), claimPid).enqueue(new Callback<ClsGarsatoRejected>() {
            @Override
            public void onResponse(Call<ClsGarsatoRejected> call, Response<ClsGarsatoRejected> response) {
                if (response.isSuccessful() && response.body() != null) {
                    claimDetail = response.body();
                    if (claimDetail.isStatus()) {
                        ClsGarsatoRejected.ClsDetailRejected detail = claimDetail.getDetail_claim();
                        edtNrp.setText(claimDetail.getData_emp().getNrp());
                        edtName.setText(claimDetail.getData_emp().getName());
                        edtPosition.setText(claimDetail.getData_emp().getPos_title());
                        edtDepartment.setText(claimDetail.getData_emp().getDept_code_desc());
                        edtDivision.setText(claimDetail.getData_emp().getDiv_func());
                        edtPhone.setText(claimDetail.getData_emp().getTelp());
                        edtPeriod.setText(DateFormatter.format("yyyyMM", "MMMM yyyy", detail.getPeriode()));
                        rgType.setOnCheckedChangeListener(new ReclaimStrukturalPaymentListener(GarsatoReclaimStruktural.this));
                        rgType.check(detail.isIs_pascabayar() ? R.id.rb_pascabayar : R.id.rb_prabayar);
                        edtClaimValue.setText(new NumberFormatter(String.valueOf(detail.getTotal_pengajuan())).formatThousands());
                        edtRejectNotes.setText(detail.getNotes());
                        evidenceFile = detail.getUrl_dokumen_bukti();
                        tvFileName.setText(evidenceFile);
                        pickFileLayout.setVisibility(TextUtils.isEmpty(evidenceFile) ? View.VISIBLE : View.GONE);
                        previewFileLayout.setVisibility(TextUtils.isEmpty(evidenceFile) ? View.GONE : View.VISIBLE);
                        masterLayout.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(GarsatoReclaimStruktural.this, claimDetail.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoRejected> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /** The claim sent again with the chosen payment type, the new amount, notes and bill; ReclaimStrukturalCallback takes the answer. */
    public static void submitClaim(GarsatoReclaimStruktural activity) {
        ClsGarsatoReClaim reClaim = new ClsGarsatoReClaim();
        reClaim.setPid_pengajuan_klaim(activity.claimPid);
        reClaim.setKode_klaim(activity.claimDetail.getKode_klaim());
        reClaim.setKode_pengajuan(activity.claimDetail.getDetail_claim().getKode_pengajuan_klaim());
        reClaim.setIs_pascabayar(activity.isPostpaid);
        reClaim.setTotal_pengajuan(amount(activity.edtClaimValue));
        reClaim.setNotes(activity.edtNotes.getText().toString());
        reClaim.setUrl_evidence(activity.evidenceFile);
        ApiContainer.showTitledMainProgress(activity, "Mohon tunggu", "Submit data...");
        ApiClient.getService().reSubmitGarsato(activity.securePrefs.getString("token"), reClaim).enqueue(new ReclaimStrukturalCallback(activity));
    }

    /** The PDF at filePath uploaded as the new bill. */
    public void uploadFile() {
        ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");
        File file = new File(filePath);
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        ApiClient.getUploadService().UploadGarsato(token, files).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        evidenceFile = response.body().getFilename();
                        tvFileName.setText(evidenceFile);
                        pickFileLayout.setVisibility(View.GONE);
                        previewFileLayout.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(GarsatoReclaimStruktural.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(GarsatoReclaimStruktural.this, v -> uploadFile());
                }
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(GarsatoReclaimStruktural.this, v -> uploadFile());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = new UriFileCopier().copyUriToFile(this, data.getData(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf");
            uploadFile();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
