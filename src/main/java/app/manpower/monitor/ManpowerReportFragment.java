/*
 * Shows a compensation report for one district and period. Two spinners pick the district and the
 * period, and their listeners store the choice in this fragment's public fields. Once both are
 * set, a listener calls getData, which fetches the report and counts its items by status into a
 * three-slice pie chart and summary texts. Tapping a slice or the task-list field calls
 * openReportDetail, which filters the last fetched report by category and opens the detail screen
 * with the matching items. Each request ends with one of the progress, failed or content layouts
 * visible, and the try-again button and onResume repeat the fetch.
 */
package app.manpower.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationReportDetail;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.AlertHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the chart's selection listener, so slice taps arrive in onValueSelected.
 */
public class ManpowerReportFragment extends Fragment implements OnChartValueSelectedListener {
    public PieChart pieChart;

    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout contentLayout;
    public SharedPreferences prefs;
    public SessionChecker loader;
    public EditText taskList;
    public TextView totalText;
    public TextView closeText;
    public TextView progressText;
    public TextView openText;
    public Spinner periodSpinner;
    public Spinner districtSpinner;

    public Button tryAgainButton;
    public String selectedPeriod;
    public String selectedDistrict;
    /**
     * Set on the first HTTP-successful response, even when the body reports a false status;
     * onResume refreshes only while it is true, so the first load comes from the spinner
     * listeners.
     */
    public boolean dataLoaded = false;
    /**
     * Last fetched body; openReportDetail filters this, so detail screens reflect the most recent
     * successful response.
     */
    public ClsGetReport report;
    /**
     * Reassigned in onCreateView and ends up holding the district adapter.
     */
    public ArrayAdapter<String> adapter;

