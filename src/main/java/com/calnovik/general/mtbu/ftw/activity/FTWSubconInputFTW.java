/*
 * Activity that loads a person's identity, offsite status, pending-entry count, unit list and any
 * server-known sleep and wake-up values through Retrofit calls that send the stored token, then
 * collects a daily FTW entry from button grids. onCreate binds views and starts these calls in
 * parallel. isHasInput's callback decides whether the form becomes usable, because only
 * doHasNotInput reaches LoadEvent, which installs every button, radio, switch, date and submit
 * listener. Answers are kept as int flag fields that the submit listener turns into hours and
 * answers and shows in a confirmation dialog; submitFTW then reads its payload back from that
 * dialog's views. The onsite string chooses between submitFTW and SubmitOffsiteFTW, and after a
 * successful onsite submit the screen chains to P2HMain or FTWSubconPrintout and passes their
 * result back to its own caller through onActivityResult.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.jiep.p2h.activity.P2HMain;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWJumlahBelumInput;
import com.calnovik.general.model.ClsFTWOffsiteSubcont;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFtwSubcontLastDate;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsJambangun;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are public and mutable, and many anonymous callbacks below share them. Retrofit on
 * Android delivers enqueue callbacks on the main thread, so those callbacks never run at the same
 * time as each other or as the click handlers, but they can arrive in any order relative to user
 * taps.
 */
public class FTWSubconInputFTW extends AppCompatActivity {


    /**
     * First answer group of nine buttons. LoadEvent fills them from a shuffled array in the order
     * b1a, b2a, b3a, b1, b2, b3, b1b, b2b, b3b, giving each a label and a numeric tag, and the
     * submit scan parses the chosen button's tag into hour1.
     */
    public Button b1
            ,b2
            ,b3 ;

    public Button b1a
            ,b2a
            ,b3a ;

    public Button b1b
            ,b2b
            ,b3b ;

    /**
     * Second answer group. Its labels are shuffled in LoadIsiJamBangun only when the server sleep
     * value is empty, otherwise one button is preset from that value; the chosen tag becomes
     * hour2.
     */
    public Button b4
            ,b5
            ,b6;

    public Button b4a
            ,b5a
            ,b6a;

    public Button b4b
            ,b5b
            ,b6b;

    /**
     * Third answer group. LoadIsiJamBangun's wake-up call writes the server's text onto these nine
     * buttons, and the submit scan takes the first two characters of the chosen button's text as
     * hour3, because these buttons carry no numeric tag.
     */
    public Button b7
            ,b8
            ,b9;

    public Button b7a
            ,b8a
            ,b9a;

    public Button b7b
            ,b8b
            ,b9b;

    /**
     * b10 and b11 form one two-choice pair that sets answer1 to "TIDAK" or "IYA"; b12 and b13 form
     * another that sets answer2 the same way.
     */
    public Button b10
            ,b11;

    public Button b12
            ,b13;

    /**
     * br1 clears and re-enables the first group and br2 the second; br2 is disabled by
     * LoadIsiJamBangun whenever the server returns a non-empty sleep value.
     */
    public Button br1;
    public Button br2;
    public Button br3;
    /**
     * Bound to R.id.button14 in LoadInitilize; its listener in LoadEvent validates the form and
     * chooses between the onsite and offsite submit paths.
     */
    public Button bsubmit;

    /**
     * Selection flags, one per answer button, where 1 means chosen. Each handler writes 1 to its
     * own flag and 0 to the other eight in its group, and the submit scan reads them in a fixed
     * else-if order, so within a group only the first set flag found is used.
     */
    public int ib1 = 0
            ,ib2 = 0
            ,ib3 = 0;

    public int ib1a = 0
            ,ib2a = 0
            ,ib3a = 0;

    public int ib1b = 0
            ,ib2b = 0
            ,ib3b = 0;

    /**
     * Second-group flags. Besides the tap handlers, LoadIsiJamBangun can set one of these to 1 to
     * preselect the server's value; it sets only that one flag.
     */
    public int ib4 = 0
            ,ib5 = 0
            ,ib6 = 0;

    public int ib4a = 0
            ,ib5a = 0
            ,ib6a = 0;

    public int ib4b = 0
            ,ib5b = 0
            ,ib6b = 0;

    /**
     * Third-group flags, written only by the b7 to b9b handlers.
     */
    public int ib7 = 0
            ,ib8 = 0
            ,ib9 = 0;

    public int ib7a = 0
            ,ib8a = 0
            ,ib9a = 0;

    public int ib7b = 0
            ,ib8b = 0
            ,ib9b = 0;

    /**
     * Flags of the two-choice pairs; each pair's handlers set one flag to 1 and the other to 0.
     */
    public int ib10 = 0
            ,ib11 = 0;

    public int ib12 = 0
            ,ib13 = 0;

    public int ibr1;
    public int ibr2;
    public int ibr3;

    public int ibsubmit;

    /**
     * Builder, inflater and inflated view of the latest confirmation dialog; all three are
     * replaced each time the submit listener finds a complete form.
     */
    public View dialogView;
    public LayoutInflater inflater;
    public AlertDialog.Builder dialog;
    /**
     * Per-group completeness values, each 0 or 1, recomputed by the submit scan; br1 and br2 zero
     * their own group's value. int_lengkap is their sum and must equal 5 before the confirmation
     * dialog appears.
     */
    public int int_lengkap1;
    public int int_lengkap2;
    public int int_lengkap3;
    public int int_lengkap4;
    public int int_lengkap5;
    public int int_lengkap;
    /**
     * Text views inside the latest confirmation dialog. submitFTW reads its payload from them, so
     * a confirmation dialog must have been built before submitFTW runs; the hour views hold text
     * of the form "<hour>:00".
     */
    public TextView j_bangun;
    public TextView j_kmrn;
    public TextView j_skrng;
    public TextView s_obat;
    public TextView s_masalah;


    public Map<String, String> params = new HashMap<String, String>();

    public TextView txtNama,txtNRP,txtDep
            ,txtjam,txtComp;
    public Button btn_try_again;
    /**
     * Sections switched by mode: lnr_shift, midLayout and lnr_cn_unit are shown for onsite,
     * lnr_onsite_period for offsite, and lnr_unit only while the unit spinner is on the
     * typed-entry item.
     */
    public LinearLayout midLayout,bottom,top,mid,lnr_ralat,lnr_onsite,lnr_onsite_period,lnr_shift
            ,lnr_cn_unit,lnr_unit;
    public RadioGroup rg_shift_no,rg_total_shift;
    public Context context;
    public RelativeLayout prgs_master,failled_connect;

    /**
     * Shared by both date pickers. Each picker opens at this calendar's current day and writes the
     * chosen day back, so the second picker starts at whatever day the first one chose.
     */
    public Calendar myCalendar;
    public View datePick1=null;
    public View datePick2=null;
    public EditText edttglawal,edttglakhir;
    public TextView txtketeranganonsite,txtketeranganabsenterakhir,txt_jam_tidur_kemarin;
    public Spinner spn_keperluan,spn_unit;
    public String COMPANY,sts_obat,sts_mslh;
    /**
     * onsite holds "Onsite" or "Offsite" and selects the submit path. shift_no and total_shift
     * hold the radio choices as strings and stay null until a radio listener sets them.
     */
    public String onsite,shift_no,total_shift,sKemarin,sSekarang,sObat,sMasalah;
    /**
     * jam_bgn receives the server's sleep value in LoadIsiJamBangun. activity comes from the
     * launching intent, and the value "attendance" changes both navigation after submit and the
     * result set by the dialogs.
     */
    public String header,activity,nrp,nama,dept,jam_bgn,sBangun;
    public boolean result;
    public String sJamTidurKemarin;
    /**
     * getUnit puts dataAdapterW on the unit spinner and getEmployee puts its own dataAdapterW on
     * the suggestion field; dataAdapterWinit is used only by the fallback in onCreate.
     */
    public ArrayAdapter<String> dataAdapterW,dataAdapterWinit,dataAdapterKeperluan;
    public Date cDate = new Date();
    public String fDate = new SimpleDateFormat("HH:mm").format(cDate);
    public AutoCompleteTextView edt_cn_unit;
    /**
     * Request codes passed to startActivityForResult by submitFTW in the attendance flow and
     * matched again in onActivityResult.
     */
    public static final int REQUEST_P2H=100;
    public static final int REQUEST_PRINTOUT=101;
    /**
     * Source of the "token" string sent with every API call in this class, and of "pid_user" and
     * "district" for the two payloads.
     */
    public SecurePreferences pref;
    public SessionChecker getToken;
    public int rqst_code;
    /**
     * The "opage" shared preferences. Only whether a "trayek_code" key is present is checked, and
     * that chooses P2HMain over the printout screen.
     */
    public SharedPreferences pref_temp;
    public SwipeRefreshLayout swipeRefresh;
    public SwitchCompat switch_onsite;
    public String tdr_kmrn,tdr_skrg;
    /**
     * Working values of the filter loop in getDataLastTwoWeeks.
     */
    public Date hmin14;

    /**
     * dateref receives the parsed offsite end date. now is fixed when the activity object is
     * constructed and is not refreshed on later calls.
     */
    public Date dateref = new Date();
    public Date now     = new Date();
    public Date tgl;

