/*
 * Retrofit callback for the payload chart screen that turns a list of daily average-payload
 * records into a line chart and summary labels. Each field it reads or writes lives on the screen
 * object passed in. On success with a non-empty body, it sets the date and time from the last
 * record, plots each record as day against rounded average, and shows the average of those rounded
 * values to two decimals. The axes get fixed ranges and two limit lines. The first response
 * creates and styles the data set, and later responses only swap its values. Connection failures
 * show the error layout, and empty or null bodies show the no-data layout.
 */
package app.galvibex.callback;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexChartPayload;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DraratixChartCallback implements Callback<List<ClsGalvibexDraratixSum>> {
    /**
     * Target screen; it also serves as the Context for loading the fill drawable.
     */
    private final GalvibexChartPayload payload;

    public DraratixChartCallback(GalvibexChartPayload payload) {
        this.payload = payload;
    }

    @Override
    public void onFailure(Call<List<ClsGalvibexDraratixSum>> call, Throwable t) {
        // Any chart from an earlier response is not hidden here.
        payload.failedConnectLayout.setVisibility(View.VISIBLE);
        payload.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexDraratixSum>> call, Response<List<ClsGalvibexDraratixSum>> response) {
        // For a non-2xx response Retrofit's body() is null, so the count becomes 0 and the no-data
        // branch runs.
        int size = response.body() != null ? response.body().size() : 0;
        if(size > 0) {
            payload.draratixList = response.body();

            if (payload.draratixList.size() > 0) {
                // This relies on update_date holding at least 16 characters: 0–10 for the date
                // label and 11–15 for the time label. A shorter string throws uncaught.
                payload.dateView.setText(payload.draratixList.get(payload.draratixList.size() - 1).getUpdate_date().substring(0, 11));
                payload.actualInView.setText(payload.draratixList.get(payload.draratixList.size() - 1).getUpdate_date().substring(11, 16));

                // The reset is needed because totalPayload persists on the screen between calls.
                payload.totalPayload = 0.0;
                List<Entry> entryList = new ArrayList<>();
                for (int i = 0; i < payload.draratixList.size(); i++) {
                    // Characters 6–7 of getTanggal_prod() become the x value, so "15" gives x =
                    // 15. The y value is Math.round of avg_payload, so 99.5 becomes 100.
                    entryList.add(new Entry(Integer.parseInt(payload.draratixList.get(i).getTanggal_prod().substring(6, 8)), Math.round(Double.parseDouble(payload.draratixList.get(i).getAvg_payload().toString()))));

                    // This adds the same rounded y value as the chart point, so three records of
                    // 100, 104 and 103 add up to 307.
                    payload.totalPayload += Math.round(Double.parseDouble(payload.draratixList.get(i).getAvg_payload().toString()));
                }
                // Continuing that example, 307 / 3 gives 102.333…, which the formatter below
                // prints as "102.33".
                payload.averagePayload = payload.totalPayload / payload.draratixList.size();

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                payload.percentageView.setText(decimalFormat.format(payload.averagePayload));

                //LINE GRAPH
                XAxis xAxis = payload.chart.getXAxis();
                // Dash 31 with gap 1 makes nearly continuous grid lines; the same pattern is
                // reused for the limit lines and the data line.
                xAxis.enableGridDashedLine(31f, 1f, 0f);
                // X is fixed at 1–31, one slot per possible day value.
                xAxis.setAxisMaximum(31f);
                xAxis.setAxisMinimum(1f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                /* Start - LimitLine for Y Graph */
                xAxis.setDrawLimitLinesBehindData(true);
                // Reference lines sit at y = 105 (label above the line) and y = 100 (label below).
                LimitLine max = new LimitLine(105, "Maximum Limit");
                max.setLineWidth(2f);
                max.enableDashedLine(31f, 1f, 0f);
                max.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                max.setTextSize(10f);
                LimitLine min = new LimitLine(100, "Minimum Limit");
                min.setLineWidth(2f);
                min.enableDashedLine(31f, 1f, 0f);
                min.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                min.setTextSize(10f);
                /* End - LimitLine for Y Graph */

                YAxis leftAxis = payload.chart.getAxisLeft();
                // Clearing first keeps repeated responses from piling up duplicate limit lines.
                leftAxis.removeAllLimitLines();
                leftAxis.addLimitLine(max);
                leftAxis.addLimitLine(min);
                // Y is fixed at 70–125 instead of being fitted to the data.
                leftAxis.setAxisMaximum(125f);
                leftAxis.setAxisMinimum(70f);
                leftAxis.enableGridDashedLine(31f, 1f, 0f);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setDrawLimitLinesBehindData(false);
                // The right axis is switched off, leaving the left axis as the only value scale.
                payload.chart.getAxisRight().setEnabled(false);

                //LineDataSet
                if(payload.chart.getData() != null && payload.chart.getData().getDataSetCount() > 0) {
                    LineDataSet set = payload.chart.getData().getDataSetByIndex(0);
                    set.setValues(entryList);

                    payload.chart.getData().notifyDataChanged();
                    payload.chart.notifyDataSetChanged();
                    payload.chart.invalidate();
                } else {
                    // A fresh data set is created only when the chart has no data yet.
                    LineDataSet set = new LineDataSet(entryList, "Avg Payload");
                    set.setDrawIcons(false);
                    set.enableDashedLine(31f, 1f, 0f);
                    set.enableDashedHighlightLine(31f, 1f, 0f);
                    set.setColor(Color.DKGRAY);
                    set.setCircleColor(Color.DKGRAY);
                    set.setLineWidth(1f);
                    set.setCircleRadius(3f);
                    set.setDrawCircleHole(false);
                    set.setValueTextSize(9f);
                    set.setDrawFilled(true);
                    set.setFormLineWidth(1f);
                    set.setFormLineDashEffect(new DashPathEffect(new float[]{31f, 1f}, 0f));
                    set.setFormSize(15.f);

                    // From SDK 18 the fill uses the fade_blue drawable; below that a dark-gray
                    // colour is used.
                    if (Utils.getSDKInt() >= 18) {
                        Drawable drawable = ContextCompat.getDrawable(payload, R.drawable.fade_blue);
                        set.setFillDrawable(drawable);
                    } else {
                        set.setFillColor(Color.DKGRAY);
                    }

                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);

                    LineData data = new LineData(dataSets);
                    // The chart ends up with a single data set, which the reuse branch reads back
                    // as index 0.
                    payload.chart.setData(data);
                }

                // The chart body is revealed and the spinner layout hidden only after drawing.
                payload.bodyLayout.setVisibility(View.VISIBLE);
                payload.spinnerLayout.setVisibility(View.GONE);
            } else {
                payload.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Progress is hidden whichever inner branch ran.
            payload.progressLayout.setVisibility(View.GONE);
        } else {
            // An empty list or a null body shows the no-data layout.
            payload.noDataLayout.setVisibility(View.VISIBLE);
            payload.progressLayout.setVisibility(View.GONE);
        }
    }
}
