/*
 * Collects and submits one drilling production header: date, unit, hour-meter start and end,
 * ritasi, location, shift and six drilling measurements. onCreate fills the fields from intent
 * extras, falls back to a default date, and starts two requests whose callbacks receive this
 * activity, one for the shift list and one for the unit list. Submit reads the form into a
 * ClsTimesTProduksi and sends it through saveProduksi. Tapping the unit row opens a full-screen
 * popup over the units list, and pickerState records whether that popup is open so that Back
 * closes it before leaving the screen.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.times.listener.DrillingResultCallback;
import app.times.listener.DrillingShiftSpinnerCallback;
import app.times.listener.DrillingUnitCallback;
import app.core.main.times.ui.listener.PopupCloseListener;
import app.core.main.times.ui.listener.PopupSearchListener;
import app.core.main.times.ui.listener.PopupCheckListener;
import app.times.listener.UnitFilterWatcher;
import app.times.adapter.ClsUnitPickAdapter;
import app.auth.account.MessageDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimesInputDataHeaderNewDayDrilling extends AppCompatActivity{

    /**
     * Anchor view that the unit picker popup is centred over.
     */
    public RelativeLayout masterLayout;
    public View datePickView;
    public EditText dateEdit;
    public EditText hmAwalEdit;
    public EditText hmAkhirEdit;
    public EditText ritasiEdit;
    public EditText locationEdit;
    public EditText unitEdit;
    public Spinner shiftSpinner;

    public String pidExtra;
    public String shift;
    public String unitExtra;
    public String hmAwalExtra;
    public String hmAkhirExtra;
    public String lokasiExtra;
    public String tanggalExtra;

    public EditText dmtrEdit;
    public EditText deepholeEdit;
    public EditText burdenEdit;
    public EditText tholeEdit;
    public EditText angleEdit;
    public EditText spasiEdit;

    public String dmtrExtra;
    public String deepholeExtra;
    public String burdenExtra;
    public String tholeExtra;
    public String angleExtra;
    public String spasiExtra;

    public Calendar calendar;
    /**
     * Date sent with the record: the yyyyMMdd key built here, or the "tanggal" extra exactly as it
     * was passed.
     */
    public String date;
    public Button submitButton;
    public ProgressDialog loadingDialog;
    public SharedPreferences prefs;

    public RelativeLayout pickUnitLayout;
    /**
     * "1" while the unit popup is open and "0" otherwise; onBackPressed reads it.
     */
    public String pickerState;
    public PopupWindow popupWindow;

    public String produksiKode;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static TimesInputDataHeaderNewDayDrilling instance;
    /**
     * Hour of day, 0 to 23, taken when the object is built; onCreate uses it to choose the default
     * date.
     */
    public Integer hour;

    @Override
    public void onBackPressed() {
        // pickerState is set to "0" in onCreate before any Back press can arrive, so equals never
        // runs on null. While the popup is open, Back only dismisses it and resets the flag.
        if(pickerState.equals("1")){
            popupWindow.dismiss();
            pickerState = "0";
        }else{
            super.onBackPressed();
        }
    }
    public TimesInputDataHeaderNewDayDrilling() {
        super();
        new ArrayList<>();
        new ClsTimesTProduksiDetail();
        this.hour = Integer.parseInt(DateFormatter.format(new Date(),"HH"));
    }
    //data

    public List<ClsTimesRUnit> units = new ArrayList<>();

    public ArrayAdapter<String> unitAdapter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so an older screen being destroyed does
        // not wipe a newer one that has already set it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_input_data_header_new_drilling);

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        instance = this;

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Data IM Times");
        }

        masterLayout = findViewById(R.id.rlt_master);


        datePickView = findViewById(R.id.datePick1);
        dateEdit = findViewById(R.id.edttglawal);
        hmAwalEdit = findViewById(R.id.edt_hm_awal);
        hmAkhirEdit = findViewById(R.id.edt_hm_akhir);
        locationEdit = findViewById(R.id.edt_lokasi);
        submitButton = findViewById(R.id.btn_submit);
        unitEdit = findViewById(R.id.edt_unit);
        ritasiEdit = findViewById(R.id.edt_ritasi);

        pickUnitLayout = findViewById(R.id.pick_unit);

        shiftSpinner = findViewById(R.id.spn_shift);

        dmtrEdit = findViewById(R.id.edt_indmtr);
        deepholeEdit = findViewById(R.id.edt_deephole);
        burdenEdit = findViewById(R.id.edt_burden);
        tholeEdit = findViewById(R.id.edt_thole);
        angleEdit = findViewById(R.id.edt_angle);
        spasiEdit = findViewById(R.id.edt_spasi);

        // Extras that were not passed come back as null. pid, tanggal and hm_awal then change
        // behaviour further down.
        pidExtra = getIntent().getStringExtra("pid");
        shift = getIntent().getStringExtra("shift");
        unitExtra = getIntent().getStringExtra("unit");
        hmAwalExtra = getIntent().getStringExtra("hm_awal");
        hmAkhirExtra = getIntent().getStringExtra("hm_akhir");
        lokasiExtra = getIntent().getStringExtra("lokasi");
        tanggalExtra = getIntent().getStringExtra("tanggal");

        dmtrExtra = getIntent().getStringExtra("dmtr");
        deepholeExtra = getIntent().getStringExtra("deephole");
        burdenExtra = getIntent().getStringExtra("burden");
        tholeExtra = getIntent().getStringExtra("thole");
        angleExtra = getIntent().getStringExtra("angle");
        spasiExtra = getIntent().getStringExtra("spasi");


        calendar = Calendar.getInstance();
        pickerState = "0";

        unitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        String currentDate;
        String currentDateKey;
        // Example: at hour 6 the display text and the key are both built from the day before; at
        // hour 8 they are built from today. If formatting throws, the fallback uses today in the
        // default locale and ignores the hour.
        try {
            // Before 08:00 the entry still belongs to the previous day
            if((this.hour >= 0) && (this.hour <= 7)) {

                Date now = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                cal.add(Calendar.DATE, -1);
                Date yesterday = cal.getTime();

                currentDate = DateFormatter.format(yesterday,"dd-MMM-yyyy");
                currentDateKey = DateFormatter.format(yesterday ,"yyyyMMdd");
            }else{

                currentDate = DateFormatter.format(new Date(),"dd-MMM-yyyy");
                currentDateKey = DateFormatter.format(new Date(),"yyyyMMdd");

            }
        } catch (Exception e) {
            currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
            currentDateKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        }
        loadingDialog = new ProgressDialog(this);
        try {
            dateEdit.setText(tanggalExtra);
            date = tanggalExtra;
            unitEdit.setText(unitExtra);
            hmAwalEdit.setText(hmAwalExtra);
            // When a start hour-meter value is passed in, the field is locked, so the passed value
            // is what gets submitted.
            if (hmAwalExtra != null)
            {
                hmAwalEdit.setEnabled(false);
            }
            hmAkhirEdit.setText(hmAkhirExtra);
            locationEdit.setText(lokasiExtra);
        }catch (Exception e){

        }

        try {
            getIntent();
        }catch (Exception ex){

        }

        // The computed default applies only when no date was passed. In that case date gets the
        // yyyyMMdd key rather than the display text.
        if (dateEdit.getText().toString().equals("")) {
            dateEdit.setText(currentDate);
            date = currentDateKey;
        }
        try {
            dmtrEdit.setText(dmtrExtra);
            deepholeEdit.setText(deepholeExtra);
            burdenEdit.setText(burdenExtra);
            tholeEdit.setText(tholeExtra);
            angleEdit.setText(angleExtra);
            spasiEdit.setText(spasiExtra);

        }catch (Exception ex){

        }

        // The dialog opens on calendar's current value. That is the moment the screen was created,
        // not the hour-adjusted default, and after a pick it is the last chosen day.
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TimesInputDataHeaderNewDayDrilling.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DATE, dayOfMonth);
                                // The display text and the key are both formatted in Locale.US, so
                                // month abbreviations do not depend on the device language.
                                SimpleDateFormat formatDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                dateEdit.setText(formatDisplay.format(calendar.getTime()));
                                SimpleDateFormat formatNormal = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                date = formatNormal.format(calendar.getTime());
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)).show();
            }
        });

        // Empty when no token is stored; the same lookup is repeated at submit time.
        String token = prefs.getString("token","");

        /*HTTP REQUEST*/

        ApiContainer.createAuthService().getShiftList(token)
                .enqueue(new DrillingShiftSpinnerCallback(this));

        // The progress message is shown before the unit request starts, and the same helper is
        // handed to its callback.
        MessageDialogHelper msgDialog = new MessageDialogHelper(this);
        {
            msgDialog.showMessage("Proses", "Loading Data");
        }
        ApiContainer.createAuthService().getUnitList(token)
                .enqueue(new DrillingUnitCallback(this, msgDialog));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any shift is available does nothing and shows no dialog.
                if (shiftSpinner.getSelectedItem() == null) {
                    return;
                }
                loadingDialog.setMessage("Please Wait....");
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCanceledOnTouchOutside(false);
                // The dialog cannot be dismissed by touching outside it, and nothing in this
                // listener closes it; DrillingResultCallback receives this activity.
                loadingDialog.show();

                ClsTimesTProduksi timesTProduksi = new ClsTimesTProduksi();

                // The pid is skipped only for an empty string. A missing extra (null) still
                // reaches setPid as null.
                if (!"".equals(pidExtra)) {
                    timesTProduksi.setPid(pidExtra);
                }

                timesTProduksi.setTanggal(date);
                timesTProduksi.setUnit(unitEdit.getText().toString());
                // The shift spinner has items here: submit does nothing until the shift request
                // has filled it.
                timesTProduksi.setShift(shiftSpinner.getSelectedItem().toString());
                // Blank or non-numeric input leaves 0.0. For example, "12.5" is sent as 12.5 and
                // "" is sent as 0.0.
                Double hmAwal = 0.0;
                Double hmAkhir = 0.0;
                try {
                    hmAwal = Double.valueOf(hmAwalEdit.getText().toString());
                }catch (Exception ex){}
                timesTProduksi.setHm_awal(hmAwal);
                try {
                    hmAkhir = Double.valueOf(hmAkhirEdit.getText().toString());
                }catch (Exception ex){}
                timesTProduksi.setHm_akhir(hmAkhir);
                // The code joins the first two characters of the stored district, the date, the
                // shift text and the unit text. For example, district "ABCD", shift "1" and unit
                // "U1" give "AB" + date + "1" + "U1". A district shorter than two characters makes
                // substring throw here, after the loading dialog is already showing.
                produksiKode = prefs.getString("district", "").substring(0,
                        2) + date + shiftSpinner.getSelectedItem().toString() + unitEdit.getText().toString();
                timesTProduksi.setProduksiKode(produksiKode);
                // Ritasi is set only when the text parses as an integer; otherwise the model keeps
                // whatever value it had.
                try {

                    timesTProduksi.setRitasi(Integer.valueOf(ritasiEdit.getText().toString()));
                }catch (Exception ex){}

                timesTProduksi.setLokasi(locationEdit.getText().toString());
                try {
                timesTProduksi.setDr_dmtr(dmtrEdit.getText().toString());
                timesTProduksi.setDr_deephole(deepholeEdit.getText().toString());
                timesTProduksi.setDr_burden(burdenEdit.getText().toString());
                timesTProduksi.setDr_thole(tholeEdit.getText().toString());
                timesTProduksi.setDr_angle(angleEdit.getText().toString());
                timesTProduksi.setDr_spasi(spasiEdit.getText().toString());

                }catch (Exception ex){}
                // The token is read again from prefs at this point, so it reflects the stored
                // value at submit time.
                ApiContainer.createAuthService().saveProduksi(prefs.getString(
                        "token",""), timesTProduksi)
                        .enqueue(new DrillingResultCallback(TimesInputDataHeaderNewDayDrilling.this));

            }
        });
        // Each tap builds a new popup and replaces the popupWindow field. onBackPressed dismisses
        // the one stored there.
        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerState = "1";
                /*VISIBLE */
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.temp_daftar_ganti_gl,null);

                popupWindow = new PopupWindow(
                        customView
                        , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );

                ImageView close = customView.findViewById(R.id.close);

                close.setOnClickListener(new PopupCloseListener(TimesInputDataHeaderNewDayDrilling.this));

                ImageView search = customView.findViewById(R.id.search);
                EditText edtsearch = customView.findViewById(R.id.searchText);
                ImageView check = customView.findViewById(R.id.check);
                TextView header = customView.findViewById(R.id.txtTitle);
                header.setText("Pilih Unit");

                RecyclerView rv = customView.findViewById(R.id.rv_gl);
                rv.setLayoutManager(new LinearLayoutManager(TimesInputDataHeaderNewDayDrilling.this, LinearLayoutManager.VERTICAL, false));
                // The adapter is given the activity's units list itself. The filter watcher on the
                // search box gets that adapter, and the close, search and check listeners get this
                // activity.
                ClsUnitPickAdapter rvAdapter = new ClsUnitPickAdapter(TimesInputDataHeaderNewDayDrilling.this, units);
                rv.setAdapter(rvAdapter);

                search.setOnClickListener(new PopupSearchListener(TimesInputDataHeaderNewDayDrilling.this, header, edtsearch));

                check.setOnClickListener(new PopupCheckListener(TimesInputDataHeaderNewDayDrilling.this));

                edtsearch.addTextChangedListener(new UnitFilterWatcher(TimesInputDataHeaderNewDayDrilling.this, rvAdapter));

                // Shown at MATCH_PARENT size, centred on masterLayout, with no offset.
                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
                /*END-VISIBLE*/
            }
        });
    }



}
