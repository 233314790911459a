package app.quarotix.callback;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Draws three bars (redo, leadtime, response indexes) on the summary chart and switches the screen
 * between its loading, no-data, failed and chart layouts.
 */
public class SensitivityChartCallback implements Callback<ClsDashboardSensitivity> {
    public final DashboardIndexSensitivitySummary summary;

    public SensitivityChartCallback(DashboardIndexSensitivitySummary summary) {
        this.summary = summary;
    }

    @Override
    public void onFailure(Call<ClsDashboardSensitivity> call, Throwable t) {
        t.printStackTrace();
        summary.loadingLayout.setVisibility(View.GONE);
        summary.noDataLayout.setVisibility(View.GONE);
        summary.failedLayout.setVisibility(View.VISIBLE);
        summary.barChart.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsDashboardSensitivity> call, Response<ClsDashboardSensitivity> response) {
        // A null body counts as no data, not as a failure. Only onFailure shows the failed layout.
        if (response.body() != null) {
            summary.targetValue = 0;
            summary.actualValue = 0;
            summary.dateText.setText("Periode");
            summary.actualText.setText("-");

            try {
                // Labels are appended on each response without clearing, so a repeated load grows
                // the label list while the bars stay at three.
                summary.labels.add("Index Redo");
                summary.labels.add("Index Leadtime");
                summary.labels.add("Index Response");

                // Divides by 1 and then multiplies by 100, so "0.85" displays as 85.0 (float
                // text).
                String percent = String.valueOf((Float.parseFloat(response.body().getIndex_redo())) / 1 * 100);
                summary.percentText.setText(percent);

                float redo = Float.parseFloat(response.body().getIndex_redo());
                float lead = Float.parseFloat(response.body().getIndex_leadtime());
                float respon = Float.parseFloat(response.body().getIndex_response());

                // Bars are cleared first, so x positions 0 to 2 always line up with the first
                // three labels.
                summary.barEntries.clear();
                summary.barEntries.add(new BarEntry(0, redo));
                summary.barEntries.add(new BarEntry(1, lead));
                summary.barEntries.add(new BarEntry(2, respon));

                BarDataSet set = new BarDataSet(summary.barEntries, "Index");
                BarData data = new BarData(set);
                summary.dataValues = summary.labels.toArray();

                // This branch never runs, because three entries were just added.
                if (summary.barEntries.isEmpty()) {
                    summary.barChart.clear();
                } else {
                    summary.barChart.setData(data);
                }
                summary.barChart.animateXY(1400, 1400);
                XAxis xAxis = summary.barChart.getXAxis();
                xAxis.setTextSize(8f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(summary.labels));
                xAxis.setLabelCount(3);

                summary.barChart.getAxisLeft().setDrawLabels(false);
                summary.barChart.getAxisRight().setDrawLabels(false);
                summary.barChart.getLegend().setEnabled(false);
                Description description = new Description();
                description.setText("");
                summary.barChart.setDescription(description);

                set.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(8f);
                data.setValueTextColor(Color.DKGRAY);
                summary.refreshLayout.setRefreshing(false);
                summary.loadingLayout.setVisibility(View.GONE);
                summary.noDataLayout.setVisibility(View.GONE);
                summary.failedLayout.setVisibility(View.GONE);
                summary.barChart.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
                summary.loadingLayout.setVisibility(View.GONE);
                Log.e("Error", ex.toString());
            }
        } else {
            summary.loadingLayout.setVisibility(View.GONE);
            summary.noDataLayout.setVisibility(View.VISIBLE);
            summary.failedLayout.setVisibility(View.GONE);
            summary.barChart.setVisibility(View.GONE);
        }
    }
}
