/*
 * Turns a list of sensor readings into the humidity line chart on the realtime dashboard. Readings
 * are cut down to the first one per hour label. The hour labels become the x-axis text, and the
 * parsed humidity values become y points at x = 0, 1, 2 and so on, so label i and point i always
 * describe the same reading. The results are written into the dashboard's timeLabels,
 * humidityEntries and rowsSecond fields before the chart is styled and given its data.
 * SuhuChartCallback does the same for temperature, using a separate chart and separate fields.
 */
package app.mess.callback;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HumidityChartCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhu dashboard;

    public HumidityChartCallback(DashboardRealtimeIMSuhu dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dm = response.body();
            List<String> labels = ViewUtils.emptyList();
            List<ClsSuhu> filtered = new ArrayList<>();
            // keep only the first reading of each hour
            for (ClsSuhu s : dm) {
                // Only the first reading with a given hour string is kept, in arrival order; e.g.
                // readings at 08, 08, 09 give two points, x=0 for the first 08 and x=1 for 09.
                if (labels.contains(s.getJam())) continue;
                filtered.add(s);
                labels.add(s.getJam());
            }
            try {
                dashboard.timeLabels = new ArrayList<>();
                dashboard.humidityEntries = new ArrayList<>();
                for (int i = 0; i < filtered.size(); i++) {
                    dashboard.timeLabels.add(filtered.get(i).getJam());
                }
                for (int i = 0; i < filtered.size(); i++) {
                    // Float.parseFloat throws on a null or non-numeric humidity string; the catch
                    // then logs it, the chart keeps its previous data, and humidityEntries stays
                    // partly filled.
                    float point = Float.parseFloat(filtered.get(i).getHumidity());
                    dashboard.humidityEntries.add(new Entry(i, point));
                }
                LineDataSet set2 = new LineDataSet(dashboard.humidityEntries, "Index");
                LineData data = new LineData(set2);
                dashboard.rowsSecond = dashboard.timeLabels.toArray();
                dashboard.humidityChart.animateXY(1400, 1400);
                XAxis xAxis = dashboard.humidityChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter shows the label at index x for each x value, which lines
                // up only because the entries use the loop index as x.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.timeLabels));
                dashboard.humidityChart.getAxisLeft().setDrawLabels(false);
                dashboard.humidityChart.getAxisRight().setDrawLabels(false);
                dashboard.humidityChart.getLegend().setEnabled(false);
                dashboard.humidityChart.getDescription().setText("Humidity / Jam");
                set2.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                set2.setDrawFilled(true);
                data.setValueTextColor(Color.DKGRAY);
                // With no entries the chart is cleared rather than given an empty data set, so
                // data from an earlier response does not stay on screen.
                if (dashboard.humidityEntries.isEmpty()) dashboard.humidityChart.clear();
                else dashboard.humidityChart.setData(data);
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
