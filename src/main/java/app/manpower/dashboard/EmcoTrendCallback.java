/*
 * Turns one trend-line response into five MPAndroidChart charts on the dashboard fragment, and
 * switches the fragment between its progress, failure and content layouts. Retrofit hands the
 * outcome to onFailure or onResponse. onResponse checks the activity, the HTTP status and the
 * body's own status flag in that order, then stores the three returned lists on the fragment. Each
 * chart block copies one list into parallel value and label lists, styles the chart and turns the
 * values into entries whose x is the list index. It then either swaps the values into the chart's
 * existing data sets or builds and attaches new ones. The callback keeps no state of its own:
 * lists, labels, charts and layouts are read and written through the one fragment reference it
 * holds.
 */
package app.manpower.dashboard;

import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaEmco;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the EMCO trend line request. Populates five charts: MTD EMCO,
 * MTD Achievement EOM, MTD Achievement Site (combined bar + line),
 * YTD Achievement and YTD Achievement Site (combined bar + line).
 */
public class EmcoTrendCallback implements Callback<ClsTrendlinePamaEmco.Return> {

    /**
     * The fragment whose views and lists this callback reads and writes. It is set once in the
     * constructor and is the callback's only state, so every response is written into the fragment
     * passed at creation.
     */
    public final TrendlinePamaEmcoFragment fragment;

