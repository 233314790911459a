/*
 * Fills the HYD line chart of DashboardEvaluasi from a successful response list of
 * ClsAmdPredictive records, via the dashboard's labels3, series3, slots3 and pieChart3 fields. In
 * list order, each record's getTgl() becomes an x-axis label and its getHyd_avg() string, parsed
 * as a float, becomes the point at that index. The chart is styled and filled only once every
 * value has parsed, and unsuccessful responses are skipped.
 */
package app.amd.chart;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.amd.activity.DashboardEvaluasi;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the HYD line chart of the evaluation dashboard from the response.
 */
public class HydChartCallback implements Callback<List<ClsAmdPredictive>> {
    /**
     * Dashboard owning the HYD lists and pieChart3 that each successful response overwrites.
     */
    public final DashboardEvaluasi dashboard;

    /**
     * Instantiates a new hyd chart callback.
     *
     * @param dashboard the dashboard
     */
    public HydChartCallback(DashboardEvaluasi dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();

            // Failures such as a null body or a non-numeric average are logged, not rethrown. In
            // that case labels3 and series3 may be left partly rebuilt while pieChart3 still shows
            // earlier data.
            try {
                // ADD ARRAY LIST LABELS
                dashboard.labels3 = new ArrayList<>();
                dashboard.series3 = new ArrayList<>();

                // Add labels
                for (int x = 0; x < body.size(); x++) {
                    dashboard.labels3.add(body.get(x).getTgl());
                }

                // Add series from numbers
                for (int y = 0; y < body.size(); y++) {
                    // Parsing "8.0" yields 8.0f; a null or non-numeric value throws and stops the
                    // update here.
                    float xx = Float.parseFloat(body.get(y).getHyd_avg());
                    // The list index is the x coordinate, so the second record plots at x = 1 and
                    // is labelled with labels3.get(1).
                    dashboard.series3.add(new Entry(y, xx));
                }

                // CREATE LINE CHART
                LineDataSet dataset = new LineDataSet(dashboard.series3, "Index");
                LineData data = new LineData(dataset);

                // CONVERT tOARRAY
                dashboard.slots3 = dashboard.labels3.toArray();

                // CHART SETTING
                dashboard.pieChart3.animateXY(1400, 1400);

                XAxis xAxis = dashboard.pieChart3.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labels3));

                // HIDE AXIS LABELS
                dashboard.pieChart3.getAxisLeft().setDrawLabels(false);

                // HIDE AXIS LABELS
                dashboard.pieChart3.getAxisRight().setDrawLabels(false);
                dashboard.pieChart3.getLegend().setEnabled(false);

                // HIDE DESCRIPTION
                dashboard.pieChart3.getDescription().setText("");

                // SET COLOR
                dataset.setColors(ColorTemplate.JOYFUL_COLORS);

                data.setValueTextSize(13f);

                // CHART FILL COLOR
                dataset.setDrawFilled(true);

                data.setValueTextColor(Color.DKGRAY);

                // ADD VALUES TO LINE CHART
                if (dashboard.series3.isEmpty()) {
                    // An empty response clears pieChart3 instead of setting a LineData with no
                    // entries.
                    dashboard.pieChart3.clear();
                } else {
                    dashboard.pieChart3.setData(data);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsAmdPredictive>> call, Throwable t) {

    }
}
