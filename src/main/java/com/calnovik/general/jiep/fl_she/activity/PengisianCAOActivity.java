/*
 * Runs a form screen for creating or editing one CAO record. Date and time pickers fill two text
 * fields. Two autocomplete fields send an employee lookup to the API on each text change. Two
 * photo slots, "dugaan" and the proof slot, are filled from the camera or the gallery, scaled,
 * copied into DateFormatter.getImageDirectory() and uploaded one at a time. The shared field
 * modeCapture tells each step which slot it is serving, so it must be set before an image file is
 * created or a result arrives. Save checks the required fields and posts a ClsCAO through saveCao
 * when the "gp" preference is "1", and through saveCaoAtasan otherwise. In any mode other than
 * "add", the record is fetched by pid when the screen opens.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ClsCAO;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.TBL_R_COACHING;
import com.calnovik.onepama.table.general.TBL_R_RECOMANDASI_SANKSI;

import app.text.ViewUtils;
import app.auth.account.PermissionRequester;
import app.cysavia.callback.PengisianCaoFirstEmployeeCallback;
import app.cysavia.callback.PengisianCaoItemSelectedListener;
import app.cysavia.callback.PengisianCaoLoadCallback;
import app.cysavia.callback.PengisianCaoRemarkCallback;
import app.cysavia.callback.PengisianCaoSecondEmployeeCallback;
import app.cysavia.callback.PengisianCaoSubmitCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import com.squareup.picasso.Picasso;
import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is public and is handed to the callback and listener objects built with this
 * activity. nrpProfiles and irProfiles are read by list position on suggestion clicks, but nothing
 * in this class fills them.
 */
