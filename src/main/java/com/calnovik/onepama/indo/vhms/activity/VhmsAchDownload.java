/*
 * Fetches one summary from getSummary with the stored token. When the summary has daily rows, it
 * shows the first row's update_date as a date and a time, the mean of ach_today across the rows,
 * and all rows in a list through AchChartAdapter. loadSummary runs once from onCreate and again on
 * each retry tap; swipe refresh is disabled and onResume does not reload. openDetail launches
 * VhmsAchDetailDaily for a given egi, and the public static instance field exposes the live
 * activity to other code.
 */
package com.calnovik.onepama.indo.vhms.activity;

import android.content.Context;
import android.content.Intent;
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

import app.auth.account.DateFormatter;
import app.torvalix.recycler.AchChartAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsAchDownload extends AppCompatActivity {

    public LinearLayout layoutLoading, layoutNoData, layoutFailedConnect;
    public SecurePreferences prefs;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retryButton;
    public CardView summaryCard;
    /**
     * Holds the same list handed to the adapter in the last successful load; it is null until
     * then.
     */
    public List<ClsVhmsAchToDay> dailyData;
    public TextView dateText, actualText, percentText;
    public RecyclerView summaryRecycler;
    /**
     * Static reference to the last created instance, set in onCreate and cleared in onDestroy.
     */
    public static VhmsAchDownload instance;
    /**
     * Boxed Doubles reused across loads; total is zeroed before summing, so repeated retries do
     * not accumulate.
     */
    public Double total = 0.0, average = 0.0;

    /**
     * Both branches start VhmsAchDetailDaily with only the egi extra, so header does not change
     * which screen opens and is not forwarded; a null header throws on equals.
     */
    public void openDetail(String header, String egi) {
        if(header.equals("monthly")) {

            Intent intent = new Intent(VhmsAchDownload.this, VhmsAchDetailDaily.class);
            intent.putExtra("egi", egi);
            startActivity(intent);

        } else {
            Intent intent = new Intent(VhmsAchDownload.this, VhmsAchDetailDaily.class);
            intent.putExtra("egi", egi);
            startActivity(intent);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split support on the activity itself after the base context is attached, the
        // same as the detail screen does.
        SplitCompat.installActivity(this);
    }


    public void loadSummary() {
        // Shows only the loading layout while the request is in flight; each callback branch then
        // shows exactly one of the summary card, the no-data layout or the failed-connect layout.
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        layoutFailedConnect.setVisibility(View.GONE);
        summaryCard.setVisibility(View.GONE);

        DateFormatter.getRgdApi().getSummary(prefs.getString("token")).enqueue(new Callback<ClsVhmsSummary>() {
            @Override
            public void onResponse(Call<ClsVhmsSummary> call, Response<ClsVhmsSummary> response) {
                // Retrofit returns a null body for non-2xx responses, so a server error lands in
                // the no-data branch rather than in failed-connect.
                ClsVhmsSummary vhmsSummary = response.body();
                // Logs the raw response summary under the datasummary tag on every reply.
                Log.d("datasummary",response.raw().toString());
                if(vhmsSummary != null && !vhmsSummary.getDaily().isEmpty()) {
                    // Takes the first 11 characters as the date and characters 12 to 16 as the
                    // time, so update_date must follow a fixed layout. For "2024-01-31 08:15:00"
                    // that gives "2024-01-31 " and "08:15". A shorter string throws.
                    dateText.setText(vhmsSummary.getDaily().get(0).update_date.substring(0,11));
                    actualText.setText(vhmsSummary.getDaily().get(0).update_date.substring(12,17));

                    total = 0.0;
                    for (int i = 0; i < vhmsSummary.getDaily().size(); i++) {
                        // floatValue() narrows each ach_today to float before it is added to the
                        // double total, so the sum carries float rounding.
                        total = total + vhmsSummary.getDaily().get(i).ach_today.floatValue();
                    }
                    // Plain mean of ach_today over all rows, e.g. 80, 90 and 100 give 90.00. An
                    // empty list never gets here; it shows the no-data layout.
                    average = total / vhmsSummary.getDaily().size();

                    // Always shows two decimal places with at least one integer digit, so 90
                    // becomes 90.00 and 0.5 becomes 0.50. The decimal separator follows the
                    // device's default locale.
                    DecimalFormat formatter = new DecimalFormat("0.00");
                    percentText.setText(formatter.format(average));

                    dailyData = vhmsSummary.getDaily();

                    AchChartAdapter downloadAdapter = new AchChartAdapter(VhmsAchDownload.this, dailyData, "daily");

                    summaryRecycler.setAdapter(downloadAdapter);

                    layoutLoading.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.GONE);
                    layoutFailedConnect.setVisibility(View.GONE);
                    summaryCard.setVisibility(View.VISIBLE);
                } else {
                    layoutLoading.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    layoutFailedConnect.setVisibility(View.GONE);
                    summaryCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsVhmsSummary> call, Throwable t) {
                // Only transport failures reach here, such as having no network; they show
                // failed-connect, and the retry button reloads.
                t.printStackTrace();
                layoutLoading.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.GONE);
                layoutFailedConnect.setVisibility(View.VISIBLE);
                summaryCard.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_ach_download);

        prefs = new SecurePreferences(this);
        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Vhms Ach Download");
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Swipe refresh is turned off, so after the first load the retry button is the only way to
        // reload.
        swipeRefresh.setEnabled(false);

        RelativeLayout layoutMaster = findViewById(R.id.rlt_master);
        layoutNoData = findViewById(R.id.lnr_no_data);
        layoutFailedConnect = findViewById(R.id.lnr_failed_connect);
        layoutLoading = findViewById(R.id.lnr_prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        summaryCard = findViewById(R.id.cv_vhms_download);

        LinearLayout layoutNoDataMonthly = findViewById(R.id.lnr_no_data_monthly);
        LinearLayout layoutPcMonthly = findViewById(R.id.lnr_pc_monthly);
        PieChart pieChart = findViewById(R.id.pc_monthly);

        summaryRecycler = findViewById(R.id.rv_vhms_summary);
        dateText = findViewById(R.id.tgl);
        actualText = findViewById(R.id.actual_in);
        percentText = findViewById(R.id.prosentase);

        summaryRecycler.setNestedScrollingEnabled(false);
        summaryRecycler.setHasFixedSize(true);
        summaryRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        loadSummary();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSummary();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this activity, so destroying an older instance does
        // not wipe the reference that a newer one set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
