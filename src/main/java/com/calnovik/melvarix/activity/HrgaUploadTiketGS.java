/*
 * A form activity records a ticket entry (nrp, nama, date, price and booking code) and uploads one
 * image attachment. Tapping the image opens a dialog offering camera or gallery; either result is
 * written to a file, resized and JPEG-compressed into DateFormatter's folder, then sent by
 * doUpload, and the local copy is displayed once the server reports success. The image flow shares
 * two fields, captureMode and pathBefore: captureMode must be set before createImageFile runs, and
 * both are kept across recreation through the instance-state bundle. Submitting validates the text
 * fields and asks for confirmation, and submitTiket posts the ticket through ServiceMtbu.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsHrgaMobileMTBU;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.callbacks.ServerConfig;
import app.melvarix.ui.HrgaTiketListCallback;
import app.melvarix.ui.HrgaTiketUploadCallback;
import app.melvarix.ui.HrgaUploadClickListener;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaUploadTiketGS extends AppCompatActivity {
    /**
     * Absolute path of the current image. It is first the new temp file, then the compressed copy,
     * and it is set to null when a pick or capture is cancelled. The success branch of doUpload
     * reads it to display the image.
     */
    public String pathBefore;
    /**
     * Only the value "before" is acted on by any switch here. With any other non-null value,
     * createImageFile and onActivityResult leave pathBefore untouched and nothing is uploaded.
     */
    public String captureMode;
    /**
     * SharedPreferences "opage". Its "token" string, defaulting to "", is sent by loadKaryawan and
     * submitTiket. The image upload takes its token from securePrefs instead.
     */
    public SharedPreferences prefs;
    /**
     * Holds the last picked date, so the picker reopens on it. It starts at the current date and
     * time.
     */
    public Calendar calendar;

    public ImageView imgBefore;
    public EditText nrp;
    public EditText nama;
    public EditText tanggal;
    public EditText harga;
    public EditText kode_booking;
    public Button btn_submit;
    public RelativeLayout datePickLayout;
    public RelativeLayout pickUserLayout;

    public SecurePreferences securePrefs;

    /* Request codes: gallery pick and camera capture */
    public static final int TAKE_PHOTO_REQUEST = 101;
    /**
     * The camera result carries no image data: the camera app writes straight to the file at
     * pathBefore.
     */
    public static final int TAKE_PHOTO_REQUEST_CAMERA = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_upload_tiket_gs);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Input Tiket GS");

        // Supplies the "token" sent with each image upload in doUpload.
        securePrefs = new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        calendar = Calendar.getInstance();

        LinearLayout lnr_foto = findViewById(R.id.lnr_foto);
        tanggal     = findViewById(R.id.edttglawal);
        nrp         = findViewById(R.id.edt_nrp);
        nama        = findViewById(R.id.edt_nama);
        harga       = findViewById(R.id.edt_harga_tiket);
        kode_booking= findViewById(R.id.edt_kode_booking);
        btn_submit  = findViewById(R.id.btn_submit);
        datePickLayout = findViewById(R.id.datePick1);
        pickUserLayout = findViewById(R.id.pickUser);
        imgBefore = findViewById(R.id.imgBefore);

        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(HrgaUploadTiketGS.this);
                ImageView closeButton = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_sheestem, R.id.close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                View camera = dialog.findViewById(R.id.camera);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // up to Android 12L the storage permission is requested as well
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            PermissionRequester requester = new PermissionRequester(HrgaUploadTiketGS.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            // Capture starts only when request returns true. Otherwise this tap
                            // does nothing further and the dialog stays open.
                            if (requester.request(permissions)) {
                                capturePhoto(HrgaUploadTiketGS.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            String[] permissions = {Manifest.permission.CAMERA};
                            PermissionRequester requester = new PermissionRequester(HrgaUploadTiketGS.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);

                            if (requester.request(permissions)) {
                                capturePhoto(HrgaUploadTiketGS.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                View galery = dialog.findViewById(R.id.galery);
                galery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            PermissionRequester requester = new PermissionRequester(HrgaUploadTiketGS.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);

                            if (requester.request(permissions)) {
                                // captureMode is set before launching because onActivityResult and
                                // createImageFile both switch on it.
                                captureMode = "before";

                                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pickIntent, TAKE_PHOTO_REQUEST);

                                dialog.dismiss();
                            }
                        } else {

                            // On versions above S_V2 the gallery is opened without requesting any
                            // permission first.
                            captureMode = "before";

                            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickIntent, TAKE_PHOTO_REQUEST);

                            dialog.dismiss();

                        }

                    }
                });

                dialog.show();
            }
        });

        pickUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadKaryawan(HrgaUploadTiketGS.this);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four of tanggal, nama, harga and kode_booking must pass the check. nrp and
                // the image are not checked here.
                if (!ViewUtils.textEquals(tanggal, "") && !ViewUtils.textEquals(nama, "") &&
                        !ViewUtils.textEquals(harga, "") && !ViewUtils.textEquals(kode_booking, "")) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(HrgaUploadTiketGS.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirmation");
                    messageDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // The Yes button hands this activity to HrgaUploadClickListener. No passes a
                    // null listener.
                    messageDialog.setPositiveButton("Yes", new HrgaUploadClickListener(HrgaUploadTiketGS.this));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
                else
                {
                    GeneralFunctionMelvarix.showDialog(HrgaUploadTiketGS.this,"Info", "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }

            }
        });

        try {

            String Url = ServerConfig.fileBaseUrl;
            // Loads a fixed remote image into imgBefore at start, using the add-photo drawable
            // both as placeholder and on error. Any exception while building the request is
            // printed and ignored.
            RequestCreator request = Picasso.with(this)
                    .load(ServerConfig.fileBaseUrl + "ImageSAP/foto");
            request.placeholder(R.drawable.ic_add_a_photo_melvarix);
            request.error(R.drawable.ic_add_a_photo_melvarix);
            request.into(imgBefore, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(HrgaUploadTiketGS.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, as Calendar.MONTH expects. For
                        // example, day 5 with month index 2 is shown as "05 Mar" followed by the
                        // year.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DATE, i2);
                        // This pattern must match the one submitTiket uses to parse the field back
                        // into a date.
                        SimpleDateFormat timeFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        ViewUtils.setFormattedDate(calendar, timeFormat, tanggal);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request codes 1 and 2, a denial or an empty result shows a toast. A grant starts
        // nothing from here, so the user taps camera or gallery again. Other codes are ignored.
        switch (requestCode) {

            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Creates a unique .jpg in the app's external Pictures folder, named SEGAR_BUGAR_ plus a
     * yyyyMMdd_HHmmss stamp. It stores the path in pathBefore only when captureMode is "before".
     * captureMode must be non-null, because a switch on a null String throws NullPointerException.
     * Failure to create the file surfaces as IOException.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp  = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatThree("SEGAR_BUGAR_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between prefix and suffix, so two captures
        // within the same second get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        switch (captureMode) {
            case "before":
                pathBefore = image.getAbsolutePath();
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * Sets captureMode, then starts the camera only if some app resolves ACTION_IMAGE_CAPTURE and
     * the file was created; otherwise it returns without feedback. The output goes to a content
     * URI from the "com.calnovik.onepama.fileprovider" authority, so the camera app can write into
     * this app's folder.
     */
    public static void capturePhoto(HrgaUploadTiketGS activity, String targetFilename) {
        activity.captureMode = targetFilename;
        Intent takeImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takeImageIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photofile = null;
            try {
                photofile = activity.createImageFile();
            } catch (IOException ex) {

            }
            if (photofile != null) {
                takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photofile));
                activity.startActivityForResult(takeImageIntent, HrgaUploadTiketGS.TAKE_PHOTO_REQUEST_CAMERA);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores both fields so a camera result that arrives after the activity was
            // recreated can still locate its file.
            this.pathBefore = savedInstanceState.getString("PathBefore");
            this.captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putString("PathBefore", pathBefore);
        outstate.putString("modeCapture", captureMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File compressImg = null;
        FileOutputStream out = null;
        // bagian gallery
        if (requestCode == TAKE_PHOTO_REQUEST && resultCode == RESULT_OK && data != null) {
            try {
                Uri actual = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(actual, projection, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();


                // mkdir creates only the last level of the folder. Missing parents are created
                // later through mkdirs on the compressed file's parent.
                File direct = new File(DateFormatter.getFolderPath());
                if (!direct.exists()) {
                    direct.mkdir();
                }
                File source = new File(imgDecodableString);
                // When captureMode is "before", this call also points pathBefore at the new copy.
                // Bytes are copied into it only if the source path exists.
                File finalFile = createImageFile();
                if (source.exists()) {
                    FileInputStream fis;
                    fis = new FileInputStream(source);
                    FileOutputStream fos = new FileOutputStream(finalFile);
                    FileChannel src = null;
                    FileChannel dst = null;
                    src = fis != null ? fis.getChannel() : null;
                    dst = fos != null ? fos.getChannel() : null;
                    if (dst != null && src != null) {
                        // Copies the whole source from position 0 in a single transferFrom call.
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                // The compressed file keeps the copy's generated name but is placed in
                // DateFormatter's folder.
                String path = direct.getAbsolutePath() + File.separator + finalFile.getName();
                File compressedFile = new File(path);
                File parent = compressedFile.getParentFile();
                if (!parent.exists()) parent.mkdirs();
                Bitmap bitmap;

                try {
                    out = new FileOutputStream(path);
                    // Resizes with the bounds 640 and 480, then writes JPEG at quality 50.
                    bitmap = DateFormatter.resizeBitmap(finalFile, 640, 480);
                    bitmap.compress(compressFormat, 50, out);
                } catch (Throwable ex) {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                    throw ex;
                }
                out.flush();
                out.close();
                compressImg = new File(path);


                // pathBefore is switched to the compressed copy before uploading, so the success
                // branch displays the same file that was sent.
                switch (captureMode) {
                    case "before":
                        pathBefore = compressImg.getAbsolutePath();

                        doUpload(pathBefore);
                        break;
                    default:
                        break;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == TAKE_PHOTO_REQUEST && resultCode == RESULT_CANCELED) {

            // A cancelled pick clears the path, so a stale image path is not reused.
            pathBefore = null;
        } else if (requestCode == TAKE_PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            File direct = new File(DateFormatter.getFolderPath());
            if (!direct.exists()) {
                direct.mkdir();
            }

            // Camera branch: the full-size photo written at pathBefore is compressed into
            // DateFormatter's folder under the same name. pathBefore then points to that copy
            // before the upload.
            switch (captureMode) {
                case "before":
                    File origin = new File(pathBefore);

                    File dest = null;
                    try {
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        String cacheDir = this.getCacheDir().getPath() + File.separator + "images";
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                        String path = direct.getAbsolutePath() + File.separator + origin.getName();
                        File compressedFile = new File(path);
                        File parent = compressedFile.getParentFile();
                        if (!parent.exists()) parent.mkdirs();
                        Bitmap bitmap;
                        FileOutputStream cameraOut = null;
                        try {
                            cameraOut = new FileOutputStream(path);
                            bitmap = DateFormatter.resizeBitmap(origin, 640, 480);
                            bitmap.compress(compressFormat, 50, cameraOut);
                        } catch (Throwable ex) {
                            if (cameraOut != null) {
                                cameraOut.flush();
                                cameraOut.close();
                            }
                            throw ex;
                        }
                        cameraOut.flush();
                        cameraOut.close();
                        dest = new File(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    pathBefore = dest.getAbsolutePath();

                    doUpload(pathBefore);
                    break;
                default:
                    break;
            }

        } else if (requestCode == TAKE_PHOTO_REQUEST_CAMERA && resultCode == RESULT_CANCELED) {
            pathBefore = null;
        }
    }

    /**
     * Shows a progress dialog, then sends the file at path as a multipart part named "files", plus
     * the token from securePrefs as a text body using the media type createFilePart returns. The
     * call runs asynchronously through enqueue. Both callbacks dismiss the shared
     * ApiContainer.progressDialog, ignoring any exception from that, and report the outcome with a
     * quiet alert.
     */
    public final void doUpload(String path) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textMediaType = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");
        RequestBody tokenBody = RequestBody.create(textMediaType, securePrefs.getString("token"));

        ServiceFile.getClientFile().PostImageSAPNew(tokenBody, parts).enqueue(new Callback<ReturnValueMelvarix>() {
            @Override
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertQuiet(HrgaUploadTiketGS.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A null body, for example on an HTTP error, counts as a failed upload; the local
                // image is shown only when the status is true.
                if (response.body() != null && response.body().isStatus()) {
                    switch (captureMode) {
                        case "before":
                            Picasso picasso = Picasso.with(HrgaUploadTiketGS.this);
                            ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore, picasso,
                                            R.drawable.ic_add_a_photo_melvarix,
                                            R.drawable.loading_progress_melvarix)
                                        .into(imgBefore, null);
                            break;
                    }
                } else {
                    ApiContainer.showAlertQuiet(HrgaUploadTiketGS.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Shows a spinner, then asynchronously requests ReadDataKaryawanHRGA using the prefs token and
     * the current nrp text. HrgaTiketListCallback receives both the activity and the spinner.
     */
    public static void loadKaryawan(final HrgaUploadTiketGS parent)
    {
        ProgressDialog progressDialog = new ProgressDialog(parent);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ServiceMtbu.getClientMtbu().ReadDataKaryawanHRGA(parent.prefs.getString("token",""), parent.nrp.getText().toString()).enqueue(new HrgaTiketListCallback(parent, progressDialog));
    }

    /**
     * Copies the form fields into a ClsHrgaMobileMTBU and posts it through InsertHRGATiketGS.
     * HrgaTiketUploadCallback receives the activity and its spinner.
     */
    public static void submitTiket(final HrgaUploadTiketGS parent)
    {
        ClsHrgaMobileMTBU tiket = new ClsHrgaMobileMTBU();
        tiket.setNrp(parent.nrp.getText().toString());
        tiket.setNama(parent.nama.getText().toString());

        try {
            // If parsing fails, the date is left unset and the ticket is still sent.
            SimpleDateFormat parser = new SimpleDateFormat("dd MMM yyyy");
            tiket.setTanggal(parser.parse(parent.tanggal.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Non-numeric or overflowing text, such as "1.500" or anything above 2147483647,
            // silently leaves the price unset.
            tiket.setHarga(Integer.valueOf(parent.harga.getText().toString()));
        }catch (Exception e)
        {
        }

        tiket.setKode_booking(parent.kode_booking.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(parent);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The token comes from prefs, defaulting to "" when absent.
        ServiceMtbu.getClientMtbu().InsertHRGATiketGS(parent.prefs.getString("token",""), tiket).enqueue(new HrgaTiketUploadCallback(parent, progressDialog));
    }
}
