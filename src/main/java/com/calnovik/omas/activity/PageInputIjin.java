/*
 * Runs the ijin request form in one of three modes taken from the "mode" extra: create (editable
 * dates, category, note and a photo), review (read-only) and approval (read-only plus an approval
 * remark to send). In create mode a photo comes from the camera (request 102) or the gallery
 * (request 101). onActivityResult resizes it into GeneralSetting's image directory, stores its
 * path in pathBefore and calls doUpload to send it to the file service. submitData then posts the
 * form, with the file name taken from pathBefore, to the Mtbu service. captureMode and pathBefore
 * link the capture, resize, upload and submit steps, and are saved across activity recreation.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.omas.ui.IjinResponseCallback;
import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are looked up once in onCreate and kept in public fields, so the listeners, result
 * handlers and submitData all read the same widgets.
 */
public class PageInputIjin extends AppCompatActivity {

    public SecurePreferences prefs;
    public EditText nrpInput, namaInput, startInput, stopInput, keteranganInput;
    public Button submitButton, approveButton;
    public RelativeLayout startPicker, stopPicker;
    public Calendar startCalendar, stopCalendar;
    public ImageView photoView;
    public LinearLayout buttonLayout, approvalLayout;
    public Spinner categorySpinner;
    public EditText approveInput;

