/*
 * Collects a safety grading entry (module, week, department, period month and up to three photos)
 * and submits it through Retrofit clients. Each of the three image views opens a camera-or-gallery
 * dialog. launchCamera or openGallery records the target slot in captureMode, and onActivityResult
 * scales the chosen image, stores it under DateFormatter.getImageDirectory() and passes its path
 * to doUpload. Only when the upload reply reports success does doUpload copy photoPath into that
 * slot's own path field and show the local file. saveGrading then reads the three slot paths and
 * the widgets to build a ClsMelvarixSafetyGrading. captureMode, photoPath and the slot paths are
 * saved and restored across activity recreation, because they must outlive the camera or gallery
 * activity.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.melvarix.ui.EmptySelectionListener;
import app.melvarix.ui.HiraSelectionListener;
import app.melvarix.ui.SafetyGradingClickListener;
import app.melvarix.ui.SafetyGradingCreateCallback;
import app.melvarix.ui.SafetyGradingAboutMeCallback;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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
 * saveGrading, launchCamera and openGallery are static and take the activity as a parameter, so
 * they can be called with only an activity reference. They read and write the same public fields
 * that the instance methods use.
 */
public class SafetyGradingCreate extends AppCompatActivity {

    public LinearLayout hiraLayout;
    /**
     * Path of the file currently being filled. It first holds the temp file from createImageFile
     * and is replaced by the scaled copy just before doUpload. doUpload reads it again when the
     * reply arrives, and a cancelled camera or gallery return sets it to null.
     */
    public String photoPath;
    /**
     * Holds "before", "absen" or "hirapm", set by launchCamera or openGallery before the other
     * activity starts. It decides which image view and slot path a finished upload lands in. With
     * any other value the per-slot branches do nothing, and with null the equals checks throw into
     * the surrounding catch blocks.
     */
    public String captureMode;
    public ImageView beforeImage, absenImage, hiraImage;
    public EditText periodeEditText;
    public Spinner modulSpinner, weekSpinner, departemenSpinner;
    public Button submitButton;
    public RelativeLayout datePicker;
    /**
     * Holds the month chosen in the picker and starts at the current time, so the picker reopens
     * on whatever year and month it last held.
     */
    public Calendar calendar;

    public LinearLayout scoreLayout;

    /**
     * Slot paths are assigned in doUpload only after a successful upload, or restored from saved
     * state, and saveGrading sends just their file names. They keep their values when a later pick
     * is cancelled or its upload fails.
     */
    public String beforePhotoPath;
    public String absenPhotoPath;
    public String hiraPhotoPath;

    /**
     * Supplies "token" to each of the three server calls made here (getAboutMe,
     * InsertSafetyGrading and PostImageSAPNew) and "pid_user" to getAboutMe alone.
     */
    public SecurePreferences securePreferences;


