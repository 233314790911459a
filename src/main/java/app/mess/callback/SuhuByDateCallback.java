/*
 * Draws a line chart on DashboardRealtimeIMSuhuPerTanggal from a list of ClsSuhu records. Records
 * are kept only for the first occurrence of each getJam value. Their getJam strings become x-axis
 * labels, and their getSuhu values are parsed into entries at x = 0, 1, 2 and so on. labels,
 * suhuEntries and rowsFirst are replaced on the activity, and the chart gets the data or is
 * cleared when no entries remain. Any exception, including a null body or an unparseable value, is
 * only logged.
 */
package app.mess.callback;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPerTanggal;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuhuByDateCallback implements Callback<List<ClsSuhu>> {

    public final DashboardRealtimeIMSuhuPerTanggal activity;

    public SuhuByDateCallback(DashboardRealtimeIMSuhuPerTanggal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> suhuList = response.body();
            try {
                // Fresh lists replace the previous results, so a reload does not append to the
                // earlier chart.
                activity.labels = new ArrayList<>();
                activity.suhuEntries = new ArrayList<>();
                new ArrayList<>();
                List<ClsSuhu> filteredSuhu = new ArrayList<>();
                List<String> jamList = new ArrayList<>();

                // With hours 08, 09 and 08 again, only the first two records survive, in arrival
                // order.
                for (ClsSuhu value : suhuList) {
                    if (jamList.contains(value.getJam())) {
                        continue;
                    }
                    filteredSuhu.add(value);
                    jamList.add(value.getJam());
                }

                for (int i = 0; i < filteredSuhu.size(); i++) {
                    // Labels share indexes with filteredSuhu, so label i names the entry placed at
                    // x = i below.
                    activity.labels.add(filteredSuhu.get(i).getJam());
                }

                for (int i = 0; i < filteredSuhu.size(); i++) {
                    // A non-numeric getSuhu throws NumberFormatException here; the catch then
                    // leaves the chart unchanged, with the activity lists only partly filled.
                    float tempVal = Float.parseFloat(filteredSuhu.get(i).getSuhu());
                    activity.suhuEntries.add(new Entry(i, tempVal));
                }

                LineDataSet lineDataSet = new LineDataSet(activity.suhuEntries, "Index");
                LineData lineData = new LineData(lineDataSet);
                // rowsFirst receives a plain Object[] built from the labels collected above.
                activity.rowsFirst = activity.labels.toArray();
                activity.suhuChart.animateXY(1400, 1400);
                XAxis xAxis = activity.suhuChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter maps each integer x value to labels at that index, which
                // is why entries use i as x.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(activity.labels));
                activity.suhuChart.getAxisLeft().setDrawLabels(false);
                activity.suhuChart.getAxisRight().setDrawLabels(false);
                // With the legend off, the dataset name "Index" is never shown.
                activity.suhuChart.getLegend().setEnabled(false);
                activity.suhuChart.getDescription().setText("Suhu / Jam");
                lineDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                lineData.setValueTextSize(13);
                lineDataSet.setDrawFilled(true);
                lineData.setValueTextColor(Color.DKGRAY);

                // Clearing an empty result lets the chart show its no-data state instead of an
                // empty dataset.
                if (activity.suhuEntries.isEmpty()) {
                    activity.suhuChart.clear();
                } else {
                    activity.suhuChart.setData(lineData);
                }
            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
