/*
 * Shows a hospital guarantee letter already on the server so the user can revise and resubmit it.
 * getData loads the letter with the token and user pid saved in preferences, then fills the
 * read-only employee fields, the family-status spinner, the planned date and the hospital fields.
 * The user can edit these, pick a hospital from a popup list, and attach a cover letter from
 * storage or the camera; doUpload sends the file and stores the returned server filename in
 * fileNameInput. Submit checks the fields in a fixed order, asks for confirmation, and
 * submitLetter posts everything together with the letter pid.
 */
package com.calnovik.general;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsCreateGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsHubungan;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;
import com.calnovik.general.model.ClsGetGletter;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.core.ui.HospitalSearchWatcher;
import app.core.ui.PopupCloseListener;
import app.core.ui.PopupSearchListener;
import app.SessionChecker;
import app.core.ui.SubmitLetterCallback;
import app.ui.list.HospitalAdapter;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity holds all form state in fields, and the callbacks registered in onCreate, getData
 * and openFile read and write these fields later.
 */
public class RevisiJaminanRS extends AppCompatActivity  {
    public PopupWindow popupWindow;
    public SessionChecker activityHelper;
    public EditText patientNameInput, hospitalEmailInput, hospitalAddressInput;
    public EditText diagnosisInput, fileNameInput;
    public EditText dateInput, hospitalInput;
    public TextView nrpText, employeeNameText, divisionText, districtText;
    public RelativeLayout contentLayout, progressLayout, errorLayout, hospitalPickLayout, datePickerLayout;
    public Button submitCancelButton, submitButton, tryAgainButton;
    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;
    public Calendar calendar;

