/*
 * Collects one PICA entry for a payload record and uploads an optional photo for it. Date, unit
 * and hour come from the launching intent, and a PICA list is fetched through ServiceMtbu into
 * PicaAdapter. The photo dialog starts either a camera capture, whose result returns under
 * REQUEST_FROM_FILE, or a gallery pick, whose result returns under REQUEST_CAMERA.
 * onActivityResult turns either result into a compressed JPEG in GeneralSetting.getImagePath() and
 * calls doUpload. The fields keyModeCapture and fotoBefore carry the capture mode and the photo
 * path across these steps and across activity recreation. submitPayload later sends the photo's
 * file name with the form fields.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.omas.ui.PicaAdapter;
import app.omas.ui.PicaClickListener;
import app.omas.ui.PicaSubmitCallback;
import app.omas.ui.PayloadPicaListCallback;
import app.auth.account.ImageResizer;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.callbacks.ServerConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadInputPica extends AppCompatActivity {
    /**
     * Bundle keys under which onSaveInstanceState stores fotoBefore and keyModeCapture, so both
     * survive if the activity is recreated while the camera or gallery is in front.
     */
    private static final String KEY_PATH_BEFORE = "PathBefore";
    /**
     * Request code used when launching the gallery pick, not the camera; onActivityResult branches
     * on it.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final String KEY_FRAGMENT_MODE = "modeCapture";
    public Button submit;
    /**
     * Lower-cased PICA value of the last adapter item with a non-null payload; it starts empty, is
     * filled when submit is pressed, and becomes the category in submitPayload.
     */
    public String picaValue;
    /**
     * Capture mode; only "before" is handled anywhere. The switches in createImageFile,
     * onActivityResult and doUpload run on it, and a switch on a null String throws
     * NullPointerException, so it must be set before camera or gallery results arrive.
     */
    public String keyModeCapture;
    /**
     * Category from the intent, or the fallback "KATEGORI"; it is handed to PicaAdapter at
     * construction.
     */
    public String category;
    public ImageView imgBefore;
    public EditText edtTanggal, edtJam, edtUnit, edtPicaValue;
    /**
     * Request code used when launching the camera capture.
     */
    private static final int REQUEST_FROM_FILE = 102;
    /**
     * List given to PicaAdapter at construction.
     */
    public List<ClsPayload> payload = new ArrayList<>();
    public RecyclerView recyclerView;
    public PicaAdapter payloadAdapter;
    public SharedPreferences prefs;
    public Spinner spinnerKategori;
    /**
     * Three fixed labels shown in the category spinner.
     */
    public final List<String> kategori = new ArrayList<>();
    /**
     * Absolute path of the current photo: first the temp file from createImageFile, then the
     * compressed copy, or null after a cancelled pick or capture. Its file name becomes link_foto
     * in submitPayload.
     */
    public String  fotoBefore;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.omas.R.layout.activity_payload_input_pica);

        // This preference file holds the "token" that every server call in this class sends.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Input PICA Payload");
        }

        prefs.getString("token", "");

        submit = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);

        picaValue = "";

        edtTanggal = findViewById(com.calnovik.onepama.omas.R.id.edt_tanggal);
        edtUnit = findViewById(com.calnovik.onepama.omas.R.id.edt_unit);
        edtJam = findViewById(com.calnovik.onepama.omas.R.id.edt_jam);
        this.edtPicaValue = findViewById(com.calnovik.onepama.omas.R.id.edt_pica);
        imgBefore = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);

        edtTanggal.setText(getIntent().getStringExtra("tanggal"));
        edtUnit.setText(getIntent().getStringExtra("unit"));
        edtJam.setText(getIntent().getStringExtra("jam"));

        // An existing problem description makes the screen read-only: the text is locked and
        // submit is hidden, so nothing can be resubmitted.
        if(getIntent().getStringExtra("deskripsi_problem") != null){

            edtPicaValue.setText(getIntent().getStringExtra("deskripsi_problem"));
            edtPicaValue.setEnabled(false);
            submit.setVisibility(View.GONE);
        }

        if(getIntent().getStringExtra("category") != null){
            category = getIntent().getStringExtra("category");

        }else{
            category = "KATEGORI";
        }

        spinnerKategori = findViewById(com.calnovik.onepama.omas.R.id.spn_kategori);


        Calendar tanggal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();


        // The adapter receives the resolved category, so the fallback is already applied by this
        // point.
        payloadAdapter = new PicaAdapter(this, payload,category);

        recyclerView = findViewById(com.calnovik.onepama.omas.R.id.rv_pkh);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        kategori.add("Delay");
        kategori.add("Productivity");
        kategori.add("Material");


        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(PayloadInputPica.this, com.calnovik.onepama.omas.R.layout.temp_item_spinner3_omas, kategori);
        adapterSpinner.setDropDownViewResource(com.calnovik.onepama.omas.R.layout.temp_spinner_dropdown_item_omas);

        spinnerKategori.setAdapter(adapterSpinner);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later matching items overwrite earlier ones, so the last item with a payload
                // wins. Example: items [A with null payload, B "Delay", C "Material"] yield
                // "material". If none match, picaValue keeps its previous value, "" at first.
                for (int i = 0; i < payloadAdapter.items.size(); i++){
                    if(payloadAdapter.items.get(i).getPayload() != null){
                        picaValue = payloadAdapter.items.get(i).getPica().toLowerCase(Locale.ROOT);
                    }
                }

                // Validation order: an empty description is reported first, then a missing
                // category. The confirmation dialog appears only when both checks pass.
                if(ViewUtils.textEquals(edtPicaValue, "")){
                        GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Pastikan input pica terlebih dahulu!", R.drawable.ic_info);
                }else if(picaValue == ""){
                        GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Pastikan kategori dipilih terlebih dahulu!", R.drawable.ic_info);
                }else{
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PayloadInputPica.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary);
                    confirmDialog.setIcon(R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                    // Confirming hands control to PicaClickListener with this activity; the
                    // negative button gets no listener.
                    confirmDialog.setPositiveButton("Yes", new PicaClickListener(PayloadInputPica.this));
                    confirmDialog.setNegativeButton("No",null);
                    confirmDialog.show();
                }
            }

        });

        try {
            // The PICA list is requested asynchronously with the stored token, and
            // PayloadPicaListCallback receives this activity to fill the list. An exception thrown
            // while building the call is caught and ignored.
            ServiceMtbu.getClientMtbu().getPayloadrPICA(prefs.getString("token", "")).enqueue(new PayloadPicaListCallback(this));
        }catch (Exception e){
            e.toString();
        }

        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo-source dialog with a close button, a camera option and a gallery option.
                final Dialog dialog = new Dialog(PayloadInputPica.this);
                View localView = ViewUtils.setupDialog(dialog,false, com.calnovik.onepama.omas.R.layout.window_photo_omas, com.calnovik.onepama.omas.R.id.close) ;
                ImageView btn_dialog_close = (ImageView) localView;

                btn_dialog_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(com.calnovik.onepama.omas.R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API 32 (S_V2), the camera path asks for storage write access as
                        // well as the camera; newer versions ask only for the camera. When request
                        // returns false, nothing launches and the dialog stays open.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPica.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                startCameraCapture(PayloadInputPica.this, "before");
                                dialog.dismiss();
                            }
                        }else {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPica.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                startCameraCapture(PayloadInputPica.this, "before");
                                dialog.dismiss();
                            }
                        }


                    }
                });

                dialog.findViewById(com.calnovik.onepama.omas.R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 32 and below, picking needs read and write storage permission; on
                        // newer versions ACTION_PICK is started without asking. The result arrives
                        // under REQUEST_CAMERA.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(PayloadInputPica.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);

                            if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                keyModeCapture = "before";
                                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pickPhoto, REQUEST_CAMERA);
                                dialog.dismiss();
                            }
                        }else {
                            keyModeCapture = "before";
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, REQUEST_CAMERA);
                            dialog.dismiss();
                        }


                    }
                });
                dialog.show();
            }
        });
        // A stored photo is shown from ServerConfig.fileBaseUrl plus "ImageSAP/" plus the name;
        // for example, link_foto "a.jpg" loads fileBaseUrl + "ImageSAP/a.jpg". The add-photo icon
        // serves as both placeholder and error image.
        if (getIntent().getStringExtra("link_foto") != null) {
            try{
                com.squareup.picasso.RequestCreator imageRequest = Picasso.with(this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"));
                imageRequest.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
                imageRequest.error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
                imageRequest.into(imgBefore,null);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }


    /**
     * The mode must be set before createImageFile runs, because that method switches on it to
     * record the path. Nothing happens if no camera app resolves the intent or the temp file
     * cannot be created. The camera writes the full image to the FileProvider URI, and the result
     * comes back under REQUEST_FROM_FILE.
     */
    public static void startCameraCapture(PayloadInputPica fragment,String keyModeCapture) {
        // Memberitahukan jenis capture
        fragment.keyModeCapture = keyModeCapture;
        // Membuat intent kamera
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Memastikan intent dapat dijalankan
        if (intent.resolveActivity(fragment.getPackageManager()) != null) {
            // Membuat file temporary
            File image = null;
            try {
                image = fragment.createImageFile();
            } catch (IOException e) {

            }
            if (image != null) {
                // Memberitahukan lokasi file temporary ke intent kamera
                Uri uri = FileProvider.getUriForFile(fragment, "com.calnovik.onepama.fileprovider", image);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Memerintahkan intent kamera untuk mengambil foto
                fragment.startActivityForResult(intent, REQUEST_FROM_FILE);
            }
        }
    }

    /**
     * Membuat file
     * @return file gambar sementara
     */
    public final File createImageFile() throws IOException {
        // The prefix is followed by a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
        // then appends its own unique characters and ".jpg", so two calls in the same second still
        // get distinct files in the app's external Pictures directory.
        final String fileName = String.format("FOLLOWUP_FATIGUE_%s_", ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")));
        final File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        final File image = File.createTempFile(fileName, ".jpg", storageDir);

        // For "before" the temp path is stored in fotoBefore, which is how the camera branch of
        // onActivityResult finds the captured file. Any other mode leaves fotoBefore unchanged.
        switch (keyModeCapture) {
            case "before":
                fotoBefore = image.getAbsolutePath();

                break;

        }

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked image is copied to a fresh temp file, then compressed and
        // uploaded.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            try {
                final Uri pickedImage = data.getData();
                // Resolves the picked content URI to a filesystem path through the DATA column;
                // when that path is missing or unreadable, the copy below reads the content URI.
                final String[] filePath = {MediaStore.Images.Media.DATA};
                final Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst())
                        imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                    cursor.close();
                }
                // mkdir creates only the last directory level; parentDir.mkdirs further down
                // creates the whole chain if it is still missing.
                final File directory = new File(GeneralSetting.getImagePath());

                if (!directory.exists())
                    directory.mkdir();

                File src = imagePath != null ? new File(imagePath) : null;
                // createImageFile also points fotoBefore at this temp copy until the compressed
                // path replaces it.
                File dst = createImageFile();

                if (src != null && src.canRead()) {
                    final FileChannel srcChannel = new FileInputStream(src).getChannel();
                    final FileChannel dstChannel = new FileOutputStream(dst).getChannel();
                    if (dstChannel != null && srcChannel != null) {
                        // transferFrom copies srcChannel.size() bytes starting at position 0 of
                        // the destination, so the whole image is copied in one call.
                        dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
                    }
                    if (srcChannel != null) {
                        srcChannel.close();
                    }
                    if (dstChannel != null) {
                        dstChannel.close();
                    }
                } else {
                    // This fallback reads the picked image through a read-only descriptor from the
                    // content resolver, so it works even without a usable filesystem path.
                    final FileChannel srcChannel = new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(pickedImage, "r")).getChannel();
                    final FileChannel dstChannel = new FileOutputStream(dst).getChannel();
                    dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
                    srcChannel.close();
                    dstChannel.close();
                }


                // Kompress gambar lampiran
                final String pathCashe = getCacheDir().getPath() + File.separator + "images";
                final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                final int quality = 50;

                    // The compressed copy keeps the temp file's name inside the image directory.
                    // ImageResizer.resize is given 640 and 480, and the resulting bitmap is
                    // written as JPEG at quality 50.
                    final File outputFile = new File(directory.getAbsolutePath() + File.separator + dst.getName());
                    final File parentDir = new File(outputFile.getParentFile().getAbsolutePath());
                    if (!parentDir.exists())
                        parentDir.mkdirs();

                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(outputFile.getAbsolutePath());

                        final Bitmap bitmap = ImageResizer.resize(dst, 640, 480);
                        bitmap.compress(compressFormat, quality, fileOutputStream);

                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();

                        }
                    }

                    File imgTemp = new File(outputFile.getAbsolutePath());

                switch (keyModeCapture) {
                    case "before":

                        // fotoBefore now moves from the uncompressed temp copy to the compressed
                        // file, and that file is what gets uploaded.
                        fotoBefore = imgTemp.getAbsolutePath();

                        doUpload(fotoBefore);

                        break;

                }

            }  catch (Exception e) {
                e.printStackTrace();
                GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
            }

        }else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled gallery pick clears the path, so a later submit carries no photo name.
            fotoBefore = null;

        }
        else if (requestCode == REQUEST_FROM_FILE && resultCode == Activity.RESULT_OK) {
            final File directory = new File(GeneralSetting.getImagePath());

            if (!directory.exists())
                directory.mkdir();

            // Camera result: the field this.fotoBefore, set by createImageFile and restored after
            // recreation, now holds the captured image. The local variable fotoBefore shadows the
            // field, which is why the field is written through this.
            switch (keyModeCapture) {
                case "before":
                    File fotoBefore = new File(this.fotoBefore);
                    File compressedFile = null;


                    try {
                        final File outputFile;
                        final String pathCashe = getCacheDir().getPath() + File.separator + "images";
                        final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        final int quality = 50;

                        // As in the gallery branch, the compressed file takes the captured file's
                        // name inside the image directory.
                        outputFile = new File(directory.getAbsolutePath() + File.separator + fotoBefore.getName());
                        final File parentDir = new File(outputFile.getParentFile().getAbsolutePath());
                        if (!parentDir.exists())
                            parentDir.mkdirs();

                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(outputFile.getAbsolutePath());
                            final Bitmap bitmap = ImageResizer.resize(fotoBefore, 640, 480);
                            bitmap.compress(compressFormat, quality, fileOutputStream);

                        } finally {
                            if (fileOutputStream != null) {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            }
                        }

                        // Only IOException is caught in this block, so compressedFile is set only
                        // when writing finished.
                        compressedFile = new File(outputFile.getAbsolutePath());


                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }


                    // compressedFile stays null if compression threw an IOException, and then
                    // no upload is attempted.
                    if (compressedFile != null) {
                        this.fotoBefore = compressedFile.getAbsolutePath();
                        doUpload(this.fotoBefore);
                    } else {
                        GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Gagal memproses gambar. Silahkan coba lagi", R.drawable.ic_info);
                    }

                    break;

            }

        }
        else if (requestCode == REQUEST_FROM_FILE && resultCode == Activity.RESULT_CANCELED) {
            fotoBefore = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request codes 1 and 2, an empty result array or a first result that is not granted
        // shows a short "Permission Denied" toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The record is built from the intent's pid, the three header fields, picaValue as category
     * and the description. link_foto is only the file name of fotoBefore, which matches the name
     * of the file sent by doUpload. A spinner dialog is shown, and PicaSubmitCallback receives it
     * together with the activity.
     */
    public static void submitPayload(PayloadInputPica payloadActivity) {
        ClsPayload mdPayload = new ClsPayload();
        mdPayload.setPid_trans(payloadActivity.getIntent().getStringExtra("pid"));
        mdPayload.setTanggal(payloadActivity.edtTanggal.getText().toString());
        mdPayload.setUnit(payloadActivity.edtUnit.getText().toString());
        mdPayload.setJam(payloadActivity.edtJam.getText().toString());
        mdPayload.setCategory(payloadActivity.picaValue);
        mdPayload.setDeskripsi_problem(payloadActivity.edtPicaValue.getText().toString());

        mdPayload.setLink_foto(GeneralFunctionOmas.getFileName(payloadActivity.fotoBefore));

        ProgressDialog loadingPayloadLoad = new ProgressDialog(payloadActivity);
        loadingPayloadLoad.setMessage("Loading...");
        loadingPayloadLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingPayloadLoad.show();
        // The progress bar is looked up after show(), since the dialog's views exist only once it
        // is shown; its spinner is then tinted.
        ProgressBar progressBar = loadingPayloadLoad.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().InsertPayloadPica(payloadActivity.prefs.getString("token",""),mdPayload).enqueue(new PicaSubmitCallback(payloadActivity,loadingPayloadLoad));
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Non-cancelable info dialog; the Ok listener does nothing beyond the dialog's own button
     * handling.
     */
    public void showDialogIfo(String content) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.omas.R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(content);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        dialog.show();
    }

    @Override
    public void onSaveInstanceState( Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Both values are needed together: the camera branch reads the path, and every branch
        // switches on the mode.
        savedInstanceState.putString(KEY_PATH_BEFORE, fotoBefore);
        savedInstanceState.putString(KEY_FRAGMENT_MODE, keyModeCapture);
    }

    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            fotoBefore = savedInstanceState.getString(KEY_PATH_BEFORE);
            keyModeCapture = savedInstanceState.getString(KEY_FRAGMENT_MODE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // The up arrow finishes the activity, and the item is still passed on to super.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The file becomes a multipart/form-data body. ViewUtils.createFilePart adds a "files" part to
     * attachments, and its return value serves as the media type of the description body that
     * carries the token. Both go to PostImageSAPNew asynchronously.
     */
    public final void doUpload(String imgPath) {
        GeneralFunctionOmas.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        final File imageFile = new File(imgPath);
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        final ArrayList<MultipartBody.Part> attachments = new ArrayList<>();
        final RequestBody description = RequestBody.create(ViewUtils.createFilePart(imageFile, "files", requestFile, attachments, "text/plain"), prefs.getString("token", ""));
        ServiceFile.getClientFile().PostImageSAPNew(description, attachments).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure( Call<ReturnValueOmas> call,  Throwable t) {
                // The progress indicator is dismissed on both failure and response before any
                // dialog is shown.
                GeneralFunctionOmas.dismissProgress();

                GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            @Override
            public void onResponse( Call<ReturnValueOmas> call,  Response<ReturnValueOmas> response) {
                GeneralFunctionOmas.dismissProgress();

                // body() is null for non-2xx responses, so it is checked before isStatus is
                // reached.
                if (response.body() != null && response.body().isStatus()) {
                    // On success the "before" image view is reloaded from the local file at
                    // fotoBefore as it stands when the response arrives, not from imgPath. On
                    // failure a retry message is shown instead.
                    switch (keyModeCapture) {
                        case "before":
                            com.squareup.picasso.RequestCreator imageRequest = Picasso.with(PayloadInputPica.this).load("file://" + fotoBefore);
                            imageRequest.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
                            imageRequest.error(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
                            imageRequest.into(imgBefore, null);
                            break;
                    }
                }
                else
                    GeneralFunctionOmas.showDialog(PayloadInputPica.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
            }
        });
    }


}
