/*
 * Lets the user create a new AIGIS record, or close an existing one, using a description, three
 * server-filled spinners, a date and a photo. onCreate reads the mode from the intent extra
 * "tampil": null means create, while "myjob" and "review" fill the form and lock the spinners to
 * the passed category. A photo from the camera or the gallery is shrunk to a 640x480 JPEG,
 * uploaded at once through doUpload, and its path is kept in PhotoPathBefore. The submit button
 * runs checkValidate, then a confirmation dialog, then submit for a new record or update when
 * tampil is set. PhotoPathBefore and modeCapture are saved in the instance state, so a photo
 * result still finds them after the activity is recreated.
 */
package com.calnovik.general.mtbu.aigis.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.callbacks.ServerConfig;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;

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
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AigisMyCreate extends AppCompatActivity {

    /**
     * All three are filled from the same spinner endpoint: lokasi gets the distinct districts,
     * category the distinct categories, and activity the activities of the currently selected
     * category.
     */
    public Spinner spn_lokasi,spn_activity, spn_category;
    /**
     * The close statement is required by checkValidate whenever tampil is not null, and both
     * submit and update send it.
     */
    public EditText edtCloseStatement;
    /**
     * The description is required in create mode, and in "myjob" and "review" mode it is prefilled
     * from the deskripsi extra.
     */
    public EditText edtDeskripsi;
    /**
     * Holds the date chosen in the picker, and each time the picker opens it starts on this value;
     * it begins as the current time.
     */
    public Calendar myCalendar;
    public EditText edttglawal;
    public View datePick1;
    /**
     * Absolute path of the current photo. createImageFile points it at the raw temp file, and
     * onActivityResult moves it to the resized copy before uploading. A cancelled camera or
     * gallery result sets it back to null. submit and update send only its file name.
     */
    public String PhotoPathBefore;
    /**
     * Names the photo slot a capture is for. openCamera and openGalery set it, and every branch
     * that stores a path compares it with "before", the only value passed in this class.
     */
    public String modeCapture;
    public ArrayAdapter<String> dataLokasi,dataCatagory,dataActivity;
    /**
     * Shared preferences named "opage". Its "token" goes with the spinner, submit and update
     * calls, while doUpload reads its token from SecurePreferences instead.
     */
    public SharedPreferences pref;
    /**
     * Values taken from the launching intent. tampil selects the mode, pid names the record that
     * update changes, and foto is the stored photo's file name used in review mode.
     */
    public String pid,deskripsi,tanggalFormat,foto,tampil,category,closeddesc;
    public SecurePreferences preferences;
    public LinearLayout lnrClosed,lnrJudulFoto,lnrFoto;
    public RelativeLayout rel_pilih_unit;
    public ImageView imgBefore;
    public Button btn_submit;
    /**
     * Permission request codes that onRequestPermissionsResult switches on.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    /**
     * Result codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;


    /**
     * In close mode (tampil not null) it requires a close statement and a photo path for which
     * ApiContainer.getFileName returns a non-empty name; in create mode it requires only the
     * description. The first rule that fails shows its message and returns false, so each tap
     * shows at most one message.
     */
    private boolean checkValidate() {
        if (tampil!=null) {
            if (TextUtils.isEmpty(edtCloseStatement.getText().toString())) {
                showDialogIfo("Silakan isi Close Statement terlebih dahulu !");
                return false;
            } else if (!TextUtils.isEmpty(ApiContainer.getFileName(PhotoPathBefore)) && !PhotoPathBefore.equals("")) {
            } else {
                showDialogIfo("Silakan upload foto terlebih dahulu!");
                return false;
            }
        }else{
            if (TextUtils.isEmpty(edtDeskripsi.getText().toString())) {
                showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the file at mPhotoPath as the multipart part "files" under its own name, with the
     * SecurePreferences token as a plain-text part. The progress shown here is dismissed through
     * ApiContainer.secondaryProgress in both callbacks. Any exception from that dismissal is
     * swallowed so the result handling still runs. On success only the preview changes; the record
     * itself gets the file name later, from submit or update.
     */
    private void doUpload(String mPhotoPath) {
        ApiContainer.showTitledProgress(AigisMyCreate.this, "Mohon tunggu", "Mengupload gambar...");
        File filer = new File(mPhotoPath);
        MediaType type = MediaType.parse("multipart/form-data");
        RequestBody requestFile = RequestBody.create(type, filer);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", filer.getName(), requestFile));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        Call<ReturnValue> callClient = ApiClient.getImageService().PostImageSAPNew(body,parts);
        callClient.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> responses) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                }catch (Exception e) {
                }
                // responses.body() is null for non-2xx responses, and then the failure alert is
                // shown.
                if (responses.body() != null && responses.body().isStatus()) {
                    if (modeCapture.equals("before")) {
                        // Shows the uploaded local file in the preview, falling back to the
                        // add-photo image if the file cannot be loaded.
                        RequestCreator request = Picasso.with(AigisMyCreate.this).load("file://" + PhotoPathBefore);
                        request.error(R.drawable.temp_ic_add_photo);
                        request.placeholder(R.drawable.temp_progress);
                        request.into(imgBefore, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(AigisMyCreate.this, "Info", "Upload gagal. Silahkan coba lagi" , com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Retrofit calls this for network errors and conversion failures, not for a
                // refusal from the server, which arrives in onResponse.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e){}
                String info = "Gagal terhubung ke server";
                ApiContainer.showAlertPlain(AigisMyCreate.this, "Info", info , com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    /**
     * Copies src to dst with a single channel transfer of the whole file. A missing src returns
     * without error and leaves dst as it was, which here is the empty file from createImageFile.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) return;
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        if (outChannel != null && inChannel != null) outChannel.transferFrom(inChannel, 0, inChannel.size());
        if (inChannel != null) inChannel.close();
        if (outChannel != null) outChannel.close();
    }

    /**
     * Streams a content URI into dst in 8 KB chunks, and is used when the picked image has no
     * readable file path. The nested finally blocks close the output and then the input even when
     * a read or write throws, and the exception still reaches the caller. A null stream becomes an
     * IOException, which onActivityResult reports as a failed image.
     */
    private void copyUri(Uri src, File dst) throws IOException {
        InputStream in = getContentResolver().openInputStream(src);
        if (in == null) throw new IOException("No input stream");
        try {
            FileOutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Creates an empty JPEG in the app's external pictures directory. Its name is
     * FOLLOWUP_FATIGUE_, then a yyyyMMdd_HHmmss time stamp and an underscore, then the part that
     * createTempFile generates. As a side effect it points PhotoPathBefore at the new file when
     * modeCapture is "before", so modeCapture must be set before this is called.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile makes the name unique, so two captures in the same second do not share a
        // file.
        File image = File.createTempFile(imageFileName, ".jpg", storageDirectory);
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Returns true only when read access to external storage is granted.
     */
    private boolean checkPermissionGalery() {
        int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return permission1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Returns true only when both camera access and write access to external storage are granted.
     */
    private boolean checkPermissionCameraStorage() {
        int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission1 == PackageManager.PERMISSION_GRANTED &&
                permission2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the camera app only when some app can handle the capture intent and the target file
     * was created; otherwise nothing happens and no message is shown. The camera writes the
     * full-size photo through a FileProvider URI into the file from createImageFile, and
     * onActivityResult later finds that path in PhotoPathBefore.
     */
    private void openCamera(String who) {
        modeCapture = who;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File pictureFile = null;
            try {
                // A failed file creation is swallowed, so pictureFile stays null and the camera
                // does not start.
                pictureFile = createImageFile();
            } catch (IOException ex) {
            }
            if (pictureFile != null) {
                Uri photoUri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider",
                        pictureFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Opens the system picker over external images, and the chosen URI comes back in
     * onActivityResult under REQUEST_CODE_GALERY.
     */
    private void openGalery(String who) {
        modeCapture = who;
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_CODE_GALERY);
    }

    /**
     * Restores the photo path and capture mode saved in onSaveInstanceState. The system may
     * destroy this activity while the camera or gallery is in front, and onActivityResult reads
     * both fields afterwards. Without this step a returning result would find them null.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Handles both photo sources. Each success path writes a 640x480, quality 50 JPEG into the
     * DateFormatter.getDirectory() folder under the temp file's name, points PhotoPathBefore at it
     * and uploads it. A cancelled result clears PhotoPathBefore, which also drops a photo chosen
     * earlier. Other request and result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK
                && data != null) {
            try {
                // The picked image is resolved to a file path through the MediaStore DATA column.
                // When no readable path is available, the image is read through the content
                // resolver instead. Any other failure lands in the catch below and is reported.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Stays null when the cursor is null or empty or lacks the DATA column; the
                // content resolver copy below then takes over.
                String picturePath = null;
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) picturePath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                }
                // mkdir creates only the last directory level; the parent check further down uses
                // mkdirs for the full path.
                File picDir = new File(DateFormatter.getDirectory());
                if (!picDir.exists()) picDir.mkdir();
                // Copy the picked image, then store a 640x480 JPEG version of it in the photo directory
                File f = picturePath != null ? new File(picturePath) : null;
                // This call also sets PhotoPathBefore to the raw copy, and the path is replaced by
                // the resized file further down.
                File temp = createImageFile();
                if (f != null && f.canRead()) copyFile(f, temp); else copyUri(selectedImage, temp);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format1 = Bitmap.CompressFormat.JPEG;
                // Uses the temp copy's file name in the photo directory, so the resized file sits
                // beside the raw copy without overwriting it.
                String filepath = picDir.getAbsolutePath() + File.separator + temp.getName();
                File tempFile = new File(filepath);
                File parentDir = tempFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(tempFile);
                    // The image is resized to 640 by 480 and compressed at JPEG quality 50. The
                    // finally block flushes and closes the stream even if resizing throws.
                    Bitmap bitmap = DateFormatter.resize(temp, 640, 480);
                    bitmap.compress(format1, 50, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }

                File photo = new File(tempFile.getAbsolutePath());
                // Only the "before" slot is handled. The path is switched to the resized file
                // before the upload, so validation and the later submit use that file's name.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = photo.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                // Every failure in this branch ends here with a retry message, including a missing
                // stream or an unreadable picture. PhotoPathBefore may then still point at the raw
                // temp copy.
                e.printStackTrace();
                showDialogIfo("Gambar gagal diproses. Silahkan coba lagi");
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled pick clears the photo path.
            PhotoPathBefore = null;
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera has already written the full photo to PhotoPathBefore, and this branch
            // shrinks it into the photo directory.
            File photoDir = new File(DateFormatter.getDirectory());
            if (!photoDir.exists()) {
                photoDir.mkdir();
            }
            if (modeCapture.equals("before")) {
                // Store a 640x480 JPEG version of the captured photo in the photo directory
                File photo = new File(PhotoPathBefore);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format1 = Bitmap.CompressFormat.JPEG;
                // Keeps the captured file's name, so the stored copy and the uploaded file share
                // one name.
                String filepath = photoDir.getAbsolutePath() + File.separator + photo.getName();
                File tempFile = new File(filepath);
                File parentDir = tempFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                File resized = null;
                try {
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(tempFile);
                        Bitmap bitmap = DateFormatter.resize(photo, 640, 480);
                        bitmap.compress(format1, 50, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    resized = new File(tempFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    showDialogIfo("Gambar gagal diproses. Silahkan coba lagi");
                }

                // If resizing threw an IOException, resized stays null and nothing is uploaded.
                if (modeCapture.equals("before") && resized != null) {
                    PhotoPathBefore = resized.getAbsolutePath();
                    doUpload(PhotoPathBefore);

                }
            }

        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_CANCELED) {
            // Clears the path that createImageFile set, so a cancelled capture leaves no photo
            // selected.
            PhotoPathBefore = null;
        }
    }

    /**
     * Only shows a toast when permission is denied, and it does not reopen the camera or gallery
     * after a grant. Only the first grant result is checked, even when two permissions were
     * requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns the first missing-field message, checking the description and then whether lokasi or
     * activity still shows the placeholder item. When all three checks pass it returns an empty
     * string.
     */
    private String checkMandatory() {
        if (TextUtils.isEmpty(edtDeskripsi.getText().toString())) return "Please enter Deskripsi";
        if (spn_lokasi.getSelectedItem().equals("- Pilih Pit -")) return "Please What?";
        if (spn_activity.getSelectedItem().equals("- Pilih Pit -")) return "Please tahw?";
        return "";
    }

    /**
     * Success dialog that cannot be cancelled. Its only button closes this activity, so the user
     * leaves the form by acknowledging the server's remarks.
     */
    public void SuccesDialog(String msg) {
        final LovelyStandardDialog ld = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ld.setTopColorRes(R.color.approved);
        ld.setIcon(R.drawable.temp_ic_sentiment_white);
        ld.setTitle("Info");
        ld.setCancelable(false);
        ld.setMessage(msg);
        ld.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ld.show();
    }

    /**
     * Asks before sending. Yes runs update when tampil is not null and submit otherwise, the same
     * split that checkValidate used. No only closes the dialog.
     */
    public void showConfirmDialog(String x) {
        final LovelyStandardDialog ld = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ld.setTopColorRes(R.color.colorPrimary);
        ld.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ld.setTitle("Confirmation");
        ld.setMessage(x);
        ld.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClsAigis req = new ClsAigis();
                if (tampil!=null){
                    update();
                }else {
                    submit();
                }
            }
        });
        ld.setNegativeButton("No", null);
        ld.show();
    }

    /**
     * One-button info dialog that only closes itself. It is used for every validation message and
     * error message in this screen.
     */
    public void showDialogIfo(String x) {
        final LovelyStandardDialog ld = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ld.setTopColorRes(R.color.rejected);
        ld.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ld.setTitle("Info");
        ld.setMessage(x);
        ld.setPositiveButton("Ok", null);
        ld.show();
    }

    /**
     * Shows the up arrow and the screen title, and does nothing when the theme provides no action
     * bar.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Create AIGIS");
        }
    }

    /**
     * Order matters here: views and intent extras are read before the review fill-in and before
     * the spinner requests, because those callbacks use tampil, category and deskripsi.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis);

        setupActionBar();
        preferences = new SecurePreferences(AigisMyCreate.this);

        lnrFoto = findViewById(R.id.lnr_foto);
        lnrClosed = findViewById(R.id.lnr_closed);
        lnrJudulFoto = findViewById(R.id.lnr_judul_foto);
        // getStringExtra returns null for a missing extra, which replaces the empty strings
        // assigned just before; a create launch therefore leaves tampil null.
        Intent getIntent = getIntent();
        pid = getIntent.getStringExtra("pid");
        category = getIntent.getStringExtra("category");
        deskripsi = "";
        deskripsi = getIntent.getStringExtra("deskripsi");
        tampil = "";
        foto = "";
        tampil = getIntent.getStringExtra("tampil");
        foto = getIntent.getStringExtra("foto");
        closeddesc = getIntent.getStringExtra("closeddesc");

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        spn_lokasi = findViewById(R.id.spn_lokasi);
        spn_activity = findViewById(R.id.spn_activity);
        spn_category = findViewById(R.id.spn_category);
        edtDeskripsi = findViewById(R.id.edt_desk);
        edtCloseStatement = findViewById(R.id.edt_closed);


        // tanggalFormat starts as today's date in yyyyMMdd and is the value submit sends. The
        // field shows today as dd-MM-yyyy until a date is picked.
        tanggalFormat = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        edttglawal = findViewById(R.id.edttglawal);
        String myFormat = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        edttglawal.setText(myFormat);


        datePick1 = findViewById(R.id.datePick1);
        myCalendar = Calendar.getInstance();
        // Opens the picker on the date held in myCalendar. Picking a date stores it there and
        // refreshes both the label and tanggalFormat.
        datePick1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DatePickerDialog datePickerDialog = new DatePickerDialog(AigisMyCreate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months start at 0, like Calendar.MONTH, so
                                // monthOfYear is stored without adjustment.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                updateLabel();
                            }

                        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show();
                    }
                });

        // Both watchers are empty, because the text is read only when validating or sending.
        edtDeskripsi.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtCloseStatement.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgBefore = findViewById(R.id.imgBefore);
        // Opens a photo source dialog that the back button cannot dismiss. It closes through its
        // close icon, or once a source has been launched.
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(AigisMyCreate.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                ImageView btnClose = dialog.findViewById(R.id.close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From Android 13 only camera access is requested, while older versions
                        // also ask for write storage access. The chooser stays open whenever
                        // request returns false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionRequester permissionRequester = new PermissionRequester(AigisMyCreate.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(AigisMyCreate.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From Android 13 the gallery opens without any permission request, while
                        // older versions need read and write storage access first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            openGalery("before");
                            dialog.dismiss();
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(AigisMyCreate.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openGalery("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        // Each of these blocks runs only in review mode. When tampil is null the equals call
        // throws and the empty catch skips the block, so create mode leaves these fields
        // untouched.
        try {
            if (tampil.equals("review")) {
                try {
                    edtDeskripsi.setText(deskripsi);
                }catch (Exception e){}
            }
        } catch (Exception e){}

        try {
            if (tampil.equals("review")) {
                try{
                    edtCloseStatement.setText(closeddesc);
                }catch (Exception e){}
            }
        } catch (Exception e){}

        // In review mode the stored photo is loaded from the server's ImageSAP folder, using the
        // file name passed in the foto extra.
        try {
            if (tampil.equals("review")) {
                try{
                    RequestCreator request = Picasso.with(AigisMyCreate.this).load(ServerConfig.fileBaseUrl +"ImageSAP/" +foto);
                    request.error(R.drawable.temp_ic_error);
                    request.placeholder(R.drawable.temp_progress);
                    request.into(imgBefore, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e){}

        btn_submit = findViewById(R.id.btn_submit);
        // Outside review mode the preview loads from PhotoPathBefore. That field is restored only
        // later, in onRestoreInstanceState, so it is still null here, and the failed load shows
        // the add-photo image.
        if (!"review".equals(tampil)) {
            RequestCreator request = Picasso.with(AigisMyCreate.this).load("file://" + PhotoPathBefore);
            request.error(R.drawable.temp_ic_add_photo);
            request.placeholder(R.drawable.temp_progress);
            request.into(imgBefore, null);
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        // Both requests run at the same time. The activity list is requested only after the
        // category list arrives, because it filters by the selected category.
        getSpinnerLokasi();
        getSpinnerCatagory();
    }

    /**
     * Fetches the spinner rows and fills the category spinner with each distinct category in
     * first-seen order. For example, rows SECURITY/A, SECURITY/B and LAUNDRY/C give [SECURITY,
     * LAUNDRY]. An empty list leaves the spinner unchanged, a null body or null category throws
     * and is only logged, and a failed call is ignored.
     */
    private void getSpinnerCatagory() {

        Call<List<ClsSpinnerAigis>> req = ApiContainer.createAuthService().getAigisSpinners(pref.getString("token", ""));
        req.enqueue(new Callback<List<ClsSpinnerAigis>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerAigis> body = response.body();
                    try{
                        ArrayList<String> spinnerCategory = new ArrayList<>();
                        if (body.size()>0){
                            for (ClsSpinnerAigis q : body) {
                                if (!spinnerCategory.contains(q.getCatagory())) {
                                    spinnerCategory.add(q.getCatagory());
                                }
                            }

                            dataCatagory = new ArrayAdapter<String>(AigisMyCreate.this, R.layout.temp_item_spinner3, spinnerCategory);
                            dataCatagory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_category.setAdapter(dataCatagory);

                            // In "myjob" and "review" mode the spinners are locked to the passed category
                            if (tampil!=null) {
                                if (tampil.equals("myjob")){
                                    edtDeskripsi.setText(deskripsi);
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    // The fixed indices assume the categories arrive in the order
                                    // SECURITY, LAUNDRY, MESS. Any other category keeps the first
                                    // entry and skips the explicit activity load here.
                                    if (category.equals("SECURITY")){
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    }else if (category.equals("LAUNDRY")){
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    }else if (category.equals("MESS")){
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }


                                }else if (tampil.equals("review")) {
                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);
                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);
                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    if (category.equals("SECURITY")){
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    }else if (category.equals("LAUNDRY")){
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    }else if (category.equals("MESS")){
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }
                                }
                            } else {
                                // In create mode activities are loaded straight away for the
                                // category the spinner currently shows.
                                getSpinnerActivity();
                            }

                            // Every later category change reloads the activity list for the new
                            // selection.
                            spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(
                                        AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {
                                    getSpinnerActivity();
                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> arg0) {
                                }
                            });
                        }

                    }catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the same rows again and keeps each distinct activity whose category equals the one
     * selected when the response arrives. For example, with SECURITY selected, rows SECURITY/A,
     * LAUNDRY/B and SECURITY/A give [A]. Each response replaces the activity adapter, so after
     * several quick category changes the last response to arrive wins.
     */
    private void getSpinnerActivity() {

        Call<List<ClsSpinnerAigis>> req = ApiContainer.createAuthService().getAigisSpinners(pref.getString("token", ""));
        req.enqueue(new Callback<List<ClsSpinnerAigis>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerAigis> body = response.body();
                    try{
                        ArrayList<String> spinnerActivity = new ArrayList<>();
                        if (body.size()>0){
                            for (ClsSpinnerAigis q : body) {
                               if (!spinnerActivity.contains(q.getActivity())) {
                                   if (q.getCatagory().equals(spn_category.getSelectedItem().toString())) {
                                       spinnerActivity.add(q.getActivity());
                                   }
                               }
                            }

                            dataActivity = new ArrayAdapter<String>(AigisMyCreate.this, R.layout.temp_item_spinner3, spinnerActivity);
                            dataActivity.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_activity.setAdapter(dataActivity);

                            // Replaces the lokasi listener set in getSpinnerLokasi with another
                            // that also does nothing on selection.
                            spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(
                                        AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {

                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> arg0) {
                                }
                            });
                        }

                    }catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {
            }
        });
    }

    /**
     * Fills the lokasi spinner with each distinct district in first-seen order. Like the other two
     * loaders, it changes nothing on a failed call, an unsuccessful response or an empty list.
     */
    private void getSpinnerLokasi() {

        Call<List<ClsSpinnerAigis>> req = ApiContainer.createAuthService().getAigisSpinners(pref.getString("token", ""));
        req.enqueue(new Callback<List<ClsSpinnerAigis>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerAigis> body = response.body();
                    try{
                        ArrayList<String> spinnerLokasi = new ArrayList<>();
                        if (body.size()>0){
                            for (ClsSpinnerAigis q : body) {
                                if (!spinnerLokasi.contains(q.getDistrict())) {
                                    spinnerLokasi.add(q.getDistrict());
                                }
                            }

                            dataLokasi = new ArrayAdapter<String>(AigisMyCreate.this, R.layout.temp_item_spinner3, spinnerLokasi);
                            dataLokasi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_lokasi.setAdapter(dataLokasi);

                            spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(
                                        AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {

                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> arg0) {
                                }
                            });
                        }

                    }catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {
            }
        });
    }

    /**
     * Creates a new OPEN record. pid and wo_number are fresh random UUIDs, so each submit creates
     * a separate record. An empty spinner stops the submit with a message.
     */
    private void submit() {
        if (spn_activity.getSelectedItem() == null || spn_category.getSelectedItem() == null || spn_lokasi.getSelectedItem() == null) {
            showDialogIfo("Silakan pilih Lokasi, Category dan Activity terlebih dahulu !");
            return;
        }
        // Status OPEN marks a new record, and tanggalFormat holds either the picked date or
        // today's date in yyyyMMdd.
        ClsAigis dataLMS = new ClsAigis();
        dataLMS.setStatus("OPEN");
        String post = UUID.randomUUID().toString();
        dataLMS.setPid(post);
        String wo_number = UUID.randomUUID().toString();
        dataLMS.setWo_number(wo_number);

        String activity = spn_activity.getSelectedItem().toString();
        dataLMS.setActivity(activity);

        String catagory = spn_category.getSelectedItem().toString();
        dataLMS.setCatagory(catagory);

        String lokasi = spn_lokasi.getSelectedItem().toString();
        dataLMS.setLokasi(lokasi);

        String desc = edtDeskripsi.getText().toString();
        dataLMS.setDeskripsi(desc);

        dataLMS.setTanggal(tanggalFormat);

        // The close statement is sent even when empty, since create mode does not require it.
        String closedesc = edtCloseStatement.getText().toString();
        dataLMS.setClosedesc(closedesc);

        // Only the photo's file name is sent, not its full path.
        String gambar = ApiContainer.getFileName(PhotoPathBefore);
        dataLMS.setLink(gambar);


        // Both callbacks dismiss this dialog, so it does not stay on screen after a response or a
        // failure.
        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar pb = progress.findViewById(android.R.id.progress);
        // The bar is looked up after show, because the dialog builds its views when it is shown.
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Sent with the token from the "opage" preferences. Success closes the activity through
        // SuccesDialog, and a refusal shows the server's remarks.
        Call<ReturnValue> req = ApiContainer.createAuthService().doSubmitDataForAigisAzure(pref.getString("token", ""), dataLMS);
        try {
            req.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    // response.body() is null for non-2xx responses, which is reported as a
                    // system problem.
                    ReturnValue body = response.body();

                    if (body == null) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (body.isStatus()) {
                        SuccesDialog(body.getRemarks());
                    } else {
                        showDialogIfo(body.getRemarks());
                    }
                }
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Closes an existing record. Only pid, the close statement and the photo file name go in the
     * body, and pid is also passed separately to the call. The spinner values and the description
     * are not sent, and responses are handled as in submit.
     */
    private void update() {
        ClsAigis dataLMS = new ClsAigis();
        dataLMS.setPid(pid);

        String closedesc = edtCloseStatement.getText().toString();
        dataLMS.setClosedesc(closedesc);

        String gambar = ApiContainer.getFileName(PhotoPathBefore);
        dataLMS.setLink(gambar);


        final ProgressDialog progress;
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar pb = progress.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> req = ApiContainer.createAuthService().updateDataForAigisAzure(pref.getString("token", ""),dataLMS,pid);
        try {
            req.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progress.dismiss();
                    ReturnValue body = response.body();

                    if (body == null) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    } else if (body.isStatus()) {
                        SuccesDialog(body.getRemarks());
                    } else {
                        showDialogIfo(body.getRemarks());
                    }
                }
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress.dismiss();
                    t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Updates the visible date as dd-MMM-yyyy with US month abbreviations, and the value submit
     * sends as yyyyMMdd. Both come from myCalendar, so they always describe the same day.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        String myFormatcreate = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edttglawal.setText(sdf.format(myCalendar.getTime()));
        tanggalFormat = new SimpleDateFormat(myFormatcreate, Locale.US).format(myCalendar.getTime());

    }
}
