/*
 * Lets a user correct and resubmit a rejected claim. onCreate reads the "header" and
 * "pid_pengajuan_klaim" extras, binds the views and calls GetData, which fetches the rejected
 * claim and fills the form, the attendance list and the evidence preview. Picking a PDF copies it
 * to a local file and uploads it through uploadFile, which stores the returned filename and URL.
 * The submit button validates the form and shows a confirmation, and only its positive action
 * calls submitClaim, which posts a ClsGarsatoReClaim built from rejectedData, claimPid, the notes,
 * the claim value and evidenceFile. securePrefs and every view must be set before GetData runs,
 * because its callback writes into them.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.AlertHelper;
import app.callbacks.ServerConfig;
import app.SessionChecker;
import app.documents.CurrencyTextWatcher;
import app.documents.NumberFormatter;
import app.documents.UriFileCopier;
import app.garsato.adapter.AttendanceAdapter;
import garsato.callback.ReclaimSatuTigaCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoRejected;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public so the static helpers and ReclaimSatuTigaCallback can reach activity state
 * through the instance they are given.
 */
public class GarsatoReclaimSatuTiga extends AppCompatActivity {

    /**
     * Replaced by the response body in GetData. submitClaim and the submit validation read
     * kode_klaim, detail_claim and max_claim from it, so both depend on a successful load.
     */
    public ClsGarsatoRejected rejectedData = new ClsGarsatoRejected();
    public SecurePreferences securePrefs;
    /**
     * Starts as an empty list so the adapter created in onCreate has data to show before the fetch
     * returns.
     */
    public List<ClsGarsatoAttendance> attendanceList = new ArrayList<>();
    public Calendar calendar;
    public AttendanceAdapter attendanceAdapter;
    public SessionChecker activityHelper;

    public LinearLayout progressLayout, failedLayout, noScheduleLayout, masterLayout,
            noDataLayout, pickFileLayout, previewFileLayout;
    public EditText nrpField, nameField, positionField, department, division, phoneNumber, periodText, workDays,
            claimValue, approvedClaim, notes, rejectNotes;
    public TextView fileNameText, skInfoText;
    public ImageView cancelFileImage;
    public Button tryAgainButton, submitButton;
    public RecyclerView listRecycler;

