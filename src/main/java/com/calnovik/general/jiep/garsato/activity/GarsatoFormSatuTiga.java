/*
 * Collects and submits an employee's monthly claim together with a PDF proof file. onCreate wires
 * the views and starts GetData, which loads the claim record, fills the read-only employee and
 * period fields and the attendance list, and keeps the response in claimData. Picking a PDF copies
 * it to a local file, and uploadFile sends it and stores the server's filename and URL. The submit
 * button checks that upload and checks the entered amount against claimData's maximum before
 * submitData builds the payload from claimData and the form fields.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.insecure.ApiUrls;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.documents.UriFileCopier;
import app.garsato.adapter.AttendanceAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.google.android.play.core.splitcompat.SplitCompat;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoDataClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoSubmit;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps all form state in public fields that the view listeners and the three network callbacks
 * share.
 */
public class GarsatoFormSatuTiga extends AppCompatActivity {

    public EditText etNrp, etName, etPosition, etDepartment, etDivision, etPhone, etPeriodText, etPeriod, etWorkDays, etClaimValue, etApprovedClaim, etNotes;
    public TextView  tvPdfName, tvSkInfo;
    public ImageView imgCancelPdf;
    public Button btnTryAgain, btnSubmit;
    public LinearLayout lnrProgress, lnrFailed, lnrNoSchedule, lnrMaster, lnrNoData, lnrPickFile, lnrPreviewFile;
    public RecyclerView rvList;
    public AttendanceAdapter attendanceAdapter;
    public SecurePreferences prefs;
    /**
     * Title text passed in the launching Intent under "header" and shown in the action bar.
     */
    public String header = null;
    public SessionChecker loadingDialog;
    /**
     * Used for the default period: GetData moves it back one month and formats it when the server
     * sends no period.
     */
    public Calendar calendar;
    /**
     * GetData replaces this with the server's list, so an adapter built on the earlier list no
     * longer sees the current rows.
     */
    public List<ClsGarsatoAttendance> attendanceList = new ArrayList<>();
    /**
     * Starts as an empty object and is overwritten by each successful GetData response. The submit
     * check reads getMax_claim from it, and submitData reads the claim code and employee data from
     * it.
     */
    public ClsGarsatoDataClaim claimData = new ClsGarsatoDataClaim();
    /**
     * filePath is the local copy of the picked PDF. fileName and fileUrl come from the upload
     * response, and an empty fileName blocks submission.
     */
    public String filePath, fileName, fileUrl;
    /**
     * Installs SplitCompat for this activity after the base context is attached, so code and
     * resources from an installed feature split can be used here.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Wires the views and listeners, then starts the first load. The submit, cancel and preview
     * listeners depend on fields that GetData and uploadFile fill in later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_form_satu_tiga);

        prefs = new SecurePreferences(GarsatoFormSatuTiga.this);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        calendar = Calendar.getInstance();

        lnrProgress      = findViewById(R.id.lnr_prgs_master);
        lnrFailed        = findViewById(R.id.lnr_failed_connect);
        lnrNoSchedule    = findViewById(R.id.lnr_no_schedule);
        lnrMaster        = findViewById(R.id.lnr_master);
        lnrNoData        = findViewById(R.id.lnr_no_data);
        lnrPickFile      = findViewById(R.id.lnr_ambil_file_pdf);
        lnrPreviewFile   = findViewById(R.id.lnr_pre_file_pdf);
        etNrp            = findViewById(R.id.edt_nrp);
        etName           = findViewById(R.id.edt_nama);
        etPosition       = findViewById(R.id.edt_jabatan);
        etDepartment     = findViewById(R.id.edt_department);
        etDivision       = findViewById(R.id.edt_divisi);
        etPhone          = findViewById(R.id.edt_no_ponsel);
        etPeriodText     = findViewById(R.id.edt_periode_waktu);
        etPeriod         = findViewById(R.id.edt_periode);
        etWorkDays       = findViewById(R.id.edt_hari_kerja);
        etClaimValue     = findViewById(R.id.edt_nilai_klaim);
        etApprovedClaim  = findViewById(R.id.edt_klaim_disetujui);
        etNotes          = findViewById(R.id.edt_catatan);
        tvPdfName        = findViewById(R.id.tv_nama_file_pdf);
        tvSkInfo         = findViewById(R.id.tv_info_sk);
        imgCancelPdf     = findViewById(R.id.img_cancel_file_pdf);
        btnTryAgain      = findViewById(R.id.btn_try_again);
        btnSubmit        = findViewById(R.id.btn_submit);
        rvList           = findViewById(R.id.rv_list_data);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty list, and GetData swaps in a new adapter once rows
        // arrive.
        attendanceAdapter = new AttendanceAdapter(this, attendanceList);
        rvList.setAdapter(attendanceAdapter);
        attendanceAdapter.notifyDataSetChanged();
        // The session check is started before the first data load is queued.
        loadingDialog  = new SessionChecker(this);
        loadingDialog.checkSessionExpired();

        // Formats the amount as it is typed. The submit check and submitData both strip the "."
        // grouping before parsing, so they depend on this format.
        etClaimValue.addTextChangedListener(new CurrencyTextWatcher(etClaimValue));

        GetData();

        // Retry reruns the whole load, which resets the panels to the progress state.
        btnTryAgain.setOnClickListener(v -> {
            GetData();
        });

        btnSubmit.setOnClickListener(v -> {
            String msg = "";
            // The checks run in order, and only the first failing one sets msg: uploaded proof,
            // then a non-empty amount, then an amount within the maximum, then non-empty notes.
            if(TextUtils.isEmpty(fileName)){
                msg = "Silakan upload Bukti Tagihan";
            }else if (etClaimValue.getText().toString().isEmpty()) {
                msg = new StringBuilder("Silakan masukan ").append(etClaimValue.getHint()).toString();
            }else if (Integer.valueOf(etClaimValue.getText().toString().replace(".", "").replace(",",".")) >  claimData.getMax_claim()  ) {
                msg = "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui";
            }
            else if (etNotes.getText().toString().isEmpty()) {
                msg = new StringBuilder("Silakan masukan ").append(etNotes.getHint()).toString();
            }

            // A non-empty msg means a check failed. It is shown with the "merah" style and nothing
            // is sent.
            if(!TextUtils.isEmpty(msg)){
                new SnackbarHelper(GarsatoFormSatuTiga.this, msg, "merah");
            }else{

                // Builds a summary from the current field values for the confirmation banner.
                // submitData runs only from the listener handed to ApiContainer.showProblemBanner.
                String message = new StringBuilder("Nama : ")
                        .append(etName.getText().toString())
                        .append("\nNRP : ")
                        .append(etNrp.getText().toString())
                        .append("\nNo HP: ")
                        .append(etPhone.getText().toString())
                        .append("\nJumlah Hari Masuk: ")
                        .append(etWorkDays.getText().toString())
                        .append("\nTotal Pengajuan: Rp. ")
                        .append(etClaimValue.getText().toString())
                        .append("\n\nApakah data yang Anda ajukan sudah benar?")
                        .toString();

                ApiContainer.showProblemBanner(this, "Confirmation", message, "Yes", "No", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });



            }
        });

        lnrPickFile.setOnClickListener(v -> {
            // Limits the picker to PDF content. The result comes back to onActivityResult under
            // request code 100.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(intent, 100);
        });

        // Deletes the local copy and returns to the pick state. Clearing fileName makes the submit
        // check ask for a proof file again.
        imgCancelPdf.setOnClickListener(v -> {
            File file = new File(filePath);
            file.delete();
            lnrPickFile.setVisibility(View.VISIBLE);
            lnrPreviewFile.setVisibility(View.GONE);
            tvPdfName.setText("");
            fileName = "";
        });

        lnrPreviewFile.setOnClickListener(v -> {
            // Opens the uploaded file in WebViewActivity by prefixing its URL with
            // ApiUrls.docsViewerUrl. Nothing happens until an upload has set fileUrl.
            if(!TextUtils.isEmpty(fileUrl)){
                Intent i = new Intent(GarsatoFormSatuTiga.this, WebViewActivity.class);
                i.putExtra("header", "Preview");
                i.putExtra("urls", new StringBuilder().append(ApiUrls.docsViewerUrl).append(fileUrl).toString());
                startActivity(i);
            }
        });

    }

    /**
     * Loads the claim record using the stored token. It first shows only the progress panel. Every
     * callback path then hides progress and shows exactly one of lnrMaster, lnrNoSchedule or
     * lnrFailed.
     */
    public final void GetData(){
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailed.setVisibility(View.GONE);
        lnrNoSchedule.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);

