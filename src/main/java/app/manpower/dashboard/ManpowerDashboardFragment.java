/*
 * Shows a manpower dashboard with two grouped bar charts of plan against actual values, each
 * beside a horizontal list. The first chart is labelled by each item's period and the second by
 * its gol value. onCreateView binds the views and fills the district and period spinners from
 * ManpowerMonitoring.instance. DistrictSelectListener and PeriodSelectListener write
 * selectedDistrict and selectedPeriod into this fragment's public fields and then call
 * loadDashboard. loadDashboard sends one Retrofit request with the stored token and switches
 * between the progress, content and failure layouts. For each non-empty result list it installs a
 * new adapter and rebuilds the matching chart through setupTrendlineChart or setupStackedGolChart.
 */
package app.manpower.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsDiscrepancyMp.ClsGetDisManpowerDashboard;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMpTrendline;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.hc.dashboard.adapter.GolTrendlineAdapter;
import app.hc.dashboard.adapter.PeriodTrendlineAdapter;
import app.text.ViewUtils;
import app.util.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public because the spinner listeners in this package read the lists and write the
 * selections directly.
 */
public class ManpowerDashboardFragment extends Fragment {
    public SessionChecker progressLoader;
    public SharedPreferences prefs;

    public RecyclerView trendlineRecycler;
    public RecyclerView stackedGolRecycler;
    public BarChart trendlineChart;
    public BarChart stackedGolChart;

    public PeriodTrendlineAdapter trendlineAdapter;
    public GolTrendlineAdapter stackedGolAdapter;

    /**
     * These are the exact lists the spinner adapters wrap, so they are cleared and refilled in
     * place rather than replaced.
     */
    public List<String> districtList = new ArrayList<>();
    public List<String> periodList = new ArrayList<>();
    /**
     * Each successful response replaces these lists. They start empty, so they are not null before
     * the first load.
     */
    public List<ClsMpTrendline> trendlineData = new ArrayList<>();
    public List<ClsMpTrendline> stackedGolData = new ArrayList<>();

    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout masterLayout;
    public LinearLayout trendlineLayout;
    public LinearLayout stackedGolLayout;

    public Spinner districtSpinner;
    public Spinner periodSpinner;

    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> periodAdapter;

    public View noDataTrendlineView;
    public View noDataStackedGolView;
    public Button retryButton;

