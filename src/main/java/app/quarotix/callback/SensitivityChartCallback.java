/*
 * Retrofit callback that draws the sensitivity summary as a three-bar chart of the redo, leadtime
 * and response indexes. When a body arrives it resets the totals and header texts and parses the
 * three index strings to floats. It rebuilds mBarEntries at x positions 0 to 2 and styles the
 * chart with axis labels from summary.days. In each outcome only one of no_data, failled_connect
 * and ach_download_day is shown: failure shows failled_connect, a missing body or any error shows
 * no_data, and success shows the chart.
 */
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

public class SensitivityChartCallback implements Callback<ClsDashboardSensitivity> {
    public final DashboardIndexSensitivitySummary summary;

    public SensitivityChartCallback(DashboardIndexSensitivitySummary summary) {
        this.summary = summary;
    }

    @Override
    public void onFailure(Call<ClsDashboardSensitivity> call, Throwable t) {
        t.printStackTrace();
        summary.prgs_master.setVisibility(View.GONE);
        summary.no_data.setVisibility(View.GONE);
        summary.failled_connect.setVisibility(View.VISIBLE);
        summary.ach_download_day.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsDashboardSensitivity> call, Response<ClsDashboardSensitivity> response) {
        // Only a null body is checked. An unsuccessful Retrofit response has no body, so it also
        // ends in the no-data branch.
        if (response.body() != null) {
            summary.totalSubmit = 0d;
            summary.totalOpen = 0d;
            summary.tgl.setText("Periode");
            summary.actual_in.setText("-");

            try {
                // These labels line up with the bar x positions 0, 1 and 2 through the
                // IndexAxisValueFormatter set below.
                summary.days.add("Index Redo");
                summary.days.add("Index Leadtime");
                summary.days.add("Index Response");

                // Shows the redo index as a percentage; for example, "0.5" parses to 0.5 and shows
                // as "50.0". A null or non-numeric string throws here and falls into the catch
                // that shows no_data.
                String percent = String.valueOf((Float.parseFloat(response.body().getIndex_redo())) / 1 * 100);
                summary.prosentase.setText(percent);

                float redo = Float.parseFloat(response.body().getIndex_redo());
                float lead = Float.parseFloat(response.body().getIndex_leadtime());
                float respon = Float.parseFloat(response.body().getIndex_response());

                // Cleared first, so each response replaces the bars rather than adding to them.
                summary.mBarEntries.clear();
                summary.mBarEntries.add(new BarEntry(0, redo));
                summary.mBarEntries.add(new BarEntry(1, lead));
                summary.mBarEntries.add(new BarEntry(2, respon));

                BarDataSet set = new BarDataSet(summary.mBarEntries, "Index");
                BarData data = new BarData(set);
                summary.dataM = summary.days.toArray();

                if (summary.mBarEntries.isEmpty()) {
                    summary.ach_download_day.clear();
                } else {
                    summary.ach_download_day.setData(data);
                }
                // The animation restarts on each response and runs 1400 ms on both axes.
                summary.ach_download_day.animateXY(1400, 1400);
                XAxis xAxis = summary.ach_download_day.getXAxis();
                xAxis.setTextSize(8f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(summary.days));
                // Three labels, one for each bar.
                xAxis.setLabelCount(3);

                // The bars keep their own value labels, so both y-axis label columns, the legend
                // and the empty description are hidden.
                summary.ach_download_day.getAxisLeft().setDrawLabels(false);
                summary.ach_download_day.getAxisRight().setDrawLabels(false);
                summary.ach_download_day.getLegend().setEnabled(false);
                Description description = new Description();
                description.setText("");
                summary.ach_download_day.setDescription(description);

                // Colours and value text are set after setData; they act on the same set and data
                // objects the chart now holds.
                set.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(8f);
                data.setValueTextColor(Color.DKGRAY);
                // Only this success path ends the swipe-refresh indicator.
                summary.swipeRefreshLayout.setRefreshing(false);
                summary.prgs_master.setVisibility(View.GONE);
                summary.no_data.setVisibility(View.GONE);
                summary.failled_connect.setVisibility(View.GONE);
                summary.ach_download_day.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
                // Any parse or chart error is handled like an empty result and shows no_data.
                summary.prgs_master.setVisibility(View.GONE);
                summary.no_data.setVisibility(View.VISIBLE);
                summary.failled_connect.setVisibility(View.GONE);
                summary.ach_download_day.setVisibility(View.GONE);
                Log.e("Error", ex.toString());
            }
        } else {
            summary.prgs_master.setVisibility(View.GONE);
            summary.no_data.setVisibility(View.VISIBLE);
            summary.failled_connect.setVisibility(View.GONE);
            summary.ach_download_day.setVisibility(View.GONE);
        }
    }
}
