/*
 * Shows SS reward totals for one month of the current year. onCreate builds a month spinner from
 * twelve name and code pairs and hands selection handling to CreateQrCellAdapter, which receives
 * this activity. Swipe-to-refresh and the loadSS view both reload with the period year +
 * selectedMonth. The static loadReward resets the three totals to "0", shows the shimmer and hides
 * the list. It then enqueues getSsReward with an SsRewardCallback holding this activity. The views
 * and state are public fields, so the listener and callback objects can reach them through the
 * activity.
 */
package com.calnovik.general.adro.pandora.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.core.feature.pandora.medicine.CreateQrCellAdapter;
import app.pandora.medicine.KeyValuePair;
import app.main.core.feature.pandora.medicine.SsRewardCallback;
import app.util.ApiClient;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PandoraSSReward extends AppCompatActivity {
    public RelativeLayout problemLayout;
    public LinearLayout shimmerLayout,loadingLayout;
    public String headerTitle,year,selectedMonth;
    public SharedPreferences prefs;
    public Spinner periodSpinner;
    public CustomSwipeToRefresh refreshlayout;
    public ArrayAdapter<String> periodAdapter;
    public List<String> periodState;
    public TextView rewardSS,actualSS,actualSSYTD,nameText,loadSS,txtLoadSS;
    public RecyclerView recyclerView;
    public double amount = 0;

    /**
     * The period is a four-digit year followed by a two-digit month code, for example the year
     * followed by "03" for Maret, six characters in all.
     */
    public static void loadReward(PandoraSSReward ssReward,String period) {
        ssReward.loadingLayout.setVisibility(View.GONE);
        ssReward.shimmerLayout.setVisibility(View.VISIBLE);
        ssReward.recyclerView.setVisibility(View.GONE);
        // The totals are reset before the request, so figures from the previous period are not
        // shown while the new one loads.
        ssReward.rewardSS.setText("0");
        ssReward.actualSSYTD.setText("0");
        ssReward.actualSS.setText("0");
        // The token is read from "opage", defaulting to "" when absent.
        ApiClient.createService().getSsReward(ssReward.prefs.getString("token",""),period).enqueue(new SsRewardCallback(ssReward));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_ss_reward);

        headerTitle = getIntent().getStringExtra("header");
        prefs = PandoraSSReward.this.getSharedPreferences("opage", Context.MODE_PRIVATE);
        periodSpinner = findViewById(R.id.spn_periode);
        actualSS = findViewById(R.id.aktual_ss);
        actualSSYTD = findViewById(R.id.aktual_ss_ytd);
        rewardSS = findViewById(R.id.reward_ss);
        recyclerView = findViewById(R.id.rvItem);
        shimmerLayout = findViewById(R.id.shimmer_ss);
        loadingLayout = findViewById(R.id.ln_load_ss);
        problemLayout = findViewById(R.id.load_problem);
        loadSS = findViewById(R.id.load_ss);
        txtLoadSS = findViewById(R.id.txt_load_ss);
        nameText = findViewById(R.id.nama);
        refreshlayout = findViewById(R.id.srl);
        // The year is fixed once in onCreate with the pattern "yyyy", so a screen left open across
        // a year change keeps requesting the old year.
        year = ApiContainer.formatDateText(Calendar.getInstance().getTime(),"yyyy");
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReward(PandoraSSReward.this, year + selectedMonth);
            }
        });
        loadSS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReward(PandoraSSReward.this, year + selectedMonth);
            }
        });

        ActionBar actbar = getSupportActionBar();
        if(actbar != null){
            actbar.setDisplayHomeAsUpEnabled(true);
            actbar.setHomeButtonEnabled(true);
            actbar.setTitle(headerTitle);
        }

        // Each pair holds a display name as key and a two-digit month code as value.
        List<KeyValuePair> list = new ArrayList<>();
        list.add(new KeyValuePair("Januari", "01"));
        list.add(new KeyValuePair("Februari", "02"));
        list.add(new KeyValuePair("Maret", "03"));
        list.add(new KeyValuePair("April", "04"));
        list.add(new KeyValuePair("Mei", "05"));
        list.add(new KeyValuePair("Juni", "06"));
        list.add(new KeyValuePair("Juli", "07"));
        list.add(new KeyValuePair("Agustus", "08"));
        list.add(new KeyValuePair("September", "09"));
        list.add(new KeyValuePair("Oktober", "10"));
        list.add(new KeyValuePair("November", "11"));
        list.add(new KeyValuePair("Desember", "12"));

        // periodState and periodStateText are parallel lists, so spinner position i matches code
        // periodState.get(i); position 2 gives "03".
        periodState = new ArrayList<>();
        List<String> periodStateText = new ArrayList<>();
        for (KeyValuePair v : list) {
            periodState.add(v.value);
            periodStateText.add(v.key);
        }
        // The spinner shows only the names; the codes are kept apart in periodState.
        periodAdapter = new ArrayAdapter<String>(PandoraSSReward.this, R.layout.temp_item_spinner, periodStateText);
        periodAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new CreateQrCellAdapter(PandoraSSReward.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
