/*
 * Runs a self-service fatigue check for one operator on one date. It loads the operator's record,
 * takes yes/no answers, plays a short colour-matching game for a score, and posts the result; in
 * approval mode it posts an approval for that record instead. onCreate reads nrp, tanggal and mode
 * from the intent, wires the views, then starts two independent lookups: isOperatorMandiri sets
 * the operator flag and restores and locks a record that was already sent, while getDetail fills
 * the header text. Submit and approval both go through checkValidate and then showConfirmDialog,
 * which picks the request by mode. The game shares scoregame, life and count1 between gameWarna,
 * the four answer buttons and the two result dialogs, and a photo path lives in PhotoPathBefore
 * across camera, gallery and saved state.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.PermissionRequester;
import app.text.ViewUtils;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the shared radio-button handler in onClick. Most other
 * views get their own anonymous listeners in onCreate.
 */
public class FTWFatigueCheckMandiri extends AppCompatActivity implements View.OnClickListener {

    /**
     * getDetail fills the header fields and submit reads them back. lnr_warna, lnr_judul_score and
     * txt_score_akhir belong to the colour game, not the header.
     */
    public TextView txt_nrp, txt_nama, txt_jam_fatigue, txt_pic, txt_tanggal, lnr_warna, lnr_judul_warna, lnr_judul_score, txt_score_akhir;
    public TextView txt_shift, txt_unit, txt_fleet, txt_lokasi;

    /**
     * edt_keterangan holds the remark that checkValidate requires and that submit sends as
     * updateremark. wkt_temuan shows the HH:mm picked through pickWktTemuan.
     */
    public EditText edt_keterangan, wkt_temuan, btnLainnya, btnKeteranganRekomendasiRemark;
    public Button btn_approval, btn_submit, btn_col_mulai, btn_col_1, btn_col_2, btn_col_3, btn_col_4;
    public RelativeLayout pickWktTemuan;
    public LinearLayout linear_rekomendasi_remark,linear_game;
    /**
     * Each question is a Ya/Tidak pair inside one of the SegmentedGroups below, so checking one
     * button of a pair unchecks the other.
     */
    public RadioButton btn_kondisi_visual_ya,btn_kondisi_visual_tidak,btnResponseYa, btnResponseTidak, btnSiapBekerjaYa, btnSiapBekerjaTidak, btnKonsentrasiYa, btnKonsentrasiTidak, btnIsFatigueYa, btnIsFatigueTidak, btnIsNappingYa, btnIsNappingTidak ;
    public CheckBox btnKurangTidur, btnSakit, btnMinumObat, btnMasalahKeluarga;
    /**
     * Private preferences file "opage", which supplies the auth token, the default username and
     * the district.
     */
    public SharedPreferences pref;
    /**
     * Values from the intent extras. nrp and tanggal get defaults in onCreate, but mode does not,
     * and it is compared with equals in several places, so the caller must supply it.
     */
    public String tanggal, nrp, mode, header, pid;
    public String district_;
    public SessionChecker getToken;
    public SecurePreferences preferences;

    public SegmentedGroup sgResponse, sgKonsentrasi, sgFatigue, sgNapping, sgSiapBekerja, sgVisualTubuh;
    public LinearLayout linear_keterangan_fatigue;

    public int colorrand;

    /**
     * imgBefore opens the photo source chooser, and imgFtw opens linkfoto in a web view.
     */
    public ImageView imgBefore,imgFtw;
    /**
     * The request codes tell the two pick results apart in onActivityResult (101 gallery, 102
     * camera), and the two permission requests apart (1 and 2).
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int REQUEST_CODE_CAMERA = 102;
    public String linkfoto;

    /**
     * PhotoPathBefore is the current photo's path. It is replaced by the compressed copy once a
     * result arrives and cleared on cancel. modeCapture records which slot openCamera or
     * openGalery is filling, and only "before" is acted on. Both are kept in the saved instance
     * state.
     */
    public String PhotoPathBefore, modeCapture;

    public CountDownTimer count1, count2, count3, count4;

    /**
     * Set to false in onCreate and to true only when isOperatorMandiri receives a non-null record.
     * While it is false, checkValidate blocks both submit and approval.
     */
    public Boolean isoperatormandiri;
    public Calendar calendarJam;
    /**
     * scoregame counts correct answers and is sent with submit. life counts the acknowledgements
     * of game dialogs that are still allowed, starting at 4. waktu is reset to 0 in onCreate.
     */
    public int scoregame, waktu, life;
    public int cek = 0;
    public boolean statusTombol = true;