public class PengisianCAOActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Both layouts are shown only when the "gp" preference is not "1", so the verification spinner
     * and the IR fields are used only on that path.
     */
    public View layoutVerifikasi, layoutIR;
    public TextView fotoBuktiView;
    public EditText edtTglTemuan, edtJam, edtNama, edtDepartment, edtPerusahaan, edtLokasi, edtPelanggaran, edtNamaIR, edtEmailIR;
    public ImageView pickTglTemuan, pickJamButton, imgPelanggaran, imgSanksi;
    public Spinner spinSanksi, spinVerifikasi;
    public AutoCompleteTextView edtNrp, edtSendIR;
    public Button btnSave;
    /**
     * Each calendar keeps the last value picked, so reopening a picker starts from it rather than
     * from the current time.
     */
    public Calendar tglTemuanCalendar, jamCalendar;
    /**
     * Loaded from the local SugarRecord table in onCreate. Its REC_CODE values fill spinSanksi in
     * the same order.
     */
    public List<TBL_R_RECOMANDASI_SANKSI> sanksiList = new ArrayList<>();
    public List<String> stringList = new ArrayList<>();
    /**
     * Suggestion clicks on edtNrp use the clicked position as an index here, so this list must
     * stay in the same order as the adapter entries.
     */
    public List<ClsFlProfile> nrpProfiles = new ArrayList<>();
    /**
     * Filled only when "gp" is not "1". On save, the selected position of spinVerifikasi indexes
     * into it, so its order must match the spinner adapter built from it.
     */
    public List<TBL_R_COACHING> coachingList = new ArrayList<>();
    public List<String> descList = new ArrayList<>();
    /**
     * Indexed by the clicked suggestion position on edtSendIR, like nrpProfiles is for edtNrp.
     */
    public List<ClsFlProfile> irProfiles = new ArrayList<>();
    public SecurePreferences prefs;
    public ArrayAdapter<String> irAdapter, nrpAdapter;
    /**
     * pathDugaan and pathBukti hold the absolute path of each slot's current image. modeCapture
     * equal to "dugaan" selects pathDugaan, and any other value (the code passes "sanksi") selects
     * pathBukti. mode comes from the intent and must not be null, because onCreate calls equals on
     * it.
     */
    public String pathDugaan, pathBukti, tahun, bulanId, mode, pid, modeCapture;
    /**
     * Read only when mode is not "add". When true, the save button is hidden, so the loaded record
     * can be viewed but not saved.
     */
    public boolean review = false;

    /**
     * Sets the slot before launching, so the request code 101 branch of onActivityResult copies
     * the picked image into the right slot. Static and given the activity, so the dialog listeners
     * can call it directly.
     */
    public static void openGallery(PengisianCAOActivity activity, String mode) {
        activity.modeCapture = mode;
        Intent pickFromGallery =
                new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickFromGallery, 101);
    }

    /**
     * Creates a new empty JPEG file in the app's external pictures directory and points the slot
     * chosen by modeCapture at it. modeCapture must already be set, or equals throws. The prefix
     * comes from ViewUtils.concatThree with a timestamp of the form yyyyMMdd_HHmmss, and
     * createTempFile inserts a random number between the prefix and ".jpg". A second call in the
     * same second still gets a distinct name.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatThree("CAO", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // For the camera this path is the only record of where the photo will be written. The
        // request code 102 branch later reads it back from this field, which is why it is also
        // saved in the instance state.
        if (modeCapture.equals("dugaan")) {
            pathDugaan = image.getAbsolutePath();
        } else {
            pathBukti = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Does nothing unless some app on the device handles the capture intent. If creating the file
     * throws, the exception is swallowed and no camera is launched, so the tap appears to do
     * nothing.
     */
    public static void openCamera(PengisianCAOActivity activity, String mode) {
        activity.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws.
                Uri photoURI =
                        FileProvider.getUriForFile(activity,
                                "com.calnovik.onepama.fileprovider",
                                photoFile);
                // With EXTRA_OUTPUT the camera writes the full image into photoFile. The result
                // intent may then carry no data, which is why the 102 branch works from the stored
                // path and does not check data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * The activity can be destroyed while the camera or gallery app is in front. Saving both slot
     * paths and modeCapture lets onActivityResult find the right file and slot after it is
     * recreated. The keys must match those read in onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathDugaan", pathDugaan);
        outState.putString("PathBukti", pathBukti);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Runs after onCreate when there is saved state, so the restored paths replace whatever
     * onCreate left in the fields.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathDugaan = savedInstanceState.getString("PathDugaan");
            pathBukti = savedInstanceState.getString("PathBukti");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Uploads one image file as a multipart part and, on success, shows the local file in the
     * ImageView of the slot named by modeCapture when the response arrives. The path passed in
     * must already be stored in that slot's field, because the image shown is read from the field,
     * not from the argument.
     */
    public final void doUpload(String PathImage) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        final File file = new File(PathImage);
        // The whole file becomes the request body of the single part. ViewUtils.createFilePart is
        // given partList, and its result serves as the media type of the token body that goes
        // along as the description.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        RequestBody description = RequestBody.create(ViewUtils.createFilePart(file, "files", filePart, partList, "text/plain"), prefs.getString("token"));
        ApiClient.getUploadService().PostImageFL(description, partList).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Dismissal is wrapped because the shared progress dialog may be null or already
                // gone, for example after the activity was recreated. Without the catch, that
                // would crash the callback before the result is handled.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }
                // A body with status false counts as a failure just like a missing body. In both
                // cases the slot path is left pointing at the local file.
                if (response.body() != null && response.body().isStatus()) {
                    if (modeCapture.equals("dugaan")) {
                        Picasso imageLoader = Picasso.with(PengisianCAOActivity.this);
                        ViewUtils.buildRequest(
                                ViewUtils.newBuilder("file://"),
                                pathDugaan,
                                imageLoader,
                                R.drawable.temp_ic_add_photo,
                                R.drawable.temp_progress
                        ).into(imgPelanggaran, null);
                    } else {
                        Picasso imageLoader = Picasso.with(PengisianCAOActivity.this);
                        ViewUtils.buildRequest(
                                ViewUtils.newBuilder("file://"),
                                pathBukti,
                                imageLoader,
                                R.drawable.temp_ic_add_photo,
                                R.drawable.temp_progress
                        ).into(imgSanksi, null);
                    }
                } else {
                    ApiContainer.showInfoDialog(PengisianCAOActivity.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showInfoDialog(PengisianCAOActivity.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set to the path of the scaled copy inside DateFormatter.getImageDirectory(); that copy,
        // not the first file, is what gets uploaded.
        String imageFileName;

        // 101: image picked from the gallery, 102: photo taken with the camera
        if ((requestCode == 101 && resultCode == Activity.RESULT_OK) && (data != null)) {
            // createImageFile below overwrites the slot path, so the old value is kept to be put
            // back if any step fails.
            String previousPath = modeCapture.equals("dugaan") ? pathDugaan : pathBukti;
            try {
                Uri selectedImageUri = data.getData();
                // This reads the file path through the MediaStore DATA column. The cursor is not
                // checked for null or for empty results, so a failure throws into the outer catch,
                // which reports it, with no upload.
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // mkdir creates only the last directory level, and its return value is not
                // checked. If the directory cannot be made, later writes fail and end in the catch
                // below.
                File sdcard = new File(DateFormatter.getImageDirectory());
                if (!sdcard.exists()) {
                    sdcard.mkdir();
                }
                File sourceFile = new File(picturePath);
                // Creates the empty destination and, as a side effect, moves the slot path to it
                // before any bytes are copied.
                File targetFile = createImageFile();
                // The picked image is read through the returned URI. If it cannot be opened, the
                // outer catch handles it.
                ParcelFileDescriptor sourceDescriptor = getContentResolver().openFileDescriptor(selectedImageUri, "r");
                if (sourceDescriptor != null) {
                    // Copies the picked content in one transferFrom call, starting at position 0,
                    // for the full source size. If the descriptor is null, targetFile stays empty.
                    FileChannel src = new ParcelFileDescriptor.AutoCloseInputStream(sourceDescriptor).getChannel();
                    FileChannel dst = new FileOutputStream(targetFile).getChannel();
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
                String fileCacheName = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps targetFile's name but lives in the image directory, so two
                // files with the same name exist: the full copy and the scaled one.
                imageFileName = sdcard.getAbsolutePath() + File.separator + targetFile.getName();
                File path = new File(imageFileName).getParentFile();
                if (!path.exists()) {
                    path.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imageFileName);
                    // The bitmap returned for the 640 by 480 bounds is written as JPEG at quality
                    // 50. Only this scaled file is uploaded.
                    DateFormatter.decodeScaledBitmap(targetFile, 640, 480)
                            .compress(compressFormat2, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File mFileImage = new File(imageFileName);
                // The slot now points at the scaled copy, and doUpload relies on this because it
                // reads the same field to show the preview.
                if (modeCapture.equals("dugaan")) {
                    pathDugaan = mFileImage.getAbsolutePath();
                    doUpload(pathDugaan);
                } else {
                    pathBukti = mFileImage.getAbsolutePath();
                    doUpload(pathBukti);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (modeCapture.equals("dugaan")) {
                    pathDugaan = previousPath;
                } else {
                    pathBukti = previousPath;
                }
                ApiContainer.showInfoDialog(this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if ((requestCode == 101 && resultCode == Activity.RESULT_CANCELED)) {
            // Nothing was changed before the picker opened, so both slot paths stay as they are.
        } else if ((requestCode == 102 && resultCode == Activity.RESULT_OK)) {
            // Camera results carry no file path. The photo is already in the file whose path
            // createImageFile stored in the slot before launching.
            File sdcard = new File(DateFormatter.getImageDirectory());
            if (!sdcard.exists()) {
                sdcard.mkdir();
            }
            // modeCapture may have come back from the saved instance state if the activity was
            // recreated while the camera was open.
            if (modeCapture.equals("dugaan")) {
                File sourceFile = new File(pathDugaan);
                File mFileImage = null;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String fileCacheName = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                    // Same pattern as the gallery branch: the scaled copy takes the source file's
                    // name inside the image directory.
                    imageFileName = sdcard.getAbsolutePath() + File.separator + sourceFile.getName();
                    File path = new File(imageFileName).getParentFile();
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(imageFileName);
                        // Decoded to the 640 by 480 bounds and saved as JPEG at quality 50, the
                        // same as gallery images.
                        DateFormatter.decodeScaledBitmap(sourceFile, 640, 480)
                                .compress(compressFormat2, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    mFileImage = new File(imageFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // If scaling threw an IOException, the method returned before this line.
                // In that case the slot path keeps the unscaled camera file.
                pathDugaan = mFileImage.getAbsolutePath();
                doUpload(pathDugaan);
            } else {
                // Proof slot: the same scaling and upload as the "dugaan" branch, but it reads and
                // writes pathBukti.
                File sourceFile = new File(pathBukti);
                File mFileImage = null;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String fileCacheName = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                    imageFileName = sdcard.getAbsolutePath() + File.separator + sourceFile.getName();
                    File path = new File(imageFileName).getParentFile();
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(imageFileName);
                        DateFormatter.decodeScaledBitmap(sourceFile, 640, 480)
                                .compress(compressFormat2, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    mFileImage = new File(imageFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The slot is switched to the scaled copy before upload, because doUpload shows
                // the image from this field.
                pathBukti = mFileImage.getAbsolutePath();
                doUpload(pathBukti);
            }
        } else if ((requestCode == 102) && (resultCode == Activity.RESULT_CANCELED)) {
            // A cancelled capture sets the slot path to null, dropping whatever it held before,
            // including an image uploaded earlier. The empty file made for the capture stays on
            // disk.
            if (modeCapture.equals("dugaan")) {
                pathDugaan = null;
            } else {
                pathBukti = null;
            }
        }
    }

    /**
     * Request codes 1 and 2 act the same here. A denial, or an empty grantResults array from a
     * cancelled request, shows a toast. A grant does nothing else, so the user has to tap camera
     * or gallery again. Case 1 returns and case 2 breaks, which ends the method either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: sanksiList must be loaded before the spinner adapter is built below,
        // and the intent extras and prefs must be read before any listener or branch uses them.
        // The "mode" extra and the "gp" preference must not be null, because equals is called on
        // both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_cao);
        sanksiList = SugarRecord.listAll(TBL_R_RECOMANDASI_SANKSI.class);
        tglTemuanCalendar = Calendar.getInstance();
        jamCalendar = Calendar.getInstance();
        mode = getIntent().getStringExtra("mode");
        tahun = getIntent().getStringExtra("tahun");
        bulanId = getIntent().getStringExtra("bulanId");
        review = getIntent().getBooleanExtra("review", false);
        prefs = new SecurePreferences(this);

        // The navigation arrow simply finishes the activity. Nothing in the form is kept or
        // confirmed first.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pengisian CAO");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutVerifikasi = findViewById(R.id.layoutVerifikasi);
        layoutIR = findViewById(R.id.layoutIR);
        fotoBuktiView = findViewById(R.id.fotoBukti);
        edtTglTemuan = findViewById(R.id.edtTglTemuan);
        edtJam = findViewById(R.id.edtJam);
        edtNama = findViewById(R.id.edtNama);
        edtDepartment = findViewById(R.id.edtDepartment);
        edtPerusahaan = findViewById(R.id.edtPerusahaan);
        edtLokasi = findViewById(R.id.edtLokasi);
        edtPelanggaran = findViewById(R.id.edtPelanggaran);
        pickTglTemuan = findViewById(R.id.pickTglTemuan);
        pickTglTemuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The dialog opens on the date stored in tglTemuanCalendar, which starts as today.
                // monthOfYear is zero-based, so index 0 is January and is shown as 01 in the
                // yyyy-MM-dd text.
                new DatePickerDialog(
                        PengisianCAOActivity.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The chosen date is kept in the calendar as well as the field, so
                                // the next opening starts from it. Only the text is sent on save.
                                tglTemuanCalendar.set(Calendar.YEAR, year);
                                tglTemuanCalendar.set(Calendar.MONTH, monthOfYear);
                                tglTemuanCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "yyyy-MM-dd";
                                String setTime = ApiContainer.formatDate(tglTemuanCalendar.getTime(), myFormat);
                                edtTglTemuan.setText(setTime);
                            }
                        },
                        tglTemuanCalendar.get(Calendar.YEAR),
                        tglTemuanCalendar.get(Calendar.MONTH),
                        tglTemuanCalendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });

        pickJamButton = findViewById(R.id.pickJam);
        pickJamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device's 24-hour setting only changes how the picker looks. The field text
                // is always HH:mm, so 2:05 PM is stored as 14:05.
                new TimePickerDialog(
                        PengisianCAOActivity.this,
                        R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                jamCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                jamCalendar.set(Calendar.MINUTE, minute);
                                String pattern = "HH:mm";
                                EditText timeField = edtJam;
                                ViewUtils.setDateText(PengisianCAOActivity.this.jamCalendar, pattern, timeField);
                            }
                        },
                        jamCalendar.get(Calendar.HOUR_OF_DAY),
                        jamCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(PengisianCAOActivity.this)).show();
            }
        });

        // Each tap builds a new dialog from window_photo_fl with close, camera and gallery views.
        // Each button fills the "dugaan" slot.
        imgPelanggaran = findViewById(R.id.imgPelanggaran);
        imgPelanggaran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PengisianCAOActivity.this);
                ImageView cancel_button = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_fl, R.id.close);
                cancel_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.camera)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On API level 32 and below, storage write permission is requested
                                // along with the camera; above that, only the camera. If
                                // ensurePermissions returns false, the camera is not opened and
                                // the dialog stays open for another tap.
                                int currentapiVersion = Build.VERSION.SDK_INT;
                                if (currentapiVersion <= 32) {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                            "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        openCamera(PengisianCAOActivity.this, "dugaan");
                                        dialog.dismiss();
                                    }
                                } else {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                            "mengakses kamera untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.CAMERA})) {
                                        openCamera(PengisianCAOActivity.this, "dugaan");
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                dialog.findViewById(R.id.galery)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Above API level 32, the gallery opens with no permission check.
                                // At 32 and below, it needs both read and write storage permission
                                // first.
                                int currentapiVersion = Build.VERSION.SDK_INT;
                                if (currentapiVersion <= 32) {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_storage_permission,
                                            "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        openGallery(PengisianCAOActivity.this, "dugaan");
                                        dialog.dismiss();
                                    }
                                } else {
                                    openGallery(PengisianCAOActivity.this, "dugaan");
                                    dialog.dismiss();
                                }
                            }
                        });
                dialog.show();
            }
        });

        // Same dialog and permission flow as the other image, but it passes "sanksi", so results
        // go to pathBukti and the preview lands in imgSanksi.
        imgSanksi = findViewById(R.id.imgSanksi);
        imgSanksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PengisianCAOActivity.this);
                ImageView cancel_button = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_fl, R.id.close);
                cancel_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.camera)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int currentapiVersion = Build.VERSION.SDK_INT;
                                if (currentapiVersion <= 32) {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                            "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        openCamera(PengisianCAOActivity.this, "sanksi");
                                        dialog.dismiss();
                                    }
                                } else {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                            "mengakses kamera untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.CAMERA})) {
                                        openCamera(PengisianCAOActivity.this, "sanksi");
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                dialog.findViewById(R.id.galery)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int currentapiVersion = Build.VERSION.SDK_INT;
                                if (currentapiVersion <= 32) {
                                    PermissionRequester friendlyExplainer = new PermissionRequester(PengisianCAOActivity.this,
                                            com.calnovik.onepama.R.drawable.ic_storage_permission,
                                            "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                            false);
                                    if (friendlyExplainer.ensurePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        openGallery(PengisianCAOActivity.this, "sanksi");
                                        dialog.dismiss();
                                    }
                                } else {
                                    openGallery(PengisianCAOActivity.this, "sanksi");
                                    dialog.dismiss();
                                }
                            }
                        });
                dialog.show();
            }
        });

        spinSanksi = findViewById(R.id.spinSanksi);
        spinVerifikasi = findViewById(R.id.spinVerifikasi);
        edtNrp = findViewById(R.id.edtNrp);
        // The dropdown appears only after two characters, but the lookup below fires on any
        // non-empty text. A one-character entry still sends a request.
        edtNrp.setThreshold(2);
        edtNrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check means text set from code while the field is unfocused sends no
                // lookup. Each typed change sends its own request, with no debounce or
                // cancellation.
                if (!TextUtils.isEmpty(s.toString()) && edtNrp.hasFocus()) {
                    ApiClient.getService()
                            .getEmployee(prefs.getString("token"), s.toString(),
                                    prefs.getString("distrik"))
                            .enqueue(new PengisianCaoFirstEmployeeCallback(PengisianCAOActivity.this));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtNrp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes nrpProfiles, so that list must hold the profiles in
                // the order the adapter shows them. Focus moves to the location field afterwards.
                ClsFlProfile profile = nrpProfiles.get(position);
                edtNrp.setText(profile.getNRP());
                edtNama.setText(profile.getNAME());
                edtDepartment.setText(profile.getDEPT_CODE());
                edtPerusahaan.setText(profile.getPERUSAHAAN());
                edtLokasi.requestFocus();
            }
        });
        edtSendIR = findViewById(R.id.edtSendIR);
        edtSendIR.setThreshold(2);
        edtSendIR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same lookup pattern as edtNrp, but it calls getEmployeeIR and uses the IR
                // callback, with the same focus check and no minimum length.
                if (!TextUtils.isEmpty(s.toString()) && edtSendIR.hasFocus()) {
                    ApiClient.getService()
                            .getEmployeeIR(prefs.getString("token"), s.toString(),
                                    prefs.getString("distrik"))
                            .enqueue(new PengisianCaoSecondEmployeeCallback(PengisianCAOActivity.this));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSendIR.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // edtNamaIR and edtEmailIR are assigned after this listener is set, but a click
                // can only come later, so by then they are no longer null.
                ClsFlProfile profile = irProfiles.get(position);
                edtSendIR.setText(profile.getNRP());
                edtNamaIR.setText(profile.getNAME());
                edtEmailIR.setText(profile.getEMAIL());
                edtNamaIR.requestFocus();
            }
        });
        edtNamaIR = findViewById(R.id.edtNamaIR);
        edtEmailIR = findViewById(R.id.edtEmailIR);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these eight fields are required. The photos, the IR fields and the
                // verification choice are not checked, so save can go ahead without them.
                boolean cancel = false;
                if (ViewUtils.isTextEmpty(edtTglTemuan) ||
                        ViewUtils.isTextEmpty(edtJam) ||
                        ViewUtils.isEmptyAutoComplete(edtNrp) ||
                        ViewUtils.isTextEmpty(edtNama) ||
                        ViewUtils.isTextEmpty(edtDepartment) ||
                        ViewUtils.isTextEmpty(edtPerusahaan) ||
                        ViewUtils.isTextEmpty(edtLokasi) ||
                        ViewUtils.isTextEmpty(edtPelanggaran)) {
                    cancel = true;
                }
                if (cancel) {
                    ApiContainer.showInfoDialog(PengisianCAOActivity.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // NRP and NAME come from the logged-in user's stored preferences, while the
                    // PELAKU fields come from the form. The record always starts with status code
                    // "1" and "Draft", which the non-"1" path below overwrites.
                    ClsCAO caoSimpan = new ClsCAO();
                    caoSimpan.setPID(pid);
                    caoSimpan.setDISTRIK(prefs.getString("distrik"));
                    caoSimpan.setYEARS(tahun);
                    caoSimpan.setMONTHS(bulanId);
                    caoSimpan.setNRP(prefs.getString("nrp"));
                    caoSimpan.setNAME(prefs.getString("nama"));
                    caoSimpan.setTEMUAN_TGL(edtTglTemuan.getText().toString());
                    caoSimpan.setTEMUAN_JAM(edtJam.getText().toString());
                    caoSimpan.setPELAKU_NRP(edtNrp.getText().toString());
                    caoSimpan.setPELAKU_NAMA(edtNama.getText().toString());
                    caoSimpan.setPELAKU_DEPT(edtDepartment.getText().toString());
                    caoSimpan.setPELAKU_PERUSAHAAN(edtPerusahaan.getText().toString());
                    caoSimpan.setSTATUS_VERIFIKASI_CODE("1");
                    caoSimpan.setSTATUS_VERISIKASI_DESC("Draft");
                    caoSimpan.setLOKASI(edtLokasi.getText().toString());
                    caoSimpan.setKET_OBSERVASI(edtPelanggaran.getText().toString());
                    // Code and description both get the same selected REC_CODE text.
                    // getSelectedItem is null if the sanksi table is empty, so toString would then
                    // throw.
                    caoSimpan.setREKOMENDASI_SANKSI_CODE(spinSanksi.getSelectedItem().toString());
                    caoSimpan.setREKOMENDASI_SANKSI(spinSanksi.getSelectedItem().toString());
                    // Only the file name of each slot path is sent, matching the file that
                    // doUpload sent. A slot that was never filled or was cleared passes null to
                    // getFileName.
                    caoSimpan.setFOTO_BUKTI_DUGAAN_PELANGGARAN(ApiContainer.getFileName(pathDugaan));
                    // When the selected sanksi is "C&M", the proof image goes into FOTO_BUKTI_CNM
                    // and the IR fields stay unset. For any other choice it goes into
                    // FOTO_SURAT_TILANG, and the three IR fields are copied from the form.
                    if (ViewUtils.spinnerTextEquals(spinSanksi, "C&M")) {
                        caoSimpan.setFOTO_BUKTI_CNM(ApiContainer.getFileName(pathBukti));
                    } else {
                        caoSimpan.setFOTO_SURAT_TILANG(ApiContainer.getFileName(pathBukti));
                        caoSimpan.setIR_NRP(edtSendIR.getText().toString());
                        caoSimpan.setIR_NAMA(edtNamaIR.getText().toString());
                        caoSimpan.setIR_EMAIL(edtEmailIR.getText().toString());
                    }
                    caoSimpan.setCREATE_BY(prefs.getString("nrp"));
                    caoSimpan.setCREATE_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
                    // Reads the same "gp" preference as the layout setup, so coachingList is only
                    // indexed on the path where it was filled. With "gp" equal to "1", the draft
                    // goes to saveCao.
                    if (prefs.getString("gp").equals("1")) {
                        ApiContainer.showProgress(PengisianCAOActivity.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveCao(prefs.getString("token"), caoSimpan)
                                .enqueue(new PengisianCaoRemarkCallback(PengisianCAOActivity.this));
                    } else {
                        // For any other "gp" value, the modified fields are stamped and the status
                        // is replaced by the coaching row at the spinner's position. With no rows,
                        // the position is -1 and get throws.
                        caoSimpan.setMODIFIED_BY(prefs.getString("nrp"));
                        caoSimpan.setMODIFIED_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
                        caoSimpan.setSTATUS_VERISIKASI_DESC(coachingList.get(spinVerifikasi.getSelectedItemPosition()).getSTATUS_VERISIKASI_DESC());
                        caoSimpan.setSTATUS_VERIFIKASI_CODE(coachingList.get(spinVerifikasi.getSelectedItemPosition()).getSTATUS_VERIFIKASI_CODE());
                        ApiContainer.showProgress(PengisianCAOActivity.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveCaoAtasan(prefs.getString("token"), caoSimpan).enqueue(new PengisianCaoSubmitCallback(PengisianCAOActivity.this));
                    }
                }
            }
        });

        // The same preference that picks the save call hides or shows the verification and IR
        // sections, and coachingList is loaded only when they are shown.
        if (prefs.getString("gp").equals("1")) {
            layoutVerifikasi.setVisibility(View.GONE);
            layoutIR.setVisibility(View.GONE);
        } else {
            layoutVerifikasi.setVisibility(View.VISIBLE);
            layoutIR.setVisibility(View.VISIBLE);
            List<String> coachingString = new ArrayList<String>();
            coachingList = SugarRecord.listAll(TBL_R_COACHING.class);
            // Spinner entries are built in coachingList order, so the selected position on save
            // maps straight back to its row.
            for (TBL_R_COACHING coaching : coachingList) {
                coachingString.add(coaching.getSTATUS_VERISIKASI_DESC());
            }
            ArrayAdapter<String> coachingAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, coachingString);
            spinVerifikasi.setAdapter(coachingAdapter);
        }
        // Entries follow sanksiList order, showing each row's REC_CODE, which is also what save
        // sends.
        List<String> sanksiString = new ArrayList<String>();
        for (TBL_R_RECOMANDASI_SANKSI item : sanksiList) {
            sanksiString.add(item.getREC_CODE());
        }
        ArrayAdapter<String> sanksiAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, sanksiString);
        spinSanksi.setAdapter(sanksiAdapter);
        // The listener gets the activity itself, so it can reach the public views and lists.
        spinSanksi.setOnItemSelectedListener(new PengisianCaoItemSelectedListener(this));
        // In "add" mode a new random UUID becomes the pid sent on save, and the save button keeps
        // the visibility set in the layout. Any other mode takes the pid from the intent and
        // fetches that record.
        if (mode.equals("add")) {
            pid = UUID.randomUUID().toString();
        } else {
            // In review mode the save button is hidden, so the fetched record can be viewed but
            // not sent.
            if(review){
                btnSave.setVisibility(View.GONE);
            }else {
                btnSave.setVisibility(View.VISIBLE);
            }
            pid = getIntent().getStringExtra("pid");
            // The progress dialog stays up until the load callback deals with the response.
            ApiContainer.showProgress(this, "Mohon tunggu", "Mengambil data...");
            ApiClient.getService().getEditCao(prefs.getString("token"), pid)
                    .enqueue(new PengisianCaoLoadCallback(PengisianCAOActivity.this));
        }
    }
}
