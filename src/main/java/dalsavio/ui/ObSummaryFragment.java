/*
 * Fragment that shows three charts of hourly OB production figures fetched from the dashboard
 * service: a combined bar-and-line chart of production and productivity, and separate line charts
 * for PA and UA. loadData runs when the view is created, on every swipe-to-refresh and from the
 * Try Again button of the failure dialog. It shows a blocking loading dialog, recreates the point
 * lists and enqueues one request. The response callback turns each row into points at x = row
 * index, labels the x axes with each row's jam value, and then styles and redraws all three
 * charts.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.calnovik.onepama.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObSummary;

import java.util.ArrayList;
import java.util.List;

public class ObSummaryFragment extends Fragment {

    public View rootView = null;
    public CombinedChart productionChart;
    public LineChart uaChart;
    public BarData produksiData;
    public LineData prodtyData;
    public BarDataSet produksiDataSet;
    public LineDataSet prodtyDataSet;
    public LineDataSet uaDataSet;
    public LineChart paChart;
    public LineData paData;
    public LineData uaData;
    public LineDataSet paDataSet;
    /**
     * Chart points built from the response, one entry per row, with the row index as x.
     */
    public ArrayList<BarEntry> produksiEntries;
    public ArrayList<Entry> prodtyEntries;
    /**
     * One label per response row, in the same order as the point lists, so label i names the point
     * at x = i on every chart.
     */
    public ArrayList<String> timeLabels;
    public ArrayList<Entry> paEntries;
    public ArrayList<Entry> uaEntries;
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public android.app.AlertDialog.Builder loadingDialogBuilder;
    public AlertDialog loadingDialog;
    public View loadingView;
    /**
     * Rows of the latest response; it is cleared and refilled on each callback before any points
     * are built.
     */
    public List<ClsDalsavioVwObSummary> summaryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading dialog is built once per view creation and reused by every loadData call,
        // which shows it; the callbacks dismiss it.
        loadingDialogBuilder = new android.app.AlertDialog.Builder(this.getActivity());
        loadingView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        loadingDialogBuilder.setView(loadingView);
        loadingDialog = loadingDialogBuilder.create();
        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_summary, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // These four colors cycle in the pull-to-refresh spinner.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Pulling down reruns the whole fetch-and-draw cycle; the spinner is stopped in the
        // callbacks through setRefreshing(false).
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("OB SUMMARY PRODUCTION");
        // preferences must be assigned before loadData runs, because the request reads the auth
        // token from it under the "token" key, with an empty string when absent.
        preferences = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        loadData();
    }

    public void loadData() {
        // The dialog window exists once the dialog is shown. Clearing its background leaves only
        // the inflated loading layout visible, and making it non-cancelable keeps it up until a
        // callback dismisses it.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);

        // The charts are looked up through the activity rather than rootView, so this relies on
        // the fragment view already being attached to the activity's view hierarchy.
        productionChart = (CombinedChart) ((androidx.appcompat.app.AppCompatActivity) getActivity()).findViewById(R.id.summary_produksi);
        paChart = (LineChart) ((androidx.appcompat.app.AppCompatActivity) getActivity()).findViewById(R.id.summary_paua);
        uaChart = (LineChart) ((androidx.appcompat.app.AppCompatActivity) getActivity()).findViewById(R.id.summary_ua);
        // Bars are drawn first and the line after, so the productivity line sits on top of the
        // production bars.
        CombinedChart.DrawOrder[] order = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,  CombinedChart.DrawOrder.LINE
        };

        productionChart.setDrawOrder(order);
        productionChart.setExtraTopOffset(10f);
        // New lists on every call keep points from an earlier refresh out of this one.
        prodtyEntries = new ArrayList<>();
        produksiEntries = new ArrayList<>();
        timeLabels = new ArrayList<>();
        paEntries = new ArrayList<>();
        uaEntries = new ArrayList<>();

        // The request is asynchronous: loadData returns at once, and all chart building happens in
        // onResponse on the main thread.
        ServiceDashboardKide.getRetrofit().GetObproduksiSummary(preferences.getString("token", "")).enqueue(new Callback<List<ClsDalsavioVwObSummary>>() {
            @Override
            public void onResponse(Call<List<ClsDalsavioVwObSummary>> call, Response<List<ClsDalsavioVwObSummary>> response) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids resolving colors and dialogs against a null context.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // A null body makes addAll throw, which lands in the catch below; the charts
                    // are then still built, from empty lists.
                    summaryList.clear();
                    summaryList.addAll(response.body());
                    if (summaryList != null || summaryList.toString() != "") {
                        // Each row i becomes x = i. For example, rows with jam 7, 8 and 9 give
                        // labels "7", "8" and "9" at x 0, 1 and 2, and a first-row production of
                        // 1250 becomes the bar (0, 1250.0).
                        for (int i = 0; i < summaryList.size(); i++) {
                            timeLabels.add(String.valueOf(summaryList.get(i).getJam()));
                            // Values are parsed through their string form, so a non-numeric value
                            // throws NumberFormatException; the lists then keep only what was
                            // added before the throw.
                            prodtyEntries.add(new BarEntry(i, Float.valueOf(summaryList.get(i).getProdty().toString())));
                            produksiEntries.add(new BarEntry(i, Float.valueOf(summaryList.get(i).getProduksi().toString())));
                            paEntries.add(new Entry(i, Float.valueOf(summaryList.get(i).getPa())));
                            uaEntries.add(new Entry(i, Float.valueOf(summaryList.get(i).getUa())));
                        }
                    }
                    // This line is reached only when every row converted; after an exception the
                    // catch dismisses the dialog instead.
                    loadingDialog.dismiss();
                } catch (Exception ex) {
                    swipeRefresh.setRefreshing(false);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.rejected);
                    messageDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    messageDialog.setTitle("Info");
                    messageDialog.setMessage("Something went wrong");
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();
                    loadingDialog.dismiss();
                }
                //| COLOR LEYEND
                int colorOrangeLight = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                int colorBlueLight = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);

                int colorOrangeLightTrans = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                int colorGreenLight = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);

                int colorRedLight = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);
                int colorBlueDark = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);

                int colorPurple = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                int colorGreenDark = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                int colorRedDark = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                int colorOrangeDark = androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

                // Five start/end color pairs, handed to the production bar set as its gradient
                // list.
                ArrayList<GradientColor> getGradientColors = new ArrayList<>();
                getGradientColors.add(new GradientColor(colorOrangeLight, colorBlueDark));
                getGradientColors.add(new GradientColor(colorBlueLight, colorPurple));
                getGradientColors.add(new GradientColor(colorOrangeLightTrans, colorGreenDark));
                getGradientColors.add(new GradientColor(colorGreenLight, colorRedDark));
                getGradientColors.add(new GradientColor(colorRedLight, colorOrangeDark));

                prodtyDataSet = new LineDataSet(prodtyEntries, "PRODTY");
                produksiDataSet = new BarDataSet(produksiEntries, "PRODUKSI");

                // Both sets plot against the left axis, which starts at 0 below, so the bars and
                // the line share one scale.
                prodtyDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                produksiDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                prodtyDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                produksiDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

                produksiDataSet.setGradientColors(getGradientColors);
                produksiDataSet.setColor(Color.rgb(165, 11, 1));
                produksiDataSet.setValueTextColor(Color.rgb(254, 252,253));
                produksiDataSet.setValueTextSize(13f);

                prodtyDataSet.setValueTextColor(Color.rgb(36, 58, 123));
                prodtyDataSet.setColor(Color.rgb(36,58, 123));
                prodtyDataSet.setFillColor(Color.rgb(36, 58, 123));
                // Cubic bezier smooths the productivity curve between hourly points, and the fill
                // shades the area under it in the same blue.
                prodtyDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                prodtyDataSet.setDrawFilled(true);
                prodtyDataSet.setLineWidth(2f);
                prodtyDataSet.setValueTextSize(12f);

                prodtyData = new LineData(prodtyDataSet);
                produksiData = new BarData(produksiDataSet);

                // A single CombinedData carries both the line and the bar data, so they share the
                // production chart's axes and x labels.
                CombinedData combinedData = new CombinedData();
                combinedData.setData(prodtyData);
                combinedData.setData(produksiData);

                productionChart.setData(combinedData);
                // IndexAxisValueFormatter maps x value i to timeLabels[i], which works because
                // every point was given its row index as x.
                productionChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(timeLabels));
                productionChart.animateY(1500);
                productionChart.saveToGallery("my_prodc.jpg", 85);

                productionChart.setTouchEnabled(true);
                productionChart.setDoubleTapToZoomEnabled(false);
                productionChart.getDescription().setEnabled(false);
                productionChart.setBackgroundColor(Color.TRANSPARENT);
                productionChart.setDrawGridBackground(false);
                productionChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");

                productionChart.animateXY(1500, 1500);
                // Applied to whole data objects, these 10f sizes replace the 13f and 12f sizes set
                // on the individual data sets above.
                prodtyData.setValueTextSize(10f);
                produksiData.setValueTextSize(10f);

                YAxis pratoLeftAxis = productionChart.getAxisLeft();
                // Both y axes start at 0, so bar heights are measured from zero rather than from
                // the smallest value.
                pratoLeftAxis.setAxisMinimum(0f);
                pratoLeftAxis.setGridColor(Color.rgb(0, 70, 126));
                pratoLeftAxis.setTextColor(Color.rgb(0, 70, 126));

                YAxis pratoRightAxis = productionChart.getAxisRight();
                pratoRightAxis.setAxisMinimum(0f);
                pratoRightAxis.setGridColor(Color.rgb(0, 70, 126));
                pratoRightAxis.setTextColor(Color.rgb(0, 70, 126));

                XAxis xPrato = productionChart.getXAxis();
                xPrato.setTextSize(12f);
                xPrato.setTextColor(Color.rgb(254, 252,253));
                xPrato.setDrawGridLines(false);
                xPrato.setGridColor(Color.rgb(254, 252,253));
                // The hour labels sit above the plot. Granularity 1 keeps the axis to whole x
                // steps, the only positions that have a label.
                xPrato.setPosition(XAxis.XAxisPosition.TOP);
                xPrato.setGranularity(1f);

                productionChart.invalidate();

                // PA and UA each get their own chart but use the same timeLabels, so all three
                // charts label the same hours.
                paDataSet = new LineDataSet(paEntries, "PA");
                uaDataSet = new LineDataSet(uaEntries, "UA");

                uaDataSet.setColor(Color.rgb(201, 204,1));
                uaDataSet.setValueTextColor(Color.rgb(254, 252, 253));
                uaDataSet.setFillColor(Color.rgb(201, 204, 1));
                uaDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                uaDataSet.setDrawFilled(false);
                uaDataSet.setLineWidth(3f);
                uaDataSet.setValueTextSize(12f);

                paDataSet.setColor(Color.rgb(165, 11, 1));
                paDataSet.setValueTextColor(Color.rgb(254, 252,253));
                paDataSet.setFillColor(Color.rgb(165, 11, 1));
                paDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                paDataSet.setValueTextSize(12f);
                paDataSet.setDrawFilled(false);
                paDataSet.setLineWidth(3f);

                paData = new LineData(paDataSet);
                uaData = new LineData(uaDataSet);

                paChart.setData(paData);
                paChart.invalidate();
                uaChart.setData(uaData);
                uaChart.invalidate();

                // A separate formatter per chart, built on the shared label list, gives each chart
                // the same x = i to label mapping as the production chart.
                paChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(timeLabels));
                uaChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(timeLabels));

                paChart.animateY(1000);
                paChart.setTouchEnabled(true);
                paChart.setDoubleTapToZoomEnabled(false);
                paChart.getDescription().setEnabled(false);
                paChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");
                paChart.setExtraTopOffset(10f);

                uaChart.animateY(1000);
                uaChart.setTouchEnabled(true);
                uaChart.setDoubleTapToZoomEnabled(false);
                uaChart.getDescription().setEnabled(false);
                uaChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");
                uaChart.setExtraTopOffset(10f);

                paChart.setDrawGridBackground(false);
                uaChart.setDrawGridBackground(false);

                XAxis xAxisPa = paChart.getXAxis();
                xAxisPa.setTextSize(12f);
                xAxisPa.setTextColor(Color.rgb(254, 252, 253));
                xAxisPa.setDrawGridLines(false);
                xAxisPa.setGridColor(Color.rgb(254, 252, 253));
                xAxisPa.setPosition(XAxis.XAxisPosition.TOP);
                xAxisPa.setGranularity(1f);

                XAxis xAxisUa = uaChart.getXAxis();
                xAxisUa.setTextSize(12f);
                xAxisUa.setTextColor(Color.rgb(254, 252, 253));
                xAxisUa.setDrawGridLines(false);
                xAxisUa.setGridColor(Color.rgb(254, 252, 253));
                xAxisUa.setPosition(XAxis.XAxisPosition.TOP);
                xAxisUa.setGranularity(1f);

                // Fixed ranges: PA plots between 50 and 120 and UA between 0 and 140, whatever the
                // data holds. Both axes are disabled, so the range sets the scale but no axis
                // labels are drawn.
                YAxis paLeftAxis = paChart.getAxisLeft();
                paLeftAxis.setAxisMinimum(50f);
                paLeftAxis.setAxisMaximum(120.f);
                paLeftAxis.setGridColor(Color.rgb(0, 70, 126));
                paLeftAxis.setTextColor(Color.rgb(0, 70, 126));
                paLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                paLeftAxis.setEnabled(false);

                YAxis uaLeftAxis = uaChart.getAxisLeft();
                uaLeftAxis.setAxisMinimum(0f);
                uaLeftAxis.setAxisMaximum(140f);
                uaLeftAxis.setGridColor(Color.rgb(0, 70, 126));
                uaLeftAxis.setTextColor(Color.rgb(0, 70, 126));
                uaLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                uaLeftAxis.setEnabled(false);

                // The right axes repeat the left ranges and are also hidden, so neither side shows
                // labels on the PA and UA charts.
                YAxis paRightAxis = paChart.getAxisRight();
                paRightAxis.setAxisMinimum(50f);
                paRightAxis.setAxisMaximum(120.f);
                paRightAxis.setGridColor(Color.rgb(0, 70, 126));
                paRightAxis.setTextColor(Color.rgb(0, 70, 126));
                paRightAxis.setEnabled(false);

                YAxis uaRightAxis = uaChart.getAxisRight();
                uaRightAxis.setAxisMinimum(0f);
                uaRightAxis.setAxisMaximum(140f);
                uaRightAxis.setGridColor(Color.rgb(0, 70, 126));
                uaRightAxis.setTextColor(Color.rgb(0, 70, 126));
                uaRightAxis.setEnabled(false);
                // The spinner is stopped only after all charts are configured, on both the success
                // path and the caught-exception path.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsDalsavioVwObSummary>> call, Throwable t) {
                // This runs before the activity check, so the spinner also stops when the fragment
                // is already detached.
                swipeRefresh.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.rejected);
                messageDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                messageDialog.setTitle("Failled connecting server");
                messageDialog.setMessage("Please check your internet connection!");
                // Try Again reruns loadData through TryAgainClickListener, which shows the loading
                // dialog again and sends a new request; Cancel only closes the dialog.
                messageDialog.setPositiveButton("Try Again",  new TryAgainClickListener(ObSummaryFragment.this));
                messageDialog.setNegativeButton("Cancel", null);
                messageDialog.show();
                loadingDialog.dismiss();
            }
        });

    }
}
