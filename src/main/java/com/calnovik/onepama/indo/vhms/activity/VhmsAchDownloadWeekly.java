/*
 * Shows a weekly achievement summary that is fetched from the server. onCreate binds the views,
 * sets up the vertical list and calls loadData; the try-again button calls loadData again.
 * loadData shows only the progress panel and queues a summary request that carries the stored
 * token. Its callback either fills the header, the average and the chart list, or shows the
 * no-data or failed-connection panel instead. After every callback exactly one of the four panels
 * is visible.
 */
package com.calnovik.onepama.indo.vhms.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsSummary;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.torvalix.recycler.AchChartAdapter;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsAchDownloadWeekly extends AppCompatActivity{

    public RecyclerView recyclerView;
    public TextView dateText,actualText,percentText;
    public List<ClsVhmsAchToDay> dailyData;
    public SecurePreferences securePreferences;
    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout noDataLayout, failedConnectLayout, progressLayout;
    public CardView cardView;
    public Button tryAgainButton;
    /**
     * sumAch holds the sum of the daily ach_in7days values and average holds their mean; a
     * successful load overwrites both.
     */
    public Double sumAch = Double.valueOf(0);
    public Double average = Double.valueOf(0);

    public VhmsAchDownloadWeekly() {
        Color.parseColor("#EA5164");
        Color.parseColor("#46C490");
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat is installed after super so that this activity can reach code and resources
        // from feature modules installed on demand.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Must run only after onCreate has bound the views, because it touches all four panels at
     * once. enqueue returns at once, and Retrofit on Android delivers the result on the main
     * thread, so the callbacks may change views directly.
     */
    public void loadData(){
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);

        // The token comes from secure preferences under the key "token".
        DateFormatter.getRgdApi().getSummary(securePreferences.getString("token")).enqueue(new Callback<ClsVhmsSummary>() {
            @Override
            public void onResponse(Call<ClsVhmsSummary> call, Response<ClsVhmsSummary> response) {
                ClsVhmsSummary data = response.body();
                Log.d("datasummary", response.raw().toString());
                // A response with no body, such as a failed HTTP status, and a summary with no
                // daily entries both lead to the no-data panel.
                if (data != null && !data.getDaily().isEmpty()){
                    // The first daily entry supplies the header. Its update_date must be at least
                    // 17 characters long: characters 0 to 10 go to the date text and 12 to 16 go
                    // to the actual text. A shorter string throws here.
                    dateText.setText(data.getDaily().get(0).update_date.substring(0,11));
                    actualText.setText(data.getDaily().get(0).update_date.substring(12,17));
                    // The sum is reset before each pass so that a retry does not add onto the
                    // previous total.
                    sumAch =0.0;
                    for (int i = 0; i < data.getDaily().size(); i++) {
                        // Each value is cut down to float before it is added; with values 80, 90
                        // and 100 the sum is 270 and the average is 90.
                        sumAch =sumAch+data.getDaily().get(i).ach_in7days.floatValue();
                    }
                    // The size is never zero here because the empty case was rejected above.
                    average = sumAch/data.getDaily().size();
                    // The pattern always gives two decimals, so 90 is shown as "90.00" and 86.666…
                    // as "86.67".
                    DecimalFormat myFormatter = new DecimalFormat("0.00");
                    percentText.setText(myFormatter.format(average)); //satuan perseb
                    dailyData = data.getDaily();
                    // Each successful load builds a new adapter in "weekly" mode over the daily
                    // list, and it replaces the previous one.
                    AchChartAdapter summaryAdapter = new AchChartAdapter(VhmsAchDownloadWeekly.this,
                            dailyData, "weekly");
                    recyclerView.setAdapter(summaryAdapter);

                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsVhmsSummary> call, Throwable t) {
                // A network error or a failure to convert the response arrives here and shows the
                // failed-connection panel.
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_ach_download_weekly);

        securePreferences = new SecurePreferences(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Vhms Ach Download");
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        cardView = findViewById(R.id.cv_vhms_download);
        LinearLayout lnr_chart = findViewById(R.id.lnr_no_data_monthly);
        LinearLayout lnr_pc = findViewById(R.id.lnr_pc_monthly);
        PieChart pcv_chart = findViewById(R.id.pc_monthly);
        recyclerView = findViewById(R.id.rv_vhms_summary);
        dateText = findViewById(R.id.tgl);
        actualText = findViewById(R.id.actual_in);
        percentText = findViewById(R.id.prosentase);

        // Nested scrolling is turned off so that the list scrolls with its parent instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        // Pull-to-refresh is switched off, so after the first load new data comes only through the
        // try-again button.
        swipeRefresh.setEnabled(false);

        Log.i("VHMS : ", "on create");

        loadData();

        // Try-again starts the same request again, and that request resets every panel to the
        // loading state first.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes this screen; the event is still passed on to
            // super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
