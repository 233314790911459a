package com.calnovik.general.mtbu.mess.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import app.mess.callback.HumidityPeriodChartCallback;
import app.mess.callback.KamarSpinnerCallback;
import app.mess.callback.MessSpinnerCallback;
import app.mess.callback.TemperatureChartCallback;
import app.mess.callback.TemperatureDisplayCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Temperature and humidity dashboard over a period (a month), the twin of DashboardRealtimeIMSuhuPerTanggal, written
 * from its callbacks: the mess list (MessSpinnerCallback) leads to the room list (loadLastUpdate, KamarSpinnerCallback;
 * the mess "All" gives the room "All"), a room or a period chosen draws the period's daily temperature and humidity
 * (loadHumidity: TemperatureChartCallback, HumidityPeriodChartCallback) and shows the room's latest reading
 * (TemperatureDisplayCallback).
 */
public class DashboardRealtimeIMSuhuPeriode extends AppCompatActivity {

    public Spinner spinnerMess, spinnerKamar, spinnerPeriode;
    public ArrayAdapter<String> spinnerAdapter;
    public LineChart suhuChart, humidityChart;
    public TextView suhuText, humidityText, lastUpdateText;
    public ArrayList<String> messNames, kamarNames;
    public ArrayList<Entry> suhuEntries, humidityEntries;
    public Object[] suhuData, humidityData;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imsuhu_dashboard_periode);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Suhu Periode");
        }

        spinnerMess = findViewById(R.id.spn_mess);
        spinnerKamar = findViewById(R.id.spn_kamar);
        spinnerPeriode = findViewById(R.id.spn_periode);
        suhuText = findViewById(R.id.txt_suhu);
        humidityText = findViewById(R.id.txt_humidity);
        lastUpdateText = findViewById(R.id.txt_last_update);
        suhuChart = findViewById(R.id.piechart2);
        humidityChart = findViewById(R.id.piechart1);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().GetSpinnerPeriodeSuhuMess(token).enqueue(new Callback<List<ClsSuhu>>() {
            @Override
            public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                List<String> periods = new ArrayList<>();
                for (ClsSuhu item : response.body()) {
                    if (!periods.contains(item.getPeriode())) periods.add(item.getPeriode());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(DashboardRealtimeIMSuhuPeriode.this, R.layout.temp_item_spinner3, periods);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                spinnerPeriode.setAdapter(adapter);
                spinnerPeriode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        loadHumidity(DashboardRealtimeIMSuhuPeriode.this);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
            }
        });
        ApiContainer.createAuthService().getSpinnerMess(token).enqueue(new MessSpinnerCallback(this));
    }

    /** The rooms, once a mess is chosen. */
    public static void loadLastUpdate(DashboardRealtimeIMSuhuPeriode periode) {
        ApiContainer.createAuthService().getSuhuRoomSpinner(periode.prefs.getString("token", ""))
                .enqueue(new KamarSpinnerCallback(periode));
    }

    /** The chosen room's daily readings of the chosen period (both charts) and its latest reading; waits for both choices. */
    public static void loadHumidity(DashboardRealtimeIMSuhuPeriode periode) {
        Object kamar = periode.spinnerKamar.getSelectedItem(), period = periode.spinnerPeriode.getSelectedItem();
        if (kamar == null || period == null) return;
        String token = periode.prefs.getString("token", "");
        ApiContainer.createAuthService().getSuhuimbiz(token, kamar.toString(), period.toString())
                .enqueue(new TemperatureChartCallback(periode));
        ApiContainer.createAuthService().getSuhuimbiz(token, kamar.toString(), period.toString())
                .enqueue(new HumidityPeriodChartCallback(periode));
        ApiContainer.createAuthService().getTemperatureNow(token, kamar.toString())
                .enqueue(new TemperatureDisplayCallback(periode));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
