/*
 * Draws a bar chart of per-barak totals on SidameSummary.barChart from a list response, then
 * closes the progress dialog. Each list element becomes one bar at x equal to its index, with its
 * BARAK name as the x-axis label at that index. An empty list shows a red dialog, and a failed
 * call or HTTP error shows an Error toast.
 */
package app.input.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.optrack.activity.SidameSummary;
import com.calnovik.optrack.model.ClsSidameSummaryBarak;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryBarakCallback implements Callback<List<ClsSidameSummaryBarak>> {

    public final SidameSummary summary;
    public final ProgressDialog progressDialog;

    public SummaryBarakCallback(SidameSummary summary, ProgressDialog progressDialog) {
        this.summary = summary;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsSidameSummaryBarak>> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(summary.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsSidameSummaryBarak>> call, Response<List<ClsSidameSummaryBarak>> response) {
        if (response.isSuccessful()) {
            List<ClsSidameSummaryBarak> list = response.body();
            if (list.size() > 0) {
                ArrayList<BarEntry> barEntries = new ArrayList<>();

                // Labels are indexed like the list, so label[x] names the bar placed at x.
                String[] label = new String[list.size()];
                int x = 0;
                for (ClsSidameSummaryBarak barak : list) {
                    label[x] = barak.getBARAK();
                    // Example: rows (A, 5) and (B, 3) give bars (0, 5) and (1, 3) with labels A
                    // and B.
                    barEntries.add(new BarEntry(x, barak.getJUM().floatValue()));
                    x++;
                }

                BarDataSet barDataSet = new BarDataSet(barEntries, "Summary Per Barak");
                barDataSet.setBarBorderWidth(1.0f);
                // The colours are applied to the bars in turn and repeat when there are more bars
                // than colours.
                barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData barData = new BarData(barDataSet);
                // A width of 1.0 fills each unit slot, so neighbouring bars touch.
                barData.setBarWidth(1.0f);

                XAxis xAxis = summary.barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(label);
                // A granularity of 1 keeps axis steps at whole numbers, so the formatter shows
                // exactly one label per bar index.
                xAxis.setGranularity(1);
                xAxis.setValueFormatter(formatter);
                summary.barChart.setData(barData);
                // setFitBars pads the x range so the first and last bars are not cut in half at
                // the edges.
                summary.barChart.setFitBars(true);
                // Both axes animate over 5000 ms.
                summary.barChart.animateXY(5000, 5000);
                summary.barChart.invalidate();
            } else {
                // An empty response leaves the chart's earlier data in place and only shows the
                // dialog.
                summary.RedDialog("Tidak Ada data");
            }
        } else {
            Toast.makeText(summary.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
        // Reached on every onResponse path, so the dialog closes on success, on empty data and on
        // HTTP error.
        progressDialog.dismiss();
    }
}
