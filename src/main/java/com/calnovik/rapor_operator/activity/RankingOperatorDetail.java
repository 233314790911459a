/*
 * Shows one operator's ranking detail: a header card built from the ranking record passed in the
 * launching intent, and two line charts filled from a ranking-detail request. onCreate reads the
 * intent extras, fills the header views, wires swipe-to-refresh and the retry button to getData,
 * then calls getData once. getData switches between the progress, failure and content layouts and
 * enqueues the request with the stored token plus the district, period, chart type and extra
 * values. On success it turns each returned row into one point per chart and passes the two series
 * to setupChart, which builds each chart on first use and swaps in new values on later reloads.
 */
package com.calnovik.rapor_operator.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsRankingOperator;
import com.calnovik.rapor_operator.model.ClsRankingOperatorChart;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ApiContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingOperatorDetail extends AppCompatActivity {

    /**
     * chart1 shows the achievement series with a two-decimal formatter; chart2 shows the value
     * series and gets no formatter.
     */
    public LineChart chart1,chart2;

    public LinearLayout failedLayout, noDataLayout, masterLayout, progressLayout;

    public TextView failedCode, failedDesc, titleText, subTitleText, resultText;
    public Button tryAgainButton;

    public CustomSwipeToRefresh refreshLayout;

    /**
     * Both values come from the launching intent and are forwarded unchanged as request parameters
     * in getData.
     */
    public String period, extra;
    /**
     * Falls back to 0 when the launching intent carries no "chart" int extra.
     */
    public int chartType;

    public String header, district;

    public SecurePreferences prefs;

    /**
     * Replaced by the server's list on each successful load; the charts are rebuilt from it.
     */
    public List<ClsRankingOperatorChart> chartList = new ArrayList<>();
    /**
     * Never null after onCreate, because a missing "data" extra is replaced with an empty
     * instance.
     */
    public ClsRankingOperator rankingData = new ClsRankingOperator();

    public CircleImageView profilePicture;
    public ImageView profileIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.calnovik.onepama.rapor_operator.R.layout.activity_ranking_operator_detail);

        this.prefs = new SecurePreferences(this);

        // Together with the next two lines, this lets the app draw the status bar background
        // itself instead of leaving it translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // On API 23+ this call sets the visibility flags to only the light-status-bar flag,
        // replacing the value set above, so the status bar icons draw dark on the white bar set
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        //Mendapatkan data dari activity sebelumnya
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("distrik");
        period = getIntent().getStringExtra("periode");
        extra = getIntent().getStringExtra("");
        chartType = getIntent().getIntExtra("chart", 0);
        // getSerializableExtra returns null when the launcher passed no "data" extra; the fallback
        // below keeps the getters used later from dereferencing null.
        rankingData = (ClsRankingOperator) getIntent().getSerializableExtra("data");

        if (rankingData == null)
            rankingData = new ClsRankingOperator();

        String title = header;

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDesc = findViewById(R.id.tv_failed_desc);
        failedCode = findViewById(R.id.tv_failed_code);

        masterLayout = findViewById(com.calnovik.onepama.rapor_operator.R.id.lnr_master);

        titleText = findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_header);
        subTitleText = findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_sub_header);
        resultText = findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_result);

        refreshLayout = findViewById(com.calnovik.onepama.rapor_operator.R.id.csr_master);

        profileIcon = findViewById(com.calnovik.onepama.rapor_operator.R.id.img_profile_icon);
        profilePicture = findViewById(com.calnovik.onepama.rapor_operator.R.id.cv_profile);

        chart1 = findViewById(com.calnovik.onepama.rapor_operator.R.id.lc_data1);
        chart2 = findViewById(com.calnovik.onepama.rapor_operator.R.id.lc_data2);

        // With a picture URL, Glide loads it into the circular view, showing a placeholder colour
        // while loading and a default circle on error. Without one, a static icon is shown
        // instead.
        if (!TextUtils.isEmpty(rankingData.getProfile_picture())) {
            profilePicture.setVisibility(View.VISIBLE);
            profileIcon.setVisibility(View.GONE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Glide.with(this).load(rankingData.getProfile_picture())
                    .placeholder(R.color.bg1)
                    .error(R.drawable.bg_circle_default_picture)
                    .centerCrop()
                    .into(profilePicture);
        } else {
            profilePicture.setVisibility(View.GONE);
            profileIcon.setVisibility(View.VISIBLE);
        }

        titleText.setText(ApiContainer.valueOrDefault(rankingData.getOpr_nrp_name(), ""));
        // For example, equipment "EX01" with loader "L2" gives "EX01 (L2)".
        subTitleText.setText(ApiContainer.valueOrDefault(rankingData.getEquipno(), "") + " (" + ApiContainer.valueOrDefault(rankingData.getLoader(), "") + ")");

        // The achievement is turned into a string, passed through formatText, and a percent sign
        // is appended, so 87.5 gives roughly "87.5%".
        resultText.setText(ApiContainer.formatText(String.valueOf(rankingData.getAch())) + "%");

        ApiContainer.setupRefreshLayout(refreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both a swipe and the retry button rerun the full request, which first resets
                // every layout.
                getData();
            }
        });

        tryAgainButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                }
        );

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call starts a new request; the callbacks always hide the progress layout and stop the
     * refresh spinner before showing either the charts or the failure panel.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // Resets the description to the default text so that server remarks from an earlier failed
        // attempt do not linger on a later failure.
        failedDesc.setText(getResources().getString(R.string.failed_desc));

        ServiceIPO.getClientIPO().GetRankingDetail(prefs.getString("token"),
                district,
                period,
                chartType,
                extra)
                .enqueue(new Callback<ClsRankingOperatorChart.Return>() {
                    @Override
                    public void onResponse(Call<ClsRankingOperatorChart.Return> call, Response<ClsRankingOperatorChart.Return> response) {

                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);

                        ClsRankingOperatorChart.Return data = response.body();

                        // There are three outcomes. An HTTP success with a body and status true
                        // draws the charts. Status false shows the server remarks with code 500. A
                        // non-2xx response or an empty body shows the HTTP status code.
                        if (response.isSuccessful() && data != null) {

                            if (data.isStatus()) {

                                masterLayout.setVisibility(View.VISIBLE);

                                chartList = data.getData();

                                // The three lists are filled in parallel, so index i in each
                                // belongs to the same row; setupChart uses i as both the x
                                // position and the index of its period label.
                                ArrayList<Double> prodtData = new ArrayList<>();
                                ArrayList<Double> prodtyData = new ArrayList<>();
                                ArrayList<String> periods = new ArrayList<>();

                                for (ClsRankingOperatorChart d : chartList) {
                                    prodtData.add(Double.valueOf(d.getVal()));
                                    prodtyData.add(Double.valueOf(d.getAch()));
                                    // Each period is formatted as dd-MM-yyyy to serve as the
                                    // x-axis label.
                                    periods.add(ApiContainer.formatDate("", "dd-MM-yyyy", d.getHiveperiod()));
                                }

                                // The achievement chart rounds labels to at most two decimals:
                                // 87.456 shows as "87.46" and 90.0 as "90".
                                setupChart(RankingOperatorDetail.this, chart1, prodtyData, periods, new ValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value) {
                                        String sValue = "";
                                        DecimalFormat decFormat = new DecimalFormat("#.##");
                                        return decFormat.format(value) + sValue;
                                    }
                                });

                                // The value chart gets a null formatter, so its axis and point
                                // labels keep the chart library's default formatting.
                                setupChart(RankingOperatorDetail.this, chart2, prodtData, periods, null);

                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                                failedDesc.setText(ApiContainer.formatText(data.getRemarks()));
                                // A false status is reported with a fixed code of 500, whatever
                                // the HTTP status was.
                                ApiContainer.showErrorCode(RankingOperatorDetail.this, 500, failedCode);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showErrorCode(RankingOperatorDetail.this, response.code(), failedCode);
                        }

                    }

                    @Override
                    public void onFailure(Call<ClsRankingOperatorChart.Return> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        // A transport failure with no response at all is reported with a fixed
                        // code of 522.
                        ApiContainer.showErrorCode(RankingOperatorDetail.this, 522, failedCode);
                    }
                });
    }

    /**
     * Styling is applied on every call. Data then follows one of two paths: if the chart already
     * holds a dataset, only that dataset's values are replaced; otherwise a styled dataset is
     * created. Example: with three rows, the entries sit at x = 0, 1 and 2, and periods[0..2]
     * label them.
     */
    public static void setupChart(RankingOperatorDetail detail, LineChart chart, ArrayList<Double> data, ArrayList<String> periods, ValueFormatter formatter) {

        chart.setBackgroundColor(detail.getResources().getColor(R.color.white));

        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(true);

        chart.animateX(1500);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        //xAxis
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(detail.getResources().getColor(R.color.text2));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularityEnabled(true);
        // One label per point. With granularity on, labels fall on whole indexes, which are the
        // positions IndexAxisValueFormatter maps to the period strings.
        xAxis.setLabelCount(data.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(periods));
        // Half a unit of padding on each side keeps the first and last points away from the chart
        // edges.
        xAxis.setSpaceMax(0.5f);
        xAxis.setSpaceMin(0.5f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        //yAxis
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(detail.getResources().getColor(R.color.text2));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setValueFormatter(formatter);
        // The y-axis always starts at zero instead of at the smallest value.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        ArrayList<Entry> chartData = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            float value = data.get(i).floatValue();
            chartData.add(new Entry(i, value, "Data"));
        }

        // On a reload the chart already has data, so the existing set keeps its styling and only
        // its entries change. notifyDataChanged recomputes the data bounds, and the chart then
        // recomputes its axes from them.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = chart.getData().getDataSetByIndex(0);
            set1.setValues(chartData);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(chartData, "Data");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(detail.getResources().getColor(R.color.merah));
            set1.setCircleColor(detail.getResources().getColor(R.color.text1));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(detail.getResources().getColor(R.color.merah));
            set1.setHighLightColor(detail.getResources().getColor(R.color.merah));
            set1.setDrawCircleHole(false);

            // set data
            LineData dataa = new LineData(set1);
            dataa.setValueTextColor(detail.getResources().getColor(R.color.text1));
            dataa.setValueTextSize(9f);
            // For chart2 this formatter is null, matching the axis setting above.
            dataa.setValueFormatter(formatter);

            // set data
            chart.setData(dataa);
            chart.invalidate();
        }
    }
}
