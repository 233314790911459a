/*
 * Handles the Retrofit response for miss-operation counts per loader and draws them as a bar chart
 * on the summary activity's missOperationChart. Each row becomes one bar at x equal to its
 * position, labelled with its loader name. An empty list shows a red dialog instead. The progress
 * dialog is dismissed when a response or failure arrives.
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
import com.calnovik.obsato.model.ClsObsaToListSummaryMissoprt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissOperationCallback implements Callback<List<ClsObsaToListSummaryMissoprt>> {
    public final ObsaToSummary activity;
    public final ProgressDialog progressDialog;

    public MissOperationCallback(ObsaToSummary activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsObsaToListSummaryMissoprt>> call, Response<List<ClsObsaToListSummaryMissoprt>> response) {
        // An unsuccessful HTTP response draws nothing and shows no message; only the progress
        // dialog is closed.
        if (response.isSuccessful()){
            List<ClsObsaToListSummaryMissoprt> datas = response.body();
            if (datas.size() > 0){
                ArrayList<BarEntry> entries = new ArrayList<>();
                // One label per row, kept by bar index, so row i's loader name sits under the bar
                // at x = i.
                String[] loader = new String[datas.size()];

                int index = 0;
                for (ClsObsaToListSummaryMissoprt data : datas) {
                    loader[index] = data.getLOADER();
                    // The count is turned into a float with floatValue because BarEntry takes
                    // float values; a null count would throw here.
                    entries.add(new BarEntry(index, data.getJUM_MISS_OPRT().floatValue()));
                    index +=1;
                }

                BarDataSet bardataset = new BarDataSet(entries, "Miss Operation");
                bardataset.setBarBorderWidth(1.f);
                bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData data = new BarData(bardataset);
                // Bar width 1 equals the spacing between x values, so the bars touch with no gap.
                data.setBarWidth(1.f);

                XAxis xAxis = activity.missOperationChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(loader);
                // Granularity 1 limits axis labels to whole x values, the only ones the index
                // formatter has labels for.
                xAxis.setGranularity(1f);
                xAxis.setValueFormatter(formatter);

                activity.missOperationChart.setData(data);
                activity.missOperationChart.setFitBars(true);
                // The bars animate on both axes over 5000 ms before they are fully drawn.
                activity.missOperationChart.animateXY(5000, 5000);
                // invalidate asks the chart to redraw with the data just set.
                activity.missOperationChart.invalidate();
            } else {
                activity.RedDialog("Tidak Ada data Miss Operation");
            }
        }
        // Runs whether or not the response succeeded, so the spinner closes in every response
        // case.
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsObsaToListSummaryMissoprt>> call, Throwable t) {
        progressDialog.dismiss();
        // The toast is built from the application context and shows only "Error"; the Throwable is
        // dropped.
        Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