    /**
     * Null until the district spinner reports a pick. PeriodSelectListener checks this before it
     * loads.
     */
    public String selectedDistrict;
    /**
     * Starts as an empty string, not null, so DistrictSelectListener's null check passes even
     * before the period spinner has reported a pick.
     */
    public String selectedPeriod = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discrepancy_mp_dashboard, container, false);

        // loadDashboard reads the value stored here under "token" for each request. If none is
        // stored, an empty string is sent.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        progressLoader = new SessionChecker(getActivity());
        progressLoader.checkSessionExpired();

        progressLayout = v.findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = v.findViewById(R.id.lnr_failed_connect);
        masterLayout = v.findViewById(R.id.lnr_master);
        LinearLayout headerLayout = v.findViewById(R.id.lnr_header);
        LinearLayout resumeWidgetLayout = v.findViewById(R.id.lnr_line_chart);
        LinearLayout modelLayout = v.findViewById(R.id.lnr_bar_chart);
        trendlineLayout = v.findViewById(R.id.lnr_trendline);
        stackedGolLayout = v.findViewById(R.id.lnr_stackedgol);
        View headerView = v.findViewById(R.id.v_header);
        noDataTrendlineView = v.findViewById(R.id.v_no_data_trendline);
        noDataStackedGolView = v.findViewById(R.id.v_no_data_stackedgol);

        periodSpinner = v.findViewById(R.id.spn_periode);
        districtSpinner = v.findViewById(R.id.spn_distrik);
        TextView districtText = v.findViewById(R.id.tv_distrik);
        retryButton = v.findViewById(R.id.btn_try_again);

        trendlineChart = v.findViewById(R.id.bc_data_trendline);
        stackedGolChart = v.findViewById(R.id.bc_data);

        // Both recyclers scroll horizontally with nested scrolling off. setHasFixedSize tells
        // RecyclerView that adapter changes do not alter the recycler's own size.
        trendlineRecycler = v.findViewById(R.id.rv_trendline);
        trendlineRecycler.setNestedScrollingEnabled(false);
        trendlineRecycler.setHasFixedSize(true);
        LinearLayoutManager trendlineLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        trendlineRecycler.setLayoutManager(trendlineLayoutManager);

        stackedGolRecycler = v.findViewById(R.id.rv_stackedgol);
        stackedGolRecycler.setNestedScrollingEnabled(false);
        stackedGolRecycler.setHasFixedSize(true);
        LinearLayoutManager stackedGolLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        stackedGolRecycler.setLayoutManager(stackedGolLayoutManager);

        // Retry runs loadDashboard again with whatever district and period are currently selected.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDashboard();
            }
        });

        // District names are copied from the shared ManpowerMonitoring instance into districtList,
        // which the adapter below displays.
        List<String> districts = ManpowerMonitoring.instance.districts;
        districtList.clear();
        districtList.addAll(districts);

        districtAdapter = new ArrayAdapter<String>(getActivity(), R.layout.temp_item_spinner3, districtList);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(districtAdapter);
        // Android spinners report an initial selection once laid out, so this listener can set
        // selectedDistrict without a tap when districtList is not empty.
        districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

        List<String> periods = ManpowerMonitoring.instance.periods;
        // format date
        periodList.clear();
        // Periods arrive as yyyyMM and are stored in MMM yyyy display form. loadDashboard converts
        // the chosen one back before sending it.
        for(String period : periods) {
            periodList.add(DateFormatter.convertPeriod("yyyyMM", "MMM yyyy", period));
        }
        periodAdapter = new ArrayAdapter<String>(getActivity(), R.layout.temp_item_spinner3, periodList);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new PeriodSelectListener(this));
        return v;
    }

    /**
     * Shows only the progress layout, then requests dashboard data for the current district and
     * period. The callback hides progress and then shows either the content or the failure layout.
     */
    public void loadDashboard() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        String token = prefs.getString("token", "");

        // selectedPeriod holds the spinner's MMM yyyy text, so it is converted back to yyyyMM for
        // the API. enqueue runs the call in the background, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views.
        ApiClient.getApiService().getDisManpowerDashboard(token, selectedDistrict, DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", selectedPeriod)).enqueue(new Callback<ClsGetDisManpowerDashboard>() {
            @Override
            public void onResponse(Call<ClsGetDisManpowerDashboard> call, Response<ClsGetDisManpowerDashboard> response) {
                // A detached fragment has no activity, so the response is dropped before any view
                // or resource is touched.
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);

                // HTTP success alone is not enough. The body's status flag must also be true
                // before content is shown, and either failure shows the retry layout.
                if (response.isSuccessful()) {
                    ClsGetDisManpowerDashboard resp = response.body();
                    if (resp.isStatus()) {
                        masterLayout.setVisibility(View.VISIBLE);
                        // The response lists replace the fields, and each section below is then
                        // filled or emptied on its own.
                        trendlineData = resp.getMp_trendline();
                        stackedGolData = resp.getMp_stackedgol();

                        // Each section toggles independently. With data it shows its list and
                        // chart and hides its no-data view; with none it does the reverse. For
                        // example, 6 trendline items and an empty stacked list show the trendline
                        // chart next to the stacked no-data view.
                        if(trendlineData.size() > 0) {
                            // A new adapter is built for each response instead of handing new data
                            // to the old one.
                            trendlineAdapter = new PeriodTrendlineAdapter(getActivity(), trendlineData);
                            trendlineRecycler.setAdapter(trendlineAdapter);
                            trendlineAdapter.notifyDataSetChanged();
                            trendlineLayout.setVisibility(View.VISIBLE);
                            trendlineChart.setVisibility(View.VISIBLE);
                            noDataTrendlineView.setVisibility(View.GONE);
                            // The chart is built only for a non-empty list, so the x-axis range
                            // computed from its size never has zero width.
                            setupTrendlineChart(trendlineChart, trendlineData);
                        } else {
                            trendlineLayout.setVisibility(View.GONE);
                            trendlineChart.setVisibility(View.GONE);
                            noDataTrendlineView.setVisibility(View.VISIBLE);
                        }

                        // Same show-or-hide logic as the trendline section, driven by the stacked
                        // list.
                        if(stackedGolData.size() > 0) {
                            stackedGolAdapter = new GolTrendlineAdapter(getActivity(), stackedGolData);
                            stackedGolRecycler.setAdapter(stackedGolAdapter);
                            stackedGolAdapter.notifyDataSetChanged();
                            stackedGolLayout.setVisibility(View.VISIBLE);
                            stackedGolChart.setVisibility(View.VISIBLE);
                            noDataStackedGolView.setVisibility(View.GONE);
                            setupStackedGolChart(stackedGolChart, stackedGolData);
                        } else {
                            stackedGolLayout.setVisibility(View.GONE);
                            stackedGolChart.setVisibility(View.GONE);
                            noDataStackedGolView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A false status shows the server's remarks in a snackbar and the retry
                        // layout. The content layout stays hidden.
                        new SnackbarHelper(getActivity(), resp.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For a non-2xx HTTP response, only the retry layout is shown.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetDisManpowerDashboard> call, Throwable t) {
                // Retrofit calls this on a network error or when the response cannot be processed.
                // The retry layout replaces the progress layout.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Draws a grouped bar chart with one Plan bar and one Actual bar per item, labelled by period.
     * It restyles the chart on every call and then either refreshes the existing two datasets in
     * place or creates them. It then positions the groups so that each one spans one x unit.
     */
    protected void setupTrendlineChart(BarChart barChart, List<ClsMpTrendline> data) {

        // Both series use the item index as x. groupBars later moves the entries, so the raw x
        // only fixes their order.
        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for(int i = 0; i < data.size(); i++) {

            series1.add(new BarEntry(
                i,
                data.get(i).getFinal_plan(),
                "Plan"
            ));

            series2.add(new BarEntry(
                i,
                data.get(i).getFinal_aktual(),
                "Actual"
            ));

            // labels[i] names group i on the x axis.
            labels.add(data.get(i).getPeriod());
        }

        // Styling and the 1500 ms X animation are applied again on each call, so every reload
        // replays the animation.
        barChart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        barChart.getDescription().setEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragDecelerationFrictionCoef(0.9f);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.setHighlightPerDragEnabled(true);
        barChart.setPinchZoom(true);
        barChart.animateX(1500);

        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11.0f);
        legend.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        ViewUtils.configureXAxis(xAxis, XAxis.XAxisPosition.BOTTOM, true, true, true);
        ViewUtils.configureAxisLabels(data, xAxis, labels, 0.5f, 0.5f);
        xAxis.setLabelRotationAngle(-45);
        xAxis.enableGridDashedLine(10, 10, 0);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        // The left scale is pinned to 0 at the bottom. The right axis is disabled, so only the
        // left scale is drawn.
        leftAxis.setAxisMinimum(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // count is taken before the branch and sets the x-axis width further down.
        int count = data.size();
        // On a repeat load the chart already holds the two datasets created in the else branch.
        // Their values are swapped in place, and both the data and the chart are told to
        // recalculate. Index 0 is Plan and index 1 is Actual, matching the order they were created
        // in.
        if (barChart.getData() != null && barChart.getBarData().getDataSetCount() > 0) {
            BarDataSet dataset1 = barChart.getData().getDataSetByIndex(0);
            BarDataSet dataset2 = barChart.getData().getDataSetByIndex(1);
            dataset1.setValues(series1);
            dataset2.setValues(series2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet dataset1 = new BarDataSet(series1, "Plan");
            // Both sets depend on the left axis, which is the only one enabled.
            dataset1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset1.setColor(getResources().getColor(R.color.color_biru));
            dataset1.setHighLightColor(getResources().getColor(R.color.color_biru));
            BarDataSet dataset2 = new BarDataSet(series2, "Actual");
            dataset2.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset2.setColor(getResources().getColor(R.color.color_orange2));
            dataset2.setHighLightColor(getResources().getColor(R.color.color_orange2));

            // create a data object with the datasets
            BarData data1 = new BarData(dataset1, dataset2);
            data1.setValueTextColor(getResources().getColor(R.color.text1));
            data1.setValueTextSize(9f);

            // setData installs the datasets on first use; later calls take the branch above.
            barChart.setData(data1);
        }
        // Bar width must be set before getGroupWidth, which uses it. Group width = 2 sets × (0.4
        // bar + 0.06 space) + 0.08 group space = 1.0, so each group is one x unit wide.
        barChart.getBarData().setBarWidth(0.4f);
        float barSpace = 0.06f;
        float groupSpace = 0.08f;
        float startAt = 0;
        barChart.getXAxis().setAxisMinimum(startAt);
        // With a group width of 1.0 the axis spans 0 to count. For 5 periods it runs from 0 to 5
        // with one group per unit.
        barChart.getXAxis().setAxisMaximum(startAt + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * count);
        // groupBars rewrites each entry's x so that group i starts at startAt + i × group width,
        // with Plan and Actual placed side by side.
        barChart.groupBars(startAt, groupSpace, barSpace);
        // invalidate forces a redraw with the new data and axis range.
        barChart.invalidate();

    }

    /**
     * Draws the same grouped Plan and Actual chart as setupTrendlineChart, but labels each group
     * with the item's gol value and centres the axis labels on the groups.
     */
    protected void setupStackedGolChart(BarChart barChart, List<ClsMpTrendline> data) {
        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for(int i = 0; i < data.size(); i++) {
            series1.add(new BarEntry(
                    i,
                    data.get(i).getFinal_plan(),
                    "Plan"
            ));

            series2.add(new BarEntry(
                    i,
                    data.get(i).getFinal_aktual(),
                    "Actual"
            ));
            // Labels come from getGol instead of getPeriod, which is the only difference in the
            // data built here.
            labels.add(data.get(i).getGol());
        }

        barChart.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        barChart.getDescription().setEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragDecelerationFrictionCoef(0.9f);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.setHighlightPerDragEnabled(true);
        barChart.setPinchZoom(true);
        barChart.animateX(1500);

        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11.0f);
        legend.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        ViewUtils.configureXAxis(xAxis, XAxis.XAxisPosition.BOTTOM, true, true, true);
        ViewUtils.configureAxisLabels(data, xAxis, labels, 0.5f, 0.5f);
        xAxis.setLabelRotationAngle(-45);
        // Unlike the trendline chart, labels are centred, and granularity 1 keeps one label per x
        // unit, matching one group per unit.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.enableGridDashedLine(10, 10, 0);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorBlackTrans));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setAxisMinimum(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        int count = data.size();
        // Same in-place refresh as the trendline chart: index 0 is Plan and index 1 is Actual,
        // both created in the else branch on first use.
        if (barChart.getData() != null && barChart.getBarData().getDataSetCount() > 0) {
            BarDataSet dataset1 = barChart.getData().getDataSetByIndex(0);
            BarDataSet dataset2 = barChart.getData().getDataSetByIndex(1);
            dataset1.setValues(series1);
            dataset2.setValues(series2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet dataset1 = new BarDataSet(series1, "Plan");
            dataset1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset1.setColor(getResources().getColor(R.color.color_biru));
            dataset1.setHighLightColor(getResources().getColor(R.color.color_biru));
            BarDataSet dataset2 = new BarDataSet(series2, "Actual");
            dataset2.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset2.setColor(getResources().getColor(R.color.color_orange2));
            dataset2.setHighLightColor(getResources().getColor(R.color.color_orange2));

            // create a data object with the datasets
            BarData data1 = new BarData(dataset1, dataset2);
            data1.setValueTextColor(getResources().getColor(R.color.text1));
            data1.setValueTextSize(9f);

            barChart.setData(data1);
        }

        // Same layout arithmetic as the trendline chart: group width = 2 × (0.4 + 0.06) + 0.08 =
        // 1.0. For 4 gol values the axis spans 0 to 4, and groupBars starts at 0.
        barChart.getBarData().setBarWidth(0.4f);
        barChart.getXAxis().setAxisMinimum(0);
        float groupSpace = 0.08f;
        float barSpace = 0.06f;
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * count);
        barChart.groupBars(0, groupSpace, barSpace);
        barChart.invalidate();

    }

}