    /**
     * onActivityResult uses these request codes to tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_LOAD_IMAGE = 101;
    private static final int REQUEST_ACTION_IMAGE_CAPTURE = 102;

    /**
     * Binds the views, hides two sections, presets the period, attaches the photo dialogs and
     * submit handling, starts the placeholder image loads, fills the module and week spinners and
     * finally calls getAboutMe.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.melvarix.R.layout.activity_safety_grading_create);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Safety Grading");
        }

        // Created before any listener can run, because saveGrading, doUpload and the getAboutMe
        // call below all read the token from it.
        securePreferences = new SecurePreferences(this);
        calendar = Calendar.getInstance();

        LinearLayout layoutFoto = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_foto);


        departemenSpinner =findViewById(com.calnovik.onepama.melvarix.R.id.spn_departemen);
        hiraLayout = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_hira);
        // hiraLayout and scoreLayout start hidden, and no code in this class makes them visible
        // again.
        hiraLayout.setVisibility(View.GONE);
        periodeEditText = findViewById(com.calnovik.onepama.melvarix.R.id.edttglawal);
        EditText scoreEditText = findViewById(com.calnovik.onepama.melvarix.R.id.edt_score);

        scoreLayout = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_score);
        scoreLayout.setVisibility(View.GONE);


        // Presets the period to the current month using the same yyyyMM pattern the month picker
        // writes, so submit passes its empty check even if the picker is never used.
        String formattedDate = DateFormatter.formatDate(new Date(), "yyyyMM");

        periodeEditText.setText(formattedDate);



        submitButton = findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit);
        datePicker = findViewById(com.calnovik.onepama.melvarix.R.id.datePick1);
        modulSpinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_modul);
        weekSpinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_week);

        beforeImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgBefore);
        absenImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgAbsen);
        hiraImage = findViewById(com.calnovik.onepama.melvarix.R.id.imgHiraPM);



        // Each of the three image views opens the same dialog. The three listeners differ only in
        // the mode string they pass on: "before", "absen" or "hirapm".
        beforeImage.setOnClickListener(v -> {
            final Dialog windowFoto = new Dialog(SafetyGradingCreate.this);
            // The dialog is not cancelable, so it closes only through the close icon or after a
            // camera or gallery launch is allowed.
            windowFoto.setCancelable(false);
            windowFoto.setContentView(com.calnovik.onepama.melvarix.R.layout.window_photo_sheestem);
            ImageView close = windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.close);
            close.setOnClickListener(view -> windowFoto.dismiss());

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.camera).setOnClickListener(view -> {
                // Up to API 32 (S_V2) the camera path also asks for WRITE_EXTERNAL_STORAGE, while
                // newer releases ask for CAMERA alone. The camera starts and the dialog closes
                // only when request(...) returns true. Otherwise the dialog stays open so the user
                // can tap again after answering the prompt.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        launchCamera(SafetyGradingCreate.this,"before");
                        windowFoto.dismiss();
                    }
                } else {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA})) {
                        launchCamera(SafetyGradingCreate.this,"before");
                        windowFoto.dismiss();
                    }
                }
            });

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.galery).setOnClickListener(view -> {
                // On API 32 and below the gallery first needs read and write storage permissions.
                // On newer releases the picker opens with no permission check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        openGallery(SafetyGradingCreate.this,"before");
                        windowFoto.dismiss();
                    }
                } else {
                    openGallery(SafetyGradingCreate.this,"before");
                    windowFoto.dismiss();
                }
            });
            windowFoto.show();
        });

        // Opens the same dialog as beforeImage, tagged "absen".
        absenImage.setOnClickListener(v -> {
            final Dialog windowFoto = new Dialog(SafetyGradingCreate.this);
            windowFoto.setCancelable(false);
            windowFoto.setContentView(com.calnovik.onepama.melvarix.R.layout.window_photo_sheestem);
            ImageView close = windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.close);
            close.setOnClickListener(view -> windowFoto.dismiss());

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.camera).setOnClickListener(view -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        launchCamera(SafetyGradingCreate.this,"absen");
                        windowFoto.dismiss();
                    }
                } else {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA})) {
                        launchCamera(SafetyGradingCreate.this, "absen");
                        windowFoto.dismiss();
                    }
                }
            });

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.galery).setOnClickListener(view -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        openGallery(SafetyGradingCreate.this, "absen");
                        windowFoto.dismiss();
                    }
                } else {
                    openGallery(SafetyGradingCreate.this, "absen");
                    windowFoto.dismiss();
                }
            });
            windowFoto.show();

        });

        // Opens the same dialog again, tagged "hirapm".
        hiraImage.setOnClickListener(v -> {
            final Dialog windowFoto = new Dialog(SafetyGradingCreate.this);
            windowFoto.setCancelable(false);
            windowFoto.setContentView(com.calnovik.onepama.melvarix.R.layout.window_photo_sheestem);
            ImageView close = windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.close);
            close.setOnClickListener(view -> windowFoto.dismiss());

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.camera).setOnClickListener(view -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        launchCamera(SafetyGradingCreate.this,"hirapm");
                        windowFoto.dismiss();
                    }
                } else {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA})) {
                        launchCamera(SafetyGradingCreate.this, "hirapm");
                        windowFoto.dismiss();
                    }
                }
            });

            windowFoto.findViewById(com.calnovik.onepama.melvarix.R.id.galery).setOnClickListener(view -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(SafetyGradingCreate.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        openGallery(SafetyGradingCreate.this, "hirapm");
                        windowFoto.dismiss();
                    }
                } else {
                    openGallery(SafetyGradingCreate.this, "hirapm");
                    windowFoto.dismiss();
                }
            });
            windowFoto.show();

        });

        // Only the period field is checked at this point. The department selection is checked
        // later, inside saveGrading.
        submitButton.setOnClickListener(v -> {
            if (periodeEditText.getText().toString().equals("")) {
                GeneralFunctionMelvarix.showDialog(SafetyGradingCreate.this, "Info","Pastikan semua kolom diisi!", R.drawable.ic_info);
            } else {
                // Adds a confirmation step between the tap and the save. "Yes" hands the activity
                // to SafetyGradingClickListener, and "No" has no listener.
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(SafetyGradingCreate.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.colorPrimary);
                messageDialog.setIcon(R.drawable.ic_problem);
                messageDialog.setTitle("Confirmation");
                messageDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                messageDialog.setPositiveButton("Yes", new SafetyGradingClickListener(SafetyGradingCreate.this));
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        });
        try {
            // All three loads request the same server URL, one into each image view. Placeholder
            // and error are both the add-photo icon, so a view shows that icon while loading and
            // again if the load fails. The try blocks only catch exceptions thrown while building
            // the request.
            RequestCreator imageRequest = Picasso.with(SafetyGradingCreate.this).load(ServerConfig.fileBaseUrl + "ImageSAP/foto");
            imageRequest.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imageRequest.error(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);

            imageRequest.into(beforeImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            RequestCreator imageRequest = Picasso.with(SafetyGradingCreate.this).load(ServerConfig.fileBaseUrl + "ImageSAP/foto");
            imageRequest.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imageRequest.error(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);

            imageRequest.into(absenImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RequestCreator imageRequest = Picasso.with(SafetyGradingCreate.this).load(ServerConfig.fileBaseUrl + "ImageSAP/foto");
            imageRequest.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
            imageRequest.error(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);

            imageRequest.into(hiraImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picks a month rather than a day. The listener writes the chosen year and month into
        // calendar and rewrites the period field.
        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(SafetyGradingCreate.this, (month, year) -> {
                    calendar.set(Calendar.YEAR, year);
                    // The picker's month is stored into Calendar.MONTH unchanged, and
                    // Calendar.MONTH is zero-based. The yyyyMM formatter prints it one-based, so a
                    // month index of 0 appears as 01 in the field.
                    calendar.set(Calendar.MONTH, month);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
                    periodeEditText.setText(dateFormat.format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)).build().show();
            }
        });
        try {

            // The four module names are the spinner items in this order. saveGrading sends the
            // selected text itself, so renaming an entry changes the value submitted.
            List<String> categories = new ArrayList<>();
            categories.add("K3LH LV2");
            categories.add("Hira");
            categories.add("Inspeksi/Observasi Mgmt");
            categories.add("Pelaporan Sampah Plastik");


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SafetyGradingCreate.this, com.calnovik.onepama.melvarix.R.layout.temp_item_spinner_melvarix, categories);

            dataAdapter.setDropDownViewResource(com.calnovik.onepama.melvarix.R.layout.temp_spinner_dropdown_item_melvarix);
            modulSpinner.setAdapter(dataAdapter);
            // Module selection changes go to HiraSelectionListener with the activity, while the
            // week spinner below uses EmptySelectionListener.
            modulSpinner.setOnItemSelectedListener(new HiraSelectionListener(SafetyGradingCreate.this));
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        try {

            List<String> categories = new ArrayList<>();
            categories.add("Week 1");
            categories.add("Week 2");
            categories.add("Week 3");
            categories.add("Week 4");
            categories.add("Week 5");
            // Five fixed week labels. As with the module, saveGrading submits the chosen label
            // text.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SafetyGradingCreate.this, com.calnovik.onepama.melvarix.R.layout.temp_item_spinner_melvarix, categories);

            dataAdapter.setDropDownViewResource(com.calnovik.onepama.melvarix.R.layout.temp_spinner_dropdown_item_melvarix);
            weekSpinner.setAdapter(dataAdapter);
            weekSpinner.setOnItemSelectedListener(new EmptySelectionListener(SafetyGradingCreate.this));
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

        // Calls getAboutMe with the stored token and pid_user. SafetyGradingAboutMeCallback
        // receives the activity to handle the reply.
        ServiceMtbu.getClientJiep().getAboutMe(securePreferences.getString("token"), securePreferences.getString("pid_user")).enqueue(new SafetyGradingAboutMeCallback(SafetyGradingCreate.this));
    }


    /**
     * The camera or gallery app can run long enough for this activity to be recreated. Without
     * these values onActivityResult would lose the temp file path and the slot to fill.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
            beforePhotoPath = savedInstanceState.getString("beforePhotoPath");
            absenPhotoPath = savedInstanceState.getString("absenPhotoPath");
            hiraPhotoPath = savedInstanceState.getString("hiraPhotoPath");
        }
    }

    public  void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match onRestoreInstanceState. photoPath is stored under "PathBefore"
        // whichever slot is active.
        savedInstanceState.putString("PathBefore",photoPath);
        savedInstanceState.putString("modeCapture",captureMode);
        savedInstanceState.putString("beforePhotoPath",beforePhotoPath);
        savedInstanceState.putString("absenPhotoPath",absenPhotoPath);
        savedInstanceState.putString("hiraPhotoPath",hiraPhotoPath);
    }

    /**
     * Builds the grading record from the current widgets and slot paths, shows a spinner
     * ProgressDialog and enqueues InsertSafetyGrading. The progress dialog and the activity go to
     * SafetyGradingCreateCallback together.
     */
    public static void saveGrading(SafetyGradingCreate safetyGradingCreate) {
        // A null department selection stops the save with an info dialog before anything is sent.
        if (safetyGradingCreate.departemenSpinner.getSelectedItem() == null) {
            GeneralFunctionMelvarix.showDialog(safetyGradingCreate, "Info","Pastikan semua kolom diisi!", R.drawable.ic_info);
            return;
        }
        ClsMelvarixSafetyGrading cls = new ClsMelvarixSafetyGrading();
        // These calls read the label strings set up for the spinners in onCreate.
        cls.setModul(safetyGradingCreate.modulSpinner.getSelectedItem().toString());
        cls.setPeriode(safetyGradingCreate.periodeEditText.getText().toString());
        cls.setWeek(safetyGradingCreate.weekSpinner.getSelectedItem().toString());
        cls.setDepartemen(safetyGradingCreate.departemenSpinner.getSelectedItem().toString());

        // Only the file name of each slot path is sent. It matches the file.getName() that
        // doUpload used as the multipart file name.
        cls.setLink_foto(ApiContainer.getFileNameFromPath(safetyGradingCreate.beforePhotoPath));
        cls.setLink_foto_absensi(ApiContainer.getFileNameFromPath(safetyGradingCreate.absenPhotoPath));
        cls.setLink_foto_hira(ApiContainer.getFileNameFromPath(safetyGradingCreate.hiraPhotoPath));
        ProgressDialog progressDialog = new ProgressDialog(safetyGradingCreate);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ServiceMtbu.getClientMtbu().InsertSafetyGrading(safetyGradingCreate.securePreferences.getString("token"), cls).enqueue(new SafetyGradingCreateCallback(safetyGradingCreate, progressDialog));

    }

