/*
 * Handles the Retrofit response for per-loader average passing times and draws them as a bar chart
 * on the summary activity's chart. Each row becomes one bar at x equal to its position, and its
 * loader name becomes the x-axis label at that position. An empty list shows a red dialog instead.
 * The progress dialog is closed once a response or failure arrives.
 */
package obsato.chart;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.obsato.activity.ObsaToSummary;
import com.calnovik.obsato.model.ClsObsaToListSummaryPassing;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AveragePassingTimeCallback implements Callback<List<ClsObsaToListSummaryPassing>> {
    public final ObsaToSummary activity;
    public final ProgressDialog progressDialog;

    public AveragePassingTimeCallback(ObsaToSummary activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsObsaToListSummaryPassing>> call, Response<List<ClsObsaToListSummaryPassing>> response) {
        // A non-successful response skips chart and message alike and only closes the progress
        // dialog below.
        if (response.isSuccessful()){
            List<ClsObsaToListSummaryPassing> datas = response.body();
            if (datas.size() > 0){
                ArrayList<BarEntry> entries = new ArrayList<>();
                // The labels are stored by the same index as the bar x values, so with three rows
                // the bars sit at x 0, 1 and 2 under labels loader[0], loader[1] and loader[2].
                String[] loader = new String[datas.size()];
                int index = 0;
                for (ClsObsaToListSummaryPassing data : datas) {
                    loader[index] = data.getLOADER();
                    entries.add(new BarEntry(index, data.getAVERAGE_PASSING_TIME()));
                    index +=1;
                }
                BarDataSet bardataset = new BarDataSet(entries, "Average Passing Time");
                bardataset.setBarBorderWidth(1.f);
                bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData data = new BarData(bardataset);
                // A width of 1 matches the one-unit gap between x values, so neighbouring bars
                // touch.
                data.setBarWidth(1.f);

                XAxis xAxis = activity.chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(loader);
                // Granularity 1 keeps the axis from placing labels at fractional x values, which
                // the index formatter has no label for.
                xAxis.setGranularity(1f);
                xAxis.setValueFormatter(formatter);

                activity.chart.setData(data);
                activity.chart.setFitBars(true);
                // Both axes animate over 5000 ms.
                activity.chart.animateXY(5000, 5000);
                // invalidate makes the chart redraw with the new data.
                activity.chart.invalidate();
            } else {
                activity.RedDialog("Tidak Ada data Average Passing Time");
            }
        }
        // Closed after both the success path and the non-successful path, so the spinner does not
        // stay up.
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsObsaToListSummaryPassing>> call, Throwable t) {
        progressDialog.dismiss();
        // Any failure shows the same short "Error" toast; the Throwable is not reported.
        Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