    /**
     * Builds the payload from the on-screen header text and the current answers, then posts it
     * with the stored token. Pit, fleet and group-leader NRP all get the same fixed literal, and
     * the leader name and fatigue status are empty. Status is always true, and score is whatever
     * scoregame holds: 0 if the game was never played.
     */
    private void submit() {

        String nrpoperator = txt_nrp.getText().toString();

        ClsFTWCheckFatigue cls = new ClsFTWCheckFatigue();
        cls.setTanggal(txt_tanggal.getText().toString());
        cls.setShift(txt_shift.getText().toString());
        cls.setPit("FC MANDIRI");
        cls.setFleet("FC MANDIRI");
        cls.setUnit(txt_unit.getText().toString());
        cls.setOprnrp(txt_nrp.getText().toString());
        cls.setOprnama(txt_nama.getText().toString());
        cls.setGlnrp("FC MANDIRI");
        cls.setGlnama("");
        cls.setStatusfatigue("");
        cls.setJamfatigue(txt_jam_fatigue.getText().toString());
        cls.setUpdateremark(edt_keterangan.getText().toString());
        cls.setStatus(true);


        cls.setNrpoperator(nrpoperator);
        cls.setScore(scoregame);
        // Each flag is true only when its Ya button is checked, so both Tidak and an unanswered
        // question are sent as false.
        if (btn_kondisi_visual_ya.isChecked()){
            cls.setVisualtubuh(true);
        }else{
            cls.setVisualtubuh(false);
        }
        if (btnKonsentrasiYa.isChecked()){
            cls.setKonsentrasi(true);
        }else{
            cls.setKonsentrasi(false);
        }
        if (btnResponseYa.isChecked()){
            cls.setResponse(true);
        }else{
            cls.setResponse(false);
        }
        if (btnSiapBekerjaYa.isChecked()){
            cls.setSiapbekerja(true);
        }else{
            cls.setSiapbekerja(false);
        }
        if (btnIsNappingYa.isChecked()){
            cls.setNapping(true);
        }else{
            cls.setNapping(false);
        }
        if (btnIsFatigueYa.isChecked()){
            cls.setIsfatigue(true);
        }else{
            cls.setIsfatigue(false);
        }

        // The spinner is shown before enqueue and dismissed first thing in both callbacks, so
        // every outcome closes it. The colour filter tints the platform progress view found
        // through android.R.id.progress.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // An empty string is sent as the token when none is stored.
        ApiContainer.createAuthService().submitFcmMandiri(pref.getString("token", ""), cls).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                // Retrofit returns a null body for non-2xx responses, so HTTP errors and empty
                // bodies both end in the generic message. A body with status false shows the
                // server's remarks instead.
                ReturnValue rt = response.body();
                if (rt == null){
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                if (rt.isStatus()){
                    // SuccesDialog finishes the activity on OK, so a successful send ends this
                    // screen.
                    SuccesDialog(rt.getRemarks());
                }else{
                    showDialogIfo(rt.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Approval needs only the record key: the date and operator NRP from the header text.
     * Responses are handled exactly as in submit.
     */
    private void submitapproval() {

        ClsFTWCheckFatigue cls = new ClsFTWCheckFatigue();
        cls.setTanggal(txt_tanggal.getText().toString());
        cls.setOprnrp(txt_nrp.getText().toString());

        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().submitApprovalFCMandiri(pref.getString("token", ""), cls).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                ReturnValue rt = response.body();
                if (rt == null){
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                if (rt.isStatus()){
                    SuccesDialog(rt.getRemarks());
                }else{
                    showDialogIfo(rt.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * The dialog is not cancelable, so OK is the only way out, and OK finishes the activity.
     */
    public void SuccesDialog(String alert){
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(alert);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The empty-remark check comes first, so that message wins when both checks fail. For a record
     * that was already sent, isOperatorMandiri fills the remark with the saved text and disables
     * it, so approval passes here when that text is non-empty.
     */
    private boolean checkValidate() {
        if (ViewUtils.isEditTextEmpty(edt_keterangan)){
            showDialogIfo("Silakan isi keterangan terlebih dahulu !");
            return false;
        }
        if (!isoperatormandiri){
            showDialogIfo("Anda tidak termasuk Operator Mandiri !");
            return false;
        }
        return true;
    }

    /**
     * Sets up one question and starts its timer. It gives lnr_warna a random background from the
     * warna array and a separately drawn random colour name as its text, and puts four distinct
     * names on the answer buttons. Because the word and the background are drawn independently,
     * they can disagree, and the answer handlers judge the background, not the word.
     */
    public void gameWarna(){
        count1.start();
        int[] androidColors = this.getResources().getIntArray(R.array.warna);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)] ;
        // A first draw equal to Color.TRANSPARENT is kept. Any other first draw is replaced by a
        // fresh draw from the same array.
        if (randomAndroidColor==Color.TRANSPARENT){
            lnr_warna.setBackgroundColor(randomAndroidColor);
        }else {
            randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            lnr_warna.setBackgroundColor(randomAndroidColor);
        }
        String[] nameColor = this.getResources().getStringArray(R.array.warna_fc_mtbu);
        String randomAndroidNameColor = nameColor[new Random().nextInt(nameColor.length)];
        // This text is overwritten by the loop below, which writes all four buttons.
        btn_col_1.setText(randomAndroidNameColor);
        randomAndroidNameColor = nameColor[new Random().nextInt(nameColor.length)];
        lnr_warna.setText(randomAndroidNameColor);
        colorrand = lnr_warna.getDrawingCacheBackgroundColor();

        Button[] buttonsColor = new Button[]{  //the four answer buttons
                (Button) findViewById(R.id.btn_col_1),
                (Button) findViewById(R.id.btn_col_2),
                (Button) findViewById(R.id.btn_col_3),
                (Button) findViewById(R.id.btn_col_4)};

        ArrayList<Integer> randomList = new ArrayList<Integer>();
        int colorNumber;
        for (int j = 0; j < 4; j++) { //pick a distinct color name for each button

            // This rejection sampling needs warna_fc_mtbu to hold at least four names; otherwise
            // the loop can never find a fourth distinct index.
            do {
                colorNumber = new Random().nextInt(nameColor.length) ;
            }while(randomList.contains(colorNumber));   //do random while number exists in list

            randomList.add(colorNumber);
            buttonsColor[j].setText(nameColor[colorNumber]);
        }
    }

    /**
     * Fills the header from the operator's record for nrp and tanggal. The fields are set in order
     * and each one calls toString on a getter, so a null value throws, is logged, and leaves that
     * field and every later one untouched, including the Self Check label. A failed call or a
     * non-2xx response changes nothing.
     */
    public void getDetail() {
        // The key is the nrp and tanggal from the intent or their onCreate defaults, not the
        // header text.
        ApiContainer.createAuthService().ReadDataOperatorMandiriTanggal(pref.getString("token", ""), nrp, tanggal).enqueue(new Callback<ClsFTWCheckFatigue>() {
            @Override
            public void onResponse(Call<ClsFTWCheckFatigue> call, Response<ClsFTWCheckFatigue> response) {
                if (response.isSuccessful()) {
                    ClsFTWCheckFatigue dt = response.body();
                    try {
                        txt_tanggal.setText(dt.getTanggal().toString());
                        txt_shift.setText(dt.getShift().toString());
                        txt_unit.setText(dt.getUnit().toString());
                        txt_fleet.setText(dt.getFleet().toString());
                        txt_lokasi.setText(dt.getDisposal().toString());
                        txt_nrp.setText(dt.getOprnrp().toString());
                        txt_nama.setText(dt.getOprnama().toString());
                        txt_jam_fatigue.setText(dt.getJamfatigue().toString());
                        txt_pic.setText("Self Check");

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
     * Writes the picked hour and minute into calendarJam, so the next picker opens at that time,
     * and shows it as HH:mm. The date part of calendarJam is left as it was.
     */
    private TimePickerDialog.OnTimeSetListener timeListenerstart =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    calendarJam.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendarJam.set(Calendar.MINUTE, minute);
                    ViewUtils.setDateText(calendarJam, "HH:mm", wkt_temuan);
                }
            };

    /**
     * Decides whether this user may submit, and shows an existing record read-only. A null body
     * means there is no operator record for this nrp and date. It runs alongside getDetail, and
     * their callbacks can complete in either order.
     */
    public void isOperatorMandiri(){
        ApiContainer.createAuthService().ReadDataOperatorMandiri(pref.getString("token", ""), nrp, tanggal).enqueue(new Callback<ClsFTWCheckFatigue>() {
            @Override
            public void onResponse(Call<ClsFTWCheckFatigue> call, Response<ClsFTWCheckFatigue> response) {
                if (response.isSuccessful()) {
                    ClsFTWCheckFatigue dt = response.body();
                    try {
                        if (dt != null){
                            isoperatormandiri = true;
                            // Status true means the check was already sent, so submit is hidden.
                            // The approval button appears only outside summary and self modes, and
                            // only while the record is not yet approved.
                            if(dt.isStatus()) {
                                btn_submit.setVisibility(View.GONE);
                                if(mode.equals("summary") || mode.equals("self")){
                                    btn_approval.setVisibility(View.GONE);
                                }else{
                                    if(dt.isIsapprove()) {
                                        btn_approval.setVisibility(View.GONE);
                                    }else{
                                        btn_approval.setVisibility(View.VISIBLE);
                                    }
                                }
                                //show the saved answers and lock them
                                if(dt.getIsfatigue()) {
                                    btnIsFatigueYa.setChecked(true);
                                    btnIsFatigueTidak.setChecked(false);
                                    btnIsFatigueYa.setClickable(false);
                                    btnIsFatigueTidak.setClickable(false);
                                }else {
                                    btnIsFatigueYa.setChecked(false);
                                    btnIsFatigueTidak.setChecked(true);
                                    btnIsFatigueYa.setClickable(false);
                                    btnIsFatigueTidak.setClickable(false);
                                }

                                if(dt.isKonsentrasi()) {
                                    btnKonsentrasiYa.setChecked(true);
                                    btnKonsentrasiTidak.setChecked(false);
                                    btnKonsentrasiYa.setClickable(false);
                                    btnKonsentrasiTidak.setClickable(false);

                                }else {
                                    btnKonsentrasiYa.setChecked(false);
                                    btnKonsentrasiTidak.setChecked(true);
                                    btnKonsentrasiYa.setClickable(false);
                                    btnKonsentrasiTidak.setClickable(false);
                                }
                                if(dt.isResponse()) {
                                    btnResponseYa.setChecked(true);
                                    btnResponseTidak.setChecked(false);
                                    btnResponseYa.setClickable(false);
                                    btnResponseTidak.setClickable(false);
                                }else {
                                    btnResponseYa.setChecked(false);
                                    btnResponseTidak.setChecked(true);
                                    btnResponseYa.setClickable(false);
                                    btnResponseTidak.setClickable(false);
                                }
                                if(dt.isSiapbekerja()) {
                                    btnSiapBekerjaYa.setChecked(true);
                                    btnSiapBekerjaTidak.setChecked(false);
                                    btnSiapBekerjaYa.setClickable(false);
                                    btnSiapBekerjaTidak.setClickable(false);
                                }else {
                                    btnSiapBekerjaYa.setChecked(false);
                                    btnSiapBekerjaTidak.setChecked(true);
                                    btnSiapBekerjaYa.setClickable(false);
                                    btnSiapBekerjaTidak.setClickable(false);
                                }
                                if(dt.isNapping()) {
                                    btnIsNappingYa.setChecked(true);
                                    btnIsNappingTidak.setChecked(false);
                                    btnIsNappingYa.setClickable(false);
                                    btnIsNappingTidak.setClickable(false);
                                }else {
                                    btnIsNappingYa.setChecked(false);
                                    btnIsNappingTidak.setChecked(true);
                                    btnIsNappingYa.setClickable(false);
                                    btnIsNappingTidak.setClickable(false);
                                }
                                // The field is disabled after filling, so the saved remark is what
                                // checkValidate sees for an approval.
                                edt_keterangan.setText(dt.getUpdateremark());
                                edt_keterangan.setEnabled(false);

                            }else{
                                // Record not yet sent: summary mode is view-only, so both buttons
                                // go. In other modes submit keeps its layout visibility and
                                // approval stays hidden from onCreate.
                                if(mode.equals("summary")) {
                                    btn_submit.setVisibility(View.GONE);
                                    btn_approval.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            isoperatormandiri = false;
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
     * Shared handler for the radio buttons registered in onCreate. Ids without a case, such as
     * konsentrasi or response, do nothing here. In self mode every registration except the napping
     * and fatigue buttons is replaced by the derived-fatigue listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){


            // Both fatigue answers hide the extra fatigue panel, and Ya also resets the hint of
            // the free-text field.
            case R.id.btn_fatigue_ya :

                linear_keterangan_fatigue.setVisibility(View.GONE);
                btnLainnya.setHint("Isi....");

                break;

            case R.id.btn_fatigue_tidak :

                linear_keterangan_fatigue.setVisibility(View.GONE);

                break;

            case R.id.btn_rekomendasi_gl_istirahat :

                linear_rekomendasi_remark.setVisibility(View.GONE);

                break;

            case R.id.btn_rekomendasi_gl_bekerja :

                linear_rekomendasi_remark.setVisibility(View.GONE);

                break;

        }
    }

    /**
     * Order matters. The extras and their defaults are read before setupActionBar, which reads
     * mode. The views and count1 are created before the network calls near the end, whose
     * callbacks touch them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_fatigue_check_mandiri);
        preferences = new SecurePreferences(this);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("notifKey");
        nrp = getIntent().getStringExtra("nrp");
        mode = getIntent().getStringExtra("mode");
        tanggal = getIntent().getStringExtra("tanggal");
        // Without an nrp extra the logged-in username is used. Without a date, today's date
        // formatted as yyyyMMdd is used.
        if(nrp == null){
            nrp = pref.getString("username", "");
        }
        if(tanggal == null){
            tanggal = ViewUtils.formatNowString("yyyyMMdd");
        }
        setupActionBar();
        // Set before either lookup starts, so checkValidate always reads a defined flag.
        isoperatormandiri=false;
        calendarJam = Calendar.getInstance();


        lnr_warna=findViewById(R.id.lnr_warna);
        lnr_judul_warna=findViewById(R.id.lnr_judul_warna);
        txt_tanggal =findViewById(R.id.txt_tanggal);
        pickWktTemuan =findViewById(R.id.pickWktTemuan);
        linear_game=findViewById(R.id.linear_game);
        lnr_judul_score=findViewById(R.id.lnr_judul_score);
        txt_score_akhir=findViewById(R.id.txt_score_akhir);
        btn_col_1=findViewById(R.id.btn_col_1);
        btn_col_2=findViewById(R.id.btn_col_2);
        btn_col_3=findViewById(R.id.btn_col_3);
        btn_col_4=findViewById(R.id.btn_col_4);
        txt_shift =findViewById(R.id.txt_shift);
        txt_unit =findViewById(R.id.txt_unit);
        txt_fleet = findViewById(R.id.txt_fleet);
        txt_lokasi =findViewById(R.id.txt_lokasi);
        txt_nrp =findViewById(R.id.txt_nrp);
        txt_nama =findViewById(R.id.txt_nama);
        txt_pic =findViewById(R.id.txt_pic);
        txt_jam_fatigue =findViewById(R.id.txt_jam_fatigue);
        edt_keterangan =findViewById(R.id.edt_keterangan);
        wkt_temuan=findViewById(R.id.wkt_temuan);
        btn_submit =findViewById(R.id.btn_submit);
        btn_col_mulai=findViewById(R.id.btn_col_mulai);
        btn_approval=findViewById(R.id.btn_approval);
        // Stays hidden until isOperatorMandiri decides it should show.
        btn_approval.setVisibility(View.GONE);
        btnKonsentrasiYa=findViewById(R.id.btn_konsentrasi_ya);
        btnKonsentrasiTidak=findViewById(R.id.btn_konsentrasi_tidak);
        btnSiapBekerjaYa=findViewById(R.id.btn_siap_bekerja_ya);
        btnSiapBekerjaTidak=findViewById(R.id.btn_siap_bekerja_tidak);
        btn_kondisi_visual_ya=findViewById(R.id.btn_kondisi_visual_ya);
        btn_kondisi_visual_tidak=findViewById(R.id.btn_kondisi_visual_tidak);
        btnResponseYa=findViewById(R.id.btn_response_ya);
        btnResponseTidak=findViewById(R.id.btn_response_tidak);
        btnIsFatigueYa=findViewById(R.id.btn_fatigue_ya);
        btnIsFatigueTidak=findViewById(R.id.btn_fatigue_tidak);

        btnIsNappingYa=findViewById(R.id.btn_napping_ya);
        btnIsNappingTidak=findViewById(R.id.btn_napping_tidak);
        btnKurangTidur=findViewById(R.id.btn_kurang_tidur);
        btnSakit=findViewById(R.id.btn_sakit);
        btnMinumObat=findViewById(R.id.btn_minum_obat);
        btnMasalahKeluarga=findViewById(R.id.btn_masalah_keluarga);
        btnLainnya=findViewById(R.id.btn_lainnya);
        btnKeteranganRekomendasiRemark=findViewById(R.id.btn_keterangan);
        linear_keterangan_fatigue=findViewById(R.id.linear_keterangan_fatigue);
        linear_rekomendasi_remark=findViewById(R.id.linear_rekomendasi_remark);
        // life starts at 4 because the intro dialog's OK uses one. Trace: intro OK takes 4 to 3
        // and shows question 1; each answer or timeout then takes one: 3 to 2 for question 2, 2 to
        // 1 for question 3, and 1 to 0 ends the game with the score.
        scoregame=0;
        waktu=0;
        life=4;

        sgResponse=findViewById(R.id.sg_response);
        sgKonsentrasi=findViewById(R.id.sg_konsentrasi);
        sgFatigue=findViewById(R.id.sg_fatigue);
        sgNapping=findViewById(R.id.sg_napping);
        sgSiapBekerja=findViewById(R.id.sg_siap_bekerja);
        sgVisualTubuh=findViewById(R.id.sg_kondisi_visual);

        // All six groups get the same tint.
        sgResponse.setTintColor(Color.rgb(0,101,179));
        sgKonsentrasi.setTintColor(Color.rgb(0,101,179));
        sgFatigue.setTintColor(Color.rgb(0,101,179));
        sgNapping.setTintColor(Color.rgb(0,101,179));
        sgSiapBekerja.setTintColor(Color.rgb(0,101,179));
        sgVisualTubuh.setTintColor(Color.rgb(0,101,179));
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
        // The game panel stays hidden until the start button is pressed.
        linear_game.setVisibility(View.GONE);


        // Seeds the time field with the current time until the user picks one.
        ViewUtils.setDateText(calendarJam, "HH:mm", wkt_temuan);

        // The confirmation text follows the fatigue answer, which self mode derives from the other
        // answers rather than letting the user choose it.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkValidate()) {
                    if (btnIsFatigueYa.isChecked()) {
                        showConfirmDialog("Apakah anda yakin sedang Fatigue ?");
                    } else {
                        showConfirmDialog("Apakah anda yakin sedang tidak Fatigue ?");
                    }
                }
            }
        });

        // Same validation and confirmation path as submit. showConfirmDialog sends it to
        // submitapproval only when mode is approval.
        btn_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        // The game starts through the wrong-answer dialog. Its OK handler decrements life and
        // calls gameWarna, which is how the first question appears.
        btn_col_mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linear_game.setVisibility(View.VISIBLE);
                btn_col_mulai.setVisibility(View.GONE);
                showDialogMainGameSalah("Permainan akan dimulai , permainan berlangsung 3 kali kesempatan, dengan waktu 4 detik setiap pertanyaan !");

            }
        });

        // Timer for one question: 4000 ms with a tick every 1000 ms. Each tick shows the score and
        // the remaining whole seconds, and the integer division turns 3,999 ms into 3.
        count1 = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                lnr_judul_score.setText(new StringBuilder()
                        .append("Score Anda ").append(Integer.toString(scoregame)).append(" Sisa Waktu ").append(millisUntilFinished/1000).toString());
            }

            // A timeout goes through the same dialog as a wrong answer: no point is scored, and OK
            // spends one life.
            @Override
            public void onFinish() {

                showDialogMainGameSalah("Waktu Habis Lanjut !");

            }
        };

        // Cancels the timer first so that onFinish cannot open a second dialog for this question.
        // The answer is right when the button text is a colour name and lnr_warna's background
        // matches that name's paired value; the button then takes that colour. All four buttons
        // stay disabled until the dialog's OK re-enables them, so each question takes one answer.
        // The other three buttons repeat this check for their own text.
        btn_col_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                // The ColorDrawable cast relies on gameWarna having set the background with
                // setBackgroundColor. The buttons only become reachable after that, because the
                // panel opens behind a non-cancelable dialog whose OK runs gameWarna.
                if (btn_col_1.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-48060")){
                    btn_col_1.setBackgroundColor(-48060);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_1.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13388315")){
                    btn_col_1.setBackgroundColor(-13388315);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_1.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-15042")){
                    btn_col_1.setBackgroundColor(-15042);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_1.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13710223")){
                    btn_col_1.setBackgroundColor(-13710223);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else {
                    showDialogMainGameSalah("Jawaban Anda Salah, Fokus !");
                }
                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);

            }
        });
        btn_col_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_2.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-48060")){
                    btn_col_2.setBackgroundColor(-48060);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");
                }
                else if(btn_col_2.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13388315")){
                    btn_col_2.setBackgroundColor(-13388315);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_2.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-15042")){
                    btn_col_2.setBackgroundColor(-15042);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_2.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13710223")){
                    btn_col_2.setBackgroundColor(-13710223);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else {
                    showDialogMainGameSalah("Jawaban Anda Salah, Fokus !");
                }
                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);

            }
        });
        btn_col_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_3.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-48060")){
                    btn_col_3.setBackgroundColor(-48060);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_3.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13388315")){
                    btn_col_3.setBackgroundColor(-13388315);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_3.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-15042")){
                    btn_col_3.setBackgroundColor(-15042);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");
                }
                else if(btn_col_3.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13710223")){
                    btn_col_3.setBackgroundColor(-13710223);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else {
                    showDialogMainGameSalah("Jawaban Anda Salah, Fokus !");
                }
                btn_col_1.setEnabled(false);
                btn_col_2.setEnabled(false);
                btn_col_3.setEnabled(false);
                btn_col_4.setEnabled(false);

            }
        });
        btn_col_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count1.cancel();
                if (btn_col_4.getText().equals("MERAH") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-48060")){
                    btn_col_4.setBackgroundColor(-48060);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_4.getText().equals("BIRU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13388315")){
                    btn_col_4.setBackgroundColor(-13388315);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_4.getText().equals("KUNING") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-15042")){
                    btn_col_4.setBackgroundColor(-15042);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else if(btn_col_4.getText().equals("HIJAU") && ViewUtils.colorEquals((ColorDrawable) lnr_warna.getBackground(),"-13710223")){
                    btn_col_4.setBackgroundColor(-13710223);
                    showDialogMainGameBenar("Jawaban Anda Benar, Lanjut !");

                }
                else {
                    showDialogMainGameSalah("Jawaban Anda Salah, Fokus !");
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
        // Opens the picker at calendarJam's current hour and minute, in 24-hour form when the
        // device uses it, and delivers the result to timeListenerstart.
        pickWktTemuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(FTWFatigueCheckMandiri.this, R.style.DatePickerTheme, timeListenerstart, calendarJam.get(Calendar.HOUR_OF_DAY),
                        calendarJam.get(Calendar.MINUTE), DateFormat.is24HourFormat(FTWFatigueCheckMandiri.this)).show();

            }
        });
        imgBefore = findViewById(R.id.imgBefore);
        imgFtw = findViewById(R.id.imgFTW);
        // Any exception from starting the web view is swallowed without feedback.
        imgFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                try {
                    i.putExtra("urls", linkfoto);
                    startActivity(i);
                }catch (Exception e){

                }
            }
        });
        // Shows a chooser for the photo source. Each option closes the chooser only when its
        // permission check passes, so a permission still pending leaves it open.
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(FTWFatigueCheckMandiri.this);
                ImageView closeButton = (ImageView) ViewUtils.setupDialog(dialog, Boolean.FALSE, R.layout.window_photo_fl, R.id.close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API 32 the camera path also asks for external-storage write
                        // access; newer releases ask only for the camera. The capture starts at
                        // once only when request returns true.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWFatigueCheckMandiri.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", Boolean.FALSE);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }else {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWFatigueCheckMandiri.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", Boolean.FALSE);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On newer releases the gallery opens with no permission prompt.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWFatigueCheckMandiri.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", Boolean.FALSE);
                            if (permissionRequester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openGalery("before");
                                dialog.dismiss();
                            }
                        }else {
                            openGalery("before");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        // Both requests start here without waiting for each other.
        isOperatorMandiri();
        getDetail();


        // These calls come after the listeners were set, so the fatigue pair can no longer be
        // toggled by touch, in every mode. From here on only code changes it.
        btnIsFatigueTidak.setClickable(false);
        btnIsFatigueYa.setClickable(false);
        // In self mode the fatigue answer is not picked by the user. It is derived from the other
        // answers every time one of them is clicked, and it replaces the shared onClick listener
        // set earlier for these buttons. Fatigue is "Tidak" only when response, konsentrasi and
        // siap bekerja are all "Ya", and, when a visual button is clicked, visual is "Ya" too. Any
        // "Tidak" among them gives fatigue "Ya".
        if (mode.equals("self")){
            btnResponseYa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The radio has already switched by the time onClick runs, so isChecked
                    // reflects the new choice. Clickable is turned on around setChecked and off
                    // again, which leaves the user unable to override the result. Example: with
                    // konsentrasi and siap bekerja already Ya, choosing response Ya gives fatigue
                    // Tidak, and choosing response Tidak gives fatigue Ya.
                    if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(false);
                        btnIsFatigueTidak.setChecked(true);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }else{
                        btnIsFatigueYa.setClickable(true);
                        btnIsFatigueTidak.setClickable(true);
                        btnIsFatigueYa.setChecked(true);
                        btnIsFatigueTidak.setChecked(false);
                        btnIsFatigueTidak.setClickable(false);
                        btnIsFatigueYa.setClickable(false);
                    }
                }
            });

        // The same three-answer rule applies from the Tidak side, so either response button
        // recomputes fatigue.
        btnResponseTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
                // The visual-condition handlers apply the same rule as the other answers, and a
                // visual "Tidak" also gives fatigue "Ya".
                if (btnResponseYa.isChecked()&&btn_kondisi_visual_ya.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
                // Example: all four answers Ya gives fatigue Tidak; switching visual to Tidak here
                // makes fatigue Ya even though the other three stay Ya.
                if (btnResponseYa.isChecked()&&btn_kondisi_visual_ya.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(true);
                    btnIsFatigueTidak.setChecked(false);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }
            }
        });

        // The konsentrasi and siap bekerja pairs below recompute fatigue on each click with the
        // three-answer rule, which leaves visual out.
        btnKonsentrasiYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
                if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
                if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
                if (btnResponseYa.isChecked()&&btnKonsentrasiYa.isChecked()&&btnSiapBekerjaYa.isChecked()){
                    btnIsFatigueYa.setClickable(true);
                    btnIsFatigueTidak.setClickable(true);
                    btnIsFatigueYa.setChecked(false);
                    btnIsFatigueTidak.setChecked(true);
                    btnIsFatigueTidak.setClickable(false);
                    btnIsFatigueYa.setClickable(false);
                }else{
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
     * Error and info dialog. OK only closes it, and unlike the game and success dialogs it stays
     * cancelable.
     */
    public void showDialogIfo(String msg){
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Serves wrong answers, timeouts and the game intro. It is not cancelable, so OK is the only
     * way forward and always costs one life. While life stays above 0 the next question is set up
     * and the buttons are re-enabled. At 0 the panel hides, the score is announced once, and
     * txt_score_akhir keeps it on screen.
     */
    public void showDialogMainGameSalah(String msg){
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                life--;
                if (life>0){
                    gameWarna();
                    btn_col_1.setEnabled(true);
                    btn_col_2.setEnabled(true);
                    btn_col_3.setEnabled(true);
                    btn_col_4.setEnabled(true);
                }else{
                    ApiContainer.showAlertPlain(FTWFatigueCheckMandiri.this, "Info", new StringBuilder().append("Game Selesai, Score Anda ")
                            .append(Integer.toString(scoregame)).toString(), com.calnovik.onepama.R.drawable.ic_info);
                    linear_game.setVisibility(View.GONE);
                    txt_score_akhir.setVisibility(View.VISIBLE);
                    txt_score_akhir.setText(new StringBuilder()
                            .append("Score Game Anda ").append(Integer.toString(scoregame)).toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * Same flow as the wrong-answer dialog, except the score rises by one before life drops. For
     * example, two right answers and one timeout end with score 2.
     */
    public void showDialogMainGameBenar(String msg){
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoregame++;
                life--;
                if (life>0){
                    btn_col_1.setEnabled(true);
                    btn_col_2.setEnabled(true);
                    btn_col_3.setEnabled(true);
                    btn_col_4.setEnabled(true);
                    gameWarna();
                }else{
                    ApiContainer.showAlertPlain(FTWFatigueCheckMandiri.this, "Info", new StringBuilder().append("Game Selesai, Score Anda ")
                            .append(Integer.toString(scoregame)).toString(), com.calnovik.onepama.R.drawable.ic_info);
                    linear_game.setVisibility(View.GONE);
                    txt_score_akhir.setVisibility(View.VISIBLE);
                    txt_score_akhir.setText(new StringBuilder()
                            .append("Score Game Anda ").append(Integer.toString(scoregame)).toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * Restores the photo path and slot after the activity is recreated, so a result that arrives
     * later can still find the captured file.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Counterpart of onRestoreInstanceState; the values are written even when they are null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture", modeCapture);
    }


    /**
     * The title depends on mode: summary and self show the check title, and any other mode shows
     * the approval title.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            if (mode.equals("summary") || mode.equals("self")) {
                actionBar.setTitle("Fatigue Check Mandiri");
            }else {
                actionBar.setTitle("Approval FC Mandiri");
            }
        }
    }

    /**
     * True only when both camera and external-storage write are granted.
     */
    private boolean checkPermissionCameraStorage() {
        int result = ContextCompat.checkSelfPermission(FTWFatigueCheckMandiri.this, Manifest.permission.CAMERA);
        int result1 = ContextCompat.checkSelfPermission(FTWFatigueCheckMandiri.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionGalery() {
        int result = ContextCompat.checkSelfPermission(FTWFatigueCheckMandiri.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(FTWFatigueCheckMandiri.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA);
    }

    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(FTWFatigueCheckMandiri.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * A grant does nothing here, so the user must start the action again. A denial, or an empty
     * result array, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_CODE_GALERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Names the file with a prefix and a yyyyMMdd_HHmmss stamp, and createTempFile inserts a
     * unique part before .jpg, so two captures in the same second still get separate files. The
     * folder is the app's external Pictures directory. modeCapture must already be set, and only
     * the before slot records the path.
     */
    private File createImageFile() throws IOException {
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));

        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_", timeStamp, "_");
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * modeCapture is set first because createImageFile reads it. When no camera app resolves or
     * the file cannot be created, the method returns without telling the user.
     */
    private void openCamera(String where) {
        this.modeCapture = where;
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a Camera Activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes the photo through this content URI. The authority must
                // match the FileProvider declared for the app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        }

    }

    /**
     * Picks from the shared image collection. The result carries a content URI that
     * onActivityResult turns into a file path.
     */
    private void openGalery(String where) {
        this.modeCapture = where;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALERY);
    }

    /**
     * Copies the whole file in one transferFrom call from offset 0. A missing source makes this a
     * no-op that leaves the destination as created, and a null channel skips the copy.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) return;

        FileChannel inChannel = ViewUtils.openInputChannel(src), outChannel = ViewUtils.openOutputChannel(dst);
        if(outChannel!= null && inChannel!= null){
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        if (inChannel != null) inChannel.close();
        if (outChannel != null) outChannel.close();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result. The content URI is mapped to a path through the DATA column and the file
        // is copied into a fresh temp file. That copy is scaled to fit 640 by 480 and written as
        // JPEG at quality 50 into the image directory under the temp file's name, and
        // PhotoPathBefore ends on it. Any failure is printed and leaves the path at what
        // createImageFile set, or unchanged if the failure came before that call.
        if (requestCode == (REQUEST_CODE_GALERY) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            try {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();

                File file = new File(DateFormatter.getImageDirectory());
                if (!file.exists()) {
                    file.mkdir();
                }

                File source = new File(picturePath);
                // This call also writes the temp path into PhotoPathBefore, which the compressed
                // path replaces below.
                File destination = createImageFile();
                copyFile(source, destination);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat mCompressFormat_ = Bitmap.CompressFormat.JPEG;
                String filePathTemp_ = file.getAbsolutePath() + File.separator + destination.getName();
                File imageCompress = new File(filePathTemp_);
                File imageCompressTo = imageCompress.getParentFile();
                if (!imageCompressTo.exists()) {
                    imageCompressTo.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(filePathTemp_);
                    Bitmap temp = ImageCompressor.resizeBitmap(destination,640,480);
                    // The finally block flushes and closes the stream even when resizing or
                    // compression throws.
                    temp.compress(mCompressFormat_, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                imageCompress = new File(filePathTemp_);
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = imageCompress.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == (REQUEST_CODE_GALERY) && (resultCode == Activity.RESULT_CANCELED)) {
            // Cancelling the picker clears the path, which drops any earlier photo.
            PhotoPathBefore = null;
        } else if ((requestCode == (REQUEST_CODE_CAMERA) && (resultCode == Activity.RESULT_OK))) {
            // Camera result: createImageFile already put the full-size photo at PhotoPathBefore.
            // It is compressed in the same way into the image directory under its own name, and
            // the path moves to the copy; the original file is not removed here.
            File file = new File(DateFormatter.getImageDirectory());
            if (!file.exists()) {
                file.mkdir();
            }
            if (modeCapture.equals("before")) {
                File source = new File(PhotoPathBefore);
                File destination = source;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cacheDir = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat mCompressFormat_ = Bitmap.CompressFormat.JPEG;
                    String filePathTemp_ = file.getAbsolutePath() + File.separator + destination.getName();
                    File imageCompress = new File(filePathTemp_);
                    File imageCompressTo = imageCompress.getParentFile();
                    if (!imageCompressTo.exists()) {
                        imageCompressTo.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(filePathTemp_);
                        Bitmap temp = ImageCompressor.resizeBitmap(destination,640,480);
                        temp.compress(mCompressFormat_, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    imageCompress = new File(filePathTemp_);
                    PhotoPathBefore = imageCompress.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if ((requestCode == (REQUEST_CODE_CAMERA) && (resultCode == Activity.RESULT_CANCELED))) {
            PhotoPathBefore = null;
        }
    }

    /**
     * Yes routes by mode: approval sends the approval request, and every other mode sends the full
     * check. No only closes the dialog.
     */
    public void showConfirmDialog(String message) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWFatigueCheckMandiri.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode.equals("approval")){
                    submitapproval();
                }else{
                    submit();
                }
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
