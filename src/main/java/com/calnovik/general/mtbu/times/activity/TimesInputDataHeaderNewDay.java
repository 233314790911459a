/*
 * Shows the same header form with an extra ritasi field, fills it from intent extras and posts it
 * through saveProduksi with InputDayCallback. Unlike the local-table screen, the shift and unit
 * lists come from two server calls started in onCreate, whose callbacks receive this activity.
 * Submit runs checks in order: required fields once HM end is set, an HM span of at most 13, and
 * end not below start. Only then does it build the model. popupState and unitPopup are shared
 * between the popup handler, its listeners and onBackPressed.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.times.adapter.UnitListAdapter;
import app.times.listener.DismissDayClickListener;
import app.times.listener.DismissDayDialogClickListener;
import app.times.listener.InputDayCallback;
import app.times.listener.ShiftLoadCallback;
import app.times.listener.ToggleEditClickListener;
import app.times.listener.UnitFilterWatcher;
import app.times.listener.UnitLoadCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimesInputDataHeaderNewDay extends AppCompatActivity {
    public View dateButton;
    public EditText etUnit,etTanggal, etHmAwal, etHmAkhir, etLokasi, etRitasi;
    public SharedPreferences prefs;
    public Spinner shiftSpinner;
    public Button submitButton;
    public Calendar calendar;
    public RelativeLayout pickUnitLayout;
    public RelativeLayout masterLayout;
    public ArrayAdapter<String> shiftAdapter;
    /**
     * This class does not reassign the list after its initializer. The popup adapter gets whatever
     * the public field holds at the moment the picker is tapped.
     */
    public List<ClsTimesRUnit> units = new ArrayList<>();
    public PopupWindow unitPopup;
    public String popupState;
    public String unitValue, shiftValue, recordPid, hmAwalValue, hmAkhirValue, lokasiValue, ritasiValue, tanggalValue;
    public ProgressDialog progressDialog;
    public String tanggalYmd, produksiKode;
    /**
     * Parsed once when the activity object is created, from the 24-hour "HH" text, giving 0 to 23.
     */
    public Integer hourOfDay = Integer.parseInt(DateFormatter.formatDate(new Date(), "HH"));

    List<ClsTimesTProduksiDetail> hasilNama = new ArrayList<>();
    public static TimesInputDataHeaderNewDay instance;

    @Override
    public void onBackPressed() {
        // While the unit popup is open, back dismisses only the popup and resets popupState.
        if (popupState.equals("1")) {
            //now this would close current popup
            unitPopup.dismiss();
            popupState = "0";
        } else {
            //normal back button work
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_input_data_header_new);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Static handle on this activity. This class has no onDestroy, so it is not cleared here.
        instance = this;
        {
            androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Input Data IM Times");
            }
        }

        masterLayout = findViewById(R.id.rlt_master);
        dateButton = findViewById(R.id.datePick1);
        etTanggal = findViewById(R.id.edttglawal);
        etHmAwal = findViewById(R.id.edt_hm_awal);
        etHmAkhir = findViewById(R.id.edt_hm_akhir);
        etLokasi = findViewById(R.id.edt_lokasi);
        submitButton = findViewById(R.id.btn_submit);
        etUnit = findViewById(R.id.edt_unit);
        // Ritasi is the field this screen adds to the shared layout. It is read on submit as an
        // integer.
        etRitasi = findViewById(R.id.edt_ritasi);

        pickUnitLayout = findViewById(R.id.pick_unit);
        shiftSpinner = findViewById(R.id.spn_shift);

        Intent intent = getIntent();
        recordPid = intent.getStringExtra("pid");
        shiftValue = intent.getStringExtra("shift");
        unitValue = intent.getStringExtra("unit");
        hmAwalValue = intent.getStringExtra("hm_awal");
        hmAkhirValue = intent.getStringExtra("hm_akhir");
        lokasiValue = intent.getStringExtra("lokasi");
        ritasiValue = intent.getStringExtra("ritasi");
        tanggalValue = intent.getStringExtra("tanggal");

        calendar = Calendar.getInstance();
        popupState = "0";

        etUnit.addTextChangedListener(new TextWatcher() {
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

        String curDate, curDate2;

        try {
            // Hours 0 through 7 default to the previous day. At 03 the default is yesterday's
            // date; at 12 it is today's.
            if (hourOfDay >= 0 && hourOfDay <= 7) {
                Date newDate = new Date();
                Calendar calender = Calendar.getInstance();
                calender.setTime(newDate);
                calender.add(Calendar.DATE, -1);
                newDate = calender.getTime();
                curDate = DateFormatter.formatDate(newDate, "dd-MMM-yyyy");
                curDate2 = DateFormatter.formatDate(newDate, "yyyyMMdd");
            } else {
                curDate = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
                curDate2 = DateFormatter.formatDate(new Date(), "yyyyMMdd");
            }
        } catch (Exception ex) {
            // If formatting fails, both forms fall back to the current date without the early-hour
            // shift.
            curDate = ViewUtils.formatNowString("dd-MMM-yyyy");
            curDate2 = ViewUtils.formatNowString("yyyyMMdd");
        }


        progressDialog = new ProgressDialog(this);

        {
            try {
                etLokasi.setText(lokasiValue);
            } catch (Exception e) {
            }

        }

        {
            try {
                // A missing ritasi extra sets null text, which leaves the field empty.
                etRitasi.setText(ritasiValue);
            } catch (Exception e) {
            }

        }
        {
            try {
                etTanggal.setText(tanggalValue);
                // The tanggal extra is used as both the display text and the value sent, so its
                // form passes through unchanged.
                tanggalYmd = tanggalValue;
                etUnit.setText(unitValue);
                etHmAwal.setText(hmAwalValue);
                // An HM start given by the caller is locked against editing.
                if (hmAwalValue != null) {
                    etHmAwal.setEnabled(false);
                }
                etHmAkhir.setText(hmAkhirValue);
                etLokasi.setText(lokasiValue);
            } catch (Exception e) {
            }

            try {
                Intent intentknio = getIntent();
            } catch (Exception e) {
            }

            // The computed default date is used only when the intent supplied none.
            if (ViewUtils.textEquals(etTanggal, "")) {
                etTanggal.setText(curDate);
                tanggalYmd = curDate2;
            }
        }
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, like Calendar.MONTH, so it is stored
                        // directly.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDate();
                    }

                };

                new DatePickerDialog(TimesInputDataHeaderNewDay.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The shift list is requested from the server. Until ShiftLoadCallback fills the spinner,
        // no item is selected and submit returns early.
        ApiContainer.createAuthService().getShiftList(prefs.getString("token", ""))
                .enqueue(new ShiftLoadCallback(this));

        // A loading message is shown before the unit request and handed to UnitLoadCallback
        // together with this activity.
        MessageDialogHelper messageDialogHelper = new MessageDialogHelper(this);
        messageDialogHelper.showMessage("Proses", "Loading Data");
        ApiContainer.createAuthService().getUnitList(prefs.getString("token", ""))
                .enqueue(new UnitLoadCallback(this, messageDialogHelper));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is ignored while no shift is selected.
                if (shiftSpinner.getSelectedItem() == null) {
                    return;
                }

                // Once HM akhir is filled, HM awal, lokasi and ritasi become required. With HM
                // akhir empty, the record is saved without them.
                if (!ViewUtils.textEquals(etHmAkhir, "") && (ViewUtils.textEquals(etHmAwal, "") || ViewUtils.textEquals(etLokasi, "") || ViewUtils.textEquals(etRitasi, ""))) {

                    ApiContainer.showAlertPlain(TimesInputDataHeaderNewDay.this, "Info", "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {

                    // The span check runs only with HM end filled, and by then the first check has
                    // required HM start. For example, start 100 and end 114 gives 14 > 13 and is
                    // refused, while end 112 passes.
                    if (!ViewUtils.textEquals(etHmAkhir, "") && Double.valueOf(etHmAkhir.getText().toString()) - Double.valueOf(etHmAwal.getText().toString()) > 13) {
                        ApiContainer.showAlertPlain(TimesInputDataHeaderNewDay.this, "Info", "Pastikan HM akhir tidak over!", com.calnovik.onepama.R.drawable.ic_info);
                    } else {

                        if (!ViewUtils.textEquals(etHmAkhir, "") && Double.valueOf(etHmAkhir.getText().toString()) - Double.valueOf(etHmAwal.getText().toString()) > 13) {
                            ApiContainer.showAlertPlain(TimesInputDataHeaderNewDay.this, "Info", "Pastikan HM akhir tidak over!", com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            // An end below the start is refused. For example, start 100 and end 95
                            // shows the alert, while equal values pass.
                            if (!ViewUtils.textEquals(etHmAkhir, "") && Double.valueOf(etHmAkhir.getText().toString()) < Double.valueOf(etHmAwal.getText().toString())) {
                                ApiContainer.showAlertPlain(TimesInputDataHeaderNewDay.this, "Info", "Pastikan HM Akhir lebih besar dari HM Awal!", com.calnovik.onepama.R.drawable.ic_info);
                            } else {
                                progressDialog.setMessage("Please Wait....");
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.setCanceledOnTouchOutside(false);
                                // The dialog is shown before the request, and this handler never
                                // dismisses it.
                                progressDialog.show();

                                ClsTimesTProduksi model = new ClsTimesTProduksi();

                                // Only a null pid is left unset, so an empty pid extra is sent as
                                // "".
                                if (recordPid != null) {
                                    model.setPid(recordPid);
                                }
                                model.setTanggal(tanggalYmd);
                                model.setUnit(etUnit.getText().toString());
                                model.setShift(shiftSpinner.getSelectedItem().toString());

                                Double hmAwal = 0.0;
                                Double hmAkhir = 0.0;


                                // Text that fails to parse leaves the HM value at 0.0. With HM end
                                // empty, for example, hm_akhir is sent as 0.0.
                                try {
                                    hmAwal = Double.valueOf(etHmAwal.getText().toString());
                                } catch (Exception ex) {
                                }
                                model.setHm_awal(hmAwal);

                                try {
                                    hmAkhir = Double.valueOf(etHmAkhir.getText().toString());
                                } catch (Exception ex) {
                                }
                                model.setHm_akhir(hmAkhir);
                                model.setLokasi(etLokasi.getText().toString());
                                // The code joins the first two characters of the stored district,
                                // tanggalYmd, the shift name and the unit text. substring(0, 2)
                                // needs a district of at least two characters.
                                produksiKode = ViewUtils.concatFourD(prefs.getString("district", "").substring(0, 2), tanggalYmd, shiftSpinner.getSelectedItem().toString(), etUnit.getText().toString());
                                model.setProduksiKode(produksiKode);

                                try {
                                    // Empty or non-integer ritasi text throws here and is ignored,
                                    // so setRitasi is not called.
                                    model.setRitasi(Integer.valueOf(etRitasi.getText().toString()));
                                } catch (Exception ex) {
                                }

                                model.setLokasi(etLokasi.getText().toString());
                                // The token comes from preferences and is "" when absent. The
                                // response is handled asynchronously by InputDayCallback.
                                ApiContainer.createAuthService().saveProduksi(prefs.getString("token", ""), model)
                                        .enqueue(new InputDayCallback(TimesInputDataHeaderNewDay.this));
                            }
                        }
                    }
                }
            }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the popup as open so the next back press closes it instead of the
                // activity.
                popupState = "1";
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // Each tap creates a new full-screen popup and replaces unitPopup, the reference
                // that onBackPressed dismisses.
                unitPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView closeButton = popupView.findViewById(R.id.close);
                closeButton.setOnClickListener(new DismissDayClickListener(TimesInputDataHeaderNewDay.this));
                ImageView searchButton = popupView.findViewById(R.id.search);
                EditText searchText = popupView.findViewById(R.id.searchText);
                ImageView checkButton = popupView.findViewById(R.id.check);
                TextView title = popupView.findViewById(R.id.txtTitle);

                title.setText("Pilih Unit");

                RecyclerView mRecyclerView = popupView.findViewById(R.id.rv_gl);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                UnitListAdapter customAdapter = new UnitListAdapter(TimesInputDataHeaderNewDay.this, units);

                mRecyclerView.setAdapter(customAdapter);

                // The search icon, the check icon and typed text go to listeners holding this
                // activity. The watcher filters the same adapter the RecyclerView displays.
                searchButton.setOnClickListener(new ToggleEditClickListener(TimesInputDataHeaderNewDay.this, title, searchText));
                checkButton.setOnClickListener(new DismissDayDialogClickListener(TimesInputDataHeaderNewDay.this));
                searchText.addTextChangedListener(new UnitFilterWatcher(TimesInputDataHeaderNewDay.this, customAdapter));
                unitPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Writes the picked date as "dd-MMM-yyyy" with US month abbreviations into the field and as
     * "yyyyMMdd" into tanggalYmd, the value that submit sends and puts in the production code.
     */
    private void updateDate() {

        String myFormat = "dd-MMM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etTanggal.setText(sdf.format(calendar.getTime()));

        myFormat = "yyyyMMdd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        tanggalYmd = sdf.format(calendar.getTime());
    }
}