    /**
     * Filled from intent extras only in review and approval mode; pid is sent by submitData in
     * approval mode, linkFoto is opened by the photo click, and the rest only fill the read-only
     * fields.
     */
    public String mode, pid, nrp, nama, startDate, stopDate, keterangan,keteranganApprove,linkFoto;

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.omas.R.layout.activity_page_input_ijin);
        prefs = new SecurePreferences(this);

        // A missing extra falls back to create, so a caller that passes no mode gets the editable
        // form with today's dates.
        mode = getIntent().getStringExtra("mode");
        if (null == mode) {
            mode = "create";
        }

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Any mode other than the three known ones gets the generic title and otherwise
            // behaves like create, since the later branches only test for review and approval.
            if (mode.equals("create"))
                actionBar.setTitle("Form Input Ijin");
            else if (mode.equals("review"))
                actionBar.setTitle("Form Review Ijin");
            else if (mode.equals("approval"))
                actionBar.setTitle("Form Approval Ijin");
            else {
                actionBar.setTitle("Form Ijin");
            }
        }

        approvalLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_approval);
        LinearLayout lnrButtonApprove = findViewById(com.calnovik.onepama.omas.R.id.lnr_button_approve);
        approveButton = findViewById(com.calnovik.onepama.omas.R.id.btn_approve);
        approveInput = findViewById(com.calnovik.onepama.omas.R.id.edt_keterangan_approve);
        // Hidden by default; only review with an approval remark, or approval mode, makes it
        // visible again further down.
        approvalLayout.setVisibility(View.GONE);

        submitButton = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);
        startPicker = findViewById(com.calnovik.onepama.omas.R.id.pickWaktuStart);
        stopPicker = findViewById(com.calnovik.onepama.omas.R.id.pickWaktuStop);
        nrpInput = findViewById(com.calnovik.onepama.omas.R.id.edt_nrp);
        keteranganInput = findViewById(com.calnovik.onepama.omas.R.id.edt_keterangan);
        namaInput = findViewById(com.calnovik.onepama.omas.R.id.edt_nama);
        buttonLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_button);
        // Prefilled with the signed-in user's values from prefs; review and approval overwrite
        // them with the request's own nrp and nama.
        nrpInput.setText(prefs.getString("nrp"));
        namaInput.setText(prefs.getString("name"));

        startInput = findViewById(com.calnovik.onepama.omas.R.id.edt_tanggal_start);
        stopInput = findViewById(com.calnovik.onepama.omas.R.id.edt_tanggal_stop);
        categorySpinner = findViewById(com.calnovik.onepama.omas.R.id.spn_kategori);

        if (mode.equals("review")) {
            pid = getIntent().getStringExtra("pid");
            nrp = getIntent().getStringExtra("nrp");
            nama = getIntent().getStringExtra("nama");
            startDate = getIntent().getStringExtra("tanggal_start");
            stopDate = getIntent().getStringExtra("tanggal_stop");
            String kategori = getIntent().getStringExtra("kategori");
            keterangan = getIntent().getStringExtra("keterangan");
            keteranganApprove = getIntent().getStringExtra("keterangan_approve");
            linkFoto = getIntent().getStringExtra("link_foto");

            // Review makes the form read-only: the pickers and submit buttons are hidden and the
            // text fields disabled, so in this mode neither submit path stays visible.
            startPicker.setVisibility(View.GONE);
            stopPicker.setVisibility(View.GONE);
            nrpInput.setEnabled(false);
            keteranganInput.setEnabled(false);
            startInput.setEnabled(false);
            buttonLayout.setVisibility(View.GONE);

            nrpInput.setText(nrp);
            namaInput.setText(nama);
            startInput.setText(startDate);
            stopInput.setText(stopDate);
            keteranganInput.setText(keterangan);
            // With no remark in the extras the approval section stays hidden; with one, the remark
            // is shown as disabled text and its button is removed.
            if(keteranganApprove == null){
                approvalLayout.setVisibility(View.GONE);
            }else{
                approvalLayout.setVisibility(View.VISIBLE);
                approveInput.setText(keteranganApprove);
                approveInput.setEnabled(false);
                approveButton.setVisibility(View.GONE);
            }


        } else if (mode.equals("approval")) {

            // Same read-only setup as review, but the approval section is always shown with its
            // input enabled, so the approver can type a remark and submit through approveButton.
            pid = getIntent().getStringExtra("pid");
            nrp = getIntent().getStringExtra("nrp");
            nama = getIntent().getStringExtra("nama");
            startDate = getIntent().getStringExtra("tanggal_start");
            stopDate = getIntent().getStringExtra("tanggal_stop");
            String kategori = getIntent().getStringExtra("kategori");
            keterangan = getIntent().getStringExtra("keterangan");
            keteranganApprove = getIntent().getStringExtra("keterangan_approve");
            linkFoto = getIntent().getStringExtra("link_foto");

            startPicker.setVisibility(View.GONE);
            stopPicker.setVisibility(View.GONE);
            nrpInput.setEnabled(false);
            keteranganInput.setEnabled(false);
            startInput.setEnabled(false);
            buttonLayout.setVisibility(View.GONE);

            nrpInput.setText(nrp);
            namaInput.setText(nama);
            startInput.setText(startDate);
            stopInput.setText(stopDate);
            keteranganInput.setText(keterangan);
            approvalLayout.setVisibility(View.VISIBLE);

        }

        // The category choices are fixed to these two labels, and the selected label text is
        // exactly what submitData sends.
        ArrayList<String> abjad = new ArrayList<>();
        abjad.add("SKD");
        abjad.add("Ijin PKB");

        ArrayAdapter<String> aAdapter = new ArrayAdapter<>(PageInputIjin.this, com.calnovik.onepama.omas.R.layout.temp_item_spinner3_omas, abjad);
        aAdapter.setDropDownViewResource(com.calnovik.onepama.omas.R.layout.temp_spinner_dropdown_item_omas);
        categorySpinner.setAdapter(aAdapter);
        // The intent's kategori is matched by exact text against the list, and an unknown or
        // absent value gives index -1. Any exception thrown here is ignored, which also skips the
        // disabling step that follows.
        try {
            String kategori = getIntent().getStringExtra("kategori");
            categorySpinner.setSelection(abjad.indexOf(kategori));
            // Only create mode may change the category.
            if (!mode.equals("create")) {
                categorySpinner.setEnabled(false);
            }
        }catch (Exception ignored){}

        // Both dates default to today as yyyyMMdd text, the same format the pickers write, so
        // untouched fields send the same shape as picked ones.
        @SuppressLint("SimpleDateFormat")
        String currentDate = GeneralSetting.formatDate(new Date(),"yyyyMMdd");
        // Review and approval show the dates passed in the intent
        if (!mode.equals("review") && !mode.equals("approval")) {
            startInput.setText(currentDate);
            stopInput.setText(currentDate);
        }

        photoView = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);
        buttonLayout = findViewById(com.calnovik.onepama.omas.R.id.lnr_button);

        // Each calendar starts at the current moment and then keeps the last picked date, so
        // reopening a picker starts from the previous choice rather than today.
        startCalendar = Calendar.getInstance();
        stopCalendar = Calendar.getInstance();

        startPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on the date currently held in startCalendar.
                DatePickerDialog startPicker = new DatePickerDialog(PageInputIjin.this, com.calnovik.onepama.omas.R.style.DatePickerTheme
                        , new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker gives a zero-based month, which matches Calendar.MONTH, so
                        // picking March arrives as 2 and prints as 03 in the yyyyMMdd text.
                        // Locale.US keeps the digits Western whatever the device locale is.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        startInput.setText(dateFormat.format(startCalendar.getTime()));
                    }

                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));

                startPicker.show();

            }
        });

        stopPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog stopPicker = new DatePickerDialog(PageInputIjin.this, com.calnovik.onepama.omas.R.style.DatePickerTheme
                        , new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Mirrors the start picker but writes to stopCalendar and stopInput; no
                        // ordering between the start and stop dates is enforced here.
                        stopCalendar.set(Calendar.YEAR, year);
                        stopCalendar.set(Calendar.MONTH, month);
                        stopCalendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        stopInput.setText(dateFormat.format(stopCalendar.getTime()));
                    }

                }, stopCalendar.get(Calendar.YEAR), stopCalendar.get(Calendar.MONTH), stopCalendar.get(Calendar.DAY_OF_MONTH));

                stopPicker.show();

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs non-empty name, note and start date, plus a non-empty file name
                // derived from pathBefore. pathBefore is set only by a capture or pick and is
                // reset to null when an upload fails, so a failed upload blocks submitting until
                // another photo uploads.
                if(!namaInput.getText().toString().equals("") && !keteranganInput.getText().toString().equals("")
                        && !startInput.getText().toString().equals("") && GeneralFunctionOmas.getFileName(pathBefore) != null && !GeneralFunctionOmas.getFileName(pathBefore).equals("")){
                    showConfirmDialog("Apakah anda yakin akan mengiput data ini?");
                }else{
                    ApiContainer.showAlertQuiet(PageInputIjin.this,"Info","Pastikan semua form diisi dan jangan lupa upload foto!",R.drawable.ic_info);
                }
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval needs a non-empty remark; the same confirmation dialog then leads to
                // submitData, which adds pid and the remark in approval mode.
                if(approveInput.getText().toString().equals("") ){
                    ApiContainer.showAlertQuiet(PageInputIjin.this,"Info","Pastikan keterangan approval diisi!",R.drawable.ic_info);
                }else{
                    showConfirmDialog("Apakah anda yakin akan mengiput data ini?");
                }
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only create mode offers camera or gallery; every other mode opens the stored
                // attachment instead.
                if ( mode.equals("create") ) {
                    final Dialog photoDialog = new Dialog(PageInputIjin.this);
                    photoDialog.setCancelable(false);
                    photoDialog.setContentView(com.calnovik.onepama.omas.R.layout.window_photo_omas);
                    ImageView dContent = photoDialog.findViewById(com.calnovik.onepama.omas.R.id.close);
                    dContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            photoDialog.dismiss();
                        }
                    });

                    View cameraBtn = photoDialog.findViewById(com.calnovik.onepama.omas.R.id.camera);
                    cameraBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // S_V2 is API 32. Up to that level the camera path also asks for
                            // external storage write access, and newer levels ask for the camera
                            // only. The camera starts and the dialog closes only when request(...)
                            // returns true; otherwise the dialog stays open.
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                                if( new PermissionRequester(PageInputIjin.this, R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(
                                        new String[] {
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        })
                                ) {
                                    // launchCamera sets captureMode before it creates the output
                                    // file, so createImageFile records that file in pathBefore.
                                    PageInputIjin.launchCamera(PageInputIjin.this, "before");
                                    photoDialog.dismiss();
                                }
                            }else{
                                if( new PermissionRequester(PageInputIjin.this, R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengambil file Lampiran", false).request(
                                        new String[] {
                                                Manifest.permission.CAMERA,
                                        })
                                ) {
                                    PageInputIjin.launchCamera(PageInputIjin.this, "before");
                                    photoDialog.dismiss();
                                }
                            }
                        }
                    });

                    View galleryBtn = photoDialog.findViewById(com.calnovik.onepama.omas.R.id.galery);
                    galleryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On API 33 and later the gallery pick runs without any permission
                            // request here.
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                                if( new PermissionRequester(PageInputIjin.this, R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(
                                        new String[] {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        })
                                ) {
                                    // captureMode must be "before" when the picker returns,
                                    // because onActivityResult only records and uploads the picked
                                    // image in that case.
                                    captureMode = "before";
                                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // Request code 101 is what onActivityResult checks for gallery
                                    // results; the dialog is dismissed only after the picker has
                                    // been launched.
                                    startActivityForResult(galleryIntent, 101);
                                    photoDialog.dismiss();
                                }
                            }else{
                                captureMode = "before";
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(galleryIntent, 101);
                                photoDialog.dismiss();
                            }
                        }
                    });

                    photoDialog.show();
                } else {
                    try{
                        Intent nextPage = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                        // An attachment whose name contains a document extension opens through the
                        // docs viewer prefix, and anything else opens as a direct file URL. A null
                        // linkFoto throws, and the catch then ends the click without opening a
                        // page.
                        if(linkFoto.toLowerCase().contains(".doc") || linkFoto.toLowerCase().contains(".pdf")
                                || linkFoto.toLowerCase().contains(".ppt") || linkFoto.toLowerCase().contains(".xls")
                                || linkFoto.toLowerCase().contains(".odt") || linkFoto.toLowerCase().contains(".odp") || linkFoto.toLowerCase().contains(".ods")){
                            nextPage.putExtra("urls", ApiUrls.docsViewerUrl + "https://files.example/ImageSAP/" +linkFoto);
                        }else{
                            nextPage.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" +linkFoto);
                        }
                        startActivity(nextPage);
                    }catch (Exception e){
                        String nvr = e.toString();
                    }
                }
            }
        });


        // When the intent names an attachment, the remote copy is shown in photoView; the same
        // placeholder image is used while it loads and if loading fails.
        if (getIntent().getStringExtra("link_foto") != null) {
            try {
                RequestCreator img = Picasso.with(PageInputIjin.this).load(ApiUrls.fileBaseUrl +  "ImageSAP/" + getIntent().getStringExtra("link_foto"));
                img.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
                img.error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
                img.into(photoView, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the form without saving anything.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared capture state: captureMode tells the result handlers which image slot is being filled
     * (only "before" is used), and pathBefore holds the current local image path that later
     * becomes the file name sent by submitData.
     */
    public String captureMode, pathBefore;
    /**
     * Static helper that takes the activity explicitly. It does nothing further if no app can take
     * pictures or the file cannot be created. Otherwise the camera writes its output to the new
     * file through its FileProvider URI, and the result returns under request code 102.
     */
    public static void launchCamera(PageInputIjin ct, String mode) {
        ct.captureMode = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(ct.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = ct.createImageFile();
            } catch (IOException ignored) {
            }
            if (photoFile != null) {
                // The authority string must match a FileProvider the app declares, otherwise
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(ct,"com.calnovik.onepama.fileprovider",photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                ct.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory.
     * createTempFile adds a random part after the timestamped prefix, so two calls in the same
     * second still get distinct files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat")
        String timeStamp =  new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Side effect that callers rely on: in the "before" slot pathBefore now names the new
        // file, so captureMode must be set before this call or the equals call throws.
        if ( captureMode.equals("before") ) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 1 and 2 only show a denial toast when the first result is missing or not granted;
        // other request codes are passed only to the superclass.
        switch(requestCode){
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(PageInputIjin.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(PageInputIjin.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Sends the image at path as a multipart part named "files", together with the stored token as
     * a text/plain body. The progress dialog is dismissed in every branch. A body whose status is
     * true shows the local file in photoView. A false status, an empty body or a network failure
     * clears pathBefore, so submitting stays blocked until a new photo uploads.
     */
    public final void doUpload(String path) {
        GeneralFunctionOmas.showProgress(PageInputIjin.this,"Mohon tunggu","Mengupload gambar...");
        File fileMedia = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestFile = RequestBody.create(mediaType, fileMedia);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", fileMedia.getName(), requestFile));
        MediaType contentType = MediaType.parse("text/plain");
        String content = prefs.getString("token");
        RequestBody outBoundParams = RequestBody.create(contentType, content);
        ServiceFile.getClientFile().PostImageSAPNew(outBoundParams, parts).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                GeneralFunctionOmas.dismissProgress();
                // The body is checked for null first because Retrofit parses no body for an
                // unsuccessful HTTP response.
                if ( response.body() != null && response.body().isStatus() ) {
                    if ( captureMode.equals("before") ) {
                        Picasso.with(PageInputIjin.this)
                                .load("file://" + pathBefore)
                                .placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas)
                                .error(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas)
                                .into(photoView, null);
                    }
                }else{
                    pathBefore = null;
                    GeneralFunctionOmas.showDialog(PageInputIjin.this,"Info","Upload gagal. Silahkan coba lagi",R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                GeneralFunctionOmas.dismissProgress();
                pathBefore = null;
                GeneralFunctionOmas.showDialog(PageInputIjin.this,"Info","Gagal terhubung ke server",R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked image is copied into a new temp file, resized into the image
        // directory, and that resized copy becomes pathBefore and is uploaded.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                // The MediaStore DATA column gives the file-system path of the picked item; a null
                // cursor or missing row throws here, and the outer catch reports it.
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                String fileName;
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    fileName = c.getString(columnIndex);
                } finally {
                    c.close();
                }

                // if folder does't exist, create
                File dirPath = new File(GeneralSetting.getImagePath());
                // mkdir creates only the last folder and its result is ignored; the later mkdirs
                // on the output file's parent creates any missing parents.
                if (!dirPath.exists()) {
                    boolean bool = dirPath.mkdir();
                }

                File sourceFile = new File(fileName);
                // Through createImageFile this also points pathBefore at the intermediate copy,
                // before the resized path replaces it below.
                File destinationFile = this.createImageFile();

                // If the source path cannot be read, the picked item is copied through its
                // content URI instead.
                if ( sourceFile.canRead() ) {
                    // transferFrom copies the whole source size in one call, starting at position
                    // 0 of the destination.
                    FileChannel src = new FileInputStream(sourceFile).getChannel();
                    FileChannel dst = null;
                    try {
                        dst = new FileOutputStream(destinationFile).getChannel();
                        if (dst != null && src != null) {
                            dst.transferFrom(src, 0, src.size());
                        }
                    } finally {
                        if (src != null) {
                            src.close();
                        }

                        if (dst != null) {
                            dst.close();
                        }
                    }
                } else {
                    // The content URI stream still works when the DATA path cannot be read. It is
                    // copied in 8 KB chunks until read returns -1, and both streams are closed in
                    // the finally block.
                    InputStream in = getContentResolver().openInputStream(selectedImage);
                    OutputStream out = new FileOutputStream(destinationFile);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                }

                Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
                String mCacheDir = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                // The resized output keeps the temp file's name but lives in GeneralSetting's
                // image directory, so the intermediate copy in Pictures and the uploaded file
                // share one name.
                String path = dirPath.getAbsolutePath() + File.separator + destinationFile.getName(); // Resize image
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    boolean bool = parentFile.mkdirs();
                }
                FileOutputStream fos = null;
                Bitmap yourBitmap;
                try {
                    fos = new FileOutputStream(path);
                    // The copy is scaled by DateFormatter.resize with 640 and 480 and written as
                    // JPEG at quality 50 on Bitmap.compress's 0 to 100 scale; the stream is
                    // flushed and closed even if resize or compress throws.
                    yourBitmap = DateFormatter.resize(destinationFile, 640, 480);
                    yourBitmap.compress(compressFormat, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                file = new File(path);
                destinationFile = file;
                // Only the "before" slot is handled; with any other captureMode the resized file
                // is written but neither recorded nor uploaded.
                if ( captureMode.equals("before") ) {
                    pathBefore = destinationFile.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in reading the cursor, copying or resizing ends here with the same
                // failure dialog the upload uses.
                GeneralFunctionOmas.showDialog(PageInputIjin.this,"Info","Upload gagal. Silahkan coba lagi",R.drawable.ic_info);
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Cancelling the picker keeps the photo that was already uploaded.
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // if folder does't exist, create
            File dirPath = new File(GeneralSetting.getImagePath());
            // Camera result: pathBefore already names the file the camera wrote, set by
            // createImageFile inside launchCamera, or restored by onRestoreInstanceState if the
            // activity was recreated.
            if (!dirPath.exists()) {
                boolean bool = dirPath.mkdir();
            }
            // Using File object directly, rather than Uri
            if ( captureMode.equals("before") ) {
                File fileBefore = new File(pathBefore);
                File file = null;
                try {
                    // Resize image
                    Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
                    String mCacheDir = this.getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // The resized copy is written under the same file name in the image directory
                    // and then replaces pathBefore, so the upload sends the smaller file.
                    String path = dirPath.getAbsolutePath() + File.separator + fileBefore.getName();
                    File parentFile = new File(path).getParentFile();
                    if (!parentFile.exists()) {
                        boolean bool = parentFile.mkdirs();
                    }
                    FileOutputStream fos = null;
                    Bitmap yourBitmap;
                    try {
                        fos = new FileOutputStream(path);
                        yourBitmap = DateFormatter.resize(fileBefore, 640, 480);
                        yourBitmap.compress(compressFormat, 50, fos);
                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    // If the resize throws IOException, the catch below reports it and returns.
                    file = new File(path);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // A failed resize clears pathBefore and returns before any upload, so the form
                    // cannot be submitted with the unresized camera file.
                    pathBefore = null;
                    GeneralFunctionOmas.showDialog(PageInputIjin.this,"Info","Upload gagal. Silahkan coba lagi",R.drawable.ic_info);
                    return;
                }
                // Reached only after the resized file has been written.
                pathBefore = file.getAbsolutePath();
                doUpload(pathBefore);
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // Cancelling the camera clears pathBefore even if an earlier photo had uploaded,
            // unlike cancelling the gallery, so the form then needs a new photo before it can be
            // submitted.
            pathBefore = null;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onActivityResult needs both values when the camera or gallery returns; if the activity
        // was destroyed in the meantime, this saved copy is what still holds the path of the
        // camera's output file.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null bundle leaves both fields as they are.
        if ( null != savedInstanceState ) {
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }


    /**
     * Shared by the submit and approve buttons: only "Yes" calls submitData, and "No" has no
     * listener of its own.
     */
    public void showConfirmDialog(String msg){
        new LovelyStandardDialog(PageInputIjin.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary)
                .setIcon(R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(msg)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Info dialog that back and outside taps cannot cancel; its Ok listener does nothing of its
     * own.
     */
    public void showDialogIfo(String msg){
        new LovelyStandardDialog(PageInputIjin.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.omas.R.color.rejected)
                .setCancelable(false)
                .setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas)
                .setTitle("Info")
                .setMessage(msg)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Builds the request from the current field texts, so in review and approval the read-only
     * values from the intent are what get sent; link_foto is the file name derived from
     * pathBefore.
     */
    public void submitData() {
        ClsPocketPageIjin mItem = new ClsPocketPageIjin();
        mItem.setNrp(nrpInput.getText().toString());
        mItem.setNama(namaInput.getText().toString());
        mItem.setKategori(categorySpinner.getSelectedItem().toString());
        mItem.setKeterangan(keteranganInput.getText().toString());
        mItem.setLink_foto(GeneralFunctionOmas.getFileName(pathBefore));
        mItem.setTanggal_start(startInput.getText().toString());
        mItem.setTanggal_stop(stopInput.getText().toString());

        // pid and the remark are added only in approval mode, so one endpoint call serves both a
        // new request and an approval.
        if (mode.equals("approval")) {
            mItem.setPid(pid);
            mItem.setKeterangan_approve(approveInput.getText().toString());
        }

        // The spinner colour is set after show(), because the dialog's progress view exists only
        // once the dialog has been built by showing it.
        final ProgressDialog progressdialog = new ProgressDialog(PageInputIjin.this);
        progressdialog.setMessage("Loading...");
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressdialog.show();
        ((ProgressBar) progressdialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token and the filled item go to InsertPocketPageIjin, and
        // IjinResponseCallback receives this activity and the progress dialog to handle the reply.
        ServiceMtbu.getClientMtbu()
                .InsertPocketPageIjin(prefs.getString("token"), mItem).enqueue(new IjinResponseCallback(PageInputIjin.this, progressdialog));
    }


}