        Call<ClsGarsatoDataClaim> call = ApiClient.getApiService().getDataClaim(prefs.getString("token"));
        call.enqueue(new Callback<ClsGarsatoDataClaim>() {
            @Override
            public void onResponse(Call<ClsGarsatoDataClaim> call, Response<ClsGarsatoDataClaim> response) {
                if(response.isSuccessful()){
                    // The body replaces claimData entirely, so values from an earlier load do not
                    // carry over.
                    claimData = response.body();

                    if(claimData.isStatus()){

                        // isPeriode_klaim decides whether the form appears at all. When it is
                        // false, only lnrNoSchedule is shown.
                        if(claimData.isPeriode_klaim()){

                            etNrp.setText(claimData.getData_emp().getNrp());
                            etName.setText(claimData.getData_emp().getName());
                            etPosition.setText(claimData.getData_emp().getPos_title());
                            etDepartment.setText(claimData.getData_emp().getDept_code_desc());
                            etDivision.setText(claimData.getData_emp().getDiv_func());
                            etPhone.setText(claimData.getData_emp().getTelp());
                            // If getPeriode_waktu is empty, the period shown is calendar's month
                            // in "MMMM yyyy". Otherwise the server's "yyyyMM" value is reformatted
                            // to that same pattern, which submitData later converts back.
                            calendar.add(Calendar.MONTH, -1);
                            etPeriodText.setText( TextUtils.isEmpty(claimData.getPeriode_waktu()) ? DateFormatter.formatDate(calendar.getTime(),"MMMM yyyy") : DateFormatter.reformatDate("yyyyMM", "MMMM yyyy", claimData.getPeriode_waktu()));
                            etPeriod.setText(claimData.getPeriode_attendance());

                            // A new adapter is created because the field now points to a different
                            // list from the one the current adapter was built with.
                            attendanceList     = claimData.getList_attendance();
                            if(attendanceList.size() > 0){
                                attendanceAdapter  = new AttendanceAdapter(GarsatoFormSatuTiga.this, attendanceList);
                                rvList.setAdapter(attendanceAdapter);
                                attendanceAdapter.notifyDataSetChanged();

                                rvList.setVisibility(View.VISIBLE);
                                lnrNoData.setVisibility(View.GONE);
                            }else{
                                rvList.setVisibility(View.GONE);
                                lnrNoData.setVisibility(View.VISIBLE);
                            }
                            etWorkDays.setText(String.valueOf(claimData.getHari_kerja()));
                            // Shows the numbers with thousands grouping via NumberFormatter, the
                            // same format that the submit parsing expects.
                            etClaimValue.setText(new NumberFormatter(String.valueOf(claimData.getNilai_klaim())).formatThousands());

                            tvSkInfo.setText(new StringBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk pekerja Non Struktural & Frontline adalah Rp. ").append(new NumberFormatter(String.valueOf(claimData.getMax_claim())).formatThousands()).toString());
                            // getMax_claim fills both the info text and the approved-claim field,
                            // and it is also the bound for the submit check.
                            etApprovedClaim.setText(new NumberFormatter(String.valueOf(claimData.getMax_claim())).formatThousands());

                            lnrMaster.setVisibility(View.VISIBLE);
                        }else{
                            lnrNoSchedule.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // A false status counts as a failed load: the server's remarks are shown
                        // along with the retry panel.
                        new SnackbarHelper(GarsatoFormSatuTiga.this, claimData.getRemarks(), "merah");
                        lnrFailed.setVisibility(View.VISIBLE);
                    }
                }else{
                    lnrFailed.setVisibility(View.VISIBLE);
                }

                lnrProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoDataClaim> call, Throwable t) {
                lnrFailed.setVisibility(View.VISIBLE);
                lnrProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the file at filePath as a multipart "files" part, plus the token as a plain-text part.
     * On success it records the server's filename and URL and switches to the preview panel. On an
     * unsuccessful HTTP response or a network failure it offers a retry that calls uploadFile
     * again with the same filePath.
     */
    public void uploadFile(){
        ApiContainer.showTitledMainProgress(GarsatoFormSatuTiga.this, "Mohon tunggu", "Memproses File...");
        final File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

// MultipartBody.Part is used to send also the actual file name
        List<MultipartBody.Part> filePart = new ArrayList<>();
        filePart.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

// add another part within the multipart request
        RequestBody token =
                RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().UploadGarsato(token, filePart);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                if (response.isSuccessful()) {
                    ReturnValue jsoner = response.body();
                    if (jsoner.isStatus()) {
                        // Here fileName is the server's name for the upload, and submitData later
                        // sends it as the evidence reference.
                        fileName = jsoner.getFilename();
                        fileUrl  = jsoner.getUrl_file();
                        tvPdfName.setText(fileName);

                        lnrPickFile.setVisibility(View.GONE);
                        lnrPreviewFile.setVisibility(View.VISIBLE);

                    } else {
                        new SnackbarHelper(GarsatoFormSatuTiga.this, jsoner.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(GarsatoFormSatuTiga.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadFile();
                        }
                    });
                }

                // Any exception from dismissing the shared progress dialog is ignored so that the
                // callback still finishes.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showRetryDialog(GarsatoFormSatuTiga.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadFile();
                    }
                });

            }
        });
    }

    /**
     * Handles the PDF picker result: the chosen content is copied to a local file named from the
     * current time, and the upload starts right away.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100){

            if(resultCode == RESULT_OK){
                Uri selectedPdf = data.getData();
                String ext = data.getData().getPath().substring(data.getData().getPath().lastIndexOf(46) + 1);

                // This local fileName shadows the field and only names the local copy. It uses the
                // yyyyMMddHHmmss form plus ".pdf", so picks made in different seconds get
                // different names.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf";
                filePath = new UriFileCopier().copyUriToFile(this, selectedPdf, fileName);
                uploadFile();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up navigation closes the form, and the call still passes through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the submission from claimData's employee and claim fields plus the form's period,
     * amount, notes and uploaded filename, then posts it with the token. If the status is true it
     * shows the remarks and passes the activity to DelayedActivityFinisher. If the status is false
     * it only shows the remarks. On an HTTP error or a network failure it offers a retry, which
     * rebuilds the payload from the current values.
     */
    public void submitData(){
        ClsGarsatoSubmit data = new ClsGarsatoSubmit();
        data.setKode_klaim(claimData.getKode_klaim());
        // Reverses the formatting done in GetData, turning the "MMMM yyyy" text back into
        // "yyyyMM".
        data.setPeriode(DateFormatter.reformatDate("MMMM yyyy", "yyyyMM", etPeriodText.getText().toString()));
        data.setNrp(claimData.getData_emp().getNrp());
        data.setDistrik(claimData.getData_emp().getDistrik());
        // The division code comes from getDiv_func, the same value shown in etDivision.
        data.setDiv_code(claimData.getData_emp().getDiv_func());
        data.setDept_code(claimData.getData_emp().getDept_code());
        data.setPosition_id(claimData.getData_emp().getPosition_id());
        data.setJumlah_hari_kerja(claimData.getHari_kerja());
        // Uses the same parsing as the submit check, so "250.000" becomes 250000.
        data.setTotal_pengajuan(Integer.valueOf(etClaimValue.getText().toString().replace(".", "").replace(",",".")));
        data.setUrl_evidence(fileName);
        data.setNotes(etNotes.getText().toString());
        data.setKode_status(1);
        data.setNrp_approver("");



        ApiContainer.showTitledMainProgress(GarsatoFormSatuTiga.this, "Mohon tunggu", "Submit data...");
        Call<ReturnValue> call = ApiClient.getApiService().submitGarsato(prefs.getString("token"), data);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                if (response.isSuccessful()) {
                    ReturnValue jsoner = response.body();
                    if (jsoner.isStatus()) {
                        new SnackbarHelper(GarsatoFormSatuTiga.this, jsoner.getRemarks(), "hijau");
                        // Green-style remarks confirm the submission before the activity is handed
                        // off to be finished.
                        new DelayedActivityFinisher(GarsatoFormSatuTiga.this, 1000);
                    } else {
                        new SnackbarHelper(GarsatoFormSatuTiga.this, jsoner.getRemarks(), "merah");
                    }

                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {
                    }

                } else {
                    // The progress dialog is dismissed before the retry dialog opens, so the two
                    // never show at once.
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {
                    }

                    ApiContainer.showRetryDialog(GarsatoFormSatuTiga.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showRetryDialog(GarsatoFormSatuTiga.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });

            }
        });
    }
 }
