/*
 * Runs a daily questionnaire screen. It loads the user's profile, checks whether today's entry
 * already exists, and only then fills and wires a five-question form made of hour, wake-time and
 * yes/no buttons, plus optional status buttons, unit, shift and photo. Answers live in integer
 * flags on the activity: each ib field is 1 for the chosen button of its group and 0 for the rest,
 * the status flags start at 2 until one is touched, and int_lengkap1 to int_lengkap5 count
 * answered questions. The submit button checks these flags and builds a confirmation dialog whose
 * text views submitFTW later reads back; submitFTW posts the entry, sends the photo and then opens
 * the printout screen. Several independent Retrofit requests, started from onCreate and
 * doHasNotInput, fill labels and show or hide sections as their answers arrive, in whatever order
 * that happens. LoadInitilize must bind the views before GetAboutMe runs, and the confirmation
 * dialog must exist before submitFTW is called.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.SessionChecker;
import app.auth.account.ModuleLauncher;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.util.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFTWStatusSpinner;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsJambangun;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWInputActivity extends AppCompatActivity {
    /**
     * Permission request codes. onRequestPermissionsResult treats 1 and 2 the same way, and both
     * request methods below pass the literal 2 instead of these names.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    /**
     * Activity result codes. The gallery intent is started with 101, which equals
     * CAMERA_REQUEST_BEFORE, so gallery results enter the first branch of onActivityResult. The
     * camera intent uses 102, which that method matches as a literal.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Absolute path of the current photo. createImageFile sets it when modeCapture is "before",
     * onActivityResult replaces it with the compressed copy or clears it on cancel, and instance
     * state saves it. doUpload and uploadFotoFTW read it.
     */
    public String PhotoPathBefore;
    /**
     * Intent extra "activity". The value "attendance" makes toPrintOut start the printout for a
     * result and makes showDialogHasInput store the attendance flag. A null value makes toPrintOut
     * open the plain printout and finish.
     */
    public String activity;
    /**
     * Question buttons, in groups of nine plus two pairs. b1, b2 and b3 with their a and b
     * variants answer question one. b4 to b6 with variants answer question two, and b7 to b9 with
     * variants give the wake time. b10/b11 and b12/b13 are two yes/no pairs.
     */
    public Button b1;
    public Button b10;
    public Button b11;
    public Button b12;
    public Button b13;
    public Button b1a;
    public Button b1b;
    public Button b2;
    public Button b2a;
    public Button b2b;
    public Button b3;
    public Button b3a;
    public Button b3b;
    public Button b4;
    public Button b4a;
    public Button b4b;
    public Button b5;
    public Button b5a;
    public Button b5b;
    public Button b6;
    public Button b6a;
    public Button b6b;
    public Button b7;
    public Button b7a;
    public Button b7b;
    public Button b8;
    public Button b8a;
    public Button b8b;
    public Button b9;
    public Button b9a;
    public Button b9b;
    /**
     * Status group: bsetting, bnosetting, btraining, bbko, binduksi, bothers and bstatus7 to
     * bstatus9 form one single-choice set. getListStatusFTWInput sets their visibility and labels,
     * and submitFTW sends the label of the chosen one.
     */
    public Button bbko;
    public String berlaku_akhir;
    public String berlaku_awal;
    public Button binduksi;
    public Button bnosetting;
    public Button bothers;
    public LinearLayout bottom;
    /**
     * Reset buttons. br1 re-opens question one and br2 re-opens question two. br2 is disabled when
     * the server already supplied question two's hours.
     */
    public Button br1;
    public Button br2;
    public Button br3;
    public Button bsetting;
    public Button bstatus7;
    public Button bstatus8;
    public Button bstatus9;
    /**
     * Its listener, set in LoadEvent, holds all validation and opens the confirmation dialog
     * before anything is sent.
     */
    public Button bsubmit;
    public Button btn_try_again;
    public Button btraining;
    public Context context;
    public ArrayAdapter<String> dataAdapterW;
    public ArrayAdapter<String> dataAdapterWinit;
    public AlertDialog.Builder dialog;
    public View dialogView;
    public EditText edt_cn_unit;
    /**
     * Error panel with btn_try_again. Every failure path shows it and hides top, mid and bottom
     * together, so the form and the error never show at the same time.
     */
    public RelativeLayout failled_connect;
    public SessionChecker getToken;
    public String header;
    /**
     * Selection flags that mirror the buttons. Each touch listener writes 1 to its own flag and 0
     * to every other flag of its group, so at most one flag per group is 1. The submit listener
     * reads only these flags, never the button states.
     */
    public int ib1;
    public int ib10;
    public int ib11;
    public int ib12;
    public int ib13;
    public int ib1a;
    public int ib1b;
    public int ib2;
    public int ib2a;
    public int ib2b;
    public int ib3;
    public int ib3a;
    public int ib3b;
    public int ib4;
    public int ib4a;
    public int ib4b;
    public int ib5;
    public int ib5a;
    public int ib5b;
    public int ib6;
    public int ib6a;
    public int ib6b;
    public int ib7;
    public int ib7a;
    public int ib7b;
    public int ib8;
    public int ib8a;
    public int ib8b;
    public int ib9;
    public int ib9a;
    public int ib9b;
    public int ibbko;
    public int ibinduksi;
    public int ibnosetting;
    public int ibothers;
    public int ibr1;
    public int ibr2;
    public int ibr3;
    /**
     * Status flags. onCreate sets them to 2, which means "never touched". The first touch on any
     * status button rewrites all nine to 0 or 1, so a remaining 2 tells the submit check that no
     * status was chosen.
     */
    public int ibsetting;
    public int ibstatus7;
    public int ibstatus8;
    public int ibstatus9;
    public int ibsubmit;
    public int ibtraining;
    public ImageView imgBefore;
    public LayoutInflater inflater;
    /**
     * Completeness count, always the sum of int_lengkap1 to int_lengkap5, each 0 or 1. Only the
     * value 5 lets submit continue; for example, answering four questions gives 4 and shows the
     * incomplete alert.
     */
    public int int_lengkap;
    public int int_lengkap1;
    public int int_lengkap2;
    public int int_lengkap3;
    public int int_lengkap4;
    public int int_lengkap5;
    /**
     * When true, submit also requires a unit and shift values before it shows the confirmation
     * dialog. When false, it goes straight to the dialog.
     */
    public boolean is_user_simper;
    public TextView j_bangun;
    public TextView j_kmrn;
    public TextView j_skrng;
    /**
     * Hours value from getJamTidurKemarin. An empty string means the server had no value, so
     * question two stays open for input. A value from "1" to "9" preselects and locks one button.
     */
    public String jam_bgn;
    public LinearLayout lnr_cn_unit;
    public LinearLayout lnr_foto;
    public LinearLayout lnr_info_settingan;
    public LinearLayout lnr_ralat;
    public LinearLayout lnr_shift;
    public LinearLayout lnr_spn_unit;
    public LinearLayout lnr_status;
    public LinearLayout lnr_unit;
    public LinearLayout mid;
    public String modeCapture;
    /**
     * A boxed Boolean, so it is set to false in onCreate before any request can read it. Only
     * getMandatoryMenuFTW sets it to true, and only then does submit insist on a status button.
     */
    public Boolean need_status;
    public String no_simper;
    /**
     * Source of the "token" and "pid_user" values sent with every request. showDialogHasInput also
     * writes the attendance flag into it.
     */
    public SecurePreferences pref;
    public RelativeLayout prgs_master;
    public boolean result;
    public RadioGroup rg_shift_no;
    public RadioGroup rg_total_shift;
    /**
     * Parsed from the "rqst_code" extra with "0" as the fallback. A non-numeric extra would throw
     * NumberFormatException in onCreate.
     */
    public int rqst_code;
    public String sBangun;
    public String sJamTidurKemarin;
    public String sKemarin;
    public String sMasalah;
    public String sObat;
    public String sSekarang;
    public TextView s_masalah;
    public TextView s_obat;
    public TextView s_status_setting;
    /**
     * "1", "2" or "3", set only by the shift radio group. It stays null until the user changes
     * that group, which makes the unit/shift check in submit fail.
     */
    public String shift_no;
    public Spinner spn_unit;
    public String sts_mslh;
    public String sts_obat;
    public SwipeRefreshLayout swipeRefresh;
    public String tdr_kmrn;
    public String tdr_skrg;
    public TextView textView6;
    public LinearLayout top;
    /**
     * "0" for no shifts, or "2" or "3". It stays null until the total-shift radio group changes.
     */
    public String total_shift;
    public TextView tv_info_settingan;
    public TextView txtDep;
    public TextView txtNRP;
    public TextView txtNama;
    public TextView txt_jam_tidur_kemarin;
    public TextView txtjam;
    public String unit;
    public Map<String, String> params = new HashMap<>();
    public Date cDate = new Date();
    /**
     * Formatted as hour and minute once, when the activity object is constructed, and not
     * refreshed afterwards.
     */
    public String fDate = new SimpleDateFormat("HH:mm").format(cDate);

    // Loads the user's district, NRP and name, then checks whether today's input already exists
    private void GetAboutMe(){
        try {
            // The form is hidden and the progress shown before the request, so the user cannot
            // touch buttons whose listeners are not yet wired.
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);

            // Asynchronous. Retrofit on Android delivers onResponse and onFailure on the main
            // thread, so the callbacks can touch views directly.
            ApiContainer.createAuthService().getStatusFtwTodayNew(pref.getString("token"), pref.getString("pid_user")).enqueue(new Callback<ClsStatusFTWToday>() {
                @Override
                public void onResponse(Call<ClsStatusFTWToday> call, final Response<ClsStatusFTWToday> response) {

                    if (response.isSuccessful()) {
                        // The body is used without a null check; a successful response is expected
                        // to carry it.
                        ClsStatusFTWToday dsp = response.body();
                        String district = dsp.getDistrict();
                        String nrp = dsp.getNrp();
                        String nama = dsp.getNama();

                        // NRP must be in txtNRP before isHasInput runs, because isHasInput reads
                        // the NRP back from this view rather than from the response.
                        txtDep.setText(district);
                        txtNama.setText(nama);
                        txtNRP.setText(nrp);

                        top.setVisibility(View.VISIBLE); mid.setVisibility(View.VISIBLE); bottom.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);

                        // Chains the second request only after the profile has arrived. The form
                        // stays behind the progress panel until isHasInput answers.
                        isHasInput();
                    } else {
                        // A non-2xx status gets the same treatment as a network failure: error
                        // panel on, progress and form off.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        lnr_cn_unit.setVisibility(View.GONE);
                        lnr_shift.setVisibility(View.GONE);
                        top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ClsStatusFTWToday> call, Throwable t) {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_cn_unit.setVisibility(View.GONE);
                    lnr_shift.setVisibility(View.GONE);
                    top.setVisibility(View.GONE); mid.setVisibility(View.GONE); bottom.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Wires every listener and shuffles the question-one labels. It runs from doHasNotInput, so it
     * runs again each time a retry reaches that path. The setOn...Listener calls replace earlier
     * listeners, but the labels are shuffled anew each time.
     */
    private void LoadEvent(){
        rg_shift_no.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // total_shift starts as null and null != "0" is true, so a shift pick is accepted
                // before any total is chosen. Once the total is "0", any pick snaps back to shift
                // 1.
                if(total_shift != "0"){
                    switch (i){
                        case R.id.rb_shift_no1:
                            shift_no = "1";
                            break;
                        case R.id.rb_shift_no2:
                            shift_no = "2";
                            break;
                        case R.id.rb_shift_no3:
                            shift_no = "3";
                            // Choosing shift 3 forces the total to 3 as well. That fires the other
                            // group's listener, which sets total_shift to "3".
                            rg_total_shift.check(R.id.rb_total_shift_no3);
                            break;
                    }
                }else {
                    rg_shift_no.check(R.id.rb_shift_no1);
                    shift_no = "1";
                }
            }
        });

        // total_shift is assigned before rg_shift_no.check runs. The shift listener triggered by
        // check therefore already sees "0" and keeps shift_no at "1".
        rg_total_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_total_shift_no2:
                        total_shift = "2";
                        rg_shift_no.setClickable(true);
                        break;
                    case R.id.rb_total_shift_no3:
                        total_shift = "3";
                        rg_shift_no.setClickable(true);
                        break;
                    case R.id.rb_total_shift_non:
                        total_shift = "0";
                        rg_shift_no.check(R.id.rb_shift_no1);
                        // Making the group unclickable marks the no-shift state. shift_no was
                        // already forced to "1" by the check just above.
                        rg_shift_no.setClickable(false);
                        break;
                }
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the whole chain: profile, then the existing-input check, and possibly
                // doHasNotInput again.
                GetAboutMe();
            }
        });

        // each entry is "label~tag"; the labels are shuffled over the first question's buttons
        String[] buttonTagArr = "KR 1 JAM~1,2 JAM~2,3 JAM~3,4 JAM~4,5 JAM~5,6 JAM~6,7 JAM~7,8 JAM~8,LBH 9 JAM~9".split(",",9);
        List<String> tessList = Arrays.asList(buttonTagArr);
        // Arrays.asList is backed by buttonTagArr, so shuffling the list also reorders the array
        // in place.
        Collections.shuffle(tessList);
        // toArray gets an array of the same length, so it fills and returns buttonTagArr itself.
        // The assignment keeps the same shuffled contents.
        buttonTagArr= tessList.toArray(buttonTagArr);
        // Nine buttons for nine entries. If the two lengths ever differ, the loop below either
        // leaves buttons unlabelled or reads past the array.
        Button[] mButtons = { b1a, b2a, b3a,b1,b2,b3,b1b,b2b,b3b };
        for (int i = 0; i < mButtons.length; i++)
        {
            // Each entry splits into label and tag. For example, "LBH 9 JAM~9" gives the text "LBH
            // 9 JAM" and the tag "9". Section 1 of submit later reads the tag as the hour count.
            String[] split_jam = buttonTagArr[i].split("~",2);
            mButtons[i].setText(split_jam[0]);
            mButtons[i].setTag(split_jam[1]);
        }

        bsubmit.setOnClickListener(new View.OnClickListener() {
            // These fields belong to the listener object, so they are set once when LoadEvent runs
            // and not on each click. jam_skrng, jam_kmrn, jam_bngun, obat and gjl keep their last
            // values between clicks.
            Date now = new Date();
            int input_time = Integer.parseInt(new SimpleDateFormat("HH").format(now));
            int jam_skrng = 0, jam_kmrn = 0;
            String jam_bngun = "0", obat = "", gjl = "";

            @Override
            public void onClick(View view) {
                // This sum uses the counts from the previous click. It only feeds the log line
                // below; the decisive sum is computed after the five sections.
                int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;

                ViewUtils.appendLogInt(ViewUtils.newBuilder("onClick: 1 ").append(int_lengkap1).append(" ").append(int_lengkap2).append(" ").append(int_lengkap3).append(" ").append(int_lengkap4).append(" "), int_lengkap5, "FTW Input");

                // SECTION 1
                if (ib1 == 1){
                    int_lengkap1 = 1;
                    // The first flag equal to 1, in this fixed order, decides the hour. The touch
                    // listeners keep at most one flag set, so the order matters only if that rule
                    // is broken.
                    jam_skrng = ViewUtils.readTagAsInt(b1);
                }else if (ib2 == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2);
                }else if (ib3 == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3);
                }else if (ib1a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b1a);
                }else if (ib2a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2a);
                }else if (ib3a == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3a);
                }else if (ib1b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b1b);
                }else if (ib2b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b2b);
                }else if (ib3b == 1){
                    int_lengkap1 = 1;
                    jam_skrng = ViewUtils.readTagAsInt(b3b);
                }else{
                    if(ib1 == 1 || ib2 == 1 || ib3 == 1
                            || ib1a == 1 || ib2a == 1 || ib3a == 1
                            || ib1b == 1 || ib2b == 1 || ib3b == 1){
                        int_lengkap1 = 1;
                    }else {
                        int_lengkap1 = 0;
                    }
                }

                // SECTION 2
                if (ib4 == 1){
                    // LoadIsiJamBangun may already have set int_lengkap2 to 1 for a preset answer.
                    // It is recomputed here from the flags, and that path also sets one flag, so
                    // the answer still counts.
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4);
                }else if (ib5 == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5);
                }else if (ib6 == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6);
                }else if (ib4a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4a);
                }else if (ib5a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5a);
                }else if (ib6a == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6a);
                }else if (ib4b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b4b);
                }else if (ib5b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b5b);
                }else if (ib6b == 1){
                    int_lengkap2 = 1;
                    jam_kmrn = ViewUtils.readTagAsInt(b6b);
                }else{
                    if(ib4 == 1 || ib5 == 1 || ib6 == 1
                            || ib4a == 1 || ib5a == 1 || ib6a == 1
                            || ib4b == 1 || ib5b == 1 || ib6b == 1){
                        int_lengkap2 = 1;
                    }else {
                        int_lengkap2 = 0;
                    }
                }

                // SECTION 3
                if (ib7 == 1){
                    int_lengkap3 = 1;
                    // Takes the first two characters of the button text. Text "05:30" gives "05".
                    // The texts come from getWakeUpTimes, and text shorter than two characters
                    // makes substring throw.
                    jam_bngun = b7.getText().toString().substring(0,2);
                }else if (ib8 == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8.getText().toString().substring(0,2);
                }else if (ib9 == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9.getText().toString().substring(0,2);
                }else if (ib7a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b7a.getText().toString().substring(0,2);
                }else if (ib8a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8a.getText().toString().substring(0,2);
                }else if (ib9a == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9a.getText().toString().substring(0,2);
                }else if (ib7b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b7b.getText().toString().substring(0,2);
                }else if (ib8b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b8b.getText().toString().substring(0,2);
                }else if (ib9b == 1){
                    int_lengkap3 = 1;
                    jam_bngun = b9b.getText().toString().substring(0,2);
                }else{
                    if(ib7 == 1 || ib8 == 1 || ib9 == 1
                            || ib7a == 1 || ib8a == 1 || ib9a == 1
                            || ib7b == 1 || ib8b == 1 || ib9b == 1){
                        int_lengkap3 = 1;
                    }else {
                        int_lengkap3 = 0;
                    }
                }

                // SECTION 4
                if(ib10 == 1){
                    // b10 stands for "TIDAK" and b11 for "IYA". The string goes into the dialog's
                    // s_obat view and from there into the submitted entry.
                    int_lengkap4 = 1;
                    obat = "TIDAK";
                }else if(ib11 == 1){
                    int_lengkap4 = 1;
                    obat = "IYA";
                }else{
                    if(ib10 == 1 || ib11 == 1){
                        int_lengkap4 = 1;
                    }else {
                        int_lengkap4 = 0;
                    }
                }

                // SECTION 5
                if(ib12 == 1){
                    // b12 gives "TIDAK" and b13 gives "IYA", shown in s_masalah and sent as the
                    // problem answer.
                    int_lengkap5 = 1;
                    gjl = "TIDAK";
                }else if(ib13 == 1){
                    int_lengkap5 = 1;
                    gjl = "IYA";
                }else{
                    if(ib13 == 1 || ib12 == 1){
                        int_lengkap5 = 1;
                    }else {
                        int_lengkap5 = 0;
                    }
                }

                //TOTAL FIELDS CHECKER
                int_lengkap = int_lengkap1 + int_lengkap2 + int_lengkap3 + int_lengkap4 + int_lengkap5;

                ViewUtils.appendLogInt(ViewUtils.newBuilder("onClick: 2 ").append(int_lengkap1).append(" ").append(int_lengkap2).append(" ").append(int_lengkap3).append(" ").append(int_lengkap4).append(" "), int_lengkap5, "FTW Input");

                // Any unanswered question leaves the total below 5. For example, only question
                // three unanswered gives 1+1+0+1+1 = 4.
                if (int_lengkap < 5){
                    AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                    alert.setTitle("Perhatian !");
                    alert.setMessage("DATA BELUM LENGKAP !!");
                    // Reset to 0 so the next click starts from a clean total. It is recomputed
                    // before use anyway.
                    int_lengkap = 0;
                    alert.setPositiveButton("Kembali", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    alert.show();
                } else if (int_lengkap == 5 ) {
                    // a status button must be chosen when the status is required
                    if (need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)){
                        AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                        alert.setTitle("Perhatian !");
                        alert.setMessage("TOMBOL STATUS BELUM DIPILIH !!");
                        alert.setPositiveButton("Kembali", null);
                        alert.show();
                    }else if(is_user_simper) {
                        // "Ketik Unit" is the manual-entry item added by onCreate and getUnit.
                        // Choosing it takes the unit from the text field instead of the spinner.
                        if (ViewUtils.spinnerTextEquals(spn_unit,"Ketik Unit")) unit = edt_cn_unit.getText().toString();
                        else unit = spn_unit.getSelectedItem().toString();
                        ViewUtils.appendLogDebug(ViewUtils.newBuilder("onClick: 3 ").append(unit).append(" ").append(shift_no).append(" "), total_shift, "FTW\u00a0Input");

                        // All three values must be non-empty. shift_no and total_shift stay null
                        // until their radio groups change, so an untouched group fails this test.
                        if(!TextUtils.isEmpty(unit) && !TextUtils.isEmpty(shift_no) && !TextUtils.isEmpty(total_shift)){
                            dialog = new AlertDialog.Builder(FTWInputActivity.this);
                            inflater= getLayoutInflater();
                            // Inflated anew on each submit. The fields j_bangun, j_kmrn, j_skrng,
                            // s_obat and s_masalah are rebound to this dialog's views, and
                            // submitFTW reads from them.
                            dialogView = inflater.inflate(R.layout.alert_ftw, null);
                            dialog.setView(dialogView);
                            dialog.setCancelable(true);
                            dialog.setTitle("Apakah anda sudah yakin?");

                            j_bangun = dialogView.findViewById(R.id.txtBangun);
                            j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                            j_skrng = dialogView.findViewById(R.id.txtSekarang);
                            s_obat = dialogView.findViewById(R.id.txtObat);
                            s_masalah = dialogView.findViewById(R.id.txtMasalah);

                            // Hides the status row when a status is required but none was picked.
                            // Otherwise it copies the chosen status label, or leaves the row blank
                            // when no status flag is 1.
                            if(need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)) {
                                textView6 = dialogView.findViewById(R.id.textView6);
                                s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                s_status_setting.setVisibility(View.GONE);
                                textView6.setVisibility(View.GONE);
                            }else {
                                textView6 = dialogView.findViewById(R.id.textView6);
                                s_status_setting = dialogView.findViewById(R.id.txtSetting);
                                // The status flags are tried in a fixed order, and the first one
                                // equal to 1 supplies the label shown in the dialog.
                                if (ibsetting == 1) { ViewUtils.copyButtonText(bsetting, s_status_setting); }
                                else if (ibnosetting == 1) { ViewUtils.copyButtonText(bnosetting, s_status_setting); }
                                else if (ibtraining == 1) { ViewUtils.copyButtonText(btraining, s_status_setting); }
                                else if (ibbko == 1) { ViewUtils.copyButtonText(bbko, s_status_setting); }
                                else if (ibinduksi == 1) { ViewUtils.copyButtonText(binduksi, s_status_setting); }
                                else if (ibothers == 1) { ViewUtils.copyButtonText(bothers, s_status_setting); }
                                else if (ibstatus7 == 1) { ViewUtils.copyButtonText(bstatus7, s_status_setting); }
                                else if (ibstatus8 == 1) { ViewUtils.copyButtonText(bstatus8, s_status_setting); }
                                else if (ibstatus9 == 1) { ViewUtils.copyButtonText(bstatus9, s_status_setting); }
                                else s_status_setting.setText("");
                                s_status_setting.setVisibility(View.VISIBLE);
                                textView6.setVisibility(View.VISIBLE);
                            }

                            // Puts the collected values into the dialog's views, with ":00" as the
                            // suffix argument for the three time fields. submitFTW later reads
                            // jam_skrng and jam_kmrn back from these views.
                            ViewUtils.appendTwoToView(ViewUtils.newBuilder(""), jam_bngun, ":00", j_bangun);
                            ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_kmrn, ":00", j_kmrn);
                            ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_skrng, ":00", j_skrng);
                            ViewUtils.appendToTextView(ViewUtils.newBuilder(""), gjl, s_masalah);
                            ViewUtils.appendToTextView(ViewUtils.newBuilder(""), obat, s_obat);

                            // Only this button sends anything. Closing or cancelling the dialog
                            // leaves all flags as they are, so the user can adjust answers and
                            // submit again.
                            dialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    submitFTW();
                                }
                            });

                            dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.show();
                        }else{
                            // Shown when the unit, shift or total is missing, even though all five
                            // questions are answered.
                            AlertDialog.Builder alert = new AlertDialog.Builder(FTWInputActivity.this);
                            alert.setTitle("Perhatian !");
                            alert.setMessage("DATA BELUM LENGKAP !!");
                            alert.setPositiveButton("Kembali", null);
                            alert.show();
                            int_lengkap = 0;
                        }
                    }else {
                        // The path without unit checks builds the same confirmation dialog.
                        // submitFTW reads neither unit, shift_no nor total_shift, so both paths
                        // send the same fields.
                        dialog = new AlertDialog.Builder(FTWInputActivity.this);
                        inflater= getLayoutInflater();
                        dialogView = inflater.inflate(R.layout.alert_ftw, null);
                        dialog.setView(dialogView);
                        dialog.setCancelable(true);
                        dialog.setTitle("Apakah anda sudah yakin?");

                        j_bangun = dialogView.findViewById(R.id.txtBangun);
                        j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                        j_skrng = dialogView.findViewById(R.id.txtSekarang);
                        s_obat = dialogView.findViewById(R.id.txtObat);
                        s_masalah = dialogView.findViewById(R.id.txtMasalah);

                        if(need_status && (ibsetting == 2 || ibnosetting == 2 || ibtraining == 2 || ibbko == 2 || ibinduksi == 2 || ibothers == 2 || ibstatus7 == 2 || ibstatus8 == 2 || ibstatus9 == 2)) {
                            textView6 = dialogView.findViewById(R.id.textView6);
                            s_status_setting = dialogView.findViewById(R.id.txtSetting);
                            s_status_setting.setVisibility(View.GONE);
                            textView6.setVisibility(View.GONE);
                        }else {
                            textView6 = dialogView.findViewById(R.id.textView6);
                            s_status_setting = dialogView.findViewById(R.id.txtSetting);
                            if (ibsetting == 1) { ViewUtils.copyButtonText(bsetting, s_status_setting); }
                            else if (ibnosetting == 1) { ViewUtils.copyButtonText(bnosetting, s_status_setting); }
                            else if (ibtraining == 1) { ViewUtils.copyButtonText(btraining, s_status_setting); }
                            else if (ibbko == 1) { ViewUtils.copyButtonText(bbko, s_status_setting); }
                            else if (ibinduksi == 1) { ViewUtils.copyButtonText(binduksi, s_status_setting); }
                            else if (ibothers == 1) { ViewUtils.copyButtonText(bothers, s_status_setting); }
                            else if (ibstatus7 == 1) { ViewUtils.copyButtonText(bstatus7, s_status_setting); }
                            else if (ibstatus8 == 1) { ViewUtils.copyButtonText(bstatus8, s_status_setting); }
                            else if (ibstatus9 == 1) { ViewUtils.copyButtonText(bstatus9, s_status_setting); }
                            else s_status_setting.setText("");
                            s_status_setting.setVisibility(View.VISIBLE);
                            textView6.setVisibility(View.VISIBLE);
                        }

                        ViewUtils.appendTwoToView(ViewUtils.newBuilder(""), jam_bngun, ":00", j_bangun);
                        ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_kmrn, ":00", j_kmrn);
                        ViewUtils.appendIntAndTextToView(ViewUtils.newBuilder(""), jam_skrng, ":00", j_skrng);
                        ViewUtils.appendToTextView(ViewUtils.newBuilder(""), gjl, s_masalah);
                        ViewUtils.appendToTextView(ViewUtils.newBuilder(""), obat, s_obat);

                        dialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitFTW();
                            }
                        });

                        dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // The listener returns true for every MotionEvent, so the button's click handling never
        // runs, and the selection happens on the first down event. Move and up events repeat the
        // same steps harmlessly.
        b1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // After setPressed(true), isPressed() is true, so the selected look is always
                // applied.
                b1.setPressed(true);
                if (b1.isPressed()){
                    b1.setBackgroundResource(R.drawable.round_submit_bg);
                    b1.setTextColor(Color.WHITE);
                }
                // Disabled views do not pass touches to their OnTouchListener. Greying out the
                // other eight therefore locks question one on this answer until br1 re-enables
                // them.
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                // Flags mirror the visual state. The submit listener reads only these and ignores
                // which button looks pressed.
                ib1 = 1;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Same pattern as b1: b2 turns selected, the other eight of question one are disabled and
        // greyed, and only ib2 becomes 1.
        b2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setPressed(true);
                b2.setBackgroundResource(R.drawable.round_submit_bg);
                b2.setTextColor(Color.WHITE);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 1;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Same pattern with b3 as the selected answer.
        b3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setPressed(true);
                b3.setBackgroundResource(R.drawable.round_submit_bg);
                b3.setTextColor(Color.WHITE);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 1;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Question two delegates the visual locking to metodb4. The flags are written here rather
        // than in metodb4, because LoadIsiJamBangun calls the same helper and sets its own flag.
        b4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            metodb4();
            ib4 = 1;
            ib5 = 0;
            ib6 = 0;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        // As b4, with metodb5 and ib5.
        b5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            metodb5();
            ib4 = 0;
            ib5 = 1;
            ib6 = 0;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        // As b4, with metodb6 and ib6.
        b6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            metodb6();
            ib4 = 0;
            ib5 = 0;
            ib6 = 1;
            ib4a = 0;
            ib5a = 0;
            ib6a = 0;
            ib4b = 0;
            ib5b = 0;
            ib6b = 0;
            return true;
            }
        });

        // Unlike questions one and two, the wake-time buttons are not disabled. Each touch
        // restores the other eight to their normal look, so the user can change the choice
        // directly without a reset button.
        b7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(true);
                b7.setBackgroundResource(R.drawable.round_submit_bg);
                b7.setTextColor(Color.WHITE);

                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                // Only ib7 stays 1. Section 3 of submit then takes the first two characters of
                // b7's text as the wake hour.
                ib7 = 1;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        // Same exclusive selection with b8 as the chosen wake time.
        b8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(true);
                b8.setBackgroundResource(R.drawable.round_submit_bg);
                b8.setTextColor(Color.WHITE);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 1;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        // Same exclusive selection with b9 as the chosen wake time.
        b9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(true);
                b9.setBackgroundResource(R.drawable.round_submit_bg);
                b9.setTextColor(Color.WHITE);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 1;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });



        // A two-button toggle. Touching b10 selects it and clears b11, and the flags follow, so
        // exactly one of ib10 and ib11 is 1 after any touch.
        b10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b10.setPressed(true);
                b10.setBackgroundResource(R.drawable.round_submit_bg);
                b10.setTextColor(Color.WHITE);

                b11.setPressed(false);
                b11.setBackgroundResource(R.drawable.round_bg_button);
                b11.setTextColor(Color.BLACK);

                ib10 = 1;
                ib11 = 0;
                return true;
            }
        });

        // The reverse of b10: b11 becomes selected and ib11 becomes 1.
        b11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b11.setPressed(true);
                b11.setBackgroundResource(R.drawable.round_submit_bg);
                b11.setTextColor(Color.WHITE);

                b10.setPressed(false);
                b10.setBackgroundResource(R.drawable.round_bg_button);
                b10.setTextColor(Color.BLACK);

                ib11 = 1;
                ib10 = 0;
                return true;
            }
        });

        // Same toggle for the last question, with b12 selected.
        b12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b12.setPressed(true);
                b12.setBackgroundResource(R.drawable.round_submit_bg);
                b12.setTextColor(Color.WHITE);

                b13.setPressed(false);
                b13.setBackgroundResource(R.drawable.round_bg_button);
                b13.setTextColor(Color.BLACK);

                ib12 = 1;
                ib13 = 0;
                return true;
            }
        });

        // b13 selected, b12 cleared.
        b13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b13.setPressed(true);
                b13.setBackgroundResource(R.drawable.round_submit_bg);
                b13.setTextColor(Color.WHITE);

                b12.setPressed(false);
                b12.setBackgroundResource(R.drawable.round_bg_button);
                b12.setTextColor(Color.BLACK);

                ib12 = 0;
                ib13 = 1;
                return true;
            }
        });


        // Undoes question one: all nine buttons are re-enabled and restyled, their pressed state
        // and flags are cleared, and int_lengkap1 returns to 0 so the question counts as
        // unanswered again.
        br1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(true);
                b1.setBackgroundResource(R.drawable.round_bg_button);
                b1.setTextColor(Color.BLACK);
                b2.setEnabled(true);
                b2.setBackgroundResource(R.drawable.round_bg_button);
                b2.setTextColor(Color.BLACK);
                b3.setEnabled(true);
                b3.setBackgroundResource(R.drawable.round_bg_button);
                b3.setTextColor(Color.BLACK);
                b1a.setEnabled(true);
                b1a.setBackgroundResource(R.drawable.round_bg_button);
                b1a.setTextColor(Color.BLACK);
                b2a.setEnabled(true);
                b2a.setBackgroundResource(R.drawable.round_bg_button);
                b2a.setTextColor(Color.BLACK);
                b3a.setEnabled(true);
                b3a.setBackgroundResource(R.drawable.round_bg_button);
                b3a.setTextColor(Color.BLACK);
                b1b.setEnabled(true);
                b1b.setBackgroundResource(R.drawable.round_bg_button);
                b1b.setTextColor(Color.BLACK);
                b2b.setEnabled(true);
                b2b.setBackgroundResource(R.drawable.round_bg_button);
                b2b.setTextColor(Color.BLACK);
                b3b.setEnabled(true);
                b3b.setBackgroundResource(R.drawable.round_bg_button);
                b3b.setTextColor(Color.BLACK);

                b1.setPressed(false);
                b2.setPressed(false);
                b3.setPressed(false);
                b1a.setPressed(false);
                b2a.setPressed(false);
                b3a.setPressed(false);
                b1b.setPressed(false);
                b2b.setPressed(false);
                b3b.setPressed(false);

                int_lengkap1 = 0;
                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;

                // Records that the reset was used. Nothing in the submit check reads ibr1.
                ibr1 = 1;
                return true;
            }
        });

        // The same reset for question two. It works only while br2 is enabled; LoadIsiJamBangun
        // disables br2 when the server supplied an hours value.
        br2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b4.setEnabled(true);
                b4.setBackgroundResource(R.drawable.round_bg_button);
                b4.setTextColor(Color.BLACK);
                b5.setEnabled(true);
                b5.setBackgroundResource(R.drawable.round_bg_button);
                b5.setTextColor(Color.BLACK);
                b6.setEnabled(true);
                b6.setBackgroundResource(R.drawable.round_bg_button);
                b6.setTextColor(Color.BLACK);
                b4a.setEnabled(true);
                b4a.setBackgroundResource(R.drawable.round_bg_button);
                b4a.setTextColor(Color.BLACK);
                b5a.setEnabled(true);
                b5a.setBackgroundResource(R.drawable.round_bg_button);
                b5a.setTextColor(Color.BLACK);
                b6a.setEnabled(true);
                b6a.setBackgroundResource(R.drawable.round_bg_button);
                b6a.setTextColor(Color.BLACK);
                b4b.setEnabled(true);
                b4b.setBackgroundResource(R.drawable.round_bg_button);
                b4b.setTextColor(Color.BLACK);
                b5b.setEnabled(true);
                b5b.setBackgroundResource(R.drawable.round_bg_button);
                b5b.setTextColor(Color.BLACK);
                b6b.setEnabled(true);
                b6b.setBackgroundResource(R.drawable.round_bg_button);
                b6b.setTextColor(Color.BLACK);

                b4.setPressed(false);
                b5.setPressed(false);
                b6.setPressed(false);
                b4a.setPressed(false);
                b5a.setPressed(false);
                b6a.setPressed(false);
                b4b.setPressed(false);
                b5b.setPressed(false);
                b6b.setPressed(false);

                int_lengkap2 = 0;
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;

                ibr2 = 1;
                return true;
            }
        });

        // Same locking pattern as b1, with b1a selected and ib1a set.
        b1a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setPressed(true);
                b1a.setBackgroundResource(R.drawable.round_submit_bg);
                b1a.setTextColor(Color.WHITE);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 1;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Same locking pattern with b2a selected.
        b2a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setPressed(true);
                b2a.setBackgroundResource(R.drawable.round_submit_bg);
                b2a.setTextColor(Color.WHITE);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 1;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Same locking pattern with b3a selected.
        b3a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setPressed(true);
                b3a.setBackgroundResource(R.drawable.round_submit_bg);
                b3a.setTextColor(Color.WHITE);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 1;
                ib1b = 0;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });



        // Question two's b4a, styled through metodb4a. The flag is set here, as in the other
        // question-two listeners.
        b4a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb4a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 1;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        // As b4a, with metodb5a and ib5a.
        b5a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb5a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 1;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        // As b4a, with metodb6a and ib6a.
        b6a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb6a();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 1;
                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        // Same switchable wake-time selection as b7, with b7a chosen.
        b7a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(true);
                b7a.setBackgroundResource(R.drawable.round_submit_bg);
                b7a.setTextColor(Color.WHITE);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 1;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        // Same switchable wake-time selection with b8a chosen.
        b8a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(true);
                b8a.setBackgroundResource(R.drawable.round_submit_bg);
                b8a.setTextColor(Color.WHITE);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 1;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        // Same switchable wake-time selection with b9a chosen.
        b9a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(true);
                b9a.setBackgroundResource(R.drawable.round_submit_bg);
                b9a.setTextColor(Color.WHITE);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 1;
                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });



        // Same locking pattern as b1, with b1b selected.
        b1b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setPressed(true);
                b1b.setBackgroundResource(R.drawable.round_submit_bg);
                b1b.setTextColor(Color.WHITE);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 1;
                ib2b = 0;
                ib3b = 0;
                return true;
            }
        });

        // Same locking pattern with b2b selected.
        b2b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setPressed(true);
                b2b.setBackgroundResource(R.drawable.round_submit_bg);
                b2b.setTextColor(Color.WHITE);
                b3b.setEnabled(false);
                b3b.setTextColor(Color.GRAY);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 1;
                ib3b = 0;
                return true;
            }
        });

        // Same locking pattern with b3b selected.
        b3b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b1.setEnabled(false);
                b1.setTextColor(Color.GRAY);
                b2.setEnabled(false);
                b2.setTextColor(Color.GRAY);
                b3.setEnabled(false);
                b3.setTextColor(Color.GRAY);
                b1a.setEnabled(false);
                b1a.setTextColor(Color.GRAY);
                b2a.setEnabled(false);
                b2a.setTextColor(Color.GRAY);
                b3a.setEnabled(false);
                b3a.setTextColor(Color.GRAY);
                b1b.setEnabled(false);
                b1b.setTextColor(Color.GRAY);
                b2b.setEnabled(false);
                b2b.setTextColor(Color.GRAY);
                b3b.setPressed(true);
                b3b.setBackgroundResource(R.drawable.round_submit_bg);
                b3b.setTextColor(Color.WHITE);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;
                ib1a = 0;
                ib2a = 0;
                ib3a = 0;
                ib1b = 0;
                ib2b = 0;
                ib3b = 1;
                return true;
            }
        });

        // As b4, with metodb4b and ib4b.
        b4b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb4b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 1;
                ib5b = 0;
                ib6b = 0;
                return true;
            }
        });

        // As b4, with metodb5b and ib5b.
        b5b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb5b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 1;
                ib6b = 0;
                return true;
            }
        });

        // As b4, with metodb6b and ib6b.
        b6b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                metodb6b();
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;
                ib4a = 0;
                ib5a = 0;
                ib6a = 0;
                ib4b = 0;
                ib5b = 0;
                ib6b = 1;
                return true;
            }
        });

        // Same switchable wake-time selection with b7b chosen.
        b7b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(true);
                b7b.setBackgroundResource(R.drawable.round_submit_bg);
                b7b.setTextColor(Color.WHITE);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 1;
                ib8b = 0;
                ib9b = 0;
                return true;
            }
        });

        // Same switchable wake-time selection with b8b chosen.
        b8b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(true);
                b8b.setBackgroundResource(R.drawable.round_submit_bg);
                b8b.setTextColor(Color.WHITE);
                b9b.setPressed(false);
                b9b.setBackgroundResource(R.drawable.round_bg_button);
                b9b.setTextColor(Color.BLACK);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 1;
                ib9b = 0;
                return true;
            }
        });

        // Same switchable wake-time selection with b9b chosen.
        b9b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                b7.setPressed(false);
                b7.setBackgroundResource(R.drawable.round_bg_button);
                b7.setTextColor(Color.BLACK);
                b8.setPressed(false);
                b8.setBackgroundResource(R.drawable.round_bg_button);
                b8.setTextColor(Color.BLACK);
                b9.setPressed(false);
                b9.setBackgroundResource(R.drawable.round_bg_button);
                b9.setTextColor(Color.BLACK);
                b7a.setPressed(false);
                b7a.setBackgroundResource(R.drawable.round_bg_button);
                b7a.setTextColor(Color.BLACK);
                b8a.setPressed(false);
                b8a.setBackgroundResource(R.drawable.round_bg_button);
                b8a.setTextColor(Color.BLACK);
                b9a.setPressed(false);
                b9a.setBackgroundResource(R.drawable.round_bg_button);
                b9a.setTextColor(Color.BLACK);
                b7b.setPressed(false);
                b7b.setBackgroundResource(R.drawable.round_bg_button);
                b7b.setTextColor(Color.BLACK);
                b8b.setPressed(false);
                b8b.setBackgroundResource(R.drawable.round_bg_button);
                b8b.setTextColor(Color.BLACK);
                b9b.setPressed(true);
                b9b.setBackgroundResource(R.drawable.round_submit_bg);
                b9b.setTextColor(Color.WHITE);

                ib7 = 0;
                ib8 = 0;
                ib9 = 0;
                ib7a = 0;
                ib8a = 0;
                ib9a = 0;
                ib7b = 0;
                ib8b = 0;
                ib9b = 1;
                return true;
            }
        });



        // Status buttons switch like the wake-time ones. Every listener rewrites all nine flags,
        // which moves them all away from the untouched value 2 on the first touch.
        bsetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);
                bsetting.setPressed(true);
                bsetting.setBackgroundResource(R.drawable.round_submit_bg);
                bsetting.setTextColor(Color.WHITE);

                // Only ibsetting becomes 1. submitFTW and the dialog then take bsetting's label as
                // the status.
                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                ibsetting = 1;
                return true;
            }
        });

        // Selects bnosetting and clears the other eight status buttons and flags.
        bnosetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(true);
                bnosetting.setBackgroundResource(R.drawable.round_submit_bg);
                bnosetting.setTextColor(Color.WHITE);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 1;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        // Selects btraining and clears the others.
        btraining.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(true);
                btraining.setBackgroundResource(R.drawable.round_submit_bg);
                btraining.setTextColor(Color.WHITE);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 1;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        // Selects bbko and clears the others.
        bbko.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(true);
                bbko.setBackgroundResource(R.drawable.round_submit_bg);
                bbko.setTextColor(Color.WHITE);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 1;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        // Selects binduksi and clears the others.
        binduksi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(true);
                binduksi.setBackgroundResource(R.drawable.round_submit_bg);
                binduksi.setTextColor(Color.WHITE);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 1;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        // Selects bothers and clears the others.
        bothers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(true);
                bothers.setBackgroundResource(R.drawable.round_submit_bg);
                bothers.setTextColor(Color.WHITE);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 1;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });


        // Selects bstatus7 and clears the others.
        bstatus7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(true);
                bstatus7.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus7.setTextColor(Color.WHITE);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 1;
                ibstatus8 = 0;
                ibstatus9 = 0;
                return true;
            }
        });

        // Gives bstatus8 the selected background and white text, and sets ibstatus8 as the only
        // status flag equal to 1.
        bstatus8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus8.setTextColor(Color.WHITE);
                bstatus9.setPressed(false);
                bstatus9.setBackgroundResource(R.drawable.round_bg_button);
                bstatus9.setTextColor(Color.BLACK);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 1;
                ibstatus9 = 0;
                return true;
            }
        });

        // Selects bstatus9 and clears the others.
        bstatus9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bnosetting.setPressed(false);
                bnosetting.setBackgroundResource(R.drawable.round_bg_button);
                bnosetting.setTextColor(Color.BLACK);
                btraining.setPressed(false);
                btraining.setBackgroundResource(R.drawable.round_bg_button);
                btraining.setTextColor(Color.BLACK);
                bbko.setPressed(false);
                bbko.setBackgroundResource(R.drawable.round_bg_button);
                bbko.setTextColor(Color.BLACK);
                binduksi.setPressed(false);
                binduksi.setBackgroundResource(R.drawable.round_bg_button);
                binduksi.setTextColor(Color.BLACK);
                bothers.setPressed(false);
                bothers.setBackgroundResource(R.drawable.round_bg_button);
                bothers.setTextColor(Color.BLACK);
                bsetting.setPressed(false);
                bsetting.setBackgroundResource(R.drawable.round_bg_button);
                bsetting.setTextColor(Color.BLACK);
                bstatus7.setPressed(false);
                bstatus7.setBackgroundResource(R.drawable.round_bg_button);
                bstatus7.setTextColor(Color.BLACK);
                bstatus8.setPressed(false);
                bstatus8.setBackgroundResource(R.drawable.round_bg_button);
                bstatus8.setTextColor(Color.BLACK);
                bstatus9.setPressed(true);
                bstatus9.setBackgroundResource(R.drawable.round_submit_bg);
                bstatus9.setTextColor(Color.WHITE);

                ibnosetting = 0;
                ibtraining = 0;
                ibbko = 0;
                ibinduksi = 0;
                ibothers = 0;
                ibsetting = 0;
                ibstatus7 = 0;
                ibstatus8 = 0;
                ibstatus9 = 1;
                return true;
            }
        });

    }



    /**
     * Binds the views used by GetAboutMe and the form. onCreate calls it before GetAboutMe, whose
     * first lines already touch failled_connect, prgs_master and the layout sections.
     */
    private void LoadInitilize(){

        Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        // Keeps a reference to the activity as a Context in the shared field.
        context = this;

        txtNama = findViewById(R.id.textNama);
        txtNRP = findViewById(R.id.textNRP);
        txtDep = findViewById(R.id.textDep);
        txt_jam_tidur_kemarin = findViewById(R.id.txt_jam_tidur_kemarin);

        spn_unit = findViewById(R.id.spn_unit);
        lnr_shift = findViewById(R.id.lnr_shift);
        lnr_cn_unit = findViewById(R.id.lnr_cnunit);
        lnr_unit = findViewById(R.id.lnr_unit);
        edt_cn_unit = findViewById(R.id.edt_cn_unit);
        rg_shift_no = findViewById(R.id.rg_shift_no);
        rg_total_shift = findViewById(R.id.rg_total_shift);
        lnr_ralat = findViewById(R.id.lnr_ralat);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        top = findViewById(R.id.topLayout);
        mid = findViewById(R.id.midLayout);
        bottom = findViewById(R.id.bottomLayout);


        b1 = (Button) findViewById(R.id.button1);
        b2 = (Button) findViewById(R.id.button2);
        b3 = (Button) findViewById(R.id.button3);
        b4 = findViewById(R.id.button4);
        b5 = findViewById(R.id.button5);
        b6 = findViewById(R.id.button6);
        b7 = findViewById(R.id.button7);
        b8 = findViewById(R.id.button8);
        b9 = findViewById(R.id.button9);
        b10 = findViewById(R.id.button10);
        b11 = findViewById(R.id.button11);
        b12 = findViewById(R.id.button12);
        b13 = findViewById(R.id.button13);

        b1a = findViewById(R.id.button1a);
        b2a = (Button) findViewById(R.id.button2a);
        b3a = (Button) findViewById(R.id.button3a);
        b4a = findViewById(R.id.button4a);
        b5a = findViewById(R.id.button5a);
        b6a = findViewById(R.id.button6a);
        b7a = findViewById(R.id.button7a);
        b8a = findViewById(R.id.button8a);
        b9a = findViewById(R.id.button9a);

        b1b = (Button) findViewById(R.id.button1b);
        b2b = (Button) findViewById(R.id.button2b);
        b3b = findViewById(R.id.button3b);
        b4b = findViewById(R.id.button4b);
        b5b = findViewById(R.id.button5b);
        b6b = findViewById(R.id.button6b);
        b7b = findViewById(R.id.button7b);
        b8b = findViewById(R.id.button8b);
        b9b = findViewById(R.id.button9b);


        // SETTING Group
        bsetting =  findViewById(R.id.button_setting);
        bnosetting =  findViewById(R.id.button_no_setting);
        btraining =  findViewById(R.id.button_training);
        bbko =  findViewById(R.id.button_bko);
        binduksi =  findViewById(R.id.button_induksi);
        bothers =  findViewById(R.id.button_others);

        bstatus7 =  findViewById(R.id.button_status7);
        bstatus8 =  findViewById(R.id.button_status8);
        bstatus9 =  findViewById(R.id.button_status9);

        // Ralat Data
        br1 = findViewById(R.id.buttonRalat1);
        br2 = findViewById(R.id.buttonRalat2);
        // Enabled by default. The jam_tidur callback in LoadIsiJamBangun disables it when the
        // server already holds an hours value.
        br2.setEnabled(true);
        bsubmit = findViewById(R.id.button14);

        // All counts start at 0, so nothing counts as answered until a button is touched or a
        // server value preselects question two.
        int_lengkap = 0;
        int_lengkap1 = 0;
        int_lengkap2 = 0;
        int_lengkap3 = 0;
        int_lengkap4 = 0;
        int_lengkap5 = 0;

        // Unit and shift rows start hidden. GetAboutMe and isHasInput also hide them whenever they
        // show progress or an error.
        lnr_cn_unit.setVisibility(View.GONE);
        lnr_shift.setVisibility(View.GONE);


    }



    /**
     * Sends two independent requests: one fills or locks question two from the server's hours
     * value, the other sets the nine wake-time labels. Their callbacks can arrive in either order
     * and after LoadEvent has already wired the listeners.
     */
    private void LoadIsiJamBangun() {

        try{
            ApiContainer.createAuthService().getJamTidurKemarin(pref.getString("token"),pref.getString("pid_user")).enqueue(new Callback<ClsJamTidur>() {
                @Override
                public void onResponse(Call<ClsJamTidur> call, Response<ClsJamTidur> response) {
                    String jam_bgn ;

                    try {

                        // A null body or a null field throws inside this try. The catch at the end
                        // then shows the correction panel lnr_ralat.
                        jam_bgn = response.body().getJambangun();
                        FTWInputActivity.this.jam_bgn =jam_bgn;
                        // A non-empty value means the server already knows the answer. The text
                        // shows it, for example "7" becomes "... : 7 Jam", and br2 is disabled so
                        // the preset cannot be cleared.
                        if (!FTWInputActivity.this.jam_bgn.equals(""))
                        {
                            try{
                                FTWInputActivity.this.txt_jam_tidur_kemarin.setText("Jam Tidur Dalam 36 Jam Terakhir : "+jam_bgn+" Jam");
                            }catch (Exception e) {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }
                            FTWInputActivity.this.br2.setEnabled(false);
                        }

                        // Same "label~tag" format as question one. The labels are shuffled over
                        // the question-two buttons only when no server value exists.
                        String[] RowIsi = new String[] {"KR 1 JAM~1", "2 JAM~2", "3 JAM~3", "4 JAM~4", "5 JAM~5", "6 JAM~6", "7 JAM~7", "8 JAM~8", "LBH 9 JAM~9"};
                        List<String> rowList =  Arrays.asList(RowIsi);
                        Collections.shuffle(rowList);
                        // The result is discarded, but rowList is a view of RowIsi, so the shuffle
                        // already took effect and the loop reads rowList directly.
                        rowList.toArray(RowIsi);
                        Button[] Lbl2 = new Button[] {FTWInputActivity.this.b4a,FTWInputActivity.this.b5a,FTWInputActivity.this.b6a,FTWInputActivity.this.b4,FTWInputActivity.this.b5,FTWInputActivity.this.b6,
                                FTWInputActivity.this.b4b,FTWInputActivity.this.b5b,FTWInputActivity.this.b6b};
                        for (int i = 0; i < Lbl2.length; i++) {
                            if (FTWInputActivity.this.jam_bgn.equals(""))
                            {
                                String[] item = rowList.get(i).toString().split("~",2);
                                Lbl2[i].setText( item[0] );
                                Lbl2[i].setTag( item[1] );
                            }
                        }
                        // With a server value, all nine question-two buttons are disabled first.
                        // The switch below re-enables and selects only the one that matches.
                        if (!FTWInputActivity.this.jam_bgn.equals(""))
                        {

                            FTWInputActivity.this.b4a.setEnabled(false);
                            FTWInputActivity.this.b5a.setEnabled(false);
                            FTWInputActivity.this.b6a.setEnabled(false);

                            FTWInputActivity.this.b4.setEnabled(false);
                            FTWInputActivity.this.b5.setEnabled(false);
                            FTWInputActivity.this.b6.setEnabled(false);

                            FTWInputActivity.this.b4b.setEnabled(false);
                            FTWInputActivity.this.b6b.setEnabled(false);
                            FTWInputActivity.this.b5b.setEnabled(false);
                        }
                        //Check jam_bangun
                        if (!(FTWInputActivity.this.jam_bgn == null)) {
                            if (FTWInputActivity.this.jam_bgn.equals(""))
                            {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }

                            // "0" shows the correction panel and selects nothing, leaving question
                            // two unanswered and its buttons disabled.
                            if (FTWInputActivity.this.jam_bgn.equalsIgnoreCase("0"))
                            {
                                FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                            }
                            else {


                                // Maps the hour count to a fixed button and overwrites that
                                // button's label and tag, so submit reads the same number back.
                                // For example, "5" selects b5, labels it "5 JAM" with tag "5",
                                // sets ib5, and section 2 yields jam_kmrn = 5. An empty or other
                                // string matches no case and sets no flag.
                                switch (FTWInputActivity.this.jam_bgn) {
                                    case "1":
                                        // metodb4a greys the others and marks b4a. The following
                                        // lines re-enable b4a, because the block above had
                                        // disabled all nine.
                                        metodb4a();
                                        ib4a = 1;
                                        FTWInputActivity.this.b4a.setPressed(true);
                                        FTWInputActivity.this.b4a.setEnabled(true);
                                        FTWInputActivity.this.b4a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4a.setText("KR 1 JAM");
                                        FTWInputActivity.this.b4a.setTag("1");
                                        break;
                                    case "2":
                                        metodb5a();
                                        ib5a = 1;
                                        FTWInputActivity.this.b5a.setPressed(true);
                                        FTWInputActivity.this.b5a.setEnabled(true);
                                        FTWInputActivity.this.b5a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5a.setText("2 JAM");
                                        FTWInputActivity.this.b5a.setTag("2");
                                        break;
                                    case "3":
                                        metodb6a();
                                        ib6a = 1;
                                        FTWInputActivity.this.b6a.setPressed(true);
                                        FTWInputActivity.this.b6a.setEnabled(true);
                                        FTWInputActivity.this.b6a.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6a.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6a.setText("3 JAM");
                                        FTWInputActivity.this.b6a.setTag("3");
                                        break;
                                    case "4":
                                        metodb4();
                                        ib4 = 1;
                                        FTWInputActivity.this.b4.setPressed(true);
                                        FTWInputActivity.this.b4.setEnabled(true);
                                        FTWInputActivity.this.b4.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4.setText("4 JAM");
                                        FTWInputActivity.this.b4.setTag("4");
                                        break;
                                    case "5":
                                        metodb5();
                                        ib5 = 1;
                                        FTWInputActivity.this.b5.setPressed(true);
                                        FTWInputActivity.this.b5.setEnabled(true);
                                        FTWInputActivity.this.b5.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5.setText("5 JAM");
                                        FTWInputActivity.this.b5.setTag("5");
                                        break;
                                    case "6":
                                        metodb6();
                                        ib6 = 1;
                                        FTWInputActivity.this.b6.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6.setPressed(true);
                                        FTWInputActivity.this.b6.setEnabled(true);
                                        FTWInputActivity.this.b6.setText("6 JAM");
                                        FTWInputActivity.this.b6.setTag("6");
                                        break;
                                    case "7":
                                        metodb4b();
                                        ib4b = 1;
                                        FTWInputActivity.this.b4b.setPressed(true);
                                        FTWInputActivity.this.b4b.setEnabled(true);
                                        FTWInputActivity.this.b4b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b4b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b4b.setText("7 JAM");
                                        FTWInputActivity.this.b4b.setTag("7");
                                        break;
                                    case "8":
                                        metodb5b();
                                        ib5b = 1;
                                        FTWInputActivity.this.b5b.setPressed(true);
                                        FTWInputActivity.this.b5b.setEnabled(true);
                                        FTWInputActivity.this.b5b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b5b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b5b.setText("8 JAM");
                                        FTWInputActivity.this.b5b.setTag("8");
                                        break;
                                    case "9":
                                        metodb6b();
                                        ib6b = 1;
                                        FTWInputActivity.this.b6b.setPressed(true);
                                        FTWInputActivity.this.b6b.setEnabled(true);
                                        FTWInputActivity.this.b6b.setBackgroundResource(R.drawable.round_submit_bg);
                                        FTWInputActivity.this.b6b.setTextColor(Color.parseColor("#FFFFFF"));
                                        FTWInputActivity.this.b6b.setText("9 JAM");
                                        FTWInputActivity.this.b6b.setTag("9");
                                        break;
                                }
                            }
                        }

                        // Set on every path that did not throw. Submit recomputes int_lengkap2
                        // from the flags anyway, so it counts only if the switch set one.
                        FTWInputActivity.this.int_lengkap2 = 1;

                    }catch (Exception ex){
                        FTWInputActivity.this.lnr_ralat.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<ClsJamTidur> call, Throwable t) {
                    // Only logs. Question two then keeps the labels and tags from the layout, and
                    // br2 stays enabled.
                    Log.d("tracelog_jam_tidur_kmrn", String.valueOf(t.getMessage()));
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Fills the wake-time labels. Submit parses the first two characters of whichever
            // button is chosen, so these texts must start with a two-digit hour.
            ApiContainer.createAuthService().getWakeUpTimes(pref.getString("token"),pref.getString("pid_user")).enqueue(new Callback<ClsListJamBangun>() {
                @Override
                public void onResponse(Call<ClsListJamBangun> call, Response<ClsListJamBangun> response) {

                    // A null data list leaves the layout's labels. A non-2xx response has a null
                    // body and would throw here, which the outer catch does not see, because it
                    // runs later.
                    if (response.isSuccessful() && response.body().getData() != null){
                        List<ClsJambangun> Lstdata = response.body().getData();
                        // Each element overwrites all nine labels, so with several elements the
                        // last one wins. With an empty list nothing changes.
                        for(int i=0; i < Lstdata.size(); i++)
                        {
                            Log.d("tracelog_listjambgn", Lstdata.get(i).getJamAbsenStart());
                            FTWInputActivity.this.b7a.setText(Lstdata.get(i).getJamBangun1());
                            FTWInputActivity.this.b8a.setText(Lstdata.get(i).getJamBangun2());
                            FTWInputActivity.this.b9a.setText(Lstdata.get(i).getJamBangun3());
                            FTWInputActivity.this.b7.setText(Lstdata.get(i).getJamBangun4());
                            FTWInputActivity.this.b8.setText(Lstdata.get(i).getJamBangun5());
                            FTWInputActivity.this.b9.setText(Lstdata.get(i).getJamBangun6());
                            FTWInputActivity.this.b7b.setText(Lstdata.get(i).getJamBangun7());
                            FTWInputActivity.this.b8b.setText(Lstdata.get(i).getJamBangun8());
                            FTWInputActivity.this.b9b.setText(Lstdata.get(i).getJamBangun9());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsListJamBangun> call, Throwable t) {
                    Log.d("tracelog_listjambgn_fail", String.valueOf(t.getMessage()));
                }
            });

        }
        catch (Exception e){
            e.toString();
        }

    }

    /**
     * Returns true only when both the camera and the write-storage permission are granted.
     */
    private boolean checkPermissionCameraStorage()
    {
        int result = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result1 = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED  && result1 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true only when the read-storage permission is granted.
     */
    private boolean checkPermissionGalery()
    {
        int result1 = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return (result1 == PackageManager.PERMISSION_GRANTED);
    }



    /**
     * Copies the whole source through file channels. A missing source returns silently, which
     * leaves the destination as the empty file createImageFile created.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }

        FileChannel source;
        FileChannel destination = null;

        source = ViewUtils.openInputChannel(sourceFile);
        destination = ViewUtils.openOutputChannel(destFile);
        if (destination != null && source != null) {
            // Transfers source.size() bytes starting at position 0 of the destination. Both
            // channels are closed on the normal path right after.
            destination.transferFrom(source, 0, source.size());
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }

    }//copyFile()

    /**
     * Creates an empty uniquely named JPEG in the app's external pictures folder.
     * File.createTempFile appends random digits, so the name is "FTW_INPUT_", the timestamp, "_",
     * digits and ".jpg", and two calls within one second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concat("FTW_INPUT_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);//file image
        // modeCapture must be set before this call; openCamera and openGalery set it, and instance
        // state restores it. Only mode "before" records the path.
        if(modeCapture.equals("before"))
        {
            PhotoPathBefore = image.getAbsolutePath();
        }

        return image;
    }

    /**
     * Shown when today's entry exists. The dialog's OK button finishes the activity, so the form
     * is never wired in this case.
     */
    private void doHasInput(){
        showDialogHasInput("Anda sudah menginput FTW Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!", Toast.LENGTH_LONG).show();
    }

    /**
     * Entered only when no entry exists today. It starts the question-two and wake-time requests,
     * then wires the listeners and shuffles question one, so the form becomes usable before those
     * requests answer.
     */
    private void doHasNotInput(){

        LoadIsiJamBangun();
        LoadEvent();
        GetInca();

    }

    /**
     * Same flow as doHasInput, with the message for an entry already made in the other module.
     */
    private void doHasInputOPA(){
        showDialogHasInput("Anda sudah menginput FTW OPA Hari ini");
        Toast.makeText(this, "Anda sudah menginput FTW hari ini!", Toast.LENGTH_LONG).show();
    }



    /**
     * Fills the unit spinner from the server and appends "Ketik Unit" as the last item, so manual
     * entry stays possible.
     */
    private void getUnit(){
        ApiContainer.createAuthService().getUnitSimper(pref.getString("token")).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // A non-2xx response has a null body and is ignored, which keeps the initial
                // adapter holding only "Ketik Unit".
                if(response.body() != null){
                    List<String> models = response.body();
                    try{
                        // An empty list is ignored the same way, leaving manual entry as the only
                        // option.
                        if(models.size()>0)
                        {
                            // The response list is copied into a new ArrayList before the extra
                            // entry is added, so the list received from the server is left
                            // unchanged.
                            List<String> mod = new ArrayList<>(models);
                            mod.add("Ketik Unit");
                            dataAdapterW = new ArrayAdapter<>(FTWInputActivity.this, R.layout.temp_item_spinner3, mod);
                            dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_unit.setAdapter(dataAdapterW);
                        }
                    }catch (Exception e){
                        Log.d("error",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t)
            {

            }
        });
    }

    /**
     * Visual half of choosing b4 in question two. It marks b4 selected and disables and greys the
     * other eight; the caller sets the flags. It is shared by b4's touch listener and by the
     * server preset in LoadIsiJamBangun.
     */
    public void metodb4(){
        b4.setPressed(true);
        b4.setBackgroundResource(R.drawable.round_submit_bg);
        b4.setTextColor(Color.WHITE);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);
        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);
        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }

    /**
     * Decides which of four outcomes applies, using the NRP that GetAboutMe placed in txtNRP. It
     * hides the form while waiting and shows it again when any response arrives.
     */
    private void isHasInput(){
        try {
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            mid.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);

            String str_nrp=txtNRP.getText().toString();

            ApiContainer.createAuthService().hasInputByNrp(pref.getString("token"),str_nrp).enqueue(new Callback<ClsFTWReturnValue>() {
                @Override
                public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {

                    top.setVisibility(View.VISIBLE);
                    mid.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);

                    // A non-2xx response has a null body and therefore takes the "not yet input"
                    // path, like an empty result.
                    ClsFTWReturnValue resultClsFTWReturnValue = response.body();

                    if(resultClsFTWReturnValue == null){
                        doHasNotInput();
                    }else{
                        // No data means nothing was submitted today, so the form is prepared.
                        if(resultClsFTWReturnValue.getData() == null){
                            doHasNotInput();
                        }else if(resultClsFTWReturnValue.getData().getStatus_setting() == null && resultClsFTWReturnValue.getData().getNrp().equals("OPA")){
                            showDialogBelumOPA("Anda user OPA, silakan FTW OPA!");
                        }else if(resultClsFTWReturnValue.getData().getStatus_setting() != null && resultClsFTWReturnValue.getData().getNrp().equals("OPA")){
                            doHasInputOPA();
                        }else{
                            // Any other data means a regular entry exists today.
                            doHasInput();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
                    // Log error here since request failed
                    Log.d("tracelog_is_has_input",String.valueOf(t.getMessage()));
                    // The form is wired even on failure, so the try-again button has a listener.
                    // The lines below then hide the form behind the error panel until a retry
                    // succeeds.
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
        }catch (Exception e){
            // Exceptions thrown while setting up the request fall back to showing the form.
            doHasNotInput();
        }

    }

    /**
     * Stores the mode first, because onActivityResult and createImageFile read it once the picker
     * returns. The picker starts with 101, which onActivityResult handles as
     * CAMERA_REQUEST_BEFORE.
     */
    private void openGalery(String mode) {
        this.modeCapture = mode;
        Intent imagePick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(imagePick, 101);
    }

    /**
     * The camera writes the full-size image into a file created beforehand and passed as
     * EXTRA_OUTPUT. When no camera app resolves the intent or the file cannot be created, nothing
     * starts and no result arrives.
     */
    private void openCamera(String mode) {
        this.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider.getUriForFile requires this authority to match a provider declared
                // in the manifest; otherwise it throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Result code 102 sends the result to the camera branch of onActivityResult, which
                // compresses PhotoPathBefore and uploads it.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    private void requestPermissionCameraStorage() {
        // Uses request code 2. onRequestPermissionsResult checks only the first grant result,
        // which is the camera here.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    private void requestPermissionGalery() {
        // Also uses request code 2, the same code as the camera request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
    }

    /**
     * Builds the entry from the confirmation dialog's views, so it must only run after the submit
     * listener has built that dialog. ErrorDialog's retry calls it again with the same views.
     */
    private void submitFTW() {
        ClsFTWInput mParam = new ClsFTWInput();
        mParam.setPid(pref.getString("pid_user"));
        mParam.setJambangun(j_bangun.getText().toString());
        // Takes the first character of the shown text. If the view reads "7:00", the value sent is
        // "7". An empty text would make substring throw.
        mParam.setJamtidur_hariini(j_skrng.getText().toString().substring(0,1));
        mParam.setJamtidur_kemarin(j_kmrn.getText().toString().substring(0,1));
        mParam.setPunyamasalah(s_masalah.getText().toString());
        mParam.setMinumobat(s_obat.getText().toString());
        mParam.setNrp(txtNRP.getText().toString());
        // The first status flag equal to 1, in this fixed order, gives the label. With no status
        // chosen, an empty string is sent.
        if(ibsetting == 1){
            mParam.setStatus_setting(bsetting.getText().toString());
        }else if(ibnosetting == 1){
            mParam.setStatus_setting(bnosetting.getText().toString());
        }else if(ibtraining == 1){
            mParam.setStatus_setting(btraining.getText().toString());
        }else if(ibbko == 1) {
            mParam.setStatus_setting(bbko.getText().toString());
        }else if(ibinduksi == 1) {
            mParam.setStatus_setting(binduksi.getText().toString());
        }else if(ibothers == 1) {
            mParam.setStatus_setting(bothers.getText().toString());
        }else if(ibstatus7 == 1) {
            mParam.setStatus_setting(bstatus7.getText().toString());
        }else if(ibstatus8 == 1) {
            mParam.setStatus_setting(bstatus8.getText().toString());
        }else if(ibstatus9 == 1) {
            mParam.setStatus_setting(bstatus9.getText().toString());
        }else{
            mParam.setStatus_setting("");
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The progress bar view exists only after show() has created the dialog, so the colour
        // filter must come after show.
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(
                        Color.parseColor("#0065B3"),
                        PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().addFormFTWSubcont(pref.getString("token"),mParam).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if(response.isSuccessful()){
                    ReturnValue resultReturnValue = response.body();
                    // A false status shows the server's remarks, and that dialog's OK finishes the
                    // activity. A true status moves on to the photo upload, which leads to the
                    // printout.
                    if(resultReturnValue.isStatus()){
                        uploadFotoFTW();

                    }else{
                        showDialogIfo(resultReturnValue.getRemarks());
                    }
                    progressDialog.dismiss();
                }else{
                    // Any non-2xx response is treated as "already input". The dialog is shown, but
                    // finish() runs at once instead of waiting for OK.
                    showDialogIfo("Anda sudah input");
                    progressDialog.dismiss();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure offers a retry that calls submitFTW again with the same dialog
                // values.
                ErrorDialog();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Chooses where to go after a successful entry. With activity "attendance", the printout
     * starts for a result (code 200), and onActivityResult finishes this screen later. With null,
     * the plain printout opens and this screen finishes. Any other non-null value does nothing.
     */
    private void toPrintOut(){
        if (this.activity != null) {
            if (this.activity.equals("attendance")) {
                Intent printFTW = new Intent(FTWInputActivity.this, FormPrintoutFTW.class);
                printFTW.putExtra("header", "FTW");
                printFTW.putExtra("success", true);
                printFTW.putExtra("activity", "ftw input");
                startActivityForResult(printFTW, 200);
            }
        } else {
            Intent intent = new Intent(this, FormPrintoutFTW.class);
            intent.putExtra("header", "printout");
            startActivity(intent);

            this.finish();
        }
    }

    /**
     * Sends the photo after the entry is accepted. An empty result from ApiContainer.encodeImage
     * skips the upload and goes straight to the printout.
     */
    private void uploadFotoFTW() {
        String str_nrp=ApiContainer.encodeImage(PhotoPathBefore);
        if(str_nrp.equals("")){
            toPrintOut();
        }else{
            ApiContainer.showProgress(FTWInputActivity.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");
            // Each retry callback below calls this method again, which encodes PhotoPathBefore
            // afresh.
            ApiContainer.createAuthService().InsertFotoFTW(pref.getString("token"),str_nrp).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    try{
                        // Dismissing the shared progress dialog can throw when it was never shown
                        // or is already gone; the empty catch ignores that.
                        ApiContainer.progressDialog.dismiss();
                    }catch (Exception e){

                    }
                    // Read before the status check. For a non-2xx response it is null and is not
                    // used.
                    ReturnValue resultReturnValue = response.body();

                    if(response.isSuccessful()){

                        if(resultReturnValue == null){
                            ApiContainer.showRetryCallback(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    uploadFotoFTW();
                                }
                            });
                        }else{
                            // Only a true status continues to the printout. A false status shows
                            // the remarks in red and leaves the user on this screen.
                            if(resultReturnValue.isStatus() == true){
                                SnackbarHelper sbh = new SnackbarHelper(FTWInputActivity.this,resultReturnValue.getRemarks(),"hijau");

                                toPrintOut();
                            }
                            else{
                                SnackbarHelper sbh = new SnackbarHelper(FTWInputActivity.this,resultReturnValue.getRemarks(),"merah");
                            }
                        }

                    }else{
                        ApiContainer.showRetryCallback(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                uploadFotoFTW();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    try{
                        ApiContainer.progressDialog.dismiss();
                    }catch (Exception e){

                    }
                    ApiContainer.showRetryCallback(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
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
     * Uploads the picked or captured image right after selection, as a multipart part named
     * "files" with the token as a plain-text field. When the response has a true status and the
     * mode is "before", it shows the local file in imgBefore.
     */
    private void doUpload(String imageUri) {
        ApiContainer.showProgress(FTWInputActivity.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(imageUri);
        RequestBody fileReqBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> MultipartPart = new ArrayList<>();
        MultipartPart.add(MultipartBody.Part.createFormData("files", file.getName(),
                fileReqBody));
        try {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token"));
            ApiClient.getUploadService().PostImageSAPNew(body, MultipartPart).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    if (response.body().isStatus()) {
                        if (modeCapture.equals("before")) {
                            Picasso picasso = Picasso.with(FTWInputActivity.this);
                            picasso.load("file://" + PhotoPathBefore)
                                    .error(R.drawable.temp_ic_add_photo)
                                    .placeholder(R.drawable.temp_progress)
                                    .into(imgBefore, null);
                        }
                    } else {
                        ApiContainer.showInfoDialog(FTWInputActivity.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                    }

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    t.toString();
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    ApiContainer.showInfoDialog(FTWInputActivity.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);

                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Blocking error dialog for submitFTW failures. "Try Again" resubmits the same dialog values,
     * and "Cancel" just closes it.
     */
    public void ErrorDialog(){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this,LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFTW();
            }
        });
        dialog.setNegativeButton("Cancel",null);
        dialog.show();
    }

    /**
     * Applies the server's status list to the nine status buttons by position: index 0 maps to
     * bsetting, up to index 8 for bstatus9. Inactive entries hide their button, and active ones
     * get the server's label, which submitFTW later sends.
     */
    private void getListStatusFTWInput(){

        ApiContainer.createAuthService().getListStatusFTWInput(pref.getString("token")).enqueue(new Callback<List<ClsFTWStatusSpinner>>() {
            @Override
            public void onResponse(Call<List<ClsFTWStatusSpinner>> call, Response<List<ClsFTWStatusSpinner>> response) {
                if(response.isSuccessful()){
                    List<ClsFTWStatusSpinner> statuses = response.body();

                    //setting
                    if(statuses.get(0).getIsactive()){
                        bsetting.setVisibility(View.VISIBLE);
                        bsetting.setText(statuses.get(0).getStatus_label());
                    }else{
                        bsetting.setVisibility(View.GONE);
                    }

                    //no setting
                    if(statuses.get(1).getIsactive()){
                        bnosetting.setVisibility(View.VISIBLE);
                        bnosetting.setText(statuses.get(1).getStatus_label());
                    }else{
                        bnosetting.setVisibility(View.GONE);
                    }

                    //training
                    if(statuses.get(2).getIsactive()){
                        btraining.setVisibility(View.VISIBLE);
                        btraining.setText(statuses.get(2).getStatus_label());
                    }else{
                        btraining.setVisibility(View.GONE);
                    }

                    //bko
                    if(statuses.get(3).getIsactive()){
                        bbko.setVisibility(View.VISIBLE);
                        bbko.setText(statuses.get(3).getStatus_label());
                    }else{
                        bbko.setVisibility(View.GONE);
                    }

                    //induksi
                    if(statuses.get(4).getIsactive()){
                        binduksi.setVisibility(View.VISIBLE);
                        binduksi.setText(statuses.get(4).getStatus_label());
                    }else{
                        binduksi.setVisibility(View.GONE);
                    }

                    //others
                    if(statuses.get(5).getIsactive()){
                        bothers.setVisibility(View.VISIBLE);
                        bothers.setText(statuses.get(5).getStatus_label());
                    }else{
                        bothers.setVisibility(View.GONE);
                    }

                    //status 7
                    if(statuses.get(6).getIsactive()){
                        bstatus7.setVisibility(View.VISIBLE);
                        bstatus7.setText(statuses.get(6).getStatus_label());
                    }else{
                        bstatus7.setVisibility(View.GONE);
                    }

                    //status 8
                    if(statuses.get(7).getIsactive()){
                        bstatus8.setVisibility(View.VISIBLE);
                        bstatus8.setText(statuses.get(7).getStatus_label());
                    }else{
                        bstatus8.setVisibility(View.GONE);
                    }

                    //status 9
                    if(statuses.get(8).getIsactive()){
                        bstatus9.setVisibility(View.VISIBLE);
                        bstatus9.setText(statuses.get(8).getStatus_label());
                    }else{
                        bstatus9.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWStatusSpinner>> call, Throwable t) {
                // On failure, the status buttons keep their layout labels and visibility; only the
                // settings info row is hidden.
                lnr_info_settingan.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows today's assignment in one line, for example "Fleet : A | Unit : B | Lokasi : C", or
     * "NO SETTING" when any of the three fields is null.
     */
    private void getDataSettinganToday(){

        ApiContainer.createAuthService().getSettingToday(pref.getString("token")).enqueue(new Callback<ClsFTWSettinganToday>() {
            @Override
            public void onResponse(Call<ClsFTWSettinganToday> call, Response<ClsFTWSettinganToday> response) {
                if(response.isSuccessful()){
                    ClsFTWSettinganToday todaySetting = response.body();
                    // A null body on a successful response hides the whole info row instead of
                    // showing "NO SETTING".
                    if(todaySetting == null){
                        lnr_info_settingan.setVisibility(View.GONE);
                    }else{
                        lnr_info_settingan.setVisibility(View.VISIBLE);
                        tv_info_settingan.setVisibility(View.VISIBLE);
                        if(todaySetting.getEquip_no()== null || todaySetting.getLoader()==null || todaySetting.getLocation_desc()==null){
                            tv_info_settingan.setText("NO SETTING");
                        }else{
                            tv_info_settingan.setText("Fleet : "+todaySetting.getLoader()+" | Unit : "+todaySetting.getEquip_no()+" | Lokasi : "+todaySetting.getLocation_desc());
                        }


                    }
                }else{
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
     * Asks the server which optional sections apply and then starts the two follow-up requests. A
     * null flag counts as false, and only a non-null body triggers the settings and status
     * requests.
     */
    private void getMandatoryMenuFTW(){

        ApiContainer.createAuthService().getFtwMandatoryMenu(pref.getString("token")).enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                if(response.isSuccessful()){
                    ClsFTWFoto newClsFTWFoto = response.body();
                    if(newClsFTWFoto == null){
                        lnr_foto.setVisibility(View.GONE);
                        lnr_status.setVisibility(View.GONE);
                    }else{
                        if(newClsFTWFoto.getNeed_foto() != null){
                            if(newClsFTWFoto.getNeed_foto()){
                                lnr_foto.setVisibility(View.VISIBLE);
                            }else{
                                lnr_foto.setVisibility(View.GONE);
                            }
                        }else{
                            lnr_foto.setVisibility(View.GONE);
                        }

                        if(newClsFTWFoto.getNeed_status() != null){
                            if(newClsFTWFoto.getNeed_status()){
                                // The only place need_status becomes true. Once true, submit
                                // refuses to continue until a status button is touched.
                                need_status = true;
                                lnr_status.setVisibility(View.VISIBLE);
                            }else{
                                lnr_status.setVisibility(View.GONE);
                            }
                        }else{
                            lnr_status.setVisibility(View.GONE);
                        }

                        //get data info settingan
                        getDataSettinganToday();

                        //get list status input ftw
                        getListStatusFTWInput();

                    }
                }
            }
            @Override
            public void onFailure(Call<ClsFTWFoto> call, Throwable t) {}
        });

    }



    /**
     * 101 equals REQUEST_CODE_GALERY, so gallery results are handled under this name. 200 is the
     * code toPrintOut uses when starting the printout.
     */
    private static final int CAMERA_REQUEST_BEFORE = 101;
    private static final int CAMERA_REQUEST_FTW_PHOTO_BEFORE = 200;



    /**
     * Visual half of choosing b4a: marks it selected and disables and greys the other eight
     * question-two buttons. Flags are left to the caller.
     */
    public void metodb4a(){
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setPressed(true);
        b4a.setBackgroundResource(R.drawable.round_submit_bg);
        b4a.setTextColor(Color.WHITE);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }

    /**
     * As metodb4a, for b4b.
     */
    public void metodb4b(){
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setPressed(true);
        b4b.setBackgroundResource(R.drawable.round_submit_bg);
        b4b.setTextColor(Color.WHITE);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    /**
     * As metodb4, for b5 in the middle row.
     */
    public void metodb5() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setPressed(true);
        b5.setBackgroundResource(R.drawable.round_submit_bg);
        b5.setTextColor(Color.WHITE);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    /**
     * As metodb4a, for b5a.
     */
    public void metodb5a() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setPressed(true);
        b5a.setBackgroundResource(R.drawable.round_submit_bg);
        b5a.setTextColor(Color.WHITE);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    /**
     * As metodb4a, for b5b.
     */
    public void metodb5b() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setPressed(true);
        b5b.setBackgroundResource(R.drawable.round_submit_bg);
        b5b.setTextColor(Color.WHITE);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    /**
     * As metodb4, for b6.
     */
    public void metodb6() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setPressed(true);
        b6.setBackgroundResource(R.drawable.round_submit_bg);
        b6.setTextColor(Color.WHITE);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }


    /**
     * As metodb4a, for b6a.
     */
    public void metodb6a() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setPressed(true);
        b6a.setBackgroundResource(R.drawable.round_submit_bg);
        b6a.setTextColor(Color.WHITE);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);

    }

    /**
     * As metodb4a, for b6b.
     */
    public void metodb6b() {
        b4.setEnabled(false);
        b4.setTextColor(Color.GRAY);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);

        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);

        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setPressed(true);
        b6b.setBackgroundResource(R.drawable.round_submit_bg);
        b6b.setTextColor(Color.WHITE);

    }


    private void GetInca() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result, because openGalery uses 101. The picked image's file path is read from
        // MediaStore and copied into a fresh app file. A resized JPEG at quality 50 is then
        // written to the photo directory under the same name, and that copy becomes
        // PhotoPathBefore and is uploaded.
        if (requestCode == CAMERA_REQUEST_BEFORE
                && resultCode == Activity.RESULT_OK
                && null != data ) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // A null cursor or a missing DATA column throws, and the catch below only logs;
                // PhotoPathBefore then keeps whatever createImageFile last set, if it got that
                // far.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                String destinationDirectoryPath = DateFormatter.getPhotoDirectory();
                File dir = new File(destinationDirectoryPath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(imgDecodableString);

                // createImageFile also sets PhotoPathBefore when the mode is "before". The
                // assignment further down replaces it with the compressed copy.
                File newFile = createImageFile();

                copyFile(file, newFile);

                String outPutPath = getCacheDir().getPath() + File.separator + "images"  ;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                FileOutputStream fos = null;
                // The compressed file takes the copy's name in the photo directory, for example a
                // copy named "FTW_INPUT_…_123.jpg" becomes that name inside
                // DateFormatter.getPhotoDirectory().
                String sdPath = dir.getAbsolutePath()+ File.separator + newFile.getName();
                File parentFile = new File(sdPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    fos = new FileOutputStream(sdPath);
                    Bitmap bitmap = app.auth.account.DateFormatter.resize(newFile, 640, 480);
                    // Quality 50 of 100, applied to the bitmap returned by resize with the
                    // arguments 640 and 480. The stream is flushed and closed in finally even if
                    // compress throws.
                    bitmap.compress(compressFormat, 50, fos);


                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                File finalFile = new File(sdPath);

                if (modeCapture.equals("before")) {
                    PhotoPathBefore = finalFile.getAbsolutePath();
                    doUpload(PhotoPathBefore );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST_BEFORE && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled pick clears the path, so uploadFotoFTW later gets encodeImage(null)
            // instead of an earlier photo.
            PhotoPathBefore = null;
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            File dir = new File(DateFormatter.getPhotoDirectory());
            if (!dir.exists()) {
                dir.mkdir();
            }


            if (modeCapture.equals("before")) {


                File file = new File(PhotoPathBefore);
                File finalFile = null;

                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                    String outPutPath = getCacheDir().getPath() + File.separator + "images"  ;

                    FileOutputStream fos = null;
                    String sdPath = dir.getAbsolutePath()+ File.separator + file.getName();
                    File parentFile = new File(sdPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        fos = new FileOutputStream(sdPath);
                        // Resizes the camera's original file, which still sits in the app's
                        // pictures folder; only the copy in the photo directory is uploaded.
                        Bitmap bitmap = app.auth.account.DateFormatter.resize(file, 640, 480);
                        bitmap.compress(compressFormat, 50, fos);


                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    finalFile = new File(sdPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // finalFile is assigned only when the try above completed, so an IOException there
                // leaves it null when this line runs.
                PhotoPathBefore = finalFile.getAbsolutePath();
                doUpload(PhotoPathBefore );
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_CANCELED) {
            PhotoPathBefore = null;
        } else if (requestCode == CAMERA_REQUEST_FTW_PHOTO_BEFORE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("KPC", data.getBooleanExtra("KPC", false));
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }


    /**
     * Sets up, in this order, the preferences, the intent extras, the untouched status flags, the
     * session check, the view bindings and the profile request, then the unit spinner and photo
     * picker, and finally the optional-section request. Every request is asynchronous, so all
     * views are bound before any callback can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwinput);


        pref = new SecurePreferences(this);
        setTitle("FTW Input");
        setFinishOnTouchOutside(false);
        header = getIntent().getStringExtra("header");
        activity = getIntent().getStringExtra("activity");
        rqst_code = Integer.parseInt(ApiContainer.valueOrNotAvailable(getIntent().getStringExtra("rqst_code"), "0"));

        // The value 2 marks each status as never touched; the submit check and the dialog rely on
        // it.
        ibsetting = 2;
        ibnosetting = 2;
        ibtraining = 2;
        ibbko = 2;
        ibinduksi = 2;
        ibothers = 2;
        ibstatus7 = 2;
        ibstatus8 = 2;
        ibstatus9 = 2;
        need_status = false;

        getToken = new SessionChecker(FTWInputActivity.this);
        // Runs before any request, as every request sends the stored token.
        getToken.checkSessionExpired();

        try {
            // Order matters: GetAboutMe starts by changing views that LoadInitilize binds.
            LoadInitilize();
            GetAboutMe();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts with only "Ketik Unit", so the manual unit row shows until getUnit replaces the
        // adapter with the server's list.
        ArrayList<String> labelSpinner = new ArrayList<String>();
        labelSpinner.add("Ketik Unit");
        dataAdapterWinit = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, labelSpinner);

        dataAdapterWinit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_unit.setAdapter(dataAdapterWinit);

        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The manual entry field shows only while the spinner's selection is the
                // manual-entry item.
                if (spn_unit.getSelectedItem().toString().equals("Ketik Unit")) {
                    lnr_unit.setVisibility(View.VISIBLE);
                } else
                    lnr_unit.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        try {
            getUnit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgBefore = findViewById(R.id.imgBefore);
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not cancellable, so it closes only through the close icon or after a successful
                // camera or gallery start.
                final Dialog dialog = new Dialog(FTWInputActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);


                ImageView btn = dialog.findViewById(R.id.close);


                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { //menyesuaikan dengan target android 13

                            // Up to API 32 both camera and write-storage access are requested;
                            // above it only the camera is requested.
                            PermissionRequester permissionRequester = new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            );

                            // The camera opens and the chooser closes only when request returns
                            // true. Otherwise the chooser stays open, so the user can tap again.
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        } else {

                            PermissionRequester permission= new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false);

                            if (permission.request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera("before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Gallery access requests storage permissions only up to API 32; newer
                        // versions open the picker without any request.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { //menyesuaikan dengan target android 13

                            PermissionRequester permission= new PermissionRequester(FTWInputActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            if (permission.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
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

        // These views are bound before getMandatoryMenuFTW starts, because its callbacks and those
        // of the settings and status requests change their visibility.
        lnr_foto = findViewById(R.id.lnr_foto);
        lnr_status = findViewById(R.id.lnr_status);
        lnr_info_settingan = findViewById(R.id.lnr_info_settingan);
        tv_info_settingan = findViewById(R.id.tv_info_settingan);

        getMandatoryMenuFTW();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 share handling, and only the first result is checked. If the camera is
        // granted but storage is denied, no toast appears.
        switch (requestCode) {
            case 1:
            case 2: {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // Restores the values saved below, so the photo path and mode survive if the activity is
        // recreated while the camera or gallery is open.
        if(savedInstanceState != null){
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");

        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // The photo path and capture mode are the only state saved; the questionnaire flags are
        // not kept in the bundle.
        savedInstanceState.putString("PathBefore", PhotoPathBefore);
        savedInstanceState.putString("modeCapture", modeCapture);
    }


    /**
     * Success-style dialog whose OK opens the printout with header "FTW" and closes this screen.
     */
    public void showDialog(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(Message);
        messageDialog.setCancelable(false);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivity.this, FormPrintoutFTW.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Hands over to another module: OK launches the target given as the module string through
     * ModuleLauncher and finishes this screen.
     */
    public void showDialogBelumOPA(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(Message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModuleLauncher(
                        FTWInputActivity.this,
                        "module:opa#com.calnovik.opa.fase2.InputFtwOPAFase2"
                );
                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * OK records the attendance flag when this screen was opened with activity "attendance", then
     * finishes. ApiContainer.nullToBlank lets a null extra reach the comparison without a
     * NullPointerException.
     */
    public void showDialogHasInput(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(Message);
        messageDialog.setCancelable(false);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiContainer.nullToBlank(activity).equals("attendance"))
                    pref.putBoolean2("attendance_ftw", true);

                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Any OK closes the screen, so a rejected submit ends the visit instead of returning to the
     * form.
     */
    public void showDialogIfo(String Message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(Message);
        messageDialog.setCancelable(false);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * OK opens the result report with header "FTW" and finishes this screen.
     */
    public void showDialogIfoListen(String Message, final View.OnClickListener listener) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWInputActivity.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(Message);
        messageDialog.setCancelable(false);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTWInputActivity.this, ReportResultFTW.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                finish();

            }
        });
        messageDialog.show();


    }





}
