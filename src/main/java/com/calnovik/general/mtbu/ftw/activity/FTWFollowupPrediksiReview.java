/*
 * Shows a follow-up review of one fatigue-prediction record whose values arrive entirely as Intent
 * extras, filling disabled text fields, checkboxes and segmented radio groups from them. It also
 * loads two images from the file server: an operator photo looked up by the nrp text, and the
 * follow-up proof photo named by an extra. Submitting runs checkValidate, then a confirm dialog,
 * then submit, which reads the widgets' current states into a ClsFTWFollowUpPrediksiFatigue and
 * posts it. On success, the Ok button closes this screen and reopens DetailTask. The photo path
 * runs through openCamera or openGalery, then createImageFile, onActivityResult and doUpload,
 * which all share PhotoPathBefore and modeCapture; these two fields are also saved across activity
 * recreation.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.calnovik.general.DetailTask;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.net.insecure.ApiUrls;
import app.auth.account.ImageResizer;

import info.hoang8f.android.segmented.SegmentedGroup;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The activity is its own click listener so the fatigue and GL-recommendation radio buttons share
 * one handler. That handler only shows or hides the detail panels; submit reads the checked states
 * later.
 */
public class FTWFollowupPrediksiReview extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two REQUEST_CODE values are matched in onActivityResult, and the two
     * PERMISSION_REQUEST_CODE values are matched in onRequestPermissionsResult, so each pair must
     * stay distinct.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    /**
     * imgBefore first shows the server proof photo and is replaced by the local file after a
     * successful upload. imgFtw shows the operator photo and opens it in a web view when tapped.
     */
    public ImageView imgBefore, imgFtw;

    public Button btn_submit;
    public RelativeLayout pickWktTemuan;
    public EditText edt_keterangan, wkt_temuan ;
    public TextView txt_tanggal, txt_shift, txt_unit, txt_fleet, txt_lokasi,
            txt_nrp, txt_nama, txt_jam_fatigue, txt_pic;
    public Calendar calendarJam;
    /**
     * PhotoPathBefore is the absolute path of the local photo. createImageFile sets it,
     * onActivityResult repoints it to the resized copy, and a cancelled pick sets it to null. Its
     * file name becomes followup_url. modeCapture only has an effect when it equals "before".
     */
    public String PhotoPathBefore, tanggal, modeCapture, st;

    /**
     * Assigned only inside the getFotoFTW response, so it stays null until that call succeeds.
     */
    public String linkfoto ;

    public RadioButton btnResponse, btnKonsentrasi, btnKondisiVisual, btnIsFatigueYa,
            btnIsFatigueTidak, btnRekomendasiGLBekerja, btnRekomendasiGLIstirahat,
            btnResponseNo, btnKonsentrasiNo, btnKondisiVisualNo;

    public CheckBox btnKurangTidur, btnSakit, btnMinumObat, btnMasalahKeluarga;

    public EditText btnLainnya, btnKeteranganRekomendasiRemark;

    public SegmentedGroup sgResponse, sgKonsentrasi, sgKondisiVisual,
            sgFatigue, sgRekomendasiGL;

    public LinearLayout linear_keterangan_fatigue, linear_rekomendasi_remark;
    /**
     * pref ("opage") supplies the token for submit and getFotoFTW, while preferences supplies the
     * token for doUpload; the two calls read different stores.
     */
    public SharedPreferences pref;

    public SessionChecker getToken;
    public SecurePreferences preferences;
    /**
     * pid is sent back as the record id in submit; rekomendasiGL is only assigned during submit.
     */
    public String header, pid, rekomendasiGL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_ftwfollowup_prediksi_review);

        // Both preference stores are opened before any network call below, because getFotoFTW and
        // the submit path read tokens from them.
        preferences     = new SecurePreferences(this);
        pref            = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header          = getIntent().getStringExtra("header");
        pid             = getIntent().getStringExtra("pid");

        tanggal         = getIntent().getStringExtra("tanggal");

        setupActionBar();
        calendarJam = Calendar.getInstance();

        txt_tanggal                   = findViewById(com.calnovik.onepama.general.R.id.txt_tanggal);
        pickWktTemuan                 = findViewById(com.calnovik.onepama.general.R.id.pickWktTemuan);
        txt_shift                     = findViewById(com.calnovik.onepama.general.R.id.txt_shift);
        txt_unit                      = findViewById(com.calnovik.onepama.general.R.id.txt_unit);
        txt_fleet                     = findViewById(com.calnovik.onepama.general.R.id.txt_fleet);
        txt_lokasi                    = findViewById(com.calnovik.onepama.general.R.id.txt_lokasi);
        txt_nrp                       = findViewById(com.calnovik.onepama.general.R.id.txt_nrp);
        txt_nama                      = findViewById(com.calnovik.onepama.general.R.id.txt_nama);
        txt_jam_fatigue               = findViewById(com.calnovik.onepama.general.R.id.txt_jam_fatigue);
        edt_keterangan                = findViewById(com.calnovik.onepama.general.R.id.edt_keterangan);
        // The remark and follow-up time come from extras and are shown read-only, since the inputs
        // are disabled here.
        edt_keterangan.setEnabled(false);
        wkt_temuan                    = findViewById(com.calnovik.onepama.general.R.id.wkt_temuan);
        wkt_temuan.setEnabled(false);
        btn_submit                    = findViewById(com.calnovik.onepama.general.R.id.btn_submit);
        txt_pic                       = findViewById(com.calnovik.onepama.general.R.id.txt_pic);

        // Validation runs before confirmation, so the dialog appears only when every checkValidate
        // rule passes; submit runs only from the dialog's Yes button.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        // While the row is disabled, taps do not reach the time-picker listener set on it below.
        pickWktTemuan.setEnabled(false);

        pickWktTemuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at calendarJam's hour and minute, which is the creation time at
                // first and the last picked time afterwards. The choice is written as HH:mm, so 9
                // h 5 min shows as "09:05". The date part of calendarJam is left unchanged.
                new TimePickerDialog(FTWFollowupPrediksiReview.this, com.calnovik.onepama.general.R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        calendarJam.set(Calendar.HOUR_OF_DAY, hour);
                        calendarJam.set(Calendar.MINUTE, minute);
                        wkt_temuan.setText(new SimpleDateFormat("HH:mm").format(calendarJam.getTime()));
                    }
                }, calendarJam.get(Calendar.HOUR_OF_DAY),
                        calendarJam.get(Calendar.MINUTE), DateFormat.is24HourFormat(FTWFollowupPrediksiReview.this)
                ).show();
            }
        });

        imgBefore = findViewById(com.calnovik.onepama.general.R.id.imgBefore);
        imgFtw = findViewById(com.calnovik.onepama.general.R.id.imgFTW);
        // The tap passes linkfoto as the "urls" extra. Any exception from starting the web view is
        // ignored, so a failed start has no visible effect.
        imgFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                try {
                    intent.putExtra("urls", linkfoto);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });


        btnResponse = findViewById(com.calnovik.onepama.general.R.id.btn_response);
        btnKonsentrasi = findViewById(com.calnovik.onepama.general.R.id.btn_konsentrasi);
        btnKondisiVisual = findViewById(com.calnovik.onepama.general.R.id.btn_kondisi_visual);
        btnIsFatigueYa = findViewById(com.calnovik.onepama.general.R.id.btn_fatigue_ya);
        btnIsFatigueTidak = findViewById(com.calnovik.onepama.general.R.id.btn_fatigue_tidak);
        btnRekomendasiGLBekerja = findViewById(com.calnovik.onepama.general.R.id.btn_rekomendasi_gl_bekerja);
        btnRekomendasiGLIstirahat = findViewById(com.calnovik.onepama.general.R.id.btn_rekomendasi_gl_istirahat);


        btnResponseNo = findViewById(com.calnovik.onepama.general.R.id.btn_response_no);
        btnKonsentrasiNo = findViewById(com.calnovik.onepama.general.R.id.btn_konsentrasi_no);
        btnKondisiVisualNo = findViewById(com.calnovik.onepama.general.R.id.btn_kondisi_visual_no);


        btnKurangTidur = findViewById(com.calnovik.onepama.general.R.id.btn_kurang_tidur);
        btnSakit = findViewById(com.calnovik.onepama.general.R.id.btn_sakit);
        btnMinumObat = findViewById(com.calnovik.onepama.general.R.id.btn_minum_obat);
        btnMasalahKeluarga = findViewById(com.calnovik.onepama.general.R.id.btn_masalah_keluarga);
        btnLainnya = findViewById(com.calnovik.onepama.general.R.id.btn_lainnya);
        btnKeteranganRekomendasiRemark = findViewById(com.calnovik.onepama.general.R.id.btn_keterangan);

        linear_keterangan_fatigue = findViewById(com.calnovik.onepama.general.R.id.linear_keterangan_fatigue);
        linear_rekomendasi_remark = findViewById(com.calnovik.onepama.general.R.id.linear_rekomendasi_remark);

        sgResponse = findViewById(com.calnovik.onepama.general.R.id.sg_response);
        sgKonsentrasi = findViewById(com.calnovik.onepama.general.R.id.sg_konsentrasi);
        sgKondisiVisual = findViewById(com.calnovik.onepama.general.R.id.sg_kondisi_visual);
        sgFatigue = findViewById(com.calnovik.onepama.general.R.id.sg_fatigue);
        sgRekomendasiGL = findViewById(com.calnovik.onepama.general.R.id.sg_rekomendasi_gl);

        // Color.rgb(0, 101, 179) is the same blue as the "#0065B3" spinner tint used in submit
        // (0x65 = 101, 0xB3 = 179).
        int colorStateList = Color.rgb(0, 101, 179);
        sgResponse.setTintColor(colorStateList);
        sgKonsentrasi.setTintColor(colorStateList);
        sgKondisiVisual.setTintColor(colorStateList);
        sgFatigue.setTintColor(colorStateList);
        sgRekomendasiGL.setTintColor(colorStateList);

        // Only the fatigue and GL radio ids have cases in onClick. The checkbox registrations
        // reach the same handler but match no case there.
        btnIsFatigueYa.setOnClickListener(this);
        btnIsFatigueTidak.setOnClickListener(this);
        btnKurangTidur.setOnClickListener(this);
        btnSakit.setOnClickListener(this);
        btnMinumObat.setOnClickListener(this);
        btnMasalahKeluarga.setOnClickListener(this);
        btnRekomendasiGLBekerja.setOnClickListener(this);
        btnRekomendasiGLIstirahat.setOnClickListener(this);


        // ISI SEGMENTED RADIO BUTTON

        if(getIntent().getBooleanExtra("respon", true)){
            btnResponse.setChecked(true);
            btnResponseNo.setChecked(false);
        }else{
            btnResponse.setChecked(false);
            btnResponseNo.setChecked(true);
        }

        if(getIntent().getBooleanExtra("konsentrasi", false)){
            btnKonsentrasi.setChecked(true);
            btnKonsentrasiNo.setChecked(false);
        }else{
            btnKonsentrasi.setChecked(false);
            btnKonsentrasiNo.setChecked(true);
        }
        if(getIntent().getBooleanExtra("kondisivisual", false)){
            btnKondisiVisual.setChecked(true);
            btnKondisiVisualNo.setChecked(false);
        }else{
            btnKondisiVisual.setChecked(false);
            btnKondisiVisualNo.setChecked(true);
        }
        // The fatigue flag also sets the reason panel's visibility the same way onClick does. This
        // keeps the panel consistent before any tap.
        if(getIntent().getBooleanExtra("fatigue", false)){
            btnIsFatigueYa.setChecked(true);
            btnIsFatigueTidak.setChecked(false);
            linear_keterangan_fatigue.setVisibility(View.VISIBLE);
        }else{
            btnIsFatigueTidak.setChecked(true);
            btnIsFatigueYa.setChecked(false);
            linear_keterangan_fatigue.setVisibility(View.GONE);
        }
        // Each reason checkbox is disabled in both branches, so its checked state always mirrors
        // the extra and is what submit sends.
        if(getIntent().getBooleanExtra("kurangtidur", false)){
            btnKurangTidur.setChecked(true);
            btnKurangTidur.setEnabled(false);
        }else{
            btnKurangTidur.setChecked(false);
            btnKurangTidur.setEnabled(false);
        }
        if(getIntent().getBooleanExtra("sakit", false)){
            btnSakit.setChecked(true);
            btnSakit.setEnabled(false);
        }else{
            btnSakit.setChecked(false);
            btnSakit.setEnabled(false);
        }
        if(getIntent().getBooleanExtra("minumobat", false)){
            btnMinumObat.setChecked(true);
            btnMinumObat.setEnabled(false);
        }else{
            btnMinumObat.setChecked(false);
            btnMinumObat.setEnabled(false);
        }
        if(getIntent().getBooleanExtra("masalahkeluarga", false)){
            btnMasalahKeluarga.setChecked(true);
            btnMasalahKeluarga.setEnabled(false);
        }else{
            btnMasalahKeluarga.setChecked(false);
            btnMasalahKeluarga.setEnabled(false);
        }
        // Only the exact, case-sensitive "BEKERJA" selects work. null, "bekerja" or any other
        // value selects ISTIRAHAT and shows the remark panel, which checkValidate then requires to
        // be filled.
        try {
            String gl = getIntent().getStringExtra("rekomendasigl");
            if(gl != null && gl.equals("BEKERJA")){
                btnRekomendasiGLBekerja.setChecked(true);
                btnRekomendasiGLIstirahat.setChecked(false);
                linear_rekomendasi_remark.setVisibility(View.GONE);
            }else{
                btnRekomendasiGLBekerja.setChecked(false);
                btnRekomendasiGLIstirahat.setChecked(true);
                linear_rekomendasi_remark.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

        // A missing string extra gives null, which setText shows as an empty field.
        btnLainnya.setText(getIntent().getStringExtra("lainnya"));
        btnKeteranganRekomendasiRemark.setText(getIntent().getStringExtra("rekomendasiremark"));

        //Tanggal
        txt_tanggal.setText(getIntent().getStringExtra("tanggal"));
        txt_shift.setText(getIntent().getStringExtra("shift"));
        txt_unit.setText(getIntent().getStringExtra("unit"));
        txt_fleet.setText(getIntent().getStringExtra("fleet"));
        txt_lokasi.setText(getIntent().getStringExtra("lokasi"));
        txt_nrp.setText(getIntent().getStringExtra("nrp"));

        // Must run after txt_nrp is filled, because getFotoFTW reads the nrp from that TextView
        // rather than from the extras.
        getFotoFTW();

        // These fields are filled after the photo request is queued; the request only depends on
        // the nrp set above.
        txt_nama.setText(getIntent().getStringExtra("nama"));
        txt_jam_fatigue.setText(getIntent().getStringExtra("jamfatigue"));
        txt_pic.setText(getIntent().getStringExtra("dilakukanoleh"));
        edt_keterangan.setText(getIntent().getStringExtra("keterangan"));
        //Jam Followup
        try {
            // The input pattern uses "HH", a 24-hour field. The output uses "HH". Any parse
            // failure is swallowed and leaves the field empty.
            wkt_temuan.setText(DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm", getIntent().getStringExtra("jamfollowup")));
        }catch (Exception e){

        }

        // Bukti Selesai Diproses
        try {
            // The URL is fileBaseUrl + "ImageSAP/" + the extra, so "a.jpg" loads fileBaseUrl +
            // "ImageSAP/a.jpg". Picasso shows the progress drawable while loading and the error
            // drawable if the load fails.
            String file = ApiUrls.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("buktifollowup");
            Picasso loader = Picasso.with(this);
            RequestCreator imageRequest = loader.load(file);
            imageRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
            imageRequest.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
            imageRequest.into(imgBefore, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Only panel visibility changes here. The model is built from isChecked() in submit, so
        // the radios themselves hold the state.
        switch (view.getId()) {
            case com.calnovik.onepama.general.R.id.btn_fatigue_ya:
                linear_keterangan_fatigue.setVisibility(View.VISIBLE);
                // Choosing Ya shows the "other reason" field with a prompt hint; Tidak hides the
                // field but keeps any text already in btnLainnya.
                btnLainnya.setHint("Isi....");
                break;

            case com.calnovik.onepama.general.R.id.btn_fatigue_tidak:
                linear_keterangan_fatigue.setVisibility(View.GONE);
                break;

            case com.calnovik.onepama.general.R.id.btn_rekomendasi_gl_bekerja:
                linear_rekomendasi_remark.setVisibility(View.GONE);
                break;

            case com.calnovik.onepama.general.R.id.btn_rekomendasi_gl_istirahat:
                linear_rekomendasi_remark.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The photo path and mode are kept across recreation, which may happen while the camera or
        // gallery app is in front.
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the path and mode so the camera branch of onActivityResult can still find the
        // file the camera wrote.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * st is never assigned in this class. The image into imgBefore is requested again on resume
     * only when st holds a file name.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returning early leaves whatever image Picasso already placed in imgBefore.
        if (st == null) return;
        try {
            String file = ApiUrls.fileBaseUrl+"ImageSAP/"+st;
            Picasso loader = Picasso.with(this);
            RequestCreator imageRequest = loader.load(file);
            imageRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
            imageRequest.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
            imageRequest.into(imgBefore, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupActionBar() {
        // getSupportActionBar returns null under a theme without an action bar, so the title and
        // up arrow are applied only when a bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Follow Up Operator");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery pick, the MediaStore DATA column of the picked URI gives a file path. That
        // file is copied into a fresh temp file, a resized JPEG is written under the storage dir,
        // and then the copy is uploaded.
        if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                // A null cursor or a missing column throws here. The outer catch swallows it, so
                // nothing is uploaded and PhotoPathBefore keeps its earlier value.
                Cursor cursor = getContentResolver().query(selectedImage, filePath, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePath[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                File dir = new File(DateFormatter.getStorageDir());
                // mkdir creates only the last path level; the mkdirs call below covers the same
                // directory as the parent of the output path.
                if (dir.exists() == false) dir.mkdir();

                File src_image = new File(picturePath);
                // createImageFile also sets PhotoPathBefore to this temp copy when modeCapture is
                // "before". The path is replaced by the resized file further down.
                File dest_image = createImageFile();
                copyFile(src_image, dest_image);

                Bitmap bitmap = null;
                FileOutputStream out = null;
                File myFile = null;
                String dirDest = getCacheDir().getPath() + File.separator + "images";
                // The resized file keeps the temp copy's name but lives in the storage dir, so
                // both files exist afterwards.
                String path = dir.getAbsolutePath() + File.separator + dest_image.getName();

                File destFile = new File(path);
                File pathDir = destFile.getParentFile();
                if (!pathDir.exists()) {
                    pathDir.mkdirs();
                }
                try {

                    out = new FileOutputStream(path);
                    // The copy is resized with the arguments 640 and 480, then written as a JPEG
                    // at quality 50.
                    bitmap = ImageResizer.resize(dest_image, 640, 480);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                myFile = new File(path);
                // Only "before" mode repoints PhotoPathBefore and starts the upload; any other
                // mode leaves the resized file on disk unused.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = myFile.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED) {
            // Cancelling the picker clears the path even after an earlier successful upload, so
            // checkValidate then asks for a photo again.
            PhotoPathBefore = null;
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            File dir = new File(DateFormatter.getStorageDir());
            if (dir.exists() == false) dir.mkdir();
            if (modeCapture.equals("before")) {
                // This is the file the camera wrote through the EXTRA_OUTPUT URI that openCamera
                // built from PhotoPathBefore.
                File src_image = new File(PhotoPathBefore);
                Bitmap bitmap = null;
                FileOutputStream out = null;
                File myFile = null;
                try {
                    String dirDest = getCacheDir().getPath() + File.separator + "images";
                    // As in the gallery branch, the output keeps the source file name inside the
                    // storage dir.
                    String path = dir.getAbsolutePath() + File.separator + src_image.getName();

                    File destFile = new File(path);
                    File pathDir = destFile.getParentFile();
                    if (!pathDir.exists()) {
                        pathDir.mkdirs();
                    }


                    try {
                        out = new FileOutputStream(path);
                        bitmap = ImageResizer.resize(src_image, 640, 480);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    myFile = new File(path);
                    PhotoPathBefore = myFile.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED) {
            PhotoPathBefore = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted permission only closes the prompt; the gallery or camera is not opened
        // automatically, and a denial shows a toast.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private boolean checkValidate() {
        // Rules are checked in order, and only the first failing rule's message is shown. The
        // reason text is required only when ISTIRAHAT is checked.
        if (TextUtils.isEmpty(edt_keterangan.getText().toString())) {
            showDialogIfo("Silakan isi keterangan terlebih dahulu !");
            return false;
        } else if (TextUtils.isEmpty(ApiContainer.getFileName(PhotoPathBefore))) {
            showDialogIfo("Silakan upload foto terlebih dahulu!");
            return false;
        } else if (btnRekomendasiGLIstirahat.isChecked() && TextUtils.isEmpty(btnKeteranganRekomendasiRemark.getText().toString())) {
            showDialogIfo("Silakan isi Alasan terlebih dahulu !");
            return false;
        }
        return true;
    }


    private void requestPermissionGalery() {
        // The requestCode ties the answer to the gallery case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_GALERY);
    }

    private void requestPermissionCameraStorage() {
        // The camera request asks for CAMERA and WRITE_EXTERNAL_STORAGE together, but the result
        // handler checks only grantResults[0].
        ActivityCompat.requestPermissions(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    private boolean checkPermissionGalery() {
        int result = PermissionChecker.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both the camera and storage permissions must be granted for this to return true.
     */
    private boolean checkPermissionCameraStorage() {
        int result1 = PermissionChecker.checkSelfPermission(this, CAMERA);
        int result2 = PermissionChecker.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }


    private void openGalery(String state) {
        // The mode must be set before launching, because createImageFile and onActivityResult read
        // it when the result returns.
        modeCapture = state;
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_CODE_GALERY);
    }

    private void openCamera(String state) {
        modeCapture = state;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, or the temp file cannot be created, nothing is
        // launched and nothing is shown to the user.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest; the
                // content URI lets the camera app write into this app's file.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name uses the yyyyMMdd_HHmmss pattern; createTempFile then appends a unique part and
        // ".jpg", so two files in the same second do not collide.
        String imageFileName = "FOLLOWUP_FATIGUE_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // A side effect here links file creation to PhotoPathBefore in "before" mode, which both
        // the camera and gallery branches rely on.
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    private void doUpload(String file) {
        // The titled progress is dismissed through ApiContainer.secondaryProgress in both
        // callbacks.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File f_file_rating = new File(file);
        RequestBody rb_file_rating = RequestBody.create(MediaType.parse("multipart/form-data"), f_file_rating);
        List<MultipartBody.Part> fileList = new ArrayList<>();
        // The photo is sent as one multipart part named "files", under its local file name,
        // alongside the token as a text part.
        fileList.add(MultipartBody.Part.createFormData("files", f_file_rating.getName(), rb_file_rating));
        RequestBody fila = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        Call<ReturnValue> returnValueCall = ApiClient.getUploadService().PostImageSAPNew(fila, fileList);
        returnValueCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // A failure to dismiss the progress is ignored, so the result handling below
                    // still runs.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // body() is null for non-2xx responses, which is treated as a failed upload.
                ReturnValue responseData = response.body();
                if (responseData != null && responseData.isStatus()) {
                    if (modeCapture.equals("before")) {
                        Picasso loader = Picasso.with(FTWFollowupPrediksiReview.this);
                        RequestCreator imageRequest = loader.load("file://" + PhotoPathBefore);
                        imageRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
                        imageRequest.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
                        imageRequest.into(imgBefore, null);
                    }
                } else {
                    // A null body or a false status both end here with the retry message;
                    // PhotoPathBefore keeps the local path either way.
                    ApiContainer.showAlertPlain(FTWFollowupPrediksiReview.this, "Info", "Upload gagal. Silahkan coba lagi", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // Network or conversion failures show a connection message; PhotoPathBefore is not
                // cleared.
                ApiContainer.showAlertPlain(FTWFollowupPrediksiReview.this, "Info", "Gagal terhubung ke server", R.drawable.ic_info);

            }
        });
    }

    private void copyFile(File sourceFile, File destFile) throws IOException {
        // A missing source returns quietly, leaving the destination as the empty temp file that
        // createImageFile created.
        if (!sourceFile.exists()) {
            return;
        }
        FileChannel src = new FileInputStream(sourceFile).getChannel();
        FileChannel dst = new FileOutputStream(destFile).getChannel();

        if (dst != null && src != null) {
            // A single transferFrom starting at position 0 copies src.size() bytes into the
            // destination.
            dst.transferFrom(src, 0, src.size());
        }

        if (src != null) src.close();
        if (dst != null) dst.close();
    }

    private void submit() {

        // The model is a snapshot of the widgets at the moment of submission, including the
        // read-only values filled from extras.
        ClsFTWFollowUpPrediksiFatigue dataToSend = new ClsFTWFollowUpPrediksiFatigue();
        dataToSend.setF_response(btnResponse.isChecked());
        dataToSend.setF_konsenstrasi(btnKonsentrasi.isChecked());
        dataToSend.setF_kondisiVisual(btnKondisiVisual.isChecked());
        dataToSend.setIsfatigue(btnIsFatigueYa.isChecked());

        // Any state other than Bekerja being checked is sent as "ISTIRAHAT".
        if (btnRekomendasiGLBekerja.isChecked()) {
            rekomendasiGL = "BEKERJA";
        } else {
            rekomendasiGL = "ISTIRAHAT";
        }

        dataToSend.setRekomendasi_gl(rekomendasiGL);
        dataToSend.setRekomendasi_remark(btnKeteranganRekomendasiRemark.getText().toString());
        dataToSend.setR_kurang_tidur(btnKurangTidur.isChecked());
        dataToSend.setR_sakit(btnSakit.isChecked());
        dataToSend.setR_minum_obat(btnMinumObat.isChecked());
        dataToSend.setR_masalah_keluarga(btnMasalahKeluarga.isChecked());
        dataToSend.setR_other(btnLainnya.getText().toString());
        dataToSend.setFollowup_remark(edt_keterangan.getText().toString());
        // Only the file name derived from PhotoPathBefore is sent, not the full local path.
        dataToSend.setFollowup_url(ApiContainer.getFileName(PhotoPathBefore));
        dataToSend.setPid(pid);

        // The dialog is shown before the call is queued and is dismissed in both callbacks.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The progress view exists only after show(), so the spinner tint is applied after the
        // dialog is shown.
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call1 = ApiContainer.createAuthService().submitfollowupprediksifatigue(pref.getString("token", ""), dataToSend);
        call1.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                loading.dismiss();

                // A non-2xx response gives a null body, which is reported like a failed call.
                ReturnValue data = response.body();
                // A null body, a false status and a failed call each show an info dialog. Only a
                // true status reaches the success dialog, carrying the server's remarks.
                if (data == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (data.isStatus()) {
                    SuccesDialog(data.getRemarks());
                } else {
                    showDialogIfo(data.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }

    public void showConfirmDialog(String msg) {
        LovelyStandardDialog dialog =
                new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
        dialog.setIcon(R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        // Yes is the only path that calls submit; No has no action attached.
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }


    /**
     * Used for every validation and server error, with the rejected color and an Ok button that
     * does nothing else.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog =
                new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


    public void SuccesDialog(String msg) {
        LovelyStandardDialog dialog =
                new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        // Non-cancelable, so the user can only leave through Ok, which closes this screen.
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                Intent intent = new Intent(FTWFollowupPrediksiReview.this, DetailTask.class);
                // CLEAR_TOP brings an existing DetailTask in the back stack to the front and
                // removes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("appID", "ca08");
                intent.putExtra("taskList", "Followup Prediksi Fatigue");
                startActivity(intent);

            }
        });
        dialog.show();
    }

    private void getFotoFTW(){
        // The nrp is read from txt_nrp, so an empty field sends an empty value. The token comes
        // from pref, not from SecurePreferences.
        Call<ClsFTWFoto> call = ApiContainer.createAuthService().getFtwFoto(pref.getString("token",""),txt_nrp.getText().toString());
        call.enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                // Non-2xx responses and failures are ignored, leaving linkfoto null and imgFtw
                // unchanged. A null body throws inside the try and is only logged.
                if (response.isSuccessful()) {
                    ClsFTWFoto data = response.body();
                    try {
                        linkfoto = ApiUrls.fileBaseUrl +"ImageSAP/"+data.getFoto();

                        Picasso loader = Picasso.with(FTWFollowupPrediksiReview.this);
                        RequestCreator imageRequest = loader.load(ApiUrls.fileBaseUrl+"ImageSAP/"+data.getFoto());
                        imageRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_progress);
                        imageRequest.error(com.calnovik.onepama.general.R.drawable.temp_ic_error);
                        imageRequest.into(imgFtw, null);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsFTWFoto> call, Throwable t) {

            }
        });
    }

}
