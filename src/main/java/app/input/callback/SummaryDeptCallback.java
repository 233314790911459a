/*
 * Draws a bar chart of per-department totals on SidameSummary.missBarChart from a list response,
 * then closes the progress dialog. Each list element becomes one bar at x equal to its index, with
 * its DEPT name as the x-axis label at that index. An empty list shows a red dialog, and a failed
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
import com.calnovik.optrack.model.ClsSidameSummaryDept;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryDeptCallback implements Callback<List<ClsSidameSummaryDept>> {

    public final SidameSummary summary;
    public final ProgressDialog progressDialog;

    public SummaryDeptCallback(SidameSummary summary, ProgressDialog progressDialog) {
        this.summary = summary;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsSidameSummaryDept>> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(summary.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsSidameSummaryDept>> call, Response<List<ClsSidameSummaryDept>> response) {
        if (response.isSuccessful()) {
            List<ClsSidameSummaryDept> list = response.body();
            if (list.size() > 0) {
                ArrayList<BarEntry> barEntries = new ArrayList<>();

                // Department names are indexed like the list, so deptNames[i] labels the bar
                // placed at x = i.
                String[] deptNames = new String[list.size()];
                int i = 0;
                for (ClsSidameSummaryDept summaryDept : list) {
                    deptNames[i] = summaryDept.getDEPT();
                    // Example: rows (HR, 4) and (OPS, 7) give bars (0, 4) and (1, 7) with labels
                    // HR and OPS.
                    barEntries.add(new BarEntry(i, summaryDept.getJUM().floatValue()));
                    i++;
                }

                BarDataSet barDataSet = new BarDataSet(barEntries, "Summary Per Dept");
                barDataSet.setBarBorderWidth(1.0f);
                // The colours are applied to the bars in turn and repeat when there are more
                // departments than colours.
                barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                BarData barData = new BarData(barDataSet);
                // A width of 1.0 fills each unit slot, so neighbouring bars touch.
                barData.setBarWidth(1.0f);
                XAxis bloodXAxis = summary.missBarChart.getXAxis();
                bloodXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                IndexAxisValueFormatter bloodXaxisFormatter = new IndexAxisValueFormatter(deptNames);
                // A granularity of 1 keeps axis steps at whole numbers, so each department name
                // appears once, under its own bar.
                bloodXAxis.setGranularity(1);
                bloodXAxis.setValueFormatter(bloodXaxisFormatter);
                summary.missBarChart.setData(barData);
                // setFitBars pads the x range so the outer bars are drawn whole.
                summary.missBarChart.setFitBars(true);
                // Both axes animate over 5000 ms.
                summary.missBarChart.animateXY(5000, 5000);
                summary.missBarChart.invalidate();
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
