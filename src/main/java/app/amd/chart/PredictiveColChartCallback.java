/*
 * Fills the COL line chart of DashboardPredictive from a successful response list of
 * ClsAmdPredictive records, writing into that dashboard's labels2, series2, slots2 and pieChart1
 * fields. Records are used in list order: getTgl() gives the x-axis label and getCol_avg(), parsed
 * as a float, gives the point at the same index. Every value is parsed before any chart call, and
 * a non-successful response leaves the dashboard unchanged.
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

/**
 * Fills the COL line chart of the predictive dashboard from the response.
 */
public class PredictiveColChartCallback implements Callback<List<ClsAmdPredictive>> {
    /**
     * Predictive dashboard whose public COL fields and pieChart1 are replaced on each successful
     * response.
     */
    public final DashboardPredictive dashboard;

    /**
     * Instantiates a new col chart predictive callback.
     *
     * @param dashboard the dashboard
     */
    public PredictiveColChartCallback(DashboardPredictive dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();

            // Any exception, such as a null body or a non-numeric average, is logged and
            // swallowed. labels2 and series2 may then be partly rebuilt while pieChart1 keeps its
            // previous data.
            try {
                // ADD ARRAY LIST LABELS
                dashboard.labels2 = new ArrayList<>();
                dashboard.series2 = new ArrayList<>();

                // Add labels
                for (int x = 0; x < body.size(); x++) {
                    dashboard.labels2.add(body.get(x).getTgl());
                }

                // Add series from numbers
                for (int y = 0; y < body.size(); y++) {
                    // Null or non-numeric text throws here; a value like "21.4" becomes 21.4f.
                    float xx = Float.parseFloat(body.get(y).getCol_avg());
                    // The entry's x is the record index, so two records give x = 0 and 1, labelled
                    // with labels2.get(0) and labels2.get(1) by the index formatter.
                    dashboard.series2.add(new Entry(y, xx));
                }

                // CREATE LINE CHART
                LineDataSet dataset = new LineDataSet(dashboard.series2, "Index");
                LineData data = new LineData(dataset);

                // CONVERT tOARRAY
                dashboard.slots2 = dashboard.labels2.toArray();

                // CHART SETTING
                dashboard.pieChart1.animateXY(1400, 1400);

                XAxis xAxis = dashboard.pieChart1.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Labels are matched to points by position, so labels2 must stay the same length
                // and order as series2.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labels2));

                // HIDE AXIS LABELS
                dashboard.pieChart1.getAxisLeft().setDrawLabels(false);

                // HIDE AXIS LABELS
                dashboard.pieChart1.getAxisRight().setDrawLabels(false);
                dashboard.pieChart1.getLegend().setEnabled(false);

                // HIDE DESCRIPTION
                dashboard.pieChart1.getDescription().setText("");

                // SET COLOR
                dataset.setColors(ColorTemplate.JOYFUL_COLORS);

                data.setValueTextSize(13f);

                // CHART FILL COLOR
                dataset.setDrawFilled(true);

                data.setValueTextColor(Color.DKGRAY);

                // ADD VALUES TO LINE CHART
                if (dashboard.series2.isEmpty()) {
                    // With an empty list the chart is cleared instead of receiving an empty
                    // LineData.
                    dashboard.pieChart1.clear();
                } else {
                    dashboard.pieChart1.setData(data);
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
