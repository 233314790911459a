/*
 * Draws the engine-oil average line chart on the predictive dashboard from a Retrofit list of
 * records. On success it rebuilds the dashboard's eoDates, eoEntries and eoDateLabels fields,
 * styles eoChart, and then either sets the new data or clears the chart when there are no points.
 * A point's x value is the record's index, and the x axis labels that index with the record's date
 * string. Nothing changes on a failed call or an unsuccessful response.
 */
package app.amd.chart;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.amd.activity.DashboardPredictive;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PredictiveEoChartCallback implements Callback<List<ClsAmdPredictive>> {

    public final DashboardPredictive dashboard;

    public PredictiveEoChartCallback(DashboardPredictive dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();
            try {
                // Fresh lists each time, so repeated responses never pile up points from earlier
                // ones.
                dashboard.eoDates = new ArrayList<String>();
                dashboard.eoEntries = new ArrayList<>();

                for (int i = 0; i < body.size(); i++) {

                    dashboard.eoDates.add(body.get(i).getTgl());
                }

                for (int i = 0; i < body.size(); i++) {
                    // A value that is not a number, or a null body reaching body.size(), throws.
                    // The exception is logged below, and the chart is not given new data.
                    float a = Float.parseFloat(body.get(i).getEo_avg());

                    // Example: records with averages "4.5" and "5.0" become Entry(0, 4.5f) and
                    // Entry(1, 5.0f).
                    dashboard.eoEntries.add(new Entry(i, a));
                }

                LineDataSet set1 = new LineDataSet(dashboard.eoEntries, "Index");
                LineData data = new LineData(set1);
                dashboard.eoDateLabels = dashboard.eoDates.toArray();
                dashboard.eoChart.animateXY(1400, 1400);
                XAxis xAxis = dashboard.eoChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Labels depend on index alignment: x value 1 is shown as eoDates.get(1).
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.eoDates));
                dashboard.eoChart.getAxisLeft().setDrawLabels(false);
                dashboard.eoChart.getAxisRight().setDrawLabels(false);
                dashboard.eoChart.getLegend().setEnabled(false);
                dashboard.eoChart.getDescription().setText("");



                set1.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                set1.setDrawFilled(true);
                data.setValueTextColor(Color.DKGRAY);



                // An empty list clears the chart instead of handing it an empty data set.
                if (dashboard.eoEntries.isEmpty()) {
                    dashboard.eoChart.clear();
                } else {
                    dashboard.eoChart.setData(data);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are silently dropped, leaving the chart unchanged.
     */
    @Override
    public void onFailure(Call<List<ClsAmdPredictive>> call, Throwable t) {

    }
}