    public EmcoTrendCallback(TrendlinePamaEmcoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retrofit calls this when no HTTP response was obtained, such as a network error or an
     * exception while building the request or converting the reply. HTTP error codes go to
     * onResponse instead. Only the failure layout is shown and the spinner hidden; the content
     * layout keeps whatever visibility it had.
     */
    @Override
    public void onFailure(Call<ClsTrendlinePamaEmco.Return> call, Throwable t) {
        fragment.failedConnectLayout.setVisibility(View.VISIBLE);
        fragment.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Retrofit on Android delivers this on the main thread by default, which is why views are
     * changed here directly. After the activity check, two more checks run in order: HTTP status,
     * then body status. Either of those that fails shows the failure layout and ends the method,
     * so the charts are touched only for a response that passes all three.
     */
    @Override
    public void onResponse(Call<ClsTrendlinePamaEmco.Return> call, Response<ClsTrendlinePamaEmco.Return> response) {
        // A fragment left while the request ran has no activity any more and takes no answer.
        if (fragment.getActivity() == null) return;
        // Hidden before the status checks so the spinner clears on every outcome past the activity
        // check, whether charts or the failure layout follow.
        fragment.progressLayout.setVisibility(View.GONE);
        // isSuccessful is true only for codes 200 to 299. A 404 or 500 still arrives here rather
        // than in onFailure, so it is turned into the failure layout at this point.
        if (!response.isSuccessful()) {
            fragment.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        // body() gives the converted body of a successful response; the flag read next is the
        // server's own verdict on the request.
        ClsTrendlinePamaEmco.Return body = response.body();
        // A transport-level success can still carry a refusal in the body's status flag. Its
        // remarks text is shown in a snackbar through SnackbarHelper with the style argument as
        // given, and the failure layout is shown just as for an HTTP error.
        if (!body.isStatus()) {
            new SnackbarHelper(fragment.getActivity(), body.getRemarks(), "merah");
            fragment.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The lists are stored on the fragment rather than kept local, so they stay reachable
        // after this call returns, including from the formatter objects built below, each of which
        // is handed the fragment. The first feeds the MTD EMCO chart, the second the two
        // per-period achievement charts, the third the two per-site charts.
        fragment.pamaEmcoAllList   = body.getPama_emco();
        fragment.pamaEmcoList      = body.getPama_total_emco();
        fragment.pamaEmcoSiteList  = body.getSite_emco();

        // Both site chart titles get the same prefix followed by the fragment's selectedPeriod,
        // read as it stands when the response arrives.
        ViewUtils.appendToTextView(ViewUtils.newBuilder("EMCO MTD SITE (in Mio) Period: "), fragment.selectedPeriod, fragment.mtdSiteLabel);
        ViewUtils.appendToTextView(ViewUtils.newBuilder("EMCO YTD SITE (in Mio) Period: "), fragment.selectedPeriod, fragment.ytdSiteLabel);

        if (fragment != null) {

            // Parallel lists: position k of each holds the values and the period of the k-th
            // record of pamaEmcoAllList. k later becomes the x value of that record's points, so
            // all four lines and the axis label line up per period.
            List<Double> salaryList = new ArrayList<>();
            List<Double> overTimeList = new ArrayList<>();
            List<Double> allowanceList = new ArrayList<>();
            List<Double> totalEmcoList = new ArrayList<>();
            List<String> periodeList = new ArrayList<>();

            // Example: three records for periods P1, P2, P3 give salary, overtime, allowance and
            // total points at x = 0, 1, 2, with labels P1, P2, P3 under them. An empty list gives
            // four data sets with no entries.
            for (int data = 0; data < fragment.pamaEmcoAllList.size(); data++) {
                salaryList.add(fragment.pamaEmcoAllList.get(data).getSalary());
                overTimeList.add(fragment.pamaEmcoAllList.get(data).getOvertime());
                allowanceList.add(fragment.pamaEmcoAllList.get(data).getAllowance());
                totalEmcoList.add(fragment.pamaEmcoAllList.get(data).getTotal_emco());
                periodeList.add(fragment.pamaEmcoAllList.get(data).getPeriode());
            }

            if (fragment != null) {
                // Chart styling: white background, no description text, touch with drag, scaling
                // and pinch zoom, and highlighting that follows a drag. The same block recurs for
                // each of the five charts.
                fragment.mtdAchChart.setBackgroundColor(fragment.getResources().getColor(R.color.colorWhite));
                fragment.mtdAchChart.getDescription().setEnabled(false);
                fragment.mtdAchChart.setTouchEnabled(true);
                // The library takes a coefficient from 0 up to just below 1; the higher it is, the
                // longer a flung chart keeps sliding after the finger lifts.
                fragment.mtdAchChart.setDragDecelerationFrictionCoef(0.9f);
                fragment.mtdAchChart.setDragEnabled(true);
                fragment.mtdAchChart.setScaleEnabled(true);
                fragment.mtdAchChart.setDrawGridBackground(false);
                fragment.mtdAchChart.setHighlightPerDragEnabled(true);
                fragment.mtdAchChart.setPinchZoom(true);

                // Draws the data in from left to right over 1500 milliseconds each time a response
                // is handled.
                fragment.mtdAchChart.animateX(1500);

                // Legend sits below the plot at the left, laid out in a row and kept outside the
                // drawing area so it does not cover data points.
                Legend l = fragment.mtdAchChart.getLegend();
                l.setForm(Legend.LegendForm.LINE);
                l.setTextSize(11f);
                l.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);

                XAxis xl = fragment.mtdAchChart.getXAxis();
                xl.setTextSize(11f);
                xl.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                ViewUtils.configureXAxis(xl, XAxis.XAxisPosition.BOTTOM, true, true, true);
                // The period labels are passed in the same order as the x indices of the entries
                // built below, which keeps label k under the points at x = k.
                ViewUtils.configureAxisLabels(fragment.pamaEmcoAllList, xl, periodeList, 0.5f, 0.5f);
                xl.setLabelRotationAngle(-45f);
                // Dashed grid lines of 10 pixel dashes and 10 pixel gaps, starting at phase 0.
                xl.enableGridDashedLine(10f, 10f, 0f);

                YAxis leftAxis = fragment.mtdAchChart.getAxisLeft();
                leftAxis.setTextSize(11f);
                leftAxis.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                leftAxis.setDrawGridLines(true);
                leftAxis.setDrawAxisLine(true);
                leftAxis.setGranularityEnabled(true);
                leftAxis.enableGridDashedLine(10f, 10f, 0f);
                leftAxis.setValueFormatter(new MtdAchAxisFormatter(fragment));
                // Fixes the axis bottom at zero instead of letting the library derive it from the
                // smallest value, so the scale starts at zero even when every value is large; a
                // negative value would lie below the axis start.
                leftAxis.setAxisMinimum(0f);

                YAxis rightAxis = fragment.mtdAchChart.getAxisRight();
                // Every data set in this chart is bound to the left axis, so the right one would
                // only repeat its scale and is switched off.
                rightAxis.setEnabled(false);

                LineChart lineChart = fragment.mtdAchChart;

                ArrayList<Entry> values1 = new ArrayList<>();

                for (int i = 0; i < salaryList.size(); i++) {
                    // Each Double is unboxed and narrowed to float because Entry holds floats. A
                    // null element would throw NullPointerException during unboxing, and digits
                    // beyond float precision are rounded away. The string passed to Entry is
                    // stored as the entry's data object.
                    float val = (float)(double)salaryList.get(i);
                    values1.add(new Entry(i, val, "Salary"));
                }

                ArrayList<Entry> values2 = new ArrayList<>();

                for (int i = 0; i < overTimeList.size(); i++) {
                    float val = (float)(double)overTimeList.get(i);
                    values2.add(new Entry(i, val, "Overtime"));
                }

                ArrayList<Entry> values3 = new ArrayList<>();

                for (int i = 0; i < allowanceList.size(); i++) {
                    float val = (float)(double)allowanceList.get(i);
                    values3.add(new Entry(i, val, "Allowance"));
                }

                ArrayList<Entry> values4 = new ArrayList<>();

                for (int i = 0; i < totalEmcoList.size(); i++) {
                    float val = (float)(double)totalEmcoList.get(i);
                    values4.add(new Entry(i, val, "Total Emco"));
                }

                // A chart that already holds data keeps its data sets, styling and formatter and
                // only has its values replaced. Indices 0 to 3 refer to the order the sets are
                // passed to LineData below, so that order and these indices must change together.
                // notifyDataChanged recomputes the data's minimum and maximum, and
                // notifyDataSetChanged lets the chart recompute its axes and legend from them.
                if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                    LineDataSet set1 = lineChart.getData().getDataSetByIndex(0);
                    LineDataSet set2 = lineChart.getData().getDataSetByIndex(1);
                    LineDataSet set3 = lineChart.getData().getDataSetByIndex(2);
                    LineDataSet set4 = lineChart.getData().getDataSetByIndex(3);

                    set1.setValues(values1);
                    set2.setValues(values2);
                    set3.setValues(values3);
                    set4.setValues(values4);

                    lineChart.getData().notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                } else {

                    // First load: each of the four sets gets its colour and left-axis binding,
                    // then is styled through the same ViewUtils helpers with the same numeric
                    // arguments.
                    LineDataSet set1;
                    set1 = new LineDataSet(values1, "Salary");

                    ViewUtils.styleLineDataSetAxis(set1, YAxis.AxisDependency.LEFT, fragment, R.color.color_biru, R.color.text1);

                    ViewUtils.styleDataSetColors(ViewUtils.styleLineDataSet(set1, 2f, 3f, 65, fragment), R.color.color_biru, set1, fragment, R.color.color_biru);
                    set1.setDrawCircleHole(false);

                    LineDataSet set2;
                    set2 = new LineDataSet(values2, "Overtime");

                    ViewUtils.styleLineDataSetAxis(set2, YAxis.AxisDependency.LEFT, fragment, R.color.color_merah, R.color.text1);

                    set2.setFillColor(ViewUtils.styleLineDataSet(set2, 2f, 3f, 65, fragment).getColor(R.color.color_merah));
                    set2.setDrawCircleHole(false);

                    LineDataSet set3;
                    // set3 and set4 come from a ViewUtils helper that receives the previously
                    // built set and that set's colour along with the new values. Each therefore
                    // depends on the set built just before it, so the four are created in this
                    // order.
                    set3 = ViewUtils.highlightAndCreateLineDataSet(fragment.getResources(), R.color.color_merah, set2, values3, "Allowance");

                    ViewUtils.styleLineDataSetAxis(set3, YAxis.AxisDependency.LEFT, fragment, R.color.color_kuning, R.color.text1);

                    set3.setFillColor(ViewUtils.styleLineDataSet(set3, 2f, 3f, 65, fragment).getColor(R.color.color_kuning));
                    set3.setDrawCircleHole(false);

                    LineDataSet set4;
                    set4 = ViewUtils.highlightAndCreateLineDataSet(fragment.getResources(), R.color.color_kuning, set3, values4, "Total");

                    ViewUtils.styleLineDataSetAxis(set4, YAxis.AxisDependency.LEFT, fragment, R.color.color_hijau, R.color.text1);

                    set4.setFillColor(ViewUtils.styleLineDataSet(set4, 2f, 3f, 65, fragment).getColor(R.color.color_hijau));
                    set4.setDrawCircleHole(false);
                    set4.setHighLightColor(fragment.getResources().getColor(R.color.color_hijau));

                    // The order of the sets here fixes the legend order and the indices 0 to 3
                    // used by the refresh branch above.
                    LineData data = new LineData(set1, set2,
                            set3, set4);
                    data.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                    data.setValueTextSize(9f);
                    // Value labels on every point use 9 dp text in the text1 colour, formatted by
                    // MtdAchValueFormatter.
                    data.setValueFormatter(new MtdAchValueFormatter(fragment));
                    lineChart.setData(data);

                    // Asks the view to redraw with the data just attached.
                    lineChart.invalidate();

                }

            }

            if (fragment != null) {

                // Chart 2 reads the same pamaEmcoList as the YTD chart further down, but takes
                // ach_eom for each period instead of ach_ytd.
                List<Double> achEomList = new ArrayList<>();
                List<String> achEomPeriodList = new ArrayList<>();

                for (int data = 0; data < fragment.pamaEmcoList.size(); data++) {
                    achEomList.add(fragment.pamaEmcoList.get(data).getAch_eom());
                    achEomPeriodList.add(fragment.pamaEmcoList.get(data).getPeriode());
                }

                if (fragment != null) {
                    // Styled like the MTD EMCO chart; only the data, the labels and the two
                    // formatter classes differ.
                    fragment.mtdAchTotalChart.setBackgroundColor(fragment.getResources().getColor(R.color.colorWhite));
                    fragment.mtdAchTotalChart.getDescription().setEnabled(false);
                    fragment.mtdAchTotalChart.setTouchEnabled(true);
                    fragment.mtdAchTotalChart.setDragDecelerationFrictionCoef(0.9f);
                    fragment.mtdAchTotalChart.setDragEnabled(true);
                    fragment.mtdAchTotalChart.setScaleEnabled(true);
                    fragment.mtdAchTotalChart.setDrawGridBackground(false);
                    fragment.mtdAchTotalChart.setHighlightPerDragEnabled(true);
                    fragment.mtdAchTotalChart.setPinchZoom(true);

                    fragment.mtdAchTotalChart.animateX(1500);

                    Legend l = fragment.mtdAchTotalChart.getLegend();
                    l.setForm(Legend.LegendForm.LINE);
                    l.setTextSize(11f);
                    l.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(false);

                    XAxis xl = fragment.mtdAchTotalChart.getXAxis();
                    xl.setTextSize(11f);
                    xl.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    ViewUtils.configureXAxis(xl, XAxis.XAxisPosition.BOTTOM, true, true, true);
                    // Labels and entries both come from pamaEmcoList in list order, so period k is
                    // labelled under x = k.
                    ViewUtils.configureAxisLabels(fragment.pamaEmcoList, xl, achEomPeriodList, 0.5f, 0.5f);
                    xl.setLabelRotationAngle(-45f);
                    xl.enableGridDashedLine(10f, 10f, 0f);

                    YAxis leftAxis = fragment.mtdAchTotalChart.getAxisLeft();
                    leftAxis.setTextSize(11f);
                    leftAxis.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setDrawAxisLine(true);
                    leftAxis.setGranularityEnabled(true);
                    leftAxis.enableGridDashedLine(10f, 10f, 0f);
                    leftAxis.setValueFormatter(new MtdAchTotalAxisFormatter(fragment));
                    leftAxis.setAxisMinimum(0f);

                    YAxis rightAxis = fragment.mtdAchTotalChart.getAxisRight();
                    rightAxis.setEnabled(false);

                    LineChart lineChart = fragment.mtdAchTotalChart;

                    ArrayList<Entry> values1 = new ArrayList<>();

                    for (int i = 0; i < achEomList.size(); i++) {
                        float val = (float)(double)achEomList.get(i);
                        values1.add(new Entry(i, val, "Ach Eom"));
                    }

                    if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                        LineDataSet set1 = lineChart.getData().getDataSetByIndex(0);

                        set1.setValues(values1);

                        lineChart.getData().notifyDataChanged();
                        lineChart.notifyDataSetChanged();
                    } else {

                        LineDataSet set1;
                        set1 = new LineDataSet(values1, "Ach Eom");

                        ViewUtils.styleLineDataSetAxis(set1, YAxis.AxisDependency.LEFT, fragment, R.color.color_biru, R.color.text1);

                        ViewUtils.styleDataSetColors(ViewUtils.styleLineDataSet(set1, 2f, 3f, 65, fragment), R.color.color_biru, set1, fragment, R.color.color_biru);
                        set1.setDrawCircleHole(false);

                        // A single data set, which is why the refresh branch above touches only
                        // index 0.
                        LineData data = new LineData(set1);
                        data.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        data.setValueTextSize(9f);
                        data.setValueFormatter(new MtdAchTotalValueFormatter(fragment));
                        lineChart.setData(data);

                        lineChart.invalidate();

                    }

                }

            }

            if (fragment != null) {

                // The site list holds one record per site rather than per period, so x = k is the
                // k-th site and the axis labels are site names.
                List<Double> aEomList = new ArrayList<>();
                List<Double> invEomList = new ArrayList<>();
                List<String> siteList = new ArrayList<>();

                for (int data = 0; data < fragment.pamaEmcoSiteList.size(); data++) {
                    aEomList.add(fragment.pamaEmcoSiteList.get(data).getA_eom());
                    invEomList.add(fragment.pamaEmcoSiteList.get(data).getInverse_eom());
                    siteList.add(fragment.pamaEmcoSiteList.get(data).getSite());
                }

                if (fragment != null) {
                    fragment.mtdSiteChart.setBackgroundColor(fragment.getResources().getColor(R.color.colorWhite));
                    fragment.mtdSiteChart.getDescription().setEnabled(false);
                    fragment.mtdSiteChart.setTouchEnabled(true);
                    fragment.mtdSiteChart.setDragDecelerationFrictionCoef(0.9f);
                    fragment.mtdSiteChart.setDragEnabled(true);
                    fragment.mtdSiteChart.setScaleEnabled(true);
                    fragment.mtdSiteChart.setDrawGridBackground(false);
                    fragment.mtdSiteChart.setHighlightPerDragEnabled(true);
                    fragment.mtdSiteChart.setPinchZoom(true);

                    fragment.mtdSiteChart.animateX(1500);

                    Legend l = fragment.mtdSiteChart.getLegend();
                    l.setForm(Legend.LegendForm.LINE);
                    l.setTextSize(11f);
                    l.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(false);

                    XAxis xl = fragment.mtdSiteChart.getXAxis();
                    xl.setTextSize(11f);
                    xl.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    ViewUtils.configureXAxis(xl, XAxis.XAxisPosition.BOTTOM, true, true, true);
                    ViewUtils.configureAxisLabels(fragment.pamaEmcoSiteList, xl, siteList, 0.5f, 0.5f);
                    xl.setLabelRotationAngle(-45f);
                    xl.enableGridDashedLine(10f, 10f, 0f);

                    YAxis leftAxis = fragment.mtdSiteChart.getAxisLeft();
                    leftAxis.setTextSize(11f);
                    leftAxis.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setDrawAxisLine(true);
                    leftAxis.setGranularityEnabled(true);
                    leftAxis.enableGridDashedLine(10f, 10f, 0f);
                    leftAxis.setValueFormatter(new MtdSiteAxisFormatter(fragment));
                    leftAxis.setAxisMinimum(0f);

                    YAxis rightAxis = fragment.mtdSiteChart.getAxisRight();
                    rightAxis.setEnabled(false);

                    // A CombinedChart takes line and bar data together. Both are keyed by the same
                    // index i, so each bar and the line point above it belong to the same site.
                    CombinedChart combinedChart = fragment.mtdSiteChart;

                    ArrayList<Entry> values1 = new ArrayList<>();

                    for (int i = 0; i < invEomList.size(); i++) {
                        float val = (float)(double)invEomList.get(i);
                        values1.add(new Entry(i, val, "Inverse EOM"));
                    }

                    // The bar values are built as BarEntry because BarData takes bar data sets;
                    // the string again becomes each entry's data object.
                    ArrayList<BarEntry> values2 = new ArrayList<>();

                    for (int i = 0; i < aEomList.size(); i++) {
                        float val = (float)(double)aEomList.get(i);
                        values2.add(new BarEntry(i, val, "A EOM"));
                    }

                    // CombinedData gathers its data sets with line data ahead of bar data, so
                    // index 0 is the inverse line and index 1 the bars; the two casts rely on that
                    // order.
                    if (combinedChart.getData() != null && combinedChart.getData().getDataSetCount() > 0) {
                        LineDataSet set1 = (LineDataSet) combinedChart.getData().getDataSetByIndex(0);
                        BarDataSet set2 = (BarDataSet) combinedChart.getData().getDataSetByIndex(1);

                        set1.setValues(values1);
                        set2.setValues(values2);

                        combinedChart.getData().notifyDataChanged();
                        combinedChart.notifyDataSetChanged();
                    } else {

                        LineDataSet set1;
                        set1 = new LineDataSet(values1, "Inverse EOM");

                        // The inverse line is styled like the other lines but in the orange
                        // colour, which sets it apart from the blue bars.
                        ViewUtils.styleLineDataSetAxis(set1, YAxis.AxisDependency.LEFT, fragment, R.color.color_orange2, R.color.text1);

                        ViewUtils.styleDataSetColors(ViewUtils.styleLineDataSet(set1, 2f, 3f, 65, fragment), R.color.color_orange2, set1, fragment, R.color.color_orange2);
                        set1.setDrawCircleHole(false);

                        // The bars get one colour with a matching highlight colour. They are bound
                        // to the left axis like the line, so both share one scale starting at
                        // zero.
                        BarDataSet set2 = new BarDataSet(values2, "A EOM");
                        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set2.setColor(fragment.getResources().getColor(R.color.color_biru));
                        set2.setHighLightColor(fragment.getResources().getColor(R.color.color_biru));

                        LineData lineData = new LineData(set1);
                        lineData.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        lineData.setValueTextSize(9f);
                        lineData.setValueFormatter(new MtdSiteValueFormatter(fragment));

                        // The bar values get no custom formatter here, so they print with the
                        // library's default formatting, while the line uses MtdSiteValueFormatter.
                        BarData barData = new BarData(set2);
                        barData.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        barData.setValueTextSize(9f);

                        // With the library's default draw order, bars are painted before lines, so
                        // the inverse line stays visible over the bars.
                        CombinedData data = new CombinedData();
                        data.setData(lineData);
                        data.setData(barData);

                        combinedChart.setData(data);

                        combinedChart.invalidate();

                    }

                }

            }

            if (fragment != null) {

                // Chart 4 mirrors chart 2 on the same records, plotting ach_ytd against the same
                // period labels.
                List<Double> achYtdList = new ArrayList<>();
                List<String> achYtdPeriodList = new ArrayList<>();

                for (int data = 0; data < fragment.pamaEmcoList.size(); data++) {
                    achYtdList.add(fragment.pamaEmcoList.get(data).getAch_ytd());
                    achYtdPeriodList.add(fragment.pamaEmcoList.get(data).getPeriode());
                }

                if (fragment != null) {
                    fragment.ytdChart.setBackgroundColor(fragment.getResources().getColor(R.color.colorWhite));
                    fragment.ytdChart.getDescription().setEnabled(false);
                    fragment.ytdChart.setTouchEnabled(true);
                    fragment.ytdChart.setDragDecelerationFrictionCoef(0.9f);
                    fragment.ytdChart.setDragEnabled(true);
                    fragment.ytdChart.setScaleEnabled(true);
                    fragment.ytdChart.setDrawGridBackground(false);
                    fragment.ytdChart.setHighlightPerDragEnabled(true);
                    fragment.ytdChart.setPinchZoom(true);

                    fragment.ytdChart.animateX(1500);

                    Legend l = fragment.ytdChart.getLegend();
                    l.setForm(Legend.LegendForm.LINE);
                    l.setTextSize(11f);
                    l.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(false);

                    XAxis xl = fragment.ytdChart.getXAxis();
                    xl.setTextSize(11f);
                    xl.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    ViewUtils.configureXAxis(xl, XAxis.XAxisPosition.BOTTOM, true, true, true);
                    ViewUtils.configureAxisLabels(fragment.pamaEmcoList, xl, achYtdPeriodList, 0.5f, 0.5f);
                    xl.setLabelRotationAngle(-45f);
                    xl.enableGridDashedLine(10f, 10f, 0f);

                    YAxis leftAxis = fragment.ytdChart.getAxisLeft();
                    leftAxis.setTextSize(11f);
                    leftAxis.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setDrawAxisLine(true);
                    leftAxis.setGranularityEnabled(true);
                    leftAxis.enableGridDashedLine(10f, 10f, 0f);
                    leftAxis.setValueFormatter(new YtdAxisFormatter(fragment));
                    leftAxis.setAxisMinimum(0f);

                    YAxis rightAxis = fragment.ytdChart.getAxisRight();
                    rightAxis.setEnabled(false);

                    LineChart lineChart = fragment.ytdChart;

                    ArrayList<Entry> values1 = new ArrayList<>();

                    for (int i = 0; i < achYtdList.size(); i++) {
                        float val = (float)(double)achYtdList.get(i);
                        values1.add(new Entry(i, val, "Ach YTD"));
                    }

                    // As in chart 2, only index 0 exists to refresh, matching the single set built
                    // in the else branch.
                    if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                        LineDataSet set1 = lineChart.getData().getDataSetByIndex(0);

                        set1.setValues(values1);

                        lineChart.getData().notifyDataChanged();
                        lineChart.notifyDataSetChanged();
                    } else {

                        LineDataSet set1;
                        set1 = new LineDataSet(values1, "Ach YTD");

                        ViewUtils.styleLineDataSetAxis(set1, YAxis.AxisDependency.LEFT, fragment, R.color.color_biru, R.color.text1);

                        ViewUtils.styleDataSetColors(ViewUtils.styleLineDataSet(set1, 2f, 3f, 65, fragment), R.color.color_biru, set1, fragment, R.color.color_biru);
                        set1.setDrawCircleHole(false);

                        LineData data = new LineData(set1);
                        data.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        data.setValueTextSize(9f);
                        data.setValueFormatter(new YtdValueFormatter(fragment));
                        lineChart.setData(data);

                        lineChart.invalidate();

                    }

                }

            }

            if (fragment != null) {

                // Chart 5 mirrors chart 3 on the same per-site records. It uses the YTD fields in
                // place of the EOM fields, and the YTD site formatters in place of the MTD ones.
                List<Double> aYtdList = new ArrayList<>();
                List<Double> invYtdList = new ArrayList<>();
                List<String> siteList = new ArrayList<>();

                for (int data = 0; data < fragment.pamaEmcoSiteList.size(); data++) {
                    aYtdList.add(fragment.pamaEmcoSiteList.get(data).getA_ytd());
                    invYtdList.add(fragment.pamaEmcoSiteList.get(data).getInverse_ytd());
                    siteList.add(fragment.pamaEmcoSiteList.get(data).getSite());
                }

                if (fragment != null) {
                    fragment.ytdSiteChart.setBackgroundColor(fragment.getResources().getColor(R.color.colorWhite));
                    fragment.ytdSiteChart.getDescription().setEnabled(false);
                    fragment.ytdSiteChart.setTouchEnabled(true);
                    fragment.ytdSiteChart.setDragDecelerationFrictionCoef(0.9f);
                    fragment.ytdSiteChart.setDragEnabled(true);
                    fragment.ytdSiteChart.setScaleEnabled(true);
                    fragment.ytdSiteChart.setDrawGridBackground(false);
                    fragment.ytdSiteChart.setHighlightPerDragEnabled(true);
                    fragment.ytdSiteChart.setPinchZoom(true);

                    fragment.ytdSiteChart.animateX(1500);

                    Legend l = fragment.ytdSiteChart.getLegend();
                    l.setForm(Legend.LegendForm.LINE);
                    l.setTextSize(11f);
                    l.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(false);

                    XAxis xl = fragment.ytdSiteChart.getXAxis();
                    xl.setTextSize(11f);
                    xl.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    ViewUtils.configureXAxis(xl, XAxis.XAxisPosition.BOTTOM, true, true, true);
                    ViewUtils.configureAxisLabels(fragment.pamaEmcoSiteList, xl, siteList, 0.5f, 0.5f);
                    xl.setLabelRotationAngle(-45f);
                    xl.enableGridDashedLine(10f, 10f, 0f);

                    YAxis leftAxis = fragment.ytdSiteChart.getAxisLeft();
                    leftAxis.setTextSize(11f);
                    leftAxis.setTextColor(fragment.getResources().getColor(R.color.colorBlackTrans));
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setDrawAxisLine(true);
                    leftAxis.setGranularityEnabled(true);
                    leftAxis.enableGridDashedLine(10f, 10f, 0f);
                    leftAxis.setValueFormatter(new YtdSiteAxisFormatter(fragment));
                    leftAxis.setAxisMinimum(0f);

                    YAxis rightAxis = fragment.ytdSiteChart.getAxisRight();
                    rightAxis.setEnabled(false);

                    CombinedChart combinedChart = fragment.ytdSiteChart;

                    ArrayList<Entry> values1 = new ArrayList<>();

                    for (int i = 0; i < invYtdList.size(); i++) {
                        float val = (float)(double)invYtdList.get(i);
                        values1.add(new Entry(i, val, "Inverse YTD"));
                    }

                    ArrayList<BarEntry> values2 = new ArrayList<>();

                    for (int i = 0; i < aYtdList.size(); i++) {
                        float val = (float)(double)aYtdList.get(i);
                        values2.add(new BarEntry(i, val, "A YTD"));
                    }

                    // Same ordering rule as the MTD site chart: index 0 is the line, index 1 the
                    // bars.
                    if (combinedChart.getData() != null && combinedChart.getData().getDataSetCount() > 0) {
                        LineDataSet set1 = (LineDataSet) combinedChart.getData().getDataSetByIndex(0);
                        BarDataSet set2 = (BarDataSet) combinedChart.getData().getDataSetByIndex(1);

                        set1.setValues(values1);
                        set2.setValues(values2);

                        combinedChart.getData().notifyDataChanged();
                        // After the values are swapped, both the combined data and the chart are
                        // told to recompute, as in the other refresh branches.
                        combinedChart.notifyDataSetChanged();
                    } else {

                        LineDataSet set1;
                        set1 = new LineDataSet(values1, "Inverse YTD");

                        ViewUtils.styleLineDataSetAxis(set1, YAxis.AxisDependency.LEFT, fragment, R.color.color_orange2, R.color.text1);

                        ViewUtils.styleDataSetColors(ViewUtils.styleLineDataSet(set1, 2f, 3f, 65, fragment), R.color.color_orange2, set1, fragment, R.color.color_orange2);
                        set1.setDrawCircleHole(false);

                        BarDataSet set2 = new BarDataSet(values2, "A YTD");
                        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set2.setColor(fragment.getResources().getColor(R.color.color_biru));
                        set2.setHighLightColor(fragment.getResources().getColor(R.color.color_biru));

                        LineData lineData = new LineData(set1);
                        lineData.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        lineData.setValueTextSize(9f);
                        lineData.setValueFormatter(new YtdSiteValueFormatter(fragment));

                        BarData barData = new BarData(set2);
                        barData.setValueTextColor(fragment.getResources().getColor(R.color.text1));
                        barData.setValueTextSize(9f);

                        CombinedData data = new CombinedData();
                        data.setData(lineData);
                        data.setData(barData);

                        combinedChart.setData(data);

                        combinedChart.invalidate();
                    }

                }

            }

            // The content layout is made visible only after all five charts are configured. The
            // early returns above leave it as it was, so on a first load it appears only once
            // every chart holds data.
            fragment.masterLayout.setVisibility(View.VISIBLE);

        }
    }
}
