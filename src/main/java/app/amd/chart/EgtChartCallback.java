/*
 * Builds the EGT line chart of DashboardEvaluasi from a successful response list of
 * ClsAmdPredictive records, storing results in the dashboard's labels1, series1, slots1 and
 * pieChart2 fields. For each record in list order, getTgl() becomes an x-axis label and
 * getEgt_avg(), parsed as a float, becomes the point at that index. Parsing finishes before any
 * chart call, and unsuccessful responses leave the dashboard as it was.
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
 * Fills the EGT line chart of the evaluation dashboard from the response.
 */
public class EgtChartCallback implements Callback<List<ClsAmdPredictive>> {
    /**
     * Target dashboard; its public labels1, series1, slots1 and pieChart2 fields are written in
     * place.
     */
    public final DashboardEvaluasi dashboard;

    /**
     * Instantiates a new Egt chart callback.
     *
     * @param dashboard the dashboard
     */
    public EgtChartCallback(DashboardEvaluasi dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();

            // Exceptions such as a null body or a non-numeric average are only logged. In that
            // case labels1 and series1 may already be replaced by partial lists, while pieChart2
            // keeps showing its previous data.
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
                    // For example "3.75" parses to 3.75f. A null or non-numeric string throws and
                    // abandons the update.
                    float xx = Float.parseFloat(body.get(y).getEgt_avg());
                    // The point's x is its list index, so record 0 plots at x = 0 and is labelled
                    // with labels1.get(0) by the index formatter.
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
                    // An empty list clears pieChart2 instead of handing it a LineData with no
                    // entries.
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