    /**
     * Shows only the progress layout, then fetches asynchronously for selectedDistrict and
     * selectedPeriod; the callback decides which layout ends visible.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        String token = prefs.getString("token", "");
        ApiClient.getApiService().getEmpCompensationReport(token, selectedDistrict, selectedPeriod).enqueue(new Callback<ClsGetReport>() {
            @Override
            public void onFailure(Call<ClsGetReport> call, Throwable t) {
                // Network or conversion failure: the spinner gives way to the failed layout, whose
                // try-again button calls getData again.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsGetReport> call, Response<ClsGetReport> response) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids touching views and passing a null activity to the alert.
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    dataLoaded = true;
                    report = response.body();

                    if (report.isStatus()) {
                        contentLayout.setVisibility(View.VISIBLE);
                        // Counters are floats so they can go straight into PieEntry values; they
                        // are rounded back for the text views below.
                        float open = 0f;
                        float progress = 0f;
                        float close = 0f;
                        int taskListCount = 0;

                        List<ClsGetReport.ClsReport> listReport = report.getReport();
                        // Clears the previous slices before refilling, so an empty result does not
                        // leave the old chart on screen.
                        pieChart.clear();

                        if (listReport.size() > 0) {
                            for (ClsGetReport.ClsReport reportItem : listReport) {
                                // Statuses are matched exactly and case-sensitively; an item with
                                // any other status adds to the total only.
                                if (reportItem.status_desc.equals("Open")) {
                                    open++;
                                }
                                if (reportItem.status_desc.equals("Progress")) {
                                    progress++;
                                }
                                if (reportItem.status_desc.equals("Close")) {
                                    close++;
                                }
                                // Counted apart from status, so one item can add to both counts:
                                // items Open(editable), Open, Close(editable) give open 2,
                                // progress 0, close 1, task list 2, total 3.
                                if (reportItem.is_editable == 1) {
                                    taskListCount++;
                                }
                            }

                            // Each entry's data object is its category index (0 Open, 1 Progress,
                            // 2 Close), which onValueSelected reads back and openReportDetail
                            // filters on, so these indexes must stay in step.
                            ArrayList<PieEntry> entries = new ArrayList<>();
                            entries.add(new PieEntry(open, 0));
                            entries.add(new PieEntry(progress, 1));
                            PieDataSet set = ViewUtils.addEntryAndCreatePieSet(entries,
                                    new PieEntry(close, 2), entries, "");

                            int[] MY_COLORS = {};
                            ArrayList<Integer> colors = new ArrayList<Integer>();
                            for (int i = 0; i < 3; i++) {
                                colors.add(MY_COLORS[i]);
                            }

                            set.setColors(colors);

                            PieData data = ViewUtils.buildPieData(set,
                                    PieDataSet.ValuePosition.OUTSIDE_SLICE,
                                    0.5f, 0.4f, set);

                            // With setUsePercentValues(true) below, slices show their share of the
                            // total: open 3, progress 1, close 0 display as 75%, 25% and 0%.
                            data.setValueFormatter(new PercentFormatter(pieChart));
                            data.setValueTextSize(11f);
                            data.setValueTextColor(Color.parseColor(""));
                            pieChart.setData(data);

                            pieChart.invalidate();
                            pieChart.setExtraOffsets(20f, 5f, 20f, 5f);

                            pieChart.setRotationEnabled(true);

                            pieChart.getDescription().setEnabled(false);
                            pieChart.setUsePercentValues(true);
                            pieChart.getLegend().setEnabled(false);
                            pieChart.setDrawHoleEnabled(true);

                            // Animates both axes over 1400 ms each.
                            pieChart.animateXY(1400, 1400);

                        } else {
                            // With no items the chart stays cleared and shows this text, while the
                            // summary fields below still get zeros.
                            pieChart.setNoDataText("No data available");
                        }

                        // Written for empty and non-empty lists alike; the total passed on is
                        // listReport.size(), which includes items whose status matches none of the
                        // three.
                        taskList.setText(taskListCount + "");
                        closeText.setText(Math.round(close) + "");
                        progressText.setText(Math.round(progress) + "");
                        openText.setText(Math.round(open) + "");
                        ViewUtils.setConcatText(listReport.size(), "", totalText);
                    } else {
                        // The server answered but flagged failure: its remarks go into an alert
                        // and the failed layout is shown instead of the content.
                        new AlertHelper(getActivity(), report.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-2xx HTTP response: failed layout without an alert.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds views, wires listeners and fills both spinners; filling them is what triggers the
     * first fetch, since each selection listener calls getData once the other choice is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_hc_metrics_report, container, false);

        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        loader = new SessionChecker(getActivity());
        loader.checkSessionExpired();

        periodSpinner = rootView.findViewById(R.id.spn_periode);
        districtSpinner = rootView.findViewById(R.id.spn_distrik);
        taskList = rootView.findViewById(R.id.edt_tasklist);
        pieChart = rootView.findViewById(R.id.pie_chart);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        failedLayout = rootView.findViewById(R.id.lnr_failed_connect);
        contentLayout = rootView.findViewById(R.id.lnr_content);

        totalText = rootView.findViewById(R.id.txv_total);
        closeText = rootView.findViewById(R.id.txv_close);
        progressText = rootView.findViewById(R.id.txv_progress);
        openText = rootView.findViewById(R.id.txv_open);

        tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener((view) -> getData());
        // Category 3 is the editable-items filter in openReportDetail, not a chart slice.
        taskList.setOnClickListener((View view) -> openReportDetail(3));

        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setTouchEnabled(true);

        // Parallel lists: spnPeriod holds the displayed labels and periodData the raw period
        // strings at the same positions, so the period listener maps a selected position back to
        // the raw value sent to the API.
        ArrayList spnPeriod = new ArrayList<>();
        ArrayList periodData = new ArrayList<>();

        // ambil periode
        List<String> periodeList = ManpowerMonitoring.instance.periods;
        periodData.clear();
        periodData.addAll(periodeList);

        spnPeriod.clear();
        for (String period : periodeList) {
            spnPeriod.add(DateFormatter.format( "yyyyMM", "MMM yyyy", period));
        }

        // Looked up among the display labels, so CompensationState.selectedPeriod must be in "MMM
        // yyyy" form to match; indexOf gives -1 when it is absent.
        int indexPosition = spnPeriod.indexOf(CompensationState.selectedPeriod);

        adapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, spnPeriod);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);  // Drop Down Layout
        periodSpinner.setAdapter(adapter);
        periodSpinner.setOnItemSelectedListener(new ReportPeriodSpinnerListener(this, periodData));
        // Selecting here fires the period listener, which stores the raw period and fetches once a
        // district is set.
        periodSpinner.setSelection(indexPosition);

        // ambil distrik
        List<String> distrikList = ManpowerMonitoring.instance.districts;
        // District names are shown and sent as they are; the district listener reads the selected
        // item's text.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, distrikList);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);  // Drop Down Layout
        districtSpinner.setAdapter(adapter);
        // Setting the adapter gives the spinner an initial selection whose listener call stores
        // the district, so the first getData runs from whichever of the two listeners fires
        // second.
        districtSpinner.setOnItemSelectedListener(new ReportDistrictSpinnerListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return, for example from the detail screen, but only after a load has
        // succeeded.
        if (dataLoaded) {
            getData();
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // The entry's data is the Integer category attached when the pie entries were built,
        // unboxed here.
        int category = (int) entry.getData();
        openReportDetail(category);
        Log.i("I clicked on", String.valueOf(category));
    }

    @Override
    public void onNothingSelected() {}

    /**
     * Builds the detail list from the last fetched report: 0, 1 and 2 keep items with status Open,
     * Progress or Close, 3 keeps editable items, and any other value sends an empty list.
     */
    public final void openReportDetail(int category) {
        List<ClsGetReport.ClsReport> reportDetailNew = new ArrayList<>();
        if (category == 3) {
            for (ClsGetReport.ClsReport listReport : report.getReport()) {
                if (listReport.is_editable == 1) {
                    reportDetailNew.add(listReport);
                }
            }
        } else if (category == 0) {
            for (ClsGetReport.ClsReport listReport : report.getReport()) {
                if (listReport.status_desc.equals("Open")) {
                    reportDetailNew.add(listReport);
                }
            }
        } else if (category == 1) {
            for (ClsGetReport.ClsReport listReport : report.getReport()) {
                if (listReport.status_desc.equals("Progress")) {
                    reportDetailNew.add(listReport);
                }
            }
        } else if (category == 2) {
            for (ClsGetReport.ClsReport listReport : report.getReport()) {
                if (listReport.status_desc.equals("Close")) {
                    reportDetailNew.add(listReport);
                }
            }
        }

        Intent intent = new Intent(getActivity(), EmpCompensationReportDetail.class);
        // The cast selects the Serializable putExtra overload, since ArrayList is Serializable and
        // List is not.
        intent.putExtra("data", (ArrayList<ClsGetReport.ClsReport>) reportDetailNew);
        startActivity(intent);
    }
}