    /**
     * Holds the whole response from the last successful getData; letterData is its data part, and
     * submitLetter reads the employee email from letterData.
     */
    public ClsGetGletter letterResponse;
    public ClsDataGetGLetter letterData;
    /**
     * The family-status options and the hospital list come from the same getData response;
     * showHospitalPopup builds its list from hospitalList.
     */
    public List<ClsHubungan> statusKeluargaList;
    public List<ClsListRS> hospitalList;
    /**
     * Identifies the letter being revised; onCreate replaces the empty default with the intent's
     * "pid" extra, and both the load and the submit send it.
     */
    public String letterPid = "";
    public String headerTitle;
    /**
     * Only the spinner's selection listener in getData assigns this value, so it stays null until
     * a load succeeds and the spinner reports a selection.
     */
    public String statusKeluarga;
    public SharedPreferences prefs;
    /**
     * The last path chosen in the file chooser, reused as the chooser's start location so the next
     * browse opens there.
     */
    public String selectedFilePath;
    /**
     * createImageFile sets this to the camera's output file before the capture starts;
     * onActivityResult reads it and then points it at the compressed copy.
     */
    public String imagePath;
    public LinearLayout hospitalInfoLayout, hospitalEmailLayout, hospitalAddressLayout;
    public ImageView cameraIcon,attachmentIcon;
    /**
     * A static reference to the live activity; onDestroy clears it only if it still points to this
     * instance, so a newer instance keeps its own reference.
     */
    public static RevisiJaminanRS instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_jaminan_rs);

        // Today's date becomes the default planned date, written into dateInput further down and
        // replaced by the stored date once getData succeeds.
        String todayDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
        // The "opage" preferences supply the auth token and user pid that every request below
        // sends.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        letterPid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Set before the views are bound and before any request is started.
        instance = this;

        hospitalInfoLayout = (LinearLayout) findViewById(R.id.lnr_info_rs);
        hospitalEmailLayout = (LinearLayout) findViewById(R.id.lnr_email_rs);
        hospitalAddressLayout = (LinearLayout) findViewById(R.id.lnr_alamat_rs);
        patientNameInput = (EditText) findViewById(R.id.nama_pasien);
        hospitalEmailInput = (EditText) findViewById(R.id.email_rs);
        hospitalAddressInput = (EditText) findViewById(R.id.alamat_rs);
        attachmentIcon = (ImageView) findViewById(R.id.attachment);
        cameraIcon = (ImageView) findViewById(R.id.camera);
        fileNameInput = (EditText) findViewById(R.id.nama_file);
        calendar = Calendar.getInstance();
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.layout);
        dateInput = (EditText) findViewById(R.id.tgl_rencana);
        hospitalInput = (EditText) findViewById(R.id.rumah_sakit);
        diagnosisInput = (EditText) findViewById(R.id.diagnosa);
        nrpText = (TextView) findViewById(R.id.nrp);
        employeeNameText = (TextView) findViewById(R.id.nama_karyawan);
        divisionText = (TextView) findViewById(R.id.divisi);
        districtText = (TextView) findViewById(R.id.distrik);
        statusSpinner = (Spinner) findViewById(R.id.spn_status_kel);
        datePickerLayout = (RelativeLayout) findViewById(R.id.pickTglRencana);
        hospitalPickLayout = (RelativeLayout) findViewById(R.id.pickNamaRs);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        errorLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        contentLayout = (RelativeLayout) findViewById(R.id.rlt_master);
        submitCancelButton = (Button) findViewById(R.id.btn_cancel);
        submitButton = (Button) findViewById(R.id.btn_submit);
        tryAgainButton = (Button) findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // Only the first empty field in this chain produces a message, so the user fixes one field
        // per tap; the same order is the priority of the checks.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                if (ViewUtils.isEditTextEmpty(patientNameInput)) {
                    message = "Please enter Nama Pasien";
                } else if (TextUtils.isEmpty(statusKeluarga)) {
                    message = "Please choose Status Keluarga";
                } else if (ViewUtils.isEditTextEmpty(dateInput)) {
                    message = "Please enter Tanggal Rencana";
                } else if (ViewUtils.isEditTextEmpty(hospitalInput)) {
                    message = "Please enter Rumah Sakit";
                } else if (ViewUtils.isEditTextEmpty(hospitalEmailInput)) {
                    message = "Please enter Email Rumah Sakit";
                } else if (ViewUtils.isEditTextEmpty(hospitalAddressInput)) {
                    message = "Please enter Alamat Rumah Sakit";
                } else if (ViewUtils.isEditTextEmpty(diagnosisInput)) {
                    message = "Please enter Diagnosa Awal";
                } else if (ViewUtils.isEditTextEmpty(fileNameInput)) {
                    message = "Please upload Surat Pengantar";
                }

                // An empty message means every check passed. The data is submitted only after the
                // user taps "Yes"; "No" just closes the dialog.
                if (!TextUtils.isEmpty(message)) {
                    showDialogIfo(message);
                } else {
                    final com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RevisiJaminanRS.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);

                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Are you sure the data is correct?");
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitLetter();
                        }
                    });
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        submitCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This runs before getData replies, so the field shows today's date until the stored date
        // arrives.
        dateInput.setText(todayDate);
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the date in calendar, which getData sets from the letter.
                // Its month is zero-based, like Calendar's, so a picked month of 0 is stored as-is
                // and formatted as "01".
                new DatePickerDialog(RevisiJaminanRS.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar, simpleDateFormat, dateInput);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Choosing from the list turns off typing in the hospital name and hides the email and
        // address rows. The info row becomes the way back to manual entry.
        hospitalPickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHospitalPopup();
                hospitalInput.setEnabled(false);
                hospitalEmailLayout.setVisibility(View.GONE);
                hospitalAddressLayout.setVisibility(View.GONE);
                hospitalInfoLayout.setVisibility(View.VISIBLE);
            }
        });

        // Switches back to manual entry: the hospital name becomes editable again and the email
        // and address rows reappear, keeping whatever text they held.
        hospitalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hospitalInput.setEnabled(true);
                hospitalEmailLayout.setVisibility(View.VISIBLE);
                hospitalAddressLayout.setVisibility(View.VISIBLE);
                hospitalInfoLayout.setVisibility(View.GONE);
            }
        });

        // The form data is requested first; the session expiry check runs right after.
        getData();
        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs both camera and write-storage permission; if either is
                // missing, both are requested under code 2.
                if (hasCameraPermissions()) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(RevisiJaminanRS.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        attachmentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a file needs read-storage permission, requested under code 1.
                // onRequestPermissionsResult uses the same codes to resume the action.
                if (hasStoragePermission()) {
                    openFile();
                } else {
                    ActivityCompat.requestPermissions(RevisiJaminanRS.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is then still passed on to the
        // default handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE for code 1 and
                // CAMERA for code 2.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                break;
            // As the last case, this needs no break.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 is the camera request from openCamera; other codes and cancelled captures are
        // ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The directory from DateFormatter.getStoragePath is created if needed, and the
            // compressed copy is written there under the captured file's name.
            File destination = new File(DateFormatter.getStoragePath());
            if (!destination.exists()) {
                destination.mkdir();
            }

            try {
                File imageFile = new File(imagePath);
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                String destinationPath = destination.getAbsolutePath() + File.separator + imageFile.getName();
                File directory = new File(destinationPath).getParentFile();
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    // The captured photo is resized with the bounds 640 and 480 and saved as JPEG
                    // at quality 50, so the upload sends this smaller copy instead of the
                    // original.
                    DateFormatter.resizeBitmap(imageFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }

                }
                // imagePath now points to the compressed copy, and that copy is the file sent to
                // the server.
                imagePath = new File(destinationPath).getAbsolutePath();
                doUpload(imagePath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                showDialogIfo("Failed to process the photo. Please try again.");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the hospital popup is open, the back key only closes it; otherwise the screen closes
        // as usual.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Uploads one file as multipart form data and, on success, writes the server's filename into
     * fileNameInput. That value passes the submit check and is sent as the cover-letter file.
     * Photos from onActivityResult and files from openFile both end up here.
     */
    public final void doUpload(String filepath) {
        final ProgressDialog progressDialog = new ProgressDialog(RevisiJaminanRS.this);
        progressDialog.setMessage("Uploading file...");
        // The dialog cannot be cancelled, so the user waits for the request to finish; every
        // callback branch below dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progress = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
        // The helper tints the dialog's spinner and returns the File for filepath, which is the
        // body that gets uploaded.
        File file = ViewUtils.setColorFilterAndFile(progress.getIndeterminateDrawable(),
                Color.parseColor("#0065B3"),
                android.graphics.PorterDuff.Mode.SRC_IN,
                filepath);

        final RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        String authToken = prefs.getString("token", "");
        // The helper adds the file to parts under the field name "files" and returns the text
        // media type used for the token part.
        MediaType textMediaType = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");
        RequestBody requestToken = RequestBody.create(
                textMediaType, authToken);

        Call<ReturnValue> call = ApiClient.getUploadService().UploadGLetter(requestToken,parts);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue result = response.body();
                // There are three outcomes: success with a true status fills in the filename, a
                // false status asks the user to retry, and a non-2xx reply or a network failure
                // shows the system-error message.
                if (response.isSuccessful()) {
                    String filename = "";
                    if (result.isStatus()){
                        filename = result.getFilename();
                        fileNameInput.setText(filename);
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        showDialogIfo("Upload failed. Please try again.");
                    }
                } else {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Loads the letter to revise. The progress panel is shown while the request runs, then either
     * the form or the error panel with its Try Again button. Because of that button this can run
     * more than once; each successful run rebuilds the spinner adapter and resets every field from
     * the server.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        String authToken = prefs.getString("token", "");
        String authUserPid = prefs.getString("pid_user", "");
        Call<ClsGetGletter> call = ApiClient.getApi().getGLetter(authToken, authUserPid, letterPid);

        call.enqueue(new Callback<ClsGetGletter>() {
            @Override
            public void onResponse(Call<ClsGetGletter> call, Response<ClsGetGletter> response) {
                // Only a 2xx reply fills the form; any other reply shows the same error panel as a
                // network failure.
                if (response.isSuccessful()) {
                    letterResponse = response.body();
                    letterData = letterResponse.getData();
                    statusKeluargaList = letterResponse.getList_status_keluarga();
                    hospitalList = letterResponse.getList_rs();

                    nrpText.setText(letterData.getNrp());
                    employeeNameText.setText(letterData.getNama_kary());
                    divisionText.setText(letterData.getDivisi());
                    districtText.setText(letterData.getDistrik());
                    patientNameInput.setText(letterData.getNama_pasien());

                    // The spinner shows each option's field_value, and the stored status is
                    // preselected by finding its exact text among those labels.
                    final List<String> statusKeluargaLabelList = new ArrayList<>();
                    for (ClsHubungan statusKeluarga : statusKeluargaList) {
                        statusKeluargaLabelList.add(statusKeluarga.getField_value());
                    }
                    int statusKeluargaIndex = statusKeluargaLabelList.indexOf(letterData.getStatus_keluarga());
                    statusAdapter = new ArrayAdapter<>(RevisiJaminanRS.this, R.layout.temp_item_spinner, statusKeluargaLabelList);
                    statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    statusSpinner.setAdapter(statusAdapter);
                    statusSpinner.setSelection(statusKeluargaIndex);
                    statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen label itself, not an id, becomes statusKeluarga and is
                            // later sent as the family status.
                            statusKeluarga = statusKeluargaLabelList.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // The stored timestamp is reformatted for display, and its year, month and day
                    // are read separately to seed the date picker.
                    dateInput.setText(DateFormatter.convert("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", letterData.getTgl_rencana()));
                    int tahun = Integer.valueOf(DateFormatter.convert("yyyy-MM-dd'T'hh:mm:ss", "yyyy", letterData.getTgl_rencana()));
                    int bulan = Integer.valueOf(DateFormatter.convert("yyyy-MM-dd'T'hh:mm:ss", "MM", letterData.getTgl_rencana()));
                    int hari = Integer.valueOf(DateFormatter.convert("yyyy-MM-dd'T'hh:mm:ss", "dd", letterData.getTgl_rencana()));
                    calendar.set(Calendar.YEAR, tahun);
                    // Calendar months start at 0, so a month string of "03" becomes 2, which is
                    // March.
                    calendar.set(Calendar.MONTH, bulan - 1);
                    calendar.set(Calendar.DATE, hari);
                    hospitalInput.setText(letterData.getNama_rs());
                    hospitalEmailInput.setText(letterData.getEmail_rs());
                    hospitalAddressInput.setText(letterData.getAlamat_rs());
                    diagnosisInput.setText(letterData.getDiagnosa());
                    fileNameInput.setText(letterData.getFile_surat_pengantar());
                    // Tapping the file field opens the cover letter's URL from the loaded letter
                    // in whatever app handles a view intent.
                    fileNameInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = letterData.getUrl_surat_pengantar();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    });

                    // The form appears only after every field has been filled.
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetGletter> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Lets the user browse storage for a jpg, jpeg, pdf, png or zip file and uploads it if it
     * passes the size limit. The chooser starts at the previously chosen path.
     */
    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog chooserDialog = new com.obsez.android.lib.filechooser.ChooserDialog();
        chooserDialog.with(this);
        chooserDialog.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        chooserDialog.withStartFile(selectedFilePath);
        chooserDialog.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        chooserDialog.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File pathFile) {
                selectedFilePath = path;
                // The helper divides the file's length by 1024 and compares the result with 200.
                // Files up to that limit are uploaded; larger ones only trigger the warning.
                boolean fileSize = ViewUtils.fileLengthDivided(path, 1024L) <= 200L;
                if (fileSize) {
                    doUpload(path);
                }else {
                    final com.yarolegovich.lovelydialog.LovelyStandardDialog warningDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RevisiJaminanRS.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    warningDialog.setTopColorRes(R.color.rejected);
                    warningDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    warningDialog.setTitle("Warning");
                    warningDialog.setMessage("Maximum file size 200 kb").setPositiveButton("Ok", null).show();
                }
            }
        });
        // Both navigation callbacks return true, so the user can move into any directory and up
        // from any directory.
        chooserDialog.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File dir) {
                return true;
            }
        });
        chooserDialog.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        chooserDialog.build();
        chooserDialog.show();
    }

    /**
     * Offers to retry the submit: "Try Again" calls submitLetter again, and "Cancel" just closes
     * the dialog.
     */
    public void ErrorDialog() {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RevisiJaminanRS.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLetter();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * A general message dialog used for validation errors, permission denials and upload failures;
     * its "Ok" button only closes it.
     */
    public void showDialogIfo(String mesage) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialogIfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RevisiJaminanRS.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogIfo.setTopColorRes(R.color.rejected);
        dialogIfo.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogIfo.setTitle("Info");
        dialogIfo.setMessage(mesage);
        dialogIfo.setPositiveButton("Ok", null);
        dialogIfo.show();
    }

    /**
     * Builds the revision request from what the form currently shows, not from the loaded data, so
     * every edit is included. The employee email is the exception: it comes from letterData, so
     * this depends on a successful getData. SubmitLetterCallback handles the reply and gets the
     * progress dialog.
     */
    public void submitLetter() {
        ClsCreateGLetter model = new ClsCreateGLetter();
        model.setPid(letterPid);
        model.setNrp(nrpText.getText().toString());
        model.setNama_kary(employeeNameText.getText().toString());
        model.setEmail_kary(letterData.getEmail_kary());
        model.setNama_pasien(patientNameInput.getText().toString());
        // This may still be null if the spinner listener has not fired, but the submit button's
        // check stops that case.
        model.setStatus_keluarga(statusKeluarga);
        model.setDivisi(divisionText.getText().toString());
        model.setDistrik(districtText.getText().toString());
        model.setNama_rs(hospitalInput.getText().toString());
        model.setEmail_rs(hospitalEmailInput.getText().toString());
        model.setAlamat_rs(hospitalAddressInput.getText().toString());
        model.setDiagnosa(diagnosisInput.getText().toString());
        // Sends the text shown in the date field, which is either the date reformatted by getData,
        // today's date, or one set by the picker.
        model.setTgl_rencana(dateInput.getText().toString());
        model.setFile_surat_pengantar(fileNameInput.getText().toString());

        // Unlike the upload dialog, this one is not made non-cancelable.
        final ProgressDialog progressDialog = new ProgressDialog(RevisiJaminanRS.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progress = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        String authToken = prefs.getString("token", "");
        Call<ReturnValue> call = ApiClient.getApi().CreateGLetter(authToken, model);
        call.enqueue(new SubmitLetterCallback(this, progressDialog));
    }

    /**
     * Opens a full-screen popup listing hospitalList. The close button and the search icon use
     * their own listeners, and typing in the search box passes the text to the adapter through
     * HospitalSearchWatcher.
     */
    public void showHospitalPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.temp_window_user, null);

        // The popup is kept in a field so onBackPressed can close it. Each call replaces the field
        // with a new popup.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeBtn = (ImageView) layout.findViewById(R.id.close);

        closeBtn.setOnClickListener(new PopupCloseListener(RevisiJaminanRS.this));

        ImageView btnSearch = (ImageView) layout.findViewById(R.id.search);
        EditText edSearch = (EditText) layout.findViewById(R.id.searchText);
        TextView txtJudul = (TextView) layout.findViewById(R.id.txtTitle);
        txtJudul.setText("Data Rumah Sakit");
        RecyclerView recyclerHospital = (RecyclerView) layout.findViewById(R.id.recyclerUser);
        recyclerHospital.setLayoutManager(new LinearLayoutManager(RevisiJaminanRS.this, LinearLayoutManager.VERTICAL, false));
        // The list comes from the last getData response, so it is only filled after a successful
        // load.
        HospitalAdapter adapter = new HospitalAdapter(RevisiJaminanRS.this, hospitalList);
        recyclerHospital.setAdapter(adapter);

        btnSearch.setOnClickListener(new PopupSearchListener(RevisiJaminanRS.this, txtJudul, edSearch));

        edSearch.addTextChangedListener(new HospitalSearchWatcher(RevisiJaminanRS.this, adapter));

        // The popup is anchored on contentLayout and centered in the window.
        popupWindow.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
    }

    public final void openCamera() {
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no app can handle image capture; if the temp file cannot be
        // created, the user is shown a message.
        if (captureImageIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
                showDialogIfo("Unable to create image file. Please try again.");
            }

            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws. The camera app writes the full image to this URI, and
                // request code 111 sends the result to onActivityResult.
                Uri uri = FileProvider.getUriForFile(RevisiJaminanRS.this, "com.calnovik.onepama.fileprovider", photoFile);
                captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(captureImageIntent, 111);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's Pictures directory for the camera to
     * write into, and saves its path in imagePath for onActivityResult.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = ViewUtils.concatTwo(ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        File storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds its own unique digits between the timestamp prefix and ".jpg", so
        // two captures in the same second still get different files.
        File image = File.createTempFile(timeStamp, ".jpg", storageDirectory);
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns true only if both camera and write-storage permission are granted; missing either
     * one means the permission request is made.
     */
    public boolean hasCameraPermissions() {
        int cameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storePermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermissionResult == PackageManager.PERMISSION_GRANTED && storePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermission() {
        int storePermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return storePermissionResult == PackageManager.PERMISSION_GRANTED;
    }
}
