/*
 * Shows a form for one production header (date, shift, unit, start and end HM, location), fills it
 * from intent extras and posts it to the server through saveProduksi. onCreate binds the views,
 * fills the fields, picks a default date, and builds the shift spinner from the local Sugar shift
 * table. It then wires three handlers: the date picker, which writes both date forms through
 * updateDate; the unit popup, which reads units from the local table; and submit, which builds a
 * ClsTimesTProduksi and passes the response to NewHeaderSaveCallback. popupState and unitPopup are
 * shared with onBackPressed and the popup listeners.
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
import app.times.adapter.UnitSelectAdapter;
import app.times.listener.HeaderCancelClickListener;
import app.times.listener.HeaderDismissClickListener;
import app.times.listener.HeaderEditClickListener;
import app.times.listener.NewHeaderSaveCallback;
import app.times.listener.ShiftSelectedListener;
import app.times.listener.UnitFilterWatcher;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimesInputDataHeaderNew extends AppCompatActivity {
    public View dateButton;
    public SharedPreferences prefs;
    public EditText etUnit, etTanggal, etHmAwal, etHmAkhir, etLokasi;
    public Spinner shiftSpinner;
    public Button submitButton;
    public Calendar calendar;
    public RelativeLayout pickUnitLayout;
    public RelativeLayout masterLayout;
    /**
     * Raw intent extras; each is null when the caller did not put that extra.
     */
    public String unitValue, shiftValue, recordPid, hmAwalValue, hmAkhirValue, lokasiValue, tanggalValue;

    public ProgressDialog progressDialog;
    /**
     * tanggalYmd is the date that is sent and used in the production code, kept apart from the
     * display text in etTanggal; produksiKode holds the last code built on submit.
     */
    public String tanggalYmd, produksiKode;
    public ArrayAdapter<String> shiftAdapter;
    public List<tbl_times_r_shift> shifts = new ArrayList<>();
    public List<tbl_times_r_unit> units = new ArrayList<>();
    public PopupWindow unitPopup;
    /**
     * Holds "1" while the unit popup is open and "0" otherwise. onCreate sets it before any back
     * press can arrive, so onBackPressed never reads null.
     */
    public String popupState;
    public String spareText;
    List<ClsTimesTProduksiDetail> hasilNama = new ArrayList<>();
    /**
     * Read once, when the activity object is created: the two-digit 24-hour "HH" text is parsed,
     * giving 0 to 23.
     */
    public Integer hourOfDay = Integer.parseInt(DateFormatter.formatDate(new Date(), "HH"));
    /**
     * Static handle on the live activity. onCreate sets it and onDestroy clears it.
     */
    public static TimesInputDataHeaderNew instance;


    @Override
    public void onBackPressed() {
        // While the unit popup is open, back closes only the popup and the form stays. Otherwise
        // back finishes the activity as usual.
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
        // Private preferences that supply the API token and the district used on submit.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;

        {
            androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Input Data IM Times");
            }
            masterLayout = findViewById(R.id.rlt_master);
            dateButton = findViewById(R.id.datePick1);
            etTanggal = findViewById(R.id.edttglawal);
            etHmAwal = findViewById(R.id.edt_hm_awal);
            etHmAkhir = findViewById(R.id.edt_hm_akhir);
            etLokasi = findViewById(R.id.edt_lokasi);
            submitButton = findViewById(R.id.btn_submit);
            etUnit = findViewById(R.id.edt_unit);
            pickUnitLayout = findViewById(R.id.pick_unit);
            shiftSpinner = findViewById(R.id.spn_shift);
            Intent intent = getIntent();
            recordPid = intent.getStringExtra("pid");
            shiftValue = intent.getStringExtra("shift");
            unitValue = intent.getStringExtra("unit");
            hmAwalValue = intent.getStringExtra("hm_awal");
            hmAkhirValue = intent.getStringExtra("hm_akhir");
            lokasiValue = intent.getStringExtra("lokasi");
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
                // Hours 0 through 7 count as the previous working day. Opened at 06 the default is
                // yesterday's date; opened at 08 it is today's date.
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
                // If formatting fails, both forms fall back to the current date without the
                // early-hour shift.
                curDate = ViewUtils.formatNowString("dd-MMM-yyyy");
                curDate2 = ViewUtils.formatNowString("yyyyMMdd");
            }


            progressDialog = new ProgressDialog(this);

            {
                // Fills the form from the intent. A missing extra sets null text, which shows as
                // an empty field.
                try {
                    etTanggal.setText(tanggalValue);
                    // The tanggal extra is used both as the display text and as the value sent, so
                    // whatever form it arrives in is submitted unchanged.
                    tanggalYmd = tanggalValue;
                    etUnit.setText(unitValue);
                    etHmAwal.setText(hmAwalValue);
                    // An HM start passed in by the caller is locked, so only new records let the
                    // user type it.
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

                // The computed default is applied only when no date came from the intent, which
                // keeps an existing record's date.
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
                            // monthOfYear is zero-based, the same as Calendar.MONTH, so it is
                            // stored without adjustment.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            updateDate();
                        }

                    };

                    // The picker opens at calendar's current fields. calendar starts at the
                    // current time, not at the defaulted or passed-in date, until a date is
                    // picked.
                    new DatePickerDialog(TimesInputDataHeaderNew.this, R.style.DatePickerTheme, date, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });

            // The shift list comes from the local Sugar table. If it is empty, no adapter is
            // attached, and the submit handler does nothing.
            shifts = SugarRecord.listAll(tbl_times_r_shift.class);

            // Spinner entries are the shift names in the order listAll returns them.
            if (shifts.size() > 0) {
                List<String> arr = new ArrayList<String>();
                for (tbl_times_r_shift modal : shifts) {
                    arr.add(modal.getShift());
                }
                this.shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, arr);
