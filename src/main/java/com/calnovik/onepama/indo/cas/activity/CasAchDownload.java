/*
 * Shows the daily CAS achievement summary for the logged-in token. loadSummary requests the
 * summary and shows the first row's update date and time. It also averages ach_today over all
 * daily rows, prints that average with two decimals, and lists the rows through CasSummaryAdapter
 * in "daily" mode. Four panels (loading, no data, failed, download card) act as a state display.
 * Each load shows only loading, and the callback then leaves exactly one of the other three
 * visible. Loading runs once in onCreate and again on each tap of the try-again button.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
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

import app.text.ViewUtils;
import app.main.core.cas.view.adapter.CasSummaryAdapter;
import app.auth.account.DateFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasData;
import com.calnovik.onepama.indo.cas.model.ClsCasSummary;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasAchDownload extends AppCompatActivity {

    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout noDataLayout, failedLayout, loadingLayout;
    public Button tryAgainButton;
    public CardView downloadCard;
    public TextView dateText,actualInText,percentageText;
    public RecyclerView summaryRecycler;
    public SecurePreferences prefs;
    /**
     * totalAch is reset before each sum, so repeated loads do not add onto earlier totals.
     */
    public Double totalAch=0.0,averageAch=0.0;
    /**
     * Holds the list last given to the adapter, replaced on every successful load.
     */
    public List<ClsCasData> dailyData;



    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Play Core SplitCompat makes code and resources from installed dynamic feature modules
        // usable by this activity. It runs after super.attachBaseContext so the base context is
        // set first.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_ach_download);

        prefs = new SecurePreferences(this);

        ActionBar support = getSupportActionBar();
        if(support != null){
            ViewUtils.configureActionBarWithTitle(support, true, true, "Cas Ach Download");
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // With swipe disabled, a reload can only come from onCreate or the try-again button.
        swipeRefresh.setEnabled(false);

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        downloadCard = findViewById(R.id.cv_cas_download);

        LinearLayout noDataMonthlyLayout = findViewById(R.id.lnr_no_data_monthly);
        LinearLayout pcMonthlyLayout = findViewById(R.id.lnr_pc_monthly);
        PieChart pieChart = findViewById(R.id.pc_monthly);


        summaryRecycler = findViewById(R.id.rv_cas_summary);
        dateText = findViewById(R.id.tgl);
        actualInText = findViewById(R.id.actual_in);
        percentageText = findViewById(R.id.prosentase);

        // Turning off nested scrolling lets the enclosing scroll container move the list instead
        // of the RecyclerView scrolling on its own.
        summaryRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(summaryRecycler, true, RecyclerView.VERTICAL, false);
        summaryRecycler.setLayoutManager(linearLayoutManager);


        // Starts the first load only after all views are bound, because loadSummary and its
        // callback use them.
        loadSummary();
        tryAgainButton.setOnClickListener(view -> loadSummary());
    }

    public void loadSummary(){

        // Shows only the loading panel at once, so a result from an earlier attempt is not left on
        // screen while the new request is in flight.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        downloadCard.setVisibility(View.GONE);

        // The token comes from SecurePreferences under the key "token", and enqueue runs the
        // request without blocking this method.
        DateFormatter.api().getCasSummaryDaily(prefs.getString("token")).enqueue(new Callback<ClsCasSummary>() {
            @Override
            public void onResponse(Call<ClsCasSummary> call, Response<ClsCasSummary> response) {
                // body() is null for a non-2xx response, so a server error lands in the no-data
                // branch below, not in onFailure.
                ClsCasSummary summaries = response.body();
                Log.d("datasummary", response.raw().toString());
                // The null check runs first, so getDaily() is never called on a null body.
                if(summaries != null && !summaries.getDaily().isEmpty()){

                    // update_date holds the date in its first 11 characters and the time at 12..17
                    dateText.setText(summaries.getDaily().get(0).update_date.substring(0, 11) );
                    // substring(12, 17) takes five characters, indexes 12 through 16. An
                    // update_date shorter than 17 characters throws
                    // StringIndexOutOfBoundsException here.
                    actualInText.setText(summaries.getDaily().get(0).update_date.substring(12, 17));
                    totalAch = 0.0;
                    for (int i = 0; i<summaries.getDaily().size();i++){
                        // Each ach_today is narrowed to float before it is added to the Double
                        // total. For example, rows of 80, 90 and 100 give a total of 270.0.
                        totalAch = totalAch + summaries.getDaily().get(i).ach_today.floatValue();
                    }
                    // The non-empty check above keeps the size from being zero. In the example,
                    // 270.0 / 3 gives 90.0.
                    averageAch = totalAch/summaries.getDaily().size();

                    // The "0.00" pattern always prints two decimals: 90.0 becomes "90.00" and
                    // 85.456 becomes "85.46".
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    percentageText.setText(decimalFormat.format(averageAch));




                    dailyData = summaries.getDaily();
                    // A new adapter is built on each load and replaces the previous one in the
                    // RecyclerView.
                    CasSummaryAdapter adapter = new CasSummaryAdapter(CasAchDownload.this,dailyData,"daily");
                    summaryRecycler.setAdapter(adapter);

                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    downloadCard.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    downloadCard.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<ClsCasSummary> call, Throwable t) {
                // onFailure covers network errors and exceptions while reading the response. It
                // shows the failed panel, where the try-again button calls loadSummary again.
                t.printStackTrace();
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                downloadCard.setVisibility(View.GONE);

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The action bar home arrow closes this screen, and every other item falls through to the
        // superclass.
        if(id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