    /**
     * Stores the slot mode first so that createImageFile and onActivityResult can see it. The
     * capture intent starts only if a camera app resolves and the temp file was created; otherwise
     * the method returns and nothing is shown.
     */
    public static void launchCamera(SafetyGradingCreate safetyGradingCreate,String modeCapture) {

        safetyGradingCreate.captureMode = modeCapture;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (capture.resolveActivity(safetyGradingCreate.getPackageManager()) != null) {

            File photoFile = null;
            try {
                // An IOException leaves photoFile null and is dropped, so in that case the camera
                // does not open.
                photoFile = safetyGradingCreate.createImageFile();
            } catch (IOException e) {

            }
            if (photoFile != null) {

                // The camera app writes the full-size photo into this temp file through a
                // FileProvider content URI. The authority string must match the FileProvider
                // registered for the app.
                Uri photoURI = FileProvider.getUriForFile(safetyGradingCreate, "com.calnovik.onepama.fileprovider", photoFile);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        safetyGradingCreate.startActivityForResult(capture, REQUEST_ACTION_IMAGE_CAPTURE);
            }}

    }


    /**
     * Sets the slot mode, then opens the system picker for external images. The result returns to
     * onActivityResult under REQUEST_LOAD_IMAGE.
     */
    public static void openGallery(SafetyGradingCreate safetyGradingCreate, String modeCapture) {
        safetyGradingCreate.captureMode = modeCapture;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        safetyGradingCreate.startActivityForResult(intent, REQUEST_LOAD_IMAGE);
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and points photoPath at it.
     * The name is the prefix, a yyyyMMdd_HHmmss timestamp, an underscore and a random part added
     * by createTempFile, so two calls within the same second still get distinct files.
     */
    public final File createImageFile() throws IOException {

        SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = formatDateTime.format(new Date());
        String imageFileName = "SEGAR_BUGAR_" + timeStamp + "_";
        // This is app-specific storage. If it returns null, createTempFile falls back to the
        // default temporary-file directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName,  ".jpg", storageDir);

        // All three known modes set photoPath the same way, and an unknown mode leaves photoPath
        // unchanged. A null captureMode throws here and is swallowed, but the file is still
        // returned.
        try{
            if(this.captureMode.equals("before")){

                photoPath = image.getAbsolutePath();
            }else if(this.captureMode.equals("absen")){
                    photoPath = image.getAbsolutePath();
            } else if(this.captureMode.equals("hirapm")){
                    photoPath = image.getAbsolutePath();
            }

        }catch (Exception e){}

        return image;
    }

    /**
     * Sends one image as the multipart part "files", plus the token as a text/plain part. It shows
     * the shared ApiContainer progress dialog and dismisses it in both callbacks. On a successful
     * status it assigns photoPath to the slot named by captureMode and shows that local file; any
     * other reply shows an upload-failed alert and leaves the slot unchanged.
     */
    public final void doUpload(String photoPath) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(photoPath);
        // The request body reads the file when the request is written, so the file must still
        // exist at that time.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        List<MultipartBody.Part> multipartPartList = new ArrayList<>();

        // The server receives the local file name, which saveGrading later sends again via
        // getFileNameFromPath.
        multipartPartList.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        // Here the token travels as a form part, whereas saveGrading passes it as a separate
        // argument to InsertSafetyGrading.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), this.securePreferences.getString("token"));



        ServiceFile.getClientFile().PostImageSAPNew(token,multipartPartList).enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                // Any exception from the dismiss is ignored so that the alert below still shows.
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertQuiet(SafetyGradingCreate.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A missing body counts as failure, and so does a body whose isStatus() is false.
                if (response.body() != null && response.body().isStatus()) {
                    try {
                        // captureMode and photoPath are read when the reply arrives, not when the
                        // upload started. Starting another pick before the reply returns changes
                        // which slot and file this response fills.
                        if(captureMode.equals("before")){
                            beforePhotoPath = SafetyGradingCreate.this.photoPath;
                            RequestCreator imageRequest2 = Picasso.with(SafetyGradingCreate.this).load("file://" + SafetyGradingCreate.this.photoPath);
                            imageRequest2.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                            imageRequest2.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                            imageRequest2.into(beforeImage, null);
                        }else if(captureMode.equals("absen")){
                            absenPhotoPath = SafetyGradingCreate.this.photoPath;
                            RequestCreator imageRequest2 = Picasso.with(SafetyGradingCreate.this).load("file://" + SafetyGradingCreate.this.photoPath);
                            imageRequest2.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                            imageRequest2.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                            imageRequest2.into(absenImage, null);
                        }else if(captureMode.equals("hirapm")){
                            hiraPhotoPath = SafetyGradingCreate.this.photoPath;
                            RequestCreator imageRequest2 = Picasso.with(SafetyGradingCreate.this).load("file://" + SafetyGradingCreate.this.photoPath);
                            imageRequest2.placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix);
                            imageRequest2.error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix);
                            imageRequest2.into(hiraImage, null);

                        }

                    } catch (Exception e) {
                    }
                } else {
                    ApiContainer.showAlertQuiet(SafetyGradingCreate.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });
    }


    /**
     * Request codes 1 and 2 are handled identically. A denial or an empty result array shows a
     * toast, and a grant does nothing, so the user taps camera or gallery again to proceed. Other
     * codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {



                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Both the gallery path and the camera path end with a scaled JPEG under
     * DateFormatter.getImageDirectory(), whose path becomes photoPath and is passed to doUpload.
     * Cancelling either path clears photoPath but leaves the slot paths as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A gallery pick returns a content URI, whose image is copied with file channels.
        if (requestCode == REQUEST_LOAD_IMAGE && resultCode == RESULT_OK && null != imageReturnedIntent) {

            try{

                Uri selectedImage = imageReturnedIntent.getData();

                // The cursor is closed in the finally block whether or not the column lookup
                // succeeds.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // mkdir creates only the last directory level. The mkdirs on the destination's
                // parent below creates any missing levels.
                File file = new File(DateFormatter.getImageDirectory());
                if (!file.exists()) {
                    file.mkdir();
                }

                // The picked image is first copied byte for byte into a fresh temp file from
                // createImageFile, which also points photoPath there. The bytes are read through
                // the picked content URI, which the picker grants read access to.
                File fileName = createImageFile();

                FileChannel src = null;
                FileChannel dst = null;
                try {
                    src = new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(selectedImage, "r")).getChannel();
                    dst = new FileOutputStream(fileName).getChannel();
                    // transferFrom copies src.size() bytes into the new file, starting at position
                    // 0.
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

                // Scale the copied image down and store it as JPEG in the image directory
                String destinationPath = file.getAbsolutePath() + File.separator + fileName.getName();
                // The scaled copy keeps the temp file's name but lives in the image directory, so
                // two files with that name now exist.
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    // decodeScaledBitmap gets the bounds 640 and 480, and compress writes a JPEG
                    // at quality 50 out of 100 into the destination. The stream is flushed and
                    // closed even if decoding or compressing throws.
                    DateFormatter.decodeScaledBitmap(fileName, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                File finalFile = new File(destinationPath);

                // The three mode branches do the same thing. An unknown mode uploads nothing, and
                // a null mode throws into the catch below.
                if(this.captureMode.equals("before")){
                    photoPath =finalFile.getAbsolutePath();
                    doUpload(finalFile.getAbsolutePath());
                }else if(this.captureMode.equals("absen")){
                    photoPath =finalFile.getAbsolutePath();
                    doUpload(finalFile.getAbsolutePath());
                } else if(this.captureMode.equals("hirapm")){
                    photoPath =finalFile.getAbsolutePath();
                    doUpload(finalFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_LOAD_IMAGE && resultCode == RESULT_CANCELED) {
            // A cancelled pick clears photoPath only; captureMode and the slot paths keep their
            // values.
            photoPath = null;
        }else if(requestCode == REQUEST_ACTION_IMAGE_CAPTURE
                && resultCode == RESULT_OK) {

            // The camera has already written into the temp file named by photoPath, so only the
            // scaling step is needed here. It uses the same 640 by 480 bounds and quality 50 as
            // the gallery path.
            File file = new File(DateFormatter.getImageDirectory());
            if (!file.exists()) {
                file.mkdir();
            }
            try {
                // The three mode branches are identical except for the mode they test.
                if(this.captureMode.equals("before")){

                    try {



                        // photoPath must still name the temp file from launchCamera. If the
                        // activity was recreated while the camera ran, onRestoreInstanceState is
                        // what restored it.
                        File photoFile = new File(photoPath);

                        String destinationPath = file.getAbsolutePath() + File.separator + photoFile.getName();
                        File parentFile = new File(destinationPath).getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(destinationPath);
                            DateFormatter.decodeScaledBitmap(photoFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                        } finally {
                            if (outputStream != null) {
                                outputStream.flush();
                                outputStream.close();
                            }
                        }

                        File finalFile = new File(destinationPath);


                        // photoPath moves from the temp file to the scaled copy, which doUpload
                        // reads again when the server replies.
                        photoPath =finalFile.getAbsolutePath();
                        doUpload(finalFile.getAbsolutePath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else if(this.captureMode.equals("absen")){
                    // Runs the same resize-and-upload steps as for "before", for the "absen" slot.
                    try {

                        File photoFile = new File(photoPath);

                        String destinationPath = file.getAbsolutePath() + File.separator + photoFile.getName();
                        File parentFile = new File(destinationPath).getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(destinationPath);
                            DateFormatter.decodeScaledBitmap(photoFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                        } finally {
                            if (outputStream != null) {
                                outputStream.flush();
                                outputStream.close();
                            }
                        }

                        File finalFile = new File(destinationPath);


                        photoPath =finalFile.getAbsolutePath();
                        doUpload(finalFile.getAbsolutePath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if(this.captureMode.equals("hirapm")){
                    // Runs the same resize-and-upload steps again, for the "hirapm" slot.
                    try {

                        File photoFile = new File(photoPath);

                        String destinationPath = file.getAbsolutePath() + File.separator + photoFile.getName();
                        File parentFile = new File(destinationPath).getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(destinationPath);
                            DateFormatter.decodeScaledBitmap(photoFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                        } finally {
                            if (outputStream != null) {
                                outputStream.flush();
                                outputStream.close();
                            }
                        }

                        File finalFile = new File(destinationPath);


                        photoPath =finalFile.getAbsolutePath();
                        doUpload(finalFile.getAbsolutePath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Reached when captureMode is null or another non-IOException occurs. The user
                // sees the upload-failed alert and nothing is sent.
                e.printStackTrace();
                ApiContainer.showAlertQuiet(SafetyGradingCreate.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
            }
        }else if(requestCode == REQUEST_ACTION_IMAGE_CAPTURE
                && resultCode == RESULT_CANCELED){
            // As with a cancelled pick, photoPath is cleared while captureMode and the slot paths
            // are kept.
            photoPath = null;
        }
    }

}
