/*
 * Shows one work order to a mechanic and moves it through its stages: start, progress with a
 * photo, then ready for use. onCreate binds the views and click handlers, then getDetail loads the
 * record by pid, fills the text views, locks the safety checkboxes to the server's values and
 * picks the visible button from which timestamps are still null. A camera or gallery result goes
 * through onActivityResult, which rescales the image into a storage folder and hands it to
 * doUpload. The fields imgBefore and captureMode carry that photo across these steps and survive
 * recreation through the saved instance state. Each submit method builds a ClsQuarotixWODetail
 * from the displayed values and posts it with the saved token, leaving the outcome to a callback
 * class.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.callbacks.ServerConfig;
import app.SessionChecker;
import app.quarotix.callback.StartWoCallback;
import app.quarotix.callback.StartWoSnackbarCallback;
import app.quarotix.callback.WoMechanicCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public so the static helpers below, which receive the activity as a parameter, can
 * read views, prefs and pid through that instance.
 */
public class QuarotixWOMechanic extends AppCompatActivity {

    /**
     * Filled by getDetail; the text shown in picView, woNumberView and unitNoView is also what the
     * submit methods send, so a record that has not loaded yet sends whatever those views hold.
     */
    public TextView woNumberView, woDescView, unitNoView, estView, picView, locationView, statusView, loginView, startView, rfuView, actionView, exitView, hmView;

    public ImageView beforeImg;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a gallery pick
     * from a camera capture.
     */
    private static final int SELECT_PICTURE = 101;
    private static final int REQUEST_CAMERA = 102;
    /**
     * Permission request codes; onRequestPermissionsResult only reacts to a denial for either one.
     */
    private static final int STORAGE_PERMISSION_CODE = 1;
    private static final int CAMERA_PERMISSION = 2;
    /**
     * Absolute path of the current photo: the camera's temp file from createImageFile, then the
     * rescaled copy, or null after a cancelled pick or capture.
     */
    public String imgBefore;
    /**
     * The only value ever written is "before", set just before the camera or gallery opens;
     * createImageFile and onActivityResult call equals on it, so it must be set before either
     * runs.
     */
    public String captureMode;

    /**
     * Built in onCreate from a prompt entry followed by four codes, in that order.
     */
    public ArrayAdapter<String> dangerCodeAdapter;

    public Button startBtn, actionBtn, readyBtn;
    /**
     * The user ticks these before starting; getDetail later overwrites them with the server's
     * values and disables them.
     */
    public CheckBox glassbox, dangerbox, lotobox, jsabox, glovebox;

    /**
     * On a network failure in getDetail, failedConnectLayout is shown and progressLayout hidden.
     */
    public RelativeLayout failedConnectLayout, progressLayout;

    /**
     * Progress text sent by submitProgress; the action button refuses an empty value.
     */
    public EditText edtprogress;

    /**
     * Hidden before the work order is started and shown in every later stage.
     */
    public LinearLayout lnr_action;
    /**
     * Read from the "pid" intent extra; getDetail needs it to fetch the record and submitProgress
     * sends it back.
     */
    public String pid;

