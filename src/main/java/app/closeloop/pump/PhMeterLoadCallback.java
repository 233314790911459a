/*
 * Applies the pH-meter server response to a PHMeter screen: it toggles the loading, no-data and
 * content layouts, fills treatment dates, duration and inlet and outlet pH readings, and draws one
 * line chart each for the inlet and outlet daily series. Both callbacks begin by stopping the
 * swipe-refresh spinner. A failed call, a missing body or a false status all show the no-data
 * layout. The label and entry lists for both charts live on the activity and are cleared and
 * rebuilt on each successful response before being handed to the charts.
 */
package app.closeloop.pump;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.ids.activity.PHMeter;
import com.calnovik.ids.model.ClsPhMeter;

import app.util.ApiContainer;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhMeterLoadCallback implements Callback<ClsPhMeter.ResponsePhMeter> {

    public final PHMeter activity;

    public PhMeterLoadCallback(PHMeter activity) {
        this.activity = activity;
    }

    /**
     * A network or conversion failure gets the same no-data layout as an empty or failed response.
     */
    @Override
    public void onFailure(Call<ClsPhMeter.ResponsePhMeter> call, Throwable t) {
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.layoutNoData.setVisibility(View.VISIBLE);
        this.activity.layoutLoading.setVisibility(View.GONE);
        this.activity.layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsPhMeter.ResponsePhMeter> call, Response<ClsPhMeter.ResponsePhMeter> response) {
        this.activity.swipeRefresh.setRefreshing(false);
        if (response.body() != null) {

            if (response.body().isStatus()) {

                ClsPhMeter.ClsInfo listInfo = response.body().getInfo();
                List<ClsPhMeter.GrafikDaily> listInlet = response.body().getInletDaily();
                List<ClsPhMeter.GrafikDaily> listOutlet = response.body().getOutletDaily();

                this.activity.layoutNoData.setVisibility(View.GONE);
                this.activity.layoutLoading.setVisibility(View.GONE);
                this.activity.layoutContent.setVisibility(View.VISIBLE);

                // An empty start or end timestamp shows "No Data" as its date, but the matching
                // time is converted unconditionally, so what the time view shows then depends on
                // ApiContainer.reformatDate2.
                String treatmentStart = TextUtils.isEmpty(listInfo.getAwalTreatment()) ? "No Data" : ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", listInfo.getAwalTreatment());
                String treatmentStartTime = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", listInfo.getAwalTreatment());
                String treatmentEnd = TextUtils.isEmpty(listInfo.getAkhirTreatment()) ? "No Data" : ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", listInfo.getAkhirTreatment());
                String treatmentEndTime = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", listInfo.getAkhirTreatment());
                String treatmentDuration = TextUtils.isEmpty(listInfo.getDurasiTreatment()) ? "No Data" : listInfo.getDurasiTreatment();

                this.activity.tvStartDate.setText(treatmentStart);
                this.activity.tvStartTime.setText(treatmentStartTime);

                this.activity.tvEndDate.setText(treatmentEnd);
                this.activity.tvEndTime.setText(treatmentEndTime);

                this.activity.tvDuration.setText(treatmentDuration);

                this.activity.tvPhInlet.setText(String.valueOf(listInfo.getPHInlet()));
                this.activity.tvPhOutlet.setText(String.valueOf(listInfo.getPHOutlet()));

                // The cast drops the fractional part, so a reading of 6.9 sets the bar to 6.
                this.activity.progressInlet.setProgress((int) listInfo.getPHInlet());
                this.activity.progressOutlet.setProgress((int) listInfo.getPHOutlet());
                PHMeter meter = this.activity;

                if (listInlet.size() > 0){
                    meter.inletNoData.setVisibility(View.GONE);
                    meter.chartInlet.setVisibility(View.VISIBLE);
                    meter.layoutInletChart.setVisibility(View.VISIBLE);

                    // These lists belong to the activity and persist between loads; clearing them
                    // first stops a refresh from appending to the previous series.
                    meter.inletLabels.clear();
                    meter.inletEntries.clear();
                    // index climbs while i falls, so with three response items positions 2, 1 and
                    // 0 land at x 0, 1 and 2; labels are added in the same loop and stay aligned
                    // with their points.
                    int index = 0;

                    // points are added in reverse order of the response list
                    for (int i = (listInlet.size() - 1); i >= 0; i--) {
                        meter.inletLabels.add(listInlet.get(i).getWaktu());
                        meter.inletEntries.add(new Entry(index, listInlet.get(i).getNilai_ph()));
                        index++;
                    }

                    // The point count drives both the axis label count and the final scroll
                    // target.
                    int finalpos = listInlet.size();
                    Log.d("Grafik", String.valueOf(finalpos));

                    if(!meter.chartInlet.isEmpty()){
                        meter.chartInlet.clear();
                    }

                    // At most one decimal digit is printed above each point.
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");

                    LineDataSet lineDataSet = new LineDataSet(meter.inletEntries, "");
                    lineDataSet.setValueFormatter(new InletValueFormatter(meter, decimalFormat));

                    LineData lineData = new LineData(lineDataSet);
                    lineDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                    lineData.setValueTextSize(11f);
                    lineDataSet.setDrawFilled(true);
                    lineData.setValueTextColor(Color.DKGRAY);

                    meter.chartInlet.setData(lineData);
                    meter.chartInlet.getAxisLeft().setDrawLabels(false);
                    meter.chartInlet.getAxisRight().setDrawLabels(false);
                    meter.chartInlet.getLegend().setEnabled(false);
                    meter.chartInlet.setPinchZoom(false);
                    meter.chartInlet.setScaleEnabled(false);
                    meter.chartInlet.getDescription().setEnabled(false);
                    // Caps the visible span at five x units, so a longer series scrolls sideways
                    // instead of being squeezed.
                    meter.chartInlet.setVisibleXRange(1, 5);
                    meter.chartInlet.animateY(1500);
                    meter.chartInlet.setDrawGridBackground(false);

                    XAxis axis = meter.chartInlet.getXAxis();
                    axis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    // Each x index is shown as the label stored at that index, so x 0 reads the
                    // time of the last response item.
                    axis.setValueFormatter(new IndexAxisValueFormatter(meter.inletLabels));
                    // Granularity 1 keeps labels on whole indices so one label is not repeated
                    // between points.
                    axis.setGranularity(1f);
                    axis.setLabelCount(finalpos);
                    // Scrolling to x equal to the point count brings the right end into view,
                    // where the first items of the response list sit.
                    meter.chartInlet.moveViewToX(finalpos);

                }else{
                    // An empty inlet series shows the inlet no-data view and hides only the chart;
                    // layoutInletChart keeps its current visibility.
                    meter.inletNoData.setVisibility(View.VISIBLE);
                    meter.chartInlet.setVisibility(View.GONE);
                }

                // The outlet chart repeats the inlet steps with the outlet lists and formatter.
                if (listOutlet.size() > 0){
                    meter.outletNoData.setVisibility(View.GONE);
                    meter.chartOutlet.setVisibility(View.VISIBLE);
                    meter.layoutOutletChart.setVisibility(View.VISIBLE);

                    meter.outletLabels.clear();
                    meter.outletEntries.clear();
                    int index = 0;

                    // Reversed the same way as the inlet series, so outlet x 0 is the last
                    // response item.
                    for (int i = (listOutlet.size() - 1); i >= 0; i--) {
                        meter.outletLabels.add(listOutlet.get(i).getWaktu());
                        meter.outletEntries.add(new Entry(index, listOutlet.get(i).getNilai_ph()));
                        index++;
                    }

                    int finalpos = listOutlet.size();

                    // As with the inlet block, clearing only when the chart has data drops the
                    // previous dataset before setData.
                    if(!meter.chartOutlet.isEmpty()){
                        meter.chartOutlet.clear();
                    }

                    DecimalFormat decimalFormat = new DecimalFormat("#.#");

                    LineDataSet lineDataSet = new LineDataSet(meter.outletEntries, "");
                    lineDataSet.setValueFormatter(new OutletValueFormatter(meter, decimalFormat));

                    LineData lineData = new LineData(lineDataSet);
                    lineDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                    lineData.setValueTextSize(11f);
                    lineDataSet.setDrawFilled(true);
                    lineData.setValueTextColor(Color.DKGRAY);

                    meter.chartOutlet.setData(lineData);
                    meter.chartOutlet.getAxisLeft().setDrawLabels(false);
                    meter.chartOutlet.getAxisRight().setDrawLabels(false);
                    meter.chartOutlet.getLegend().setEnabled(false);
                    meter.chartOutlet.setPinchZoom(false);
                    meter.chartOutlet.setScaleEnabled(false);
                    meter.chartOutlet.getDescription().setEnabled(false);
                    meter.chartOutlet.setVisibleXRange(1, 5);
                    meter.chartOutlet.animateY(1500);
                    meter.chartOutlet.setDrawGridBackground(false);

                    XAxis axis = meter.chartOutlet.getXAxis();
                    axis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    axis.setValueFormatter(new IndexAxisValueFormatter(meter.outletLabels));
                    axis.setGranularity(1f);
                    axis.setLabelCount(finalpos);
                    meter.chartOutlet.moveViewToX(finalpos);

                }else{
                    // An empty outlet series hides only the chart, leaving layoutOutletChart as it
                    // was.
                    meter.outletNoData.setVisibility(View.VISIBLE);
                    meter.chartOutlet.setVisibility(View.GONE);
                }

            } else {
                // Reached when the body exists but its status flag is false.
                this.activity.layoutNoData.setVisibility(View.VISIBLE);
                this.activity.layoutLoading.setVisibility(View.GONE);
                this.activity.layoutContent.setVisibility(View.GONE);
            }

        } else {
            // Reached when Retrofit returned no body, as it does for unsuccessful HTTP responses.
            this.activity.layoutNoData.setVisibility(View.VISIBLE);
            this.activity.layoutLoading.setVisibility(View.GONE);
            this.activity.layoutContent.setVisibility(View.GONE);
        }

    }
}
