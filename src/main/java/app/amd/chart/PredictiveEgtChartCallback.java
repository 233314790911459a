/*
 * Builds the EGT line chart of DashboardPredictive from a successful response list of
 * ClsAmdPredictive records, storing results in that dashboard's labels1, series1, slots1 and
 * pieChart2 fields. For each record in list order, getTgl() becomes an x-axis label and
 * getEgt_avg(), parsed as a float, becomes the point at the same index. Parsing finishes before
 * the chart is configured, and unsuccessful responses are ignored.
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
 * Fills the EGT line chart of the predictive dashboard from the response.
 */
public class PredictiveEgtChartCallback implements Callback<List<ClsAmdPredictive>> {
    /**
     * Predictive dashboard whose EGT lists and pieChart2 this callback overwrites on every
     * successful response.
     */
    public final DashboardPredictive dashboard;

    /**
     * Instantiates a new Egt chart predictive callback.
     *
     * @param dashboard the dashboard
     */
    public PredictiveEgtChartCallback(DashboardPredictive dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();

            // A null body or unparsable average is caught and only logged. In that case labels1
            // and series1 may already hold partial new contents while pieChart2 keeps its old
            // data.
            try {
                // ADD ARRAY LIST LABELS
                dashboard.labels1 = new ArrayList<>();
                dashboard.series1 = new ArrayList<>();

                // Add labels
                for (int x = 0; x < body.size(); x++) {
                    dashboard.labels1.add(body.get(x).getTgl());
                }

                // Add series from numbers
                for (int y = 0; y < body.size(); y++) {
                    // For instance "640" parses to 640.0f. A null or non-numeric string throws and
                    // leaves the loop before any chart call.
                    float xx = Float.parseFloat(body.get(y).getEgt_avg());
                    // The index is used as x, so five records give x = 0 to 4, and the index
                    // formatter shows labels1.get(0) to labels1.get(4) under them.
                    dashboard.series1.add(new Entry(y, xx));
                }

                // CREATE LINE CHART
                LineDataSet dataset = new LineDataSet(dashboard.series1, "Index");
                LineData data = new LineData(dataset);

                // CONVERT tOARRAY
                dashboard.slots1 = dashboard.labels1.toArray();

                // CHART SETTING
                dashboard.pieChart2.animateXY(1400, 1400);

                XAxis xAxis = dashboard.pieChart2.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Lookup is by position, so the label list and the series must keep one entry per
                // record in matching order.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labels1));

                // HIDE AXIS LABELS
                dashboard.pieChart2.getAxisLeft().setDrawLabels(false);

                // HIDE AXIS LABELS
                dashboard.pieChart2.getAxisRight().setDrawLabels(false);
                dashboard.pieChart2.getLegend().setEnabled(false);

                // HIDE DESCRIPTION
                dashboard.pieChart2.getDescription().setText("");

                // SET COLOR
                dataset.setColors(ColorTemplate.JOYFUL_COLORS);

                data.setValueTextSize(13f);

                // CHART FILL COLOR
                dataset.setDrawFilled(true);

                data.setValueTextColor(Color.DKGRAY);

                // ADD VALUES TO LINE CHART
                if (dashboard.series1.isEmpty()) {
                    // If there are no records, pieChart2 is cleared rather than given a LineData
                    // with no entries.
                    dashboard.pieChart2.clear();
                } else {
                    dashboard.pieChart2.setData(data);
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
