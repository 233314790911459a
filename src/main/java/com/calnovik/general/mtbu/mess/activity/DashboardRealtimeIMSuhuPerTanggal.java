/*
 * Per-date temperature and humidity dashboard. onCreate binds the views, stores the "opage"
 * preferences and requests the mess list. It then fills the start date with today as yyyyMMdd and
 * attaches a date picker. Picking a date rewrites that field and starts three requests:
 * temperature graph, humidity graph and current temperature, each for the room selected in
 * kamarSpinner. The date sent is always read back from the text field through kirimTanggalAwal, so
 * the field is the one place the date lives. The static helpers take the activity instance so
 * their callbacks update this screen.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mess.callback.HumidityByDateCallback;
import app.mess.callback.KamarByDateCallback;
import app.mess.callback.MessSuhuSpinnerCallback;
import app.mess.callback.SuhuByDateCallback;
import app.mess.callback.SuhuRoomSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DashboardRealtimeIMSuhuPerTanggal extends AppCompatActivity {

    public Object rowsFirst[], rowsSecond[];
    public LineChart humidityChart, suhuChart;
    public EditText startDateInput;
    public RelativeLayout pickStartDateLayout;
    public TextView suhuText, humidityText, lastUpdateText;
    public Spinner messSpinner, kamarSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences prefs;
    /**
     * Holds the last picked date and starts at now, so the picker opens on today first and on the
     * previous pick afterwards.
     */
    public Calendar calendar = Calendar.getInstance();
    public ArrayList<String> labels, timeLabels;
    public ArrayList<Entry> suhuEntries, humidityEntries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imsuhu_dashboardbytanggal);
        ActionBar ac = getSupportActionBar();

        if (ac != null) {
            ViewUtils.configureActionBarWithTitle(ac, true, true, "Dashboard Suhu Per Tanggal");
        }

        messSpinner = findViewById(R.id.spn_mess);
        kamarSpinner = findViewById(R.id.spn_kamar);
        Spinner spnPeriode = findViewById(R.id.spn_periode);
        suhuText = findViewById(R.id.txt_suhu);
        humidityText = findViewById(R.id.txt_humidity);
        lastUpdateText = findViewById(R.id.txt_last_update);
        suhuChart = findViewById(R.id.piechart2);
        humidityChart = findViewById(R.id.piechart1);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String token = prefs.getString("token", "");
        try {
            getIntent().getStringExtra("unit");
        } catch (Exception ex) {
        }

        //spinner mess
        ApiContainer.createAuthService().getSpinnerMess(token).enqueue(new MessSuhuSpinnerCallback(this));

        // Both this format and the picker's give a four-digit year, then zero-padded month and
        // day; day 5 of month 3 ends in "0305".
        String defFormat = "yyyyMMdd";
        Calendar date = Calendar.getInstance();
        // Adding zero days leaves the date at today.
        date.add(Calendar.DAY_OF_MONTH, 0);

        startDateInput = findViewById(R.id.start_date);
        // Fills the field with today in the same format the picker writes, so a load before any
        // pick sends today's date.
        startDateInput.setText(DateFormatter.formatDate(date.getTime(), defFormat));


        pickStartDateLayout = findViewById(R.id.pickStartDate);
        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The picker starts at the date in calendar, which the listener updates on each
                // pick.
                DatePickerDialog dpd = new DatePickerDialog(DashboardRealtimeIMSuhuPerTanggal.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it passes straight
                        // through with no offset.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyyMMdd";
                        // Locale.US keeps the digits ASCII whatever the device locale, so the
                        // server always gets the same form.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        startDateInput.setText(sdf.format(calendar.getTime()));
                        kirimTanggalAwal();

                        // All three loads use the room selected at this moment; with no room
                        // selected they do nothing.
                        loadSuhuByDate(DashboardRealtimeIMSuhuPerTanggal.this);
                        loadHumidityByDate(DashboardRealtimeIMSuhuPerTanggal.this);
                        // This request sends only the room, not the picked date.
                        loadKamarByDate(DashboardRealtimeIMSuhuPerTanggal.this);
                    }
                }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });


    }


    /**
     * Returns the field text exactly as shown; since onCreate and the picker write it, it is
     * yyyyMMdd.
     */
    public String kirimTanggalAwal() {
        return startDateInput.getText().toString();
    }


    /**
     * Before the room spinner is filled there is no selection, so this returns without sending a
     * request.
     */
    public static void loadSuhuByDate(DashboardRealtimeIMSuhuPerTanggal ops) {
        if (ops.kamarSpinner.getSelectedItem() == null) return;
        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getGrafikSuhuPerTanggal(token,
                ops.kamarSpinner.getSelectedItem().toString(), ops.kirimTanggalAwal())
                .enqueue(new SuhuByDateCallback(ops));

    }

    /**
     * Same endpoint and arguments as loadSuhuByDate; only the callback differs, so two requests
     * with matching arguments feed the humidity and temperature handling separately.
     */
    public static void loadHumidityByDate(DashboardRealtimeIMSuhuPerTanggal ops) {
        if (ops.kamarSpinner.getSelectedItem() == null) return;
        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getGrafikSuhuPerTanggal(token,
                ops.kamarSpinner.getSelectedItem().toString(), ops.kirimTanggalAwal())
                .enqueue(new HumidityByDateCallback(ops));

    }

    /**
     * Asks for the current reading, so only the room is sent and the date field is ignored.
     */
    public static void loadKamarByDate(DashboardRealtimeIMSuhuPerTanggal ops) {
        if (ops.kamarSpinner.getSelectedItem() == null) return;
        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getTemperatureNow(token,
                ops.kamarSpinner.getSelectedItem().toString())
                .enqueue(new KamarByDateCallback(ops));
    }

    /**
     * Requests the room spinner list with the stored token; it sends no room, so it needs no
     * selection guard.
     */
    public static void loadMess(DashboardRealtimeIMSuhuPerTanggal ops) {

        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getSuhuRoomSpinner(token).enqueue(new SuhuRoomSpinnerCallback(ops));
    }
}
