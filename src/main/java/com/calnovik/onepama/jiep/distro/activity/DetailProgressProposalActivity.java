/*
 * Shows the tyre progress of one proposal, whose id comes from the "pid_request" intent extra.
 * getTyre fetches the items, adds them to the list that the RecyclerView adapter shares, and draws
 * a two-slice pie chart of their average percentage against the remainder. Each call to getTyre
 * first shows the loading panel and hides the failure and content panels. The callback then shows
 * either the content panel or the failure panel and hides the loading panel. The retry button runs
 * the same request again.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.jiep.distro.model.ClsProgressTyre;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.distro.adapter.ProgressTyreAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailProgressProposalActivity extends AppCompatActivity {

    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data,lnr_master;
    public TextView tv_failed_desc,tv_failed_code;
    public Button btn_try_again;
    public SecurePreferences pref;
    public String header, pid;
    public RecyclerView rv_item;
    /**
     * Same list instance the adapter was built with, so items added in the callback appear once
     * notifyDataSetChanged is called.
     */
    public List<ClsProgressTyre> listTyre = new ArrayList<>();
    public ProgressTyreAdapter adapter;
    public PieChart pc_data;
    public PieDataSet pieDataSet;
    public PieData pieData;
    /**
     * Raw list that getTyre fills with exactly two PieEntry objects before calling setPieChart,
     * which reads it.
     */
    public ArrayList pieEntries;

    /**
     * Builds the chart data from pieEntries, so it only makes sense after getTyre has assigned
     * that list.
     */
    private void setPieChart() {
        pieDataSet = new PieDataSet(pieEntries, "");
        // Colours are applied in entry order: the first slice (average progress) gets the primary
        // colour and the second slice (remainder) gets gray.
        int[] color = new int[]{getResources().getColor(R.color.colorPrimary),//Progress
                Color.GRAY};
        pieDataSet.setColors(color);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setSliceSpace(5f);
        pieData = new PieData(pieDataSet);
        // Works with setUsePercentValues(true) from onCreate to label each slice as a share of the
        // whole. Entries 67 and 33 sum to 100, so the labels read 67 % and 33 %.
        pieData.setValueFormatter(new PercentFormatter(pc_data));
        pc_data.setData(pieData);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from split modules installed on demand available to this
        // activity, once the base context is attached by the super call.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_progress_proposal);

        pref = new SecurePreferences(this);
        // header becomes the action bar title, so it must be read before setupActionBar runs. pid
        // is sent with every request.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid_request");

        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);

        // Retry repeats the whole load, including the reset of the panels.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTyre();
            }
        });

        pc_data = findViewById(R.id.pc_data);
        // Hides the description and legend and locks rotation, so the chart only shows the two
        // labelled slices.
        pc_data.getDescription().setEnabled(false);
        pc_data.setRotationEnabled(false);
        pc_data.setUsePercentValues(true);
        pc_data.getLegend().setEnabled(false);

        rv_item = findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this,LinearLayout.VERTICAL,false));
        rv_item.setHasFixedSize(true);
        adapter = new ProgressTyreAdapter(this,listTyre);
        rv_item.setAdapter(adapter);

        getTyre();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(header);
        }
    }

    /**
     * Resets the panels to the loading state and restores the default failure text, since an
     * earlier failure may have replaced it. It then queues an asynchronous request authorised with
     * the stored "token" preference.
     */
    public void getTyre(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        DateFormatter.getService().getTyrePercentage(pref.getString("token"),pid).enqueue(new Callback<ClsProgressTyre.ClsProgressTyreR>() {
            @Override
            public void onResponse(Call<ClsProgressTyre.ClsProgressTyreR> call, Response<ClsProgressTyre.ClsProgressTyreR> response) {
                // A non-success HTTP status or an empty body skips parsing and shows the HTTP code
                // on the failure panel.
                if (response.isSuccessful() && response.body() != null) {
                    ClsProgressTyre.ClsProgressTyreR body = response.body();
                    // A false status is a rejection at the application level. Its remarks go to a
                    // red snackbar and to the failure text, with the code shown as 500.
                    if (body.isStatus()) {
                        List<ClsProgressTyre> listValue = body.getData();
                        int total = 0;
                        int count = 0;
                        // Null items are skipped when adding to the list, the total and the count
                        // that the average below divides by.
                        for (ClsProgressTyre item : listValue) {
                            if (item != null) {
                                total += item.getPERSENTASE();
                                count++;
                                listTyre.add(item);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        //SET PIE CHART
                        int propinsi = count == 0 ? 0 : total / count;
                        int isi = 100 - propinsi;
                        pieEntries = new ArrayList<>();
                        pieEntries.add(new PieEntry(propinsi, 0));
                        pieEntries.add(new PieEntry(isi, 1));
                        setPieChart();

                        lnr_master.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(DetailProgressProposalActivity.this, body.getRemarks(), "merah");
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.formatRemarks(body.getRemarks()));
                        ApiContainer.setErrorCode(DetailProgressProposalActivity.this, 500, tv_failed_code);
                    }
                }
                else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(DetailProgressProposalActivity.this, response.code(), tv_failed_code);
                }
                // Reached after both the success and the failure branch, so the loading panel
                // never stays visible once a response arrives.
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsProgressTyre.ClsProgressTyreR> call, Throwable t) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                // A transport failure (no response at all) is reported with the fixed code 522.
                ApiContainer.setErrorCode(DetailProgressProposalActivity.this, 522, tv_failed_code);
            }
        });
    }

}
