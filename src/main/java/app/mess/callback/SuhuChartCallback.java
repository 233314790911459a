/*
 * Draws the temperature line chart on the realtime dashboard from a list of sensor readings, in
 * the same way HumidityChartCallback draws humidity. Readings are cut to the first one per hour
 * label. The labels go into the dashboard's labels field and into rowsFirst, and the parsed
 * temperatures become entries at x = 0, 1, 2 and so on in suhuEntries, so index i ties a label to
 * its point. Here the dashboard lists are reset and the filtering runs inside the try block, so a
 * null body is caught and logged.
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

public class SuhuChartCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhu dashboard;

    public SuhuChartCallback(DashboardRealtimeIMSuhu dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dm = response.body();
            try {
                dashboard.labels = new ArrayList<>();
                dashboard.suhuEntries = new ArrayList<>();
                new ArrayList<>();
                List<String> labels = new ArrayList<>();
                List<ClsSuhu> filtered = new ArrayList<>();
                // keep only the first reading of each hour
                for (ClsSuhu s : dm) {
                    // Hour strings already seen are skipped; e.g. readings at 10, 10, 11 leave two
                    // entries, x=0 labelled 10 and x=1 labelled 11.
                    if (labels.contains(s.getJam())) continue;
                    filtered.add(s);
                    labels.add(s.getJam());
                }
                for (int i = 0; i < filtered.size(); i++) {
                    dashboard.labels.add(filtered.get(i).getJam());
                }
                for (int i = 0; i < filtered.size(); i++) {
                    // A suhu string that is not a number throws here; the catch logs it, and the
                    // chart keeps its previous data while suhuEntries stays partly filled.
                    float point = Float.parseFloat(filtered.get(i).getSuhu());
                    dashboard.suhuEntries.add(new Entry(i, point));
                }
                LineDataSet set2 = new LineDataSet(dashboard.suhuEntries, "Index");
                LineData data = new LineData(set2);
                dashboard.rowsFirst = dashboard.labels.toArray();
                dashboard.suhuChart.animateXY(1400, 1400);
                XAxis xAxis = dashboard.suhuChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // The formatter shows the label at index x for each x value, which matches only
                // because the entries use the same loop index.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labels));
                dashboard.suhuChart.getAxisLeft().setDrawLabels(false);
                dashboard.suhuChart.getAxisRight().setDrawLabels(false);
                dashboard.suhuChart.getLegend().setEnabled(false);
                dashboard.suhuChart.getDescription().setText("Suhu / Jam");
                set2.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                set2.setDrawFilled(true);
                data.setValueTextColor(Color.DKGRAY);
                if (dashboard.suhuEntries.isEmpty()) dashboard.suhuChart.clear();
                else dashboard.suhuChart.setData(data);
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
