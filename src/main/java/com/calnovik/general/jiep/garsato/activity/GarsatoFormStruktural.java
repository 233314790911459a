/*
 * Shows a claim form: on start it fetches the employee and claim-period data, fills the employee
 * fields, and shows either the form, a no-schedule view or a retry view. A PDF picked by the user
 * is copied to a local file and uploaded at once. The server file name and URL returned by that
 * upload are kept in fields, later sent with the claim and used for preview. Submit validates the
 * inputs in a fixed order, asks for confirmation, then builds a ClsGarsatoSubmit from the views
 * and the loaded claimData and posts it. Every network call uses Retrofit enqueue, so results
 * arrive in callbacks that update the views and the shared ApiContainer.loadingDialog.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoDataClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoSubmit;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.net.insecure.ApiUrls;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import garsato.callback.StrukturalPaymentListener;
import app.documents.CurrencyTextWatcher;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarsatoFormStruktural extends AppCompatActivity {
    public SecurePreferences securePrefs;
    public Calendar calendar;
    public SessionChecker loadingDialog;

    /**
     * uploadedFileName is empty or null until an upload succeeds, and the submit validation relies
     * on that to demand a file; filePath is the local copy made in onActivityResult; fileUrl is
     * the server URL used only for preview.
     */
    public String header, claimCode, uploadedFileName, filePath, fileUrl;
    /**
     * isPostpaid and claimCode are read by submitData but nothing in this class assigns them; they
     * are public, so code holding this activity, such as the checked-change listener built in
     * GetData, can reach them.
     */
    public boolean isPostpaid = false;

    public LinearLayout progressLayout, failedConnectLayout, noScheduleLayout, masterLayout, pickFileLayout, previewFileLayout;
    public EditText nrpInput, namaInput, jabatanInput, departmentInput, divisiInput, phoneInput, claimValueInput,
            approvedClaimInput, periodInput, notesInput;
    public TextView fileNameText, infoText;
    public ImageView cancelFileImage;
    public RadioGroup userTypeGroup;
    public RadioButton prepaidRadio, postpaidRadio;
    public Button tryAgainButton, submitButton;

    /**
     * Starts as an empty object and is replaced by the response body in GetData; submitData reads
     * getData_emp() from it, which only holds data once GetData has shown the form.
     */
    public ClsGarsatoDataClaim claimData = new ClsGarsatoDataClaim();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_form_struktural);

        securePrefs = new SecurePreferences(this);

        // The "header" extra becomes the action bar title; if it is absent the title is set to
        // null.
        header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        calendar = Calendar.getInstance();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        noScheduleLayout = findViewById(R.id.lnr_no_schedule);
        masterLayout = findViewById(R.id.lnr_master);
        pickFileLayout = findViewById(R.id.lnr_ambil_file_pdf);
        previewFileLayout = findViewById(R.id.lnr_pre_file_pdf);
        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        jabatanInput = findViewById(R.id.edt_jabatan);
        departmentInput = findViewById(R.id.edt_department);
        divisiInput = findViewById(R.id.edt_divisi);
        phoneInput = findViewById(R.id.edt_no_ponsel);
        claimValueInput = findViewById(R.id.edt_nilai_klaim);
        approvedClaimInput = findViewById(R.id.edt_klaim_disetujui);
        periodInput = findViewById(R.id.edt_periode_waktu);
        notesInput = findViewById(R.id.edt_catatan);
        fileNameText = findViewById(R.id.tv_nama_file_pdf);
        infoText = findViewById(R.id.tv_info_sk);
        cancelFileImage = findViewById(R.id.img_cancel_file_pdf);
        userTypeGroup = findViewById(R.id.rg_type_pegguna);
        prepaidRadio = findViewById(R.id.rb_prabayar);
        postpaidRadio = findViewById(R.id.rb_pascabayar);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);

        loadingDialog = new SessionChecker(this);
        // SessionChecker is given this activity and checked before any data is fetched.
        loadingDialog.checkSessionExpired();

        // The watcher formats the amount as it is typed, which is why the submit code strips '.'
        // and turns ',' into '.' before parsing.
        claimValueInput.addTextChangedListener(new CurrencyTextWatcher(claimValueInput));

        // Loads the form data once on creation; the try-again button below repeats the same call
        // after a failure.
        GetData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure sets msg, so the user sees one
                // message at a time: user type, uploaded file, claim value, value not above the
                // approved amount, then notes.
                String msg = "";
                if (userTypeGroup.getCheckedRadioButtonId() == -1) {
                    msg = "Silakan pilih " + prepaidRadio.getText().toString() + " atau " + postpaidRadio.getText().toString();
                } else if (TextUtils.isEmpty(uploadedFileName)) {
                    msg = "Silakan upload Bukti Tagihan";
                } else if (TextUtils.isEmpty(claimValueInput.getText().toString())) {
                    msg = "Silakan masukan " + claimValueInput.getHint();
                } else if (Double.valueOf(claimValueInput.getText().toString().replace(".", "").replace(",", ".")) > Double.valueOf(approvedClaimInput.getText().toString().replace(".", "").replace(",", "."))) {
                    msg = "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui";
                } else if (TextUtils.isEmpty(notesInput.getText().toString())) {
                    msg = "Silakan masukan " + notesInput.getHint();
                }

                if (!TextUtils.isEmpty(msg)) {
                    new SnackbarHelper(GarsatoFormStruktural.this, msg, "merah");
                } else {
                    // The confirmation text repeats name, NRP, phone and the amount as typed, so
                    // the user checks the same values that submitData will send.
                    StringBuilder sb = new StringBuilder("Nama : ");
                    sb.append(namaInput.getText().toString()).append("\nNRP : ");
                    sb.append(nrpInput.getText().toString()).append("\nNo HP: ");
                    sb.append(phoneInput.getText().toString()).append("\nTotal Pengajuan: Rp. ");
                    sb.append(claimValueInput.getText().toString()).append("\n\nApakah data yang Anda ajukan sudah benar?");
                    // submitData runs only from the "Yes" button of this dialog, so a claim is
                    // never posted without confirmation.
                    ApiContainer.showProblemBanner(GarsatoFormStruktural.this,
                            "Confirmation",
                            sb.toString(),
                            "Yes", "No",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitData();
                                }
                            });
                }
            }
        });

        pickFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;

                intent = new Intent(Intent.ACTION_GET_CONTENT);

                // Restricting the type to application/pdf makes the picker offer only PDF
                // documents; request code 100 must match the check in onActivityResult.
                intent.setType("application/pdf");
                startActivityForResult(intent, 100);
            }
        });

        cancelFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the local copy only; clearing uploadedFileName afterwards makes the
                // submit validation ask for a new upload.
                new File(filePath).delete();

                pickFileLayout.setVisibility(View.VISIBLE);
                previewFileLayout.setVisibility(View.GONE);
                fileNameText.setText("");
                uploadedFileName = "";
            }
        });

        previewFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileUrl is set by a successful upload, so preview does nothing before one; the
                // URL is appended to ApiUrls.docsViewerUrl and opened in WebViewActivity through
                // the "header" and "urls" extras.
                if (!TextUtils.isEmpty(fileUrl)) {
                    Intent i = new Intent(GarsatoFormStruktural.this, WebViewActivity.class);
                    String gDocsUrl = ApiUrls.docsViewerUrl + fileUrl;

                    i.putExtra("header", "Preview");
                    i.putExtra("urls", gDocsUrl);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Shows only the progress layout while loading; each response path then shows exactly one of
     * the failed, no-schedule or master layouts and hides progress again.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noScheduleLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The session token stored under "token" in SecurePreferences is sent with every request
        // in this class.
        Call<ClsGarsatoDataClaim> call = ApiClient.getService().getDataClaim(securePrefs.getString("token"));
        call.enqueue(new Callback<ClsGarsatoDataClaim>() {
            @Override
            public void onResponse(Call<ClsGarsatoDataClaim> call, Response<ClsGarsatoDataClaim> response) {
                if (response.isSuccessful()) {
                    // The body is stored before the status check, so claimData holds whatever the
                    // server returned even on a failed status.
                    claimData = response.body();

                    // A false status shows the server remarks in a red snackbar and the retry
                    // view; a true status with isPeriode_klaim false means no claim period is open
                    // and shows the no-schedule view instead of the form.
                    if (claimData.isStatus()) {
                        if (claimData.isPeriode_klaim()) {
                            nrpInput.setText(claimData.getData_emp().getNrp());
                            namaInput.setText(claimData.getData_emp().getName());
                            jabatanInput.setText(claimData.getData_emp().getPos_title());
                            departmentInput.setText(claimData.getData_emp().getDept_code_desc());
                            divisiInput.setText(claimData.getData_emp().getDiv_func());
                            phoneInput.setText(claimData.getData_emp().getTelp());

                            // Without a period from the server, default to the previous month
                            calendar.add(Calendar.MONTH, -1);
                            // A server period comes as "yyyyMM" and is shown as "MMMM yyyy";
                            // submitData converts the displayed text back to "yyyyMM", so the
                            // field text must stay in the month-name form.
                            String datePeriod = TextUtils.isEmpty(claimData.getPeriode_waktu()) ? DateFormatter.formatDate(calendar.getTime(), "MMMM yyyy") : DateFormatter.convertFormat("yyyyMM", "MMMM yyyy", claimData.getPeriode_waktu());
                            periodInput.setText(datePeriod);

                            // The listener is attached only after the form data loads, so
                            // user-type changes are handled only once the form is shown.
                            userTypeGroup.setOnCheckedChangeListener(new StrukturalPaymentListener(GarsatoFormStruktural.this));

                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            noScheduleLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new SnackbarHelper(GarsatoFormStruktural.this, claimData.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }

                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoDataClaim> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);

                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the file at filePath as a multipart part named "files" together with the token as a
     * text part; it depends on onActivityResult having set filePath first.
     */
    public void uploadFile() {
        ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Memproses File...");

        File file = new File(filePath);
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        files.add(MultipartBody.Part.createFormData("files", file.getName(), filePart));

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().UploadGarsato(token, files);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue rt = response.body();
                    if (rt.isStatus()) {
                        // The server file name is what submitData sends as url_evidence, and it is
                        // also shown as the picked file's label.
                        uploadedFileName = rt.getFilename();
                        fileUrl = rt.getUrl_file();
                        fileNameText.setText(uploadedFileName);
                        pickFileLayout.setVisibility(View.GONE);
                        previewFileLayout.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(GarsatoFormStruktural.this, rt.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error offers a retry that calls uploadFile again with the same local
                    // file.
                    ApiContainer.showRetryDialog(GarsatoFormStruktural.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadFile();
                        }
                    });
                }

                // The progress dialog lives in a static ApiContainer field; the empty catch keeps
                // a missing or already closed dialog from crashing the callback.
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

                ApiContainer.showRetryDialog(GarsatoFormStruktural.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadFile();
                    }
                });
            }
        });
    }

    /**
     * Builds the payload from the current view texts and claimData on each call, so a retry from
     * the dialogs below resends whatever the fields hold at that moment.
     */
    public void submitData() {
        ClsGarsatoSubmit btd = new ClsGarsatoSubmit();
        btd.setKode_klaim(claimCode);
        btd.setPeriode(DateFormatter.convertFormat("MMMM yyyy", "yyyyMM", periodInput.getText().toString()));
        btd.setNrp(nrpInput.getText().toString());
        // District, division, department and position come from the loaded employee data rather
        // than the text fields, so edits to those fields are not sent.
        btd.setDistrik(claimData.getData_emp().getDistrik());
        btd.setDiv_code(claimData.getData_emp().getDiv_func());
        btd.setDept_code(claimData.getData_emp().getDept_code());
        btd.setPosition_id(claimData.getData_emp().getPosition_id());
        // Working days, status code 1 and an empty approver NRP are sent as fixed values for every
        // claim.
        btd.setJumlah_hari_kerja(0);
        btd.setIs_pascabayar(isPostpaid);
        // This uses the same separator handling as the validation in the submit handler, so the
        // submitted amount is the one that was compared with the approved claim, without any
        // decimal part.
        btd.setTotal_pengajuan(Double.valueOf(claimValueInput.getText().toString().replace(".", "").replace(",", ".")).intValue());
        btd.setUrl_evidence(uploadedFileName);
        btd.setNotes(notesInput.getText().toString());
        btd.setKode_status(1);
        btd.setNrp_approver("");

        ApiContainer.showTitledMainProgress(this, "Mohon tunggu", "Submit data...");

        ApiClient.getService().submitGarsato(securePrefs.getString("token"), btd).enqueue(
                new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        if (response.isSuccessful()) {
                            ReturnValue rt = response.body();
                            if (rt.isStatus()) {
                                new SnackbarHelper(GarsatoFormStruktural.this, rt.getRemarks(), "hijau");
                                // On success a green snackbar shows the server remarks and
                                // DelayedActivityFinisher is given this activity and 1000.
                                new DelayedActivityFinisher(GarsatoFormStruktural.this, 1000);
                            } else {
                                // A false status keeps the form open with the remarks in red, so
                                // the user can correct fields and submit again.
                                new SnackbarHelper(GarsatoFormStruktural.this, rt.getRemarks(), "merah");
                            }

                            try {
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {
                            }
                        } else {
                            // The dialog is dismissed before the retry prompt opens so that two
                            // dialogs are not stacked.
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {
                            }

                            ApiContainer.showRetryDialog(GarsatoFormStruktural.this, new View.OnClickListener() {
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

                        ApiContainer.showRetryDialog(GarsatoFormStruktural.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitData();
                            }
                        });
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the PDF pick started with request code 100 and finished with RESULT_OK is handled;
        // a cancelled pick leaves the current file state unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            final Uri uri = data.getData();
            String ext = data.getData().getPath().substring(data.getData().getPath().lastIndexOf('.') + 1);

            String dateFormat = "yyyyMMddHHmmss";
            // The copy is named after the current time to the second with a fixed ".pdf" suffix,
            // whatever the source document is called.
            String fileName = new SimpleDateFormat(dateFormat).format(new Date()) + ".pdf";

            // Copy the picked document into a local file before uploading it
            UriFileCopier fileCopier = new UriFileCopier();
            String pathFile = fileCopier.copyUriToFile(GarsatoFormStruktural.this, uri, fileName);

            filePath = pathFile;
            // The upload starts straight after the copy, so picking a file needs no further action
            // from the user.
            uploadFile();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up button enabled in onCreate by closing the form; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