    /**
     * Starts two independent requests keyed by the NRP text. The first restores a server-known
     * sleep value into the second button group and hides the loading overlay; the second writes
     * nine wake-up labels onto the third group. Neither request waits for the other.
     */
    private void LoadIsiJamBangun() {
        try {
            // Reads the NRP from the view rather than the field, so the identity text must already
            // be set; onCreate and GetDataUser both set it before calling here.
            nrp = txtNRP.getText().toString();
           ApiContainer.createAuthService().getJamTidurSubcont(pref.getString("token"), nrp).enqueue(new Callback<ClsJamTidur>() {
               @Override
               public void onFailure(Call<ClsJamTidur> call, Throwable t) {
                   Log.d("tracelog",String.valueOf(t.getMessage()));
               }

               @Override
               public void onResponse(Call<ClsJamTidur> call, Response<ClsJamTidur> response) {
                    if (response.isSuccessful()){
                        ClsJamTidur data = response.body();
                        // A missing body is treated as "0", which leaves no button preselected and
                        // shows the correction row further down.
                        if (data!=null) {
                            jam_bgn = data.getJambangun();
                        }else{
                            jam_bgn = "0";
                        }
                        // Any non-empty value, "0" included, disables br2, so a value supplied by
                        // the server cannot be cleared through the reset button.
                        if (!jam_bgn.equals("")){
                            try {
                                if (!jam_bgn.equals("0")) {
                                    // Only a value other than "0" is shown; for example jam_bgn
                                    // "6" produces the message ending in ": 6 Jam".
                                    txt_jam_tidur_kemarin.setText("Jam Tidur Dalam 36 Jam Terakhir : "+jam_bgn+" Jam");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            br2.setEnabled(false);
                        }
                        // sleep hour choices in random order
                        String[] array = {"KR 1 JAM~1", "2 JAM~2", "3 JAM~3", "4 JAM~4", "5 JAM~5", "6 JAM~6", "7 JAM~7", "8 JAM~8", "LBH 9 JAM~9"};
                        // Arrays.asList returns a list backed by array, so the shuffle reorders
                        // array in place. Each entry has the form "label~tag", for example "KR 1
                        // JAM~1".
                        List<String> listString = Arrays.asList(array);
                        Collections.shuffle(listString);
                        listString.toArray(array);
                        // Entry i of the shuffled array goes to buttons[i]; both hold nine
                        // entries.
                        Button[] buttons = new Button[]{
                                b4a,b5a,b6a,
                                b4,b5,b6,
                                b4b,b5b,b6b,};
                        for (int i = 0; i < array.length; i++) {
                            // Labels and tags are written only when the server value is empty.
                            // Otherwise these buttons keep their current text and tags, and the
                            // switch below overrides one of them.
                            if (jam_bgn.equals("")){
                                // Splitting with limit 2 gives {label, tag}, so "LBH 9 JAM~9"
                                // yields the text "LBH 9 JAM" and the tag "9". The submit scan
                                // later runs Integer.parseInt on the tag, so tags must stay
                                // numeric.
                                String[] details = array[i].split("~", 2);
                                buttons[i].setText(details[0]);
                                buttons[i].setTag(details[1]);
                            }
                        }
                        if (jam_bgn!=null) {
                            if (jam_bgn.equals("")){
                                // An empty value shows the correction row, and every button in the
                                // group stays free to choose.
                                lnr_ralat.setVisibility(View.VISIBLE);
                            }
                            if (!jam_bgn.equalsIgnoreCase("0")){
                                int x=0;
                                // Maps the strings "1" to "9" onto an int. Any other string leaves
                                // x at 0, which matches no case in the next switch, so nothing is
                                // preselected.
                                switch (jam_bgn){
                                    case "1":
                                        x = 1;
                                        break;
                                    case "2":
                                        x = 2;
                                        break;
                                    case "3":
                                        x = 3;
                                        break;
                                    case "4":
                                        x = 4;
                                        break;
                                    case "5":
                                        x = 5;
                                        break;
                                    case "6":
                                        x = 6;
                                        break;
                                    case "7":
                                        x = 7;
                                        break;
                                    case "8":
                                        x = 8;
                                        break;
                                    case "9":
                                        x = 9;
                                        break;
                                }
                                // Values 1 to 3 select b4a to b6a, 4 to 6 select b4 to b6, and 7
                                // to 9 select b4b to b6b. Each case highlights the button through
                                // its metodb method, sets its flag, and rewrites its label and tag
                                // so the submit scan reads the server hour. For example, "7" marks
                                // b4b with tag "7".
                                switch(x){
                                    case 1:
                                        metodb4a();
                                        ib4a = 1;
                                        b4a.setPressed(true);
                                        b4a.setEnabled(true);
                                        b4a.setBackgroundResource(R.drawable.round_submit_bg);
                                        b4a.setTextColor(Color.WHITE);
                                        b4a.setText("KR 1 JAM");
                                        b4a.setTag("1");
                                        break;
                                    case 2:
                                        metodb5a();
                                        ib5a = 1;
                                        b5a.setPressed(true);
                                        b5a.setEnabled(true);
                                        b5a.setBackgroundResource(R.drawable.round_submit_bg);
                                        b5a.setTextColor(Color.WHITE);
                                        b5a.setText("2 JAM");
                                        b5a.setTag("2");
                                        break;
                                    case 3:
                                        metodb6a();
                                        ib6a = 1;
                                        b6a.setPressed(true);
                                        b6a.setEnabled(true);
                                        b6a.setBackgroundResource(R.drawable.round_submit_bg);
                                        b6a.setTextColor(Color.WHITE);
                                        b6a.setText("3 JAM");
                                        b6a.setTag("3");
                                        break;
                                    case 4:
                                        metodb4();
                                        ib4 = 1;
                                        b4.setPressed(true);
                                        b4.setEnabled(true);
                                        b4.setBackgroundResource(R.drawable.round_submit_bg);
                                        b4.setTextColor(Color.WHITE);
                                        b4.setText("4 JAM");
                                        b4.setTag("4");
                                        break;
                                    case 5:
                                        metodb5();
                                        ib5 = 1;
                                        b5.setPressed(true);
                                        b5.setEnabled(true);
                                        b5.setBackgroundResource(R.drawable.round_submit_bg);
                                        b5.setTextColor(Color.WHITE);
                                        b5.setText("5 JAM");
                                        b5.setTag("5");
                                        break;
                                    case 6:
                                        metodb6();
                                        ib6 = 1;
                                        b6.setBackgroundResource(R.drawable.round_submit_bg);
                                        b6.setTextColor(Color.WHITE);
                                        b6.setPressed(true);
                                        b6.setEnabled(true);
                                        b6.setText("6 JAM");
                                        b6.setTag("6");
                                        break;
                                    case 7:
                                        metodb4b();
                                        ib4b = 1;
                                        b4b.setPressed(true);
                                        b4b.setEnabled(true);
                                        b4b.setBackgroundResource(R.drawable.round_submit_bg);
                                        b4b.setTextColor(Color.WHITE);
                                        b4b.setText("7 JAM");
                                        b4b.setTag("7");
                                        break;
                                    case 8:
                                        metodb5b();
                                        ib5b = 1;
                                        b5b.setPressed(true);
                                        b5b.setEnabled(true);
                                        b5b.setBackgroundResource(R.drawable.round_submit_bg);
                                        b5b.setTextColor(Color.WHITE);
                                        b5b.setText("8 JAM");
                                        b5b.setTag("8");
                                        break;
                                    case 9:
                                        metodb6b();
                                        ib6b = 1;
                                        b6b.setPressed(true);
                                        b6b.setEnabled(true);
                                        b6b.setBackgroundResource(R.drawable.round_submit_bg);
                                        b6b.setTextColor(Color.WHITE);
                                        b6b.setText("9 JAM");
                                        b6b.setTag("9");
                                        break;

                                }
                          } else{
                                // Reached for "0". The correction row is shown, and br2 remains
                                // disabled from the step above.
                                lnr_ralat.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        // A non-success status shows the failure panel and skips all preselection.
                        failled_connect.setVisibility(View.VISIBLE);
                    }

                    // Runs after either branch of a received response, so the overlay that
                    // GetDataUser showed is removed once this response is handled.
                    prgs_master.setVisibility(View.GONE);
               }
           });
        }catch (Exception e)
        {
            e.printStackTrace();

        }

        try {
            // Uses nrp as it was set at the top of this method, not a value from the first call,
            // because the two requests run in parallel.
            ApiContainer.createAuthService().getWakeUpTimes(pref.getString("token"), nrp).enqueue(new Callback<ClsListJamBangun>() {
                @Override
                public void onFailure(Call<ClsListJamBangun> call, Throwable t) {
                    Log.d("tracelog",String.valueOf(t.getMessage()));
                }

                @Override
                public void onResponse(Call<ClsListJamBangun> call, Response<ClsListJamBangun> response) {
                     if (response.isSuccessful()){
                         // The nine wake-up strings of each element overwrite the same nine
                         // buttons, so when there are several elements the last one wins; an empty
                         // list leaves the buttons unchanged.
                         List<ClsJambangun> data = response.body().getData();
                         for (int i=0; i <data.size(); i++){
                             Log.d("tracelog",data.get(i).getJamAbsenStart());
                             // Strings 1 to 3 go to b7a to b9a, 4 to 6 to b7 to b9, and 7 to 9 to
                             // b7b to b9b, following the same a, plain, b order as the other
                             // groups.
                             b7a.setText(data.get(i).getJamBangun1());
                             b8a.setText(data.get(i).getJamBangun2());
                             b9a.setText(data.get(i).getJamBangun3());
                             b7.setText(data.get(i).getJamBangun4());
                             b8.setText(data.get(i).getJamBangun5());
                             b9.setText(data.get(i).getJamBangun6());
                             b7b.setText(data.get(i).getJamBangun7());
                             b8b.setText(data.get(i).getJamBangun8());
                             b9b.setText(data.get(i).getJamBangun9());

                         }
                     }

                }
            });
        }catch (Exception e){
          e.printStackTrace();
        }

    }

    /**
     * Asks GetTidakInputFTWSubcontTwoWeeks for a count. When the count is not "0",
     * txtketeranganabsenterakhir becomes an underlined, clickable link to
     * DashboardFTWBelumLengkap.
     */
    private void jumlahFTWTidakInput() {


        Call<ClsFTWJumlahBelumInput> call = ApiContainer.createAuthService().GetTidakInputFTWSubcontTwoWeeks(pref.getString("token"));

        try {
            call.enqueue(new Callback<ClsFTWJumlahBelumInput>() {
                @Override
                public void onResponse(Call<ClsFTWJumlahBelumInput> call, Response<ClsFTWJumlahBelumInput> response) {
                    if (response.isSuccessful()) {
                        ClsFTWJumlahBelumInput data = response.body();

                        try {

                            String jumlah = data.getJumlah();
                            // The test compares strings, so only the exact text "0" keeps the
                            // label hidden. Any other value, such as "3", produces "Anda Memiliki
                            // 3 FTW Belum Lengkap".
                            if (!jumlah.equals("0")) {
                                txtketeranganabsenterakhir.setTextColor(Color.parseColor("#1E90FF"));
                                txtketeranganabsenterakhir.setTypeface(null, Typeface.BOLD);
                                SpannableString content = new SpannableString("Anda Memiliki "+jumlah+" FTW Belum Lengkap");
                                // The underline spans the whole message, from index 0 to its
                                // length.
                                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                                txtketeranganabsenterakhir.setText(content);
                                txtketeranganabsenterakhir.setVisibility(View.VISIBLE);

                                // The click listener is attached only together with a non-zero
                                // count, so the link and its text always appear together.
                                txtketeranganabsenterakhir.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent launchNextActivity;
                                        launchNextActivity = new Intent(FTWSubconInputFTW.this, DashboardFTWBelumLengkap.class);
                                        startActivity(launchNextActivity);

                                    }
                                });
                            }

                        }catch(Exception e){
                            Log.d("error",e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsFTWJumlahBelumInput> call, Throwable t) {

                }
            });
        }
        catch (Exception e){
            e.toString();
        }



    }
    /**
     * Fetches the offsite record and sets the screen mode from its end date: an end date before
     * now switches to the onsite layout, otherwise the offsite period section is shown.
     */
    private void GetStatusOffsite() {

        ApiContainer.createAuthService().getFTWOffSiteSubcontStatus(pref.getString("token")).enqueue(new Callback<ClsFTWOffsiteSubcont>() {
            @Override
            public void onResponse(Call<ClsFTWOffsiteSubcont> call, Response<ClsFTWOffsiteSubcont> response) {
                if (response.isSuccessful()) {
                    ClsFTWOffsiteSubcont data = response.body();
                    try {

                        // The end date must use dd/MM/yyyy, the same pattern updateLabel writes. A
                        // ParseException is printed and leaves the current mode unchanged.
                        String sAkhir = data.getAkhir();
                        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            // A date-only pattern parses to midnight at the start of that day. On
                            // the end day itself dateref.before(now) is therefore already true,
                            // and the screen switches to onsite.
                            dateref = sdf.parse(sAkhir);


                            if (dateref.before(now)) {
                                // offsite period is over
                                lnr_cn_unit.setVisibility(View.VISIBLE);
                                lnr_shift.setVisibility(View.VISIBLE);
                                lnr_onsite.setVisibility(View.VISIBLE);
                                midLayout.setVisibility(View.VISIBLE);
                                lnr_onsite_period.setVisibility(View.GONE);
                                onsite = "Onsite";
                                // setChecked(true) runs the LoadEvent switch listener only if that
                                // listener is installed and the state actually changes; that
                                // listener sets the same views and text as this branch.
                                switch_onsite.setChecked(true);
                                txtketeranganonsite.setText("Isi Shift dan Unit yang dioperasikan");
                                txtketeranganonsite.setBackgroundResource(R.color.hijau2);
                            } else {
                                // Offsite branch. lnr_onsite is left visible so the switch stays
                                // reachable, while the shift, unit and middle sections are hidden.
                                lnr_shift.setVisibility(View.GONE);
                                midLayout.setVisibility(View.GONE);
                                lnr_cn_unit.setVisibility(View.GONE);
                                lnr_onsite_period.setVisibility(View.VISIBLE);
                                onsite = "Offsite";
                                // setChecked(false) may run the switch listener, which writes its
                                // own offsite text; the setText on the next line runs afterwards,
                                // so this branch's message is the one that remains.
                                switch_onsite.setChecked(false);
                                txtketeranganonsite.setText("Anda Sedang Offsite");
                                txtketeranganonsite.setBackgroundResource(R.color.merah_back);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ClsFTWOffsiteSubcont> call, Throwable t) {

            }

        });
    }

    /**
     * Loads the identity from the server into the header views, then starts isHasInput and
     * LoadIsiJamBangun, which both need the NRP. Each path of the response hides the overlay shown
     * at the start.
     */
    public void GetDataUser() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetDataUser(pref.getString("token")).enqueue(new Callback<ClsFTWSubconListKaryawan>() {
            @Override
            public void onResponse(Call<ClsFTWSubconListKaryawan> call, Response<ClsFTWSubconListKaryawan> response) {
                if (response.isSuccessful()) {

                    try {
                        ClsFTWSubconListKaryawan data = response.body();
                        txtNama.setText(data.getName());
                        txtNRP.setText(data.getNrp());
                        txtComp.setText(data.getCompany());
                        txtDep.setText(data.getJabatan());
                        // nrp is taken from the view just filled, so the two calls that follow see
                        // the server's value.
                        nrp = txtNRP.getText().toString();
                        isHasInput();
                        LoadIsiJamBangun();
                        prgs_master.setVisibility(View.GONE);
                    }catch (Exception e){
                        e.toString();
                        // Shown when filling the views throws, for example on a null body. OK on
                        // this dialog finishes the activity.
                        showDialogIfo("Data anda belum terdaftar di Database Subcont!");
                        prgs_master.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                }else{
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFailure(Call<ClsFTWSubconListKaryawan> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
   /**
    * Sends the same request as GetDataUser but only switches the overlay and failure panel.
    * Nothing from the body is written to the views, and nrp is re-read from txtNRP as it already
    * stands.
    */
   public void GetDataUserinit() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetDataUser(pref.getString("token")).enqueue(new Callback<ClsFTWSubconListKaryawan>() {
            @Override
            public void onResponse(Call<ClsFTWSubconListKaryawan> call, Response<ClsFTWSubconListKaryawan> response) {
                if (response.isSuccessful()) {

                    ClsFTWSubconListKaryawan data = response.body();

                    nrp = txtNRP.getText().toString();

                    prgs_master.setVisibility(View.GONE);

                }else{
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFailure(Call<ClsFTWSubconListKaryawan> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Binds the form views and resets the completeness values. isHasInput is started first, but
     * its callback arrives later on the main thread, after this method and onCreate have finished,
     * so LoadEvent finds every view assigned here.
     */
    private void LoadInitilize() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        context = this;
        isHasInput();
        myCalendar = Calendar.getInstance();

        datePick1 = findViewById(R.id.datePick1);
        datePick2 = findViewById(R.id.datePick2);
        spn_keperluan =  findViewById(R.id.spn_keperluan);
        spn_unit      =  findViewById(R.id.spn_unit);
        lnr_shift     =  findViewById(R.id.lnr_shift);
        lnr_cn_unit   =  findViewById(R.id.lnr_cnunit);
        lnr_unit      =  findViewById(R.id.lnr_unit);
        switch_onsite = findViewById(R.id.swtch_onsite);
        midLayout     = findViewById(R.id.midLayout);
        edttglawal = findViewById(R.id.edttglawal);
        edttglakhir = findViewById(R.id.edttglakhir);
        lnr_onsite_period = findViewById(R.id.lnr_onsite_period);
        edt_cn_unit = findViewById(R.id.edt_cn_unit);
        // With threshold 2 the field's own filtering starts at two characters, while the watcher
        // below still requests fresh suggestions on every non-empty change.
        edt_cn_unit.setThreshold(2);
        lnr_onsite_period.setVisibility(View.GONE);
        edt_cn_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is made only while the field has focus and only for non-empty text, so
                // clearing the field sends no request.
                if (!edt_cn_unit.getText().toString().equals("") && edt_cn_unit.hasFocus()) {
                    getEmployee(edt_cn_unit.getText().toString());
                }
            }
        });
        rg_shift_no      =  findViewById(R.id.rg_shift_no);
        rg_total_shift   =  findViewById(R.id.rg_total_shift);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        top = findViewById(R.id.topLayout);
        bottom = findViewById(R.id.bottomLayout);
        b1 = (Button)findViewById(R.id.button1);
        b2 = (Button)findViewById(R.id.button2);
        b3 = (Button)findViewById(R.id.button3);
        b4 = (Button)findViewById(R.id.button4);
        b5 = (Button)findViewById(R.id.button5);
        b6 = (Button)findViewById(R.id.button6);
        b7 = findViewById(R.id.button7);
        b8 = findViewById(R.id.button8);
        b9 = findViewById(R.id.button9);
        b10 = findViewById(R.id.button10);
        b11 = findViewById(R.id.button11);
        b12 = findViewById(R.id.button12);
        b13 = findViewById(R.id.button13);
        b1a = findViewById(R.id.button1a);
        b2a = (Button)findViewById(R.id.button2a);
        b3a = (Button)findViewById(R.id.button3a);
        b4a = findViewById(R.id.button4a);
        b5a = (Button)findViewById(R.id.button5a);
        b6a = (Button)findViewById(R.id.button6a);
        b7a = findViewById(R.id.button7a);
        b8a = findViewById(R.id.button8a);
        b9a = findViewById(R.id.button9a);
        b1b = (Button)findViewById(R.id.button1b);
        b2b = (Button)findViewById(R.id.button2b);
        b3b = (Button)findViewById(R.id.button3b);
        b4b = (Button)findViewById(R.id.button4b);
        b5b = (Button)findViewById(R.id.button5b);
        b6b = (Button)findViewById(R.id.button6b);
        b7b = findViewById(R.id.button7b);
        b8b = findViewById(R.id.button8b);
        b9b = findViewById(R.id.button9b);
        br1 = findViewById(R.id.buttonRalat1);
        br2 = findViewById(R.id.buttonRalat2);
        // Enabled at the start; LoadIsiJamBangun disables it again if the server returns a
        // non-empty sleep value.
        br2.setEnabled(true);
        bsubmit = findViewById(R.id.button14);


        // All completeness values start at 0, so a submit before any choice shows the
        // incomplete-data dialog.
        int_lengkap=0;
        int_lengkap1 = 0;
        int_lengkap2 = 0;
        int_lengkap3 = 0;
        int_lengkap4 = 0;
        int_lengkap5 = 0;
        // The screen starts in the onsite layout. lnr_onsite must already be bound, which onCreate
        // does before calling this method, and GetStatusOffsite may switch to offsite when its
        // response arrives.
        lnr_cn_unit.setVisibility(View.VISIBLE);
        lnr_shift.setVisibility(View.VISIBLE);
        lnr_onsite.setVisibility(View.VISIBLE);
    }

    private void GetInca() {
    }

    /**
     * Sends the offsite plan: the district from secure preferences, company and NRP from the
     * header views, start and end dates as the dd/MM/yyyy text of the date fields, and the
     * selected purpose. The submit listener only calls this after checking that both dates differ
     * from "-" and the purpose is not the placeholder.
     */
    private void SubmitOffsiteFTW() {
        ClsFTWOffsiteSubcont BuComp = new com.calnovik.general.model.ClsFTWOffsiteSubcont();
        BuComp.setDistrict(pref.getString("district"));
        BuComp.setCompany(txtComp.getText().toString());
        BuComp.setNrp(txtNRP.getText().toString());
        BuComp.setAwal(edttglawal.getText().toString());
        BuComp.setAkhir(edttglakhir.getText().toString());
        BuComp.setKeperluan(spn_keperluan.getSelectedItem().toString());
        BuComp.setUpdateby(nrp);
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ((ProgressBar) progress.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().addFTWOffsiteSubcont(pref.getString("token"), BuComp).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue data = response.body();
                    // When a body is received, its status picks the dialog: true shows the remarks
                    // in the success dialog, whose OK finishes the screen; false shows them in the
                    // info dialog, whose OK finishes with RESULT_CANCELED in the attendance flow.
                    if (data.isStatus()) {
                        showDialog(data.getRemarks());
                    } else {
                        showDialogIfo(data.getRemarks());
                    }
                    progress.dismiss();
                } else {
                    // A non-success HTTP status is reported with the fixed "Anda sudah input"
                    // message, and the screen then finishes.
                    showDialogIfo("Anda sudah input");
                    progress.dismiss();
                    finish();
                }
            }
        });

    }

    /**
     * Shows a red count message that links to DashboardFTWBelumLengkap when countfdtw is not "0".
     * The text depends only on countfdtw; the last-date request decides only whether it is shown,
     * and a non-success response shows a short toast instead.
     */
    private void getAkhirFtwByNrp(final String countfdtw) {
        try {


            ApiContainer.createAuthService().GetFtwSubcontLastDate( pref.getString("token")).enqueue(new Callback<ClsFtwSubcontLastDate>() {
                @Override
                public void onResponse(Call<ClsFtwSubcontLastDate> call, Response<ClsFtwSubcontLastDate> response) {
                    if (response.isSuccessful()) {

                        ClsFtwSubcontLastDate loc_list = response.body();
                        try {

                            // c is one day before the current time and d is the current time, each
                            // formatted with the pattern yyyyMMdd.
                            Calendar c = Calendar.getInstance();
                            c.add(Calendar.DATE, -1);
                            Calendar d = Calendar.getInstance();
                            d.add(Calendar.DATE, 0);
                            String c1 = DateFormatter.format(c.getTime(), "yyyyMMdd");
                            String d1 = DateFormatter.format(d.getTime(), "yyyyMMdd");

                            if(!countfdtw.equals("0")){

                                txtketeranganabsenterakhir.setTextColor(Color.RED);
                                txtketeranganabsenterakhir.setTypeface(null, Typeface.BOLD);
                                txtketeranganabsenterakhir.setText("Anda memiliki "+countfdtw+" FTW belum lengkap");
                                txtketeranganabsenterakhir.setVisibility(View.VISIBLE);
                                txtketeranganabsenterakhir.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent launchNextActivity;
                                        launchNextActivity = new Intent(FTWSubconInputFTW.this, DashboardFTWBelumLengkap.class);
                                        startActivity(launchNextActivity);

                                    }
                                });
                            }

                        }catch (Exception e){
                            Log.d("error",e.getMessage());
                        }
                    } else{
                        Toast.makeText(FTWSubconInputFTW.this,"WEW",Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Call<ClsFtwSubcontLastDate> call, Throwable t) {
                }

            });
        }
        catch (Exception e){
            e.toString();
        }



    }

    /**
     * Fetches dated entries and copies into a local list those whose yyyyMMdd date is after
     * hmin14, then hides the overlay. A failure or non-success status shows the retry panel
     * instead.
     */
    private void getDataLastTwoWeeks() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsFtwSubcontLastDate>> call = ApiContainer.createAuthService().getLastTwoWeeks(pref.getString("token"));
        call.enqueue(new Callback<List<ClsFtwSubcontLastDate>>() {
            @Override
            public void onFailure(Call<List<ClsFtwSubcontLastDate>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Call<List<ClsFtwSubcontLastDate>> call, Response<List<ClsFtwSubcontLastDate>> response) {
                if (response.isSuccessful()) {
                    try {

                        List<ClsFtwSubcontLastDate> lstitem = response.body();
                        Collection hasilfitler = new ArrayList();

                        // An empty list skips the loop and goes straight to hiding the overlay.
                        if (lstitem.size()>0) {
                            Collection<ClsFtwSubcontLastDate> filtered = new ArrayList();
                            for (ClsFtwSubcontLastDate ClsFtwSubcontLastDate : lstitem) {

                                try {

                                    // A parse error is printed, and tgl keeps the value from the
                                    // previous entry, or whatever the field held before the loop.
                                    tgl = ApiContainer.parseDate(ClsFtwSubcontLastDate.getTanggal(), "yyyyMMdd");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // new Date(-14) is 14 milliseconds before the epoch, so
                                // after(hmin14) holds for every parsed date from the epoch onward.
                                hmin14 = new Date(-14);
                                if (tgl.after(hmin14)) {
                                    filtered.add(ClsFtwSubcontLastDate);
                                }
                            }
                        }

                        prgs_master.setVisibility(View.GONE);



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else{
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Builds the onsite payload from the confirmation dialog's text views rather than from the
     * flags, so it depends on the submit listener having built that dialog. ErrorDialog's retry
     * calls it again and reads the same views.
     */
    private void submitFTW() {

        ClsFTWInput BuComp = new ClsFTWInput();

        BuComp.setPid(pref.getString("pid_user"));
        // The wake-up value is sent as displayed: for example a hour3 of "05" was shown as "05:00"
        // and is sent as that text.
        BuComp.setJambangun(j_bangun.getText().toString());
        // Takes the first character of "<hour>:00", so "7:00" becomes "7". This works because the
        // first two groups' tags are the single digits 1 to 9.
        BuComp.setJamtidur_hariini(j_skrng.getText().toString().substring(0,1));
        BuComp.setJamtidur_kemarin(j_kmrn.getText().toString().substring(0,1));
        BuComp.setPunyamasalah(s_masalah.getText().toString());
        BuComp.setMinumobat(s_obat.getText().toString());
        BuComp.setNrp(txtNRP.getText().toString());
        // When the typed-entry item is selected, the unit comes from edt_cn_unit. Any other item,
        // "- No Unit.. -" included, is sent as its own text.
        if (spn_unit.getSelectedItem().toString().equals("- Ketik Unit.. -")) {
            BuComp.setUnit(edt_cn_unit.getText().toString());
        }
        else{
            BuComp.setUnit(spn_unit.getSelectedItem().toString());
        }
        // Sends whatever the radio listeners last stored; both values stay null if the user never
        // touched the radio groups.
        BuComp.setShift(shift_no);
        BuComp.setPolashift(total_shift);
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ((ProgressBar) progress.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().addFormFTWSubcont(pref.getString("token"), BuComp).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Dismissed first, so every branch below runs with the spinner already gone.
                progress.dismiss();
                if (response.isSuccessful()) {
                    ReturnValue data = response.body();
                    if (data.isStatus()) {
                        // After success, "attendance" starts the next screen for a result and this
                        // screen stays until onActivityResult finishes it. A null activity starts
                        // the next screen with FLAG_ACTIVITY_FORWARD_RESULT and finishes at once.
                        // Any other value starts no screen.
                        if (activity!=null) {
                            if (activity.equals("attendance")) {
                                // A stored trayek_code sends the user to P2HMain; without it the
                                // printout screen receives the NRP and the header "FTW".
                                if (pref_temp.contains("trayek_code")){
                                    Intent intent = new Intent(FTWSubconInputFTW.this, P2HMain.class);
                                    intent.putExtra("success", true);
                                    intent.putExtra("activity", activity);
                                    intent.putExtra("rqst_code",rqst_code);
                                    startActivityForResult(intent, REQUEST_P2H);
                                }
                                else {
                                    Intent intent = new Intent(FTWSubconInputFTW.this, FTWSubconPrintout.class);
                                    intent.putExtra("header", "FTW");
                                    intent.putExtra("nrp", txtNRP.getText().toString());
                                    intent.putExtra("success", true);
                                    intent.putExtra("activity", activity);
                                    intent.putExtra("rqst_code",rqst_code);
                                    startActivityForResult(intent, REQUEST_PRINTOUT);
                                }
                            }
                        }else{
                            // Same two targets as the attendance case, but started without waiting
                            // for a result.
                            if (pref_temp.contains("trayek_code")){
                                Intent intent = new Intent(FTWSubconInputFTW.this, P2HMain.class);
                                intent.putExtra("success", true);
                                intent.putExtra("activity", activity);
                                intent.putExtra("rqst_code",rqst_code);
                                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's pending
                                // result target to the new one, which is why finish() follows
                                // straight after starting it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(FTWSubconInputFTW.this, FTWSubconPrintout.class);
                                intent.putExtra("header", "FTW");
                                intent.putExtra("nrp", txtNRP.getText().toString());
                                intent.putExtra("success", true);
                                intent.putExtra("activity", activity);
                                intent.putExtra("rqst_code",rqst_code);
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                            }
                            // Finishes only in the null-activity branch; in the attendance branch
                            // the screen waits for the started activity to return.
                            finish();
                        }
                    } else {
                        // status false: the server's remarks are shown, and OK on that dialog
                        // closes the screen.
                        showDialogIfo(data.getRemarks());
                    }

                } else {
                    // A non-success HTTP status is reported with the fixed message and the screen
                    // finishes.
                    showDialogIfo("Anda sudah input");
                    progress.dismiss();
                    finish();
                }
            }
        });


    }

    /**
     * The retry button calls submitFTW again with the last confirmation dialog's values, or
     * resends the offsite plan when the screen is in offsite mode.
     */
    public void ErrorDialog(){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failed connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onsite.equals("Onsite")) {
                    submitFTW();
                } else {
                    SubmitOffsiteFTW();
                }


            }
        });
        // Cancel leaves the screen and every chosen answer as they are, so the user can tap submit
        // again.
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }

    /**
     * Runs when the server reports an existing entry for this NRP. With a stored trayek_code the
     * user goes straight to P2HMain; otherwise a non-cancelable dialog and a toast report it, and
     * OK closes the screen. LoadEvent is not called on this path, so the form gets no listeners.
     */
    private void doHasInput() {
        try {
            if (pref_temp.contains("trayek_code")){
                startActivity(new Intent(this, P2HMain.class));
                finish();
            } else {
                // The dialog cannot be cancelled, so leaving goes only through its OK button,
                // which also records the attendance flag when needed.
                showDialogHasInput("Anda sudah menginput FTW Hari ini");
                Toast.makeText(FTWSubconInputFTW.this, "Anda sudah menginput FTW hari ini!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // An exception while choosing the path falls back to opening the form.
            doHasNotInput();
            Log.d("tracelog", e.toString());
        }
    }

    /**
     * Makes the form usable by running LoadEvent. It can run more than once, for example when both
     * LoadInitilize and GetDataUser start isHasInput; each run reshuffles the first group's labels
     * and replaces the listeners.
     */
    private void doHasNotInput() {
        LoadEvent();
        GetInca();

    }

    /**
     * Checks hasInputByNrp for the current NRP, or an empty string when nrp is null. Only a
     * response whose body and data are both present counts as an existing entry; a null body, null
     * data, a network failure or an exception while building the call all open the form.
     */
    private void isHasInput() {
        try {
            String nrptemp = nrp == null ? "" : nrp;
            ApiContainer.createAuthService().hasInputByNrp(pref.getString("token"), nrptemp).enqueue(new Callback<ClsFTWReturnValue>() {
                @Override
                public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
                    Log.d("tracelog", t.toString());
                    doHasNotInput();
                }

                @Override
                public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
                    // For a non-success HTTP status Retrofit's body() is null, so that case also
                    // reaches doHasNotInput.
                    ClsFTWReturnValue result = response.body();
                    if (result == null) {
                        doHasNotInput();
                    } else if (result.getData() == null) {
                        doHasNotInput();
                    } else {
                        doHasInput();
                    }
                }
            });
        }
        catch (Exception e){
            doHasNotInput();
            Log.d("tracelog", e.toString());
        }

    }

    /**
     * Highlights b4 and disables and greys the other eight buttons of the second group; b4's own
     * enabled state is not changed. With the flags set by the caller, the group then stays
     * single-choice until br2 re-enables it. LoadIsiJamBangun calls this for the server value "4".
     */
    public void metodb4() {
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
     * Same pattern with b4a highlighted; LoadIsiJamBangun calls it for the server value "1".
     */
    public void metodb4a() {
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
     * Same pattern with b4b highlighted; LoadIsiJamBangun calls it for the server value "7".
     */
    public void metodb4b() {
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
     * Same pattern with b5 highlighted; LoadIsiJamBangun calls it for the server value "5".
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
     * Same pattern with b5a highlighted; LoadIsiJamBangun calls it for the server value "2".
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
     * Same pattern with b5b highlighted; LoadIsiJamBangun calls it for the server value "8".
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
     * Same pattern with b6 highlighted; LoadIsiJamBangun calls it for the server value "6".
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
     * Same pattern with b6a highlighted; LoadIsiJamBangun calls it for the server value "3".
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
     * Same pattern with b6b highlighted; LoadIsiJamBangun calls it for the server value "9".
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

    /**
     * Installs all interactive behaviour of the form: both date pickers, the purpose spinner, the
     * onsite switch, the shift radios, the shuffled labels of the first group, the submit
     * validator, and the click handlers of every answer and reset button. It is reached only
     * through doHasNotInput.
     */
    private void LoadEvent() {
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens at myCalendar's current year, month and day, so after one choice both
                // pickers open at that day.
                DatePickerDialog datePicker = new DatePickerDialog(
                        FTWSubconInputFTW.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener()
                {

                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear,
                                          int dayOfMonth) {

                        // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                        // unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Argument 1 writes the start field; any other value writes the end field.
                        updateLabel(1);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }

        });

        datePick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePicker = new DatePickerDialog(
                        FTWSubconInputFTW.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener()
                {

                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(2);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }
        });

        // Index 0 is a placeholder; the submit listener rejects it by checking whether the
        // selected text contains "Pilih".
        ArrayList<String> keperluan = new ArrayList<>();
        keperluan.add(">Pilih Keperluan<");
        keperluan.add("OFF");
        keperluan.add("CUTI");
        keperluan.add("IJIN");
        keperluan.add("SAKIT");

        // The spinner shows the placeholder first, so the offsite path stays blocked until a real
        // purpose is chosen.
        dataAdapterKeperluan = new ArrayAdapter<String>(this,R.layout.temp_item_spinner3, keperluan);
        dataAdapterKeperluan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item );
        spn_keperluan.setAdapter(dataAdapterKeperluan);

        // Switches between onsite and offsite: it shows or hides the same sections as
        // GetStatusOffsite and stores the mode string that the submit listener and ErrorDialog
        // read.
        switch_onsite.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the switch's own state, which equals isChecked in this callback.
                    if(switch_onsite.isChecked()){
                        lnr_shift.setVisibility(View.VISIBLE);
                        midLayout.setVisibility(View.VISIBLE);
                        lnr_cn_unit.setVisibility(View.VISIBLE);
                        lnr_onsite_period.setVisibility(View.GONE);
                        onsite = "Onsite";
                        txtketeranganonsite.setText("Isi Shift dan Unit yang dioperasikan");
                        txtketeranganonsite.setBackgroundResource(R.color.hijau2);
                    }else{
                        lnr_shift.setVisibility(View.GONE);
                        midLayout.setVisibility(View.GONE);
                        lnr_cn_unit.setVisibility(View.GONE);
                        lnr_onsite_period.setVisibility(View.VISIBLE);
                        onsite = "Offsite";
                        txtketeranganonsite.setText("Isi Plan Offsite");
                        txtketeranganonsite.setBackgroundResource(R.color.merah_back);
                    }

                }
        });

        rg_shift_no.setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                // The shift number changes only while the total is not "0". A total_shift that is
                // still null also passes, because "0".equals(null) is false.
                if(!"0".equals(total_shift)) {

                    switch(checkedId){

                        case R.id.rb_shift_no1:
                            shift_no = "1";
                            break;
                        case R.id.rb_shift_no2:
                            shift_no = "2";
                            break;
                        case R.id.rb_shift_no3:
                            shift_no = "3";
                            // Shift 3 implies a three-shift pattern, so the total group is moved
                            // to 3; that runs its listener, which stores "3" and makes the shift
                            // group clickable.
                            rg_total_shift.check(R.id.rb_total_shift_no3);
                            break;
                    }

                }else{
                    // With no shift pattern ("0") the selection is pushed back to option 1.
                    rg_shift_no.check(R.id.rb_shift_no1);
                }

            }
        });

        rg_total_shift.setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {

                switch(checkedId){

                    case R.id.rb_total_shift_no2:
                        total_shift = "2";
                        rg_shift_no.setClickable(true);
                        break;
                    case R.id.rb_total_shift_no3:
                        total_shift = "3";
                        rg_shift_no.setClickable(true);
                        break;
                    case R.id.rb_total_shift_non:
                        // total_shift is set before the check below, so the shift listener sees
                        // "0" and keeps option 1 selected.
                        total_shift = "0";
                        rg_shift_no.check(R.id.rb_shift_no1);
                        rg_shift_no.setClickable(false);
                        break;

                }

            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // sleep hour choices in random order
        String[] array = { "KR 1 JAM~1", "2 JAM~2", "3 JAM~3", "4 JAM~4", "5 JAM~5", "6 JAM~6", "7 JAM~7", "8 JAM~8", "LBH 9 JAM~9"};
        // Same "label~tag" scheme as in LoadIsiJamBangun, but applied to the first group every
        // time; each run of LoadEvent draws a new order.
        List<String> listString = Arrays.asList(array);
        Collections.shuffle(listString);
        listString.toArray(array);
        Button[] buttons = new Button[]{
                b1a,b2a,b3a,
                b1,b2,b3,
                b1b,b2b,b3b,};
        // Both arrays hold nine entries, so i covers each button exactly once.
        for (int i = 0; i < array.length; i++) {
            String[] details = array[i].split("~", 2);
            buttons[i].setText(details[0]);
            buttons[i].setTag(details[1]);
        }

        // Validates and routes the submit. Onsite with a real unit checks that all five questions
        // are answered and opens the confirmation dialog; onsite on the placeholder unit asks for
        // a unit; offsite submits the plan once both dates and a purpose are set.
        bsubmit.setOnClickListener(new View.OnClickListener() {
            // These fields belong to the listener object and so keep their values between taps. A
            // group with no flag set keeps its old hour but gets completeness 0, so that old value
            // never reaches the dialog.
            public Date created = new Date();
            public int hour1;
            public int hour2;
            public String hour3 = "0";
            public String answer1="";
            public String answer2="";

            {
                // the parsed hour is not used
                Integer.parseInt(new SimpleDateFormat("HH").format(created));
            }

            @Override
            public void onClick(View v) {

                // contains("Pilih Unit") matches only the first spinner item, "- Pilih Unit -";
                // the typed-entry and no-unit items pass.
                if(onsite.equals("Onsite") && !spn_unit.getSelectedItem().toString().contains("Pilih Unit")) {

                    // The groups are rescanned on every tap, so a changed answer replaces the
                    // hour1, hour2, hour3 and answers from the previous scan.
                    int_lengkap = 0;
                    if (int_lengkap < 5) {
                        // Scans b1, b2, b3, b1a to b3a, then b1b to b3b; the first set flag
                        // supplies hour1 from its tag. For example, b2a tagged "5" gives hour1 =
                        // 5. The final branch runs only when all nine flags are 0 and marks the
                        // group incomplete.
                        if (ib1 == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b1.getTag().toString());
                        } else if (ib2 == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b2.getTag().toString());
                        } else if (ib3 == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b3.getTag().toString());
                        }
                        else if (ib1a == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b1a.getTag().toString());
                        } else if (ib2a == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b2a.getTag().toString());
                        } else if (ib3a == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b3a.getTag().toString());
                        } else if (ib1b == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b1b.getTag().toString());
                        } else if (ib2b == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b2b.getTag().toString());
                        } else if (ib3b == 1) {
                            int_lengkap1=1;
                            hour1 = Integer.parseInt(b3b.getTag().toString());
                        }
                        else if(ib1!=1 && ib2!=1 && ib3!=1
                                && ib1a!=1 && ib2a!=1 && ib3a!=1
                                && ib1b!=1 && ib2b!=1 && ib3b!=1)
                        {
                            int_lengkap1=0;
                        }

                        // The second group fills hour2 the same way. A preset from
                        // LoadIsiJamBangun counts here, because it sets both the flag and the tag.
                        if (ib4 == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b4.getTag().toString());
                        } else if (ib5 == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b5.getTag().toString());
                        } else if (ib6 == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b6.getTag().toString());
                        }
                        else if (ib4a == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b4a.getTag().toString());
                        } else if (ib5a == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b5a.getTag().toString());
                        } else if (ib6a == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b6a.getTag().toString());
                        } else if (ib4b == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b4b.getTag().toString());
                        } else if (ib5b == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b5b.getTag().toString());
                        } else if (ib6b == 1) {
                            int_lengkap2=1;
                            hour2 = Integer.parseInt(b6b.getTag().toString());
                        }

                        else if(ib5!=1
                                && ib6!=1
                                && ib4!=1
                                && ib5a!=1
                                && ib6a!=1
                                && ib4a!=1
                                && ib5b!=1
                                && ib6b!=1
                                && ib4b!=1)
                        {
                            int_lengkap2=0;
                        }


                        // The third group has no numeric tags, so hour3 is the first two
                        // characters of the button's text, which must therefore be at least two
                        // characters long. For example, a label beginning "05" gives "05".
                        if (ib7 == 1) {
                            int_lengkap3=1;
                            hour3 = b7.getText().toString().substring(0, 2);
                        } else if (ib8 == 1) {
                            int_lengkap3=1;
                            hour3 = b8.getText().toString().substring(0, 2);
                        } else if (ib9 == 1) {
                            int_lengkap3=1;
                            hour3 = b9.getText().toString().substring(0, 2);
                        }


                        else if (ib7a == 1) {
                            int_lengkap3=1;
                            hour3 = b7a.getText().toString().substring(0, 2);
                        } else if (ib8a == 1) {
                            int_lengkap3=1;
                            hour3 = b8a.getText().toString().substring(0, 2);
                        } else if (ib9a == 1) {
                            int_lengkap3=1;
                            hour3 = b9a.getText().toString().substring(0, 2);
                        }

                        else if (ib7b == 1) {
                            int_lengkap3=1;
                            hour3 = b7b.getText().toString().substring(0, 2);
                        } else if (ib8b == 1) {
                            int_lengkap3=1;
                            hour3 = b8b.getText().toString().substring(0, 2);
                        } else if (ib9b == 1) {
                            int_lengkap3=1;
                            hour3 = b9b.getText().toString().substring(0, 2);
                        }
                        else if(ib9!=1
                                && ib8!=1
                                && ib7!=1
                                && ib9a!=1
                                && ib8a!=1
                                && ib7a!=1
                                && ib9b!=1
                                && ib8b!=1
                                && ib7b!=1)
                        {
                            int_lengkap3=0;
                        }

                        // b10 gives "TIDAK" and b11 gives "IYA"; answer1 is shown in s_obat and
                        // then sent through setMinumobat.
                        if (ib10 == 1) {
                            int_lengkap4=1;
                            answer1 = "TIDAK";
                        } else if (ib11 == 1) {
                            int_lengkap4=1;
                            answer1 = "IYA";
                        }else if(ib10!=1 && ib11!=1)
                        {
                            int_lengkap4=0;
                        }

                        // b12 and b13 fill answer2, which is shown in s_masalah and sent through
                        // setPunyamasalah.
                        if (ib12 == 1) {
                            int_lengkap5=1;
                            answer2 = "TIDAK";
                        } else if (ib13 == 1) {
                            int_lengkap5=1;
                            answer2 = "IYA";
                        }else if(ib13!=1 && ib12!=1)
                        {
                            int_lengkap5=0;
                        }
                    }

                    // Each part is 0 or 1, so the sum reaches 5 only when every group has a
                    // choice. For example, all answered except the b12/b13 pair gives 4 and the
                    // incomplete-data dialog.
                    int_lengkap = int_lengkap1+int_lengkap2+int_lengkap3+int_lengkap4+int_lengkap5;
                    if (int_lengkap < 5) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(FTWSubconInputFTW.this);

                        builder.setTitle("Perhatian !");
                        builder.setMessage("DATA BELUM LENGKAP !!");
                        int_lengkap=0;
                        builder.setPositiveButton("Kembali", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();

                    } else {

                        // With five parts of 0 or 1 and the sum not below 5, this test can only be
                        // true.
                        if (int_lengkap == 5) {

                            // A new builder and view are made on every complete tap, and the j_
                            // fields are pointed at this dialog's views, which are the ones
                            // submitFTW reads.
                            dialog = new AlertDialog.Builder(FTWSubconInputFTW.this);
                            inflater = getLayoutInflater();
                            dialogView = inflater.inflate(R.layout.alert_ftw, null);
                            dialog.setView(dialogView);
                            dialog.setCancelable(true);
                            dialog.setTitle("Apakah anda sudah yakin?");


                            j_bangun = dialogView.findViewById(R.id.txtBangun);
                            j_kmrn = dialogView.findViewById(R.id.txtKemarin);
                            j_skrng = dialogView.findViewById(R.id.txtSekarang);
                            s_obat = dialogView.findViewById(R.id.txtObat);
                            s_masalah = dialogView.findViewById(R.id.txtMasalah);
                            // Hours are shown as "<value>:00": hour2 = 7 gives "7:00", and hour3 =
                            // "05" gives "05:00".
                            j_bangun.setText("" + hour3 + ":00");
                            j_kmrn.setText("" + hour2 + ":00");
                            // j_skrng receives hour1 from the first group and j_kmrn hour2 from
                            // the second; they feed setJamtidur_hariini and setJamtidur_kemarin
                            // respectively.
                            j_skrng.setText("" + hour1 + ":00");
                            s_masalah.setText("" + answer2);
                            s_obat.setText("" + answer1);

                            dialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The onsite entry is sent only from this button, after the
                                    // user has seen the summary.
                                    submitFTW();
                                }
                            });

                            dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();


                        }
                    }
                } else if (onsite.equals("Onsite") && spn_unit.getSelectedItem().toString().contains("Pilih Unit")) {
                    // Onsite on the placeholder unit blocks submission; the dialog's OK only
                    // closes it.
                    showDialogMandatoryUnit("Pilih No Unit Jika Tidak Bekerja Menggunakan Unit !");
                } else if (!edttglawal.getText().toString().equals("-")
                        && !edttglakhir.getText().toString().equals("-")
                        && !spn_keperluan.getSelectedItem().toString().contains("Pilih")) {
                    // Offsite path: both date fields must differ from "-" and the purpose must not
                    // be the placeholder.
                    SubmitOffsiteFTW();
                } else {
                    // Reached offsite when a date or the purpose is missing.
                    showDialogMandatory("Silakan Lengkapi isian data!");
                }
            }
        });

        // First-group handler: highlights b1, disables and greys the other eight, and sets ib1
        // alone. The other buttons stay disabled until br1 resets the group, so a choice cannot be
        // changed by tapping another button.
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                b1.setPressed(true);
                if (b1.isPressed()) {
                    b1.setBackgroundResource(R.drawable.round_submit_bg);
                    b1.setTextColor(Color.WHITE);
                }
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
                b1.setPressed(true);
                ib1 = 1;
                ib2 = 0;
                ib3 = 0;

                ib1a = 0;
                ib2a = 0;
                ib3a = 0;

                ib1b = 0;
                ib2b = 0;
                ib3b = 0;

            }
        });

        // Same as b1's handler with b2 chosen. The hour b2 stands for depends on its shuffled tag,
        // so only the flag is stored here and the scan reads the tag later.
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        // Same as b1's handler with b3 chosen.
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        // Same pattern for b1a, the first entry of the shuffle array.
        b1a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

            }
        });

        b2a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

            }
        });

        b3a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        // Same pattern for b1b.
        b1b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        b2b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        b3b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });

        // Second-group handler: metodb4 applies the visuals and this handler sets the flags. Since
        // metodb4 leaves b4's enabled state alone, tapping b4 again only repeats the same state.
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb4();
                b4.setPressed(true);
                ib4 = 1;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        // Same as b4's handler with b5 chosen through metodb5.
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb5();
                b5.setPressed(true);
                ib4 = 0;
                ib5 = 1;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb6();
                b6.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 1;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        // Same pattern for b4a through metodb4a.
        b4a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb4a();
                b4a.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 1;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        b5a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb5a();
                b5a.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 1;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        b6a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb6a();
                b6a.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 1;

                ib4b = 0;
                ib5b = 0;
                ib6b = 0;
            }
        });

        // Same pattern for b4b through metodb4b.
        b4b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb4b();
                b4b.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 1;
                ib5b = 0;
                ib6b = 0;
            }
        });

        b5b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb5b();
                b5b.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 1;
                ib6b = 0;
            }
        });

        b6b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                metodb6b();
                b6b.setPressed(true);
                ib4 = 0;
                ib5 = 0;
                ib6 = 0;

                ib4a = 0;
                ib5a = 0;
                ib6a = 0;

                ib4b = 0;
                ib5b = 0;
                ib6b = 1;
            }
        });

        // Third-group handlers disable nothing: they reset the other eight to the normal
        // background and black text, so the wake-up choice can be changed freely without a reset
        // button.
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b7.setPressed(true);
                ib7 = 1;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
            }
        });

        // Same as b7's handler with b8 chosen.
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b8.setPressed(true);
                ib7 = 0;
                ib8 = 1;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b9.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 1;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;

            }
        });

        // Same pattern for b7a, which carries the first wake-up string from the server.
        b7a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b7a.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 1;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;

            }
        });

        b8a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b8a.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 1;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;

            }
        });

        b9a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b9a.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 1;

                ib7b = 0;
                ib8b = 0;
                ib9b = 0;
            }
        });

        b7b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b7b.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 1;
                ib8b = 0;
                ib9b = 0;

            }
        });

        b8b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b8b.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 1;
                ib9b = 0;

            }
        });

        b9b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

                b9b.setPressed(true);
                ib7 = 0;
                ib8 = 0;
                ib9 = 0;

                ib7a = 0;
                ib8a = 0;
                ib9a = 0;

                ib7b = 0;
                ib8b = 0;
                ib9b = 1;

            }
        });

        // Two-choice pair: the chosen button gets the highlight and the other returns to the
        // normal background, and both flags are rewritten, so switching back and forth is allowed.
        b10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                b10.setPressed(true);
                b10.setBackgroundResource(R.drawable.round_submit_bg);
                b10.setTextColor(Color.WHITE);
                b11.setPressed(false);
                b11.setBackgroundResource(R.drawable.round_bg_button);
                b11.setTextColor(Color.BLACK);
                b10.setPressed(true);
                ib10 = 1;
                ib11 = 0;
            }
        });

        b11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                b11.setPressed(true);
                b11.setBackgroundResource(R.drawable.round_submit_bg);
                b11.setTextColor(Color.WHITE);
                b10.setPressed(false);
                b10.setBackgroundResource(R.drawable.round_bg_button);
                b10.setTextColor(Color.BLACK);
                b11.setPressed(true);
                ib11 = 1;
                ib10 = 0;
            }
        });


        // Same as the b10/b11 pair, but the flags are written before the visuals.
        b12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ib12 = 1;
                ib13 = 0;
                b12.setPressed(true);
                b12.setBackgroundResource(R.drawable.round_submit_bg);
                b12.setTextColor(Color.WHITE);
                b13.setPressed(false);
                b13.setBackgroundResource(R.drawable.round_bg_button);
                b13.setTextColor(Color.BLACK);
                b12.setPressed(true);

            }
        });

        // Mirror of b12's handler with b13 chosen.
        b13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            ib12 = 0;
            ib13 = 1;
            b13.setPressed(true);
            b13.setBackgroundResource(R.drawable.round_submit_bg);
            b13.setTextColor(Color.WHITE);
            b12.setPressed(false);
            b12.setBackgroundResource(R.drawable.round_bg_button);
            b12.setTextColor(Color.BLACK);
            b13.setPressed(true);

        }
        });


        // Resets the first group: all nine buttons are re-enabled with the normal background and
        // R.color.text1 text, the pressed state and flags are cleared, and the group's
        // completeness value is zeroed.
        br1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                b1.setEnabled(true);
                b1.setBackgroundResource(R.drawable.round_bg_button);
                b1.setTextColor(getResources().getColor(R.color.text1));
                b2.setEnabled(true);
                b2.setBackgroundResource(R.drawable.round_bg_button);
                b2.setTextColor(getResources().getColor(R.color.text1));
                b3.setEnabled(true);
                b3.setBackgroundResource(R.drawable.round_bg_button);
                b3.setTextColor(getResources().getColor(R.color.text1));

                b1a.setEnabled(true);
                b1a.setBackgroundResource(R.drawable.round_bg_button);
                b1a.setTextColor(getResources().getColor(R.color.text1));
                b2a.setEnabled(true);
                b2a.setBackgroundResource(R.drawable.round_bg_button);
                b2a.setTextColor(getResources().getColor(R.color.text1));
                b3a.setEnabled(true);
                b3a.setBackgroundResource(R.drawable.round_bg_button);
                b3a.setTextColor(getResources().getColor(R.color.text1));

                b1b.setEnabled(true);
                b1b.setBackgroundResource(R.drawable.round_bg_button);
                b1b.setTextColor(getResources().getColor(R.color.text1));
                b2b.setEnabled(true);
                b2b.setBackgroundResource(R.drawable.round_bg_button);
                b2b.setTextColor(getResources().getColor(R.color.text1));
                b3b.setEnabled(true);
                b3b.setBackgroundResource(R.drawable.round_bg_button);
                b3b.setTextColor(getResources().getColor(R.color.text1));

                b1.setPressed(false);
                b2.setPressed(false);
                b3.setPressed(false);

                b1a.setPressed(false);
                b2a.setPressed(false);
                b3a.setPressed(false);

                b1b.setPressed(false);
                b2b.setPressed(false);
                b3b.setPressed(false);

                ib1 = 0;
                ib2 = 0;
                ib3 = 0;

                ib1a = 0;
                ib2a = 0;
                ib3a = 0;

                ib1b = 0;
                ib2b = 0;
                ib3b = 0;

                ibr1 = 1;
                // Zeroing this value makes a submit before a new choice show the incomplete-data
                // dialog, even though the submit scan would also recompute it.
                int_lengkap1 = 0;
                br1.setPressed(true);

            }

        });

        // Resets the second group with black text. It can only be reached while br2 is enabled,
        // meaning LoadIsiJamBangun found an empty sleep value or has not answered yet.
        br2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
                b4.setPressed(false);
                b5.setPressed(false);
                b6.setPressed(false);

                b4a.setPressed(false);
                b5a.setPressed(false);
                b6a.setPressed(false);

                b4b.setPressed(false);
                b5b.setPressed(false);
                b6b.setPressed(false);
                // Clears the second group's completeness value, as br1 does for the first group.
                int_lengkap2 = 0;
                br2.setPressed(true);
            }
        });




    }

    /**
     * Collects the result of the screen started by submitFTW in the attendance flow and passes it
     * on to this activity's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_P2H && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // The "KPC" boolean from P2HMain or the printout screen is passed on unchanged,
            // defaulting to false. Other request codes or result codes leave this screen open.
            intent.putExtra("KPC", data.getBooleanExtra("KPC",false));
            setResult(RESULT_OK, intent);
            finish();
        }
        else if (requestCode == REQUEST_PRINTOUT && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("KPC", data.getBooleanExtra("KPC",false));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Fills the unit spinner from WosGetUnitLocActual for "MTBU". Every outcome ends with the same
     * three fixed items at positions 0 to 2 and the same listener that shows lnr_unit only for the
     * typed-entry item.
     */
    private void getUnit() {
        ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token"), "MTBU").enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {
                    List<ClsWosUnitActLoc> data = response.body();
                    try {
                        List<String> da = new ArrayList<>();
                        // Position 0 is the placeholder the submit listener rejects, position 1
                        // switches to typed entry, and position 2 is sent as its own text.
                        da.add("- Pilih Unit -");
                        da.add("- Ketik Unit.. -");
                        da.add("- No Unit.. -");

                        // Server units follow the three fixed items in server order; an empty list
                        // leaves only those three.
                        if (data.size() > 0) {
                            for (ClsWosUnitActLoc daftar : data) {
                                da.add(daftar.getUnit());
                            }
                        }

                        dataAdapterW = new ArrayAdapter<String>(FTWSubconInputFTW.this, R.layout.temp_item_spinner3, da);
                        dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_unit.setAdapter(dataAdapterW);
                        // Runs on every selection, including the initial one, so lnr_unit is
                        // hidden until the typed-entry item is chosen.
                        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0,
                                                       View arg1, int arg2, long arg3) {

                                if (spn_unit.getSelectedItem().toString().equals("- Ketik Unit.. -")) {
                                    lnr_unit.setVisibility(View.VISIBLE);
                                }else {
                                    lnr_unit.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } catch (Exception e) {
                        Log.d("error", e.getMessage());
                    }
                }else{
                    // A non-success status falls back to the three fixed items, so the spinner
                    // always has entries.
                    List<String> da = new ArrayList<>(Arrays.asList("- Pilih Unit -", "- Ketik Unit.. -", "- No Unit.. -"));
                    dataAdapterW = new ArrayAdapter<String>(FTWSubconInputFTW.this, R.layout.temp_item_spinner3, da);
                    dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spn_unit.setAdapter(dataAdapterW);
                    spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0,
                                                   View arg1, int arg2, long arg3) {

                            if (spn_unit.getSelectedItem().toString().equals("- Ketik Unit.. -")) {
                                lnr_unit.setVisibility(View.VISIBLE);
                            }else {
                                lnr_unit.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                // A network failure gets the same three-item fallback as a non-success status.
                List<String> da = new ArrayList<>(Arrays.asList("- Pilih Unit -", "- Ketik Unit.. -", "- No Unit.. -"));
                dataAdapterW = new ArrayAdapter<String>(FTWSubconInputFTW.this, R.layout.temp_item_spinner3, da);
                dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                spn_unit.setAdapter(dataAdapterW);
                spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0,
                                               View arg1, int arg2, long arg3) {

                        if (spn_unit.getSelectedItem().toString().equals("- Ketik Unit.. -")) {
                            lnr_unit.setVisibility(View.VISIBLE);
                        }else {
                            lnr_unit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Fetches the full "MTBU" unit list on each call and offers only the units whose names contain
     * name, ignoring case, as suggestions in edt_cn_unit.
     */
    public void getEmployee(String name) {
        ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token"), "MTBU").enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {
                    List<ClsWosUnitActLoc> loc_list = response.body();
                    try {

                        List<String> da = new ArrayList<>();


                        if (loc_list.size() > 0) {
                            for (ClsWosUnitActLoc loc : loc_list) {
                                // Case-insensitive substring match: typing "ab" keeps every unit
                                // whose name contains "AB", "ab" or any other mix of case.
                                if (loc.getUnit().toLowerCase().contains(name.toLowerCase())) {
                                    da.add(loc.getUnit());
                                }
                            }
                            // With no match the previous suggestion adapter stays in place.
                            if (da.size()>0) {
                                dataAdapterW = new ArrayAdapter<String>(FTWSubconInputFTW.this, android.R.layout.simple_dropdown_item_1line, da);
                                dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                edt_cn_unit.setAdapter(dataAdapterW);
                                // The response can arrive after focus has moved away, so the
                                // dropdown is forced open only while the field still has focus.
                                if (edt_cn_unit.hasFocus()) {
                                    edt_cn_unit.showDropDown();
                                }
                            }
                        }

                    } catch (Exception e) {
                        Log.d("error", e.getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

            }

        });

    }

    /**
     * Success dialog. OK finishes the screen, first setting RESULT_OK in the attendance flow;
     * otherwise no result is set, so the caller gets the default RESULT_CANCELED.
     */
    public void showDialog(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string constant goes first, so a null activity simply fails the comparison.
                if ("attendance".equals(activity)) {
                    setResult(RESULT_OK);
                    finish();
                }
                else
                    finish();
            }
        });
        messageDialog.show();
    }
    /**
     * Dialog for an existing entry. OK closes the screen.
     */
    public void showDialogHasInput(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        // Not cancelable, so the user has to press OK, which is where the attendance flag is
        // recorded.
        messageDialog.setCancelable(false);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the attendance flow records "attendance_ftw" as true in the secure
                // preferences before closing.
                if (ApiContainer.nullToBlank(activity).equals("attendance")) {
                    pref.putBoolean2("attendance_ftw",true);
                }
                finish();
            }
        });
        messageDialog.show();
    }
    /**
     * Info dialog for rejections and errors. OK always finishes the screen and sets
     * RESULT_CANCELED in the attendance flow.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("attendance".equals(activity)) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                else
                    finish();
            }
        });
        messageDialog.show();
    }
    /**
     * OK opens ReportResultFTW with the header "FTW" and finishes this screen.
     */
    public void showDialogIfoListen(String msg, View.OnClickListener ok2Listener) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchNextActivity;
                launchNextActivity = new Intent(FTWSubconInputFTW.this, ReportResultFTW.class);
                launchNextActivity.putExtra("header","FTW");
                startActivity(launchNextActivity);
                finish();
            }
                                                });
        messageDialog.show();
    }
    /**
     * Validation dialog whose OK listener does nothing else, so the form stays open with all its
     * entries.
     */
    public void showDialogMandatory(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show();
    }
    /**
     * Same as showDialogMandatory with a title asking for a unit; used when onsite is chosen with
     * the placeholder unit.
     */
    public void showDialogMandatoryUnit(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Silakan Pilih Unit !");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show();
    }

    /**
     * Writes myCalendar's day into the start field for 1 or the end field for any other value. The
     * text is what SubmitOffsiteFTW sends and what the submit listener compares with "-".
     */
    private void updateLabel(int i) {

        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits ASCII whatever the device locale, so the text matches the
        // dd/MM/yyyy pattern GetStatusOffsite parses.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if(i==1){
            edttglawal.setText(sdf.format(myCalendar.getTime()));
        } else {
            edttglakhir.setText(sdf.format(myCalendar.getTime()));
        }

    }

    /**
     * Reads the intent extras, binds the header views, and starts all initial loading. Because
     * every request is asynchronous, the form becomes usable only when isHasInput's callback
     * reaches LoadEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwsubcon_input_ftw);

        setTitle("FTW Input");
        // Stops a touch outside the window from finishing the activity when it is shown with a
        // dialog theme.
        setFinishOnTouchOutside(false);
        header = getIntent().getStringExtra("header");
        activity = getIntent().getStringExtra("activity");
        // The extra is read as a string and parsed, with "0" as the fallback given to
        // valueOrNotAvailable. It must hold decimal digits, or Integer.parseInt throws
        // NumberFormatException.
        rqst_code = Integer.parseInt(ApiContainer.valueOrNotAvailable(getIntent().getStringExtra("rqst_code"),"0"));
        pref = new SecurePreferences(this);
        // Private app-wide preferences named "opage", checked only for the "trayek_code" key.
        pref_temp = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Onsite is the starting mode; GetStatusOffsite or the switch can change it later.
        onsite = "Onsite";
        txtNama = findViewById(R.id.textNama);
        txtNRP= findViewById(R.id.textNRP);
        txtDep = findViewById(R.id.textDep);
        txtComp = findViewById(R.id.txtComp);
        lnr_ralat = findViewById(R.id.lnr_ralat);
        txtketeranganonsite = findViewById(R.id.txtketeranganonsite);
        txtketeranganabsenterakhir = findViewById(R.id.txtketeranganabsenterakhir);
        txt_jam_tidur_kemarin = findViewById(R.id.txt_jam_tidur_kemarin);
        // lnr_onsite must be bound here because LoadInitilize sets its visibility on its last
        // line.
        lnr_onsite = findViewById(R.id.lnr_onsite);
        getToken = new SessionChecker(this);
        // The session check runs before any request that sends the token.
        getToken.checkSessionExpired();

        COMPANY = getIntent().getStringExtra("COMPANY");
        // May be null; LoadInitilize's isHasInput then sends an empty string, and the line after
        // LoadInitilize replaces null with an empty string as well.
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        dept = getIntent().getStringExtra("dept");

        try {
            // Exceptions while binding views are only printed, and the requests below still start.
            LoadInitilize();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Its response may switch the screen to offsite after the defaults that LoadInitilize set.
        GetStatusOffsite();
        txtNama.setText(nama);
        // An empty string instead of null keeps the later string handling of the NRP from failing.
        if (nrp== null) nrp="";
        txtNRP.setText(nrp);
        txtDep.setText(dept);
        txtComp.setText(COMPANY);

        // GetDataUser fetches the identity and calls isHasInput and LoadIsiJamBangun itself; the
        // other branch uses the identity passed in the intent.
        if (txtNRP.getText().equals("")) {


                GetDataUser();

        }
        else{
                LoadIsiJamBangun();
        }
        // Both run independently of the identity branch and change only the count label and the
        // overlay.
        jumlahFTWTidakInput();
        getDataLastTwoWeeks();
        try {

            // Exceptions thrown while creating the request fall through to the catch, which builds
            // the same three-item spinner as getUnit's own fallbacks.
            getUnit();
        } catch (Exception e) {
            // Uses dataAdapterWinit, so dataAdapterW keeps whatever getUnit or getEmployee set.
            List<String> da = new ArrayList<>(Arrays.asList("- Pilih Unit -", "- Ketik Unit.. -", "- No Unit.. -"));
            dataAdapterWinit = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, da);
            dataAdapterWinit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spn_unit.setAdapter(dataAdapterWinit);
            spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0,
                                           View arg1, int arg2, long arg3) {

                    if (spn_unit.getSelectedItem().toString().equals("- Ketik Unit.. -")) {
                        lnr_unit.setVisibility(View.VISIBLE);
                    }else {
                        lnr_unit.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

}
