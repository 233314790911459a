/*
 * Runs the form for reporting a maintenance job: the reporter, today's date and the current time
 * are filled in, the shift and core choices are fixed lists, and the location, department and
 * category spinners are filled from server calls whose replies are handled by outside callbacks. A
 * photo is taken with the camera or picked from the gallery, copied into an app file, shrunk to
 * JPEG, uploaded with the stored token, and its local path is kept in beforePhotoPath. Submit
 * refuses to go on without a problem text and that photo, then asks for confirmation before
 * submitMaintenance builds a ClsMaintenanceOmas from the fields and posts it. captureMode and
 * beforePhotoPath are shared by the camera launcher, the file helper, the result handler and the
 * upload, and both are saved across activity recreation.
 */
package com.calnovik.omas.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.omas.ui.CreateMaintenanceCallback;
import app.omas.ui.CreateMaintenanceCategoryCallback;
import app.omas.ui.CreateMaintenanceClickListener;
import app.omas.ui.CreateMaintenanceDepartmentCallback;
import app.omas.ui.DistrictSpinnerCallback;
import app.omas.ui.MaintenanceSpinnerCallback;
import app.omas.ui.SpinnerMaintenanceCallback;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMaintenanceOmas extends AppCompatActivity {

    /**
     * Holds the last picked date. The date picker opens on it and maintenanceDate is formatted
     * from it, so it is updated before that formatting.
     */
    public Calendar dateCalendar;
    /**
     * Holds the last picked start time. The start picker opens on it and selectedTimeMillis is
     * read from it.
     */
    public Calendar startTimeCalendar;
    public Calendar endTimeCalendar;
    /**
     * The date sent with the record, always in yyyyMMdd form. onCreate sets it to today and the
     * date picker rewrites it; the visible date field is only for display.
     */
    public String maintenanceDate;
    /**
     * Names the photo slot a capture fills. Only "before" is acted on by createImageFile,
     * onActivityResult and doUpload, so it is set before the camera or gallery is launched.
     */
    public String captureMode;
    /**
     * Local path of the current photo: first the raw camera file or gallery copy, then the resized
     * JPEG. It is null after a cancelled camera, a failed processing step or a failed upload,
     * which makes submit ask for a photo again.
     */
    public String beforePhotoPath;

    public ImageView beforePhotoView;
    public EditText reporterField;
    public EditText problemField;
    public EditText startDateField;
    public EditText startTimeField;
    public EditText deskripsiField;
    public EditText closedDescField;

    public Spinner locationSpinner;
    public Spinner shiftSpinner;
    public Spinner coreSpinner;
    public Spinner categorySpinner;
    public Spinner activitySpinner;
    public Spinner unitSpinner;
    public Spinner departmentSpinner;

    public ArrayAdapter<String> unitAdapter;
    public Button submitButton;
    public LinearLayout closedLayout;
    public LinearLayout photoTitleLayout;
    public LinearLayout photoLayout;
    public LinearLayout ratingLayout;
    public View datePickView;
    public View startTimeView;
    public View endTimeView;
    /**
     * Millis of whichever time was picked last, start or end. Submit sends the start time field
     * text, not this value.
     */
    public Long selectedTimeMillis;
    public String problemDescription;
    public String photoUrl;
    public String closedDescription;
    /**
     * Picks the layout: "create" hides the closed and photo sections, "myjob" locks the date and
     * description, and "review" also locks the closed description, hides submit and shows the
     * server image.
     */
    public String pageMode;
    public ArrayAdapter<String> categoryAdapter;
    public ArrayAdapter<String> activityAdapter;
    /**
     * Source of nrp, name and district for the form, and of the token sent with the photo upload.
     */
    public SecurePreferences securePrefs;
    /**
     * The private "opage" preferences whose "token" goes with the spinner and submit calls, with
     * "" when it is missing.
     */
    public SharedPreferences sessionPrefs;
    public ArrayAdapter<String> shiftAdapter;
    public ArrayAdapter<String> coreAdapter;

    /**
     * Requests the spinner data with the session token and lets MaintenanceSpinnerCallback handle
     * the reply. The spinner loads here and in onCreate all use this same getSpinnerForMaintenance
     * call and differ only in the callback they pass.
     */
    public static void loadLocationSpinner(CreateMaintenanceOmas createMaintenanceOmas) {
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(createMaintenanceOmas.sessionPrefs.getString("token", "")).enqueue(new MaintenanceSpinnerCallback(createMaintenanceOmas));
    }

    /**
     * Sets captureMode before anything else because createImageFile reads it to decide whether to
     * record the path.
     */
    public static void startCamera(CreateMaintenanceOmas createMaintenanceOmas, String mode) {
        createMaintenanceOmas.captureMode = mode;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app handles the capture intent, nothing is launched and no file is created.
        if (intent.resolveActivity(createMaintenanceOmas.getPackageManager()) != null) {
            File file = null;
            try {
                // An IOException leaves file null, and then the camera is not started at all.
                file = createMaintenanceOmas.createImageFile();
            } catch (IOException unused) {
            }
            if (file != null) {
                // "output" is the MediaStore extra that tells the camera app where to write the
                // full-size image. The FileProvider URI lets that app write into this app's file,
                // and the result comes back as request 102.
                intent.putExtra("output", FileProvider.getUriForFile(createMaintenanceOmas, "com.calnovik.onepama.fileprovider", file));
                createMaintenanceOmas.startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Creates an empty JPEG file under the app's external Pictures folder. The name is a fixed
     * prefix plus a yyyyMMdd_HHmmss timestamp and "_", and createTempFile adds random digits
     * before ".jpg", so two captures in the same second still get different files. The path is
     * recorded only in "before" mode.
     */
    public final File createImageFile() throws IOException {

        String imageFileName = "FOLLOWUP_FATIGUE_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";

        File imageFile = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        if (captureMode.equals("before")) {
            this.beforePhotoPath = imageFile.getAbsolutePath();
        }
        return imageFile;
    }

    /**
     * Uploads one image file as multipart form data with the token as a text part. The result only
     * updates the photo view or clears beforePhotoPath; the file name sent later as the link comes
     * from the local path, not from the server reply.
     */
    public final void doUpload(String pathFile) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(pathFile);

        // The whole file is streamed as the body of the single part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> multipartBodyArray = new ArrayList<>();

        // The part goes under the form field "files" and carries the local file name.
        multipartBodyArray.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

        // This token comes from securePrefs, while the spinner and submit calls use the "token"
        // entry of sessionPrefs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        ServiceFile.getClientFile().PostImageSAPNew(requestBody, multipartBodyArray).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable throwable) {
                try {
                    // Dismissing is wrapped so that an error while closing the progress dialog
                    // does not stop the failure handling below.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                // Clearing the path after a network failure makes submit's photo check fail until
                // a new photo is uploaded.
                CreateMaintenanceOmas.this.beforePhotoPath = null;
                ApiContainer.showAlertQuiet(CreateMaintenanceOmas.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    // Same guarded dismiss as in onFailure, so the result is handled even if the
                    // dialog cannot be closed.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                // Only a successful status shows the local copy in the view. A failed upload
                // clears the path, so submit asks for the photo again.
                if (response.body() != null && response.body().isStatus()) {
                    // Only the "before" slot has a view to update.
                    if (CreateMaintenanceOmas.this.captureMode.equals("before")) {
                        Picasso imageLoader = Picasso.with(CreateMaintenanceOmas.this);

                        imageLoader.load("file://" + CreateMaintenanceOmas.this.beforePhotoPath)
                                .placeholder(R.drawable.temp_ic_add_photo_omas)
                                .error(R.drawable.temp_ic_add_photo_omas)
                                .into(CreateMaintenanceOmas.this.beforePhotoView, null);

                    }
                } else {
                    CreateMaintenanceOmas.this.beforePhotoPath = null;
                    ApiContainer.showAlertQuiet(CreateMaintenanceOmas.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        File file = null;
        FileOutputStream out = null;
        // The gallery result needs the intent because the picked image's content URI is in its
        // data.
        if (requestCode == 101 && responseCode == Activity.RESULT_OK && intent != null) {

            try {

                Uri uri_imageSelectedFromList = intent.getData();

                // The DATA column gives a file system path when the provider has one; when it is
                // null or unreadable the copy below falls back to the content URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(uri_imageSelectedFromList, filePathColumn, null, null, null);
                // The pick returns one row, so only the first row is read.
                cursor.moveToFirst();

                int col_imageFilePath = cursor.getColumnIndex(filePathColumn[0]);

                String imageFilePath = cursor.getString(col_imageFilePath);
                cursor.close();


                // mkdir creates only the last folder level; mkdirs below creates any missing
                // parents of the target folder.
                File filePath = new File(GeneralSetting.getImagePath());

                if (!filePath.exists()) {
                    filePath.mkdir();

                }

                // A null path becomes "", which does not exist, so the copy takes the content URI
                // branch.
                File sourceFile = new File(imageFilePath != null ? imageFilePath : "");

                // In "before" mode this sets beforePhotoPath to the temporary copy; it is replaced
                // by the resized file once processing succeeds.
                file = createImageFile();

                FileChannel source = null;

                FileChannel destination = null;

                // The copy uses the resolved source path when it exists and is readable. Otherwise
                // the image is read from the content URI through the content resolver.
                if (sourceFile.exists() && sourceFile.canRead()) {

                    FileInputStream srcFile2 = new FileInputStream(sourceFile);
                    source = srcFile2.getChannel();
                    FileOutputStream dstFile2 = new FileOutputStream(file);
                    destination = dstFile2.getChannel();
                    if (destination != null && source != null) {
                        // transferFrom copies source.size() bytes starting at position 0 of the
                        // new file.
                        destination.transferFrom(source, 0, source.size());
                    }

                    if (source != null) {
                        // Closing a channel also closes the stream it came from.
                        source.close();
                    }
                    if (destination != null) {
                        destination.close();
                    }
                } else {
                    InputStream uriIn = getContentResolver().openInputStream(uri_imageSelectedFromList);
                    FileOutputStream uriOut = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        // read returns -1 at the end of the stream, which ends the loop.
                        while ((read = uriIn.read(buffer)) > 0) {
                            uriOut.write(buffer, 0, read);
                        }
                    } finally {
                        if (uriIn != null) {
                            uriIn.close();
                        }
                        uriOut.close();
                    }
                }

                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                String cacheEntryName = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outputFormat2 = Bitmap.CompressFormat.JPEG;
                // The resized copy keeps the temporary file's name but lives in the image folder,
                // so the name later sent as the link is the name of the uploaded file.
                String imagePath = filePath.getAbsolutePath() + File.separator + file.getName();

                File localFile = new File(imagePath);

                if (!localFile.getParentFile().exists())
                    localFile.getParentFile().mkdirs();

                try {
                    out = new FileOutputStream(imagePath);
                    // resize is given 640 and 480, and its bitmap is written as JPEG at quality
                    // 50; the finally block flushes and closes the stream even if compressing
                    // throws.
                    DateFormatter.resize(file, 640, 480).compress(outputFormat2, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File image = new File(imagePath);

                // Only the "before" slot is uploaded; other modes leave the file unused.
                if (captureMode.equals("before")) {

                    beforePhotoPath = image.getAbsolutePath();
                    doUpload(beforePhotoPath);
                }
            } catch (Exception e) {
                // Any error while copying, resizing or starting the upload clears the path and
                // shows a dialog, so a half-processed file never counts as the photo.
                e.printStackTrace();
                beforePhotoPath = null;
                showDialogIfo("Gagal memproses foto. Silahkan coba lagi");
            }

        } else if (requestCode == 101 && responseCode == Activity.RESULT_CANCELED) {//gallery
            // Cancelling the picker keeps the current photo path.
        } else if (requestCode == 102 && responseCode == Activity.RESULT_OK) {//camera
            // Uses the same target folder as the gallery branch.
            File filePath = new File(GeneralSetting.getImagePath());
            if (!filePath.exists()) {
                filePath.mkdir();
            }

            if (captureMode.equals("before")) {
                // beforePhotoPath is the file createImageFile made before the camera was launched
                // and the camera app wrote into; if the activity was recreated meanwhile, it comes
                // back from the saved state.
                File sourceBeforeFile = new File(beforePhotoPath);
                try {

                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

                    String cacheEntryName = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat outputFormat2 = Bitmap.CompressFormat.JPEG;
                    // As in the gallery branch, the resized file keeps the capture's name.
                    String path_png = filePath.getAbsolutePath() + File.separator + sourceBeforeFile.getName();
                    File outer = new File(path_png);

                    if (!outer.getParentFile().exists()) {
                        outer.getParentFile().mkdirs();
                    }
                    FileOutputStream cameraOut = null;

                    try {

                        cameraOut = new FileOutputStream(path_png);
                        DateFormatter.resize(sourceBeforeFile, 640, 480).compress(outputFormat2, 50, cameraOut);

                    } finally {
                        if (cameraOut != null) {
                            cameraOut.flush();
                            cameraOut.close();
                        }
                    }
                    file = new File(path_png);
                } catch (IOException e) {
                    // Only an IOException is caught here; on it the path is cleared and the method
                    // returns before any upload.
                    e.printStackTrace();
                    beforePhotoPath = null;
                    showDialogIfo("Gagal memproses foto. Silahkan coba lagi");
                    return;
                }

                // file is only assigned when the resize succeeds. A failed resize returns above,
                // so it is set at this point.
                beforePhotoPath = file.getAbsolutePath();
                doUpload(beforePhotoPath);
            }
        } else if (requestCode == 102 && responseCode == RESULT_CANCELED) { //camera
            // A cancelled camera clears the path even when an earlier photo was uploaded, so
            // submit then asks for a new one.
            beforePhotoPath = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_maintenance_omas);
        ActionBar supportActionBarOmas = getSupportActionBar();
        if (supportActionBarOmas != null) {
            supportActionBarOmas.setDisplayHomeAsUpEnabled(true);
            supportActionBarOmas.setDisplayShowHomeEnabled(true);
            supportActionBarOmas.setTitle("Create Maintenance");
        }
        this.reporterField = findViewById(R.id.edt_pelapor);
        this.securePrefs = new SecurePreferences(this);
        EditText editText = this.reporterField;

        StringBuilder currentShiftBuilder = new StringBuilder();

        // The reporter text is nrp, " - " and name from securePrefs, so nrp "123" and name "X"
        // give "123 - X", which is submitted as pelapor.
        currentShiftBuilder.append(this.securePrefs.getString("nrp"));
        currentShiftBuilder.append(" - ");

        currentShiftBuilder.append(this.securePrefs.getString("name"));

        editText.setText(currentShiftBuilder.toString());

        this.locationSpinner = findViewById(R.id.spn_1);
        this.shiftSpinner = findViewById(R.id.spn_2);
        this.coreSpinner = findViewById(R.id.spn_3);
        this.categorySpinner = findViewById(R.id.spn_4);
        this.activitySpinner = findViewById(R.id.spn_5);
        this.unitSpinner = findViewById(R.id.spn_6);
        this.problemField = findViewById(R.id.edt_desk);
        this.departmentSpinner = findViewById(R.id.spn_dept);
        // Fixed shift choices; the selected text, "1" or "2", is submitted as shift.
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, list);

        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        this.shiftSpinner.setAdapter(adapter);

        ArrayList<String> list2 = new ArrayList<>();

        // Fixed core choices; a selection change reloads the category spinner through the listener
        // set below.
        list2.add("Core");
        list2.add("Non Core");


        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, list2);

        adapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        this.coreSpinner.setAdapter(adapter2);

        this.closedLayout = findViewById(R.id.lnr_closed);

        this.photoTitleLayout = findViewById(R.id.lnr_judul_foto);
        this.photoLayout = findViewById(R.id.lnr_foto);
        this.ratingLayout = findViewById(R.id.lnr_rating);

        this.ratingLayout.setVisibility(View.GONE);

        getIntent().getStringExtra("pid");
        getIntent().getStringExtra("category");
        this.problemDescription = "";
        // Read from the launching intent; only review mode copies it, together with closeddesc and
        // the photo name, into the form.
        this.problemDescription = getIntent().getStringExtra("deskripsi");
        this.pageMode = "";
        this.photoUrl = "";
        // pageMode ends as "create" in this method, and that value chooses the layout applied
        // further down.
        this.pageMode = "create";


        this.photoUrl = getIntent().getStringExtra("foto");
        this.closedDescription = getIntent().getStringExtra("closeddesc");
        this.sessionPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        this.startTimeField = findViewById(R.id.edt_jam_mulai);
        this.deskripsiField = findViewById(R.id.edt_desk);
        this.closedDescField = findViewById(R.id.edt_closed);


        // Starts as today in yyyyMMdd while the field shows dd-MM-yyyy.
        this.maintenanceDate = GeneralSetting.formatDate(new Date(), "yyyyMMdd");

        this.startDateField = findViewById(R.id.edttglawal);

        this.startDateField.setText(GeneralSetting.formatDate(new Date(), "dd-MM-yyyy"));



        this.startTimeField.setText(GeneralSetting.formatDate(new Date(), "HH:mm"));

        GeneralSetting.formatDate(new Date(), "HH:mm");

        this.datePickView = findViewById(R.id.datePick1);


        this.startTimeView = findViewById(R.id.timePick1);
        this.endTimeView = findViewById(R.id.timePick1);

        // Each calendar starts at the current moment, so the first picker opens on today and now.
        this.dateCalendar = Calendar.getInstance();

        this.startTimeCalendar = Calendar.getInstance();
        this.endTimeCalendar = Calendar.getInstance();

        this.datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CreateMaintenanceOmas.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored unchanged.
                        CreateMaintenanceOmas.this.dateCalendar.set(Calendar.YEAR, year);
                        CreateMaintenanceOmas.this.dateCalendar.set(Calendar.MONTH, month);
                        CreateMaintenanceOmas.this.dateCalendar.set(Calendar.DAY_OF_MONTH, day);

                        CreateMaintenanceOmas createMaintenanceOmas = CreateMaintenanceOmas.this;

                        // After a pick the field shows dd-MMM-yyyy with US English month
                        // abbreviations, unlike the dd-MM-yyyy shown at start; only
                        // maintenanceDate is submitted, so the display format does not reach the
                        // server.
                        createMaintenanceOmas.startDateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(createMaintenanceOmas.dateCalendar.getTime()));
                        CreateMaintenanceOmas.this.maintenanceDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(CreateMaintenanceOmas.this.dateCalendar.getTime());
                    }
                }, CreateMaintenanceOmas.this.dateCalendar.get(Calendar.YEAR), CreateMaintenanceOmas.this.dateCalendar.get(Calendar.MONTH), CreateMaintenanceOmas.this.dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        this.startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreateMaintenanceOmas.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // HOUR_OF_DAY takes 0 to 23 whatever the picker's 12 or 24 hour display,
                        // and the HH:mm text written here is what submit sends as jam_start.
                        CreateMaintenanceOmas.this.startTimeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        CreateMaintenanceOmas.this.startTimeCalendar.set(Calendar.MINUTE, minute);
                        CreateMaintenanceOmas.this.startTimeField.setText(new SimpleDateFormat("HH:mm", Locale.US).format(CreateMaintenanceOmas.this.startTimeCalendar.getTime()));
                        CreateMaintenanceOmas.this.selectedTimeMillis = CreateMaintenanceOmas.this.startTimeCalendar.getTimeInMillis();
                    }
                }, CreateMaintenanceOmas.this.startTimeCalendar.get(Calendar.HOUR_OF_DAY), CreateMaintenanceOmas.this.startTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(CreateMaintenanceOmas.this)).show();
            }
        });

        this.endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreateMaintenanceOmas.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // The end time is kept only in endTimeCalendar and selectedTimeMillis; no
                        // field shows it and submit does not send it.
                        CreateMaintenanceOmas.this.endTimeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        CreateMaintenanceOmas.this.endTimeCalendar.set(Calendar.MINUTE, minute);

                        CreateMaintenanceOmas.this.selectedTimeMillis = CreateMaintenanceOmas.this.endTimeCalendar.getTimeInMillis();
                    }
                }, CreateMaintenanceOmas.this.endTimeCalendar.get(Calendar.HOUR_OF_DAY), CreateMaintenanceOmas.this.endTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(CreateMaintenanceOmas.this)).show();
            }
        });

        deskripsiField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        closedDescField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.beforePhotoView = findViewById(R.id.imgBeforeProblem);

        Picasso imageLoader = Picasso.with(this);

        imageLoader.load("file://" + beforePhotoPath)
                .placeholder(R.drawable.temp_ic_add_photo_omas)
                .error(R.drawable.temp_ic_add_photo_omas)
                .into(this.beforePhotoView, null);

        this.beforePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In review mode the tap shows the stored server image, file base URL plus
                // "ImageSAP/" plus the photo name, in a web view instead of opening the photo
                // chooser.
                if (CreateMaintenanceOmas.this.pageMode.equals("review")) {
                    Intent intent = new Intent(CreateMaintenanceOmas.this.getApplicationContext(), WebViewActivity_omas.class);
                    try {

                        StringBuilder builder = new StringBuilder();
                        builder.append(ServerConfig.fileBaseUrl);
                        builder.append("ImageSAP/");
                        builder.append(CreateMaintenanceOmas.this.photoUrl);
                        intent.putExtra("urls", builder.toString());
                        CreateMaintenanceOmas.this.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }

                final Dialog dialog = new Dialog(CreateMaintenanceOmas.this);

                // The chooser cannot be cancelled, so it closes only through the close button or a
                // launched camera or gallery.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_omas);
                ImageView imageView = dialog.findViewById(R.id.close);

                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API level 32 the camera path also asks for external storage write;
                        // newer levels ask for the camera alone. The chooser stays open when the
                        // requester does not return true.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            boolean isPermission = new PermissionRequester(CreateMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                            if (isPermission) {
                                CreateMaintenanceOmas.startCamera(CreateMaintenanceOmas.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            boolean isPermission = new PermissionRequester(CreateMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{"android.permission.CAMERA"});
                            if (isPermission) {
                                CreateMaintenanceOmas.startCamera(CreateMaintenanceOmas.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Up to API level 32 the gallery asks for storage read and write first;
                        // newer levels launch the pick without a runtime request. captureMode is
                        // set before the pick so the result is handled as "before".
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            boolean storage_permission = new PermissionRequester(
                                    CreateMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});

                            if (storage_permission) {
                                CreateMaintenanceOmas.this.captureMode = "before";
                                Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                CreateMaintenanceOmas.this.startActivityForResult(pictureActionIntent, 101);
                                dialog.dismiss();
                            }
                        } else {
                            CreateMaintenanceOmas.this.captureMode = "before";
                            Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            CreateMaintenanceOmas.this.startActivityForResult(pictureActionIntent, 101);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });

        try {
            // Review mode fills the description, closed description and image from the intent
            // extras; each step has its own catch so one failure does not skip the others.
            if (this.pageMode.equals("review")) {
                try {
                    this.deskripsiField.setText(this.problemDescription);
                } catch (Exception unused) {
                }
            }
            if (this.pageMode.equals("review")) {
                try {
                    this.closedDescField.setText(this.closedDescription);
                } catch (Exception unused) {
                }
            }
            if (this.pageMode.equals("review")) {
                try {
                    RequestCreator imageRequest = Picasso.with(this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + this.photoUrl);
                    imageRequest.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
                    imageRequest.error(R.drawable.temp_ic_add_photo_omas);
                    imageRequest.into(this.beforePhotoView, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception unused2) {
        }
        this.submitButton = findViewById(R.id.btn_submit);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean valid = true;

                // problemField and deskripsiField are found by the same id, so the text checked
                // here is the one submitted as deskripsi. The photo check runs only when the text
                // is filled, so one dialog appears at a time.
                if (CreateMaintenanceOmas.this.problemField.getText().toString().isEmpty()) {
                    CreateMaintenanceOmas.this.showDialogIfo("Silakan isi Keterangan Problem terlebih dahulu !");
                    valid = false;
                } else if (TextUtils.isEmpty(ApiContainer.getFileNameFromPath(CreateMaintenanceOmas.this.beforePhotoPath)) || CreateMaintenanceOmas.this.beforePhotoPath.equals("")) {
                    CreateMaintenanceOmas.this.showDialogIfo("Silakan upload foto terlebih dahulu!");
                    valid = false;
                }

                if (valid) {
                    // Nothing is sent until Yes is chosen; Yes goes to
                    // CreateMaintenanceClickListener and No only closes the dialog.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateMaintenanceOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin mensubmit data ini ?");

                    dialog.setPositiveButton("Yes", new CreateMaintenanceClickListener(CreateMaintenanceOmas.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }

        });
        // The sections are made visible first and then narrowed by mode, so a mode other than the
        // three below shows everything.
        if (this.pageMode != null) {
            this.closedLayout.setVisibility(View.VISIBLE);
            this.photoTitleLayout.setVisibility(View.VISIBLE);
            this.photoLayout.setVisibility(View.VISIBLE);
            if (this.pageMode.equals("myjob")) {
                this.datePickView.setClickable(false);
                this.deskripsiField.setClickable(false);
                this.deskripsiField.setEnabled(false);
            } else if (this.pageMode.equals("review")) {
                this.datePickView.setClickable(false);
                this.deskripsiField.setClickable(false);
                this.deskripsiField.setEnabled(false);
                this.closedDescField.setClickable(false);
                this.closedDescField.setEnabled(false);
                this.submitButton.setVisibility(View.GONE);
            } else if (this.pageMode.equals("create")) {
                this.closedLayout.setVisibility(View.GONE);
                this.photoTitleLayout.setVisibility(View.GONE);
                this.photoLayout.setVisibility(View.GONE);
            }
        }

        // Android also calls onItemSelected for a spinner's initial selection once it is laid out,
        // so categories load once at start and again on each core change.
        this.coreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CreateMaintenanceOmas.loadMaintenanceSpinner(CreateMaintenanceOmas.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The location and department spinners load in parallel; each reply fills its spinner
        // through its own callback.
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(this.sessionPrefs.getString("token", "")).enqueue(new DistrictSpinnerCallback(this));
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(this.sessionPrefs.getString("token", "")).enqueue(new CreateMaintenanceDepartmentCallback(this));
    }

    /**
     * Builds an OPEN maintenance record from the form and posts it with the session token, showing
     * a progress dialog that is handed to CreateMaintenanceCallback together with the activity.
     */
    public static void submitMaintenance(CreateMaintenanceOmas createMaintenanceOmas) {

        ClsMaintenanceOmas clsMaintenanceOmas = new ClsMaintenanceOmas();

        clsMaintenanceOmas.setStatus("OPEN");
        // Each call makes new random UUIDs for pid and wo_number, so every submit carries
        // identifiers of its own.
        clsMaintenanceOmas.setPid(UUID.randomUUID().toString());

        clsMaintenanceOmas.setDistrict(createMaintenanceOmas.securePrefs.getString("district"));

        clsMaintenanceOmas.setWo_number(UUID.randomUUID().toString());
        clsMaintenanceOmas.setDeskripsi(createMaintenanceOmas.deskripsiField.getText().toString());
        // Each spinner must have a selection here: getSelectedItem returns null on an empty
        // adapter and toString would then throw, so the server-filled spinners need data before
        // submit.
        clsMaintenanceOmas.setLokasi(createMaintenanceOmas.locationSpinner.getSelectedItem().toString());
        clsMaintenanceOmas.setCatagory(createMaintenanceOmas.categorySpinner.getSelectedItem().toString());
        clsMaintenanceOmas.setActivity(createMaintenanceOmas.activitySpinner.getSelectedItem().toString());
        clsMaintenanceOmas.setUnit(createMaintenanceOmas.unitSpinner.getSelectedItem().toString());
        // The date goes in yyyyMMdd from maintenanceDate and the time as the HH:mm text of the
        // start field.
        clsMaintenanceOmas.setTanggal(createMaintenanceOmas.maintenanceDate);
        clsMaintenanceOmas.setCore(createMaintenanceOmas.coreSpinner.getSelectedItem().toString());
        clsMaintenanceOmas.setShift(createMaintenanceOmas.shiftSpinner.getSelectedItem().toString());
        clsMaintenanceOmas.setPelapor(createMaintenanceOmas.reporterField.getText().toString());
        clsMaintenanceOmas.setJam_start(createMaintenanceOmas.startTimeField.getText().toString());
        clsMaintenanceOmas.setDepartemen(createMaintenanceOmas.departmentSpinner.getSelectedItem().toString());
        // Only the file name of the uploaded local photo is sent as the link.
        clsMaintenanceOmas.setLink(ApiContainer.getFileNameFromPath(createMaintenanceOmas.beforePhotoPath));


        ProgressDialog progress = new ProgressDialog(createMaintenanceOmas);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ((ProgressBar) progress.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValueOmas> call = ServiceMtbu.getClientMtbu().submitDataForMaintenance(createMaintenanceOmas.sessionPrefs.getString("token", ""), clsMaintenanceOmas);
        try {
            // The enqueue is guarded so an error while queueing does not crash the click handler.
            call.enqueue(new CreateMaintenanceCallback(createMaintenanceOmas, progress));
        } catch (Exception unused) {
        }
    }

    public static void loadUnitSpinner(CreateMaintenanceOmas createMaintenanceOmas) {
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(createMaintenanceOmas.sessionPrefs.getString("token", "")).enqueue(new SpinnerMaintenanceCallback(createMaintenanceOmas));
    }

    /** The server's remarks on a job kept; Ok closes the form (CreateMaintenanceFinishListener). */
    public void showDialogSucceed(String message) {
        // Not cancelable, so back or an outside tap cannot skip the Ok that leads to
        // CreateMaintenanceFinishListener.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new app.omas.ui.CreateMaintenanceFinishListener(this));
        dialog.show();
    }

    public void showDialogIfo(String message) {
        // Cancelable info dialog whose Ok only closes it; validation and photo failures use it and
        // leave the form as it was.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public static void loadMaintenanceSpinner(CreateMaintenanceOmas createMaintenanceOmas) {
        // Loads the category spinner through CreateMaintenanceCategoryCallback; the core spinner's
        // listener calls it on each selection.
        ServiceMtbu.getClientMtbu().getSpinnerForMaintenance(createMaintenanceOmas.sessionPrefs.getString("token", "")).enqueue(new CreateMaintenanceCategoryCallback(createMaintenanceOmas));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            if (requestCode == 2 && (grantResults.length <= 0 || grantResults[0] != 0)) {
                Toast.makeText(this, "Permission Denied", 0).show();
                return;
            }
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "Permission Denied", 0).show();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the path and mode saved below, so a camera result that arrives after the
        // activity was recreated still finds its file and is handled as "before".
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.beforePhotoPath = savedInstanceState.getString("PathBefore");
            this.captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves the in-flight photo path and mode, which live only in fields and would otherwise
        // be lost when the system recreates the activity during a capture.
        super.onSaveInstanceState(bundle);
        bundle.putString("PathBefore", this.beforePhotoPath);
        bundle.putString("modeCapture", this.captureMode);
    }

}