    public String header;
    /**
     * Path of the local copy made in onActivityResult; uploadFile reads it and the cancel icon
     * deletes it.
     */
    public String localFilePath ;
    /**
     * An empty evidenceFile means no evidence is attached and blocks submit; its value is sent as
     * url_evidence. evidenceUrl feeds the preview. claimPid comes from the intent and keys both
     * the fetch and the resubmit.
     */
    public String evidenceFile, evidenceUrl, claimPid;
    /**
     * Matched in onActivityResult to recognise the PDF picker's result.
     */
    private static final int PICK_PDF_FILE_REQUEST_CODE = 100;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from installed split modules available to this activity; it has
        // to run after the base context is attached.
        SplitCompat.installActivity(this);
    }

    /**
     * Used by the retry button; reruns the whole load, resetting the layouts to the progress
     * state.
     */
    public static void retryGetData(GarsatoReclaimSatuTiga activity) {
        activity.GetData();
    }

    /**
     * Strips dots used as thousands separators and turns a comma into a dot before parsing as an
     * Integer. "1.500.000" becomes "1500000" and passes; "1.500,50" becomes "1500.50", which
     * Integer rejects, so decimals fail; an empty string also fails.
     */
    private static boolean isParsableClaim(String text) {
        try {
            Integer.valueOf(text.replace(".","").replace(",","."));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Expects the submit validation to have passed, since it reparses the claim value without
     * catching errors and reads detail_claim from the loaded data. The response is handled by
     * ReclaimSatuTigaCallback.
     */
    public static void submitClaim(GarsatoReclaimSatuTiga activity){

        ClsGarsatoReClaim reClaim = new ClsGarsatoReClaim();
        reClaim.setKode_klaim(activity.rejectedData.getKode_klaim());
        reClaim.setPid_pengajuan_klaim(activity.claimPid);
        reClaim.setKode_pengajuan(activity.rejectedData.getDetail_claim().getKode_pengajuan_klaim());
        reClaim.setNotes(activity.notes.getText().toString());
        // Same conversion as isParsableClaim; the two must stay in step or this line can throw
        // NumberFormatException.
        reClaim.setTotal_pengajuan(Integer.valueOf(activity.claimValue.getText().toString().replace(".","").replace(",",".")));
        reClaim.setUrl_evidence(activity.evidenceFile);

        ApiContainer.showTitledMainProgress(activity,"Mohon tunggu","Submit data...");
        // The session token stored under "token" in SecurePreferences is passed as the first
        // argument of every request here.
        ApiClient.getService().reSubmitGarsato(activity.securePrefs.getString("token"), reClaim).enqueue(new ReclaimSatuTigaCallback(activity));

    }

    /**
     * Shows only the progress layout, then fetches the rejected claim. A network failure shows the
     * retry layout. A successful response with status true fills the form. Status false alerts the
     * server remarks and shows the retry layout, as does an HTTP error.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noScheduleLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getService().getRejectedClaimStruktural(securePrefs.getString("token"), claimPid).enqueue(new Callback<ClsGarsatoRejected>() {
            @Override
            public void onFailure(Call<ClsGarsatoRejected> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsGarsatoRejected> call, Response<ClsGarsatoRejected> response) {
                if(response.isSuccessful()){
                    // The body replaces the current data; every later read assumes it is non-null.
                    rejectedData = response.body();
                    if(rejectedData.isStatus()){
                        // An evidence file already on the claim counts as attached, so the user
                        // can resubmit without uploading again.
                        evidenceFile = rejectedData.getDetail_claim().getUrl_dokumen_bukti();
                        // A previously uploaded filename is turned into a viewable URL under the
                        // "UploadGarsato/" folder of the file server. After a fresh upload the
                        // server-supplied URL replaces it.
                        evidenceUrl = ServerConfig.fileBaseUrl + "UploadGarsato/" + evidenceFile;
                        fileNameText.setText(evidenceFile);

                        pickFileLayout.setVisibility(View.GONE);
                        previewFileLayout.setVisibility(View.VISIBLE);

                        masterLayout.setVisibility(View.VISIBLE);
                        nrpField.setText(rejectedData.getData_emp().getNrp());
                        nameField.setText(rejectedData.getData_emp().getName());
                        positionField.setText(rejectedData.getData_emp().getPos_title());
                        department.setText(rejectedData.getData_emp().getDept_code_desc());
                        division.setText(rejectedData.getData_emp().getDiv_func());
                        phoneNumber.setText(rejectedData.getData_emp().getTelp());
                        // Shows max_claim with thousands separators; the same number is the upper
                        // bound checked on submit.
                        approvedClaim.setText(new NumberFormatter(String.valueOf(rejectedData.getMax_claim())).formatThousands());
                        // An empty periode falls back to the current month from calendar.
                        // Otherwise a "yyyyMM" value such as "202403" is reformatted as the month
                        // name followed by 2024.
                        periodText.setText(TextUtils.isEmpty(rejectedData.getDetail_claim().getPeriode())? DateFormatter.format(calendar.getTime(), "MMMM yyyy") :
                                DateFormatter.format("yyyyMM", "MMMM yyyy", rejectedData.getDetail_claim().getPeriode()));
                        // The list reference is replaced, so a new adapter is built; the one from
                        // onCreate still holds the earlier empty list.
                        attendanceList = rejectedData.getList_attendance();
                        if(attendanceList.size()>0) {
                            attendanceAdapter = new AttendanceAdapter(GarsatoReclaimSatuTiga.this, attendanceList);
                            listRecycler.setAdapter(attendanceAdapter);
                            attendanceAdapter.notifyDataSetChanged();
                            listRecycler.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            listRecycler.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        workDays.setText(String.valueOf(rejectedData.getDetail_claim().getJumlah_hari_kerja()));
                        // The claim field's text watcher is already attached, so it also sees this
                        // server value.
                        claimValue.setText(new NumberFormatter(String.valueOf(rejectedData.getDetail_claim().getTotal_pengajuan())).formatThousands());
                        rejectNotes.setText(rejectedData.getDetail_claim().getNotes());

                        // Repeats the same max_claim value as the approved amount.
                        skInfoText.setText(new StringBuilder().append("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk pekerja Non Struktural & Frontline adalah Rp. ")
                        .append(new NumberFormatter(String.valueOf(rejectedData.getMax_claim())).formatThousands()).toString());

                    } else {
                        new AlertHelper(GarsatoReclaimSatuTiga.this, rejectedData.getRemarks(),"merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }

                // Runs after every response branch so the spinner never stays up.
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_garsato_reclaim_satu_tiga);
        securePrefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        claimPid = getIntent().getStringExtra("pid_pengajuan_klaim");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Supplies the fallback period when the claim has none.
        calendar = Calendar.getInstance();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noScheduleLayout = findViewById(R.id.lnr_no_schedule);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        pickFileLayout = findViewById(R.id.lnr_ambil_file_pdf);
        previewFileLayout = findViewById(R.id.lnr_pre_file_pdf);

        nrpField = findViewById(R.id.edt_nrp);
        nameField = findViewById(R.id.edt_nama);
        positionField = findViewById(R.id.edt_jabatan);
        department = findViewById(R.id.edt_department);
        division = findViewById(R.id.edt_divisi);
        phoneNumber = findViewById(R.id.edt_no_ponsel);
        periodText = findViewById(R.id.edt_periode_waktu);
        EditText periodField = findViewById(R.id.edt_periode);
        workDays = findViewById(R.id.edt_hari_kerja);
        claimValue = findViewById(R.id.edt_nilai_klaim);
        approvedClaim= findViewById(R.id.edt_klaim_disetujui);
        notes = findViewById(R.id.edt_catatan);

        fileNameText = findViewById(R.id.tv_nama_file_pdf);
        skInfoText = findViewById(R.id.tv_info_sk);

        cancelFileImage = findViewById(R.id.img_cancel_file_pdf);

        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        
        listRecycler = findViewById(R.id.rv_list_data);
        // Nested scrolling is off so the list scrolls with its outer container instead of on its
        // own.
        listRecycler.setHasFixedSize(true);
        listRecycler.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(mLayout);

        // Placeholder adapter over the empty list until GetData replaces it.
        attendanceAdapter = new AttendanceAdapter(GarsatoReclaimSatuTiga.this, attendanceList);
        listRecycler.setAdapter(attendanceAdapter);
        attendanceAdapter.notifyDataSetChanged();

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();


        // Bound before GetData is called, so the async response can fill the rejection notes.
        rejectNotes = findViewById(R.id.edt_catatan_reject);

        claimValue.addTextChangedListener(new CurrencyTextWatcher(claimValue));

        // Called only after every view and securePrefs are ready, since its callback writes to
        // them.
        GetData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryGetData(GarsatoReclaimSatuTiga.this);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first failing check sets the message, so the order matters. Evidence is
                // checked first, then the claim value is checked for empty input and parseability,
                // then against max_claim, then the notes. For example, "2.000.000" against a max
                // of 1500000 parses to 2000000 and fails the limit check.
                String error = "";

                if(TextUtils.isEmpty(evidenceFile)) {
                    error = "Silakan upload Bukti Tagihan";
                } else if (TextUtils.isEmpty(claimValue.getText().toString())) {
                    error = new StringBuilder().append("Silakan masukan ").append(claimValue.getHint()).toString();
                } else if (!isParsableClaim(claimValue.getText().toString())) {
                    error = new StringBuilder().append("Silakan masukan ").append(claimValue.getHint()).toString();
                } else if(Integer.valueOf(claimValue.getText().toString().replace(".","").replace(",",".")) >
                        rejectedData.getMax_claim()){
                    error = "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui";
                } else if (TextUtils.isEmpty(notes.getText().toString())) {
                    error = new StringBuilder().append("Silakan masukan ").append(notes.getHint()).toString();
                }

                if(!TextUtils.isEmpty(error)) {
                    new AlertHelper(GarsatoReclaimSatuTiga.this,error,"merah");
                } else {
                    // The summary repeats the displayed fields for confirmation. submitClaim runs
                    // only from the dialog's "Yes" action.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Nama : ");
                    sb.append(nameField.getText().toString()).append("\nNRP : ");
                    sb.append(nrpField.getText().toString()).append("\nNo HP: ");
                    sb.append(phoneNumber.getText().toString()).append("\nJumlah Hari Masuk: ");
                    sb.append(workDays.getText().toString()).append("\nTotal Pengajuan: Rp. ");
                    StringBuilder append = sb
                            .append(claimValue.getText().toString()).append("\n\nApakah data yang Anda ajukan sudah benar?");
                    ApiContainer.showProblemBanner(GarsatoReclaimSatuTiga.this,"Confirmation",append
                                    .toString(),"Yes","No",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitClaim(GarsatoReclaimSatuTiga.this);
                                }
                            });
                }

            }
        });

        pickFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks any content provider for a PDF; the choice comes back to onActivityResult
                // under request code 100.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                startActivityForResult(intent, PICK_PDF_FILE_REQUEST_CODE);
            }
        });

        cancelFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the local copy made in this session. Clearing evidenceFile makes
                // the next submit demand a new upload.
                if(!TextUtils.isEmpty(localFilePath)) {
                    new File(localFilePath).delete();
                }

                pickFileLayout.setVisibility(View.VISIBLE);
                previewFileLayout.setVisibility(View.GONE);

                fileNameText.setText("");
                evidenceFile = "";
            }
        });

        previewFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only when a URL exists, either built in GetData or returned by the
                // upload.
                if(!TextUtils.isEmpty(evidenceUrl)) {
                    Intent openWebView = new Intent(GarsatoReclaimSatuTiga.this, WebViewActivity.class);
                    openWebView.putExtra("header", "Preview");
                    // The document is opened through the viewer URL
                    openWebView.putExtra("urls", new StringBuilder().append(ServerConfig.docsViewerUrl)
                            .append(evidenceUrl).toString());
                    startActivity(openWebView);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and a cancelled picker are ignored.
        if (requestCode == PICK_PDF_FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();

            String filePath = data.getData().getPath();
            String filename = filePath.substring(filePath.lastIndexOf(".") + 1);

            // The local copy is named with a 14-digit timestamp to the second plus ".pdf", so each
            // pick in a different second gets a fresh name.
            String fileNameAppend = new StringBuilder()
                    .append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())).append(".pdf").toString();

            UriFileCopier uriFileCopier = new UriFileCopier();
            // The returned path is stored for uploadFile and for the cancel icon to delete.
            localFilePath = uriFileCopier.copyUriToFile(this, fileUri, fileNameAppend);

            uploadFile();
        }
    }

    /**
     * Sends a multipart request with the file under the part name "files" and the token as a text
     * part. Success with status true stores the server filename and URL and switches to the
     * preview. Status false alerts the remarks. An HTTP error or network failure offers a retry
     * that calls this method again with the same localFilePath.
     */
    public void uploadFile(){
        ApiContainer.showTitledMainProgress(this,"Mohon tunggu","Memproses File...");

        File localFilePathFile = new File(localFilePath);

        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), localFilePathFile);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("files"
                , localFilePathFile.getName(), filePart));
        // The token travels as a plain-text part alongside the file.
        RequestBody fileUserName = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        ApiClient.getUploadService().UploadGarsato(fileUserName, files).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Exceptions from dismissing the shared loading dialog are ignored, so the
                    // retry dialog is still shown.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){}

                ApiContainer.showRetryDialog(GarsatoReclaimSatuTiga.this, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        uploadFile();
                    }
                });
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if(response.isSuccessful()){
                    ReturnValue body = response.body();
                    if (body.isStatus()) {
                        // The server's filename replaces any earlier evidence and is what
                        // submitClaim sends.
                        evidenceFile = body.getFilename();
                        evidenceUrl = body.getUrl_file();
                        fileNameText.setText(evidenceFile);

                        pickFileLayout.setVisibility(View.GONE);
                        previewFileLayout.setVisibility(View.VISIBLE);
                    } else {
                        new AlertHelper(GarsatoReclaimSatuTiga.this, body.getRemarks(),"merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(GarsatoReclaimSatuTiga.this, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            uploadFile();
                        }
                    });
                }

                // Dismissed after every response branch, matching the failure path.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){}
            }
        });

    }


}
