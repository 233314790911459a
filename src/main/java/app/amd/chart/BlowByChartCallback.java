/*
 * Fills the blow-by line chart on the predictive dashboard from a Retrofit list of records, one
 * point per record. A successful response rebuilds the dashboard's blDates, blEntries and
 * blDateLabels fields, styles blChart's axes, and then sets or clears its data. Each point's x
 * value is its index in the response, and the x axis maps that index back to the record's date
 * string. Failed calls and unsuccessful responses leave the chart as it was.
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

public class BlowByChartCallback implements Callback<List<ClsAmdPredictive>> {

    /**
     * The screen whose fields this callback overwrites and whose chart it draws into.
     */
    public final DashboardPredictive dashboard;

    public BlowByChartCallback(DashboardPredictive dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();
            try {
                // The lists are replaced, not cleared, so a second response starts from empty
                // instead of adding to the first response's points.
                dashboard.blDates = new ArrayList<String>();
                dashboard.blEntries = new ArrayList<>();

                for (int i = 0; i < body.size(); i++) {

                    dashboard.blDates.add(body.get(i).getTgl());
                }

                for (int i = 0; i < body.size(); i++) {
                    // A value that Float.parseFloat cannot read throws NumberFormatException, and
                    // a null body throws at body.size(). The catch below logs either one, and
                    // setData is then never reached.
                    float a = Float.parseFloat(body.get(i).getBl_avg());

                    // Example: the third record becomes Entry(2, value), so x runs 0, 1, 2 in
                    // response order.
                    dashboard.blEntries.add(new Entry(i, a));
                }

                LineDataSet set1 = new LineDataSet(dashboard.blEntries, "Index");
                LineData data = new LineData(set1);
                dashboard.blDateLabels = dashboard.blDates.toArray();
                dashboard.blChart.animateXY(1400, 1400);
                XAxis xAxis = dashboard.blChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // The formatter turns x value 2 into blDates.get(2), so dates and entries must
                // keep the same order and length.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.blDates));
                dashboard.blChart.getAxisLeft().setDrawLabels(false);
                dashboard.blChart.getAxisRight().setDrawLabels(false);
                dashboard.blChart.getLegend().setEnabled(false);
                dashboard.blChart.getDescription().setText("");



                set1.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                set1.setDrawFilled(true);
                data.setValueTextColor(Color.DKGRAY);



                // An empty response clears the chart, dropping any earlier data, instead of
                // setting an empty data set.
                if (dashboard.blEntries.isEmpty()) {
                    dashboard.blChart.clear();
                } else {
                    dashboard.blChart.setData(data);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Network errors are ignored, and the chart keeps its previous contents.
     */
    @Override
    public void onFailure(Call<List<ClsAmdPredictive>> call, Throwable t) {

    }
}
