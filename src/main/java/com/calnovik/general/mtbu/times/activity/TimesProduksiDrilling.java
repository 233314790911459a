/*
 * Collects one production entry for a unit: source, material, start and stop time, work hours,
 * plus a block of drilling fields when the unit name contains "dr". The entry is checked against
 * the shift hours, stored locally through Sugar ORM and sent to a remote service. onCreate reads
 * the intent extras and loads the reference tables into list fields. It wires two time pickers
 * that recompute work hours through calculateDuration, and two full-screen pickers for source and
 * material. The submit button runs the checks and then the static saveProduksi, which reads the
 * inputs back through the activity it is given. Helper classes receive the activity itself, and
 * the static instance field points at the live activity between onCreate and onDestroy.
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
import android.widget.ArrayAdapter;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_r_accountcode;
import com.calnovik.onepama.table.general.tbl_times_r_destination;
import com.calnovik.onepama.table.general.tbl_times_r_material;
import com.calnovik.onepama.table.general.tbl_times_r_source;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import app.times.adapter.DrillingPickAdapter;
import app.times.adapter.TimesSourceDialogAdapter;
import app.times.listener.DrillingDetailCallback;
import app.times.listener.DrillingDismissListener;
import app.times.listener.DrillingEditClickListener;
import app.times.listener.DrillingSaveCallback;
import app.times.listener.DrillingSearchWatcher;
import app.times.listener.RShiftDurationCallback;
import app.times.listener.SourceSearchWatcher;
import app.util.ApiContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Fields are public so that saveProduksi, which is static, and the listener and adapter objects
 * that receive this activity can reach them.
 */
public class TimesProduksiDrilling extends AppCompatActivity {

    /**
     * The "opage" preferences supply the auth token sent with each request and the district stored
     * on each record.
     */
    public SharedPreferences prefs;

    public RelativeLayout masterLayout;

    public Button submitButton;

    public RelativeLayout pickJamStartLayout, pickJamStopLayout;
    public EditText jamAwalInput, jamAkhirInput, whInput, sumberInput, materialInput;
    /**
     * One Calendar is shared by both time pickers, so each picker opens at whichever time was
     * chosen last, whether that was start or stop, not at its own field's value.
     */
    public Calendar calendar;

    /**
     * Filled by loadProsesAdapter and again in onCreate; the material picker filters these rows by
     * eqClass.
     */
    public List<tbl_times_r_accountcode> accountCodes = new ArrayList<>();
    public List<tbl_times_r_source> sources = new ArrayList<>();
    public List<tbl_times_r_material> materials = new ArrayList<>();
    /**
     * Holds only the first row for each distinct material name found in materials.
     */
    public List<tbl_times_r_material> uniqueMaterials = new ArrayList<>();
    public List<tbl_times_r_unit> units = new ArrayList<>();
    public List<tbl_times_r_unit> unitItems = new ArrayList<>();

    public RelativeLayout pickSumberLayout;
    public RelativeLayout pickMaterialDestinationLayout;

    /**
     * shiftStartHour and shiftEndHour are four-digit "HHmm" strings that the submit handler parses
     * to integers, e.g. "0600" becomes 600.
     */
    public String eqClass, produksiKode, shift, unit, shiftStartHour, shiftEndHour;
    public List<tbl_times_my_produksi> produksiList = new ArrayList<>();
    public Double whValue;

    /**
     * The value "autofalse" means the form is prefilled from the intent, and the process and
     * activity adapters are then not built from the database.
     */
    public String sintent = "";
    public String intentSumber, intentMaterial, intentProses, intentAktivitas, intentStart, intentStop, intentWh;

    public LinearLayout drLayout;

    public EditText indmtrInput, tholeInput, deepholeInput, burdenInput, spacingInput, elevasiInput,
            rlInput, brandInput, typeInput, snInput, pulldownInput, rpmInput, flusingInput, bitInput, prodtyInput, catatanInput;

    /* Times PopUpWindow */
    public String popupState;

    public ArrayAdapter<String> prosesAdapter, aktivitasAdapter;

    /**
     * Holds the picker window opened most recently; each pick handler replaces it with a new
     * window.
     */
    public PopupWindow popup;

