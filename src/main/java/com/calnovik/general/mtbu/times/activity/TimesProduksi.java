/*
 * Collects one production entry (start and stop time, source, material, front or disposal,
 * process, activity, location and, for drill units, drill fields) and saves it both to a local
 * SugarRecord table and to the server. onCreate reads the launch extras and loads the reference
 * tables. It also wires two time pickers and four full-screen picker popups, and fetches the shift
 * window and, for drill units, the bit list through ApiContainer callbacks. Each time change
 * recomputes the hours through calculateDuration. The process and activity spinners are rebuilt
 * from account-code rows that match the entered source, material and eqClass. The submit handler
 * checks the form against the shift window and a 13-hour limit, then calls saveProduksi, which
 * stores the row and enqueues the upload.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.times.adapter.DestinationAdapter;
import app.times.adapter.FrontListAdapter;
import app.times.adapter.TimesPickAdapter;
import app.times.adapter.TimesSourcePickAdapter;
import app.times.listener.FilterTextWatcher;
import app.times.listener.ProduksiCancelListener;
import app.times.listener.MaterialSearchWatcher;
import app.times.listener.MaterialPickDismissListener;
import app.times.listener.MaterialSearchToggleListener;
import app.times.listener.SourcePickDismissListener;
import app.times.listener.ProduksiDismissClickListener;
import app.times.listener.ProduksiDismissListener;
import app.times.listener.ProduksiEditClickListener;
import app.times.listener.ProduksiFilterWatcher;
import app.times.listener.ProduksiSaveCallback;
import app.times.listener.ProduksiSearchWatcher;
import app.times.listener.ProduksiShiftCallback;
import app.times.listener.ProduksiSpinnerCallback;
import app.times.listener.ProduksiToggleListener;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_r_accountcode;
import com.calnovik.onepama.table.general.tbl_times_r_destination;
import com.calnovik.onepama.table.general.tbl_times_r_material;
import com.calnovik.onepama.table.general.tbl_times_r_source;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class TimesProduksi extends AppCompatActivity {

    /**
     * Private preferences file "opage"; "token" authenticates every API call made here and
     * "district" is copied into both the local row and the uploaded detail.
     */
    public SharedPreferences prefs;

    public Calendar calendar;

    /**
     * Both spinners normally get their adapters from refreshProsesSpinner and
     * refreshAktivitasSpinner; in "autofalse" mode they instead share one two-entry adapter built
     * from the extras.
     */
    public Spinner aktivitasSpinner,prosesSpinner;

    public ArrayAdapter<String> aktivitasAdapter,prosesAdapter;

    /**
     * Reloaded in full by each spinner refresh; the material picker reads this list, so it holds
     * no rows until a refresh has run, and onCreate skips the refreshes in "autofalse" mode.
     */
    public List<tbl_times_r_accountcode> accountCodes = new ArrayList<>();

    public List<tbl_times_r_source> sumberList = new ArrayList<>();

    public List<tbl_times_r_material> materialList = new ArrayList<>();
    /**
     * Holds the first row for each distinct material name, in table order, and is built once in
     * onCreate.
     */
    public List<tbl_times_r_material> uniqueMaterials = new ArrayList<>();

    public List<tbl_times_r_destination> disposalList = new ArrayList<>();

    public List<tbl_times_r_unit> unitList = new ArrayList<>();
    /**
     * frontUnitList holds the same unit objects as unitList; the front picker narrows it to names
     * containing "EX" each time it opens.
     */
    public List<tbl_times_r_unit> frontUnitList = new ArrayList<>();
    public List<tbl_times_r_unit> unitListCopy = new ArrayList<>();
    public List<tbl_times_r_destination> disposalListCopy = new ArrayList<>();

    public RelativeLayout masterLayout;

    /**
     * Replaced in saveProduksi by the list read back from the table plus the new row.
     */
    public List<tbl_times_my_produksi> produksiList = new ArrayList<>();

    public String produksiKode;
    /**
     * Taken from the "sintent" extra; "autofalse" restores the form from the extras instead of
     * building the spinners from account codes.
     */
    public String launchMode = "";
    /**
     * pickerActive is "0" after onCreate and becomes "1" when any picker popup opens. The fields
     * ending in Intent hold launch extras that restore the form.
     */
    public String pickerActive, eqClass, sumberIntent, startIntent, stopIntent, materialIntent, frontIntent,disposalIntent,whIntent,prosesIntent,aktivitasIntent,lokasiIntent;

    public RelativeLayout pickJamStart,pickJamStop,pickSumber,pickMaterial,pickFront,pickDisposal;

    public EditText whEdit,jamAwalEdit, jamAkhirEdit,sumberEdit, materialEdit, frontEdit, disposalEdit,lokasiEdit;

    public Button submitButton;

    /**
     * Static handle to the most recently created instance. onDestroy clears it only while it still
     * points at the instance being destroyed, so destroying an older screen never clears a newer
     * one.
     */
    public static TimesProduksi activeInstance;
    //DR fields
    public LinearLayout drLayout;
    public EditText indmtrEdit, tholeEdit, deepholeEdit, angleEdit, burdenEdit, spacingEdit, seamEdit, clusterEdit, elevasiEdit, rlEdit,pulldownEdit,rpmEdit,flusingEdit;
    public Spinner brandSpinner,typeSpinner,snSpinner;

    public List<String> prosesNames = new ArrayList<>();
    public List<String> aktivitasNames = new ArrayList<>();
    public List<String> extraNames = new ArrayList<>();

    public PopupWindow popupWindow;
    /**
     * shift comes from the launch extras. shiftStart and shiftEnd are HHmm strings that the submit
     * check parses to integers.
     */
    public String shift, shiftStart, shiftEnd;
    public Double whValue;
    public String unit;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity. With no break, control still reaches the superclass call,
        // whose result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a picker popup is open
        if (!pickerActive.equals("1")) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_produksi);

        activeInstance = this;
        prefs = getApplicationContext().getSharedPreferences("opage",
                getApplicationContext().MODE_PRIVATE);
        Intent intent = getIntent();

        ActionBar actionBar = getSupportActionBar();

        if (actionBar!=null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Input Data Produksi IM Times");
        }

        drLayout = findViewById(R.id.lnr_dr);
        indmtrEdit = findViewById(R.id.edt_indmtr);
        tholeEdit = findViewById(R.id.edt_thole);
        deepholeEdit = findViewById(R.id.edt_deephole);
        angleEdit = findViewById(R.id.edt_angle);
        burdenEdit = findViewById(R.id.edt_burden);
        spacingEdit = findViewById(R.id.edt_spacing);
        seamEdit = findViewById(R.id.edt_seam);
        clusterEdit = findViewById(R.id.edt_cluster);
        elevasiEdit = findViewById(R.id.edt_elevasi);
        rlEdit = findViewById(R.id.edt_rl);
        brandSpinner = findViewById(R.id.spn_brand);
        typeSpinner = findViewById(R.id.spn_type);
        snSpinner = findViewById(R.id.spn_sn);
        pulldownEdit = findViewById(R.id.edt_pulldown);
        rpmEdit = findViewById(R.id.edt_rpm);
        flusingEdit = findViewById(R.id.edt_flusing);

        produksiKode = intent.getStringExtra("produksikode");

        String tokenValue = prefs.getString("token","");
        String dateValue = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        unit = getIntent().getStringExtra("unit");

        // These defaults of "0000" and "2400" cover the whole day in the HHmm form of the times
        // until ProduksiShiftCallback replaces them from the server's shift data.
        shiftStart = "0000";
        shiftEnd = "2400";
        try {
            // The shift window arrives asynchronously. Any exception while building or enqueuing
            // the call is swallowed, which leaves the whole-day defaults in place.
            ApiContainer.createAuthService().getMoohByShift(tokenValue,shift).enqueue(new ProduksiShiftCallback(this));
        }
        catch (Exception e) {

        }

        // The "unit" extra must be present, because toLowerCase on a missing extra throws. Any
        // unit name containing "dr", in any letter case, shows the drill section.
        if (unit.toLowerCase().contains("dr")) {
            drLayout.setVisibility(View.VISIBLE);
        }
        else {
            drLayout.setVisibility(View.GONE);
        }

        try {
            // A missing "sintent" extra leaves launchMode null, and the later checks treat that as
            // a normal launch.
            launchMode = getIntent().getStringExtra("sintent");
        }
        catch (Exception e) {

        }

        try {
            sumberIntent = getIntent().getStringExtra("sumber");
            materialIntent = getIntent().getStringExtra("material");
            frontIntent = getIntent().getStringExtra("front");
            disposalIntent = getIntent().getStringExtra("disposal");
            whIntent = getIntent().getStringExtra("wh");
            prosesIntent = getIntent().getStringExtra("proses");
            aktivitasIntent = getIntent().getStringExtra("aktivitas");
            lokasiIntent = getIntent().getStringExtra("lokasi");
            startIntent = getIntent().getStringExtra("start");
            stopIntent = getIntent().getStringExtra("stop");
        }
        catch (Exception e) {

        }
        eqClass = "";
        // When the extra is missing, eqClass is null and every getEqclass().equals(eqClass) test
        // fails. The process and activity spinners then offer only "-Pilih-", and the material
        // picker shows no entries.
        eqClass = getIntent().getStringExtra("eqclass");
        // This code is attached to both the local row and the server payload in saveProduksi.
        produksiKode = getIntent().getStringExtra("produksikode");

        masterLayout = findViewById(R.id.rlt_master);
        // The reference tables are read once here, and the pickers show these snapshots; rows
        // stored later appear only after the activity is created again.
        sumberList = SugarRecord.listAll(tbl_times_r_source.class);

        pickerActive = "0";

        List<String> uniqueDistinctItems = new ArrayList<>();

        materialList = SugarRecord.listAll(tbl_times_r_material.class);
        // Deduplicates by material name: for rows named A, B, A, uniqueMaterials keeps the first A
        // and then B.
        for (tbl_times_r_material item : materialList) {
            if(!uniqueDistinctItems.contains(item.getMaterial())) {
                uniqueDistinctItems.add(item.getMaterial());
                uniqueMaterials.add(item);
            }
        }

        unitList = SugarRecord.listAll(tbl_times_r_unit.class);
        for (tbl_times_r_unit item : unitList) {
            frontUnitList.add(item);
        }

        disposalList = SugarRecord.listAll(tbl_times_r_destination.class);

        pickJamStart = findViewById(R.id.pick_jam_start);
        pickJamStop = findViewById(R.id.pick_jam_stop);


        jamAwalEdit = findViewById(R.id.edt_jam_awal);

        sumberEdit = findViewById(R.id.edt_sumber);
        materialEdit = findViewById(R.id.edt_material);
        frontEdit = findViewById(R.id.edt_front);
        disposalEdit = findViewById(R.id.edt_disposal);

        pickSumber = findViewById(R.id.pick_sumber);
        pickMaterial = findViewById(R.id.pick_material);
        pickFront = findViewById(R.id.pick_front);
        pickDisposal = findViewById(R.id.pick_disposal);

        jamAwalEdit = findViewById(R.id.edt_jam_awal);
        jamAkhirEdit = findViewById(R.id.edt_jam_akhir);
        whEdit = findViewById(R.id.edt_wh);

        submitButton = findViewById(R.id.btn_submit);

        prosesSpinner = findViewById(R.id.spn_proses);
        aktivitasSpinner = findViewById(R.id.spn_aktivitas);

        lokasiEdit = findViewById(R.id.edt_lokasi);


        // Both time pickers share this calendar. Each chosen time is written into it, so the next
        // dialog of either kind opens at the last picked hour and minute.
        calendar = Calendar.getInstance();
        Date currentTime = new Date();
        SimpleDateFormat formattedTime = new SimpleDateFormat("HH:mm", Locale.US);
        jamAwalEdit.setText(formattedTime.format(currentTime));
        jamAkhirEdit.setText(formattedTime.format(currentTime));

        // Start and stop both hold the current minute, so calculateDuration returns "" and the
        // hours field starts empty until one of the times changes.
        String wh = calculateDuration(jamAwalEdit.getText().toString(),jamAkhirEdit.getText().toString());
        whEdit.setText(wh);

        // In restore mode the hours field takes the "wh" extra verbatim. The restored start and
        // stop times are set after the duration was computed here, and no time-set listener fires,
        // so the hours are not recomputed from them.
        if (launchMode!=null) {
            if (launchMode.equals("autofalse")) {
                try {
                    sumberEdit.setText(sumberIntent);
                    materialEdit.setText(materialIntent);
                    frontEdit.setText(frontIntent);
                    disposalEdit.setText(disposalIntent);
                    whEdit.setText(whIntent);

                    // Both spinners share this adapter, whose list is the proses value followed by
                    // the aktivitas value; indexOf then puts the process spinner on index 0 and
                    // the activity spinner on index 1 when the two values differ.
                    List<String> intentNamesList = new ArrayList<>();
                    intentNamesList.add(prosesIntent);
                    intentNamesList.add(aktivitasIntent);


                    prosesAdapter = new ArrayAdapter<String>(TimesProduksi.this.getBaseContext(), R.layout.temp_item_spinner3, intentNamesList);
                    prosesAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    prosesSpinner.setAdapter(prosesAdapter);
                    aktivitasSpinner.setAdapter(prosesAdapter);

                    prosesSpinner.setSelection(intentNamesList.indexOf(prosesIntent));

                    aktivitasSpinner.setSelection(intentNamesList.indexOf(aktivitasIntent));

                    lokasiEdit.setText(lokasiIntent);
                    jamAwalEdit.setText(startIntent);
                    jamAkhirEdit.setText(stopIntent);

                }
                catch (Exception e) {

                }
            }
        }

        pickJamStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(TimesProduksi.this,R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only hour and minute change on the shared calendar; the date part is not
                        // used by the "HH:mm" text written to the field.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        ViewUtils.setDateText(calendar,"HH:mm",jamAwalEdit);

                        // Recomputes from both text fields after each pick, so a stop earlier than
                        // the start gives an overnight duration.
                        String wh = calculateDuration(jamAwalEdit.getText().toString(),jamAkhirEdit.getText().toString());
                        whEdit.setText(wh);

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TimesProduksi.this)).show();
            }
        });

        pickJamStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(TimesProduksi.this,R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(calendar,"HH:mm",jamAkhirEdit);

                        String wh = calculateDuration(jamAwalEdit.getText().toString(),jamAkhirEdit.getText().toString());
                        whEdit.setText(wh);

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TimesProduksi.this)).show();
            }
        });

        pickSumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks a popup as open so that onBackPressed ignores Back. The popup fills the
                // screen and is centred over masterLayout.
                pickerActive = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = layout.findViewById(R.id.close);
                // Each picker passes this activity to its close, search-toggle, confirm and
                // text-watcher listeners. Only the latest popup is kept in popupWindow.
                close.setOnClickListener(new ProduksiDismissListener(TimesProduksi.this));

                ImageView imageSearch = layout.findViewById(R.id.search);
                final EditText searchText = layout.findViewById(R.id.searchText);
                ImageView imageCheck = layout.findViewById(R.id.check);

                final TextView titleText = layout.findViewById(R.id.txtTitle);
                titleText.setText("Pilih Sumber");

                RecyclerView myrv = layout.findViewById(R.id.rv_gl);
                myrv.setLayoutManager(new LinearLayoutManager(TimesProduksi.this,LinearLayoutManager.VERTICAL,false));
                // The source picker lists every stored source row without filtering.
                final TimesSourcePickAdapter myAdapter = new TimesSourcePickAdapter(TimesProduksi.this,sumberList);
                myrv.setAdapter(myAdapter);

                imageSearch.setOnClickListener(new ProduksiToggleListener(TimesProduksi.this, titleText, searchText));

                imageCheck.setOnClickListener(new SourcePickDismissListener(TimesProduksi.this));

                searchText.addTextChangedListener(new ProduksiSearchWatcher(TimesProduksi.this,myAdapter));


                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        pickMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerActive = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = layout.findViewById(R.id.close);
                close.setOnClickListener(new ProduksiCancelListener(TimesProduksi.this));

                ImageView imageSearch = layout.findViewById(R.id.search);
                final EditText searchText = layout.findViewById(R.id.searchText);
                ImageView imageCheck = layout.findViewById(R.id.check);

                final TextView titleText = layout.findViewById(R.id.txtTitle);
                titleText.setText("Pilih Material");

                RecyclerView myrv = layout.findViewById(R.id.rv_gl);
                myrv.setLayoutManager(new LinearLayoutManager(TimesProduksi.this,LinearLayoutManager.VERTICAL,false));

                // Material choices come from account codes whose eqclass equals eqClass,
                // deduplicated by name in table order. A row with a null eqclass throws inside the
                // try and is skipped.
                List<String> materialStrings = new ArrayList<>();
                for (tbl_times_r_accountcode accountCode : accountCodes) {
                    try {
                        if (accountCode.getEqclass().equals(eqClass)) {
                            if(!materialStrings.contains(accountCode.getMaterial())) {
                                materialStrings.add(accountCode.getMaterial());
                            }
                        }
                    }
                    catch (Exception e){

                    }
                }

                final TimesPickAdapter myAdapter = new TimesPickAdapter(TimesProduksi.this,materialStrings);
                myrv.setAdapter(myAdapter);

                imageSearch.setOnClickListener(new MaterialSearchToggleListener(TimesProduksi.this, titleText, searchText));

                imageCheck.setOnClickListener(new MaterialPickDismissListener(TimesProduksi.this));

                searchText.addTextChangedListener(new MaterialSearchWatcher(TimesProduksi.this,myAdapter));


                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        pickFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerActive = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = layout.findViewById(R.id.close);

                close.setOnClickListener(new ProduksiDismissClickListener(TimesProduksi.this));

                ImageView imageSearch = layout.findViewById(R.id.search);
                final EditText searchText = layout.findViewById(R.id.searchText);
                ImageView imageCheck = layout.findViewById(R.id.check);



                final TextView titleText = layout.findViewById(R.id.txtTitle);
                titleText.setText("Pilih Front");

                // Front choices are units whose name contains the upper-case "EX". The test is
                // case-sensitive, and rows with a null unit name are skipped through the catch.
                List<tbl_times_r_unit> listFront = new ArrayList<>();
                for (tbl_times_r_unit eqmenu: frontUnitList) {
                    try {
                        if (eqmenu.getUnit().contains("EX") ) {
                            listFront.add(eqmenu);
                        }
                    }
                    catch (Exception e) {

                    }
                }

                RecyclerView myrv = layout.findViewById(R.id.rv_gl);
                myrv.setLayoutManager(new LinearLayoutManager(TimesProduksi.this,LinearLayoutManager.VERTICAL,false));

                final FrontListAdapter myAdapter = new FrontListAdapter(TimesProduksi.this,listFront);
                myrv.setAdapter(myAdapter);

                imageSearch.setOnClickListener(new ProduksiEditClickListener(TimesProduksi.this, titleText, searchText));

                imageCheck.setOnClickListener(new ProduksiDismissClickListener(TimesProduksi.this));

                searchText.addTextChangedListener(new ProduksiFilterWatcher(TimesProduksi.this,myAdapter));

                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        pickDisposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerActive = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = layout.findViewById(R.id.close);
                close.setOnClickListener(new ProduksiDismissClickListener(TimesProduksi.this));

                ImageView imageSearch = layout.findViewById(R.id.search);
                final EditText searchText = layout.findViewById(R.id.searchText);
                ImageView imageCheck = layout.findViewById(R.id.check);

                final TextView titleText = layout.findViewById(R.id.txtTitle);
                titleText.setText("Pilih Disposal");

                RecyclerView myrv = layout.findViewById(R.id.rv_gl);
                myrv.setLayoutManager(new LinearLayoutManager(TimesProduksi.this,LinearLayoutManager.VERTICAL,false));
                // The disposal picker lists every destination row; FilterTextWatcher filters this
                // adapter as the search text changes.
                final DestinationAdapter myAdapter = new DestinationAdapter(TimesProduksi.this,disposalList);
                myrv.setAdapter(myAdapter);

                imageSearch.setOnClickListener(new ProduksiEditClickListener(TimesProduksi.this, titleText, searchText));

                imageCheck.setOnClickListener(new ProduksiDismissClickListener(TimesProduksi.this));

                searchText.addTextChangedListener(new FilterTextWatcher(TimesProduksi.this,myAdapter));

                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These fallbacks apply only when parsing fails. If the start text throws, all
                // four stay at 1, 11, 0 and 12, and both shift checks pass. If only shiftStart
                // throws, the parsed times are checked against 0 to 12.
                Integer startFinal = 1;
                Integer stopFinal = 11;
                Integer shiftStartValue = 0;
                Integer shiftStopValue = 12;

                try {
                    // Removing the colon turns "07:30" into 730, which compares directly with a
                    // shift bound such as "0700" parsed as 700.
                    startFinal = Integer.parseInt(jamAwalEdit.getText().toString().replace(":",""));
                    stopFinal = Integer.parseInt(jamAkhirEdit.getText().toString().replace(":",""));
                    shiftStartValue = Integer.parseInt(shiftStart);
                    shiftStopValue = Integer.parseInt(shiftEnd);
                }
                catch (Exception e) {

                }

                // These reads assume "HH:mm", with the hour at indexes 0–1 and the minute at 3–4.
                // Other text throws NumberFormatException or StringIndexOutOfBoundsException out
                // of the click handler.
                Integer awalCheckJam = Integer.parseInt(jamAwalEdit.getText().toString().substring(0,2));;
                Integer awalCheckMenit = Integer.parseInt(jamAwalEdit.getText().toString().substring(3,5));;
                Integer akhirCheckJam = Integer.parseInt(jamAkhirEdit.getText().toString().substring(0,2));;
                Integer akhirCheckMenit = Integer.parseInt(jamAkhirEdit.getText().toString().substring(3,5));;

                // Checks run in order and stop at the first failure: source and material are both
                // required, then at least one of front or disposal.
                if (ViewUtils.textEquals(sumberEdit,"") || ViewUtils.textEquals(materialEdit,"")) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan  Sumber & Material diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (ViewUtils.textEquals(frontEdit, "") && ViewUtils.textEquals(disposalEdit, "")) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan  Front atau Disposal diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (ViewUtils.spinnerTextEquals(aktivitasSpinner, "-Pilih-") || ViewUtils.spinnerTextEquals(aktivitasSpinner, "-Pilih-")) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan  Proses dan Aktivitas diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (ViewUtils.textEquals(whEdit,"")) {
                    Toast toast = Toast.makeText(TimesProduksi.this,"Rubah jam Start/Stop terlebih dahulu !",Toast.LENGTH_SHORT);
                    toast.show();
                }
                else if (Float.valueOf(String.valueOf(whEdit.getText().toString().replace(",", "."))) > 13) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan  Kurang dari 13 jam!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (shiftStartValue < shiftStopValue && (stopFinal > shiftStopValue || startFinal < shiftStartValue)) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else if (shiftStartValue > shiftStopValue && ((stopFinal < shiftStartValue && stopFinal > shiftStopValue) || (startFinal < shiftStartValue && startFinal > shiftStopValue))) {
                    ApiContainer.showAlertPlain(TimesProduksi.this,"Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else {
                    // Every branch of this hour and minute comparison calls saveProduksi, so a
                    // stop earlier than the start is saved too, matching the next-day handling in
                    // calculateDuration.
                    if (akhirCheckJam > awalCheckJam) {
                        saveProduksi(TimesProduksi.this);
                    }
                    else if (akhirCheckJam == awalCheckJam) {
                        if (akhirCheckMenit > awalCheckMenit) {
                            saveProduksi(TimesProduksi.this);
                        }
                        else {
                            saveProduksi(TimesProduksi.this);
                        }
                    }
                    else {
                        saveProduksi(TimesProduksi.this);
                    }
                }
            }
        });

        // Normal launches build both spinners from account codes; restore mode keeps the shared
        // two-entry adapter set above.
        if (launchMode == null || !launchMode.equals("autofalse")) {
            refreshProsesSpinner();

            refreshAktivitasSpinner();
        }

        if (unit.toLowerCase().contains("dr")) {
            // Drill units also request the bit list, and ProduksiSpinnerCallback handles the
            // response with this activity.
            ApiContainer.createAuthService().getListBit(tokenValue).enqueue(new ProduksiSpinnerCallback(this));
        }

    }

    /**
     * Reads every value straight from the views and fields of instance, so onCreate must have
     * bound them before this is called.
     */
    public static void saveProduksi(TimesProduksi instance) {
        //PUT IN SQLITE
        tbl_times_my_produksi myProduksi = new tbl_times_my_produksi();
        // Generate a random UUID
        UUID uuid = UUID.randomUUID();
        // The same UUID string becomes the pid of the local row and of the uploaded detail, so
        // both copies of one entry share an id.
        String uuidString = uuid.toString();

        myProduksi.setPid(uuidString);
        myProduksi.setDistrict(instance.prefs.getString("district",""));
        // Sync flag 0 and the remark "Local" mark the row as stored on the device.
        myProduksi.setSync_flag(0);
        myProduksi.setSync_remark("Local");
        myProduksi.setProduksiKode(instance.produksiKode);
        try {
            // Hours text that does not parse as a number leaves wh unset on the row instead of
            // stopping the save.
            myProduksi.setWh(Double.valueOf(instance.whEdit.getText().toString().replace(",", ".")));
        }
        catch (Exception e) {

        }
        myProduksi.setSumber(instance.sumberEdit.getText().toString());
        myProduksi.setMaterial(instance.materialEdit.getText().toString());
        myProduksi.setFront(instance.frontEdit.getText().toString());
        // getSelectedItem returns null for a spinner with no items, and toString would then throw,
        // so both spinners must have a selection here.
        myProduksi.setProses(instance.prosesSpinner.getSelectedItem().toString());
        myProduksi.setAktivitas(instance.aktivitasSpinner.getSelectedItem().toString());
        myProduksi.setLokasi(instance.lokasiEdit.getText().toString());
        myProduksi.setJamawal(instance.jamAwalEdit.getText().toString());
        myProduksi.setJamakhir(instance.jamAkhirEdit.getText().toString());

        // After this save, every stored row is read back and the new object is appended to that
        // list. The table is then cleared and the list written again in one saveInTx transaction,
        // and produksiList holds that list.
        myProduksi.save();
        List<tbl_times_my_produksi> tempList = SugarRecord.listAll(tbl_times_my_produksi.class);
        instance.produksiList = tempList;
        instance.produksiList.add(myProduksi);
        SugarRecord.deleteAll(tbl_times_my_produksi.class);
        SugarRecord.saveInTx(instance.produksiList);

        // The server payload repeats the form values and also carries disposal, plus the drill
        // fields for drill units.
        ClsTimesTProduksiDetail produksiData = new ClsTimesTProduksiDetail();

        produksiData.setPid(uuidString);
        produksiData.setDistrict(instance.prefs.getString("district",""));
        produksiData.setProduksiKode(instance.produksiKode);
        try {
            produksiData.setWh(Double.valueOf(instance.whEdit.getText().toString().replace(",", ".")));
        }
        catch (Exception e) {

        }
        produksiData.setSumber(instance.sumberEdit.getText().toString());
        produksiData.setMaterial(instance.materialEdit.getText().toString());
        produksiData.setFront(instance.frontEdit.getText().toString());
        produksiData.setDisposal(instance.disposalEdit.getText().toString());
        produksiData.setSumber(instance.sumberEdit.getText().toString());
        produksiData.setAktivitas(instance.aktivitasSpinner.getSelectedItem().toString());
        produksiData.setProses(instance.prosesSpinner.getSelectedItem().toString());
        produksiData.setLokasi(instance.lokasiEdit.getText().toString());
        produksiData.setJamawal(instance.jamAwalEdit.getText().toString());
        produksiData.setJamakhir(instance.jamAkhirEdit.getText().toString());

        // Drill fields are sent only for units whose name contains "dr". A spinner that is still
        // empty leaves its own field unset.
        try {
            if (instance.unit.toLowerCase().contains("dr")) {
                produksiData.setIndmtr(instance.indmtrEdit.getText().toString());
                produksiData.setThole(instance.tholeEdit.getText().toString());
                produksiData.setDeephole(instance.deepholeEdit.getText().toString());
                produksiData.setAngle(instance.angleEdit.getText().toString());
                produksiData.setBurden(instance.burdenEdit.getText().toString());
                produksiData.setSpacing(instance.spacingEdit.getText().toString());
                produksiData.setDr_seam(instance.seamEdit.getText().toString());
                produksiData.setDr_cluster(instance.clusterEdit.getText().toString());
                produksiData.setDr_elevasi(instance.elevasiEdit.getText().toString());
                produksiData.setDr_rl(instance.rlEdit.getText().toString());
                produksiData.setDr_brand(selectedText(instance.brandSpinner));
                produksiData.setDr_type(selectedText(instance.typeSpinner));
                produksiData.setDr_sn(selectedText(instance.snSpinner));
                produksiData.setDr_pulldown(instance.pulldownEdit.getText().toString());
                produksiData.setDr_rpm(instance.rpmEdit.getText().toString());
                produksiData.setDr_flusing(instance.flusingEdit.getText().toString());
            }
        }
        catch (Exception e) {

        }

        // The loading dialog is shown before the upload is enqueued, and it is passed to
        // ProduksiSaveCallback together with the activity.
        ProgressDialog progressDialog = new ProgressDialog(instance);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the dialog's indeterminate spinner drawable through a SRC_IN colour filter.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The local row is already stored before this request is enqueued, whatever the upload
        // result turns out to be.
        ApiContainer.createAuthService().UpdateProduksiDetail(instance.prefs.getString("token",""),produksiData)
                .enqueue(new ProduksiSaveCallback(instance,progressDialog));

    }

    /**
     * getSelectedItem is null for an empty spinner, for example before the bit list has loaded, so
     * this returns null instead of throwing from toString.
     */
    private static String selectedText(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? null : item.toString();
    }

    /**
     * Reloads every account code into accountCodes. It then lists the distinct process names of
     * rows matching the entered material, the entered source and eqClass, after a leading
     * "-Pilih-" entry. With an empty table, the spinner and its listener are left unchanged.
     */
    public void refreshProsesSpinner() {
        List<tbl_times_r_accountcode> accountCodeList = SugarRecord.listAll(tbl_times_r_accountcode.class);
        accountCodes = accountCodeList;
        if (accountCodes.size() > 0) {
            List<String> dataList = ViewUtils.listOfOne("-Pilih-");

            for (tbl_times_r_accountcode accountCode : accountCodes) {
                try {
                    // A row whose compared fields are null throws inside the try and is skipped.
                    if (accountCode.getMaterial().equals(materialEdit.getText().toString()) && accountCode.getSumbernama().equals(sumberEdit.getText().toString())) {
                        if (accountCode.getEqclass().equals(eqClass)) {
                            if (!dataList.contains(accountCode.getProsesnama())) {
                                dataList.add(accountCode.getProsesnama());
                            }
                        }
                    }
                }
                catch (Exception e) {

                }
            }

            prosesAdapter = new ArrayAdapter<String>(TimesProduksi.this.getBaseContext(), R.layout.temp_item_spinner3, dataList);
            prosesAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            prosesSpinner.setAdapter(prosesAdapter);
            // Each process selection rebuilds the activity spinner, because that spinner filters
            // by the selected process.
            prosesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    refreshAktivitasSpinner();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // DO Nothings
                }

            });
        }
    }

    /**
     * Works like refreshProsesSpinner with the selected process as an extra filter, and produces
     * distinct activity names after "-Pilih-".
     */
    public void refreshAktivitasSpinner() {
        List<tbl_times_r_accountcode> accountCodeList = SugarRecord.listAll(tbl_times_r_accountcode.class);
        accountCodes = accountCodeList;
        if (accountCodes.size() > 0) {
            List<String> dataList2 = ViewUtils.listOfOne("-Pilih-");

            for (tbl_times_r_accountcode accountCode : accountCodes) {
                try {
                    // With no process selected, getSelectedItem is null and every row throws here
                    // and is skipped, which leaves only the placeholder.
                    if (accountCode.getProsesnama().equals(prosesSpinner.getSelectedItem().toString()) && accountCode.getMaterial().equals(materialEdit.getText().toString()) && accountCode.getSumbernama().equals(sumberEdit.getText().toString())) {
                        if (accountCode.getEqclass().equals(eqClass)) {
                            if (!dataList2.contains(accountCode.getAktivitasnama())) {
                                dataList2.add(accountCode.getAktivitasnama());
                            }
                        }
                    }
                }
                catch (Exception e) {

                }
            }

            aktivitasAdapter = new ArrayAdapter<String>(TimesProduksi.this.getBaseContext(), R.layout.temp_item_spinner3, dataList2);
            aktivitasAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            aktivitasSpinner.setAdapter(aktivitasAdapter);

            // Any activity selection, including the placeholder, copies the source text into the
            // location field.
            aktivitasSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    try {
                        lokasiEdit.setText(sumberEdit.getText().toString());
                    }
                    catch (Exception e) {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // DO Nothings
                }

            });
        }
    }

    /**
     * Returns the hours between two "HH:mm" strings as text with two decimals, or "" when the
     * times are equal or either string fails to parse. Both strings must be at least two
     * characters long, or substring throws before the ParseException handler is reached.
     */
    public static String calculateDuration(String atStartTime, String atStopTime) {
        // Returned unchanged when the times are equal or a parse fails.
        String finalTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        ViewUtils.createDates();
        try {
            Date date1 = null;
            Date date2 = null;
            Log.d("Ez",atStartTime.substring(0,2));
            Log.d("Ez",atStopTime.substring(0,2));
            // Equal start and stop times match neither branch, so the result stays "", and the
            // submit check then asks the user to change the Start/Stop time.
            if (atStartTime.compareTo(atStopTime) > 0) {
                date1 = simpleDateFormat.parse(atStartTime);
                date2 = simpleDateFormat.parse(atStopTime);

                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                calendar1.setTime(date1);
                calendar2.setTime(date2);

                // Stop time is before start time: the stop time falls on the next day
                calendar2.add(Calendar.DATE,1);

                SimpleDateFormat stampedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Formatting and reparsing as full timestamps keeps the added day, so "22:00" to
                // "06:00" spans 8 hours instead of a negative value.
                Date nativeDate1 = stampedFormat.parse(ApiContainer.formatDateText(calendar1.getTime(),"yyyy-MM-dd HH:mm:ss"));
                Date nativeDate2 = stampedFormat.parse(ApiContainer.formatDateText(calendar2.getTime(),"yyyy-MM-dd HH:mm:ss"));

                // Dividing milliseconds by 3,600,000 gives hours: 22:00 to 06:00 the next day is
                // 28,800,000 ms, which formats as "8.00".
                Long miliseconds = nativeDate2.getTime() - nativeDate1.getTime();

                Float hours =(float) miliseconds/3600000;
                if (hours!=null) {
                    String data = String.format("Value of a: %.2f", hours);
                    Log.e("test- "+data, hours+" hours, ");
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma; the submit check and saveProduksi turn it back into a dot.
                    finalTime = String.format("%.2f", hours);
                }
            }
            else if (atStartTime.compareTo(atStopTime) < 0) {
                date1 = simpleDateFormat.parse(atStartTime);
                date2 = simpleDateFormat.parse(atStopTime);

                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                calendar1.setTime(date1);
                calendar2.setTime(date2);

                Log.d("Ez",calendar2.toString());
                Log.d("Ez",calendar1.toString());

                SimpleDateFormat stampedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nativeDate1 = stampedFormat.parse(ApiContainer.formatDateText(calendar1.getTime(),"yyyy-MM-dd HH:mm:ss"));
                Date nativeDate2 = stampedFormat.parse(ApiContainer.formatDateText(calendar2.getTime(),"yyyy-MM-dd HH:mm:ss"));

                Long miliseconds = nativeDate2.getTime() - nativeDate1.getTime();

                Float hours =(float) miliseconds/3600000;
                if (hours!=null) {
                    String data = String.format("Value of a: %.2f", hours);
                    Log.e("test- "+data, hours+" hours, ");
                    finalTime = String.format("%.2f", hours);
                }
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return finalTime;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the static handle stops pointing at an activity that
        // is being destroyed.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