    /**
     * helper checks the session once in onCreate; prefs holds the "token" passed as the first
     * argument of every API call; prefs2 supplies the token sent with image uploads.
     */
    public SessionChecker helper;
    public SharedPreferences prefs;
    public SecurePreferences prefs2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode) {
            case STORAGE_PERMISSION_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // granted, nothing more to do
                } else
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                break;

            case CAMERA_PERMISSION:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // granted, nothing more to do
                } else
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, which is all the gallery option needs.
     */
    public static boolean hasReadStoragePermission(QuarotixWOMechanic mechanic) {
        int storage = ContextCompat.checkSelfPermission(mechanic, Manifest.permission.READ_EXTERNAL_STORAGE);
        return storage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; if either is missing, the camera
     * option asks for both.
     */
    public static boolean hasCameraPermission(QuarotixWOMechanic mechanic) {
        int cameraPermission = ContextCompat.checkSelfPermission(mechanic, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(mechanic, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates an empty .jpg in the app's external pictures folder, named from a fixed prefix, a
     * yyyyMMdd_HHmmss stamp and an underscore; createTempFile adds random digits after the prefix,
     * so two calls in the same second still get distinct files.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "QUAROTIX_WO_MECH" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // With mode "before" the path is recorded so the camera branch of onActivityResult can
        // find the file the camera app wrote; both click handlers set captureMode before calling
        // this.
        if (captureMode.equals("before")) {
            imgBefore = image.getAbsolutePath();
        }

        return image;
    }

    /**
     * Ready-for-use submission: sends the three identifiers plus each of the five checkboxes
     * mapped to "Use" or "NoUse", via rfuWoMekanik, with StartWoCallback handling the reply; by
     * this stage getDetail has set and disabled the boxes, so the values sent mirror the loaded
     * record.
     */
    public static void submitSafety(QuarotixWOMechanic mechanic) {
        ClsQuarotixWODetail body = new ClsQuarotixWODetail();
        body.setNrpmek(mechanic.picView.getText().toString());
        body.setWonumber(mechanic.woNumberView.getText().toString());
        body.setEquipno(mechanic.unitNoView.getText().toString());
        if (mechanic.glassbox.isChecked()) {
            body.setSftyglass("Use");
        } else {
            body.setSftyglass("NoUse");
        }
        if (mechanic.dangerbox.isChecked()) {
            body.setSftydtag("Use");
        } else {
            body.setSftydtag("NoUse");
        }
        if (mechanic.lotobox.isChecked()) {
            body.setSftyloto("Use");
        } else {
            body.setSftyloto("NoUse");
        }
        if (mechanic.jsabox.isChecked()) {
            body.setSftyjsa("Use");
        } else {
            body.setSftyjsa("NoUse");
        }
        if (mechanic.glovebox.isChecked()) {
            body.setSftglove("Use");
        } else {
            body.setSftglove("NoUse");
        }

        // The spinner is shown before the request is queued and handed to the callback, which is
        // left to dismiss it; the progress bar is looked up after show() because the dialog only
        // builds its views when it is first shown.
        ProgressDialog mProgressDialog = new ProgressDialog(mechanic);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar progressBar = mProgressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // A missing token is sent as an empty string rather than failing here.
        ApiContainer.getApi().rfuWoMekanik(mechanic.prefs.getString("token",""),body)
                .enqueue(new StartWoCallback(mechanic,mProgressDialog));
    }

    /**
     * Start submission with only the three identifiers, sent through startWoMekanik; the start
     * button calls it only after all five safety boxes are ticked and the user confirms.
     */
    public static void submitDetail(QuarotixWOMechanic mechanic) {
        ClsQuarotixWODetail body = new ClsQuarotixWODetail();
        body.setNrpmek(mechanic.picView.getText().toString());
        body.setWonumber(mechanic.woNumberView.getText().toString());
        body.setEquipno(mechanic.unitNoView.getText().toString());

        ProgressDialog mProgressDialog = new ProgressDialog(mechanic);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar progressBar = mProgressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.getApi().startWoMekanik(mechanic.prefs.getString("token",""),body)
                .enqueue(new WoMechanicCallback(mechanic,mProgressDialog));

    }

    /**
     * Progress submission: adds the progress text, the photo's file name and pid to the
     * identifiers and sends them through progressWOMekanik, with StartWoSnackbarCallback handling
     * the reply.
     */
    public static void submitProgress(QuarotixWOMechanic mechanic) {
        ClsQuarotixWODetail body = new ClsQuarotixWODetail();
        body.setNrpmek(mechanic.picView.getText().toString());
        body.setWonumber(mechanic.woNumberView.getText().toString());
        body.setEquipno(mechanic.unitNoView.getText().toString());
        body.setProgress(mechanic.edtprogress.getText().toString());
        // Only the file name goes in this request; the image itself was sent earlier by doUpload,
        // so the photo must be uploaded before progress is saved.
        body.setLink(ApiContainer.getFileName(mechanic.imgBefore));
        body.setPid(mechanic.pid);

        ProgressDialog mProgressDialog = new ProgressDialog(mechanic);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar progressBar = mProgressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.getApi().progressWOMekanik(mechanic.prefs.getString("token",""),body)
                .enqueue(new StartWoSnackbarCallback(mechanic,mProgressDialog));
    }

    /**
     * Uploads the image at path as a multipart part named "files", with prefs2's token as a
     * plain-text part, to the upload service; it runs asynchronously, and on a true status in
     * "before" mode it shows the local file in beforeImg.
     */
    public final void doUpload(String path) {
        // This progress dialog is kept in ApiContainer.secondaryProgress, which both callbacks
        // below dismiss.
        ApiContainer.showTitledProgress(QuarotixWOMechanic.this, "Mohon tunggu", "Mengupload gambar...");
        File mediaFile = new File(path);
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), mediaFile);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", mediaFile.getName(), photoBody));
        RequestBody picNumber = RequestBody.create(MediaType.parse("text/plain"), prefs2.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(picNumber, parts);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Dismissal is wrapped so that any exception it throws is ignored and the result
                // handling below still runs.
                try
                {
                    ApiContainer.secondaryProgress.dismiss();
                }
                catch(Exception e)
                {
                }
                // A response without a body, such as an HTTP error, counts as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso imageLoader = Picasso.with(QuarotixWOMechanic.this);
                        RequestCreator request = imageLoader.load("file://" + imgBefore)
                                .error(R.drawable.temp_ic_add_photo)
                                .placeholder(R.drawable.temp_progress);
                        request.into(beforeImg, null);
                    }
                } else {
                    ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try
                {
                    ApiContainer.secondaryProgress.dismiss();
                }
                catch(Exception e)
                {
                }
                ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore",imgBefore);
        outState.putString("modeCapture",captureMode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            imgBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File destination;
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null) {

            try {

                // The picked URI is turned into a file path through MediaStore's DATA column; a
                // null URI, cursor, column or path makes a later step throw, and the catch at the
                // end shows an info dialog.
                Uri inUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(inUri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                // mkdir creates only the last folder of the storage path; the parentDir.mkdirs
                // call below creates the whole chain.
                File quarotixDir = new File(DateFormatter.getStoragePath());
                if (!quarotixDir.exists()) {
                    quarotixDir.mkdir();
                }

                File fdelete = new File(imgDecodableString);
                // The temp copy comes from createImageFile, which also points imgBefore at it
                // while the mode is "before".
                File newImg = createImageFile();

                // Copies the picked file byte for byte through file channels; if the source file
                // does not exist, the temp copy stays empty for the decode below.
                if (fdelete.exists()) {
                    FileChannel src = new FileInputStream(fdelete).getChannel();
                    FileChannel dst = new FileOutputStream(newImg).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String dir = getCacheDir().getPath() + File.separator + "images";
                int quality = 50;
                Bitmap.CompressFormat compressFormat1 = Bitmap.CompressFormat.JPEG;
                // The final image keeps the temp file's name but sits in the storage folder, so
                // the temp copy and the compressed result are two separate files.
                String savingPath = quarotixDir.getAbsolutePath() + File.separator + newImg.getName();
                File f = new File(savingPath);
                File parentDir = f.getParentFile();
                if (!parentDir.exists())
                    parentDir.mkdirs();
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(savingPath);
                    // 100 means no compression, the lower you go, the stronger the compression
                    DateFormatter.decodeScaledBitmap(newImg, 640, 480).compress(compressFormat1, quality, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }
                destination = new File((savingPath));
                // imgBefore is switched to the compressed file only after it is fully written, and
                // the upload starts from that path.
                if (captureMode.equals("before")) {
                    imgBefore = destination.getAbsolutePath();
                    doUpload(imgBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Info", "Gagal memproses gambar. Silahkan coba lagi",
                        com.calnovik.onepama.R.drawable.ic_info);
            }

        } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_CANCELED) {
            imgBefore = null;
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            destination = null;
            File quarotixDir = new File(DateFormatter.getStoragePath());
            if (!quarotixDir.exists()) {
                quarotixDir.mkdir();
            }
            if (captureMode.equals("before")) {
                // The camera's output file; the compressed copy goes to the storage folder under
                // the same name.
                File fdelete = new File(imgBefore);
                try {

                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String dir = getCacheDir().getPath() + File.separator + "images";
                    int quality = 50;
                    Bitmap.CompressFormat compressFormat1 = Bitmap.CompressFormat.JPEG;
                    String savingPath = quarotixDir.getAbsolutePath() + File.separator + fdelete.getName();
                    File f = new File(savingPath);
                    File parentDir = f.getParentFile();
                    if (!parentDir.exists())
                        parentDir.mkdirs();
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(savingPath);
                        // 100 means no compression, the lower you go, the stronger the compression
                        DateFormatter.decodeScaledBitmap(fdelete, 640, 480).compress(compressFormat1, quality, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    destination = new File((savingPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Info", "Gagal menyimpan foto. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }

                // From here imgBefore names the compressed copy, not the camera's full-size file.
                imgBefore = destination.getAbsolutePath();
                doUpload(imgBefore);
            }


        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_CANCELED) {
            imgBefore = null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_wo_mekanik);

        prefs2 = new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        // Of the extras read here only pid is stored; getDetail and submitProgress depend on it.
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("sn");
        getIntent().getStringExtra("wo_number");
        getIntent().getStringExtra("wodesc");
        getIntent().getStringExtra("unitnomor");
        getIntent().getStringExtra("estplanwh");
        getIntent().getStringExtra("pic");
        getIntent().getStringExtra("lokasiunit");
        getIntent().getStringExtra("statusunit");
        getIntent().getStringExtra("start");
        getIntent().getStringExtra("rfu");
        getIntent().getStringExtra("glass");
        getIntent().getStringExtra("dangertag");
        getIntent().getStringExtra("loto");
        getIntent().getStringExtra("jsa");
        getIntent().getStringExtra("glove");
        final RelativeLayout no_data = findViewById(R.id.no_data);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("My Job Today");
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        woNumberView = findViewById(R.id.txtwonumber);
        woDescView = findViewById(R.id.txtwodesc);
        unitNoView = findViewById(R.id.txtunitno);
        estView = findViewById(R.id.txtest);
        picView = findViewById(R.id.txtpic);
        locationView = findViewById(R.id.txtlocunit);
        statusView = findViewById(R.id.txtstsunit);
        loginView = findViewById(R.id.txtlogin);
        startView = findViewById(R.id.txtstart);
        rfuView = findViewById(R.id.txtrfu);
        actionView = findViewById(R.id.txtaction);
        exitView = findViewById(R.id.txtexit);
        hmView = findViewById(R.id.txthm);

        Button btnExit = findViewById(R.id.btn_exit);
        startBtn=findViewById(R.id.btn_start);
        actionBtn=findViewById(R.id.btn_action);
        readyBtn=findViewById(R.id.btn_readyforuse);

        glassbox = findViewById(R.id.checkboxceksafetyglass);
        dangerbox = findViewById(R.id.checkboxdangertag);
        lotobox = findViewById(R.id.checkboxloto);
        jsabox = findViewById(R.id.checkboxjsa);
        glovebox = findViewById(R.id.checkboxglove);

        EditText edtketerangan = findViewById(R.id.edtKeterangan);
        EditText edtketeranganbefore = findViewById(R.id.edtKeterangansebelum);
        edtprogress=findViewById(R.id.edtprogress);
        lnr_action=findViewById(R.id.lnr_action);

        beforeImg = findViewById(R.id.imgBefore);

        // Tapping the photo opens a dialog with close, camera and gallery choices; it cannot be
        // cancelled, so it stays open after a permission request and the user can try again once
        // permission is granted.
        beforeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(QuarotixWOMechanic.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                ImageView close = dialog.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // captureMode is set first because createImageFile reads it;
                        // resolveActivity confirms that a camera app exists before a file is
                        // created.
                        if (hasCameraPermission(QuarotixWOMechanic.this)) {
                            captureMode = "before";
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    Toast.makeText(QuarotixWOMechanic.this, "Gagal membuat file gambar", Toast.LENGTH_SHORT).show();
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // FileProvider gives the camera app a content URI for the new
                                    // file; getUriForFile throws if no provider is declared with
                                    // this authority or the path is not covered by its
                                    // configuration.
                                    Uri photoURI = FileProvider.getUriForFile(QuarotixWOMechanic.this,
                                            "com.calnovik.onepama.fileprovider",
                                            photoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                                }
                            }

                            // The dialog closes after a granted camera attempt even when no camera
                            // app was found or the file could not be created.
                            dialog.dismiss();
                        } else {
                            ActivityCompat.requestPermissions(QuarotixWOMechanic.this, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system image picker on external images; the result goes to the
                        // SELECT_PICTURE branch of onActivityResult.
                        if (hasReadStoragePermission(QuarotixWOMechanic.this)) {
                            captureMode = "before";
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, SELECT_PICTURE);
                            dialog.dismiss();
                        } else {
                            ActivityCompat.requestPermissions(QuarotixWOMechanic.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
                        }
                    }
                });
                dialog.show();
            }
        });

        // The prompt entry sits at index 0, ahead of the four codes.
        List<String> listCode = new ArrayList<>();
        listCode.add("- Pilih Kode Bahaya -");
        listCode.add("AA");
        listCode.add("A");
        listCode.add("B");
        listCode.add("C");

        dangerCodeAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, listCode);
        dangerCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Start needs all five safety boxes ticked; otherwise a warning dialog appears,
                // and only Yes in the confirmation calls submitDetail.
                if (glassbox.isChecked() && dangerbox.isChecked() && glovebox.isChecked() && jsabox.isChecked() && lotobox.isChecked()) {
                    new LovelyStandardDialog(QuarotixWOMechanic.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirmation")
                            .setMessage("Apakah anda yakin ingin memulai pekerjaan ini?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitDetail(QuarotixWOMechanic.this);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();

                } else {
                    ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Warning", "Pastikan semua APD digunakan!", com.calnovik.onepama.R.drawable.ic_info);
                }

            }
        });

        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress needs non-empty text and a non-empty file name derived from imgBefore;
                // only then does the confirmation appear and Yes call submitProgress.
                if(edtprogress.getText().toString().equals("")){
                    ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Warning", "Pastikan keterangan progress diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else if(ApiContainer.getFileName(imgBefore).equals("")){
                    ApiContainer.showInfoDialog(QuarotixWOMechanic.this, "Warning", "Pastikan Foto diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    new LovelyStandardDialog(QuarotixWOMechanic.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirmation")
                            .setMessage("Apakah anda yakin ingin menyimpan progress pekerjaan ini?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitProgress(QuarotixWOMechanic.this);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

        readyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateReady always returns true, so the confirmation always follows, and Yes
                // sends submitSafety.
                validateReady(QuarotixWOMechanic.this);
                new LovelyStandardDialog(QuarotixWOMechanic.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirmation")
                        .setMessage("Apakah anda yakin ingin menyatakan bahwa unit ready for use?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitSafety(QuarotixWOMechanic.this);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });

        // First load of the record; showDialogIfoSuccess runs getDetail again after the user
        // acknowledges a success.
        getDetail();
        DateFormatter.format(new Date(),"dd-MMM-yyyy");

    }

    // No extra checks are made before ready for use.
    public static boolean validateReady(QuarotixWOMechanic mechanic){
        return true;
    }

    /**
     * Cannot be cancelled, so only OK closes it, and no reload follows.
     */
    public void showDialogIfo(String s) {
        new LovelyStandardDialog(QuarotixWOMechanic.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(s)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * OK reloads the record through getDetail, so the timestamps, checkboxes and visible button
     * move to the next stage.
     */
    public void showDialogIfoSuccess(String s) {
        new LovelyStandardDialog(QuarotixWOMechanic.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(s)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDetail();
                    }
                })
                .show();
    }

    /**
     * Subtracts start from end in milliseconds and converts with TimeUnit.convert, which
     * truncates; for example 90,000 ms gives 1 minute, and an end before the start gives a
     * negative value.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diffInMillisec = endDate.getTime() - startDate.getTime();
        return unit.convert(diffInMillisec,TimeUnit.MILLISECONDS);
    }

    /**
     * Both texts are parsed with the same English "dd MMM yyyy HH:mm:ss" pattern that getDetail
     * uses for display, and the result is the hour count as a decimal string: a start at 08:00:00
     * and an end at 09:30:00 on the same day give 5400 seconds, so "1.5".
     */
    public static String calculateDuration(String startDate, String endDate) {
        String res = "";
        // An empty start text returns "" without parsing anything.
        if(!TextUtils.isEmpty(startDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            // If the end text fails to parse, dt2 keeps the current time, so the duration runs
            // from the start up to now.
            Date dt1 = new Date(),dt2 = new Date();
            try {
                dt2 = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                dt1 = dateFormat.parse(startDate);

                // Each unit is truncated separately from the same millisecond difference, and the
                // signs are flipped below so argument order does not matter.
                double seconds = DateDiff(dt1,dt2, TimeUnit.SECONDS);
                double minute = DateDiff(dt1,dt2, TimeUnit.MINUTES);
                double hour = DateDiff(dt1,dt2, TimeUnit.HOURS);
                double day = DateDiff(dt1,dt2, TimeUnit.DAYS);

                if(seconds < 0) {
                    seconds *= -1; //Reverse Value
                }
                if(minute < 0) {
                    minute *= -1; //Reverse Value
                }
                if(hour < 0) {
                    hour *= -1; //Reverse Value
                }
                if(day < 0) {
                    day *= -1; //Reverse Value
                }

                // Whichever of these four branches matches, the result is seconds divided by 3600;
                // a gap of 31 days or more matches none, and "" is returned.
                if(seconds < 60) {
                    res = String.valueOf((seconds/(double)3600));
                }
                else if(minute < 60) {
                    res = String.valueOf((seconds/(double)3600));
                }
                else if(hour <= 24) {
                    res = String.valueOf((seconds/(double)3600));
                }
                else if(day <= 30) {
                    res = String.valueOf((seconds/(double)3600));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Fetches the record for pid with the saved token and applies it to the screen; a
     * non-successful HTTP response changes nothing, and a null body throws at the first getter, so
     * the catch leaves the screen as it was.
     */
    public final void getDetail() {
        Call<ClsVwQuarotixWODetail> call;
        call = ApiContainer.getApi().GetViewDataDetail(prefs.getString("token",""), pid);

        Log.d("", prefs.getString("nrp", ""));
        call.enqueue(new Callback<ClsVwQuarotixWODetail>() {
            @Override
            public void onResponse(Call<ClsVwQuarotixWODetail> call, Response<ClsVwQuarotixWODetail> response) {
                if (response.isSuccessful()) {
                    ClsVwQuarotixWODetail body = response.body();
                    try {
                        woNumberView.setText(body.getWonumber());
                        woDescView.setText(body.getWodesc());
                        unitNoView.setText(body.getEquipno());
                        estView.setText(body.getEstwoat());
                        picView.setText(body.getNrpmek());
                        locationView.setText(body.getLokasi());
                        statusView.setText(body.getStatus());
                        // Server times are read and shown with the 24-hour field "HH".
                        String strlogin = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", body.getLogeproat());
                        loginView.setText(strlogin);
                        String strstart = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", body.getStartwoat());
                        startView.setText(strstart);
                        String strrfu = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", body.getRfuat());
                        rfuView.setText(strrfu);
                        String straction = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", body.getProgresswoat());
                        actionView.setText(straction);
                        String strexit = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", body.getExitwoat());
                        exitView.setText(strexit);
                        // The duration is read back from the start and ready-for-use views just
                        // filled, so it relies on the conversion above; an empty start text gives
                        // an empty result.
                        String strhm = calculateDuration(startView.getText().toString(), rfuView.getText().toString());
                        hmView.setText(strhm);

                        try {
                            Picasso imageLoader = Picasso.with(QuarotixWOMechanic.this);
                            // The image URL is the file base URL plus "ImageSAP/" plus the stored
                            // link; a null link throws inside this inner try, so the steps below
                            // still run.
                            RequestCreator request = imageLoader.load(ServerConfig.fileBaseUrl + "ImageSAP/" + body.getLink().toString());
                            request.error(R.drawable.temp_ic_error);
                            request.placeholder(R.drawable.temp_progress);
                            request.into(beforeImg, null);
                        }catch(Exception exception){
                            exception.printStackTrace();
                        }

                        // Once progress has been recorded, a null or empty progress text is shown
                        // as "-" instead of blank.
                        if(body.getProgresswoat() != null && (body.getProgress() == null || body.getProgress().toString().equals(""))) {
                            edtprogress.setText("-");
                        }else{
                            edtprogress.setText(body.getProgress());
                        }

                        // Each box takes the server's value and is then disabled; a null field
                        // throws, and the catch skips the boxes after it but not the stage logic
                        // below.
                        try {
                            if (body.getSftyglass().toString().equals("Use")) {
                                glassbox.setChecked(true);
                                glassbox.setEnabled(false);
                            } else {
                                glassbox.setChecked(false);
                                glassbox.setEnabled(false);
                            }
                            if (body.getSftydtag().toString().equals("Use")) {
                                dangerbox.setChecked(true);
                                dangerbox.setEnabled(false);
                            } else {
                                dangerbox.setChecked(false);
                                dangerbox.setEnabled(false);
                            }
                            if (body.getSftyloto().toString().equals("Use")) {
                                lotobox.setChecked(true);
                                lotobox.setEnabled(false);
                            } else {
                                lotobox.setChecked(false);
                                lotobox.setEnabled(false);
                            }
                            if (body.getSftyjsa().toString().equals("Use")) {
                                jsabox.setChecked(true);
                                jsabox.setEnabled(false);
                            } else {
                                jsabox.setChecked(false);
                                jsabox.setEnabled(false);
                            }
                            if (body.getSftyglove().toString().equals("Use")) {
                                glovebox.setChecked(true);
                                glovebox.setEnabled(false);
                            } else {
                                glovebox.setChecked(false);
                                glovebox.setEnabled(false);
                            }
                        } catch(Exception exception){
                        }

                        // The stage is chosen by the first null timestamp in the order start,
                        // progress, ready for use, exit: not started shows only Start; started
                        // shows the action button; progressed shows only Ready and locks the photo
                        // and text; from ready for use on, no action button is shown.
                        if(body.getStartwoat() == null) {
                            startBtn.setVisibility(View.VISIBLE);
                            lnr_action.setVisibility(View.GONE);
                            actionBtn.setVisibility(View.GONE);
                            readyBtn.setVisibility(View.GONE);
                            beforeImg.setEnabled(true);
                            edtprogress.setEnabled(true);
                        } else if(body.getProgresswoat() == null) {
                            startBtn.setVisibility(View.GONE);
                            lnr_action.setVisibility(View.VISIBLE);
                            actionBtn.setVisibility(View.VISIBLE);
                            readyBtn.setVisibility(View.GONE);
                            beforeImg.setEnabled(true);
                            edtprogress.setEnabled(true);
                        } else if(body.getRfuat() == null) {
                            startBtn.setVisibility(View.GONE);
                            lnr_action.setVisibility(View.VISIBLE);
                            actionBtn.setVisibility(View.GONE);
                            readyBtn.setVisibility(View.VISIBLE);
                            beforeImg.setEnabled(false);
                            edtprogress.setEnabled(false);
                        } else if(body.getExitwoat() == null) {
                            startBtn.setVisibility(View.GONE);
                            lnr_action.setVisibility(View.VISIBLE);
                            actionBtn.setVisibility(View.GONE);
                            readyBtn.setVisibility(View.GONE);
                            beforeImg.setEnabled(false);
                            edtprogress.setEnabled(false);
                        } else {
                            startBtn.setVisibility(View.GONE);
                            lnr_action.setVisibility(View.VISIBLE);
                            actionBtn.setVisibility(View.GONE);
                            readyBtn.setVisibility(View.GONE);
                            beforeImg.setEnabled(false);
                            edtprogress.setEnabled(false);
                        }

                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsVwQuarotixWODetail> call, Throwable t) {
                // Only a network-level failure reaches here; an HTTP error response goes through
                // onResponse and leaves both layouts unchanged.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static entry point that reloads the record on the given activity, for code that holds only
     * the instance.
     */
    public static void refreshDetail(QuarotixWOMechanic activity) {
        activity.getDetail();
    }
}
