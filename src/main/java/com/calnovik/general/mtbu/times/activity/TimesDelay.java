/*
 * Collects one delay entry on an Android screen: a start time, a duration in hours (plus a minutes
 * field when company has its default value), a remark and code, and extra HM and volume fields
 * shown for certain remarks or unit codes. Each change to the start time or a duration field
 * recomputes the stop time from startMillis. The submit button checks the entry locally against
 * the shift window and hour cap, then asks the server through DelayCheckCallback; saveDelay builds
 * a ClsTimesTLostTime and posts it with DelaySaveCallback. Outside listeners and callbacks work
 * through the public fields and activeInstance, so onCreate must run before any of them.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesMinMax;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.times.adapter.LosttimePickAdapter;
import app.module.general.times.delay.listener.CloseClickListener;
import app.module.general.times.delay.listener.DelayCheckCallback;
import app.times.listener.DelayDismissListener;
import app.times.listener.DelaySaveCallback;
import app.times.listener.DelayShiftCallback;
import app.module.general.times.delay.listener.SearchClickListener;
import app.times.listener.LosttimeSearchWatcher;
import app.times.listener.TimesSummaryFragment;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimesDelay extends AppCompatActivity {

    public EditText startTimeEdit;
    public EditText stopTimeEdit;
    public EditText durationEdit;
    public EditText durationMenitEdit;
    public Calendar calendar;
    public EditText remarkEdit;
    public RelativeLayout pickStartLayout;
    public RelativeLayout pickKodeLayout;
    /**
     * Start of the delay in epoch milliseconds, the base that calculate and calculatemenit add the
     * duration to; onCreate sets it before the duration watchers are attached, so it is never null
     * when they fire.
     */
    public Long startMillis;
    public RelativeLayout masterLayout;
    /**
     * Holds "1" while the code picker is in use, which makes onBackPressed ignore the back key;
     * any other value lets back work normally. It starts as "0" in onCreate.
     */
    public String backBlocked;
    /**
     * Rows of tbl_times_r_losttime read from the local Sugar ORM table; reloaded each time the
     * picker opens and handed to LosttimePickAdapter.
     */
    public List<tbl_times_r_losttime> losttimeList = new ArrayList<>();
    public Button submitButton;
    public EditText kodeEdit;
    public SharedPreferences prefs;
    public String shift;
    /**
     * Shift bounds as HHmm strings that submit parses to integers; if either fails to parse, the
     * check keeps the window 0 to 12 for the bounds not yet parsed.
     */
    public String startHour;
    public String stopHour;
    /**
     * Upper limit checked at submit against the hours field alone; the minutes field is not added
     * to it.
     */
    public Double maxHours;
    /**
     * Chooses between two input modes: with the default value the hours field takes ClsTimesMinMax
     * bounds and a minutes field is shown; any other value gives a decimal hours field and no
     * minutes field.
     */
    public String produksiKode, company = "PAMA";
    /**
     * The picker popup last created; kept in a field so code that holds this screen, like the
     * listeners given TimesDelay.this, can reach it.
     */
    public PopupWindow popupWindow;
    public TextView menitLabel;

    /**
     * Containers for the extra fields; the remark watcher toggles their visibility, while
     * saveDelay reads the matching edits whether they are visible or not.
     */
    public LinearLayout fuelFieldsLayout, volumeLayout, hmAwalLayout, hmAkhirLayout;

    public EditText hmEdit, volumeEdit, hmAwalEdit, hmAkhirEdit;

    /**
     * Points at the most recently created screen so that outside listeners and callbacks can reach
     * it; it is set in onCreate and cleared when that screen is destroyed.
     */
    public static TimesDelay activeInstance;

    public TimesDelay() {
        new TimesSummaryFragment();
        new ArrayList<>();
    }

    /**
     * Limits a decimal entry to a set number of digits on either side of the point, judging the
     * text as it would be after the edit.
     */
    public class DecimalInputFilter implements InputFilter {
        public Pattern pattern;

        public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {

            // The pattern is checked against the text as it would be after the edit, including
            // the keystroke being typed. Returning "" drops the new input, and
            // returning null keeps it. With (3, 1) it allows up to three digits before the point
            // and one after it. The "||" adds an empty alternative, so an empty field always
            // matches.
            pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Splices the new text into the old: the part before dstart, the replacing characters
            // from source, then the part after dend. With (3, 1), typing "5" after "12." gives
            // "12.5", which passes, while a further "5" gives "12.55" and is dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = pattern.matcher(result);
            if (!matcher.matches())
                return "";
            return null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_delay);

        // This private preferences file supplies the token sent with each API call and the
        // district stored with the record.
        prefs = getApplicationContext().getSharedPreferences("opage", android.content.Context.MODE_PRIVATE);

        Intent intent = getIntent();

        // Set before any request is enqueued or listener attached, so code reaching the screen
        // through activeInstance finds this one.
        activeInstance = this;




        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Input Data Delay IM Times");
        }

        masterLayout = findViewById(R.id.rlt_master);

        try{
            company = getIntent().getStringExtra("company");
        }catch (Exception e){
            company = "PAMA";
        }

        produksiKode = intent.getStringExtra("produksikode");

        prefs.getString("token", "");
        intent.getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        // These are defaults until DelayShiftCallback answers. Until then, submit validates
        // against a 0000 to 2400 window and an 11 hour cap.
        maxHours = 11.0;
        startHour = "0000";
        stopHour = "2400";

        try {
            // If building or enqueueing the request throws, the catch only resets maxHours to
            // 11.0, and the shift window stays 0000 to 2400.
            ApiContainer.getApi().getMoohByShift(prefs.getString("token", ""), shift).enqueue(new DelayShiftCallback(this));

        } catch (Exception e) {
            maxHours = 11.0;
        }

        intent.getStringExtra("unit");
        produksiKode = intent.getStringExtra("produksikode");
        remarkEdit = findViewById(R.id.edt_remark_kode);
        startTimeEdit = findViewById(R.id.edt_jam_start);
        stopTimeEdit = findViewById(R.id.edt_jam_stop);
        durationEdit = findViewById(R.id.edt_durasi);
        // The decimal filter with (3, 1) lets the hours field take values up to 999.9, so for
        // other companies the hour cap at submit is what bounds it.
        if(company.equals("PAMA")){
            InputFilter[] f = new InputFilter[] { new ClsTimesMinMax("0", "12")};
            durationEdit.setFilters(f);
        }else{
            durationEdit.setFilters(new InputFilter[]{new DecimalInputFilter(3, 1)});
        }

        menitLabel = findViewById(R.id.txt_menit);
        durationMenitEdit = findViewById(R.id.edt_durasi_menit);
        // The minutes field gets its filter for every company but is shown only for the default
        // one; when hidden it keeps the "0" set below, so saveDelay adds zero minutes.
        InputFilter[] f = new InputFilter[] { new ClsTimesMinMax("0", "60")};
        durationMenitEdit.setFilters(f);
        if(company.equals("PAMA")){
            menitLabel.setVisibility(View.VISIBLE);
            durationMenitEdit.setVisibility(View.VISIBLE);
        }else{
            menitLabel.setVisibility(View.GONE);
            durationMenitEdit.setVisibility(View.GONE);
        }
        submitButton = findViewById(R.id.btn_submit);
        kodeEdit = findViewById(R.id.edt_kode);

        pickKodeLayout = findViewById(R.id.pick_kode);

        pickStartLayout = findViewById(R.id.pickWaktuStart);
        RelativeLayout pickStopLayout = findViewById(R.id.pickWaktuStop);

        fuelFieldsLayout = findViewById(R.id.lnr_hm);
        hmEdit = findViewById(R.id.edt_hm);

        hmAwalLayout = findViewById(R.id.lnr_hm_awal);
        hmAwalEdit = findViewById(R.id.edt_hm_awal);

        hmAkhirLayout = findViewById(R.id.lnr_hm_akhir);
        hmAkhirEdit = findViewById(R.id.edt_hm_akhir);

        volumeLayout = findViewById(R.id.lnr_volume);
        volumeEdit = findViewById(R.id.edt_volume);

        // Loaded here and again each time the picker opens, so the list matches the local table at
        // each opening.
        losttimeList = SugarRecord.listAll(tbl_times_r_losttime.class);
        calendar = Calendar.getInstance();
        Date d2 = new Date();
        backBlocked = "0";

        // The start time defaults to now in 24-hour HH:mm with Locale.US, and startMillis to the
        // same moment, so the first stop time counts from the present.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.US);
        String s = df.format(d2);
        startTimeEdit.setText(s);
        startMillis = System.currentTimeMillis();

        // These run before the watchers are attached below, so they trigger no calculation; the
        // stop field stays empty until the user changes the start or a duration.
        durationEdit.setText("0");
        durationMenitEdit.setText("0");


        pickStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the calendar's hour and minute, which is now at first and
                // then the last picked time; only hour and minute are replaced, so the calendar's
                // date and seconds carry into startMillis.
                new TimePickerDialog(TimesDelay.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int min) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, min);
                        startTimeEdit.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                        startMillis = calendar.getTimeInMillis(); //get the start time in milliseconds
                        // calculatemenit adds both fields while calculate uses only hours,
                        // matching whether the minutes field is shown.
                        if(company.equals("PAMA")){
                            calculatemenit();
                        }else{
                            calculate();
                        }

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TimesDelay.this)).show();
            }
        });

        durationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty hours field or a lone "." makes calculate throw a
                // NumberFormatException; the catch logs it and leaves the old stop time.
                // calculatemenit treats an empty field as 0 but still throws on ".".
                try{
                    if(company.equals("PAMA")){
                        calculatemenit();
                    }else{
                        calculate();
                    }
                }catch (Exception e){
                    Log.d("EXX", e.toString());
                }
            }
        });

        durationMenitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For other companies this still calls calculate, which ignores minutes; the field
                // is hidden for them anyway.
                try{
                    if(company.equals("PAMA")){
                        calculatemenit();
                    }else{
                        calculate();
                    }
                }catch (Exception e){
                    Log.d("EXX", e.toString());
                }
            }
        });


        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The match is case-insensitive and finds the word anywhere, so "Refuel" also
                // shows the HM and volume fields.
                if(remarkEdit.getText().toString().toLowerCase().contains("fuel")){
                    fuelFieldsLayout.setVisibility(View.VISIBLE);
                    volumeLayout.setVisibility(View.VISIBLE);
                }else {
                    // Both branches of the unit code check below hide the HM field, so without
                    // "fuel" it is hidden for every unit code.
                    fuelFieldsLayout.setVisibility(View.GONE);
                    volumeLayout.setVisibility(View.GONE);
                    if(produksiKode.contains("DT")){
                        fuelFieldsLayout.setVisibility(View.GONE);
                    }else{
                        fuelFieldsLayout.setVisibility(View.GONE);
                    }
                }
                // HM start and end fields show for a remark containing "move eq" or, whatever the
                // remark, for a unit code containing "DT", matched case-sensitively.
                if(remarkEdit.getText().toString().toLowerCase().contains("move eq")){
                    hmAwalLayout.setVisibility(View.VISIBLE);
                    hmAkhirLayout.setVisibility(View.VISIBLE);
                }else {
                    if(produksiKode.contains("DT")){
                        hmAwalLayout.setVisibility(View.VISIBLE);
                        hmAkhirLayout.setVisibility(View.VISIBLE);
                    }else{
                        hmAwalLayout.setVisibility(View.GONE);
                        hmAkhirLayout.setVisibility(View.GONE);
                    }
                }

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These starting values stay in use for any parse that fails; parsing stops at the
                // first failure, so later values keep these numbers. If all four fail, 1 to 11
                // sits inside 0 to 12 and passes.
                Integer startDateInteger = 1;
                Integer stopDateInteger = 11;
                Integer shiftStart = 0;
                Integer shiftStop = 12;
                try{
                    // Times become HHmm integers, for example "07:30" becomes 730, as do the shift
                    // bounds, which the shift service sends as HHmm ("0700") and which default to
                    // "0000" and "2400".
                    startDateInteger = Integer.parseInt(startTimeEdit.getText().toString().replace(":", ""));
                    stopDateInteger = Integer.parseInt(stopTimeEdit.getText().toString().replace(":", ""));

                    shiftStart = Integer.parseInt(startHour);
                    shiftStop = Integer.parseInt(stopHour);
                }catch (Exception e){

                }

                // The checks run in order and only the first failure is reported; the remark, cap
                // and shift failures show an alert and reach the method's end, the two duration
                // failures return early, with the same effect.
                if (remarkEdit.getText().toString().equals("")) {
                    ApiContainer.showAlertPlain(TimesDelay.this, "Warning","Pastikan Kode delay diisi!",com.calnovik.onepama.R.drawable.ic_info);
                } else if (durationEdit.getText().toString().equals("")) {
                    Toast.makeText(TimesDelay.this, "Masukan Durasi !", Toast.LENGTH_SHORT).show();
                    return;
                } else if (durationEdit.getText().toString().equals(".")) {
                    Toast.makeText(TimesDelay.this, "Jangan hanya titik, harus di isi !", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Double.valueOf(durationEdit.getText().toString()) > maxHours){
                        ApiContainer.showAlertPlain(TimesDelay.this, "Warning", "Pastikan Tidak lebih dari " + maxHours.toString().substring(0, 2) + " jam!", com.calnovik.onepama.R.drawable.ic_info);
                } else if((shiftStart < shiftStop && (stopDateInteger > shiftStop || startDateInteger < shiftStart))){
                    ApiContainer.showAlertPlain(TimesDelay.this, "Warning","Pastikan jam awal dan stop sesuai shift!",com.calnovik.onepama.R.drawable.ic_info);
                }
                else if((shiftStop < shiftStart) && ((stopDateInteger < shiftStart && stopDateInteger > shiftStop) || (startDateInteger < shiftStart && startDateInteger > shiftStop))){
                    ApiContainer.showAlertPlain(TimesDelay.this, "Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else {
                    // Only when every local check passes is the server asked, with the token and
                    // unit code; DelayCheckCallback gets this screen to act on the answer.
                    ApiContainer.getApi().GetPerpotonganDelayAzure(prefs.getString("token", ""), produksiKode).enqueue(new DelayCheckCallback(TimesDelay.this));
                }
            }
        });

        pickKodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set to "1" here and never back to "0" in this class, so onBackPressed ignores
                // back for as long as it stays so.
                backBlocked = "1";
                losttimeList = SugarRecord.listAll(tbl_times_r_losttime.class);

                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // A full-screen popup is created on every tap and stored in popupWindow, replacing
                // any earlier one held in the field.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView checkButton = popupView.findViewById(R.id.close);
                checkButton.setOnClickListener(new CloseClickListener(TimesDelay.this));

                ImageView searchButton = popupView.findViewById(R.id.search);
                EditText searchText = popupView.findViewById(R.id.searchText);
                ImageView closeSearch = popupView.findViewById(R.id.check);
                TextView titleView = popupView.findViewById(R.id.txtTitle);
                titleView.setText("Pilih Unit");
                RecyclerView list = popupView.findViewById(R.id.rv_gl);
                list.setLayoutManager(new LinearLayoutManager(TimesDelay.this, LinearLayoutManager.VERTICAL, false));

                // LosttimeSearchWatcher is given this same adapter, so it works on the rows loaded
                // on this tap.
                LosttimePickAdapter adapter = new LosttimePickAdapter(TimesDelay.this, losttimeList);
                list.setAdapter(adapter);

                searchButton.setOnClickListener(new SearchClickListener(TimesDelay.this, titleView, searchText));
                closeSearch.setOnClickListener(new DelayDismissListener(TimesDelay.this));
                searchText.addTextChangedListener(new LosttimeSearchWatcher(TimesDelay.this, adapter));

                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

            }
        });

    }

    /**
     * Takes the screen as a parameter instead of using this, so code that holds a TimesDelay, such
     * as one reached through activeInstance, can call it.
     */
    public static void saveDelay(TimesDelay delay) {

        // A fresh random UUID per call, so each call sends a record with its own pid.
        String uuid = UUID.randomUUID().toString();
        // The duration is stored in minutes. For example, 2 hours and 15 minutes gives 2*60+15 =
        // 135. An empty minutes field counts as 0, as in the stop time. If parsing fails, a
        // message is shown and the record is not sent.
        Double durasi = 0.0;

        try{
            String menit = delay.durationMenitEdit.getText().toString().equals("") ? "0" : delay.durationMenitEdit.getText().toString();
            // Unit codes containing "DT" (case-sensitive), or "dz" or "gr" in any case, add the
            // minutes field; all others use hours alone, so 1.5 hours gives 90 whatever the
            // minutes field holds.
            if (delay.produksiKode.contains("DT")){
                durasi = (Double.valueOf(delay.durationEdit.getText().toString())*60) + Double.valueOf(menit);
            }else if (delay.produksiKode.toLowerCase().contains("dz") || delay.produksiKode.toLowerCase().contains("gr")){
                durasi = (Double.valueOf(delay.durationEdit.getText().toString())*60) + Double.valueOf(menit);
            }else{
                durasi = (Double.valueOf(delay.durationEdit.getText().toString())*60);
            }
        }catch (Exception ignored){
            Toast.makeText(delay, "Masukan Durasi !", Toast.LENGTH_SHORT).show();
            return;
        }


        ClsTimesTLostTime saveDt = new ClsTimesTLostTime();
        saveDt.setPid(uuid);
        saveDt.setDistrict(delay.prefs.getString("district", ""));
        saveDt.setAwal(delay.startTimeEdit.getText().toString());
        saveDt.setKode(delay.kodeEdit.getText().toString());
        saveDt.setAkhir(delay.stopTimeEdit.getText().toString());
        saveDt.setDurasi(durasi);
        saveDt.setRemark(delay.remarkEdit.getText().toString());
        saveDt.setProduksiKode(delay.produksiKode);
        // These fields are read whatever their visibility, so hidden ones send their current text,
        // which is empty unless something was typed earlier.
        try{
            saveDt.setHm(delay.hmEdit.getText().toString());
            saveDt.setHm_awal(delay.hmAwalEdit.getText().toString());
            saveDt.setHm_akhir(delay.hmAkhirEdit.getText().toString());
            saveDt.setVolume(delay.volumeEdit.getText().toString());
        }catch (Exception e){

        }

        // The spinner shows before the request is enqueued and is handed to DelaySaveCallback
        // along with the screen.
        ProgressDialog pd = new ProgressDialog(delay);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        // The tint comes after show() because the dialog builds its progress view only when shown,
        // so findViewById finds it only then.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        String s = delay.prefs.getString("token", "");
        ApiContainer.getApi().insertDelay2(s, saveDt).enqueue(new DelaySaveCallback(delay, pd));
    }

    /**
     * Adds the hours field to startMillis: hours times 60 gives minutes, times 60000 gives
     * milliseconds. From 07:30 with 1.5 that is 90 minutes and a stop of 09:00; the int cast drops
     * fractions of a minute, and HH:mm wraps past midnight, so 23:00 plus 2 shows 01:00. An empty
     * field or "." throws.
     */
    public void calculate() {
        String start = durationEdit.getText().toString();
            int seconds = (int) ((Float.parseFloat(durationEdit.getText().toString()) * 60)); // converting hours to minutes
            long millis = startMillis + (long) (seconds) * 60000; // get the stop time in milliseconds
            Date date = new Date(millis);
            stopTimeEdit.setText(DateFormat.format("HH:mm", date).toString());
    }
    /**
     * Adds minutes times 60 times 1000 and hours times 60 times 60000 to startMillis. From 07:30,
     * 2 hours and 15 minutes give 7,200,000 plus 900,000 milliseconds and a stop of 09:45. Empty
     * fields count as 0, and fractional hours work, so 0.5 and 30 give one hour.
     */
    public void calculatemenit() {
        String s = durationEdit.getText().toString();
        int secondsMenit = (int) ((Float.parseFloat((durationMenitEdit.getText().toString().equals("") ? "0" : durationMenitEdit.getText().toString())) * 60)); // converting minutes to seconds
        int seconds = (int) ((Float.parseFloat((durationEdit.getText().toString().equals("") ? "0" : durationEdit.getText().toString())) * 60)); // converting hours to minutes
        long millis = startMillis + (long) (secondsMenit) * 1000 + (long) (seconds) * 60000; // get the stop time in milliseconds
        Date date = new Date(millis);
        stopTimeEdit.setText(DateFormat.format("HH:mm", date).toString());
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so a newer screen that already replaced
        // it keeps its reference when this older one is destroyed.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(!backBlocked.equals("1")){
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes the screen; the item still goes to super afterwards, and super's
        // result is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a message the user cannot cancel; its only button, Ok, finishes the whole screen, not
     * just the dialog.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", v -> {
            finish();

        });
        messageDialog.show();

    }

}
