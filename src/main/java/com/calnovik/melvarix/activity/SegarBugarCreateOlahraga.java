/*
 * Collects one exercise session from the user and sends it to the server. The user's nrp and name
 * come from the session, the date and both times come from picker dialogs that share one Calendar,
 * and the sport type comes from a spinner filled by an asynchronous list request. A photo can be
 * taken with the camera or picked from the gallery. It is resized into a folder, uploaded through
 * doUpload, and then shown in imgBefore. pathBefore and modeCapture must be set before the camera
 * or picker is launched, because onActivityResult reads them, and instance state keeps them if the
 * activity is recreated. Submit checks the fields and asks for confirmation, and saveOlahraga
 * builds the model and posts it.
 */
package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvarix.api.ServiceFile;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.melvarix.ui.OlahragaBackClickListener;
import app.melvarix.ui.OlahragaResponseCallback;
import app.melvarix.ui.OlahragaSubmitCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SegarBugarCreateOlahraga extends AppCompatActivity {
    public TextView nrp, nama;
    public Button Submit;
    public ImageView tenis,bultang,pingpong,lari,treadmill,gym,golf,defaults;
    public SecurePreferences session;
    public EditText tanggals;
    public RelativeLayout relativeLayout, morningCLock, afternoonClock;
    public EditText TimePick, TimePick2;
    public Calendar myCalendar;
    public Spinner spinner;
    public ImageView imgBefore;
    /**
     * pathBefore holds the absolute path of the current photo. It goes from the empty temp file,
     * to the resized copy after upload, back to the earlier value if a gallery pick fails, and to
     * null if the camera is cancelled. modeCapture is only ever set to "before" in this file, and
     * every branch that touches pathBefore checks it.
     */
    public String pathBefore, modeCapture;

    /**
     * The mode is stored before createImageFile runs, because that method records the new path
     * only in "before" mode. Nothing is launched if no app handles the capture intent or the temp
     * file cannot be created.
     */
    public static void launchCamera(SegarBugarCreateOlahraga segarBugarCreateOlahraga, String mode) {
        segarBugarCreateOlahraga.modeCapture = mode;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(segarBugarCreateOlahraga.getPackageManager()) != null) {
            File file = null;
            try {
                file = segarBugarCreateOlahraga.createImageFile();
            } catch (IOException unused) {
            }
            if (file != null) {
                // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image into
                // the temp file through a FileProvider URI. That authority must match the provider
                // declared for the app. Request code 102 sends the result to the camera branch of
                // onActivityResult.
                intent.putExtra("output", FileProvider.getUriForFile(segarBugarCreateOlahraga, "com.calnovik.onepama.fileprovider", file));
                segarBugarCreateOlahraga.startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Creates an empty JPEG in the app's external Pictures directory. Its name is the prefix
     * "SEGAR_BUGAR_", a yyyyMMdd_HHmmss stamp and "_", followed by digits from createTempFile and
     * ".jpg". modeCapture must be non-null before this is called, because equals is called on it.
     */
    public final File createImageFile() throws IOException {
        String prefix = "SEGAR_BUGAR_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // createTempFile adds a generated part between prefix and suffix, so two files created in
        // the same second still get different names.
        File createTempFile = File.createTempFile(prefix, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        if (this.modeCapture.equals("before")) {
            this.pathBefore = createTempFile.getAbsolutePath();
        }
        return createTempFile;
    }

    /**
     * Uploads the file at path as a multipart part named "files", together with the session token.
     * On success it shows the local copy in imgBefore. The progress dialog is held statically by
     * ApiContainer and is dismissed in both callbacks.
     */
    public final void doUpload(String path) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        // The whole file becomes the request body. Its name is kept as the part's file name, and
        // saveOlahraga later sends that same name as the photo link.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        // The session token goes as a separate plain-text part next to the file parts.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), this.session.getString("token"));
        // enqueue returns at once. The callbacks below run later, after the progress dialog is
        // already showing.
        ServiceFile.getClientFile().PostImageSAPNew(token, parts).enqueue(new Callback<ReturnValueMelvarix>() {
            public void onFailure(Call<ReturnValueMelvarix> call, Throwable throwable) {
                try {
                    // Any exception from dismissing the shared dialog is swallowed, so the alert
                    // below is still shown.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                ApiContainer.showAlertQuiet(SegarBugarCreateOlahraga.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);
            }

            public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                Picasso with;
                // body() is null for non-2xx responses, so a server error falls through to the
                // "Upload gagal" alert.
                if (response.body() != null && response.body().isStatus()) {
                    // pathBefore already points to the resized copy, because onActivityResult sets
                    // it before calling doUpload. The image shown is therefore the local file that
                    // was just sent.
                    if (SegarBugarCreateOlahraga.this.modeCapture.equals("before")) {
                        with = Picasso.with(SegarBugarCreateOlahraga.this);
                        with.load("file://" + SegarBugarCreateOlahraga.this.pathBefore)
                                .placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix)
                                .error(com.calnovik.onepama.melvarix.R.drawable.loading_progress_melvarix)
                                .into(SegarBugarCreateOlahraga.this.imgBefore, null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(SegarBugarCreateOlahraga.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }
        });
    }

    // request code 101: picked from gallery, 102: taken with the camera
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Set only in the camera branch, and only after the resized copy has been written. It
        // stays null if the resize fails.
        File file = null;
        // -1 is RESULT_OK. The picker returns the chosen image's URI as the intent data, so a null
        // intent is skipped.
        if (requestCode == 101 && resultCode == -1 && intent != null) {
            // createImageFile below replaces pathBefore with a new temp path. The old value is
            // kept so the catch can put it back and an earlier photo stays the one that gets
            // submitted.
            String previousPath = this.pathBefore;
            try {
                Uri data = intent.getData();
                // Reads the legacy _data column to get a file path for the picked URI. The query
                // result is assumed to be non-null and non-empty; otherwise the outer catch
                // reports the failure and nothing is uploaded.
                String[] projection = {"_data"};
                Cursor query = getContentResolver().query(data, projection, (String) null, (String[]) null, (String) null);
                String pickedPath;
                try {
                    query.moveToFirst();
                    pickedPath = query.getString(query.getColumnIndex(projection[0]));
                } finally {
                    query.close();
                }
                // mkdir creates only the last folder in the path. The resized copy is written to
                // this folder.
                File photoFolder = new File(DateFormatter.getFolderPath());
                if (!photoFolder.exists()) {
                    photoFolder.mkdir();
                }
                File pickedFile = new File(pickedPath);
                // In "before" mode this also points pathBefore at the new empty temp file, which
                // is where the picked image is copied.
                File createImageFile = createImageFile();
                // Below API 33 the copy runs only if the legacy path is an existing file. From API
                // 33 it always runs, because the bytes are read through the URI, not through that
                // path.
                if (pickedFile.exists() || Build.VERSION.SDK_INT > 32) {
                    // The image is read through the content resolver, which the picker grants access to.
                    FileInputStream fileInputStream = new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(data, "r"));
                    FileChannel channel = fileInputStream.getChannel();
                    FileOutputStream fileOutputStream = new FileOutputStream(createImageFile);
                    FileChannel channel2 = fileOutputStream.getChannel();
                    if (!(channel2 == null || channel == null)) {
                        // Copies the source's full size, starting at position 0 of the new file.
                        channel2.transferFrom(channel, 0, channel.size());
                    }
                    if (channel != null) {
                        channel.close();
                    }
                    if (channel2 != null) {
                        channel2.close();
                    }
                }
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String path = getCacheDir().getPath();
                String separator = File.separator;
                String imagesPath = path + separator + "images";
                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                // The resized copy keeps the temp file's name but is placed in photoFolder. For
                // example, Pictures/SEGAR_BUGAR_x_123.jpg becomes
                // photoFolder/SEGAR_BUGAR_x_123.jpg.
                String resizedPath = photoFolder.getAbsolutePath() + File.separator + createImageFile.getName();
                File parentFile = new File(resizedPath).getParentFile();
                // mkdirs creates any missing parent folders, not just the last one.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream2 = null;
                try {
                    fileOutputStream2 = new FileOutputStream(resizedPath);
                    // The bitmap from resizeBitmap, called with 640 and 480, is written as JPEG at
                    // quality 50 on the 0 to 100 scale.
                    DateFormatter.resizeBitmap(createImageFile, 640, 480).compress(compressFormat2, 50, fileOutputStream2);
                } finally {
                    // The stream is flushed and closed even if the resize or compress throws. That
                    // exception still reaches the outer catch.
                    if (fileOutputStream2 != null) {
                        fileOutputStream2.flush();
                        fileOutputStream2.close();
                    }
                }
                File resizedFile = new File(resizedPath);
                // pathBefore now names the resized copy, not the full-size temp file. That copy is
                // what gets uploaded and displayed.
                if (this.modeCapture.equals("before")) {
                    String absolutePath = resizedFile.getAbsolutePath();
                    this.pathBefore = absolutePath;
                    doUpload(absolutePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Puts back the path from before this pick, so the temp file from this attempt is
                // not submitted.
                this.pathBefore = previousPath;
                ApiContainer.showAlertQuiet(this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
            }
        } else if (requestCode == 102 && resultCode == -1) {
            File photoFolder = new File(DateFormatter.getFolderPath());
            if (!photoFolder.exists()) {
                photoFolder.mkdir();
            }
            if (this.modeCapture.equals("before")) {
                // This is the full-size image the camera wrote into the temp file created by
                // launchCamera.
                File capturedFile = new File(this.pathBefore);
                try {
                    Bitmap.CompressFormat compressFormat3 = Bitmap.CompressFormat.JPEG;
                    String path2 = getCacheDir().getPath();
                    String separator = File.separator;
                    String imagesPath2 = path2 + separator + "images";
                    Bitmap.CompressFormat compressFormat4 = Bitmap.CompressFormat.JPEG;
                    // Uses the same naming as the gallery branch: the temp file's name, placed
                    // inside photoFolder.
                    String resizedPath = photoFolder.getAbsolutePath() + File.separator + capturedFile.getName();
                    File parentFile2 = new File(resizedPath).getParentFile();
                    if (!parentFile2.exists()) {
                        parentFile2.mkdirs();
                    }
                    FileOutputStream fileOutputStream3 = null;
                    try {
                        fileOutputStream3 = new FileOutputStream(resizedPath);
                        DateFormatter.resizeBitmap(capturedFile, 640, 480).compress(compressFormat4, 50, fileOutputStream3);
                    } finally {
                        if (fileOutputStream3 != null) {
                            fileOutputStream3.flush();
                            fileOutputStream3.close();
                        }
                    }
                    // Assigned only after the stream has been closed, so a non-null file means the
                    // copy is complete.
                    file = new File(resizedPath);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // If the resize in the try block threw an IOException, file is still null here and
                // nothing is uploaded.
                if (file != null) {
                    String absolutePath2 = file.getAbsolutePath();
                    // From here the full-size capture is no longer referenced. Only the resized
                    // copy's path is kept and sent.
                    this.pathBefore = absolutePath2;
                    doUpload(absolutePath2);
                }
            }
        } else if (requestCode == 102 && resultCode == 0) {
            this.pathBefore = null;
        }
    }

    /**
     * Binds the views, shows the session's "nrp" and "name", and sets up the photo, submit, date
     * and time handlers. It ends by starting the asynchronous sport-list request.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.calnovik.onepama.melvarix.R.layout.activity_segar_bugar_olahraga_create);
        ActionBar supportActionBar =  getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Form Monitoring Olahraga");
        }
        this.session = new SecurePreferences(this);
        this.myCalendar = Calendar.getInstance();
        LinearLayout layoutFoto = findViewById(com.calnovik.onepama.melvarix.R.id.lnr_foto);
        TextView textView = findViewById(com.calnovik.onepama.melvarix.R.id.txt_nrp);
        this.nrp = textView;
        textView.setText(this.session.getString("nrp"));
        TextView textView2 = findViewById(com.calnovik.onepama.melvarix.R.id.txt_nama);
        this.nama = textView2;
        textView2.setText(this.session.getString("name"));
        this.tanggals = findViewById(com.calnovik.onepama.melvarix.R.id.edttglawal);
        this.Submit = findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit);
        this.relativeLayout = findViewById(com.calnovik.onepama.melvarix.R.id.datePick1);
        this.morningCLock = findViewById(com.calnovik.onepama.melvarix.R.id.clockPickawal);
        this.afternoonClock = findViewById(com.calnovik.onepama.melvarix.R.id.clockPickakhir);
        this.spinner = findViewById(com.calnovik.onepama.melvarix.R.id.spn_jenis_olahraga);
        this.TimePick = findViewById(com.calnovik.onepama.melvarix.R.id.edt_waktu_start);
        this.TimePick2 = findViewById(com.calnovik.onepama.melvarix.R.id.edt_waktu_stop);
        this.tenis = findViewById(com.calnovik.onepama.melvarix.R.id.tenis);
        this.bultang = findViewById(com.calnovik.onepama.melvarix.R.id.bultang);
        this.pingpong = findViewById(com.calnovik.onepama.melvarix.R.id.pingpong);
        this.lari = findViewById(com.calnovik.onepama.melvarix.R.id.lari);
        this.treadmill = findViewById(com.calnovik.onepama.melvarix.R.id.treadmill);
        this.gym = findViewById(com.calnovik.onepama.melvarix.R.id.gym);
        this.golf = findViewById(com.calnovik.onepama.melvarix.R.id.golf);
        this.defaults = findViewById(com.calnovik.onepama.melvarix.R.id.defaultolga);
        ImageView imageView = findViewById(com.calnovik.onepama.melvarix.R.id.imgBefore);
        this.imgBefore = imageView;
        // Tapping the photo opens a dialog with three choices: close, camera or gallery.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Dialog dialog = new Dialog(SegarBugarCreateOlahraga.this);
                // Back and outside taps do not close this dialog. It closes through the close
                // button or after a source has been started.
                dialog.setCancelable(false);
                dialog.setContentView(com.calnovik.onepama.melvarix.R.layout.window_photo_sheestem);
                ImageView imageView = dialog.findViewById(com.calnovik.onepama.melvarix.R.id.close);
                imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(com.calnovik.onepama.melvarix.R.id.camera).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Up to API 32 this asks for camera and write-storage permissions. Above
                        // that it asks for the camera only. The camera starts only when request
                        // returns true, and otherwise the dialog stays open so the user can tap
                        // again.
                        if (Build.VERSION.SDK_INT <= 32) {
                            if (new PermissionRequester(SegarBugarCreateOlahraga.this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                SegarBugarCreateOlahraga.launchCamera(SegarBugarCreateOlahraga.this, "before");
                                dialog.dismiss();
                                return;
                            }
                        } else if (new PermissionRequester(SegarBugarCreateOlahraga.this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{"android.permission.CAMERA"})) {
                            SegarBugarCreateOlahraga.launchCamera(SegarBugarCreateOlahraga.this, "before");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.findViewById(com.calnovik.onepama.melvarix.R.id.galery).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Up to API 32 picking needs both storage permissions. Above that the
                        // picker opens with no permission request.
                        if (Build.VERSION.SDK_INT <= 32) {
                            if (new PermissionRequester(SegarBugarCreateOlahraga.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                SegarBugarCreateOlahraga segarBugarCreateOlahraga = SegarBugarCreateOlahraga.this;
                                segarBugarCreateOlahraga.modeCapture = "before";
                                // modeCapture is set just before this call, because
                                // onActivityResult needs it to take the "before" path. Request
                                // code 101 sends the result to the gallery branch.
                                segarBugarCreateOlahraga.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                dialog.dismiss();
                            }
                        } else {
                            SegarBugarCreateOlahraga segarBugarCreateOlahraga2 = SegarBugarCreateOlahraga.this;
                            segarBugarCreateOlahraga2.modeCapture = "before";
                            segarBugarCreateOlahraga2.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        this.Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The date, both times and a spinner selection are required. The photo is not
                // checked, so a form can be submitted without one.
                if (SegarBugarCreateOlahraga.this.tanggals.getText().toString().equals("") || SegarBugarCreateOlahraga.this.TimePick.getText().toString().equals("") || SegarBugarCreateOlahraga.this.TimePick2.getText().toString().equals("") || SegarBugarCreateOlahraga.this.spinner.getSelectedItem() == null) {
                    GeneralFunctionMelvarix.showDialog(SegarBugarCreateOlahraga.this, "Info", "Pastikan semua kolom diisi!", R.drawable.ic_info);
                } else {
                    SegarBugarCreateOlahraga segarBugarCreateOlahraga = SegarBugarCreateOlahraga.this;
                    LovelyStandardDialog messageDialog = new LovelyStandardDialog(segarBugarCreateOlahraga, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.colorPrimary);
                    messageDialog.setIcon(R.drawable.ic_problem);
                    messageDialog.setTitle("Confirmation");
                    messageDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // "Yes" is handled by OlahragaBackClickListener, which receives this activity.
                    // "No" has no listener attached.
                    messageDialog.setPositiveButton("Yes", new OlahragaBackClickListener(segarBugarCreateOlahraga));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
            }
        });
        try {
            // Tries to load fileBaseUrl plus "ImageSAP/foto" into imgBefore. Placeholder and error
            // both use the add-a-photo icon, so the icon stays when the load fails.
            Picasso with = Picasso.with(this);
            StringBuilder sb = new StringBuilder();
            sb.append(ApiUrls.fileBaseUrl);
            sb.append("ImageSAP/foto");
            with.load(sb.toString()).placeholder(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix).error(com.calnovik.onepama.melvarix.R.drawable.ic_add_a_photo_melvarix).into(this.imgBefore, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker opens on the date currently stored in myCalendar, which starts as
                // today.
                new DatePickerDialog(SegarBugarCreateOlahraga.this, com.calnovik.onepama.melvarix.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's month
                        // is zero-based like Calendar's, so it is passed through unchanged. For
                        // example, day 7 of month 0 gives text starting "07 Jan".
                        SegarBugarCreateOlahraga.this.myCalendar.set(1, year);
                        SegarBugarCreateOlahraga.this.myCalendar.set(2, month);
                        SegarBugarCreateOlahraga.this.myCalendar.set(5, dayOfMonth);
                        // Locale.US keeps the month names in English whatever the device language,
                        // and this text is sent to the server as it is.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        SegarBugarCreateOlahraga.this.tanggals.setText(simpleDateFormat.format(SegarBugarCreateOlahraga.this.myCalendar.getTime()));
                    }
                }, SegarBugarCreateOlahraga.this.myCalendar.get(1), SegarBugarCreateOlahraga.this.myCalendar.get(2), SegarBugarCreateOlahraga.this.myCalendar.get(5)).show();
            }
        });
        this.morningCLock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new TimePickerDialog(SegarBugarCreateOlahraga.this, com.calnovik.onepama.melvarix.R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // 11 and 12 are HOUR_OF_DAY and MINUTE. The start picker writes into the
                        // shared myCalendar, so the end picker then opens at the start time. Hour
                        // 7 and minute 5 become "07:05".
                        SegarBugarCreateOlahraga.this.myCalendar.set(11, hourOfDay);
                        SegarBugarCreateOlahraga.this.myCalendar.set(12, minute);
                        SegarBugarCreateOlahraga.this.TimePick.setText(new SimpleDateFormat("HH:mm", Locale.US).format(SegarBugarCreateOlahraga.this.myCalendar.getTime()));
                    }
                }, SegarBugarCreateOlahraga.this.myCalendar.get(11), SegarBugarCreateOlahraga.this.myCalendar.get(12), DateFormat.is24HourFormat(SegarBugarCreateOlahraga.this)).show();
            }
        });
        this.afternoonClock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new TimePickerDialog(SegarBugarCreateOlahraga.this, com.calnovik.onepama.melvarix.R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Both time pickers write into the same Calendar. The start time opens at
                        // the end time if the end was picked first.
                        SegarBugarCreateOlahraga.this.myCalendar.set(11, hourOfDay);
                        SegarBugarCreateOlahraga.this.myCalendar.set(12, minute);
                        SegarBugarCreateOlahraga.this.TimePick2.setText(new SimpleDateFormat("HH:mm", Locale.US).format(SegarBugarCreateOlahraga.this.myCalendar.getTime()));
                    }
                }, SegarBugarCreateOlahraga.this.myCalendar.get(11), SegarBugarCreateOlahraga.this.myCalendar.get(12), DateFormat.is24HourFormat(SegarBugarCreateOlahraga.this)).show();
            }
        });
        // Loads the sport list for the spinner. Submit is refused until this request has filled
        // the spinner, because saveOlahraga calls getSelectedItem().toString().
        ServiceMtbu.getClientMtbu().ReadListOlahraga(this.session.getString("token")).enqueue(new OlahragaResponseCallback(this));
    }

    /**
     * For request codes 1 and 2, a short toast appears when the first result is missing or not
     * granted. Only the first permission's result is checked. Other codes do nothing here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            if (requestCode == 2 && (grantResults.length <= 0 || grantResults[0] != 0)) {
                // 0 is Toast.LENGTH_SHORT, and a grant result of 0 is PERMISSION_GRANTED.
                Toast.makeText(this, "Permission Denied", 0).show();
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "Permission Denied", 0).show();
        }
    }

    /**
     * Restores the two fields saved below. The keys must match those in onSaveInstanceState
     * exactly.
     */
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            this.pathBefore = bundle.getString("PathBefore");
            this.modeCapture = bundle.getString("modeCapture");
        }
    }

    /**
     * Saves the pending photo path and mode. The activity can be recreated while the camera or
     * picker is open, and onActivityResult still needs both values.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("PathBefore", this.pathBefore);
        bundle.putString("modeCapture", this.modeCapture);
    }

    /**
     * Builds the submit model from what is shown on screen. The spinner must have a selection, as
     * the submit check requires, or toString throws.
     */
    public static void saveOlahraga(SegarBugarCreateOlahraga segarBugarCreateOlahraga) {
        ClsSegarBugarOlahraga clsSegarBugarOlahraga = new ClsSegarBugarOlahraga();
        clsSegarBugarOlahraga.setNrp(segarBugarCreateOlahraga.nrp.getText().toString());
        clsSegarBugarOlahraga.setNama(segarBugarCreateOlahraga.nama.getText().toString());
        clsSegarBugarOlahraga.setJenis_olahraga(segarBugarCreateOlahraga.spinner.getSelectedItem().toString());
        clsSegarBugarOlahraga.setTanggal(segarBugarCreateOlahraga.tanggals.getText().toString());
        clsSegarBugarOlahraga.setJam_start(segarBugarCreateOlahraga.TimePick.getText().toString());
        clsSegarBugarOlahraga.setJam_stop(segarBugarCreateOlahraga.TimePick2.getText().toString());
        // Only the file name of pathBefore is sent. It matches the part name used in the earlier
        // upload, which is how the record points to that upload.
        clsSegarBugarOlahraga.setLink_foto(ApiContainer.getFileNameFromPath(segarBugarCreateOlahraga.pathBefore));
        // The dialog is handed to OlahragaSubmitCallback, and nothing here dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(segarBugarCreateOlahraga);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The session token is passed with the model, and the callback handles the response.
        ServiceMtbu.getClientMtbu().InsertSegarBugarTrans(segarBugarCreateOlahraga.session.getString("token"), clsSegarBugarOlahraga).enqueue(new OlahragaSubmitCallback(segarBugarCreateOlahraga, progressDialog));
    }
}
