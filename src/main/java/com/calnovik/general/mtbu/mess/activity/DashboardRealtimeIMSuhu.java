/*
 * Realtime temperature and humidity dashboard. onCreate binds the spinners, text fields and two
 * line charts, stores the "opage" preferences and requests the mess list with the saved token.
 * Further loads go through the static helpers loadKamar and loadSuhu. Each reads prefs, and
 * loadSuhu also reads kamarSpinner, from the instance it is given, then passes that instance to
 * its callback so the response updates the same screen. Fields are public, so code outside the
 * class can read and fill the spinners, charts and entry lists.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mess.callback.DashboardRealtimeIMSuhuKamarCallback;
import app.mess.callback.DashboardRealtimeIMSuhuMessCallback;
import app.mess.callback.SuhuChartCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DashboardRealtimeIMSuhu extends AppCompatActivity {

    public Object rowsFirst[], rowsSecond[];
    public LineChart humidityChart, suhuChart;
    public TextView suhuText, humidityText, lastUpdateText;
    public Spinner messSpinner, kamarSpinner;
    public LinearLayout lnrPeriode;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences prefs;
    public ArrayList<String> labels, timeLabels;
    public ArrayList<Entry> suhuEntries, humidityEntries;

    public DashboardRealtimeIMSuhu() {
        Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imsuhu_dashboard);
        ActionBar ac = getSupportActionBar();

        if (ac != null) {
            ViewUtils.configureActionBarWithTitle(ac, true, true, "Dashboard Suhu Realtime");
        }
        lnrPeriode = findViewById(R.id.lnr_periode);
        // The period row from the shared layout is hidden; this screen takes no date input.
        lnrPeriode.setVisibility(View.GONE);
        messSpinner = findViewById(R.id.spn_mess);
        kamarSpinner = findViewById(R.id.spn_kamar);
        suhuText = findViewById(R.id.txt_suhu);
        humidityText = findViewById(R.id.txt_humidity);
        lastUpdateText = findViewById(R.id.txt_last_update);
        suhuChart = findViewById(R.id.piechart2);
        humidityChart = findViewById(R.id.piechart1);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // prefs must be assigned here before loadKamar or loadSuhu run, since both read ops.prefs;
        // a missing token falls back to the empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String token = prefs.getString("token", "");
        try {
            getIntent().getStringExtra("unit");
        } catch (Exception ex) {
        }

        ApiContainer.createAuthService().getSpinnerMess(token).enqueue(new DashboardRealtimeIMSuhuMessCallback(this));

    }

    /**
     * Requests the room spinner data; it sends no room, so it needs no selection.
     */
    public static void loadKamar(DashboardRealtimeIMSuhu ops) {
        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getSuhuRoomSpinner(token).enqueue(new DashboardRealtimeIMSuhuKamarCallback(ops));
    }

    /**
     * Call only after kamarSpinner has a selected item; calling toString on a null selection
     * throws a NullPointerException.
     */
    public static void loadSuhu(DashboardRealtimeIMSuhu ops) {
        SharedPreferences prefs = ops.prefs;
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getSuhuGraph(token,
                ops.kamarSpinner.getSelectedItem().toString()).enqueue(new SuhuChartCallback(ops));
    }
}
