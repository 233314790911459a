/*
 * Lets the user enter a new repair order or complete an existing one, each stage with an optional
 * photo. onCreate reads the "proses" extra. With "update" it fills the fields from intent extras,
 * loads any remote photos with Glide, and hides controls depending on the status and the stored
 * employee's jabatan; any other value only fills the unit field. showPhotoDialog records photoType
 * and starts the camera (request 111) or the gallery (request 101). onActivityResult scales the
 * returned image, stores it, and uploads it at once through doUpload. The save button validates
 * the fields and sends a ClsRepairOrder carrying the photo file name that onActivityResult set.
 */
package com.calnovik.inpro.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.orm.SugarRecord;
import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsRepairOrder;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;

import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.inpro.summary.RepairOrderSaveAltCallback;
import app.inpro.summary.RepairOrderSaveCallback;
import app.text.ViewUtils;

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
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the save and cancel buttons, which onCreate registers with
 * this; onClick tells them apart by view id.
 */
public class InproInputRepairOrderActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Title for the action bar, taken from the "header" extra.
     */
    public String header;
    public EditText pelaporEdit;
    public EditText unitEdit;
    public EditText tanggalEdit;
    public EditText hmEdit;
    public EditText kerusakanEdit;
    public EditText picEdit;
    public EditText tanggalPerbaikanEdit;
    public EditText perbaikanEdit;

    public Button saveButton;
    public Button cancelButton;

    public RelativeLayout tanggalLayout, tanggalPerbaikanLayout;
    public LinearLayout pelaporLayout, picPerbaikanLayout, perbaikanLayout, progressLayout;
    public TextView perbaikanText;
    public LinearLayout ambilFotoLayout, preFotoLayout, ambilFotoPostLayout, preFotoPostLayout;
    /**
     * Copied from intent extras in update mode. pid identifies the record sent back on save. The
     * two *Remote values are server file names. proses chooses between insert and update, both in
     * onCreate and in onClick.
     */
    public String pid, pelapor, equipNo, tanggalRo, hm, kerusakan, fotoKerusakanRemote, picPerbaikan, tanggalPerbaikan, perbaikan, fotoPerbaikanRemote, status, proses;
    /**
     * Shared by both date pickers: each picked date is written into it, and each opening of a
     * picker moves it back 100 days.
     */
    public Calendar calendar;
    public ArrayAdapter<String> statusAdapter;
    public Spinner statusSpinner;
    public SecurePreferences securePrefs;

    public TextView fotoKerusakanNameText;
    public TextView fotoPerbaikanNameText;

    /**
     * fotoKerusakanPath holds either the server file name (update mode) or the absolute local path
     * of the scaled copy. fotoKerusakanName is set only after a capture or pick in this session,
     * holds just the file name, and is what insert sends as foto_kerusakan.
     */
    public String fotoKerusakanPath, fotoKerusakanName;
    public String fotoPerbaikanPath, fotoPerbaikanName;

    public ImageView fotoKerusakanImage, cancelFotoImage;
    public ImageView fotoPerbaikanImage, cancelFotoPostImage;

    /**
     * Built as ServerConfig.fileBaseUrl + "MCMT/" + file name, e.g. "abc.jpg" becomes fileBaseUrl
     * + "MCMT/abc.jpg".
     */
    public String urlKerusakan, urlPerbaikan;

    /**
     * Absolute path of the file most recently made by createImageFile. The camera writes into it,
     * and onActivityResult reads it back for request 111.
     */
    public String imageFilePath;
    /**
     * 1 routes a result to the kerusakan photo; any other value routes it to the perbaikan photo.
     * The post-photo button passes 2.
     */
    public int photoType;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from installed split modules reachable by this activity. It has
        // to run after super.attachBaseContext, on the attached context.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_input_repair_order);
        // Source of the "token" value that both saving and uploading send.
        securePrefs = new SecurePreferences(this);

        calendar = Calendar.getInstance();

        pelaporEdit = findViewById(R.id.edt_pelapor);
        unitEdit = findViewById(R.id.edt_unit);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        hmEdit = findViewById(R.id.edt_hm);
        kerusakanEdit = findViewById(R.id.edt_kerusakan);
        picEdit = findViewById(R.id.edt_pic);
        tanggalPerbaikanEdit = findViewById(R.id.edt_tanggal_perbaikan);
        perbaikanEdit = findViewById(R.id.edt_perbaikan);
        // The progress overlay comes from the base module's R, while most views here use this
        // module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        pelaporLayout = findViewById(R.id.lnr_pelapor);
        picPerbaikanLayout = findViewById(R.id.lnr_pic_perbaikan);
        perbaikanLayout = findViewById(R.id.lnr_perbaikan);
        perbaikanText = findViewById(R.id.txt_perbaikan);
        statusSpinner = findViewById(R.id.spn_status);
        fotoKerusakanNameText = findViewById(R.id.tv_nama_foto);
        fotoPerbaikanNameText = findViewById(R.id.tv_nama_foto_post);

        ambilFotoLayout = findViewById(R.id.lnr_ambil_foto);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        fotoKerusakanImage = findViewById(R.id.hasilFoto);
        cancelFotoImage = findViewById(R.id.cancelFoto);

        ambilFotoPostLayout = findViewById(R.id.lnr_ambil_foto_post);
        preFotoPostLayout = findViewById(R.id.lnr_pre_foto_post);
        fotoPerbaikanImage = findViewById(R.id.hasilFotoPost);
        cancelFotoPostImage = findViewById(R.id.cancelFotoPost);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        tanggalLayout = findViewById(R.id.rlt_tgl);
        tanggalPerbaikanLayout = findViewById(R.id.rlt_tgl_perbaikan);

        photoType = 0;

        Intent in = getIntent();
        header = in.getStringExtra("header");
        // Spinner entries in this order; update mode selects the entry whose text equals the
        // status extra.
        List<String> statusList = ViewUtils.listOfThree("OPEN", "CONTINUE", "CLOSED");

        statusAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner3, statusList);
        statusAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        statusSpinner.setAdapter(statusAdapter);
        // Reads every stored employee row. The loop keeps overwriting jabatan, so the last row
        // decides; an empty table leaves "", which never contains "OPERATOR".
        List<tbl_inpro_employee> listEmployee = SugarRecord.listAll(tbl_inpro_employee.class);
        int totalEmployee = ViewUtils.logListSize(listEmployee, "INPRO : ");
        String jabatan = "";
        if(totalEmployee>0) {
            for (tbl_inpro_employee item : listEmployee) {
                jabatan = item.getJabatan();
            }
        }

        proses = in.getStringExtra("proses");
        // The "proses" extra has to be present, since equals is called on it directly.
        if(proses.equals("update")){

            pid = in.getStringExtra("pid");
            pelapor = in.getStringExtra("pelapor");
            equipNo = in.getStringExtra("equip_no");
            tanggalRo = in.getStringExtra("tanggal_ro");
            hm = in.getStringExtra("hm");
            kerusakan = in.getStringExtra("kerusakan");
            fotoKerusakanRemote = in.getStringExtra("foto_kerusakan");

            picPerbaikan = in.getStringExtra("pic_perbaikan");
            tanggalPerbaikan = in.getStringExtra("tanggal_perbaikan");
            perbaikan = in.getStringExtra("perbaikan");
            fotoPerbaikanRemote = in.getStringExtra("foto_perbaikan");

            status = in.getStringExtra("status");

            pelaporEdit.setText(pelapor);
            unitEdit.setText(equipNo);
            tanggalEdit.setText(tanggalRo);
            hmEdit.setText(hm);
            kerusakanEdit.setText(kerusakan);

            picEdit.setText(picPerbaikan);
            tanggalPerbaikanEdit.setText(tanggalPerbaikan);
            perbaikanEdit.setText(perbaikan);

            // Selection works only when the status extra matches one of the three entries exactly.
            statusSpinner.setSelection(statusAdapter.getPosition(status));

            pelaporLayout.setVisibility(View.VISIBLE);
            perbaikanLayout.setVisibility(View.VISIBLE);
            perbaikanText.setVisibility(View.VISIBLE);


            // Overrides the VISIBLE set just above: the pelapor layout stays shown only when
            // picPerbaikan is non-empty. picPerbaikan must not be null.
            int flagVisibility = picPerbaikan.equals("") ? View.GONE : View.VISIBLE;
            pelaporLayout.setVisibility(flagVisibility);

            // Any remote name containing "jpg" counts as an existing photo. The preview replaces
            // the capture button, and fotoKerusakanPath takes the server name so a tap on the
            // preview opens the server URL.
            if(fotoKerusakanRemote.contains("jpg")){
                preFotoLayout.setVisibility(View.VISIBLE);
                ambilFotoLayout.setVisibility(View.GONE);
                fotoKerusakanPath = fotoKerusakanRemote;
                fotoKerusakanNameText.setText(fotoKerusakanPath);
                urlKerusakan = ServerConfig.fileBaseUrl+"MCMT/"+fotoKerusakanPath;
                Glide.with(getApplicationContext()).load(urlKerusakan).into(fotoKerusakanImage);
            }
            // Same handling for the perbaikan photo.
            if(fotoPerbaikanRemote.contains("jpg")){
                preFotoPostLayout.setVisibility(View.VISIBLE);
                ambilFotoPostLayout.setVisibility(View.GONE);
                fotoPerbaikanPath = fotoPerbaikanRemote;
                fotoPerbaikanNameText.setText(fotoPerbaikanPath);
                urlPerbaikan = ServerConfig.fileBaseUrl+"MCMT/"+fotoPerbaikanPath;
                Glide.with(getApplicationContext()).load(urlPerbaikan).into(fotoPerbaikanImage);
            }
            //START JIKA STATUS REPAIR ORDER SUDAH CLOSED
            if(status.contains("CLOSED") || jabatan.contains("OPERATOR")){
                // Read-only view: a CLOSED status or an OPERATOR jabatan hides save and both
                // capture buttons, and shows the previews even when no photo exists.
                saveButton.setVisibility(View.GONE);
                preFotoPostLayout.setVisibility(View.VISIBLE);
                ambilFotoPostLayout.setVisibility(View.GONE);
                preFotoLayout.setVisibility(View.VISIBLE);
                ambilFotoLayout.setVisibility(View.GONE);
                picPerbaikanLayout.setVisibility(View.VISIBLE);
            }//END JIKA STATUS REPAIR ORDER SUDAH CLOSED
            //START JIKA STATUS REPAIR ORDER MASIH OPEN
            else if(status.contains("OPEN") || status.contains("CONTINUE")){
                // For OPEN or CONTINUE, the kerusakan photo is fixed; the perbaikan capture button
                // stays unless a remote perbaikan photo hid it above.
                preFotoLayout.setVisibility(View.VISIBLE);
                ambilFotoLayout.setVisibility(View.GONE);
            }//END JIKA STATUS REPAIR ORDER MASIH OPEN
        }else {
            //START KONDISI JIKA PROSES SAVE DATA
            equipNo = in.getStringExtra("equip_no");
            // Insert mode pre-fills only the unit; every other field starts empty.
            unitEdit.setText(equipNo);
        }
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // Opens a date picker that writes into tanggalEdit.
        tanggalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(InproInputRepairOrderActivity.this, com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Only year, month and day change; the hour and minute in the text
                                // come from the time still held in calendar. "hh" prints the hour
                                // on a 12-hour clock.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "yyyy-MM-dd hh:mm";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);
                                ViewUtils.setFormattedDate(calendar, simpleDateFormat, tanggalEdit);
                            }
                        }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // The dialog's start date was read before this shift, so the picker opens on the
                // calendar's date while the shifted calendar is passed on as the minimum date.
                calendar.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                ViewUtils.setMinDateFromCalendarAndShow(calendar, datePicker, datePickerDialog);
            }
        });
        // Same picker flow as above, but writes into tanggalPerbaikanEdit.
        tanggalPerbaikanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog datePickerDialog = new DatePickerDialog(InproInputRepairOrderActivity.this, com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "yyyy-MM-dd hh:mm";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);
                                ViewUtils.setFormattedDate(calendar, simpleDateFormat, tanggalPerbaikanEdit);
                            }
                        }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                calendar.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                ViewUtils.setMinDateFromCalendarAndShow(calendar, datePicker, datePickerDialog);

            }
        });

        // Type 1 marks the coming result as the kerusakan photo.
        ambilFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog(1);
            }
        });
        fotoKerusakanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fotoKerusakanName is empty until a photo is captured or picked here, so in
                // update mode with only a remote photo this tap does nothing.
                if (!TextUtils.isEmpty(fotoKerusakanName)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, stringBuilder);
                    stringBuilder
                            .append(File.separator)
                            .append("1Pama/")
                            .append(fotoKerusakanName);
                    File f = new File(stringBuilder.toString());

                    if (f.exists()) {
                        fotoKerusakanPath = f.getAbsolutePath();
                        Intent intent = new Intent(InproInputRepairOrderActivity.this, PreviewImage.class);
                        ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://") , fotoKerusakanPath, intent, "urls");
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });
        cancelFotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(fotoKerusakanName)) {
                    // Deletes the original in the app's private picture folder, then the scaled
                    // copy in the public "1Pama" folder. The layouts switch back to capture mode
                    // even when nothing is deleted, and fotoKerusakanName is kept.
                    StringBuilder stringBuilder = ViewUtils.deleteFileReturn(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+fotoKerusakanName);
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, stringBuilder);
                    ViewUtils.deleteFile(stringBuilder.append(File.separator)
                                    .append("1Pama/")
                                    .append(fotoKerusakanName)
                            .toString());
                    preFotoLayout.setVisibility(View.GONE);
                    ambilFotoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        preFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses fotoKerusakanPath as a server file name, which matches what update mode
                // loads from the intent.
                if (!TextUtils.isEmpty(fotoKerusakanPath)) {
                    urlKerusakan = ServerConfig.fileBaseUrl+"MCMT/"+fotoKerusakanPath;
                    Intent intent = new Intent(InproInputRepairOrderActivity.this, PreviewImage.class);
                    intent.putExtra("urls", urlKerusakan);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }

            }
        });

        // Type 2 marks the coming result as the perbaikan photo.
        ambilFotoPostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog(2);
            }
        });
        fotoPerbaikanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same local preview as for the kerusakan photo, using the perbaikan name.
                if (!TextUtils.isEmpty(fotoPerbaikanName)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, stringBuilder);
                    stringBuilder
                            .append(File.separator)
                            .append("1Pama/")
                            .append(fotoPerbaikanName);
                    File f = new File(stringBuilder.toString());

                    if (f.exists()) {
                        fotoPerbaikanPath = f.getAbsolutePath();
                        Intent intent = new Intent(InproInputRepairOrderActivity.this, PreviewImage.class);
                        ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://") , fotoPerbaikanPath, intent, "urls");
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });
        cancelFotoPostImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(fotoPerbaikanName)) {
                    // Deletes the private original and then the scaled public copy. The layouts
                    // return to capture mode and fotoPerbaikanName is kept.
                    StringBuilder stringBuilder = ViewUtils.deleteFileReturn(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+fotoPerbaikanName);
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, stringBuilder);
                    ViewUtils.deleteFile(stringBuilder.append(File.separator)
                                    .append("1Pama/")
                                    .append(fotoPerbaikanName)
                            .toString());
                    preFotoPostLayout.setVisibility(View.GONE);
                    ambilFotoPostLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        preFotoPostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the perbaikan photo from the server URL built from fotoPerbaikanPath.
                if (!TextUtils.isEmpty(fotoPerbaikanPath)) {
                    urlPerbaikan = ServerConfig.fileBaseUrl+"MCMT/"+fotoPerbaikanPath;
                    Intent intent = new Intent(InproInputRepairOrderActivity.this, PreviewImage.class);
                    intent.putExtra("urls", urlPerbaikan);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }

            }
        });


    }

    /**
     * Makes an empty, uniquely named temp file in the app's private picture folder and records its
     * path in imageFilePath as a side effect. The camera flow passes the file as the capture
     * output; the gallery flow copies the picked image into it.
     */
    public final File createImageFile() throws IOException {
        // The prefix is the current time as "yyyyMMdd_HHmmss" plus "_". createTempFile then adds
        // random digits before ".jpg", so two calls in the same second still give different names.
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera app has written the full-size image into the file at imageFilePath.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            // mkdir creates only the last folder level; the mkdirs on parentDir below covers
            // missing parents.
            File pictureFile = new File(InproInputRepairOrderActivity.getImagePath());
            if (!pictureFile.exists()) {
                pictureFile.mkdir();
            }
            try {
                File photo = new File(imageFilePath);
                // scale the photo down to 640x480 and store it as a JPEG in the picture folder
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps the temp file's name, so the same name exists in both the
                // private and the public folder. The cancel buttons rely on this to delete both.
                String filePath = pictureFile.getAbsolutePath()+File.separator+photo.getName();
                File parentDir = new File(filePath).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(filePath);
                    // The decoded, reduced bitmap is written as JPEG at quality 50 on the 0–100
                    // scale.
                    DateFormatter.decodeScaledBitmap(photo, 640, 480).compress(compressFormat, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                File imgFile = new File(filePath);
                if(photoType==1) {
                    fotoKerusakanPath = imgFile.getAbsolutePath();

                    ambilFotoLayout.setVisibility(View.GONE);
                    preFotoLayout.setVisibility(View.VISIBLE);
                    // Strips the folder prefix to keep only the file name, e.g. "<picture
                    // folder>/20xx_1234.jpg" becomes "20xx_1234.jpg". This name is what save sends
                    // and what the preview and cancel handlers use.
                    fotoKerusakanName = fotoKerusakanPath.replace(getImagePath()+"/", "");
                    fotoKerusakanNameText.setText(fotoKerusakanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoKerusakanPath).into(fotoKerusakanImage);

                    // Uploads at once, independent of saving the form; a failed upload does not
                    // clear the name set above.
                    doUpload(fotoKerusakanPath);
                }else{
                    fotoPerbaikanPath = imgFile.getAbsolutePath();
                    ambilFotoPostLayout.setVisibility(View.GONE);
                    preFotoPostLayout.setVisibility(View.VISIBLE);
                    fotoPerbaikanName = fotoPerbaikanPath.replace(getImagePath()+"/", "");
                    fotoPerbaikanNameText.setText(fotoPerbaikanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoPerbaikanPath).into(fotoPerbaikanImage);

                    doUpload(fotoPerbaikanPath);
                }
            } catch (Exception e) {
                Log.e("compressor", e.toString());
            }
        }

        // Gallery result: the picked image is resolved to a file path, copied into a fresh temp
        // file, then scaled like a camera photo.
        if (requestCode == 101 && resultCode == RESULT_OK) {

            if (data != null) {
                try {

                    Uri selectedImageUri = data.getData();
                    // Reads the file path of the picked image from the MediaStore DATA column,
                    // using the first row of the cursor.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor imageCursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    imageCursor.moveToFirst();
                    int columnIndex = imageCursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = imageCursor.getString(columnIndex);
                    imageCursor.close();

                    File pictureFile = new File(InproInputRepairOrderActivity.getImagePath());
                    if (!pictureFile.exists()) {
                        pictureFile.mkdir();
                    }

                    File fln = new File(picturePath);

                    // A new private temp file, which also updates imageFilePath; copying into it
                    // lets the scaling step below run exactly as in the camera flow.
                    File flnTo = createImageFile();

                    if (fln.exists() == true) {
                        FileChannel src = new FileInputStream(fln).getChannel();
                        FileChannel dst = new FileOutputStream(flnTo).getChannel();
                        // Copies src.size() bytes from position 0 of the source into the temp
                        // file.
                        if(dst!=null && src!=null)
                            dst.transferFrom(src, 0, src.size());
                        if(src!=null)
                            src.close();
                        if(dst!=null)
                            dst.close();
                    }

                    // scale the copied image down to 640x480 and store it as a JPEG in the picture folder
                    String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // As with camera photos, the scaled copy takes the temp file's name in the
                    // public picture subfolder.
                    String filePath = pictureFile.getAbsolutePath()+File.separator+flnTo.getName();
                    File parentDir = new File(filePath).getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(filePath);
                        DateFormatter.decodeScaledBitmap(flnTo, 640, 480).compress(compressFormat, 50, outputStream);
                    } finally {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    }
                    File imgFile = new File(filePath);

                    // Routes the result by the photoType saved when the gallery was opened, in the
                    // same way as camera results.
                    if(photoType==1) {
                        fotoKerusakanPath = imgFile.getAbsolutePath();

                        ambilFotoLayout.setVisibility(View.GONE);
                        preFotoLayout.setVisibility(View.VISIBLE);
                        fotoKerusakanName = fotoKerusakanPath.replace(getImagePath()+"/", "");
                        fotoKerusakanNameText.setText(fotoKerusakanName);
                        Glide.with(getApplicationContext()).load("file://" + fotoKerusakanPath).into(fotoKerusakanImage);

                        doUpload(fotoKerusakanPath);
                    }else{
                        fotoPerbaikanPath = imgFile.getAbsolutePath();
                        ambilFotoPostLayout.setVisibility(View.GONE);
                        preFotoPostLayout.setVisibility(View.VISIBLE);
                        fotoPerbaikanName = fotoPerbaikanPath.replace(getImagePath()+"/", "");
                        fotoPerbaikanNameText.setText(fotoPerbaikanName);
                        Glide.with(getApplicationContext()).load("file://" + fotoPerbaikanPath).into(fotoPerbaikanImage);

                        doUpload(fotoPerbaikanPath);
                    }

                } catch (Exception e) {
                    // Failures are printed only, and the form stays as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a non-cancelable chooser for camera or gallery. type is copied into photoType only
     * once the chosen action is allowed to start, so a denied request leaves the earlier type.
     */
    public void showPhotoDialog(final int type) {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(com.calnovik.onepama.R.layout.window_photo_ro);
        ImageView cancelImage = dialog.findViewById(com.calnovik.onepama.R.id.close);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(com.calnovik.onepama.R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Up to API 32 (S_V2), external-storage write access is requested along with the
                // camera; from API 33 on, only the camera permission is asked for. The action
                // proceeds only when request(...) returns true.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(InproInputRepairOrderActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        photoType = type;
                        openCamera(InproInputRepairOrderActivity.this);
                        dialog.dismiss();
                    }
                }else{
                    if (new PermissionRequester(InproInputRepairOrderActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false).request(new String[]{Manifest.permission.CAMERA})) {
                        photoType = type;
                        openCamera(InproInputRepairOrderActivity.this);
                        dialog.dismiss();
                    }
                }

            }
        });

        dialog.findViewById(com.calnovik.onepama.R.id.galery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to API 32, read and write storage permissions gate the picker; on newer
                // versions the picker opens without asking.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(InproInputRepairOrderActivity.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengunggah file foto", false).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        photoType = type;
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(photoPickerIntent, 101);
                        dialog.dismiss();
                    }
                }else{
                    photoType = type;
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, 101);
                    dialog.dismiss();
                }

            }
        });

        // Hides the video option in the shared chooser layout.
        dialog.findViewById(com.calnovik.onepama.R.id.layoutVideo).setVisibility(View.GONE);

        dialog.show();
    }

    /**
     * Requires a camera app that can handle the intent; if none is found, nothing happens and no
     * result comes back. The output URI uses the "com.calnovik.onepama.fileprovider" authority,
     * which has to match the provider declared for the app. A failure to create the file is
     * rethrown unchecked.
     */
    public static void openCamera(final InproInputRepairOrderActivity activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile;
            try {
                // createImageFile also sets imageFilePath, which the request-111 branch of
                // onActivityResult reads.
                photoFile = activity.createImageFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Uri photoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(cameraIntent, 111);
        }
    }

    /**
     * Path of the public picture subfolder. Scaled photos are stored here, and the prefix is
     * stripped from their paths to get the file names.
     */
    public static String getImagePath(){
        StringBuilder stringBuilder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, stringBuilder);
        return ViewUtils.appendTwo(stringBuilder, File.separator, "1Pama");
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the screen; save validates and sends according to proses.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;

            //INSERT REPAIR ORDER
            case R.id.btn_save:
                String flag;
                // Only "insert" takes this branch; every other proses value is handled as an
                // update.
                if (proses.equals("insert")) {
                    flag = "";
                    // Fields are checked in order. The first empty one sets the message and gets
                    // focus, and later fields are not checked.
                    if (ViewUtils.isEditTextEmpty(tanggalEdit)) {
                        flag = "Please input tanggal";
                        tanggalEdit.requestFocus();
                    }
                    else if (ViewUtils.isEditTextEmpty(hmEdit)) {
                        flag = "Please input hm";
                        hmEdit.requestFocus();
                    }
                    else if (ViewUtils.isEditTextEmpty(kerusakanEdit)) {
                        flag = "Please input kerusakan";
                        kerusakanEdit.requestFocus();
                    }
                    if (!TextUtils.isEmpty(flag)) {
                        Toast.makeText(this, flag, Toast.LENGTH_LONG).show();
                    } else {
                        // Nothing is sent until the user confirms with "Yes".
                        ApiContainer.showPromptDialog(this, "Confirm", "Are you sure the data is correct?", "Yes",
                                "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        progressLayout.setVisibility(View.VISIBLE);
                                        ClsRepairOrder clsRepairOrder = new ClsRepairOrder();
                                        // A new record gets a random UUID as pid.
                                        clsRepairOrder.setPid(UUID.randomUUID().toString());
                                        clsRepairOrder.setEquip_no(unitEdit.getText().toString());
                                        clsRepairOrder.setTanggal_ro(tanggalEdit.getText().toString());
                                        clsRepairOrder.setHm(hmEdit.getText().toString());
                                        // Stays null when no kerusakan photo was taken or picked
                                        // in this session.
                                        clsRepairOrder.setFoto_kerusakan(fotoKerusakanName);
                                        clsRepairOrder.setKerusakan(kerusakanEdit.getText().toString());
                                        // The request is queued and the activity finishes without
                                        // waiting; the response is handled by
                                        // RepairOrderSaveCallback.
                                        ServiceInpro.getClientInpro().CreateRepairOrder(securePrefs.getString("token"), clsRepairOrder).enqueue(new RepairOrderSaveCallback(InproInputRepairOrderActivity.this));
                                        finish();
                                    }
                                });
                    }
                    break;
                } else {

                    //UPDATE REPAIR ORDER
                    flag = "";
                    // Update requires both the perbaikan date and text; the kerusakan fields are
                    // not checked here.
                    if (ViewUtils.isEditTextEmpty(tanggalPerbaikanEdit)) {
                        flag = "Please input tanggal";
                        tanggalPerbaikanEdit.requestFocus();
                    }
                    else if (ViewUtils.isEditTextEmpty(perbaikanEdit)) {
                        flag = "Please input perbaikan";
                        perbaikanEdit.requestFocus();
                    }
                    if (!TextUtils.isEmpty(flag)) {
                        Toast.makeText(this, flag, Toast.LENGTH_LONG).show();
                    } else {
                        ApiContainer.showPromptDialog(this, "Confirm", "Are you sure the data is correct?", "Yes",
                                "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        progressLayout.setVisibility(View.VISIBLE);
                                        ClsRepairOrder clsRepairOrder = new ClsRepairOrder();
                                        // Update sends the existing pid with only the completion
                                        // fields and status through the same CreateRepairOrder
                                        // call, with its own RepairOrderSaveAltCallback.
                                        clsRepairOrder.setPid(pid);
                                        clsRepairOrder.setTanggal_perbaikan(tanggalPerbaikanEdit.getText().toString());
                                        clsRepairOrder.setPerbaikan(perbaikanEdit.getText().toString());
                                        clsRepairOrder.setFoto_perbaikan(fotoPerbaikanName);
                                        // Sends the spinner's text, one of OPEN, CONTINUE or
                                        // CLOSED.
                                        clsRepairOrder.setStatus_ro(statusSpinner.getSelectedItem().toString());

                                        ServiceInpro.getClientInpro().CreateRepairOrder(securePrefs.getString("token"), clsRepairOrder).enqueue(new RepairOrderSaveAltCallback(InproInputRepairOrderActivity.this));
                                        finish();
                                    }
                                });
                    }
                    break;
                }
        }
    }

    /**
     * Uploads one image file as a multipart part named "files", together with the stored token as
     * a text/plain body, while a progress dialog is shown. Only an unsuccessful result or a
     * connection failure shows a message; the file name already set on the form is kept either
     * way.
     */
    public final void doUpload(String path) {
        DateFormatter.showTitledMainProgress(this, "Mohon tunggu", "Mengupload gambar...");
        String partName = "files";
        File file = new File(path);

        // The file is sent whole as the request body of the part that createFilePart adds to
        // parts.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = ViewUtils.createFilePart(file, partName, reqFile, parts, "text/plain");

        RequestBody body = RequestBody.create(textType, securePrefs.getString("token"));
        Log.d("MCMT Upload", "proses");
        Log.d("MCMT Upload", body.toString());
        Log.d("MCMT Upload", file.getName());
        Call<McmtReturnValue> call = DateFormatter.getUploadService().UploadMCMT(body, parts);
        call.enqueue(new Callback<McmtReturnValue>() {
            @Override
            public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
                try {
                    // The static loading dialog is dismissed inside a try, so an error from a
                    // missing or detached dialog does not stop the response handling.
                    DateFormatter.loadingDialog.dismiss();
                } catch (Exception ignored) {}
                McmtReturnValue result = response.body();
                // A null body, as from an error response, shows nothing; only a body whose status
                // is false shows the draft message.
                if (result != null) {
                    Log.d("MCMT Upload", "sukses");
                    if (!result.isStatus()) {
                        DateFormatter.showAlertPlain(InproInputRepairOrderActivity.this,
                                "Info", "Upload gagal. Gambar akan tersimpan di draft !",
                                com.calnovik.onepama.R.drawable.ic_info);
                    }
                }
            }

            @Override
            public void onFailure(Call<McmtReturnValue> call, Throwable t) {
                // Network or conversion failures close the progress dialog and show the draft
                // message.
                Log.d("MCMT Upload", t.toString());
                try {
                    DateFormatter.loadingDialog.dismiss();
                } catch (Exception ignored) {}
                DateFormatter.showAlertPlain(InproInputRepairOrderActivity.this,
                        "Info", "Gagal terhubung ke server. Gambar akan tersimpan di draft !",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        });

    }

}
