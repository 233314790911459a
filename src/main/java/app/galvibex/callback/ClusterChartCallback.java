/*
 * Retrofit callback that draws the cluster payload screen's line chart from a list of daily
 * average-payload records, writing every result into public fields and views of the screen object
 * it holds. A failed call shows the connection-error layout. A non-empty body sets the date and
 * time labels from the last record, builds one chart point per record, and shows the mean of the
 * rounded averages. It then fixes both axes, adds limit lines at 100 and 105, and either refills
 * the chart's existing first data set or creates a new styled one. The screen's views must already
 * be bound before the call is enqueued, since each is dereferenced without checks.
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
import com.calnovik.general.mtbu.galvibex.activity.GalvibexChartPayloadCluster;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as the draratix chart, using the cluster screen's fields for the date, time and average.
 */
public class ClusterChartCallback implements Callback<List<ClsGalvibexDraratixSum>> {
    /**
     * Screen that is both the data sink and the Context for drawables; its list, accumulator and
     * views are overwritten on each response.
     */
    private final GalvibexChartPayloadCluster clusterPayload;

    public ClusterChartCallback(GalvibexChartPayloadCluster clusterPayload) {
        this.clusterPayload = clusterPayload;
    }

    @Override
    public void onFailure(Call<List<ClsGalvibexDraratixSum>> call, Throwable t) {
        // Only the error and progress layouts change here, so any chart drawn by an earlier
        // response stays visible beneath them.
        clusterPayload.failedConnectLayout.setVisibility(View.VISIBLE);
        clusterPayload.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexDraratixSum>> call, Response<List<ClsGalvibexDraratixSum>> response) {
        // Retrofit gives a null body for non-2xx responses, so HTTP errors land in the no-data
        // branch at the end rather than the connection-error layout.
        int size = response.body() != null ? response.body().size() : 0;
        if(size > 0) {
            clusterPayload.draratixList = response.body();

            if (clusterPayload.draratixList.size() > 0) {
                // The label comes from the last record: characters 0 to 10 of update_date go to
                // the date view and characters 11 to 15 (five characters) to the time view. A
                // string shorter than 16 characters throws here, and nothing in this method
                // catches it.
                clusterPayload.textDate.setText(clusterPayload.draratixList.get(clusterPayload.draratixList.size() - 1).getUpdate_date().substring(0, 11));
                clusterPayload.textActualIn.setText(clusterPayload.draratixList.get(clusterPayload.draratixList.size() - 1).getUpdate_date().substring(11, 16));

                // The accumulator is a field on the screen, so without this reset a second
                // response would add its sum to the first.
                clusterPayload.initialValue = 0.0;
                List<Entry> entryList = new ArrayList<>();
                for (int i = 0; i < clusterPayload.draratixList.size(); i++) {
                    // The x value is the two characters at positions 6 and 7 of getTanggal_prod()
                    // parsed as an int, so "07" gives x = 7. The y value is avg_payload rounded to
                    // the nearest whole number. A non-numeric slice throws NumberFormatException.
                    entryList.add(new Entry(Integer.parseInt(clusterPayload.draratixList.get(i).getTanggal_prod().substring(6, 8)), Math.round(Double.parseDouble(clusterPayload.draratixList.get(i).getAvg_payload().toString()))));

                    // The sum uses the same rounded values as the points, so averages of 101.4 and
                    // 102.6 contribute 101 + 103 = 204.
                    clusterPayload.initialValue += Math.round(Double.parseDouble(clusterPayload.draratixList.get(i).getAvg_payload().toString()));
                }
                // Dividing by the list size cannot be zero here because size > 0 was checked
                // above. For example, 204 / 2 gives 102.0.
                clusterPayload.initialValueCopy = clusterPayload.initialValue / clusterPayload.draratixList.size();

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // The "0.00" pattern always prints two decimals, so 102.0 is shown as "102.00".
                // The decimal separator follows the device's default locale.
                clusterPayload.textPercentage.setText(decimalFormat.format(clusterPayload.initialValueCopy));

                //LINE GRAPH
                XAxis xAxis = clusterPayload.lineChart.getXAxis();
                // A dash of 31 with a gap of 1 draws grid lines that look almost solid.
                xAxis.enableGridDashedLine(31f, 1f, 0f);
                // The x range is pinned to 1–31 to hold day numbers, so days from the whole month
                // keep fixed positions whatever the response contains.
                xAxis.setAxisMaximum(31f);
                xAxis.setAxisMinimum(1f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                /* Start - LimitLine for Y Graph */
                xAxis.setDrawLimitLinesBehindData(true);
                // Both lines sit on the left (y) axis at 105 and 100. They are rebuilt on every
                // response.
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

                YAxis leftAxis = clusterPayload.lineChart.getAxisLeft();
                // Without clearing first, each refresh would add another pair of limit lines on
                // top of the previous ones.
                leftAxis.removeAllLimitLines();
                leftAxis.addLimitLine(max);
                leftAxis.addLimitLine(min);
                // The y range is fixed at 70–125 rather than fitted to the data.
                leftAxis.setAxisMaximum(125f);
                leftAxis.setAxisMinimum(70f);
                leftAxis.enableGridDashedLine(31f, 1f, 0f);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setDrawLimitLinesBehindData(false);
                // The right axis is turned off, so the left axis alone carries the values and the
                // limit lines.
                clusterPayload.lineChart.getAxisRight().setEnabled(false);

                //LineDataSet
                if(clusterPayload.lineChart.getData() != null && clusterPayload.lineChart.getData().getDataSetCount() > 0) {
                    LineDataSet set = clusterPayload.lineChart.getData().getDataSetByIndex(0);
                    set.setValues(entryList);

                    clusterPayload.lineChart.getData().notifyDataChanged();
                    clusterPayload.lineChart.notifyDataSetChanged();
                    clusterPayload.lineChart.invalidate();
                } else {
                    // The styling below is applied only when the data set is first created. Later
                    // responses reuse it through the branch above.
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

                    // On SDK 18 and later, the area under the line is filled with the fade_blue
                    // drawable. Older versions get a flat dark-gray fill.
                    if (Utils.getSDKInt() >= 18) {
                        Drawable drawable = ContextCompat.getDrawable(clusterPayload, R.drawable.fade_blue);
                        set.setFillDrawable(drawable);
                    } else {
                        set.setFillColor(Color.DKGRAY);
                    }

                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);

                    LineData data = new LineData(dataSets);
                    // The chart holds exactly one data set, which is why the refresh branch above
                    // can address it as index 0.
                    clusterPayload.lineChart.setData(data);
                }

                // The chart body is shown and the spinner layout hidden only when data was drawn.
                clusterPayload.bodyLayout.setVisibility(View.VISIBLE);
                clusterPayload.spinnerLayout.setVisibility(View.GONE);
            } else {
                clusterPayload.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Progress is hidden on every path through a non-empty body.
            clusterPayload.progressLayout.setVisibility(View.GONE);
        } else {
            // An empty list or a null body both end here with the no-data layout.
            clusterPayload.noDataLayout.setVisibility(View.VISIBLE);
            clusterPayload.progressLayout.setVisibility(View.GONE);
        }
    }
}
