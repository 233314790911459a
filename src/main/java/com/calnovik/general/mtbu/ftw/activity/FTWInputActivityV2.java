/*
 * Drives a screen on which the signed-in user records two sleep periods, each with a sleep date
 * and time and a wake date and time: one pair is checked against a 12-hour rule and the other is
 * labelled as the last 36 hours. The screen also takes optional awake spans, two yes/no answers,
 * an optional status choice and an optional photo, then posts everything to the server. onCreate
 * binds the views and starts GetAboutMe, whose success calls isHasInput. The form's listeners are
 * wired by doHasNotInput only when that check reports no entry for today or fails; otherwise a
 * dialog ends the screen. Shared int flags track progress: int_lengkap1 to int_lengkap5 must sum
 * to 5, ib10 to ib13 hold the two answers, and the nine status flags use 2 for untouched, 1 for
 * chosen and 0 for cleared. Submit validates the form and fills a confirmation dialog whose views
 * submitFTW reads back; after a successful post, uploadFotoFTW registers the photo name before
 * toPrintOut opens the printout screen.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFTWStatusSpinner;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.SessionChecker;
import app.auth.account.ModuleLauncher;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the library's TimePickerDialog listener so that setPilihJam can pass this activity to
 * TimePickerDialog.newInstance. Every picked time then arrives in onTimeSet, which uses
 * itypepicktime to decide which field receives it.
 */
