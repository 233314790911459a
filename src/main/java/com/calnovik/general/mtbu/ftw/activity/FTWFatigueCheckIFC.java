/*
 * Runs a fatigue self-check form for one operator. It loads the day's record for an employee
 * number and date, lets the user answer yes/no questions, play a short colour-naming game and
 * attach a photo, then posts the answers to an authenticated service. In self mode the user never
 * picks the fatigue answer; each click on the response, concentration, ready-to-work or visual
 * buttons recomputes it. The game runs through count1, gameWarna and the two result dialogs, which
 * share scoregame and life and pass control to each other until life reaches zero. Photos start in
 * openCamera or openGalery and come back in onActivityResult, which scales and recompresses them
 * into the photo directory and keeps the final path in PhotoPathBefore.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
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

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.auth.account.PermissionRequester;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the yes/no buttons can share one handler. The self-mode
 * listeners at the end of onCreate replace it for eight of the twelve buttons, which leaves only
 * the fatigue and napping pairs on this handler.
 */
public class FTWFatigueCheckIFC extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult uses these codes to tell a camera capture from a gallery pick. The two
     * values must differ because both results arrive through that one callback.
     */
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int REQUEST_CODE_GALERY = 101;
    public boolean statusTombol = true;

    /**
     * onRequestPermissionsResult matches these codes, and it writes the value 2 there as a literal
     * case, so a change to PERMISSION_REQUEST_CODE_CAMERA must also be made in that switch.
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;

    public TextView txt_tanggal, txt_shift, txt_nrp, txt_nama, txt_pic;
    public EditText edt_unit, edt_fleet, edt_keterangan, edt_lokasi,edt_lokasi_cf,edt_line_cf;
    public Button btn_submit,btn_col_mulai,btn_approval, btn_col_1,btn_col_2,btn_col_3,btn_col_4;
    public String tanggal, mode, pid, nrp,header,district_;
    public RadioButton btnKonsentrasiYa,btnKonsentrasiTidak, btnSiapBekerjaYa,btnSiapBekerjaTidak,btn_kondisi_visual_ya, btn_kondisi_visual_tidak, btnResponseYa, btnResponseTidak, btnIsFatigueYa, btnIsFatigueTidak, btnIsNappingYa, btnIsNappingTidak;
    public CheckBox btnKurangTidur, btnSakit, btnMinumObat, btnMasalahKeluarga;
    public EditText btnLainnya,btnKeteranganRekomendasiRemark;
    public LinearLayout linear_keterangan_fatigue, linear_rekomendasi_remark;
    public RelativeLayout pickWktTemuan;
    public TextView lnr_warna,lnr_judul_warna,lnr_judul_score,txt_score_akhir;
    public LinearLayout linear_game;
    public TextView txt_jam_fatigue;
    /**
     * Game state shared by the timer, the four answer buttons and both result dialogs. scoregame
     * counts correct answers. life counts how many result dialogs may still be confirmed before
     * the game ends; onCreate sets it.
     */
    public int scoregame,life,waktu,colorrand;
    /**
     * Only count1 is created in this class. It is the countdown for a single round: gameWarna
     * starts it, and each answer button and onDestroy cancel it.
     */
    public CountDownTimer count1, count2, count3, count4;
    /**
     * Holds the hour and minute shown in wkt_temuan. The time picker reads its start values from
     * this calendar and writes the chosen values back to it.
     */
    public Calendar calendarJam;
    public EditText wkt_temuan;
    public ImageView imgFtw,imgBefore;
    public SegmentedGroup sgKonsentrasi, sgResponse, sgFatigue, sgNapping, sgVisualTubuh,sgSiapBekerja;
    public SharedPreferences pref;
    public SecurePreferences preferences;
    public int cek = 0;
    /**
     * PhotoPathBefore holds the path of the latest photo: first the raw file from createImageFile,
     * then the recompressed copy once onActivityResult finishes. It is set to null when the camera
     * or gallery is cancelled. linkfoto is passed as the "urls" extra when imgFtw is tapped.
     */
    public String PhotoPathBefore,linkfoto;
    public Boolean isoperatormandiri;
    /**
     * Records which photo slot a capture belongs to. openCamera and openGalery set it before they
     * launch the other app, and createImageFile and onActivityResult store a path only when it
     * equals "before". It must be non-null before those run, because equals is called on it
     * directly.
     */
    public String modeCapture;
    public SessionChecker getToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_ifc);
        preferences = new SecurePreferences(this);
        // The private "opage" preference file supplies the fallback username, the district, and
        // the token sent with both service calls.
        pref = getApplicationContext().getSharedPreferences("opage",
                Context.MODE_PRIVATE);
        // Intent extras take priority. nrp falls back to the stored username, which may be an
        // empty string, and getDetail sends nrp and tanggal as its query keys.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("notifKey");
        nrp = getIntent().getStringExtra("nrp");
        // mode is fixed to "self" here and nothing in this class changes it, so the self-check
        // listener block at the end of onCreate always installs its listeners.
        mode = "self";
        tanggal = getIntent().getStringExtra("tanggal");
        if (nrp == null)
            nrp = pref.getString("username", "");

        // With no "tanggal" extra the date becomes today's date formatted as yyyyMMdd, so opening
        // the screen without extras loads the current day's record.
        if (tanggal == null)
            tanggal = ViewUtils.formatNowString("yyyyMMdd");
       setupActionBar();

        isoperatormandiri = false;
        calendarJam = Calendar.getInstance();
        lnr_warna =findViewById(R.id.lnr_warna);
        lnr_judul_warna = findViewById(R.id.lnr_judul_warna);
        txt_tanggal = findViewById(R.id.txt_tanggal);
        pickWktTemuan = findViewById(R.id.pickWktTemuan);

        linear_game = findViewById(R.id.linear_game);
        lnr_judul_score=findViewById(R.id.lnr_judul_score);
        txt_score_akhir=findViewById(R.id.txt_score_akhir);
        btn_col_1 = findViewById(R.id.btn_col_1);
        btn_col_2 = findViewById(R.id.btn_col_2);
        btn_col_3 = findViewById(R.id.btn_col_3);
        btn_col_4 = findViewById(R.id.btn_col_4);

        txt_shift = findViewById(R.id.txt_shift);
        edt_fleet = findViewById(R.id.edt_fleet);
        edt_unit = findViewById(R.id.edt_unit);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        edt_line_cf =findViewById(R.id.edt_line_cf);
        edt_lokasi_cf =findViewById(R.id.edt_lokasi_cf);
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        txt_pic = findViewById(R.id.txt_pic);
        edt_keterangan = findViewById(R.id.edt_keterangan);
        wkt_temuan=findViewById(R.id.wkt_temuan);
        btn_submit = findViewById(R.id.btn_submit);
        btn_col_mulai = findViewById(R.id.btn_col_mulai);
        btn_approval = findViewById(R.id.btn_approval);
        // No code in this class makes the approval button visible again.
        btn_approval.setVisibility(View.GONE);

        btnKonsentrasiYa = findViewById(R.id.btn_konsentrasi_ya);
        btnKonsentrasiTidak = findViewById(R.id.btn_konsentrasi_tidak);
        btnSiapBekerjaYa = findViewById(R.id.btn_siap_bekerja_ya);
        btnSiapBekerjaTidak = findViewById(R.id.btn_siap_bekerja_tidak);
        btn_kondisi_visual_ya = findViewById(R.id.btn_kondisi_visual_ya);
        btn_kondisi_visual_tidak = findViewById(R.id.btn_kondisi_visual_tidak);
        btnResponseYa = findViewById(R.id.btn_response_ya);
        btnResponseTidak = findViewById(R.id.btn_response_tidak);
        btnIsFatigueYa = findViewById(R.id.btn_fatigue_ya);
        btnIsFatigueTidak = findViewById(R.id.btn_fatigue_tidak);
        btnIsNappingYa = findViewById(R.id.btn_napping_ya);
        btnIsNappingTidak = findViewById(R.id.btn_napping_tidak);
        btnKurangTidur = findViewById(R.id.btn_kurang_tidur);
        btnSakit = findViewById(R.id.btn_sakit);
        btnMinumObat = findViewById(R.id.btn_minum_obat);
        btnMinumObat = findViewById(R.id.btn_minum_obat);
        btnMasalahKeluarga = findViewById(R.id.btn_masalah_keluarga);
        btnLainnya = findViewById(R.id.btn_lainnya);
        btnKeteranganRekomendasiRemark = findViewById(R.id.btn_keterangan);
        linear_keterangan_fatigue = findViewById(R.id.linear_keterangan_fatigue);
        linear_rekomendasi_remark = findViewById(R.id.linear_rekomendasi_remark);

        // life starts at 4, not 3, because the start button's introductory message goes through
        // showDialogMainGameSalah, and confirming it uses one life before the first round. Trace:
        // 4 → 3 after the intro, then 2, 1 and 0 after the three answers, and at 0 the game ends.
        scoregame=0;
        waktu=0;
        life=4;
        sgResponse = findViewById(R.id.sg_response);
        sgKonsentrasi = findViewById(R.id.sg_konsentrasi);
        sgFatigue = findViewById(R.id.sg_fatigue);
        sgNapping = findViewById(R.id.sg_napping);
        sgSiapBekerja= findViewById(R.id.sg_siap_bekerja);
        sgVisualTubuh = findViewById(R.id.sg_kondisi_visual);

        sgResponse.setTintColor(Color.rgb(0, 101, 179));
        sgKonsentrasi.setTintColor(Color.rgb(0, 101, 179));
        sgFatigue.setTintColor(Color.rgb(0, 101, 179));
        sgNapping.setTintColor(Color.rgb(0, 101, 179));
        sgSiapBekerja.setTintColor(Color.rgb(0, 101, 179));
        sgVisualTubuh.setTintColor(Color.rgb(0, 101, 179));

        // These calls send the yes/no buttons to onClick(View) below. A view keeps only one click
        // listener, so the listeners set later for the response, visual, concentration and
        // ready-to-work buttons replace these.
        btnKonsentrasiYa.setOnClickListener(this);
        btnKonsentrasiTidak.setOnClickListener(this);
        btnSiapBekerjaYa.setOnClickListener(this);
        btnSiapBekerjaTidak.setOnClickListener(this);
        btnResponseYa.setOnClickListener(this);
        btn_kondisi_visual_ya.setOnClickListener(this);
        btn_kondisi_visual_tidak.setOnClickListener(this);
        btnResponseTidak.setOnClickListener(this);
        btnIsFatigueYa.setOnClickListener(this);
        btnIsFatigueTidak.setOnClickListener(this);
        btnIsNappingYa.setOnClickListener(this);
        btnIsNappingTidak.setOnClickListener(this);

        district_ = pref.getString("district", "");

        // The game panel stays hidden until the start button is pressed. wkt_temuan is filled with
        // the current time so it has a value before the user opens the picker.
        linear_game.setVisibility(View.GONE);
        ViewUtils.setDateText(calendarJam,"HH:mm",wkt_temuan);

        //POST SUBMIT
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so an empty remark shows an info dialog and no
                // confirmation. The confirmation text follows the derived fatigue answer, and only
                // a Yes in that dialog calls submit().
                if (checkValidate()) {
                    if (btnIsFatigueYa.isChecked()) {
                        showConfirmDialog("Apakah anda yakin sedang Fatigue ?");
                    } else {
                        showConfirmDialog("Apakah anda yakin sedang tidak Fatigue ?");
                    }
                }
            }


        });

        // The approval button uses the same validation and confirmation steps as submit and ends
        // in the same submit() call.
        btn_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });


        // Starting the game shows the panel and hides the start button so it cannot be pressed
        // twice. The rules then appear through showDialogMainGameSalah, and confirming that dialog
        // uses one life and calls gameWarna for the first round.
        btn_col_mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_game.setVisibility(View.VISIBLE);
                btn_col_mulai.setVisibility(View.GONE);
                String message = "Permainan akan dimulai , permainan berlangsung 3 kali kesempatan, dengan waktu 4 detik setiap pertanyaan !";
                showDialogMainGameSalah(message);
            }
        });

        // One round lasts 4000 ms and ticks every 1000 ms. onTick rewrites the score line with the
        // remaining whole seconds by integer division, so 3999 ms left shows as 3. If no answer
        // button cancels the timer, onFinish counts the round as wrong through
        // showDialogMainGameSalah.
        count1 = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                lnr_judul_score.setText(ViewUtils.newBuilder("Score Anda ")
                        .append(Integer.toString(scoregame))
                        .append(" Sisa Waktu ")
                        .append(millisUntilFinished / 1000).toString());
                }

            @Override
            public void onFinish() {
                String message = "Waktu Habis Lanjut !";
                showDialogMainGameSalah(message);
            }
        };

        // Each answer button follows the same steps. It cancels the timer so onFinish cannot open
        // a second result dialog, then compares its own text with the colour of lnr_warna's
        // background, not with the word written on lnr_warna. Each accepted name is paired with
        // one colour int; a match paints the button with that int and opens the success dialog,
        // and anything else opens the failure dialog.
        btn_col_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                // The cast needs lnr_warna's background to be a ColorDrawable. gameWarna sets it
                // with setBackgroundColor before any round can be answered.
                if (btn_col_1.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-48060"))
                {
                    btn_col_1.setBackgroundColor(-48060);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_1.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13388315"))
                {
                    btn_col_1.setBackgroundColor(-13388315);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_1.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-15042"))
                {
                    btn_col_1.setBackgroundColor(-15042);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_1.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13710223"))
                {
                    btn_col_1.setBackgroundColor(-13710223);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else
                {
                    String message = "Jawaban Anda Salah, Fokus !";
                    showDialogMainGameSalah(message);
                }

                // All four buttons are disabled so a second tap cannot score the same round again.
                // The result dialog's Ok enables them again when another round follows.
                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);
            }
        });

        // Same matching and disabling as btn_col_1, applied to the second answer button.
        btn_col_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_2.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-48060"))
                {
                    btn_col_2.setBackgroundColor(-48060);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_2.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13388315"))
                {
                    btn_col_2.setBackgroundColor(-13388315);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_2.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-15042"))
                {
                    btn_col_2.setBackgroundColor(-15042);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_2.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13710223"))
                {
                    btn_col_2.setBackgroundColor(-13710223);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else
                {
                    String message = "Jawaban Anda Salah, Fokus !";
                    showDialogMainGameSalah(message);
                }

                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);
            }
        });

        // Same matching and disabling as btn_col_1, applied to the third answer button.
        btn_col_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_3.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-48060"))
                {
                    btn_col_3.setBackgroundColor(-48060);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_3.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13388315"))
                {
                    btn_col_3.setBackgroundColor(-13388315);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_3.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-15042"))
                {
                    btn_col_3.setBackgroundColor(-15042);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_3.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13710223"))
                {
                    btn_col_3.setBackgroundColor(-13710223);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else
                {
                    String message = "Jawaban Anda Salah, Fokus !";
                    showDialogMainGameSalah(message);
                }

                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);
            }
        });

        // Same matching and disabling as btn_col_1, applied to the fourth answer button.
        btn_col_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_4.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-48060"))
                {
                    btn_col_4.setBackgroundColor(-48060);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_4.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13388315"))
                {
                    btn_col_4.setBackgroundColor(-13388315);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_4.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-15042"))
                {
                    btn_col_4.setBackgroundColor(-15042);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else if (btn_col_4.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(), "-13710223"))
                {
                    btn_col_4.setBackgroundColor(-13710223);
                    String message = "Jawaban Anda Benar, Lanjut !";
                    showDialogMainGameBenar(message);
                }
                else
                {
                    String message = "Jawaban Anda Salah, Fokus !";
                    showDialogMainGameSalah(message);
                }


                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);
            }
        });

        lnr_warna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Opens a time picker that starts at the hour and minute in calendarJam, in 24-hour mode
        // when the device setting asks for it. On confirm the calendar and the wkt_temuan text are
        // updated together, so reopening the picker starts from the last chosen time.
        pickWktTemuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(FTWFatigueCheckIFC.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        calendarJam.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendarJam.set(Calendar.MINUTE,selectedMinute);
                        ViewUtils.setDateText(calendarJam,"HH:mm",wkt_temuan);
                    }
                }, calendarJam.get(Calendar.HOUR_OF_DAY), calendarJam.get(Calendar.MINUTE), DateFormat.is24HourFormat(FTWFatigueCheckIFC.this));
                mTimePicker.show();
            }
        });

        imgBefore = findViewById(R.id.imgBefore);
        imgFtw = findViewById(R.id.imgFTW);
        // Opens the web view with linkfoto as its "urls" extra. Any exception thrown while
        // starting it is caught with no message, so the user stays on this screen.
        imgFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                try {
                    intent.putExtra("urls", linkfoto);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // Tapping the photo opens a dialog with close, camera and gallery actions. The camera and
        // gallery actions dismiss the dialog only after the permission request returns true, so a
        // denied request leaves it open.
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(FTWFatigueCheckIFC.this);

                // The view that ViewUtils.setupDialog returns for R.id.close is cast to ImageView,
                // and its only job is to dismiss the dialog.
                ImageView closeDialog = (ImageView) ViewUtils.setupDialog(dialog,false, R.layout.window_photo_fl, R.id.close);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API level S_V2 the camera path requests camera and
                        // external-storage write access. Newer versions request only the camera
                        // permission. openCamera runs only when request returns true.
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(FTWFatigueCheckIFC.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        } else {
                            if (new PermissionRequester(FTWFatigueCheckIFC.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran", false).request(new String[]{
                                    android.Manifest.permission.CAMERA
                            })) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On S_V2 and below, a gallery pick requests read and write storage access
                        // first. On newer versions the picker opens without any request.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(FTWFatigueCheckIFC.this, com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).request(new String[]{
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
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

      // getDetail is asynchronous, so the fields it fills may change after the listeners below are
      // installed. Both fatigue buttons are made unclickable here so the user cannot set that
      // answer directly.
      getDetail();
      btnIsFatigueTidak.setClickable(false);
        btnIsFatigueYa.setClickable(false);
        // In self check mode the fatigue answer is derived from the other answers
        if (mode.equals("self") ) {
            // Every listener in this block applies one rule: fatigue becomes "tidak" only when
            // response, concentration and ready-to-work all have "ya" checked, and otherwise it
            // becomes "ya". An unanswered question counts as not "ya"; for example response ya,
            // concentration ya and ready-to-work unanswered gives fatigue ya. The fatigue buttons
            // are made clickable only around setChecked and then locked again, so a tap cannot
            // override the result.
            btnResponseYa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btnKonsentrasiYa.isChecked()  && btnSiapBekerjaYa.isChecked() ) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });
            // A change to the response answer through its "tidak" button applies the same
            // three-answer rule.
            btnResponseTidak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btnKonsentrasiYa.isChecked() && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

            btn_kondisi_visual_ya.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The visual buttons apply the same rule as the other answers, and a visual
                    // "tidak" also sets fatigue "ya".
                    if (btnResponseYa.isChecked() && btn_kondisi_visual_ya.isChecked() && btnKonsentrasiYa.isChecked() && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

            btn_kondisi_visual_tidak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btn_kondisi_visual_ya.isChecked() && btnKonsentrasiYa.isChecked() && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

            // The concentration and ready-to-work pairs apply the same rule, so the derived
            // fatigue answer follows whichever question changed last.
            btnKonsentrasiYa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && (btnKonsentrasiYa.isChecked() )  && btnSiapBekerjaYa.isChecked())  {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });
            btnKonsentrasiTidak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btnKonsentrasiYa.isChecked() && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });
            btnSiapBekerjaYa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btnKonsentrasiYa.isChecked()  && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

            btnSiapBekerjaTidak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnResponseYa.isChecked() && btnKonsentrasiYa.isChecked() && btnSiapBekerjaYa.isChecked()) {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    } else {
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

        }
    }

    /**
     * Only the remark field is required. Any other answer may be left unset, and submit then sends
     * it as false. On failure it shows an info dialog and returns false, and the caller stops
     * before the confirmation.
     */
    private boolean checkValidate() {
        if (ViewUtils.isEditTextEmpty(edt_keterangan)) {

            showDialogIfo("Silakan isi keterangan terlebih dahulu !");
            return false;
        }

        return true;
    }

    /**
     * Creates an empty JPEG file with a unique name in the app's external pictures directory.
     * createTempFile puts its own random part between the FOLLOWUP_FATIGUE_<yyyyMMdd_HHmmss>_
     * prefix and ".jpg", so two captures in the same second still get different files.
     */
    private File createImageFile() throws IOException {

        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageName = ViewUtils.concat("FOLLOWUP_FATIGUE_",timeStamp,"_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir          /* directory */
        );

        // Storing the path here, before the camera app runs, lets the camera branch of
        // onActivityResult find the file it wrote. The gallery branch relies on it too, until the
        // compressed path replaces it.
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }

        return image;
    }


    /**
     * Stores the slot first because createImageFile reads it. The camera app writes straight into
     * the file through a content URI from FileProvider, and the authority string must match the
     * provider the app declares. If no camera app resolves or the file cannot be created, nothing
     * happens and no message is shown.
     */
    private void openCamera(String modeCapture) {
        this.modeCapture = modeCapture;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Opens the system picker over external image media. The picked item's URI comes back to
     * onActivityResult under REQUEST_CODE_GALERY.
     */
    private void openGalery(String modeCapture) {
        this.modeCapture = modeCapture;
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_CODE_GALERY);
    }

    /**
     * Copies the whole of src into dst with one transferFrom call sized by src. A missing source
     * returns without creating dst. If ViewUtils returns a null channel on either side, no bytes
     * are copied and the other channel is still closed.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) return;
        FileChannel inChannel = ViewUtils.openInputChannel(src);
        FileChannel outChannel = ViewUtils.openOutputChannel(dst);
        if (outChannel != null && inChannel != null) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        if (inChannel != null) inChannel.close();
        if (outChannel != null) outChannel.close();
    }

    /**
     * Restores the photo path and slot written in onSaveInstanceState. The activity can be
     * recreated while the camera app is open, and the camera branch of onActivityResult needs both
     * values to find the captured file.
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
     * Saves the two values that onRestoreInstanceState reads back. Either one may be null and is
     * then restored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Handles four outcomes: gallery OK, gallery cancelled, camera OK and camera cancelled. Each
     * successful branch ends with PhotoPathBefore pointing at a JPEG recompressed into the photo
     * directory, and each cancel sets it to null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null) {

            try {
                // The picked item's file path is read from the media store DATA column. Any
                // exception up to createImageFile below leaves PhotoPathBefore as it was before
                // the pick.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                // The photo directory comes from DateFormatter.getPhotoDirectory. mkdir creates
                // only the last level; the mkdirs on the output file's parent further down covers
                // deeper paths.
                File mediaStorageDir = new File(DateFormatter.getPhotoDirectory());
                // Create the storage directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdir();
                }

                // The picked file is copied into a new temp file from createImageFile, which
                // already sets PhotoPathBefore to that copy.
                File sourceFile = new File(picturePath);
                File destinationFile = createImageFile();
                copyFile(sourceFile, destinationFile);

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String filePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The output keeps the temp copy's file name but is placed in the photo directory.
                // The temp copy in the app's pictures directory stays where it is.
                String strMyImagePath = mediaStorageDir.getAbsolutePath() + File.separator + destinationFile.getName();
                File dir = new File(strMyImagePath).getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(strMyImagePath);
                    // The copy goes through decodeScaledBitmap with 640 and 480 and is re-encoded
                    // as JPEG at quality 50. The finally block flushes and closes the stream even
                    // if compress throws.
                    app.auth.account.DateFormatter.decodeScaledBitmap(destinationFile, 640, 480).compress(compressFormat, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                File compressedPhoto = new File(strMyImagePath);
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = compressedPhoto.getAbsolutePath();
                }
            } catch (Exception e) {
                // Any exception is only printed. If it happens after createImageFile,
                // PhotoPathBefore stays on the uncompressed temp copy.
                e.printStackTrace();
            }
        }
        else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled pick sets PhotoPathBefore to null, which also drops any photo chosen
            // earlier.
            PhotoPathBefore = null;
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera has already written into the file named by PhotoPathBefore. It is
            // recompressed the same way as a gallery pick into the photo directory under its
            // original name.
            File mediaStorageDir = new File(DateFormatter.getPhotoDirectory());
            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }

                // PhotoPathBefore must be non-null here, because new File(null) throws. It comes
                // from createImageFile or from the saved instance state.
                if (modeCapture.equals("before")) {
                File sourceFile = new File(PhotoPathBefore);
                File compressedPhoto = null;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String filePath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    String strMyImagePath = mediaStorageDir.getAbsolutePath() + File.separator + sourceFile.getName();
                    File dir = new File(strMyImagePath).getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(strMyImagePath);
                        app.auth.account.DateFormatter.decodeScaledBitmap(sourceFile, 640, 480).compress(format, 50, outputStream);
                    } finally {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    }

                    compressedPhoto = new File(strMyImagePath);
                } catch (IOException e) {
                    // On an IOException compressedPhoto stays null, so PhotoPathBefore remains on
                    // the raw capture.
                    e.printStackTrace();
                }

                if (compressedPhoto != null) {
                    PhotoPathBefore = compressedPhoto.getAbsolutePath();
                }
                }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled capture also sets PhotoPathBefore to null. The empty temp file
            // createImageFile made for it is left on disk.
            PhotoPathBefore = null;
        }
    }




    /**
     * Requests camera and storage-write access in one system prompt. The answer comes back to
     * onRequestPermissionsResult under code 2.
     */
    private void requestPermissionCameraStorage() {

        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Returns true only when both camera and storage-write access are already granted.
     */
    private boolean checkPermissionCameraStorage() {
        int ResultCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int ResultStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ResultCamera == PackageManager.PERMISSION_GRANTED && ResultStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests read access to external storage.
     */
    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
        }, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Returns true only when read access to external storage is already granted.
     */
    private boolean checkPermissionGalery() {
        int ResultGalery = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return ResultGalery == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both codes are handled the same way, and only the first entry of grantResults is checked. A
     * multi-permission request therefore shows the toast only when its first permission is
     * refused. An empty result array, which arrives when the request is interrupted, also shows
     * the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    /**
     * Builds the model from what the views show at this moment, so it includes both the values
     * getDetail loaded and any edits. Each yes/no pair maps to true only when its "ya" button is
     * checked, so an unanswered pair is sent as false.
     */
    private void submit() {

        ClsFTWCheckFatigue mModel = new ClsFTWCheckFatigue();

        mModel.setLine_cf(edt_line_cf.getText().toString());
        mModel.setLokasi_cf(edt_lokasi_cf.getText().toString());
        mModel.setTanggal(txt_tanggal.getText().toString());
        mModel.setShift(txt_shift.getText().toString());
        mModel.setUnit(edt_unit.getText().toString());
        mModel.setFleet(edt_fleet.getText().toString());
        mModel.setDisposal(edt_lokasi.getText().toString());
        mModel.setOprnrp(txt_nrp.getText().toString());
        mModel.setOprnama(txt_nama.getText().toString());
        mModel.setGlnama("");
        // setGlnama and setStatusfatigue always receive empty strings, and status is always sent
        // as true, whatever the form shows.
        mModel.setStatusfatigue("");
        mModel.setUpdateremark(edt_keterangan.getText().toString());
        mModel.setStatus(true);
        mModel.setNrpoperator(txt_nrp.getText().toString());
        // The score is sent as counted so far: 0 if the game was never played, and a partial count
        // if it was left unfinished.
        mModel.setScore(scoregame);

        if (btn_kondisi_visual_ya.isChecked()) {
            mModel.setVisualtubuh(true);
        } else {
            mModel.setVisualtubuh(false);
        }
        if (btnKonsentrasiYa.isChecked()) {
            mModel.setKonsentrasi(true);
        } else {
            mModel.setKonsentrasi(false);
        }
        if (btnResponseYa.isChecked()) {
            mModel.setResponse(true);
        } else {
            mModel.setResponse(false);
        }
        if (btnSiapBekerjaYa.isChecked()) {
            mModel.setSiapbekerja(true);
        } else {
            mModel.setSiapbekerja(false);
        }
        if (btnIsNappingYa.isChecked()) {
            mModel.setNapping(true);
        } else {
            mModel.setNapping(false);
        }
        if (btnIsFatigueYa.isChecked()) {
            mModel.setIsfatigue(true);
        } else {
            mModel.setIsfatigue(false);
        }


        // A spinner dialog shows until one of the two callbacks dismisses it. Its indicator is
        // tinted with the same colour as the segmented groups (0x00, 0x65, 0xB3 = 0, 101, 179).
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();

        ProgressBar ok = pd.findViewById(android.R.id.progress);
        ok.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);


        // The token is read from pref on each call, and an empty string is sent when none is
        // stored. Retrofit runs both callbacks on the Android main thread, so they can update
        // views directly.
        Call<ReturnValue> call = ApiContainer.createAuthService().submitIfc(pref.getString("token", ""), mModel);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                pd.dismiss();
                // Retrofit returns a null body for non-2xx responses, so server errors also lead
                // to the general message.
                ReturnValue body = response.body();
                // A true status shows the server remarks in a non-cancelable dialog that opens the
                // operator list. Otherwise the remarks are shown as an error. A missing body shows
                // a general error.
                if (body == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (body.isStatus()) {
                    String message = body.getRemarks();
                    SuccesDialog(message);
                } else {
                    showDialogIfo(body.getRemarks());
                }


            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network or conversion failure shows the same general error as a missing body.
                pd.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            }
        });

    }

    /**
     * Loads the record for nrp and tanggal and copies it into the form. A non-successful response
     * or a call failure leaves the form as onCreate built it, with no message to the user.
     */
    public void getDetail() {
        Call<ClsFTWCheckFatigue> call = ApiContainer.createAuthService().getReadDataOperatorMandiriByTanggal(pref.getString("token", ""), nrp, tanggal);
        call.enqueue(new Callback<ClsFTWCheckFatigue>() {
            @Override
            public void onResponse(Call<ClsFTWCheckFatigue> call, Response<ClsFTWCheckFatigue> response) {
                if (response.isSuccessful()) {
                    ClsFTWCheckFatigue body = response.body();

                    // Each field is read with toString() directly, so a null body or a null field
                    // throws inside this try. The catch only logs, so the fields set before the
                    // failure stay filled and the locking below is skipped.
                    try {
                txt_tanggal.setText(body.getTanggal().toString());
                txt_shift.setText(body.getShift().toString());
                edt_unit.setText(body.getUnit().toString()) ;
                edt_fleet.setText(body.getFleet().toString());
                edt_lokasi.setText(body.getDisposal().toString());
                txt_nrp.setText(body.getOprnrp().toString());
                txt_nama.setText(body.getOprnama().toString());
                edt_lokasi_cf.setText(body.getLokasi_cf().toString());
                edt_line_cf.setText(body.getLine_cf().toString());
                // The person label is always "Self Check", whatever the server returns.
                txt_pic.setText("Self Check");

                // A true status means the day's check is already on record. Submit and the game
                // start are hidden, the unit, fleet and location fields are disabled, each yes/no
                // pair shows the stored answer and is made unclickable, and the remark becomes
                // read-only.
                if (body.isStatus()) {
                    btn_submit.setVisibility(View.GONE);
                    btn_col_mulai.setVisibility(View.GONE);
                    edt_unit.setEnabled(false);
                    edt_fleet.setEnabled(false);
                    edt_lokasi.setEnabled(false);
                    edt_lokasi_cf.setEnabled(false);
                    edt_line_cf.setEnabled(false);

                    // Each pair checks both buttons explicitly, so exactly one stays checked
                    // whatever state the form had before the response arrived.
                    if (body.getIsfatigue()) {
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueYa.setClickable(false);
                        btnIsFatigueTidak.setClickable(false);
                    } else {
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueYa.setClickable(false);
                        btnIsFatigueTidak.setClickable(false);
                    }

                    if (body.isKonsentrasi()) {
                        btnKonsentrasiYa.setChecked(true);
                        btnKonsentrasiTidak.setChecked(false);
                        btnKonsentrasiYa.setClickable(false);
                        btnKonsentrasiTidak.setClickable(false);
                    } else {
                        btnKonsentrasiYa.setChecked(false);
                        btnKonsentrasiTidak.setChecked(true);
                        btnKonsentrasiYa.setClickable(false);
                        btnKonsentrasiTidak.setClickable(false);
                    }
                    if (body.isResponse()) {
                        btnResponseYa.setChecked(true);
                        btnResponseTidak.setChecked(false);
                        btnResponseYa.setClickable(false);
                        btnResponseTidak.setClickable(false);
                    } else {
                        btnResponseYa.setChecked(false);
                        btnResponseTidak.setChecked(true);
                        btnResponseYa.setClickable(false);
                        btnResponseTidak.setClickable(false);
                    }

                    if (body.isSiapbekerja()) {
                        btnSiapBekerjaYa.setChecked(true);
                        btnSiapBekerjaTidak.setChecked(false);
                        btnSiapBekerjaYa.setClickable(false);
                        btnSiapBekerjaTidak.setClickable(false);
                    } else {
                        btnSiapBekerjaYa.setChecked(false);
                        btnSiapBekerjaTidak.setChecked(true);
                        btnSiapBekerjaYa.setClickable(false);
                        btnSiapBekerjaTidak.setClickable(false);
                    }

                    if (body.isNapping()) {
                        btnIsNappingYa.setChecked(true);
                        btnIsNappingTidak.setChecked(false);
                        btnIsNappingYa.setClickable(false);
                        btnIsNappingTidak.setClickable(false);
                    } else {
                        btnIsNappingYa.setChecked(false);
                        btnIsNappingTidak.setChecked(true);
                        btnIsNappingYa.setClickable(false);
                        btnIsNappingTidak.setClickable(false);
                    }

                    if (body.isVisualtubuh()) {
                        btn_kondisi_visual_ya.setChecked(true);
                        btn_kondisi_visual_tidak.setChecked(false);
                        btn_kondisi_visual_ya.setClickable(false);
                        btn_kondisi_visual_tidak.setClickable(false);
                    } else {
                        btn_kondisi_visual_ya.setChecked(false);
                        btn_kondisi_visual_tidak.setChecked(true);
                        btn_kondisi_visual_ya.setClickable(false);
                        btn_kondisi_visual_tidak.setClickable(false);
                    }


                    edt_keterangan.setText(body.getUpdateremark());
                    edt_keterangan.setEnabled(false);

                }
            } catch (Exception e) {

                ViewUtils.logDebugException(e, "error");

            }
                }

            }

            @Override
            public void onFailure(Call<ClsFTWCheckFatigue> call, Throwable t) {

            }


        });

    }

    /**
     * Shown after a successful submit. It cannot be cancelled, so the user has to press Ok, which
     * opens FTWListOperatorIFC.
     */
    public void SuccesDialog(String Message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(Message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FTWFatigueCheckIFC.this, FTWListOperatorIFC.class));
            }
        });
        dialog.show();
    }

    /**
     * Yes calls submit(). No has no listener of its own, so nothing is sent and the form keeps its
     * values.
     */
    public void showConfirmDialog(String text) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(text);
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
     * Plain info or error dialog with no handler on Ok. It can be cancelled and never changes form
     * state.
     */
    public void showDialogIfo(String Message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(Message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


    /**
     * Success result of a round. Both game dialogs cannot be cancelled, so each round uses exactly
     * one life, and only through this Ok or the failure dialog's Ok.
     */
    public void showDialogMainGameBenar(String Message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(Message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok adds one point and uses one life. While life stays above zero, the buttons
                // are enabled again and gameWarna starts the next round; at zero the panel is
                // hidden and the final score appears in an alert and in txt_score_akhir. Example:
                // score 2, life 1 → score 3, life 0, game over with 3.
                scoregame = scoregame + 1;
                life = life -1;
                if (life > 0) {
                    btn_col_1.setEnabled(true);
                    btn_col_2.setEnabled(true);
                    btn_col_3.setEnabled(true);
                    btn_col_4.setEnabled(true);
                    gameWarna();
                } else
                {
                    ApiContainer.showAlertPlain(FTWFatigueCheckIFC.this, "Info", ViewUtils.newBuilder("Game Selesai, Score Anda ")
                            .append(Integer.toString(scoregame)).toString(), com.calnovik.onepama.R.drawable.ic_info);
                    linear_game.setVisibility(View.GONE);
                    txt_score_akhir.setVisibility(View.VISIBLE);
                    txt_score_akhir.setText(ViewUtils.newBuilder("Score Game Anda ")
                            .append(Integer.toString(scoregame)).toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * Failure result, used for wrong answers, for timeouts and for the introductory message shown
     * by the start button.
     */
    public void showDialogMainGameSalah(String Message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(Message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok uses one life without adding a point. Example: score 1, life 2 → life 1, and
                // another round starts. At life 0 the game ends with the score unchanged.
                life = life -1;
                   if (life > 0) {
                       gameWarna();
                       btn_col_1.setEnabled(true);
                       btn_col_2.setEnabled(true);
                       btn_col_3.setEnabled(true);
                       btn_col_4.setEnabled(true);
                    } else
                    {
                        ApiContainer.showAlertPlain(FTWFatigueCheckIFC.this, "Info", ViewUtils.newBuilder("Game Selesai, Score Anda ")
                                .append(Integer.toString(scoregame)).toString(), com.calnovik.onepama.R.drawable.ic_info);
                        linear_game.setVisibility(View.GONE);
                        txt_score_akhir.setVisibility(View.VISIBLE);
                        txt_score_akhir.setText(ViewUtils.newBuilder("Score Game Anda")
                                .append(Integer.toString(scoregame)).toString());
                    }
            }
        });
        dialog.show();
    }


    // Starts a round: random background colour and four distinct colour names on the answer buttons
    public void gameWarna(){
        // count1 starts before the colours are drawn. Every path that reaches this line has
        // already cancelled or finished the previous countdown.
        count1.start();
        Resources res = this.getResources();
        // The background comes from the warna integer array, and the word on lnr_warna comes
        // separately from the warna_fc_mtbu string array, so the word may name a different colour
        // than the background. Answers are checked against the background only.
        int[] rainbow = res.getIntArray(R.array.warna);
        int colorRandom = rainbow[new Random().nextInt(rainbow.length)];
        if(colorRandom == 0){
            lnr_warna.setBackgroundColor(colorRandom);
        }
        else {
            lnr_warna.setBackgroundColor(rainbow[new Random().nextInt(rainbow.length)]);
        }
        Resources res_kategori = this.getResources();
        String[] Kategori = res_kategori.getStringArray(R.array.warna_fc_mtbu);
        btn_col_1.setText(Kategori[new Random().nextInt(Kategori.length)]);
        lnr_warna.setText(Kategori[new Random().nextInt(Kategori.length)]);
        colorrand =  lnr_warna.getDrawingCacheBackgroundColor();

        // Each answer button gets a different index into warna_fc_mtbu: the loop draws again until
        // it finds an unused index. The array therefore needs at least four entries, or the
        // do-while can never find a fourth index.
        Button [] col ={(Button)findViewById(R.id.btn_col_1),(Button)findViewById(R.id.btn_col_2),
                (Button)findViewById(R.id.btn_col_3),(Button)findViewById(R.id.btn_col_4)};
        List<Integer> list = new ArrayList<Integer>();

        for(int i=0;i<4;i++){
            int randomIndex = -1;
            do{
                randomIndex = new Random().nextInt(Kategori.length);
            }while(list.contains(randomIndex));
            list.add(randomIndex);
            col[i].setText(Kategori[randomIndex]);
        }
    }

    /**
     * Cancelling here stops a running round from calling onFinish and opening a dialog after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        count1.cancel();
        super.onDestroy();
    }

    /**
     * Sets the title and the home and back options only when the theme provides an action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Fatigue Check IFC");
        }
    }

    /**
     * Shared handler for the buttons still registered with this activity as listener. Either
     * fatigue answer hides the fatigue-detail section, and "ya" also sets the hint of the
     * free-text field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fatigue_tidak:
                linear_keterangan_fatigue.setVisibility(View.GONE);
                break;
            case R.id.btn_fatigue_ya:
                linear_keterangan_fatigue.setVisibility(View.GONE);
                btnLainnya.setHint("Isi....");
                break;
            case R.id.btn_rekomendasi_gl_istirahat:

                linear_rekomendasi_remark.setVisibility(View.GONE);
                break;
            case R.id.btn_rekomendasi_gl_bekerja:
                linear_rekomendasi_remark.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
