/*
 * Shows one fatigue-prediction follow-up item, collects the supervisor's assessment and one photo,
 * and sends both to the server. onCreate binds the views, wires the listeners and calls getDetail,
 * whose reply fills the text fields and triggers getFotoFTW to load the worker's picture into
 * imgFtw and set linkfoto. The photo flow runs from the imgBefore dialog to openCamera or
 * openGalery, then createImageFile, onActivityResult (resize into the image directory) and
 * doUpload, all sharing PhotoPathBefore and modeCapture. Submitting runs checkValidate, then
 * showConfirmDialog, then submit, which sends only the uploaded file's name. PhotoPathBefore and
 * modeCapture are saved and restored across recreation so a camera result can still find its file.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Dialog;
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
import android.os.Build;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.callbacks.ServerConfig;
import app.auth.account.ImageResizer;
import app.auth.account.PermissionRequester;
import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.DetailTask;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so one onClick handles the fatigue yes/no buttons and the
 * recommendation buttons; submit, the time picker and both image views use their own anonymous
 * listeners instead.
 */
public class FTWFollowupPrediksi extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled from the "header" extra in onCreate before setupActionBar runs, because it becomes
     * the action bar title.
     */
    public String header;

    /**
     * Request codes: the two REQUEST_CODE values tell gallery and camera results apart in
     * onActivityResult, and the PERMISSION ones are matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    /**
     * Secure store whose "token" entry is sent with photo uploads; the detail, photo and submit
     * calls instead read "token" from pref.
     */
    public SecurePreferences preferences;
    public SessionChecker getToken;
    public ImageView imgBefore;
    /**
     * Absolute path of the current photo: first the camera target or gallery copy set by
     * createImageFile, then the resized copy in the image directory, null after a cancelled camera
     * shot; its file name is what submit sends.
     */
    public String PhotoPathBefore;
    /**
     * Only the value "before" is ever set; createImageFile and both result branches call equals on
     * it, so it must be assigned (openCamera and openGalery do this first) before those run.
     */
    public String modeCapture;
    public int cek = 0;
    public EditText wkt_temuan;
    public RelativeLayout pickWktTemuan;
    /**
     * Starts at the current time and holds the hour and minute picked in the time dialog, shown in
     * wkt_temuan as HH:mm.
     */
    public Calendar calendarJam;
    public SharedPreferences pref;
    /**
     * Item key from the "notifKey" extra; used to fetch the detail and sent back in the submitted
     * model.
     */
    public String pid;
    public TextView txt_tanggal, txt_shift, txt_unit, txt_fleet, txt_lokasi, txt_nrp,
            txt_nama, txt_pic, txt_jam_fatigue;
    public EditText edt_keterangan;
    public Button btn_submit;
    public RadioButton btnResponse, btnKonsentrasi, btnKondisiVisual, btnIsFatigueYa, btnIsFatigueTidak,
            btnRekomendasiGLBekerja, getBtnRekomendasiGLIstirahat;
    public CheckBox btnKurangTidur, btnSakit, btnMinumObat, btnMasalahKeluarga;

    public EditText btnKeteranganRekomendasiRemark, btnLainnya;
    public LinearLayout linear_keterangan_fatigue, linear_rekomendasi_remark;
    public SegmentedGroup sgResponse, sgKonsentrasi, sgKondisiVisual, sgFatigue,
            sgRekomendasiGL;
    public boolean statusTombol = true;
    /**
     * District read from pref; "MTBU" disables the BEKERJA recommendation button.
     */
    public String district_;
    /**
     * Set by submit from the BEKERJA radio button just before it goes into the model.
     */
    public String rekomendasiGL;
    public ImageView imgFtw;
    /**
     * Full URL of the worker photo, built in getFotoFTW; stays null until that reply arrives and
     * is passed to WebViewActivity when imgFtw is tapped.
     */
    public String linkfoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_ftwfollowup_prediksi);
        this.preferences = new SecurePreferences(FTWFollowupPrediksi.this);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Both extras are read before setupActionBar and getDetail, which depend on them.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("notifKey");

        setupActionBar();

        calendarJam = Calendar.getInstance();

        txt_tanggal = findViewById(R.id.txt_tanggal);
        pickWktTemuan = findViewById(R.id.pickWktTemuan);
        txt_shift = findViewById(R.id.txt_shift);
        txt_unit = findViewById(R.id.txt_unit);
        txt_fleet = findViewById(R.id.txt_fleet);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        txt_pic = findViewById(R.id.txt_pic);
        txt_jam_fatigue = findViewById(R.id.txt_jam_fatigue);
        edt_keterangan = findViewById(R.id.edt_keterangan);
        wkt_temuan = findViewById(R.id.wkt_temuan);
        btn_submit = findViewById(R.id.btn_submit);

        btnResponse = findViewById(R.id.btn_response);
        btnKonsentrasi = findViewById(R.id.btn_konsentrasi);
        btnKondisiVisual = findViewById(R.id.btn_kondisi_visual);

        btnIsFatigueYa = findViewById(R.id.btn_fatigue_ya);
        btnIsFatigueTidak = findViewById(R.id.btn_fatigue_tidak);

        btnRekomendasiGLBekerja = findViewById(R.id.btn_rekomendasi_gl_bekerja);
        getBtnRekomendasiGLIstirahat = findViewById(R.id.btn_rekomendasi_gl_istirahat);
        //keterangan
        btnKurangTidur = findViewById(R.id.btn_kurang_tidur);
        btnSakit = findViewById(R.id.btn_sakit);
        btnMinumObat = findViewById(R.id.btn_minum_obat);
        btnMasalahKeluarga = findViewById(R.id.btn_masalah_keluarga);
        btnLainnya = findViewById(R.id.btn_lainnya);

        btnKeteranganRekomendasiRemark = findViewById(R.id.btn_keterangan);


        linear_keterangan_fatigue = findViewById(R.id.linear_keterangan_fatigue);
        linear_rekomendasi_remark = findViewById(R.id.linear_rekomendasi_remark);

        sgResponse = findViewById(R.id.sg_response);
        sgKonsentrasi = findViewById(R.id.sg_konsentrasi);
        sgKondisiVisual = findViewById(R.id.sg_kondisi_visual);
        sgFatigue = findViewById(R.id.sg_fatigue);
        sgRekomendasiGL = findViewById(R.id.sg_rekomendasi_gl);

        // Color.rgb(0, 101, 179) is the same color as the "#0065B3" spinner tint used in submit.
        sgResponse.setTintColor(Color.rgb(0, 101, 179));
        sgKonsentrasi.setTintColor(Color.rgb(0, 101, 179));
        sgKondisiVisual.setTintColor(Color.rgb(0, 101, 179));
        sgFatigue.setTintColor(Color.rgb(0, 101, 179));
        sgRekomendasiGL.setTintColor(Color.rgb(0, 101, 179));


        // Only these six buttons route to this.onClick; the response, concentration and visual
        // radio buttons are just read at submit time.
        btnIsFatigueYa.setOnClickListener(this);
        btnIsFatigueTidak.setOnClickListener(this);

        btnKurangTidur.setOnClickListener(this);
        btnSakit.setOnClickListener(this);
        btnMinumObat.setOnClickListener(this);
        btnMasalahKeluarga.setOnClickListener(this);

        btnRekomendasiGLBekerja.setOnClickListener(this);
        getBtnRekomendasiGLIstirahat.setOnClickListener(this);

        // Default "" means a missing district leaves BEKERJA enabled. For "MTBU" the user cannot
        // tap BEKERJA, so submit sends "ISTIRAHAT" unless that button starts checked, and
        // checkValidate then requires a reason.
        district_ = pref.getString("district", "");
        if (district_.equals("MTBU")) {
            btnRekomendasiGLBekerja.setEnabled(false);
        } else {
            btnRekomendasiGLBekerja.setEnabled(true);
        }

        // Shows the current time, since calendarJam was just created.
        ViewUtils.setDateText(calendarJam, "HH:mm", wkt_temuan);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation comes first; submit itself runs only from the Yes button of the
                // confirmation dialog.
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        pickWktTemuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The picker opens at the last chosen time, or at the current time the first time
                // it opens.
                int hour = calendarJam.get(Calendar.HOUR_OF_DAY);
                int minute = calendarJam.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(FTWFollowupPrediksi.this,
                        R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(final TimePicker timePickerDialog,
                                          final int hourOfDay, final int minute) {
                        // Only hour and minute change; the date part of calendarJam stays today's.
                        calendarJam.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendarJam.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(calendarJam, "HH:mm", wkt_temuan);
                    }
                }, hour, minute, DateFormat.is24HourFormat(FTWFollowupPrediksi.this));
                timePickerDialog.show();
            }
        });

        this.imgBefore = this.findViewById(R.id.imgBefore);
        this.imgFtw = this.findViewById(R.id.imgFTW);

        imgFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);

                try {

                    // If the photo reply has not arrived, linkfoto is still null and the extra is
                    // null; any exception from starting the activity is swallowed.
                    intent.putExtra("urls", linkfoto);
                    startActivity(intent);

                } catch (Exception e) {

                }
            }
        });
        //camera
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(FTWFollowupPrediksi.this);

                // The dialog offers camera, gallery and a close icon; setupDialog returns the
                // close view.
                ImageView imgCancel = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_photo_fl, R.id.close);
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }

                });
                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API 32 the camera needs CAMERA and WRITE_EXTERNAL_STORAGE, from
                        // API 33 only CAMERA; the camera opens and the dialog closes only when
                        // request returns true, otherwise the dialog stays open.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(FTWFollowupPrediksi.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera("before");
                                dialog.dismiss();
                            }

                        } else {

                            if (new PermissionRequester(FTWFollowupPrediksi.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.CAMERA})) {

                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API 32 the gallery requests read and write storage; from API 33 it
                        // opens with no permission request.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(FTWFollowupPrediksi.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openGalery("before");
                                dialog.dismiss();
                            }

                        } else {
                            openGalery("before");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Called last so the reply's callback finds every text view already bound.
        getDetail();
    }

    private void submit() {
        // Builds the model from the current widget state; booleans are copied straight from
        // isChecked.
        ClsFTWFollowUpPrediksiFatigue cls = new ClsFTWFollowUpPrediksiFatigue();
        cls.setF_response(btnResponse.isChecked());
        cls.setF_konsenstrasi(btnKonsentrasi.isChecked());
        cls.setF_kondisiVisual(btnKondisiVisual.isChecked());
        cls.setIsfatigue(btnIsFatigueYa.isChecked());
        // Any state other than BEKERJA checked, including no choice at all, is sent as
        // "ISTIRAHAT".
        if (btnRekomendasiGLBekerja.isChecked()) {
            rekomendasiGL = "BEKERJA";
        } else {
            rekomendasiGL = "ISTIRAHAT";
        }
        cls.setRekomendasi_gl(rekomendasiGL);
        // The remark, "other" text and reason checkboxes are sent even when their sections are
        // hidden, since hiding them does not clear them.
        cls.setRekomendasi_remark(btnKeteranganRekomendasiRemark.getText().toString());
        cls.setR_kurang_tidur(btnKurangTidur.isChecked());
        cls.setR_sakit(btnSakit.isChecked());
        cls.setR_minum_obat(btnMinumObat.isChecked());
        cls.setR_masalah_keluarga(btnMasalahKeluarga.isChecked());
        cls.setR_other(btnLainnya.getText().toString());
        cls.setFollowup_remark(edt_keterangan.getText().toString());
        // Only the file name is sent; the file itself was already uploaded by doUpload when it was
        // picked.
        cls.setFollowup_url(ApiContainer.getFileName(PhotoPathBefore));
        cls.setPid(pid);

        ProgressDialog progressDialog = new ProgressDialog(FTWFollowupPrediksi.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // "#0065B3" is 0x00, 0x65, 0xB3, i.e. rgb(0, 101, 179), matching the segmented group tint.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token comes from pref with default "", so a missing token is sent as an empty
        // string.
        ApiContainer.createAuthService().submitfollowupprediksifatigue(pref.getString("token", ""), cls).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue res = response.body();
                // A non-2xx reply gives a null body, which is reported as a system problem.
                if (res == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // status true shows the success dialog, which leaves this screen; false shows the
                // server's remarks and keeps the form for another try.
                if (res.isStatus()) {
                    SuccesDialog(res.getRemarks());
                } else {
                    showDialogIfo(res.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network or parse failure: the spinner is closed and a generic system-error
                // message is shown.
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Not cancelable, so only Ok closes it; Ok finishes this screen and opens DetailTask with
     * CLEAR_TOP, which closes any activities above an existing DetailTask in the task.
     */
    public void SuccesDialog(String remark) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWFollowupPrediksi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(remark);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(FTWFollowupPrediksi.this, DetailTask.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("appID", "ca08");
                intent.putExtra("taskList", "Followup Prediksi Fatigue");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Fetches the item for pid and fills the read-only fields; only a successful HTTP reply is
     * used, and a failure leaves the layout's default text.
     */
    public void getDetail() {

        ApiContainer.createAuthService().getFollowUpPrediksiFatigue(pref.getString("token", ""), pid).enqueue(new Callback<ClsFTWFollowUpPrediksiFatigue>() {
            @Override
            public void onResponse(Call<ClsFTWFollowUpPrediksiFatigue> call, Response<ClsFTWFollowUpPrediksiFatigue> response) {
                if (response.isSuccessful()) {
                    ClsFTWFollowUpPrediksiFatigue res = response.body();

                    // All fields are set in one try, so a null body or a null getter stops at that
                    // point; for example a null getNama leaves tanggal through nrp filled and the
                    // photo requested, but nama, jam and pic unset. A null before getNrp also
                    // skips the photo request.
                    try {
                        txt_tanggal.setText(res.getTanggal().toString());
                        txt_shift.setText(res.getShift().toString());
                        txt_unit.setText(res.getUnit().toString());
                        txt_fleet.setText(res.getFleet().toString());
                        txt_lokasi.setText(res.getLokasi().toString());
                        txt_nrp.setText(res.getNrp().toString());
                        // Passes the NRP, which getFotoFTW receives in its parameter named pid.
                        getFotoFTW(res.getNrp());
                        txt_nama.setText(res.getNama().toString());
                        txt_jam_fatigue.setText(res.getJamfatigue().toString());
                        // PIC is shown as the follow-up ID and name joined by "-".
                        txt_pic.setText(res.getFollowup_by().toString() + "-" + res.getFollowupname().toString());

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsFTWFollowUpPrediksiFatigue> call, Throwable t) {

            }
        });

    }

    /**
     * Used for validation messages and server errors; the Ok button has no listener of its own.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure: remark text, uploaded photo, then a
     * reason whenever "BEKERJA" is not checked, since that is sent as "ISTIRAHAT".
     */
    private boolean checkValidate() {
        if (ViewUtils.isTextEmpty(edt_keterangan)) {
            showDialogIfo("Silakan isi keterangan terlebih dahulu !");
            return false;
        }
        // PhotoPathBefore is set only after a gallery pick or a camera shot, and cleared when
        // the camera is cancelled.
        if (TextUtils.isEmpty(ApiContainer.getFileName(PhotoPathBefore))) {
            showDialogIfo("Silakan upload foto terlebih dahulu!");
            return false;
        }

        if (!btnRekomendasiGLBekerja.isChecked()) {
            if (ViewUtils.isTextEmpty(btnKeteranganRekomendasiRemark)) {
                // Reveals the reason field, because with no recommendation tapped at all it may
                // still be hidden.
                linear_rekomendasi_remark.setVisibility(View.VISIBLE);
                showDialogIfo("Silakan isi Alasan terlebih dahulu !");
                return false;
            }
        }
        return true;
    }

    /**
     * Each tap on Yes calls submit once; No does nothing further.
     */
    public void showConfirmDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Shows the up arrow and uses header as the title; nothing happens when the theme has no
     * action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Only a denial gets feedback, a short toast; a grant takes no action here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                // Only the first entry is checked, so when two permissions were asked the second
                // result does not affect the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(FTWFollowupPrediksi.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(FTWFollowupPrediksi.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The mode is stored before launching because onActivityResult and createImageFile read it
     * when the result comes back.
     */
    private void openGalery(String mode) {
        this.modeCapture = mode;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is granted.
     */
    private boolean checkPermissionGalery() {
        int result = ContextCompat.checkSelfPermission(FTWFollowupPrediksi.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for READ_EXTERNAL_STORAGE; the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(FTWFollowupPrediksi.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // file ends up as the resized copy in the image directory in both success branches.
        File savePhoto, destinationFile, file = null;

        // Gallery success needs a returned Intent, because the picked URI is read from it.
        if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();

                // Reads the DATA column to get a file path, which is used only up to API 32.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                assert cursor != null;
                String filePathGalery;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Gives null when the provider does not fill the DATA column; up to API 32
                    // new File(null) then throws and the outer catch reports it, leaving no photo
                    // selected. From API 33 the image is read through its content URI instead.
                    filePathGalery = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // mkdir creates only the last level; the mkdirs on the output parent below covers
                // missing parents.
                File pathToSave = new File(DateFormatter.getImageDirectory());
                if (!pathToSave.exists()) {
                    pathToSave.mkdir();
                }
                // Up to API 32 the picked file is copied by path; from API 33 it is streamed
                // through the content URI.
                savePhoto = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ? null : new File(filePathGalery);
                // createImageFile also points PhotoPathBefore at this copy in "before" mode; the
                // resized path below replaces it.
                destinationFile = createImageFile();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    copyUri(selectedImage, destinationFile);
                } else {
                    copyFile(savePhoto, destinationFile);
                }
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                FileOutputStream out = null;
                // The resized copy keeps the temp file's name, such as
                // FOLLOWUP_FATIGUE_<yyyyMMdd_HHmmss>_<random digits>.jpg, but lives in the image
                // directory.
                String newFilename = pathToSave.getAbsolutePath() + File.separator + destinationFile.getName();
                File newFile = new File(newFilename);
                File outputDir = newFile.getParentFile();
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                try {
                    out = new FileOutputStream(newFilename);
                    // Shrink the copy and store it recompressed as JPEG
                    Bitmap resized = ImageResizer.resize(destinationFile, 640, 480);
                    // Quality 50 on a 0 to 100 scale.
                    resized.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                file = new File(newFilename);
                // Only "before" mode stores the path and uploads; any other mode leaves the
                // resized file unused.
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = file.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                // Any failure in the copy, resize or write shows a toast and skips the upload.
                e.printStackTrace();
                Toast.makeText(FTWFollowupPrediksi.this, "Gagal memuat gambar", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED) {
            // Cancelling the gallery keeps the stored path, since opening it does not change it.
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The camera wrote to the file whose path createImageFile put in PhotoPathBefore,
            // which onRestoreInstanceState brings back if this activity was recreated meanwhile.
            File pathToSave = new File(DateFormatter.getImageDirectory());
            if (!pathToSave.exists()) {
                pathToSave.mkdir();
            }
            if (modeCapture.equals("before")) {

                File aFile = new File(PhotoPathBefore);
                try {
                    String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                    File folder = aFile;
                    // Same file name as the shot, placed in the image directory.
                    File newFile = new File(pathToSave.getAbsolutePath() + File.separator + folder.getName());
                    File outputDir = newFile.getParentFile();
                    if (!outputDir.exists()) {
                        outputDir.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(pathToSave.getAbsolutePath() + File.separator + (aFile).getName());
                        // The resized result goes to the image directory while the original shot
                        // stays where the camera wrote it.
                        Bitmap resized = ImageResizer.resize(aFile, 640, 480);
                        resized.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    file = new File(pathToSave.getAbsolutePath() + File.separator + (aFile).getName());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(FTWFollowupPrediksi.this, "Gagal memuat gambar", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The resize above returns early on an IOException, so file is set here.
                PhotoPathBefore = file.getAbsolutePath();
                doUpload(PhotoPathBefore);
            }

        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED) {
            // A cancelled camera shot clears the path, even though it may have held an earlier
            // photo.
            PhotoPathBefore = null;
        }
    }

    /**
     * Pairs with onSaveInstanceState through the keys "PathBefore" and "modeCapture", so a result
     * that arrives after recreation can still find its file and mode.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    private boolean checkPermissionCameraStorage() {
        int resultCamera = ContextCompat.checkSelfPermission(FTWFollowupPrediksi.this, Manifest.permission.CAMERA);
        int writeExternal = ContextCompat.checkSelfPermission(FTWFollowupPrediksi.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return resultCamera == PackageManager.PERMISSION_GRANTED && writeExternal == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both permissions at once under the camera request code.
     */
    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(FTWFollowupPrediksi.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * The mode must be set before createImageFile, which reads it to decide whether to record the
     * target path.
     */
    private void openCamera(String mode) {
        this.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Creates the empty target file and, in "before" mode, records it in
                // PhotoPathBefore so the result branch can find it.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws; the content URI lets the camera app write into this app's
                // files directory.
                Uri photoURI = FileProvider.getUriForFile(FTWFollowupPrediksi.this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * A missing source returns quietly, leaving the destination as the empty temp file.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }

        FileChannel source = null;
        FileChannel destination = null;
        source = ViewUtils.openInputChannel(sourceFile);
        destination = ViewUtils.openOutputChannel(destFile);

        // Copies only when both channels opened, transferring size bytes starting at position 0.
        if (destination != null && source != null) {
            long count = 0;
            long size = source.size();
            destination.transferFrom(source, count, size);
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }
    }

    /**
     * Streams the picked image in 8192-byte chunks until read returns -1; try-with-resources
     * closes both streams even on error.
     */
    private void copyUri(Uri sourceUri, File destFile) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(sourceUri);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Makes a unique empty .jpg in the app's external Pictures directory; createTempFile adds
     * random digits after the prefix, so two shots in the same second still get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.concat("FOLLOWUP_FATIGUE_", ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        String imageFileName = timeStamp;
        // If external storage is unavailable this is null, and createTempFile then uses the
        // default temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Side effect: in "before" mode the new file becomes the current photo path.
        if (modeCapture.equals("before"))
            PhotoPathBefore = image.getAbsolutePath();
        return image;
    }

    /**
     * Uploads one file and, on success, shows it in imgBefore; the progress dialog shown here is
     * closed through ApiContainer.secondaryProgress in both callbacks.
     */
    private void doUpload(String filePath) {
        ApiContainer.showTitledProgress(FTWFollowupPrediksi.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(filePath);

        // The file goes as a part named "files" through addFilePart, and the token comes from
        // SecurePreferences as a text/plain body.
        RequestBody fileToReturn = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        MediaType textType = ViewUtils.addFilePart(file, "files", fileToReturn, parts, "text/plain");
        RequestBody requestBody = RequestBody.create(textType, preferences.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(requestBody, parts);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Wrapped so a missing or already closed dialog cannot stop the result
                    // handling.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                // A null body on an HTTP error is reported as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    //success
                    if (modeCapture.equals("before")) {
                        Picasso imgloader = Picasso.with(FTWFollowupPrediksi.this);
                        ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), PhotoPathBefore, imgloader, R.drawable.temp_ic_add_photo, R.drawable.temp_progress).into(imgBefore, null);

                    }

                } else {
                    ApiContainer.showAlertPlain(FTWFollowupPrediksi.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }


            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                // A network failure leaves PhotoPathBefore set even though the server never got
                // the file.
                ApiContainer.showAlertPlain(FTWFollowupPrediksi.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hiding a section only changes visibility; its checked boxes and text stay and are still
        // sent by submit.
        switch (v.getId()) {
            case R.id.btn_fatigue_tidak:
                linear_keterangan_fatigue.setVisibility(View.GONE);
                break;
            case R.id.btn_fatigue_ya:

                linear_keterangan_fatigue.setVisibility(View.VISIBLE);
                // The "other" field gets its hint only once "Ya" is chosen.
                btnLainnya.setHint("Isi....");

                break;
            case R.id.btn_rekomendasi_gl_bekerja:
                linear_rekomendasi_remark.setVisibility(View.GONE);
                break;

            case R.id.btn_rekomendasi_gl_istirahat:
                // Shows the reason field that checkValidate requires whenever BEKERJA is not
                // checked.
                linear_rekomendasi_remark.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps the photo path and mode, since the activity can be recreated while the camera app is
     * in front.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Loads the worker photo for the given NRP (passed in as pid) into imgFtw and keeps its URL in
     * linkfoto for the full-screen view.
     */
    private void getFotoFTW(String pid) {
        ApiContainer.createAuthService().getFtwFoto(pref.getString("token", ""), pid).enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                if (response.isSuccessful()) {
                    ClsFTWFoto res = response.body();

                    try {
                        // URL is fileBaseUrl + "ImageSAP/" + the returned file name; a null body
                        // throws here and is caught, leaving linkfoto null.
                        linkfoto = ServerConfig.fileBaseUrl + "ImageSAP/" + res.getFoto();

                        RequestCreator img = Picasso.with(FTWFollowupPrediksi.this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + res.getFoto());
                        img.error(R.drawable.temp_ic_error);
                        img.placeholder(R.drawable.temp_progress);
                        img.into(imgFtw, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsFTWFoto> call, Throwable t) {

            }
        });

    }

    /**
     * Same request as the overload, but it takes the NRP from txt_nrp, so it only finds a photo
     * after getDetail has filled that field.
     */
    private void getFotoFTW() {
        ApiContainer.createAuthService().getFtwFoto(pref.getString("token", ""), txt_nrp.getText().toString()).enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                if (response.isSuccessful()) {
                    ClsFTWFoto res = response.body();

                    try {
                        // Same URL rule as above; a failed call is ignored and leaves imgFtw
                        // showing whatever it had before.
                        linkfoto = ServerConfig.fileBaseUrl + "ImageSAP/" + res.getFoto();

                        RequestCreator img = Picasso.with(FTWFollowupPrediksi.this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + res.getFoto());
                        img.error(R.drawable.temp_ic_error);
                        img.placeholder(R.drawable.temp_progress);
                        img.into(imgFtw, null);

                    } catch (Exception e) {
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