public class FTWInputActivityV2 extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * The form fields txt_tidur, txt_bangun, txt_tidur_kmrn and txt_bangun_kmrn hold times as
     * HH:mm, and the txtTanggal fields hold dates as dd-MMM-yyyy. s_masalah, s_obat,
     * s_status_setting, textView13, txtTerjagaSekarang, txtTerjagaKemarin, j_skrng and j_kmrn are
     * rebound each time a confirmation dialog is built, so they always point at the most recent
     * dialog. submitFTW reads its payload from those views.
     */
    public TextView txtNRP,
            txtDep,
            txt_tidur,
            txt_bangun ,s_masalah,s_obat
            ,txt_tidur_kmrn,
            txt_bangun_kmrn,
            txt_jam_tidur_kemarin,
            txtTanggalTidurKmrn,
            txtTanggalBangunKmrn,
            txtTanggalTidur,
            txtTanggalBangun,
            s_status_setting,
            textView13
            ,txtTerjagaSekarang
            ,txtTerjagaKemarin
            ,j_skrng
            ,j_kmrn;
    /**
     * Set once the profile response arrives; the name is only displayed and is not sent with the
     * form.
     */
    public TextView txtNama;
    /**
     * Submit does nothing but show a reminder until this box is ticked, and no other validation
     * runs before then.
     */
    public CheckBox cb_konfirmasi_kejujuran;
    /**
     * b10/b11 and b12/b13 are two exclusive answer pairs driven by touch listeners. bsetting
     * through bstatus9 are nine status buttons; getListStatusFTWInput sets their labels and
     * visibility, and the touch listeners keep them a single choice. bsubmit runs the whole
     * validation chain.
     */
    public Button b10,
            b11,
            b12,
            b13,
            bsetting,bnosetting,btraining,bbko,binduksi,bothers,bsubmit
            ,bstatus7,bstatus8,bstatus9;
    /**
     * Free-text unit entry, read only when the spinner shows the appended "Ketik Unit" item.
     */
    public EditText edt_cn_unit;
    public Context context;
    /**
     * Starts with a single "Ketik Unit" item from onCreate. getUnit replaces that adapter with the
     * server's unit list, with "Ketik Unit" appended last.
     */
    public Spinner spn_unit;
    public ArrayAdapter<String> dataAdapterW,dataAdapterWinit;
    /**
     * rg_terjaga and rg_terjaga_kmrn each decide whether the matching awake-span picker is enabled
     * and set is_terjaga or is_terjaga_kmrn. rg_shift_no sets shift_no only on the path guarded by
     * is_user_simper.
     */
    public RadioGroup rg_total_shift, rg_shift_no , rg_terjaga, rg_terjaga_kmrn;
    public RadioButton rb_total_shift_no1 , rb_total_shift_no2, rb_total_shift_non , rb_shift_no1 , rb_shift_no3,
            rb_terjaga_selama, rb_tidak_terjaga,rb_terjaga_selama_kmrn, rb_tidak_terjaga_kmrn;
    /**
     * Both pickers are restricted by setTimePickerTerjagaInterval, so getCurrentHour returns 0 to
     * 3. getCurrentMinute returns a spinner index from 0 to 3, not minutes, which is why every
     * read multiplies it by 15.
     */
    public TimePicker tp_terjaga_selama, tp_terjaga_selama_kmrn;
    public LinearLayout lnr_shift , lnr_cn_unit , lnr_unit ,lnr_ralat,layout_tgl_tidur, layout_tgl_bangun, layout_tgl_tidur_kmrn, layout_tgl_bangun_kmrn,layout_tidur,layout_bangun,layout_tidur_kmrn,layout_bangun_kmrn ;
    public LinearLayout top,mid,bottom;
    /**
     * failled_connect is the retry panel whose button calls GetAboutMe again; prgs_master is the
     * full-screen loading indicator shown while the profile or entry check is pending.
     */
    public RelativeLayout failled_connect, prgs_master;
    public Button btn_try_again;
    /**
     * The minute step shared by the time dialogs (setTimeInterval), the awake-span minute spinner
     * labels, and the index-to-minute conversion when net sleep hours are computed.
     */
    public static final int TIME_PICKER_INTERVAL=15;
    /**
     * Mirror the two awake radio groups. Submit uses them to decide whether to subtract the picker
     * values from the sleep duration, and submitFTW uses them to send 1 or 0 with the span text.
     */
    public boolean is_terjaga,is_terjaga_kmrn;
    /**
     * Tapping it opens the camera/gallery chooser dialog; doUpload reloads it from the local file
     * after a successful upload.
     */
    public ImageView imgBefore;
    public String header;
    /**
     * The intent extra "activity". The value "attendance" changes back-press results, the printout
     * hand-off in toPrintOut and the preference written by showDialogHasInput.
     */
    public String activity;
    /**
     * Absolute path of the photo. createImageFile sets it while modeCapture is "before", and
     * onActivityResult then replaces it with the compressed copy in the photo directory. It
     * survives recreation through the saved instance state, and uploadFotoFTW derives the file
     * name it registers from it.
     */
    public String PhotoPathBefore;
    public String unit;
    /**
     * Only the simper shift listener sets these; submit requires them to be non-empty on that
     * path, alongside the unit.
     */
    public String shift_no;
    public String total_shift;
    public AlertDialog.Builder dialog;
    public View dialogView;
    public LayoutInflater inflater;
    public Calendar myCalendar;
    /**
     * Awake-span text received from the 36-hour lookup. setShift takes its first branch only while
     * this is still null; once it is set, later calls leave the 36-hour radios disabled.
     */
    public String terjaga36Value;
    /**
     * Permission request codes are kept apart from the activity result codes 101 and 102 below,
     * which openGalery and openCamera use and onActivityResult matches. toPrintOut separately uses
     * 200 for the printout screen.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY=1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA=2;
    public static final int REQUEST_CODE_GALERY=101;
    public static final int REQUEST_CODE_CAMERA=102;
    public SessionChecker getToken;
    /**
     * Encrypted preferences supplying "token" and "pid_user" for every request, so the field must
     * be assigned in onCreate before any loader runs.
     */
    public SecurePreferences pref;
    public int rqst_code;
    /**
     * Each is 1 when its button was last touched and 0 otherwise, starting at 0. Submit turns
     * b10/b11 into firstAnswer "TIDAK"/"IYA" and b12/b13 into secondAnswer in the same way.
     */
    public int ib10,ib11,ib12,ib13;
    /**
     * Each int_lengkapN is 0 or 1, and submit proceeds only when they sum to exactly 5.
     * LoadInitilize presets 1, 4 and 5 to 1, and the radio listeners keep setting them to 1, so in
     * practice int_lengkap2 and int_lengkap3, which come from the two answer pairs, decide
     * completeness.
     */
    public int int_lengkap,int_lengkap1,int_lengkap2,int_lengkap3,int_lengkap4,int_lengkap5;
    public boolean is_user_simper;
    public LinearLayout lnr_status,lnr_foto,lnr_info_settingan;
    public TextView tv_info_settingan;
    public String no_simper,berlaku_awal,berlaku_akhir;
    /**
     * Boxed flag set to false in onCreate and switched to true only by getMandatoryMenuFTW. While
     * it is true, submit stops if no status button has been touched.
     */
    public Boolean need_status;
    /**
     * itypepicktime is the field code (1 to 4) of the time dialog last opened by setPilihJam,
     * which onTimeSet reads. The nine status flags start at 2 in onCreate. Any status touch
     * rewrites all nine to one 1 and eight 0s, so a value of 2 anywhere means no status button was
     * touched yet.
     */
    public int itypepicktime,ibsetting,ibnosetting,ibtraining,ibbko,ibinduksi,ibothers,ibstatus7,ibstatus8,ibstatus9;
    /**
     * Only "before" is used. It gates where createImageFile records the path and whether
     * onActivityResult compresses and uploads, and it is saved with the instance state.
     */
    public String modeCapture;
    /**
     * "0" means the server sent no earlier sleep or wake time. In that case setShift keeps the
     * 36-hour fields editable. Otherwise these fields hold yyyy-MM-dd HH:mm:ss timestamps that
     * LoadIsiJamBangun shows in locked fields.
     */
    public String jam_tdr_36 = "0";
    public String jam_bgn_36 = "0";
    /**
     * Set true when a 36-hour value is missing and false when one is present. Because the
     * wake-time check runs second, the final value reflects that check.
     */
    public boolean isData36 = false;
    /**
     * Dialog views holding yyyy-MM-dd HH:mm:00 texts, which submitFTW sends unchanged as the
     * 12-hour and 36-hour sleep and wake timestamps.
     */
    public TextView tgl_tdr_kmrn;
    public TextView tgl_bgn_kmrn;
    public TextView tgl_tdr_skrng;
    public TextView tgl_bgn_skrng;

    /**
     * Hides the whole form and shows the loader while the profile request runs. On success it
     * fills district, name and NRP, then calls isHasInput, which must come after txtNRP is set
     * because it sends that text. Any unsuccessful response or network failure shows the retry
     * panel instead.
     */
    private void GetAboutMe() {
        try {
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            mid.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            // The token and pid_user come from SecurePreferences; the same pair authenticates
            // every other request on this screen.
            Call<ClsStatusFTWToday> call = ApiContainer.createAuthService().getStatusFtwTodayNew(pref.getString("token"), pref.getString("pid_user"));
            call.enqueue((new Callback<ClsStatusFTWToday>() {
                @Override
                public void onResponse(Call<ClsStatusFTWToday> call, Response<ClsStatusFTWToday> response) {
                    if(response.isSuccessful()){
                        ClsStatusFTWToday f = response.body();
                        String dept = f.getDistrict();
                        String NRP = f.getNrp();
                        String nama = f.getNama();
                        txtDep.setText(dept);
                        txtNama.setText(nama);
                        txtNRP.setText(NRP);
                        // The form is made visible here, but isHasInput immediately hides it again
                        // until the entry check answers.
                        top.setVisibility(View.VISIBLE);
                        mid.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        isHasInput();
                    }
                    else{
                        // A non-2xx status is treated like a network failure: only the retry panel
                        // stays visible.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        lnr_cn_unit.setVisibility(View.GONE);
                        lnr_shift.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        mid.setVisibility(View.GONE);
                        bottom.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<ClsStatusFTWToday> call, Throwable t) {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_cn_unit.setVisibility(View.GONE);
                    lnr_shift.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    mid.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
            }));
        }catch (Exception e){
            Exception er = e;
            er.printStackTrace();
        }
    }

    /**
     * Wires every form listener. It is called only from doHasNotInput, so the submit button,
     * answer toggles and status buttons have no handlers until the server says no entry exists for
     * today. It also restricts both awake-span pickers and leaves them disabled until an awake
     * option is chosen.
     */
    private void LoadEvent() {
        tp_terjaga_selama.setIs24HourView(true);
        tp_terjaga_selama_kmrn.setIs24HourView(true);
        // Simper path: the shift radios set shift_no and re-run setShift for that shift. The third
        // shift and the other total options are disabled, total_shift is fixed to "2", and the
        // awake radios are disabled until setShift re-enables them.
        if(is_user_simper){
            rg_shift_no.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if(i == R.id.rb_shift_no1){
                        shift_no = "1";
                        int_lengkap1 = 1;
                        // setShift re-derives the default dates and awake choices for the chosen
                        // shift and re-enables the awake radios.
                        setShift(shift_no);

                    }else if(i == R.id.rb_shift_no2){
                        shift_no = "2";
                        int_lengkap1 = 1;
                        setShift(shift_no);

                    }
                }
            });

            rb_shift_no3.setClickable(false);
            rb_shift_no3.setEnabled(false);

            rb_total_shift_no1.setClickable(false);
            rb_total_shift_no1.setEnabled(false);
            rb_total_shift_no2.setChecked(true);
            total_shift = "2";
            rb_total_shift_non.setClickable(false);
            rb_total_shift_non.setEnabled(false);
            rb_tidak_terjaga.setEnabled(false);
            rb_tidak_terjaga_kmrn.setEnabled(false);
            rb_terjaga_selama.setEnabled(false);
            rb_terjaga_selama_kmrn.setEnabled(false);
        }
        // Restricted before the pickers are disabled below, so their values are already in the 0
        // to 3 hour and 15-minute index range when an awake option enables them.
        setTimePickerTerjagaInterval(tp_terjaga_selama);
        setTimePickerTerjagaInterval(tp_terjaga_selama_kmrn);

        // Choosing either option marks int_lengkap4 complete and enables the picker only for the
        // awake option. Submit later subtracts the picker's value from the sleep hours only while
        // is_terjaga is true.
        rg_terjaga.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == R.id.rb_tidak_terjaga){
                    is_terjaga = false;
                    int_lengkap4 = 1;
                    setTerjaga(false);
                }else if(i == R.id.rb_terjaga_selama){
                    is_terjaga = true;
                    int_lengkap4 = 1;
                    setTerjaga(true);
                }
            }
        });

        // Same pattern for the 36-hour pair. LoadIsiJamBangun may check these radios
        // programmatically when the server supplies a value, which also runs this listener.
        rg_terjaga_kmrn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == R.id.rb_tidak_terjaga_kmrn){
                    is_terjaga_kmrn = false;
                    int_lengkap5 = 1;
                    setTerjagaKmrn(false);
                }else if(i == R.id.rb_terjaga_selama_kmrn){
                    is_terjaga_kmrn = true;
                    int_lengkap5 = 1;
                    setTerjagaKmrn(true);
                }
            }
        });

        // Both pickers start disabled; setTerjaga and setTerjagaKmrn enable them when an awake
        // option is checked.
        tp_terjaga_selama.setEnabled(false);
        tp_terjaga_selama_kmrn.setEnabled(false);

        btn_try_again.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Retries the whole start-up chain, because GetAboutMe leads back into isHasInput.
                GetAboutMe();
            }

        });

        // firstAnswer and secondAnswer belong to this listener instance, so they keep their last
        // values between taps. They reach the dialog only through s_obat and s_masalah.
        bsubmit.setOnClickListener(new Button.OnClickListener(){
            private String firstAnswer = "",secondAnswer = "";
            public void onClick(View v) {
                if(cb_konfirmasi_kejujuran.isChecked() == true){
                    // This first sum only feeds the log line. int_lengkap2 and int_lengkap3 are
                    // refreshed from the toggles below, and the sum is recomputed before anything
                    // uses it.
                    int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;
                    Log.d("FTW Input", "onClick: 1 " + int_lengkap1 + " " +int_lengkap2 + " " +int_lengkap3 + " " +int_lengkap4 + " " + int_lengkap5);
                    // b10 maps to "TIDAK" and b11 to "IYA". With neither touched, the flag drops
                    // to 0, so the sum falls below 5 and the incomplete-data dialog appears.
                    if(ib10 == 1){
                        int_lengkap2 = 1;
                        firstAnswer = "TIDAK";
                    }else if(ib11 == 1){
                        int_lengkap2 = 1;
                        firstAnswer = "IYA";
                    }else if(ib10 != 1 && ib11 != 1){
                        int_lengkap2 = 0;
                    }
                    // Same mapping for the second pair: b12 gives "TIDAK" and b13 gives "IYA".
                    if(ib12 == 1){
                        int_lengkap3 = 1;
                        secondAnswer = "TIDAK";
                    }else if(ib13 == 1){
                        int_lengkap3 = 1;
                        secondAnswer = "IYA";
                    }else if(ib13 != 1 && ib12 != 1){
                        int_lengkap3 = 0;
                    }
                    // Worked example: with the presets from LoadInitilize and both pairs answered,
                    // 1+1+1+1+1 = 5 and validation continues. With the second pair untouched, the
                    // sum is 4 and the user sees "DATA BELUM LENGKAP !!".
                    int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;
                    Log.d("FTW Input", "onClick: 2 " + int_lengkap1 +" " +int_lengkap2 +" " +int_lengkap3 +" " +int_lengkap4+" "+int_lengkap5);
                    // Each pair is joined as "dd-MMM-yyyy HH:mm" for cek12JamFTW. Both calls run
                    // before the completeness checks, and cek12JamFTW rethrows parse errors as
                    // RuntimeException, so all eight fields must hold parseable text whenever
                    // submit is tapped with the box ticked.
                    Boolean cek12jam = cek12JamFTW(txtTanggalTidur.getText().toString()+" "+ txt_tidur.getText().toString(), txtTanggalBangun.getText().toString()+" "+ txt_bangun.getText().toString()); //CEK 12 JAM FTW
                    Boolean cek12jamKmrn = cek12JamFTW(txtTanggalTidurKmrn.getText().toString()+" "+ txt_tidur_kmrn.getText().toString(), txtTanggalBangunKmrn.getText().toString()+" "+ txt_bangun_kmrn.getText().toString()); //CEK 12 JAM FTW

                    // Resetting int_lengkap here has no lasting effect, because every tap
                    // recomputes the sum.
                    if(int_lengkap < 5){
                        AlertDialog.Builder builder = new AlertDialog.Builder(FTWInputActivityV2.this);
                        builder.setTitle("Perhatian !");
                        builder.setMessage("DATA BELUM LENGKAP !!");
                        int_lengkap = 0;
                        builder.setPositiveButton("Kembali", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                    }
                    else if(is_terjaga == true && (tp_terjaga_selama.getCurrentHour().equals(0) && ((tp_terjaga_selama.getCurrentMinute()*15) == 0))) {
                        showDialogMandatory(getString(R.string.info_limit_terjaga_selama));
                    }
                    else if(is_terjaga == true && (tp_terjaga_selama.getCurrentHour().equals(3) && (((tp_terjaga_selama.getCurrentMinute()*15) == 15) || ((tp_terjaga_selama.getCurrentMinute()*15) == 30 || ((tp_terjaga_selama.getCurrentMinute()*15) == 45))))) {
                        showDialogMandatory(getString(R.string.info_limit_terjaga_selama));
                    }
                    else if(is_terjaga_kmrn == true && (tp_terjaga_selama_kmrn.getCurrentHour().equals(0) && ((tp_terjaga_selama_kmrn.getCurrentMinute()*15) == 0))) {
                        showDialogMandatory(getString(R.string.info_limit_terjaga_selama));
                    }
                    else if(is_terjaga_kmrn == true && (tp_terjaga_selama_kmrn.getCurrentHour().equals(3) && (((tp_terjaga_selama_kmrn.getCurrentMinute()*15) == 15) || ((tp_terjaga_selama_kmrn.getCurrentMinute()*15) == 30 || ((tp_terjaga_selama_kmrn.getCurrentMinute()*15) == 45))))) {
                        showDialogMandatory(getString(R.string.info_limit_terjaga_selama));
                    }
                    else if(int_lengkap == 5){

                        long JamTidur = 0, JamTidurKmrn = 0;

                        // The form stores HH:mm, so ":00" is appended to fit the HH:mm:ss pattern.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                        Date date1 = null, date2 = null, date3 = null, date4 = null;
                        try {
                            date1 = sdf.parse(txt_tidur.getText().toString() + ":00");
                            date2 = sdf.parse(txt_tidur_kmrn.getText().toString() + ":00");
                            date3 = sdf.parse(txt_bangun.getText().toString() + ":00");
                            date4 = sdf.parse(txt_bangun_kmrn.getText().toString() + ":00");

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A wake time earlier on the clock than the sleep time gives a negative
                        // span. For example, sleep 22:00 and wake 06:00 gives minus 16 hours and
                        // takes the midnight branch below.
                        JamTidur = date3.getTime() - date1.getTime();
                        JamTidurKmrn = date4.getTime() - date2.getTime();
                        // sleep spanning midnight
                        if (JamTidur < 0) {
                            Date date5 = null;
                            Date date6 = null;
                            try {
                                date5 = sdf.parse("24:00:00");
                                date6 = sdf.parse("00:00:00");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // SimpleDateFormat is lenient by default, so "24:00:00" parses to one
                            // day after "00:00:00". For sleep 22:00 and wake 06:00: before
                            // midnight is 24:00 minus 22:00, or 2 hours; after midnight is 06:00
                            // minus 00:00, or 6 hours; the total is 8 hours.
                            long beforeMidnight = date5.getTime() - date1.getTime();
                            long afterMidnight = date3.getTime() - date6.getTime();
                            JamTidur = beforeMidnight + afterMidnight;
                        }
                        if (JamTidurKmrn < 0) {
                            Date date5 = null;
                            Date date6 = null;
                            try {
                                date5 = sdf.parse("24:00:00");
                                date6 = sdf.parse("00:00:00");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long beforeMidnight = date5.getTime() - date2.getTime();
                            long afterMidnight = date4.getTime() - date6.getTime();
                            JamTidurKmrn = beforeMidnight + afterMidnight;
                        }
                        // Strips whole days (86,400,000 ms), then splits the rest into hours and
                        // leftover minutes. For example, 27,900,000 ms gives 7 hours with 900,000
                        // ms left, which is 15 minutes.
                        JamTidur -= (int) (JamTidur / 86400000) * 86400000;
                        int hour_tidur = (int) (JamTidur / 3600000);
                        JamTidur -= hour_tidur * 3600000;
                        int minute_tidur = (int) (JamTidur) / 60000;

                        JamTidurKmrn -= (int) (JamTidurKmrn / 86400000) * 86400000;
                        int hour_tidur_kmrn = (int) (JamTidurKmrn / 3600000);
                        JamTidurKmrn -= hour_tidur_kmrn * 3600000;
                        int minute_tidur_kmrn = (int) (JamTidurKmrn) / 60000;

                        // Rounds half up to whole hours: 7h30 becomes 8, while 7h29 stays 7. The
                        // dialog shows these rounded hours.
                        if (minute_tidur >= 30) hour_tidur += 1;
                        if (minute_tidur_kmrn >= 30) hour_tidur_kmrn += 1;
                        if (is_terjaga) {
                            int tp_terjaga_selama1 = tp_terjaga_selama.getCurrentHour();
                        }
                        if (is_terjaga_kmrn) {
                            int tp_terjaga_selama_kmrn1 = tp_terjaga_selama_kmrn.getCurrentHour();
                        }
                        // A status is required only when the server asked for one. A flag still at
                        // 2 means none of the nine buttons was ever touched, because any touch
                        // rewrites all nine flags.
                        if (need_status) {
                            if (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2
                                    || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2 ) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FTWInputActivityV2.this);
                                builder.setTitle("Perhatian !");
                                builder.setMessage("TOMBOL STATUS BELUM DIPILIH !!");
                                builder.setPositiveButton("Kembali", null);
                                builder.show();
                                return;
                            }
                        }
                        // "00:00" on both times of a pair is treated as not filled in. onTimeSet
                        // writes "00:00" back whenever it rejects a wake time.
                        if (txt_tidur.getText().toString().equals("00:00") && txt_bangun.getText().toString().equals("00:00")){
                            ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Pastikan Anda Telah Mengisi FTW dengan benar");
                        }
                        else if(txt_tidur_kmrn.getText().toString().equals("00:00") && txt_bangun_kmrn.getText().toString().equals("00:00")) {
                            ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Pastikan Anda Telah Mengisi FTW dengan benar");
                        }
                        else if (!cek12jam) {
                            ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Jam Tidur 12 Jam Terakhir tidak boleh >= 12 jam");
                        }
                        else if (!cek12jamKmrn) {
                            ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Jam Tidur 36 Jam Terakhir tidak boleh >= 12 jam");
                        }
                        else if(is_user_simper == true){

                            // "Ketik Unit" is the item that reveals lnr_unit, so choosing it means
                            // the typed text is used as the unit.
                            if(spn_unit.getSelectedItem().toString().equals("Ketik Unit")){
                                unit = edt_cn_unit.getText().toString();
                            } else {
                                unit = spn_unit.getSelectedItem().toString();
                            }
                            Log.d("FTW\u00a0Input", "onClick: 3 " + unit + " " + shift_no + " " + total_shift);
                            // TextUtils.isEmpty treats both null and "" as missing, so an
                            // unselected shift (shift_no still null) also blocks.
                            if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(shift_no) || TextUtils.isEmpty(total_shift)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FTWInputActivityV2.this);
                                builder.setTitle("Perhatian !");
                                builder.setMessage("DATA BELUM LENGKAP !!");
                                builder.setPositiveButton("Kembali", null);
                                builder.show();
                                int_lengkap = 0;
                            } else {
                                // Builds the confirmation dialog and rebinds the shared
                                // dialog-view fields to this dialog. submitFTW reads those views,
                                // so the payload always reflects the dialog shown last.
                                dialog = new AlertDialog.Builder(FTWInputActivityV2.this);
                                inflater = getLayoutInflater();
                                dialogView = inflater.inflate(R.layout.alert_ftw_v2, null);
                                dialog.setView(dialogView);
                                dialog.setCancelable(true);
                                dialog.setTitle("Apakah anda sudah yakin?");
                                tgl_tdr_kmrn =  dialogView.findViewById(R.id.txtDateTimeKemarin);
                                tgl_bgn_kmrn =  dialogView.findViewById(R.id.txtDateTimeBangunKemarin);
                                txtTerjagaKemarin = dialogView.findViewById(R.id.txtTerjagaKemarin);
                                j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                                tgl_tdr_skrng =  dialogView.findViewById(R.id.txtDateTimeSekarang);
                                tgl_bgn_skrng =  dialogView.findViewById(R.id.txtDateTimeBangunSekarang);
                                txtTerjagaSekarang = dialogView.findViewById(R.id.txtTerjagaSekarang);
                                j_skrng = dialogView.findViewById(R.id.txtSekarang);
                                s_obat = dialogView.findViewById(R.id.txtObat);
                                s_masalah = dialogView.findViewById(R.id.txtMasalah);

                                // The status line shows the label of the single button whose flag
                                // is 1, or empty text. The label text is the same string submitFTW
                                // sends as status_setting.
                                if (!need_status) {
                                    textView13 = dialogView.findViewById(R.id.textView13);
                                    s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                    if (ibsetting == 1) {
                                        s_status_setting.setText(bsetting.getText());
                                    } else if (ibnosetting == 1) {
                                        s_status_setting.setText(bnosetting.getText());
                                    } else if (ibtraining == 1) {
                                        s_status_setting.setText(btraining.getText());
                                    } else if (ibbko == 1) {
                                        s_status_setting.setText(bbko.getText());
                                    } else if (ibinduksi == 1) {
                                        s_status_setting.setText(binduksi.getText());
                                    } else if (ibothers == 1) {
                                        s_status_setting.setText(bothers.getText());
                                    } else if (ibstatus7 == 1) {
                                        s_status_setting.setText(bstatus7.getText());
                                    } else if (ibstatus8 == 1) {
                                        s_status_setting.setText(bstatus8.getText());
                                    }else if (ibstatus9 == 1) {
                                        s_status_setting.setText(bstatus9.getText());
                                    }else {
                                        s_status_setting.setText("");
                                    }
                                    s_status_setting.setVisibility(View.VISIBLE);
                                    textView13.setVisibility(View.VISIBLE);
                                } else if (need_status) {
                                    if (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2
                                            || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2 ) {
                                        textView13 = dialogView.findViewById(R.id.textView13);
                                        s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                        s_status_setting.setVisibility(View.GONE);
                                        textView13.setVisibility(View.GONE);
                                    }
                                    else {
                                        textView13 = dialogView.findViewById(R.id.textView13);
                                        s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                        if (ibsetting == 1) {
                                            s_status_setting.setText(bsetting.getText());
                                        } else if (ibnosetting == 1) {
                                            s_status_setting.setText(bnosetting.getText());
                                        } else if (ibtraining == 1) {
                                            s_status_setting.setText(btraining.getText());
                                        } else if (ibbko == 1) {
                                            s_status_setting.setText(bbko.getText());
                                        } else if (ibinduksi == 1) {
                                            s_status_setting.setText(binduksi.getText());
                                        } else if (ibothers == 1) {
                                            s_status_setting.setText(bothers.getText());
                                        } else if (ibstatus7 == 1) {
                                            s_status_setting.setText(bstatus7.getText());
                                        } else if (ibstatus8 == 1) {
                                            s_status_setting.setText(bstatus8.getText());
                                        }else if (ibstatus9 == 1) {
                                            s_status_setting.setText(bstatus9.getText());
                                        }else {
                                            s_status_setting.setText("");
                                        }
                                        s_status_setting.setVisibility(View.VISIBLE);
                                        textView13.setVisibility(View.VISIBLE);
                                    }
                                }
                                // DateFormatter.convert turns the dd-MMM-yyyy date text into
                                // yyyy-MM-dd, and ":00" seconds follow the HH:mm time, giving the
                                // yyyy-MM-dd HH:mm:00 form that submitFTW sends.
                                tgl_tdr_kmrn.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalTidurKmrn.getText().toString()), txt_tidur_kmrn.getText().toString()));
                                tgl_bgn_kmrn.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalBangunKmrn.getText().toString()), txt_bangun_kmrn.getText().toString()));
                                // Net sleep hours subtract the awake span in whole hours, counting
                                // one extra hour when the awake minutes are 30 or more. For
                                // example, 8 hours slept with 01:30 awake gives 8-(1+1) = 6, shown
                                // as "6:00", while 01:15 awake gives 8-1 = 7.
                                if(is_terjaga_kmrn){
                                    if((tp_terjaga_selama_kmrn.getCurrentMinute()*TIME_PICKER_INTERVAL>=30)) {
                                        j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn - (tp_terjaga_selama_kmrn.getCurrentHour() +1)));
                                    }else {
                                        j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn - tp_terjaga_selama_kmrn.getCurrentHour()));
                                    }
                                    // The text reads "true | HH:mm": hour 1 with minute index 2
                                    // gives "true | 01:30", because intToString pads values of 9
                                    // or less.
                                    txtTerjagaKemarin.setText(MessageFormat.format("true | {0}:{1}",
                                            intToString(9, tp_terjaga_selama_kmrn.getCurrentHour()),
                                            intToString(9, tp_terjaga_selama_kmrn.getCurrentMinute()*15)));
                                }
                                else {
                                    j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn));
                                    txtTerjagaKemarin.setText("false | 00:00");
                                }

                                tgl_tdr_skrng.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalTidur.getText().toString()), txt_tidur.getText().toString()));
                                tgl_bgn_skrng.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalBangun.getText().toString()), txt_bangun.getText().toString()));
                                if(is_terjaga){
                                    if((tp_terjaga_selama.getCurrentMinute()*TIME_PICKER_INTERVAL>=30)) {
                                        j_skrng.setText(MessageFormat.format("{0}:00", hour_tidur - (tp_terjaga_selama.getCurrentHour() +1)));

                                    }else {
                                        j_skrng.setText(MessageFormat.format("{0}:00", hour_tidur - tp_terjaga_selama.getCurrentHour()));
                                    }
                                    txtTerjagaSekarang.setText(MessageFormat.format("true | {0}:{1}",
                                            intToString(9, tp_terjaga_selama.getCurrentHour()),
                                            intToString(9, tp_terjaga_selama.getCurrentMinute()*15)));
                                }
                                else {
                                    j_skrng.setText(MessageFormat.format("{0}:00", hour_tidur));
                                    txtTerjagaSekarang.setText("false | 00:00");
                                }

                                // submitFTW reads these back: s_masalah carries the second pair's
                                // answer and s_obat the first pair's.
                                s_masalah.setText(secondAnswer);
                                s_obat.setText(firstAnswer);

                                // Submit posts the values shown; Batal only dismisses, so the form
                                // can be edited and submitted again.
                                dialog.setPositiveButton("Submit",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                submitFTW();
                                            }
                                        });
                                dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }

                                });
                                dialog.show();
                            }
                        }
                        else {
                            // Non-simper path: the same confirmation dialog without the unit and
                            // shift checks.
                            dialog = new AlertDialog.Builder(FTWInputActivityV2.this);
                            inflater = getLayoutInflater();
                            dialogView = inflater.inflate(R.layout.alert_ftw_v2, null);
                            dialog.setView(dialogView);
                            dialog.setCancelable(true);
                            dialog.setTitle("Apakah anda sudah yakin?");
                            tgl_tdr_kmrn =  dialogView.findViewById(R.id.txtDateTimeKemarin);
                            tgl_bgn_kmrn =  dialogView.findViewById(R.id.txtDateTimeBangunKemarin);
                            txtTerjagaKemarin = dialogView.findViewById(R.id.txtTerjagaKemarin);
                            j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                            tgl_tdr_skrng =  dialogView.findViewById(R.id.txtDateTimeSekarang);
                            tgl_bgn_skrng =  dialogView.findViewById(R.id.txtDateTimeBangunSekarang);
                            txtTerjagaSekarang = dialogView.findViewById(R.id.txtTerjagaSekarang);
                            j_skrng = dialogView.findViewById(R.id.txtSekarang);
                            s_obat = dialogView.findViewById(R.id.txtObat);
                            s_masalah = dialogView.findViewById(R.id.txtMasalah);
                            // Same status-label logic as the simper path, so both paths show
                            // identical status text for the same selection.
                            if (!need_status) {
                                textView13 = dialogView.findViewById(R.id.textView13);
                                s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                if (ibsetting == 1) {
                                    s_status_setting.setText(bsetting.getText());
                                } else if (ibnosetting == 1) {
                                    s_status_setting.setText(bnosetting.getText());
                                } else if (ibtraining == 1) {
                                    s_status_setting.setText(btraining.getText());
                                } else if (ibbko == 1) {
                                    s_status_setting.setText(bbko.getText());
                                } else if (ibinduksi == 1) {
                                    s_status_setting.setText(binduksi.getText());
                                } else if (ibothers == 1) {
                                    s_status_setting.setText(bothers.getText());
                                } else if (ibstatus7 == 1) {
                                    s_status_setting.setText(bstatus7.getText());
                                } else if (ibstatus8 == 1) {
                                    s_status_setting.setText(bstatus8.getText());
                                }else if (ibstatus9 == 1) {
                                    s_status_setting.setText(bstatus9.getText());
                                }else {
                                    s_status_setting.setText("");
                                }
                                s_status_setting.setVisibility(View.VISIBLE);
                                textView13.setVisibility(View.VISIBLE);

                            } else if (need_status) {
                                if (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2
                                        || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2) {
                                    textView13 = dialogView.findViewById(R.id.textView13);
                                    s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                    s_status_setting.setVisibility(View.GONE);
                                    textView13.setVisibility(View.GONE);
                                }
                                else {
                                    textView13 = dialogView.findViewById(R.id.textView13);
                                    s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                    if (ibsetting == 1) {
                                        s_status_setting.setText(bsetting.getText());
                                    } else if (ibnosetting == 1) {
                                        s_status_setting.setText(bnosetting.getText());
                                    } else if (ibtraining == 1) {
                                        s_status_setting.setText(btraining.getText());
                                    } else if (ibbko == 1) {
                                        s_status_setting.setText(bbko.getText());
                                    } else if (ibinduksi == 1) {
                                        s_status_setting.setText(binduksi.getText());
                                    } else if (ibothers == 1) {
                                        s_status_setting.setText(bothers.getText());
                                    } else if (ibstatus7 == 1) {
                                        s_status_setting.setText(bstatus7.getText());
                                    } else if (ibstatus8 == 1) {
                                        s_status_setting.setText(bstatus8.getText());
                                    }else if (ibstatus9 == 1) {
                                        s_status_setting.setText(bstatus9.getText());
                                    }else {
                                        s_status_setting.setText("");
                                    }
                                    s_status_setting.setVisibility(View.VISIBLE);
                                    textView13.setVisibility(View.VISIBLE);
                                }
                            }
                            // Same timestamp assembly as above; these texts become jamtidur_36,
                            // jambangun_36, jamtidur_12 and jambangun_12 in submitFTW.
                            tgl_tdr_kmrn.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalTidurKmrn.getText().toString()), txt_tidur_kmrn.getText().toString()));
                            tgl_bgn_kmrn.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalBangunKmrn.getText().toString()), txt_bangun_kmrn.getText().toString()));
                            if(is_terjaga_kmrn){
                                if((tp_terjaga_selama_kmrn.getCurrentMinute()*TIME_PICKER_INTERVAL>=30)) {
                                    j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn - (tp_terjaga_selama_kmrn.getCurrentHour() +1)));
                                }else {
                                    j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn - tp_terjaga_selama_kmrn.getCurrentHour()));
                                }
                                txtTerjagaKemarin.setText(MessageFormat.format("true | {0}:{1}",
                                        intToString(9, tp_terjaga_selama_kmrn.getCurrentHour()),
                                        intToString(9, tp_terjaga_selama_kmrn.getCurrentMinute()*15)));
                            }
                            else {
                                j_kmrn.setText(MessageFormat.format("{0}:00", hour_tidur_kmrn));
                                txtTerjagaKemarin.setText("false | 00:00");
                            }

                            tgl_tdr_skrng.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalTidur.getText().toString()), txt_tidur.getText().toString()));
                            tgl_bgn_skrng.setText(MessageFormat.format("{0} {1}:00", DateFormatter.convert("dd-MMM-yyyy", "yyyy-MM-dd", txtTanggalBangun.getText().toString()), txt_bangun.getText().toString()));
                            // Net 12-hour sleep on this path. Only the rounded-up case is clamped
                            // at zero, so 0 hours slept with 00:30 awake shows "0:00" rather than
                            // "-1:00".
                            if(is_terjaga){
                                if((tp_terjaga_selama.getCurrentMinute()*TIME_PICKER_INTERVAL>=30)) {
                                    int hours = hour_tidur - (tp_terjaga_selama.getCurrentHour() +1);
                                    j_skrng.setText(MessageFormat.format("{0}:00",Math.max(0, hours)));
                                }else {
                                    // Without the extra hour, the subtraction is not clamped, so 0
                                    // hours slept with 01:15 awake displays "-1:00".
                                    j_skrng.setText(MessageFormat.format("{0}:00", hour_tidur - tp_terjaga_selama.getCurrentHour()));
                                }
                                txtTerjagaSekarang.setText(MessageFormat.format("true | {0}:{1}",
                                        intToString(9, tp_terjaga_selama.getCurrentHour()),
                                        intToString(9, tp_terjaga_selama.getCurrentMinute()*15)));
                            }
                            else {
                                j_skrng.setText(MessageFormat.format("{0}:00", hour_tidur));
                                txtTerjagaSekarang.setText("false | 00:00");
                            }

                            s_masalah.setText(secondAnswer);
                            s_obat.setText(firstAnswer);

                            dialog.setPositiveButton("Submit",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            submitFTW();
                                        }
                                    });
                            dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }

                            });
                            // The dialog is cancelable, and cancelling leaves the form and flags
                            // untouched for another attempt.
                            dialog.show();
                        }
                    }
                }
                else if(cb_konfirmasi_kejujuran.isChecked() == false){
                    // Only the unticked honesty box reaches this branch; none of the other
                    // validations have run.
                    showDialogMandatory("Centang pada Konfirmasi Kejujuran!");
                }
            }
        });

        // Selection happens on touch rather than click. Returning true consumes every touch event,
        // so each down, move or up event reapplies the same highlight and flags. This handler
        // highlights b10, clears b11 and records the choice in ib10/ib11.
        b10.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                b10.setPressed(true);
                b10.setBackgroundResource(R.drawable.round_submit_bg);
                b10.setTextColor(android.graphics.Color.WHITE);
                b11.setPressed(false);
                b11.setBackgroundResource(R.drawable.round_bg_button);
                b11.setTextColor(android.graphics.Color.BLACK);
                ib10 = 1;
                ib11 = 0;
                return true;
            }
        });

        // Mirror of b10: selects b11, clears b10, and makes submit send "IYA" for the first
        // answer.
        b11.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                b11.setPressed(true);
                b11.setBackgroundResource(R.drawable.round_submit_bg);
                b11.setTextColor(android.graphics.Color.WHITE);
                b10.setPressed(false);
                b10.setBackgroundResource(R.drawable.round_bg_button);
                b10.setTextColor(android.graphics.Color.BLACK);
                ib11 = 1;
                ib10 = 0;
                return true;
            }
        });

        // Second answer pair: selecting b12 makes submit send "TIDAK" as secondAnswer.
        b12.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                b12.setPressed(true);
                b12.setBackgroundResource(R.drawable.round_submit_bg);
                b12.setTextColor(android.graphics.Color.WHITE);
                b13.setPressed(false);
                b13.setBackgroundResource(R.drawable.round_bg_button);
                b13.setTextColor(android.graphics.Color.BLACK);
                ib12 = 1;
                ib13 = 0;
                return true;
            }
        });

        // Selecting b13 makes submit send "IYA" as secondAnswer.
        b13.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                b13.setPressed(true);
                b13.setBackgroundResource(R.drawable.round_submit_bg);
                b13.setTextColor(android.graphics.Color.WHITE);
                b12.setPressed(false);
                b12.setBackgroundResource(R.drawable.round_bg_button);
                b12.setTextColor(android.graphics.Color.BLACK);
                ib13 = 1;
                ib12=0;
                return true;
            }
        });

        // Each status handler highlights its own button, resets the other eight to the plain
        // background with black text, and writes its flag as 1 and the other eight as 0. Together,
        // the nine handlers keep exactly one status chosen once any has been touched.
        bsetting.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(true);
                bsetting.setBackgroundResource(R.drawable.round_submit_bg);
                bsetting.setTextColor(android.graphics.Color.WHITE);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                ibsetting=1;

                return true;
            }
        });

        // Selects the second status button; its label (from list position 1) becomes
        // status_setting on submit.
        bnosetting.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(true);
                bnosetting.setBackgroundResource(R.drawable.round_submit_bg);
                bnosetting.setTextColor(android.graphics.Color.WHITE);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=1;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });

        // Selects the third status button, whose label comes from list position 2.
        btraining.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(true);
                btraining.setBackgroundResource(R.drawable.round_submit_bg);
                btraining.setTextColor(android.graphics.Color.WHITE);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=1;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });

        // Selects the fourth status button, whose label comes from list position 3.
        bbko.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(true);
                bbko.setBackgroundResource(R.drawable.round_submit_bg);
                bbko.setTextColor(android.graphics.Color.WHITE);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=0;
                ibbko=1;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });

        // Selects the fifth status button, whose label comes from list position 4.
        binduksi.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(true);
                binduksi.setBackgroundResource(R.drawable.round_submit_bg);
                binduksi.setTextColor(android.graphics.Color.WHITE);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=1;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });

        // Selects the sixth status button, whose label comes from list position 5.
        bothers.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(true);
                bothers.setBackgroundResource(R.drawable.round_submit_bg);
                bothers.setTextColor(android.graphics.Color.WHITE);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=1;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });
        // Selects the seventh status button, whose label comes from list position 6.
        bstatus7.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(true);
                bstatus7.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus7.setTextColor(android.graphics.Color.WHITE);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=1;
                ibstatus8=0;
                ibstatus9=0;
                return true;
            }
        });
        // Selects the eighth status button, whose label comes from list position 7. Its flag
        // becomes 1 as with the others, even though its pressed state is set to false.
        bstatus8.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus8.setTextColor(android.graphics.Color.WHITE);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(android.graphics.Color.BLACK);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=1;
                ibstatus9=0;
                return true;
            }
        });
        // Selects the ninth status button, whose label comes from list position 8.
        bstatus9.setOnTouchListener(new Button.OnTouchListener(){
            public boolean onTouch(View v,MotionEvent event){
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(android.graphics.Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(android.graphics.Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(android.graphics.Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(android.graphics.Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(android.graphics.Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(android.graphics.Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(android.graphics.Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(android.graphics.Color.BLACK);
                bstatus9.setPressed(true);
                bstatus9.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus9.setTextColor(android.graphics.Color.WHITE);
                ibnosetting=0;
                ibtraining=0;
                ibbko=0;
                ibinduksi=0;
                ibothers=0;
                ibsetting=0;
                ibstatus7=0;
                ibstatus8=0;
                ibstatus9=1;
                return true;
            }
        });

    }

    /**
     * Binds the layout's views to the fields and sets the starting completion flags. onCreate runs
     * it before GetAboutMe and before the unit spinner setup, both of which use these fields.
     */
    private void LoadInitilize() {
        context = this;
        myCalendar = Calendar.getInstance();
        txtNama = this.findViewById(R.id.textNama);
        txtNRP = this.findViewById(R.id.textNRP);
        txtDep = this.findViewById(R.id.textDep);
        txt_jam_tidur_kemarin = this.findViewById(R.id.txt_jam_tidur_kemarin);
        txtTanggalTidur = this.findViewById(R.id.txt_tanggal_tidur);
        txtTanggalBangun = this.findViewById(R.id.txt_tanggal_bangun);
        txtTanggalTidurKmrn = this.findViewById(R.id.txt_tanggal_tidur_kmrn);
        txtTanggalBangunKmrn = this.findViewById(R.id.txt_tanggal_bangun_kmrn);
        txt_tidur = this.findViewById(R.id.txt_tidur);
        txt_bangun = this.findViewById(R.id.txt_bangun);
        txt_tidur_kmrn = this.findViewById(R.id.txt_tidur_kmrn);
        txt_bangun_kmrn = this.findViewById(R.id.txt_bangun_kmrn);
        spn_unit = findViewById(R.id.spn_unit);
        lnr_shift = this.findViewById(R.id.lnr_shift);
        lnr_cn_unit = this.findViewById(R.id.lnr_cnunit);
        lnr_unit = this.findViewById(R.id.lnr_unit);
        lnr_ralat = this.findViewById(R.id.lnr_ralat);
        edt_cn_unit = findViewById(R.id.edt_cn_unit);
        rg_shift_no = findViewById(R.id.rg_shift_no);
        rg_total_shift = findViewById(R.id.rg_total_shift);
        failled_connect = this.findViewById(R.id.failled_connect);
        prgs_master = this.findViewById(R.id.prgs_master);
        btn_try_again = this.findViewById(R.id.btn_try_again);
        top = this.findViewById(R.id.topLayout);
        mid = this.findViewById(R.id.midLayout);
        bottom = this.findViewById(R.id.bottomLayout);
        layout_tgl_tidur = this.findViewById(R.id.layout_tgl_tidur);
        layout_tgl_bangun = this.findViewById(R.id.layout_tgl_bangun);
        layout_tgl_tidur_kmrn = this.findViewById(R.id.layout_tgl_tidur_kmrn);
        layout_tgl_bangun_kmrn = this.findViewById(R.id.layout_tgl_bangun_kmrn);
        layout_tidur = this.findViewById(R.id.layout_tidur);
        layout_bangun = this.findViewById(R.id.layout_bangun);
        layout_tidur_kmrn = this.findViewById(R.id.layout_tidur_kmrn);
        layout_bangun_kmrn = this.findViewById(R.id.layout_bangun_kmrn);
        rg_shift_no = findViewById(R.id.rg_shift_no);
        rg_total_shift = findViewById(R.id.rg_total_shift);
        rb_total_shift_no1 = findViewById(R.id.rb_total_shift_no1);
        rb_total_shift_no2 = findViewById(R.id.rb_total_shift_no2);
        rb_total_shift_non = findViewById(R.id.rb_total_shift_non);
        rb_shift_no1 = findViewById(R.id.rb_shift_no1);
        rb_shift_no3 = findViewById(R.id.rb_shift_no3);
        rg_terjaga = findViewById(R.id.rg_terjaga);
        rg_terjaga_kmrn = findViewById(R.id.rg_terjaga_kmrn);
        tp_terjaga_selama = findViewById(R.id.tp_terjaga_selama);
        tp_terjaga_selama_kmrn = findViewById(R.id.tp_terjaga_selama_kmrn);
        rb_terjaga_selama = findViewById(R.id.rb_terjaga_selama);
        rb_tidak_terjaga = findViewById(R.id.rb_tidak_terjaga);
        rb_terjaga_selama_kmrn = findViewById(R.id.rb_terjaga_selama_kmrn);
        rb_tidak_terjaga_kmrn = findViewById(R.id.rb_tidak_terjaga_kmrn);
        cb_konfirmasi_kejujuran = findViewById(R.id.cb_konfirmasi_kejujuran);
        b10 = findViewById(R.id.button10);
        b11 = findViewById(R.id.button11);
        b12 = findViewById(R.id.button12);
        b13 = findViewById(R.id.button13);
        bsetting = findViewById(R.id.button_setting);
        bnosetting = findViewById(R.id.button_no_setting);
        btraining = findViewById(R.id.button_training);
        bbko = findViewById(R.id.button_bko);
        binduksi = findViewById(R.id.button_induksi);
        bothers = findViewById(R.id.button_others);
        bstatus7 = findViewById(R.id.button_status7);
        bstatus8 = findViewById(R.id.button_status8);
        bstatus9 = findViewById(R.id.button_status9);
        bsubmit = findViewById(R.id.button14);
        // All flags are cleared, and then 1, 4 and 5 are preset. Only the two answer pairs start
        // incomplete.
        int_lengkap = 0;
        int_lengkap1 = 0;
        int_lengkap2 = 0;
        int_lengkap3 = 0;
        int_lengkap4 = 0;
        int_lengkap5 = 0;
        // The unit and shift sections start hidden, and GetAboutMe and isHasInput keep them
        // hidden.
        lnr_cn_unit.setVisibility(View.GONE);
        lnr_shift.setVisibility(View.GONE);
        int_lengkap1 = 1;
        int_lengkap4 = 1;
        int_lengkap5 = 1;
        // This runs before the 36-hour lookup has answered, so jam_tdr_36 and jam_bgn_36 are still
        // "0" and terjaga36Value is null. The 36-hour fields therefore start editable, with the
        // sleep date two days back and the wake date one day back.
        setShift("1");

    }

    /**
     * Fires two independent requests: the earlier sleep period (used to prefill and lock the
     * 36-hour fields) and the list of wake-up times. Both run asynchronously, so their callbacks
     * arrive after doHasNotInput has already called LoadEvent.
     */
    private void LoadIsiJamBangun() {
        try {
            Call<ClsJamTidur> call = ApiContainer.createAuthService().getJamTidurKemarin(pref.getString("token"), pref.getString("pid_user"));
            call.enqueue((new Callback<ClsJamTidur>() {
                @Override
                public void onResponse(Call<ClsJamTidur> call, Response<ClsJamTidur> response) {
                    try {
                        // Each missing value becomes "0", the marker that setShift and the checks
                        // below test with equals("0").
                        ClsJamTidur f = response.body();
                        if (f != null) {
                            if (f.getJamtidur_36() != null) {
                                jam_tdr_36 = f.getJamtidur_36();
                                isData36 = false;
                            } else {
                                jam_tdr_36 = "0";
                                isData36 = true;
                            }
                            if (f.getJambangun_36() != null) {
                                jam_bgn_36 = f.getJambangun_36();
                                isData36 = false;
                            } else {
                                jam_bgn_36 = "0";
                                isData36 = true;
                            }
                        } else {
                            jam_tdr_36 = "0";
                            jam_bgn_36 = "0";
                            isData36 = true;
                        }
                        // When the server supplies the awake flag, both 36-hour radios are locked
                        // and checked to match it. LoadEvent has already registered the group
                        // listener, so a changed check also runs that listener; the
                        // setTerjagaKmrn(false) that follows then disables the picker again,
                        // leaving the received value read-only.
                        if (f.getIs_terjaga_36() != null) {
                            if (f.getIs_terjaga_36() == true) {
                                rb_terjaga_selama_kmrn.setEnabled(false);
                                rb_tidak_terjaga_kmrn.setEnabled(false);
                                rb_tidak_terjaga_kmrn.setChecked(false);
                                rb_terjaga_selama_kmrn.setChecked(true);
                                int_lengkap5 = 1;
                                setTerjagaKmrn(false);
                            } else {
                                rb_terjaga_selama_kmrn.setEnabled(false);
                                rb_tidak_terjaga_kmrn.setEnabled(false);
                                rb_tidak_terjaga_kmrn.setChecked(true);
                                rb_terjaga_selama_kmrn.setChecked(false);
                                int_lengkap5 = 1;
                                setTerjagaKmrn(false);
                            }
                        }

                        // The span is parsed with "hh:mm:ss". getHours gives the picker hour, and
                        // the minutes divided by 15 give the spinner index, so "01:30:00" sets
                        // hour 1 and index 2. The setters run only on API 23 and above.
                        terjaga36Value = f.getTerjaga_selama_36();
                        if (terjaga36Value != null) {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm:ss");
                            try {
                                Date date = inputFormat.parse(terjaga36Value);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    tp_terjaga_selama_kmrn.setHour(date.getHours());
                                    tp_terjaga_selama_kmrn.setMinute(date.getMinutes() / 15);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }


                        // A received sleep time is split into a dd-MMM-yyyy date and an HH:mm
                        // time, and both fields are shown with the disabled background and made
                        // non-clickable.
                        if (!jam_tdr_36.equals("0")) {
                            txtTanggalTidurKmrn.setClickable(false);
                            String result = DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy", jam_tdr_36);
                            txtTanggalTidurKmrn.setText(result);

                            String JamFTW = DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "HH:mm", jam_tdr_36);
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            Date date = null;
                            try {
                                date = sdf.parse(JamFTW);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The Calendar starts at the current time, and setTime replaces it
                            // with the parsed time-only value. If the parse failed, the current
                            // hour and minute are shown instead.
                            Calendar calendar = Calendar.getInstance();
                            if (date != null)
                                calendar.setTime(date);
                            txt_tidur_kmrn.setClickable(false);
                            layout_tgl_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                            layout_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                            // Both parts are padded, so 7 hours and 5 minutes show as "07:05".
                            txt_tidur_kmrn.setText(MessageFormat.format("{0}:{1}", intToString(9, calendar.get(Calendar.HOUR_OF_DAY)), intToString(9, calendar.get(Calendar.MINUTE))));
                        }
                        // Same handling for the received wake time of the 36-hour pair.
                        if (!jam_bgn_36.equals("0")) {
                            txtTanggalBangunKmrn.setClickable(false);
                            String result = DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy", jam_bgn_36);
                            txtTanggalBangunKmrn.setText(result);

                            String JamFTW = DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "HH:mm", jam_bgn_36);
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            Date date = null;
                            try {
                                date = sdf.parse(JamFTW);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Calendar calendar = Calendar.getInstance();
                            if (date != null)
                                calendar.setTime(date);
                            txt_bangun_kmrn.setClickable(false);
                            layout_tgl_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                            layout_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                            txt_bangun_kmrn.setText(MessageFormat.format("{0}:{1}", intToString(9, calendar.get(Calendar.HOUR_OF_DAY)), intToString(9, calendar.get(Calendar.MINUTE))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(Call<ClsJamTidur> call, Throwable t) {
                    Log.d("tracelog", String.valueOf(t.getMessage()));
                }
            }));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Second request; only its response status and data presence are checked, and nothing
            // from it reaches the form.
            Call<ClsListJamBangun> call = ApiContainer.createAuthService().getWakeUpTimes(pref.getString("token"), pref.getString("pid_user"));
            call.enqueue((new Callback<ClsListJamBangun>() {
                @Override
                public void onResponse(Call<ClsListJamBangun> call, Response<ClsListJamBangun> response) {
                    if (response.isSuccessful() == true){
                        ClsListJamBangun f = response.body();
                        if (f.getData() != null){
                            f.getData();
                        }
                    }

                }
                @Override
                public void onFailure(Call<ClsListJamBangun> call, Throwable t) {
                    Log.d("tracelog", String.valueOf(t.getMessage()));
                }
            }));
        }
        catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns true when the wake time is at most 12 hours after the sleep time. Both inputs use
     * "dd-MMM-yyyy HH:mm" and are converted to yyyy-MM-dd HH:mm:ss first. For example, sleep at
     * 22:00 and wake at 10:00 the next day compares equal to the limit and returns true, while
     * 10:15 returns false. A wake time before the sleep time also returns true, and parse errors
     * are rethrown as RuntimeException.
     */
    public static boolean cek12JamFTW(String jamTidur, String jamBangun) {

        jamTidur = ApiContainer.reformatDate2("dd-MMM-yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", jamTidur);
        jamBangun = ApiContainer.reformatDate2("dd-MMM-yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", jamBangun);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(jamTidur));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Moves the sleep instant forward by exactly 12 hours to form the limit for compareTo.
        c.add(Calendar.HOUR_OF_DAY, 12);
        Date toDate = c.getTime();
        int i = 0;
        try {
            i = sdf.parse(jamBangun).compareTo(toDate);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (i < 0) {
            return true;
        }
        if (i <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Places the given hour and minute on today's date and returns true when that instant is at or
     * after the current time minus 8 hours. For example, at 14:00, a wake time of 07:00 is after
     * 06:00 and passes, while 05:45 fails. Seconds and milliseconds are left at their creation
     * values in both calendars.
     */
    public static boolean cek9JamBangun(int jamTidur, int menitTidur) {

        Calendar getJamBangun = Calendar.getInstance();
        getJamBangun.set(Calendar.HOUR_OF_DAY, jamTidur);
        getJamBangun.set(Calendar.MINUTE, menitTidur);

        Calendar minus8jam = Calendar.getInstance();
        minus8jam.add(Calendar.HOUR_OF_DAY, -8);
        if (getJamBangun.after(minus8jam)) {
            return true;
        }
        else
            return (getJamBangun.equals(minus8jam));
    }

    /**
     * Returns true when the yyyy-MM-dd text equals today's date. On API 26 and above, text that is
     * not ISO yyyy-MM-dd makes LocalDate.parse throw; the older path only compares strings and
     * returns false.
     */
    public static boolean cekDateNow(String date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate today = LocalDate.now();
            LocalDate dateneeded = LocalDate.parse(date);
            if (dateneeded.equals(today)){
                return true;
            }
            else {
                return false;
            }
        } else {
            String yyyyMMdd = ApiContainer.formatNow( "yyyy-MM-dd");
            try {
                if (date.equals(yyyyMMdd)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns false when the given hour and minute, placed on today's date, lie later than now, so
     * a future wake time is rejected. For example, at 14:00, a pick of 15:00 fails and 13:45
     * passes.
     */
    public static boolean cekJamBangun(int jamTidur, int menitTidur) {

        Calendar calendar = Calendar.getInstance();
        Calendar calendarHasil = Calendar.getInstance();
        calendarHasil.set(Calendar.HOUR_OF_DAY, jamTidur);
        calendarHasil.set(Calendar.MINUTE, menitTidur);
        if (calendarHasil.getTimeInMillis() > calendar.getTimeInMillis()) {
            return false;
        }
        return true;
    }

    /**
     * True only when both camera and write-storage are granted; denying either one yields false.
     */
    private boolean checkPermissionCameraStorage() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the read-storage permission used for gallery picks.
     */
    private boolean checkPermissionGalery() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result1 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Copies src to dst in a single transferFrom call starting at position 0; FileOutputStream
     * creates or truncates dst. A missing source returns without touching dst.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!src.exists())
            return;

        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();

        if (outChannel != null && inChannel != null) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }

        if (inChannel != null)
            inChannel.close();
        if (outChannel != null)
            outChannel.close();
    }

    /**
     * Creates a uniquely named, empty .jpg in the app's external Pictures directory. The name
     * begins with FTW_INPUT_ and a yyyyMMdd_HHmmss timestamp, and createTempFile adds its own
     * unique part. modeCapture must already be set, as openCamera and openGalery do, because the
     * path is recorded only for "before".
     */
    private File createImageFile() throws IOException {
        String imageFileName = "FTW_INPUT_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +"_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * An entry exists for today: the dialog's OK ends the screen, and the toast repeats the
     * notice.
     */
    private void doHasInput() {
        showDialogHasInput("Anda sudah menginput FTW Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Same flow for an entry that the check identifies as OPA, with its own dialog text.
     */
    private void doHasInputOPA() {
        showDialogHasInput("Anda sudah menginput FTW OPA Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!",
                Toast.LENGTH_LONG).show();
    }

    /**
     * The order matters: the 36-hour lookup is enqueued first, and LoadEvent then wires the
     * listeners synchronously. Because the lookup's callback runs later on the main thread, it can
     * rely on those listeners being in place.
     */
    private void doHasNotInput() {
        LoadIsiJamBangun();
        LoadEvent();
        GetInca();
    }

    /**
     * Shows a progress dialog, sends the photo as a multipart part named "files" together with the
     * token as a text/plain part, and on a true status reloads imgBefore from the local file.
     * Errors from dismissing the progress dialog are swallowed, so the result dialog still
     * appears.
     */
    private void doUpload(String PhotoPath) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(PhotoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts=new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        try{
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token"));
            ApiClient.getUploadService().PostImageSAPNew(token,parts).enqueue(new Callback<ReturnValue>(){
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    t.toString();
                    try{
                        ApiContainer.secondaryProgress.dismiss();
                    }catch(Exception ee){
                        //doNothing
                    }
                    ApiContainer.showAlertPlain(FTWInputActivityV2.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
                }
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    try{
                        ApiContainer.secondaryProgress.dismiss();
                    }catch(Exception ee){
                        //doNothing
                    }
                    final ReturnValue rest = response.body();
                    // A null body and a false status share the "Upload gagal" message, so the user
                    // cannot tell them apart.
                    if(rest != null && rest.isStatus()) {
                        if (modeCapture.equals("before")) {
                            Picasso imgl = Picasso.with(FTWInputActivityV2.this);
                            imgl.load("file://" + PhotoPathBefore).placeholder(R.drawable.temp_ic_add_photo).error(R.drawable.temp_progress).into(imgBefore, null);
                        }
                    }else{
                        ApiContainer.showAlertPlain(FTWInputActivityV2.this, "Info", "Upload gagal. Silahkan coba lagi" , com.calnovik.onepama.R.drawable.ic_info);
                    }
                }
            });
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Shows today's setting as "Fleet : … | Unit : … | Lokasi : …" only when loader, equipment
     * number and location are all present, and "NO SETTING" otherwise. A null body, an error
     * status or a network failure hides the whole info panel.
     */
    private void getDataSettinganToday() {
        ApiContainer.createAuthService().getSettingToday(pref.getString("token")).enqueue(
                new Callback<ClsFTWSettinganToday>() {
                    @Override
                    public void onResponse(Call<ClsFTWSettinganToday> call, Response<ClsFTWSettinganToday> response) {
                        if (response.isSuccessful()) {
                            ClsFTWSettinganToday f = response.body();
                            if (f == null) {
                                lnr_info_settingan.setVisibility(View.GONE);
                            } else {
                                lnr_info_settingan.setVisibility(View.VISIBLE);
                                tv_info_settingan.setVisibility(View.VISIBLE);
                                if (f.getEquip_no() != null && f.getLoader() != null && f.getLocation_desc() != null)
                                    tv_info_settingan.setText("Fleet : " + f.getLoader() + " | Unit : " + f.getEquip_no() + " | Lokasi : " + f.getLocation_desc());
                                else
                                    tv_info_settingan.setText("NO SETTING");
                            }
                        } else {
                            lnr_info_settingan.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Call<ClsFTWSettinganToday> call, Throwable t) {
                        lnr_info_settingan.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The response list is positional: entries 0 to 8 map, in order, to the nine status buttons.
     * An inactive entry hides its button, and an active one shows it with status_label, which is
     * also the text sent as status_setting. The callback expects at least nine entries, because
     * fewer makes get throw.
     */
    private void getListStatusFTWInput() {
        ApiContainer.createAuthService().getListStatusFTWInput(pref.getString("token")).enqueue(
                new Callback<List<ClsFTWStatusSpinner>>() {
                    @Override
                    public void onResponse(Call<List<ClsFTWStatusSpinner>> call, Response<List<ClsFTWStatusSpinner>> response) {
                        if (response.isSuccessful()) {
                            List<ClsFTWStatusSpinner> f = response.body();
                            if (f.get(0).getIsactive()) {
                                bsetting.setVisibility(View.VISIBLE);
                                bsetting.setText(f.get(0).getStatus_label());
                            }else{
                                bsetting.setVisibility(View.GONE);
                            }
                            if (f.get(1).getIsactive()){
                                bnosetting.setVisibility(View.VISIBLE);
                                bnosetting.setText(f.get(1).getStatus_label());
                            }else{
                                bnosetting.setVisibility(View.GONE);
                            }
                            if (f.get(2).getIsactive()){
                                btraining.setVisibility(View.VISIBLE);
                                btraining.setText(f.get(2).getStatus_label());
                            }else{
                                btraining.setVisibility(View.GONE);
                            }
                            if (f.get(3).getIsactive()){
                                bbko.setVisibility(View.VISIBLE);
                                bbko.setText(f.get(3).getStatus_label());
                            }else{
                                bbko.setVisibility(View.GONE);
                            }
                            if (f.get(4).getIsactive()){
                                binduksi.setVisibility(View.VISIBLE);
                                binduksi.setText(f.get(4).getStatus_label());
                            }else{
                                binduksi.setVisibility(View.GONE);
                            }
                            if (f.get(5).getIsactive()){
                                bothers.setVisibility(View.VISIBLE);
                                bothers.setText(f.get(5).getStatus_label());
                            }else{
                                bothers.setVisibility(View.GONE);
                            }
                            if (f.get(6).getIsactive()){
                                bstatus7.setVisibility(View.VISIBLE);
                                bstatus7.setText(f.get(6).getStatus_label());
                            }else{
                                bstatus7.setVisibility(View.GONE);
                            }
                            if (f.get(7).getIsactive()){
                                bstatus8.setVisibility(View.VISIBLE);
                                bstatus8.setText(f.get(7).getStatus_label());
                            }else{
                                bstatus8.setVisibility(View.GONE);
                            }
                            if (f.get(8).getIsactive()){
                                bstatus9.setVisibility(View.VISIBLE);
                                bstatus9.setText(f.get(8).getStatus_label());
                            }else{
                                bstatus9.setVisibility(View.GONE);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ClsFTWStatusSpinner>> call, Throwable t) {
                        // A failure here hides the settings info panel; the status buttons keep
                        // whatever labels and visibility they had.
                        lnr_info_settingan.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reads which optional sections the server requires. need_foto shows the photo section, and
     * need_status shows the status section and sets need_status for submit. With a non-null body,
     * this then loads today's setting and the status labels, so those two requests depend on this
     * one succeeding.
     */
    private void getMandatoryMenuFTW() {
        ApiContainer.createAuthService().getFtwMandatoryMenu(pref.getString("token")).enqueue(
                new Callback<ClsFTWFoto>() {
                    @Override
                    public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                        if (response.isSuccessful()) {
                            ClsFTWFoto f = response.body();
                            if (f == null) {
                                lnr_foto.setVisibility(View.GONE);
                                lnr_status.setVisibility(View.GONE);
                            } else {
                                if (f.getNeed_foto() != null && f.getNeed_foto() == true)
                                    lnr_foto.setVisibility(View.VISIBLE);
                                else
                                    lnr_foto.setVisibility(View.GONE);
                                if (f.getNeed_status() != null && f.getNeed_status() == true) {
                                    // need_status only ever turns true here, so a later response
                                    // without the flag does not clear an earlier true.
                                    need_status = true;
                                    lnr_status.setVisibility(View.VISIBLE);
                                } else {
                                    lnr_status.setVisibility(View.GONE);
                                }
                                getDataSettinganToday();
                                getListStatusFTWInput();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ClsFTWFoto> call, Throwable t) {
                    }
                });
    }

    /**
     * Returns now minus 8 hours as "dd-MM-yyyy HH:mm", the lower bound quoted in onTimeSet's
     * message. It matches the 8-hour window that cek9JamBangun enforces, with java.time on API 26
     * and above and Calendar below that.
     */
    public static String getTime9JamFTW() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime time = LocalDateTime.now().minusHours(8);
            return time.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.getTime();
            cal.add(Calendar.HOUR_OF_DAY, -8);
            return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(cal.getTime());
        }
    }

    /**
     * Replaces the spinner's single-item adapter with the server's units plus a trailing "Ketik
     * Unit", so free typing stays possible. An empty or null list, or a failure, leaves the
     * initial adapter in place.
     */
    private void getUnit(){
        ApiContainer.createAuthService().getUnitSimper(pref.getString("token")).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                List<String> u = response.body();

                if (u != null) {
                    try {
                        if (u.size() > 0) {
                            // The list is copied before "Ketik Unit" is appended, so the response
                            // body itself is not modified.
                            ArrayList<String> unit = new ArrayList(u);
                            unit.add("Ketik Unit");
                            dataAdapterW = new ArrayAdapter<String>(FTWInputActivityV2.this, R.layout.temp_item_spinner3, unit);
                            dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_unit.setAdapter(dataAdapterW);
                        }
                    } catch (Exception e) {
                        Log.d("error", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {

            }
        });
    }

    // Prefixes "0" when num is not above digits (e.g. 9 -> single-digit values)
    public static String intToString(int digits, int num) {
        if (num <= digits) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    /**
     * Asks the server whether the NRP shown in txtNRP already has an entry today. A null body or
     * null data means none, so the form is enabled through doHasNotInput. With data, an nrp of
     * "OPA" leads to the OPA redirect when status_setting is null and to the OPA already-entered
     * dialog otherwise, and any other nrp leads to the already-entered dialog.
     */
    private void isHasInput() {
        try {
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            mid.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            String nrp = txtNRP.getText().toString();
            Call<ClsFTWReturnValue> call = ApiContainer.createAuthService().isHasInputNew(pref.getString("token"), nrp);
            call.enqueue(new Callback<ClsFTWReturnValue>() {
                @Override
                public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
                    // The form is revealed before branching. The dialogs shown by the has-input
                    // branches sit on top of it and end the screen on OK.
                    top.setVisibility(View.VISIBLE);
                    mid.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    ClsFTWReturnValue f = response.body();
                    if(f == null) {
                        doHasNotInput();
                        return;

                    }
                    else if (f.getData() == null) {
                        doHasNotInput();
                        return;

                    }
                    else if(f.getData().getStatus_setting() == null && f.getData().getNrp().equals("OPA")) {
                        showDialogBelumOPA("Anda user OPA, silakan FTW OPA!");
                        return;

                    }
                    else if(f.getData().getStatus_setting() != null&& f.getData().getNrp().equals("OPA")){
                        doHasInputOPA();
                        return;
                    }

                    else {
                        doHasInput();
                        return;
                    }


                }
                @Override
                public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
                    Log.d("tracelog", String.valueOf(t.getMessage()));
                    // A network failure still wires the form, but then hides it behind the retry
                    // panel; retrying goes through GetAboutMe again.
                    doHasNotInput();
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_cn_unit.setVisibility(View.GONE);
                    lnr_shift.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    mid.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
            });
        }
        catch(Exception e) {
            // An exception while building the call also enables the form, without the retry panel.
            doHasNotInput();
        }
    }

    /**
     * Launches the camera only when some app can handle the capture intent. createImageFile
     * reserves the output file and records PhotoPathBefore, and the FileProvider URI lets the
     * camera app write into it. onActivityResult then compresses and uploads that file.
     */
    private void openCamera(String mode) {
        modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Opens the system picker on external images; onActivityResult resolves the chosen item to a
     * file path and copies it.
     */
    private void openGalery(String mode) {
        modeCapture = mode;
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_CODE_GALERY);
    }

    /**
     * Results arrive in onRequestPermissionsResult, which only shows a toast on denial and does
     * not reopen the camera.
     */
    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    // Limits the minute spinner to four 15-minute steps (00, 15, 30, 45)
    private void setMinuteInterval(TimePicker timePicker) {
        // Finds the platform's internal "minute" NumberPicker through the system resource id. If
        // that lookup or cast fails, the error is logged and the picker keeps its defaults. After
        // this runs, getCurrentMinute returns the index from 0 to 3, not the minute value.
        try {
            NumberPicker mMinuteSpinner = (NumberPicker) timePicker
                    .findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));

            mMinuteSpinner.setMinValue(0);
            ArrayList<String> displayedValues = new ArrayList<String>();
            mMinuteSpinner.setMaxValue(3);
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }

            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
        } catch (Exception e) {
            Log.e("Message", "Exception: " + e);
        }
    }

    /**
     * Each date field gets a DatePickerClickListener with a type code from 0 to 3 and the allowed
     * minimum and maximum days.
     */
    private void setPilihTanggal(TextView textView, Calendar minDate, Calendar maxDate, int type) {
        textView.setOnClickListener(new DatePickerClickListener(this, type, textView, minDate, maxDate));
    }

    /**
     * Resets the dates, awake choices and pickers for a shift. While terjaga36Value is null, both
     * awake radio pairs are enabled and the 36-hour fields stay editable when no server times
     * exist. Otherwise the 36-hour radios are locked and only the 12-hour pair is reset. Shift "1"
     * sets the sleep date to yesterday and allows date picks from yesterday to today; shift "2"
     * sets it to today and locks every date field.
     */
    private void setShift(String shift) {
        if(terjaga36Value==null) {

            rb_tidak_terjaga.setEnabled(true);
            rb_tidak_terjaga_kmrn.setEnabled(true);
            rb_terjaga_selama.setEnabled(true);
            rb_terjaga_selama_kmrn.setEnabled(true);

            Calendar today = Calendar.getInstance();
            Calendar Minimalkmrn = Calendar.getInstance();
            Calendar Minimalkmrnkmrn = Calendar.getInstance();

            Minimalkmrn.add(Calendar.DATE, -1);
            Minimalkmrnkmrn.add(Calendar.DATE, -2);
            layout_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
            layout_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
            setPilihJam(txt_tidur, 1, "Pilih Jam Tidur (12 Jam Terakhir)");
            setPilihJam(txt_bangun, 2, "Pilih Jam Bangun (12 Jam Terakhir)");
            if (jam_tdr_36 == null && jam_bgn_36 == null) {
                layout_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                layout_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                setPilihJam(txt_tidur_kmrn, 3, "Pilih Jam Tidur (36 Jam Terakhir)");
                setPilihJam(txt_bangun_kmrn, 4, "Pilih Jam Bangun (36 Jam Terakhir)");
            }
            // "0" marks missing server times, so only then are the 36-hour time fields given the
            // editable background and time dialogs.
            if (jam_tdr_36.equals("0") && jam_bgn_36.equals("0")) {
                layout_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                layout_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                setPilihJam(txt_tidur_kmrn, 3, "Pilih Jam Tidur (36 Jam Terakhir)");
                setPilihJam(txt_bangun_kmrn, 4, "Pilih Jam Bangun (36 Jam Terakhir)");
            }
            if (shift.equals("1")) {
                // 24*60*60*1000 is 86,400,000 ms, one day; twice that, 172,800,000, is still
                // inside int range, so the arithmetic does not overflow before becoming a Date.
                txtTanggalTidur.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
                if (jam_tdr_36 == null && jam_bgn_36 == null)
                    txtTanggalTidurKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - 2 * (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
                if (jam_tdr_36.equals("0") && jam_bgn_36.equals("0"))
                    txtTanggalTidurKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - 2 * (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
                // These setChecked calls run the group listeners only once LoadEvent has
                // registered them, as in the simper shift listener. The first call from
                // LoadInitilize only sets the radio state.
                rb_tidak_terjaga.setChecked(true);
                rb_tidak_terjaga_kmrn.setChecked(true);
                layout_tgl_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                layout_tgl_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                // The 12-hour dates may range from yesterday to today; the 36-hour dates below may
                // range from two days back to yesterday.
                setPilihTanggal(txtTanggalTidur, Minimalkmrn, today, 0);
                setPilihTanggal(txtTanggalBangun, Minimalkmrn, today, 1);
                if (jam_tdr_36 == null && jam_bgn_36 == null) {
                    layout_tgl_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                    layout_tgl_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                    setPilihTanggal(txtTanggalTidurKmrn, Minimalkmrnkmrn, Minimalkmrn, 2);
                    setPilihTanggal(txtTanggalBangunKmrn, Minimalkmrnkmrn, Minimalkmrn, 3);
                }
                if (jam_tdr_36.equals("0") && jam_bgn_36.equals("0")) {
                    layout_tgl_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                    layout_tgl_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                    setPilihTanggal(txtTanggalTidurKmrn, Minimalkmrnkmrn, Minimalkmrn, 2);
                    setPilihTanggal(txtTanggalBangunKmrn, Minimalkmrnkmrn, Minimalkmrn, 3);
                }
            } else if (shift.equals("2")) {
                txtTanggalTidur.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
                if (jam_tdr_36 == null && jam_bgn_36 == null)
                    txtTanggalTidurKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
                if (jam_tdr_36.equals("0") && jam_bgn_36.equals("0"))
                    txtTanggalTidurKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
                rb_terjaga_selama.setChecked(true);
                rb_terjaga_selama_kmrn.setChecked(true);
                // Shift "2" defaults both awake spans to 01:00, where minute index 0 means 00.
                tp_terjaga_selama.setCurrentHour(1);
                tp_terjaga_selama.setCurrentMinute(0);
                tp_terjaga_selama_kmrn.setCurrentHour(1);
                tp_terjaga_selama_kmrn.setCurrentMinute(0);
                layout_tgl_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                // Shift "2" makes all four date fields non-clickable.
                txtTanggalTidur.setClickable(false);
                txtTanggalBangun.setClickable(false);
                txtTanggalTidurKmrn.setClickable(false);
                txtTanggalBangunKmrn.setClickable(false);
            }
            // The wake date is always reset to today, which onTimeSet requires before it accepts a
            // wake time.
            txtTanggalBangun.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
            if (jam_tdr_36 == null && jam_bgn_36 == null)
                txtTanggalBangunKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
            if (jam_tdr_36.equals("0") && jam_bgn_36.equals("0"))
                txtTanggalBangunKmrn.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));
        }else {
            // A server-supplied awake value for the 36-hour pair keeps those radios locked; only
            // the 12-hour radios are re-enabled.
            rb_tidak_terjaga_kmrn.setEnabled(false);
            rb_terjaga_selama_kmrn.setEnabled(false);
            rb_terjaga_selama.setEnabled(true);
            rb_tidak_terjaga.setEnabled(true);

            Calendar today = Calendar.getInstance();
            Calendar Minimalkmrn = Calendar.getInstance();
            Calendar Minimalkmrnkmrn = Calendar.getInstance();

            Minimalkmrn.add(Calendar.DATE, -1);
            Minimalkmrnkmrn.add(Calendar.DATE, -2);
            layout_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
            layout_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
            setPilihJam(txt_tidur, 1, "Pilih Jam Tidur (12 Jam Terakhir)");
            setPilihJam(txt_bangun, 2, "Pilih Jam Bangun (12 Jam Terakhir)");
            if (shift.equals("1")) {
                txtTanggalTidur.setText(DateFormatter.format(new Date(new Date().getTime() - (24 * 60 * 60 * 1000)), "dd-MMM-yyyy"));

                layout_tgl_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                layout_tgl_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                setPilihTanggal(txtTanggalTidur, Minimalkmrn, today, 0);
                setPilihTanggal(txtTanggalBangun, Minimalkmrn, today, 1);
            } else if (shift.equals("2")) {
                txtTanggalTidur.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
                rb_terjaga_selama.setChecked(true);
                tp_terjaga_selama.setCurrentHour(1);
                tp_terjaga_selama.setCurrentMinute(0);
                layout_tgl_tidur.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_bangun.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_tidur_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                layout_tgl_bangun_kmrn.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                txtTanggalTidur.setClickable(false);
                txtTanggalBangun.setClickable(false);
                txtTanggalTidurKmrn.setClickable(false);
                txtTanggalBangunKmrn.setClickable(false);
            }
            txtTanggalBangun.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
        }
    }
    /**
     * Enabling follows the radio choice; submit reads the picker only while is_terjaga is true.
     */
    private void setTerjaga(boolean terjaga ) { tp_terjaga_selama.setEnabled(terjaga);}
    private void setTerjagaKmrn(boolean terjaga ) {
        tp_terjaga_selama_kmrn.setEnabled(terjaga);
    }
    // Limits the hour spinner to 00-03 and the minutes to 15-minute steps
    private void setTimePickerTerjagaInterval(TimePicker timePicker) {
        // Finds the platform's internal "hour" NumberPicker and sets it to values 0 to 3, labelled
        // "00" to "03". It then calls setMinuteInterval. If the hour lookup fails, the exception
        // skips setMinuteInterval as well, and both spinners keep their defaults.
        try {

            NumberPicker mMinuteSpinner = (NumberPicker) timePicker.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
            mMinuteSpinner.setMinValue(0);
            ArrayList<String> displayedValues = new ArrayList<String>();
            mMinuteSpinner.setMaxValue(3);
            for (int i = 0; i < 4; i++) {
                displayedValues.add(String.format("%02d", i));
            }

            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));

            setMinuteInterval(timePicker);
        } catch (Exception e) {
            Log.e("Message", "Exception: " + e);
        }
    }

    /**
     * Converts a date such as one in dd-MMM-yyyy form, with English month abbreviations, to
     * yyyy-MM-dd. On a parse failure it returns the initial empty string.
     */
    public static String timeFormat(String time_from_db) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String formatted = "";

        try {
            date = inputFormat.parse(time_from_db);
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * After a completed submission: when the caller passed "attendance", opens the printout for
     * result code 200, which onActivityResult forwards; when no activity extra was given, opens
     * the printout and finishes. Any other non-null value leaves the screen open.
     */
    private void toPrintOut(){
        if(activity != null) {
            if (activity.equals("attendance")) {
                Intent intent = new Intent(this, FormPrintoutFTW.class);
                intent.putExtra("header", "FTW");
                intent.putExtra("success", true);
                intent.putExtra("activity", "ftw input");
                this.startActivityForResult(intent, 200);
            }
        }
        else {
            Intent intent = new Intent(this, FormPrintoutFTW.class);
            intent.putExtra("header", "printout");
            this.startActivity(intent);
            this.finish();
        }
    }


    /**
     * Builds the payload mostly from the confirmation dialog's views rather than the form, so it
     * needs a dialog to have been built first; ErrorDialog's retry reuses the same views. It shows
     * a spinner while posting and, on a true status, continues with uploadFotoFTW.
     */
    private void submitFTW() {
        final ClsFTWInput f = new ClsFTWInput();
        f.setPid(pref.getString("pid_user"));
        {
            // The wake time is sent rounded to the whole hour: "06:45" becomes "07:00", "06:15"
            // becomes "06:00", and "23:30" becomes "00:00" rather than "24:00".
            String[] tdr_36_split = txt_bangun.getText().toString().split(":", 2);
            if (Integer.parseInt(tdr_36_split[1]) >= 30) {
                if ((Integer.parseInt(tdr_36_split[0]) + 1) == 24) {
                    f.setJambangun("00:00");
                } else {
                    f.setJambangun(MessageFormat.format("{0}:00", intToString(9, (Integer.parseInt(tdr_36_split[0]) + 1))));
                }
            } else {
                f.setJambangun(MessageFormat.format("{0}:00", intToString(9, Integer.parseInt(tdr_36_split[0]))));
            }
        }
        f.setJamtidur_12(tgl_tdr_skrng.getText().toString());
        f.setJambangun_12(tgl_bgn_skrng.getText().toString());
        // The j_skrng text reads "N:00", so splitting on the first colon sends just the hour
        // count: "6:00" sends "6".
        f.setJamtidur_hariini(j_skrng.getText().toString().split(":", 2)[0]);
        if (is_terjaga) {
            f.setIs_terjaga_12(1);
            // The span is sent as HH:mm:ss: hour 1 with minute index 2 sends "01:30:00". The
            // not-awake case sends "00:00:00" with flag 0.
            f.setTerjaga_selama_12(MessageFormat.format("{0}:{1}", intToString(9, tp_terjaga_selama.getCurrentHour()), intToString(9, (tp_terjaga_selama.getCurrentMinute() * 15))) + ":00");
        }
        else {
            f.setIs_terjaga_12(0);
            f.setTerjaga_selama_12("00:00:00");
        }
        f.setJamtidur_36(tgl_tdr_kmrn.getText().toString());
        f.setJambangun_36(tgl_bgn_kmrn.getText().toString());
        // Same hour-count extraction from the 36-hour dialog text.
        f.setJamtidur_kemarin(j_kmrn.getText().toString().split(":", 2)[0]);
        if (is_terjaga_kmrn){
            f.setIs_terjaga_36(1);
            f.setTerjaga_selama_36(MessageFormat.format("{0}:{1}", intToString(9, tp_terjaga_selama_kmrn.getCurrentHour()), intToString(9, (tp_terjaga_selama_kmrn.getCurrentMinute() * 15))) + ":00");
        }
        else {
            f.setIs_terjaga_36(0);
            f.setTerjaga_selama_36("00:00:00");
        }
        // s_masalah carries the second pair's answer and s_obat the first pair's, as set when the
        // dialog was built.
        f.setPunyamasalah(s_masalah.getText().toString());
        f.setMinumobat(s_obat.getText().toString());

        f.setNrp(txtNRP.getText().toString());
        f.setNo_unit(null);
        f.setShift(null);
        f.setPola_shift(null);
        f.setSimper_no(null);
        f.setSimper_berlaku_awal(null);
        f.setSimper_berlaku_akhir(null);
        // Sends the label of the button whose flag is 1, or "" when none is chosen or all flags
        // are still 2.
        if (ibsetting == 1) {
            f.setStatus_setting(bsetting.getText().toString());
        } else if (ibnosetting == 1) {
            f.setStatus_setting(bnosetting.getText().toString());
        } else if (ibtraining == 1) {
            f.setStatus_setting(btraining.getText().toString());
        } else if (ibbko == 1) {
            f.setStatus_setting(bbko.getText().toString());
        } else if (ibinduksi == 1) {
            f.setStatus_setting(binduksi.getText().toString());
        } else if (ibothers == 1) {
            f.setStatus_setting(bothers.getText().toString());
        } else if (ibstatus7 == 1) {
            f.setStatus_setting(bstatus7.getText().toString());
        } else if (ibstatus8 == 1) {
            f.setStatus_setting(bstatus8.getText().toString());
        }else if (ibstatus9 == 1) {
            f.setStatus_setting(bstatus9.getText().toString());
        }else {
            f.setStatus_setting("");
        }


        // The spinner is tinted and then dismissed in every response branch and in onFailure.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressbar = progress.findViewById(android.R.id.progress);
        progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().addFormFTWSubcont(pref.getString("token"), f).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> respons) {
                if(respons.isSuccessful() == true){
                    ReturnValue result = respons.body();
                    // A true status moves on to registering the photo. A false status shows the
                    // server's remarks in showDialogInfo, whose OK finishes the screen.
                    if(result.isStatus()){
                        uploadFotoFTW();
                    } else {
                        showDialogInfo(result.getRemarks());
                    }
                    progress.dismiss();
                }else{
                    progress.dismiss();
                    // A non-2xx response shows the HTTP status message, and OK again finishes the
                    // screen.
                    showDialogInfo(respons.message());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure offers a retry that re-runs submitFTW from the same dialog
                // views.
                ErrorDialog();
                progress.dismiss();
            }
        });

    }


    /**
     * Registers the uploaded photo by file name only; the file itself was sent earlier by
     * doUpload. An empty name skips straight to toPrintOut. A true status shows a "hijau" snackbar
     * and continues, a false status shows a "merah" snackbar and stays, and errors or failures
     * offer a retry that calls this method again.
     */
    private void uploadFotoFTW() {
        String nama_file = ApiContainer.getFileName(PhotoPathBefore);
        if (nama_file.equals("")){
            toPrintOut();
        }else {
            app.auth.account.DateFormatter.showProgress(FTWInputActivityV2.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");
            ApiContainer.createAuthService().InsertFotoFTW(pref.getString("token"), nama_file).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> respons) {
                    try {
                        app.auth.account.DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                        //doNothing
                    }
                    ReturnValue rest = respons.body();
                    if (respons.isSuccessful() && rest != null) {
                        if (rest.isStatus() == true) {
                            new SnackbarHelper(FTWInputActivityV2.this, rest.getRemarks(), "hijau");
                            toPrintOut();
                        } else {
                            new SnackbarHelper(FTWInputActivityV2.this, rest.getRemarks(), "merah");
                        }
                    } else {
                        ApiContainer.showRetryCallback(FTWInputActivityV2.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                uploadFotoFTW();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    try {
                        app.auth.account.DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                        //doNothing
                    }
                    ApiContainer.showRetryCallback(FTWInputActivityV2.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            uploadFotoFTW();
                        }
                    });
                }
            });
        }
    }

    /**
     * Not cancelable. "Try Again" re-runs submitFTW, which rebuilds the payload from the current
     * dialog views, and "Cancel" only closes the dialog.
     */
    public void ErrorDialog(){
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Failled connecting server");
        ms.setMessage("Please check your internet connection!");
        ms.setCancelable(false);
        ms.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFTW();
            }
        });
        ms.setNegativeButton("Cancel", null);
        ms.show();
    }

    /**
     * Handles the photo sources and the printout screen. A gallery pick is resolved to a path,
     * copied into a new temp file and compressed as JPEG at quality 50 through
     * decodeScaledBitmap(…, 640, 480) into the photo directory, then uploaded. A camera result
     * compresses the file the camera wrote. A cancelled result clears PhotoPathBefore, and result
     * 200 forwards "KPC" to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The MediaStore DATA column gives the picked image's file path; the cursor is
                // closed even when reading it throws.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);

                String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                File folder = new File(DateFormatter.getPhotoDirectory());
                if (!folder.exists()) {
                    folder.mkdir();
                }

                File sourceLocation = new File(picturePath);
                // createImageFile also overwrites PhotoPathBefore with this temp copy while
                // modeCapture is "before"; the compressed copy below replaces it again.
                File output = createImageFile();
                copyFile(sourceLocation, output);

                FileOutputStream fout = null;
                String storageDir = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                // The compressed copy keeps the temp file's name but lives in the photo directory.
                // That name is what uploadFotoFTW later registers.
                String file_path = folder.getAbsolutePath() + File.separator + output.getName();
                File dir = new File(file_path).getParentFile();
                if (!dir.exists())
                    dir.mkdirs();

                try {
                    fout = new FileOutputStream(file_path);

                    Bitmap sr_imgBitmap = app.auth.account.DateFormatter.decodeScaledBitmap(output, 640, 480);
                    sr_imgBitmap.compress(outputFormat, 50, fout);
                } finally {
                    if (fout != null) {
                        fout.flush();
                        fout.close();
                    }
                }

                File outputfile = new File(file_path);
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = outputfile.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }
            } catch (Exception e) {
                // Any failure in resolving, copying or compressing shows "Upload gagal", and no
                // upload is attempted.
                e.printStackTrace();
                ApiContainer.showAlertPlain(FTWInputActivityV2.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED) {
            PhotoPathBefore = null;
        } else
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The camera branch reads PhotoPathBefore, which survives recreation through
            // onRestoreInstanceState; the activity can be recreated while the camera app is in
            // front.
            File folder = new File(DateFormatter.getPhotoDirectory());
            if (!folder.exists()) {
                folder.mkdir();
            }

            if (modeCapture.equals("before")) {
                File bmp = new File(PhotoPathBefore);
                File outputfile = null;
                try {

                    String storageDir = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    // The compressed copy takes the camera file's name inside the photo directory
                    // and becomes the new PhotoPathBefore.
                    String file_path = folder.getAbsolutePath() + File.separator + bmp.getName();
                    File dir = new File(file_path).getParentFile();
                    if (!dir.exists())
                        dir.mkdirs();
                    FileOutputStream fout = null;

                    try {
                        fout = new FileOutputStream(file_path);

                        Bitmap sr_imgBitmap = app.auth.account.DateFormatter.decodeScaledBitmap(bmp, 640, 480);
                        sr_imgBitmap.compress(outputFormat, 50, fout);
                    } finally {
                        if (fout != null) {
                            fout.flush();
                            fout.close();
                        }
                    }
                    outputfile = new File(file_path);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                PhotoPathBefore = outputfile.getAbsolutePath();
                doUpload(PhotoPathBefore);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED) {
            PhotoPathBefore = null;
        }
        else if (requestCode == 200 && resultCode == RESULT_OK){
            // The printout screen's "KPC" flag, defaulting to false, is passed back to this
            // screen's caller with RESULT_OK, and this screen closes.
            boolean kpc = data.getBooleanExtra("KPC", false);
            Intent intent = new Intent();
            intent.putExtra("KPC", kpc);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Callers using "attendance" receive an explicit RESULT_CANCELED; other callers just see
        // the screen close.
        if(activity != null && activity.equals("attendance")) {
            setResult(RESULT_CANCELED);
            finish();
        }else{
            finish();
        }
    }

    /**
     * Order matters here. The layout and SecurePreferences come first, because every loader reads
     * pref. The extras are read next, the nine status flags are set to 2 (untouched) and
     * need_status to false, and the session is checked. LoadInitilize then binds views before
     * GetAboutMe starts the start-up chain. The unit spinner, photo chooser and mandatory-menu
     * request are set up afterwards, and their views are bound before any callback can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwinput_v2);
        pref = new SecurePreferences(this);
        setTitle("FTW Input");
        setFinishOnTouchOutside(false);
        header = getIntent().getStringExtra("header");
        activity = getIntent().getStringExtra("activity");
        // The request code arrives as a string extra with "0" as the fallback, so a non-numeric
        // value makes Integer.parseInt throw here, outside the try block.
        rqst_code = Integer.parseInt(ApiContainer.valueOrNotAvailable(getIntent().getStringExtra("rqst_code"), "0"));
        no_simper = getIntent().getStringExtra("no_simper");
        ibsetting=2;
        ibnosetting=2;
        ibtraining=2;
        ibbko=2;
        ibinduksi=2;
        ibothers=2;
        ibstatus7=2;
        ibstatus8=2;
        ibstatus9=2;
        need_status=false;

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        try {
            LoadInitilize();
            GetAboutMe();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("Ketik Unit");
        dataAdapterWinit = new ArrayAdapter<String>(FTWInputActivityV2.this, R.layout.temp_item_spinner3, list);
        dataAdapterWinit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_unit.setAdapter(dataAdapterWinit);
        // Choosing "Ketik Unit" reveals the free-text unit field; any real unit hides it.
        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spn_unit.getSelectedItem().toString().equals("Ketik Unit")){
                    lnr_unit.setVisibility(View.VISIBLE);
                } else {
                    lnr_unit.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        try {
            getUnit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgBefore = findViewById(R.id.imgBefore);
        imgBefore.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is not cancelable, so it closes only through close or after a source
                // has been opened.
                final Dialog dialog = new Dialog(FTWInputActivityV2.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                final ImageView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 32 and below the camera needs camera and write-storage
                        // permission; newer versions ask for the camera only. When
                        // PermissionRequester.request returns false, the chooser stays open.
                        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWInputActivityV2.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            );
                            String[] permissions = new String[] {
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            if (permissionRequester.request(permissions)) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                        else {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWInputActivityV2.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false
                            );
                            String[] permissions = new String[] {
                                    Manifest.permission.CAMERA
                            };
                            if (permissionRequester.request(permissions)) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 32 and below the gallery needs storage permissions; newer
                        // versions open the picker with no runtime request.
                        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(FTWInputActivityV2.this,
                                    com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            );
                            String[] permissions = new String[] {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            if (permissionRequester.request(permissions)) {
                                openGalery("before");
                                dialog.dismiss();
                            }
                        }
                        else {
                            openGalery("before");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        lnr_foto = this.findViewById(R.id.lnr_foto);
        lnr_status = this.findViewById(R.id.lnr_status);
        lnr_info_settingan = this.findViewById(R.id.lnr_info_settingan);
        tv_info_settingan = this.findViewById(R.id.tv_info_settingan);
        getMandatoryMenuFTW();

    }

    /**
     * Only the first grant result is checked. A denial shows a toast, and nothing is retried after
     * a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Restores the photo path and capture mode, which onActivityResult needs after the activity
     * was recreated while another app was in front.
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
     * Dispatches a picked time to the field recorded in itypepicktime; the seconds argument is
     * ignored. Sleep times and both 36-hour times are written as-is. A 12-hour wake time is
     * accepted only when its date is today, it is not in the future and it is no earlier than now
     * minus 8 hours. For example, at 14:00 a pick of 05:00 fails cek9JamBangun and resets the
     * field to "00:00".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        switch (itypepicktime) {
            case 1:
                txt_tidur.setText(MessageFormat.format("{0}:{1}", intToString(9, hourOfDay), intToString(9, minute)));
                break;
            case 2:

                // The wake date text goes through timeFormat into yyyy-MM-dd before cekDateNow
                // compares it with today.
                if (cekDateNow(timeFormat(txtTanggalBangun.getText().toString()))) {
                    if (cekJamBangun(hourOfDay,minute)) {
                        if (cek9JamBangun(hourOfDay,minute)) {
                            txt_bangun.setText(MessageFormat.format("{0}:{1}", intToString(9, hourOfDay), intToString(9, minute)));
                        }
                        else {
                            ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Opps.. Jam bangun yang valid adalah antara " + getTime9JamFTW() + " Hingga " + ApiContainer.formatWithPattern("dd-MM-yyyy HH:mm") + " Pastikan mengisi dengan benar dan jujur.");
                            txt_bangun.setText("00:00");
                        }

                    }
                    else {
                        ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Opps.. Jam bangun yang valid adalah antara " + getTime9JamFTW() + " Hingga " + ApiContainer.formatWithPattern("dd-MM-yyyy HH:mm") + " Pastikan mengisi dengan benar dan jujur.");
                        txt_bangun.setText("00:00");
                    }
                }
                else {
                    // A wake date other than today resets both the time to "00:00" and the date to
                    // today, so the next pick passes the date check.
                    ApiContainer.showTitledDialog(FTWInputActivityV2.this, "Info", "Opps.. Tanggal bangun Tidak sesuai Pastikan Input dengan benar");
                    txt_bangun.setText("00:00");
                    txtTanggalBangun.setText(DateFormatter.format(new Date(), "dd-MMM-yyyy"));
                }
                break;
            case 3:
                txt_tidur_kmrn.setText(MessageFormat.format("{0}:{1}", intToString(9, hourOfDay), intToString(9, minute)));
                break;
            case 4:
                txt_bangun_kmrn.setText(MessageFormat.format("{0}:{1}", intToString(9, hourOfDay), intToString(9, minute)));
                break;
            default:
                break;
        }
    }

    /**
     * Each tap opens a 24-hour dialog with seconds disabled, minutes in 15-minute steps and the
     * given title. itypepicktime is set after show(), which is still before onTimeSet can fire,
     * because that needs the user to confirm.
     */
    public void setPilihJam(TextView view, final int type, final String title) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog tmp = TimePickerDialog.newInstance(FTWInputActivityV2.this, true);
                tmp.setThemeDark(false);
                tmp.vibrate(true);
                tmp.enableSeconds(false);
                tmp.setTitle(title);
                tmp.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tmp.setAccentColor(Color.parseColor("#0194F3"));
                tmp.setOnCancelListener(new Dialog.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                tmp.show(getSupportFragmentManager(), "Timepickerdialog");

                itypepicktime = type;
            }
        });

    }

    /**
     * Not cancelable; OK opens the printout screen with header "FTW" and closes this one.
     */
    public void showDialog(String message) {
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.approved);
        ms.setIcon(R.drawable.temp_ic_sentiment_white);
        ms.setTitle("Info");
        ms.setMessage(message);
        ms.setCancelable(false);
        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivityV2.this, FormPrintoutFTW.class);
                intent.putExtra("header","FTW");
                startActivity(intent);
                finish();
            }
        });
        ms.show();


    }

    /**
     * OK hands the module identifier to a new ModuleLauncher, which is the only launch step shown
     * here, and then finishes this screen. Unlike the other dialogs, this one is not set
     * non-cancelable.
     */
    public void showDialogBelumOPA(String message) {
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Info");
        ms.setMessage(message);

        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleLauncher launcher = new ModuleLauncher(FTWInputActivityV2.this,"module:opa#com.calnovik.opa.fase2.InputFtwOPAFase2");
                finish();
            }
        });
        ms.show();
    }

    /**
     * Not cancelable. For callers using "attendance", OK stores "attendance_ftw" as true in the
     * preferences before the screen closes.
     */
    public void showDialogHasInput(String message) {
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Info");
        ms.setMessage(message);
        ms.setCancelable(false);
        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiContainer.nullToBlank(activity).equals("attendance")) {
                    pref.putBoolean2("attendance_ftw", true);
                }
                finish();
            }
        });
        ms.show();
    }

    /**
     * Not cancelable. OK opens ReportResultFTW with header "FTW" and closes this screen; the
     * listener argument plays no part.
     */
    public void showDialogIfoListen(String message, View.OnClickListener listener) {

        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Info");
        ms.setMessage(message);
        ms.setCancelable(false);
        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivityV2.this, ReportResultFTW.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                finish();
            }
        });
        ms.show();

    }

    /**
     * Used for server rejections and HTTP errors from submitFTW. Its OK closes the screen, so the
     * user has to reopen it to try again.
     */
    public void showDialogInfo(String message) {
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Info");
        ms.setMessage(message);
        ms.setCancelable(false);
        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ms.show();
    }
    /**
     * The only validation dialog whose OK leaves the form open and intact, which is why submit's
     * awake-span and honesty checks use it.
     */
    public void showDialogMandatory(String message) {
        LovelyStandardDialog ms = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ms.setTopColorRes(R.color.rejected);
        ms.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ms.setTitle("Info");
        ms.setMessage(message);
        ms.setCancelable(false);
        ms.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ms.show();
    }

    private void GetInca(){

    }
}