    public TimesProduksiDrilling() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Builds prosesAdapter from the account codes whose material, source name and eqClass match
     * the current material text, source text and eqClass. The list starts with "-Pilih-" and each
     * process name appears once. For example, three matching rows named Load, Load and Haul give
     * ["-Pilih-", "Load", "Haul"].
     */
    public void loadProsesAdapter()
    {
        //Load Proses Data from Database
        accountCodes = SugarRecord.listAll(tbl_times_r_accountcode.class);
        // With an empty table prosesAdapter is left as it was, which may be null.
        if (accountCodes.size() > 0) {
            List<String> proses = new ArrayList<>();
            proses.add("-Pilih-");
            for (tbl_times_r_accountcode accountcode : accountCodes) {
                try {
                    // A row with a null field, or a null materialInput, throws here and the catch
                    // drops that row. A null eqClass matches no row, so only "-Pilih-" remains.
                    if (accountcode.getMaterial().equals(materialInput.getText().toString()) && accountcode.getSumbernama().equals(sumberInput.getText().toString()) && accountcode.getEqclass().equals(eqClass)) {
                        if (!proses.contains(accountcode.getProsesnama()))
                            proses.add(accountcode.getProsesnama());
                    }
                } catch (Exception e) {
                    //
                }
            }
            prosesAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.temp_item_spinner3, proses);
            prosesAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        }
    }


    @Override
    public void onBackPressed() { //Back is ignored while a popup is open
        if (!popupState.equals("1")) super.onBackPressed();
    }

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to the activity being
     * destroyed, so a newer instance is not wiped by an older one.
     */
    public static TimesProduksiDrilling instance;

    /**
     * Order matters here. The views must be found before the first calculateDuration call and
     * before the adapters read the source and material text, and the submit handler reads fields
     * that are set further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_produksi_drilling);
        TimesProduksiDrilling.instance = this;

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent extras = getIntent();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Data Produksi IM Times");
        }

        //Pointing Component Input Data Drilling

        drLayout = findViewById(R.id.lnr_dr);
        indmtrInput = findViewById(R.id.edt_indmtr);
        tholeInput = findViewById(R.id.edt_thole);
        deepholeInput = findViewById(R.id.edt_deephole);
        burdenInput = findViewById(R.id.edt_burden);
        spacingInput = findViewById(R.id.edt_spacing);
        elevasiInput = findViewById(R.id.edt_elevasi);
        rlInput = findViewById(R.id.edt_rl);
        brandInput = findViewById(R.id.edt_brand);
        snInput = findViewById(R.id.edt_sn);
        typeInput = findViewById(R.id.edt_type);
        pulldownInput = findViewById(R.id.edt_pulldown);
        rpmInput = findViewById(R.id.edt_rpm);
        flusingInput = findViewById(R.id.edt_flusing);
        bitInput = findViewById(R.id.edt_bit);
        prodtyInput = findViewById(R.id.edt_prodty);
        catatanInput = findViewById(R.id.edt_catatan);

        produksiKode = extras.getStringExtra("produksikode");
        String token = prefs.getString("token", "");

        extras.getStringExtra("tanggal");
        shift = extras.getStringExtra("shift");
        unit = extras.getStringExtra("unit");
        // The defaults cover the whole day. With 0000 and 2400, every time from 00:00 to 23:59
        // passes the shift check in the submit handler.
        shiftStartHour = "0000";
        shiftEndHour = "2400";

        // The shift request is asynchronous. The submit handler reads shiftStartHour and
        // shiftEndHour only when the button is clicked, not here.
        try {
            // A failure to start this request is ignored, and the 0000 to 2400 defaults stay in
            // effect.
            ApiContainer.createAuthService().getMoohByShift(prefs.getString("token", ""), shift).enqueue(new RShiftDurationCallback(this));
        } catch (Exception e) {
        }

        // Case-insensitive substring test, so "DR12" counts as a drilling unit. The same test
        // decides the drilling request below and the drilling fields in saveProduksi.
        if(unit.toLowerCase().contains("dr")) {
            drLayout.setVisibility(View.VISIBLE);
        } else {
            drLayout.setVisibility(View.GONE);
        }



        try{
            sintent = getIntent().getStringExtra("sintent");

        } catch (Exception e){}

        //for key autofalse
        try{
            // These extras are used only when sintent is "autofalse".
            intentSumber = getIntent().getStringExtra("sumber");
            intentMaterial = getIntent().getStringExtra("material");
            getIntent().getStringExtra("front");
            getIntent().getStringExtra("disposal");
            intentWh = getIntent().getStringExtra("wh");
            intentProses = getIntent().getStringExtra("proses");
            intentAktivitas = getIntent().getStringExtra("aktivitas");
            getIntent().getStringExtra("lokasi");
            intentStart = getIntent().getStringExtra("start");
            intentStop = getIntent().getStringExtra("stop");
        }catch (Exception e){}

        eqClass = "";
        eqClass = extras.getStringExtra("eqclass");
        produksiKode = extras.getStringExtra("produksikode");


        masterLayout = findViewById(R.id.rlt_master);

        // Passed unfiltered to the source picker's adapter.
        sources = SugarRecord.listAll(tbl_times_r_source.class);


        popupState = "0";

        //Load Material Data from Database
        materials = SugarRecord.listAll(tbl_times_r_material.class);
        List<String> materiallist = new ArrayList<>();
        // Keeps the first row for each material name. For example, rows A, B, A yield A and B in
        // that order; the contains check scans the list, so the cost grows quadratically with the
        // row count.
        for (tbl_times_r_material material : materials) {

            if (materiallist.contains(material.getMaterial()))
                continue;
            materiallist.add(material.getMaterial());

            uniqueMaterials.add(material);

        }

        //Load Unit Data from Database
        units = SugarRecord.listAll(tbl_times_r_unit.class);
        for (tbl_times_r_unit unit : units) {
            unitItems.add(unit);
        }

        //Load Destination Data from Database
        List<tbl_times_r_destination> destinations = SugarRecord.listAll(tbl_times_r_destination.class);

        //Pointing Component Input Data
        pickJamStartLayout = findViewById(R.id.pick_jam_start);
        pickJamStopLayout = findViewById(R.id.pick_jam_stop);
        jamAwalInput = findViewById(R.id.edt_jam_awal);

        sumberInput = findViewById(R.id.edt_sumber);
        materialInput = findViewById(R.id.edt_material);
        pickSumberLayout = findViewById(R.id.pick_sumber);
        pickMaterialDestinationLayout = findViewById(R.id.pick_material);

        jamAwalInput = findViewById(R.id.edt_jam_awal);
        jamAkhirInput = findViewById(R.id.edt_jam_akhir);
        whInput = findViewById(R.id.edt_wh);
        submitButton = findViewById(R.id.btn_submit);

        calendar = Calendar.getInstance();

        Date date = new Date();
        // Locale.US keeps the digits ASCII, because the submit handler and calculateDuration take
        // substrings and parse them as numbers.
        String currentHourString = new SimpleDateFormat("HH:mm", Locale.US).format(date);

        jamAwalInput.setText(currentHourString);
        jamAkhirInput.setText(currentHourString);
        // Start and stop are equal at this point, so calculateDuration returns "". Submit then
        // shows the "change start/stop" toast until one of the times is changed.
        String wh = calculateDuration(jamAwalInput.getText().toString(), jamAkhirInput.getText().toString());
        whInput.setText(wh);

        // Prefill mode sets prosesAdapter to just the given process and activity names, with no
        // "-Pilih-", and aktivitasAdapter is not built. Setting the times afterwards does not
        // recompute work hours, so whInput keeps the value from the intent.
        if(sintent!= null && sintent.equals("autofalse")){
            try {
                sumberInput.setText(intentSumber);
                materialInput.setText(intentMaterial);
                whInput.setText(intentWh);

                List<String> prosesla = new ArrayList<>();
                prosesla.add(intentProses);
                prosesla.add(intentAktivitas);
                prosesAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.temp_item_spinner3, prosesla);
                prosesAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);


                jamAwalInput.setText(intentStart);
                jamAkhirInput.setText(intentStop);
            } catch (Exception e){}
        }

        pickJamStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //To show the stored time in the timepicker
                new TimePickerDialog(TimesProduksiDrilling.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // i is the hour of day and i1 the minute, as OnTimeSetListener delivers
                        // them; the new start time and the unchanged stop text give the new work
                        // hours.
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, i1);
                        jamAwalInput.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                        String wh = calculateDuration(jamAwalInput.getText().toString(), jamAkhirInput.getText().toString());
                        whInput.setText(wh);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TimesProduksiDrilling.this)).show();
            }
        });

        pickJamStopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //To show the stored time in the timepicker
                new TimePickerDialog(TimesProduksiDrilling.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Same steps as the start picker, but writing the stop field; both pickers
                        // change the shared calendar.
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, i1);
                        jamAkhirInput.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
                        String wh = calculateDuration(jamAwalInput.getText().toString(), jamAkhirInput.getText().toString());
                        whInput.setText(wh);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TimesProduksiDrilling.this)).show();
            }
        });

        // Opens a full-screen picker listing every source. Its search text filters the adapter
        // through SourceSearchWatcher, and both the close and check icons use
        // DrillingDismissListener.
        pickSumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the popup is shown so that back presses are ignored while it is open.
                popupState = "1";
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(LAYOUT_INFLATER_SERVICE);
                //inflating the popup layout
                View popUpView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                //initializing the popup window for fullscreen
                popup = new PopupWindow(
                        popUpView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );

                ImageView btnBack = popUpView.findViewById(R.id.close);
                btnBack.setOnClickListener(new DrillingDismissListener(TimesProduksiDrilling.this));

                ImageView searchButton = popUpView.findViewById(R.id.search);
                EditText searchInput = popUpView.findViewById(R.id.searchText);
                ImageView btnChecked = popUpView.findViewById(R.id.check);
                TextView popupTitle = popUpView.findViewById(R.id.txtTitle);
                popupTitle.setText("Pilih Sumber");

                //Menampilkan Master Daftar Pop Up GL
                RecyclerView recyclerView = popUpView.findViewById(R.id.rv_gl);
                recyclerView.setLayoutManager(new LinearLayoutManager(TimesProduksiDrilling.this, RecyclerView.VERTICAL, false));
                TimesSourceDialogAdapter adapter = new TimesSourceDialogAdapter(TimesProduksiDrilling.this, sources);
                recyclerView.setAdapter(adapter);

                searchButton.setOnClickListener(new DrillingEditClickListener(TimesProduksiDrilling.this, popupTitle, searchInput));
                btnChecked.setOnClickListener(new DrillingDismissListener(TimesProduksiDrilling.this));


                //Metode Pencarian berdasarkan kata yang sudah ditentukan
                searchInput.addTextChangedListener(new SourceSearchWatcher(TimesProduksiDrilling.this, adapter));

                // Anchored centred on the root layout, so the window covers the whole screen.
                popup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

            }
        });

        // Same popup layout, listing material names taken from accountCodes instead of the
        // material table. accountCodes is filled only outside "autofalse" mode, otherwise it stays
        // as the empty list it starts as.
        pickMaterialDestinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupState = "1";
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(LAYOUT_INFLATER_SERVICE);
                //inflating the popup layout
                View popUpView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                //initializing the popup window for fullscreen
                popup = new PopupWindow(
                        popUpView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );

                ImageView btnBack = popUpView.findViewById(R.id.close);
                btnBack.setOnClickListener(new DrillingDismissListener(TimesProduksiDrilling.this));

                ImageView searchButton = popUpView.findViewById(R.id.search);
                EditText searchInput = popUpView.findViewById(R.id.searchText);
                ImageView btnChecked = popUpView.findViewById(R.id.check);
                TextView popupTitle = popUpView.findViewById(R.id.txtTitle);
                popupTitle.setText("Pilih Material");

                //Menampilkan Master Daftar Pop Up GL
                RecyclerView recyclerView = popUpView.findViewById(R.id.rv_gl);
                recyclerView.setLayoutManager(new LinearLayoutManager(TimesProduksiDrilling.this, RecyclerView.VERTICAL, false));

                List<String> materiallist = new ArrayList<>();

                // Keeps the distinct materials of the rows whose eqClass matches. For example,
                // rows (X, A), (X, A), (Y, B) with eqClass X give just [A]; rows that throw are
                // skipped.
                for (tbl_times_r_accountcode accnt : accountCodes) {
                    try {
                        if (accnt.getEqclass().equals(eqClass)) {
                            if (!materiallist.contains(accnt.getMaterial()))
                                materiallist.add(accnt.getMaterial());
                        }
                    }catch (Exception e){}
                }

                DrillingPickAdapter adapter = new DrillingPickAdapter(TimesProduksiDrilling.this, materiallist);
                recyclerView.setAdapter(adapter);


                searchButton.setOnClickListener(new DrillingEditClickListener(TimesProduksiDrilling.this, popupTitle, searchInput));
                btnChecked.setOnClickListener(new DrillingDismissListener(TimesProduksiDrilling.this));


                //Metode Pencarian berdasarkan kata yang sudah ditentukan
                searchInput.addTextChangedListener(new DrillingSearchWatcher(TimesProduksiDrilling.this, adapter));

                popup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

            }
        });

        // Each check runs in turn and the first one that fails shows its message and stops the
        // submit; only a form that passes all of them reaches saveProduksi.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fallbacks survive only for the values not yet parsed when an exception stops the
                // try. For example, if shiftStartHour fails to parse, shiftStart stays 0 and
                // shiftEnd stays 12.
                Integer jamAwal = 1;
                Integer jamStop = 11;
                Integer shiftStart = 0;
                Integer shiftEnd = 12;
                try {
                    // Removing the colon turns "07:30" into 730, so times compare directly with
                    // shift values such as 600.
                    jamAwal = Integer.parseInt(jamAwalInput.getText().toString().replace(":", ""));
                    jamStop = Integer.parseInt(jamAkhirInput.getText().toString().replace(":", ""));
                    shiftStart = Integer.parseInt(shiftStartHour);
                    shiftEnd = Integer.parseInt(shiftEndHour);
                } catch (Exception e) {

                }

                // Expects "HH:mm" text of at least five characters. A shorter or non-numeric value
                // throws here, outside any try.
                Integer starthour = Integer.parseInt(jamAwalInput.getText().toString().substring(0, 2));
                Integer startmin = Integer.parseInt(jamAwalInput.getText().toString().substring(3, 5));
                Integer stophour = Integer.parseInt(jamAkhirInput.getText().toString().substring(0, 2));
                Integer stopmin = Integer.parseInt(jamAkhirInput.getText().toString().substring(3, 5));

                if (sumberInput.getText().toString().equals("") || materialInput.getText().toString().equals("")) {
                    ApiContainer.showAlertPlain(TimesProduksiDrilling.this, "Warning", "Pastikan  Sumber & Material diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else if (whInput.getText().toString().equals("")) {
                    Toast.makeText(TimesProduksiDrilling.this, "Rubah jam Start/Stop terlebih dahulu !", Toast.LENGTH_SHORT).show();

                } else if(Float.valueOf(String.valueOf(whInput.getText().toString().replace(",","."))) > 13){
                    ApiContainer.showAlertPlain(TimesProduksiDrilling.this, "Warning", "Pastikan  Kurang dari 13 jam!", com.calnovik.onepama.R.drawable.ic_info);
                } else if (shiftStart < shiftEnd && (jamStop > shiftEnd || jamAwal < shiftStart)) {
                    ApiContainer.showAlertPlain(TimesProduksiDrilling.this, "Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);

                } else if (shiftStart > shiftEnd && ((jamStop < shiftStart && jamStop > shiftEnd) || (jamAwal < shiftStart && jamAwal > shiftEnd))) {
                    ApiContainer.showAlertPlain(TimesProduksiDrilling.this, "Warning", "Pastikan jam awal dan stop sesuai shift!", com.calnovik.onepama.R.drawable.ic_info);

                } else if ((stophour > starthour)) {
                    saveProduksi(TimesProduksiDrilling.this);
                } else if (stophour == starthour && stopmin > startmin) {
                    saveProduksi(TimesProduksiDrilling.this);
                } else {
                    saveProduksi(TimesProduksiDrilling.this);
                }
            }
        });


        // Builds the process adapter and an activity adapter with the same filter, using the
        // source and material text present at this point in onCreate.
        if(sintent == null || !sintent.equals("autofalse")){
            loadProsesAdapter();
            // Re-reads the account codes that loadProsesAdapter just loaded, so this block does
            // not depend on that call.
            accountCodes = SugarRecord.listAll(tbl_times_r_accountcode.class);
            if (accountCodes.size() > 0) {
                List<String> aktivitas = new ArrayList<>();
                aktivitas.add("-Pilih-");
                for (tbl_times_r_accountcode accountcode : accountCodes) {
                    try {
                        if (accountcode.getMaterial().equals(materialInput.getText().toString()) && accountcode.getSumbernama().equals(sumberInput.getText().toString()) && accountcode.getEqclass().equals(eqClass)) {
                            if (!aktivitas.contains(accountcode.getAktivitasnama()))
                                aktivitas.add(accountcode.getAktivitasnama());
                        }
                    } catch (Exception e) {}
                }
                aktivitasAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.temp_item_spinner3, aktivitas);
                aktivitasAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            }

        }


        if(unit.toLowerCase().contains("dr")) {
            // Runs only for drilling units; the reply goes to DrillingDetailCallback along with
            // this activity.
            ApiContainer.createAuthService().getDrillingUnitData(token, unit).enqueue(new DrillingDetailCallback(TimesProduksiDrilling.this));

        }
    }

    /**
     * what to do when the back arrow is pressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes the screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the entry in two steps. First it writes a local tbl_times_my_produksi row, then it
     * sends a ClsTimesTProduksiDetail with the same pid to the service, while a progress dialog is
     * shown. The inputs are read from the activity's fields at call time.
     */
    public static void saveProduksi(final TimesProduksiDrilling activity) {

        //Save Produksi object to the database
        tbl_times_my_produksi produksi = new tbl_times_my_produksi();

        // The random UUID is shared by the local row and the request payload, which links the two.
        String pid = UUID.randomUUID().toString();

        produksi.setPid(pid);
        produksi.setDistrict(activity.prefs.getString("district", ""));
        produksi.setSync_flag(0);
        produksi.setSync_remark("Local");
        produksi.setProduksiKode(activity.produksiKode);
        try{
            // "2,50" becomes 2.5. Text that will not parse leaves wh unset on the record rather
            // than stopping the save.
            produksi.setWh(Double.valueOf(activity.whInput.getText().toString().replace(",",".")));
        }catch (Exception e){}
        produksi.setSumber(activity.sumberInput.getText().toString());
        produksi.setMaterial(activity.materialInput.getText().toString());
        produksi.setJamawal(activity.jamAwalInput.getText().toString());
        produksi.setJamakhir(activity.jamAkhirInput.getText().toString());

        produksi.save();

        // Rebuilds the table: all stored rows plus the new record are read into produksiList,
        // every row is deleted, and the list is written back in one transaction by saveInTx.
        activity.produksiList = SugarRecord.listAll(tbl_times_my_produksi.class);
        activity.produksiList.add(produksi);

        //Delete All Current tbl_times_my_produksi Data and save Current tbl_times_my_produksi List data
        SugarRecord.deleteAll(tbl_times_my_produksi.class);

        SugarRecord.saveInTx(activity.produksiList);

        //Submit Data to API or collect it before submit data to API
        ClsTimesTProduksiDetail ProduksiTimes = new ClsTimesTProduksiDetail();

        // The payload repeats the local record's fields, so both carry the same values.
        ProduksiTimes.setPid(pid);
        ProduksiTimes.setDistrict(activity.prefs.getString("district", ""));
        ProduksiTimes.setProduksiKode(activity.produksiKode);
        try{
            ProduksiTimes.setWh(Double.valueOf(activity.whInput.getText().toString().replace(",",".")));
        }catch (Exception e){}
        ProduksiTimes.setSumber(activity.sumberInput.getText().toString());
        ProduksiTimes.setMaterial(activity.materialInput.getText().toString());
        ProduksiTimes.setSumber(activity.sumberInput.getText().toString());
        ProduksiTimes.setJamawal(activity.jamAwalInput.getText().toString());
        ProduksiTimes.setJamakhir(activity.jamAkhirInput.getText().toString());

        try{
            // Drilling fields are added only for "dr" units. An exception partway leaves the
            // earlier fields set and the rest empty, and the request is still sent.
            if(activity.unit.toLowerCase().contains("dr")) {
                ProduksiTimes.setIndmtr(activity.indmtrInput.getText().toString());
                ProduksiTimes.setThole(activity.tholeInput.getText().toString());
                ProduksiTimes.setDeephole(activity.deepholeInput.getText().toString());
                ProduksiTimes.setBurden(activity.burdenInput.getText().toString());
                ProduksiTimes.setSpacing(activity.spacingInput.getText().toString());
                ProduksiTimes.setDr_elevasi(activity.elevasiInput.getText().toString());
                ProduksiTimes.setDr_rl(activity.rlInput.getText().toString());
                ProduksiTimes.setDr_brand(activity.brandInput.getText().toString());
                ProduksiTimes.setDr_type(activity.typeInput.getText().toString());
                ProduksiTimes.setDr_sn(activity.snInput.getText().toString());
                ProduksiTimes.setDr_pulldown(activity.pulldownInput.getText().toString());
                ProduksiTimes.setDr_rpm(activity.rpmInput.getText().toString());
                ProduksiTimes.setDr_flusing(activity.flusingInput.getText().toString());
                ProduksiTimes.setDr_bit(activity.bitInput.getText().toString());
                ProduksiTimes.setDr_prodty(activity.prodtyInput.getText().toString());
                ProduksiTimes.setDr_catatan(activity.catatanInput.getText().toString());
            }
        }catch (Exception e){}

        /*
         * Dialog Process (Loading Indicator)
         */

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before the request starts and handed to DrillingSaveCallback with the activity.
        progressDialog.show();

        //change progress color
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token is passed as the first argument of the request, as with the other
        // service calls in this class.
        String ngrok = activity.prefs.getString("token", "");

        ApiContainer.createAuthService()
                .updateProduksiDetailDrilling(ngrok, ProduksiTimes)
                .enqueue(new DrillingSaveCallback(activity, progressDialog));
    }

    /**
     * A message dialog with the given top colour and icon whose button runs the listener (none: it
     * only closes).
     */
    public void directAlertDialog(Context context, String title, String message, int topColor, int icon, String button, View.OnClickListener listener) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(topColor);
        // Not cancelable, so back presses and outside taps do not close it; only the button does.
        dialog.setCancelable(false);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(button, listener);
        dialog.show();
    }

    /**
     * Returns work hours between two "HH:mm" times as a string with two decimals, or "" when the
     * start and stop hours are equal and the stop is not later than the start. Example: "22:00" to
     * "06:00" gives "8.00", "08:15" to "10:45" gives "2.50", and "10:10" to "10:50" gives "0.67".
     */
    public static String calculateDuration(String jamawal, String jamakhir) {
        // Stays "" when neither branch applies or a time fails to parse.
        String wh = "";

        String pattern = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);

        new Date();

        try {
            // Both inputs must begin with two digits. A shorter or non-numeric start throws an
            // exception that is not a ParseException, and it reaches the caller.
            Log.d("Ez", jamawal.substring(0,2));
            Log.d("Ez", jamakhir.substring(0,2));

            // A start hour greater than the stop hour is read as crossing midnight.
            if(Integer.parseInt(jamawal.substring(0,2))>Integer.parseInt(jamakhir.substring(0,2))) {

                Date startTime = sdf.parse(jamawal);
                Date endTime = sdf.parse(jamakhir);

                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTime(startTime);
                endCalendar.setTime(endTime);

                // Moving the stop one day ahead makes the difference positive: 22:00 to 06:00
                // becomes 22:00 to 06:00 the next day.
                endCalendar.add(Calendar.DATE, 1);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Round-tripping through the "yyyy-MM-dd HH:mm:ss" text keeps whole seconds only,
                // so the difference is a whole number of minutes.
                Date start = formatter.parse(ApiContainer.formatDateText(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                Date end = formatter.parse(ApiContainer.formatDateText(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));

                // Milliseconds divided by 3,600,000 gives hours; 08:15 to 10:45 is 9,000,000 ms,
                // which is 2.5.
                Float duration = Float.valueOf(String.valueOf(end.getTime() - start.getTime())) / 3600000f;
                Log.e("test- " + String.format("Value of a: %.2f", duration), duration + " hours, ");
                // Uses the default locale, which is why callers replace "," with "." before
                // parsing.
                wh = String.format("%.2f",duration);

            } else if(Integer.parseInt(jamawal.replace(":",""))<Integer.parseInt(jamakhir.replace(":",""))) {
                Date startTime = sdf.parse(jamawal);
                Date endTime = sdf.parse(jamakhir);

                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTime(startTime);
                endCalendar.setTime(endTime);

                Log.d("Ez", endCalendar.toString());
                Log.d("Ez", startCalendar.toString());

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date start = formatter.parse(ApiContainer.formatDateText(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                Date end = formatter.parse(ApiContainer.formatDateText(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));

                Float duration = Float.valueOf(String.valueOf(end.getTime() - start.getTime())) / 3600000f;
                Log.e("test- " + String.format("Value of a: %.2f", duration), duration + " hours, ");
                wh = String.format("%.2f",duration);
            }
        } catch (ParseException e) {

            // A parse failure is only logged, and the method returns "".
            e.printStackTrace();
        }


        return wh;
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference when it still points to this activity.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
