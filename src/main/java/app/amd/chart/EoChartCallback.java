/*
 * Converts a successful response list of ClsAmdPredictive records into the EO line chart of
 * DashboardEvaluasi, writing the dashboard's labels5, series5, slots5 and pieChart5 fields.
 * Records are taken in list order: getTgl() gives each x-axis label and getEo_avg(), parsed as a
 * float, gives the point at the same index. All parsing happens before the chart is touched, and a
 * non-successful response does nothing.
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
 * Fills the EO line chart of the evaluation dashboard from the response.
 */
public class EoChartCallback implements Callback<List<ClsAmdPredictive>> {
    /**
     * Dashboard whose EO lists and pieChart5 are replaced on each successful response.
     */
    public final DashboardEvaluasi dashboard;

    /**
     * Instantiates a new eo chart callback.
     *
     * @param dashboard the dashboard
     */
    public EoChartCallback(DashboardEvaluasi dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsAmdPredictive>> call, Response<List<ClsAmdPredictive>> response) {
        if (response.isSuccessful()) {
            List<ClsAmdPredictive> body = response.body();

            // A null body or unparsable average lands in the catch and is just logged. labels5 and
            // series5 may then hold partial new lists, and pieChart5 keeps its old data.
            try {
                // ADD ARRAY LIST LABELS
                dashboard.labels5 = new ArrayList<>();
                dashboard.series5 = new ArrayList<>();

                // Add labels
                for (int x = 0; x < body.size(); x++) {
                    dashboard.labels5.add(body.get(x).getTgl());
                }

                // Add series from numbers
                for (int y = 0; y < body.size(); y++) {
                    // Null or non-numeric text makes Float.parseFloat throw, ending the loop;
                    // "0.5", for instance, gives 0.5f.
                    float xx = Float.parseFloat(body.get(y).getEo_avg());
                    // Points are placed at their list index, so four records give x = 0 to 3,
                    // matched to labels5.get(0) through labels5.get(3) by the formatter below.
                    dashboard.series5.add(new Entry(y, xx));
                }

                // CREATE LINE CHART
                LineDataSet dataset = new LineDataSet(dashboard.series5, "Index");
                LineData data = new LineData(dataset);

                // CONVERT tOARRAY
                dashboard.slots5 = dashboard.labels5.toArray();

                // CHART SETTING
                dashboard.pieChart5.animateXY(1400, 1400);

                XAxis xAxis = dashboard.pieChart5.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Position-based lookup means the label at index i belongs to the point at x = i,
                // so both lists must stay aligned.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labels5));

                // HIDE AXIS LABELS
                dashboard.pieChart5.getAxisLeft().setDrawLabels(false);

                // HIDE AXIS LABELS
                dashboard.pieChart5.getAxisRight().setDrawLabels(false);
                dashboard.pieChart5.getLegend().setEnabled(false);

                // HIDE DESCRIPTION
                dashboard.pieChart5.getDescription().setText("");

                // SET COLOR
                dataset.setColors(ColorTemplate.JOYFUL_COLORS);

                data.setValueTextSize(13f);

                // CHART FILL COLOR
                dataset.setDrawFilled(true);

                data.setValueTextColor(Color.DKGRAY);

                // ADD VALUES TO LINE CHART
                if (dashboard.series5.isEmpty()) {
                    // No records means the chart is cleared rather than given an empty LineData.
                    dashboard.pieChart5.clear();
                } else {
                    dashboard.pieChart5.setData(data);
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