// Specify the layout to use when the list of choices appears
                shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
// Apply the adapter to the spinner

                shiftSpinner.setAdapter(shiftAdapter);

                try {
                    // indexOf gives -1 when the passed shift is null or not in the list. Any
                    // exception from setSelection is ignored.
                    shiftSpinner.setSelection(arr.indexOf(shiftValue));
                } catch (Exception e) {
                }


                shiftSpinner.setOnItemSelectedListener(new ShiftSelectedListener(this));
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override


                public void onClick(View v) {
                    // With no shift selected, including when the shift table was empty and no
                    // adapter was set, submit does nothing.
                    if (shiftSpinner.getSelectedItem() == null) {
                        return;
                    }

                    {
                        progressDialog.setMessage("Please Wait....");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCanceledOnTouchOutside(false);
                        // The dialog is shown before the request is sent, and this handler never
                        // dismisses it.
                        progressDialog.show();

                        ClsTimesTProduksi model = new ClsTimesTProduksi();

                        // An empty pid leaves the model's pid unset. A null pid is not equal to ""
                        // and so is passed to setPid.
                        if (!"".equals(recordPid)) {
                            model.setPid(recordPid);
                        }
                        model.setTanggal(tanggalYmd);
                        model.setUnit(etUnit.getText().toString());
                        model.setShift(shiftSpinner.getSelectedItem().toString());

                        // Empty or non-numeric HM text fails Double.valueOf and the value stays
                        // 0.0. For example, "" is sent as 0.0 and "1234.5" as 1234.5.
                        Double hmAwal = 0.0;
                        Double hmAkhir = 0.0;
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
                        // The production code joins the first two characters of the stored
                        // district, tanggalYmd, the shift name and the unit text. substring(0,2)
                        // needs a district of at least two characters.
                        produksiKode = ViewUtils.concatFourD(prefs.getString("district", "").substring(0,2), tanggalYmd, shiftSpinner.getSelectedItem().toString(), etUnit.getText().toString());
                        model.setProduksiKode(produksiKode);
                        model.setLokasi(etLokasi.getText().toString());

                        // The token comes from preferences and is "" when absent. The result is
                        // handled asynchronously by NewHeaderSaveCallback.
                        ApiContainer.createAuthService().saveProduksi(prefs.getString("token", ""), model)
                                .enqueue(new NewHeaderSaveCallback(TimesInputDataHeaderNew.this));
                    }
                }
            });

            pickUnitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    {
                        popupState = "1";
                        // Units are read again from the local table each time the popup opens, so
                        // the list reflects the table at that moment.
                        units = SugarRecord.listAll(tbl_times_r_unit.class);
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popupView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                        // Each tap builds a new full-screen popup and replaces the reference in
                        // unitPopup, which onBackPressed later dismisses.
                        unitPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ImageView closeButton = popupView.findViewById(R.id.close);
                        closeButton.setOnClickListener(new HeaderDismissClickListener(TimesInputDataHeaderNew.this));
                        ImageView searchButton = popupView.findViewById(R.id.search);
                        EditText searchText = popupView.findViewById(R.id.searchText);
                        ImageView checkButton = popupView.findViewById(R.id.check);
                        TextView title = popupView.findViewById(R.id.txtTitle);

                        title.setText("Pilih Unit");

                        RecyclerView mRecyclerView = popupView.findViewById(R.id.rv_gl);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                        UnitSelectAdapter customAdapter = new UnitSelectAdapter(TimesInputDataHeaderNew.this, units);

                        mRecyclerView.setAdapter(customAdapter);

                        // The search icon, the check icon and the typed search text are handled by
                        // listeners that receive this activity. The text watcher filters through
                        // the same adapter instance the RecyclerView shows.
                        searchButton.setOnClickListener(new HeaderEditClickListener(TimesInputDataHeaderNew.this, title, searchText));
                        checkButton.setOnClickListener(new HeaderCancelClickListener(TimesInputDataHeaderNew.this));
                        searchText.addTextChangedListener(new UnitFilterWatcher(TimesInputDataHeaderNew.this, customAdapter));
                        unitPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Writes the picked calendar date in two forms: "dd-MMM-yyyy" with US month abbreviations into
     * the text field, and "yyyyMMdd" into tanggalYmd for submit and for the production code.
     */
    private void updateDate() {

        String myFormat = "dd-MMM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etTanggal.setText(sdf.format(calendar.getTime()));

        myFormat = "yyyyMMdd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        tanggalYmd = sdf.format(calendar.getTime());
    }

    @Override
    protected void onDestroy() {
        // instance is cleared only if it still points at this object, so a newer instance created
        // earlier is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
