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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the humidity line chart of the per-date dashboard from the day's readings, one point per
 * distinct hour, as SuhuByDateCallback does for the temperature.
 */
public class HumidityByDateCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhuPerTanggal activity;

    public HumidityByDateCallback(DashboardRealtimeIMSuhuPerTanggal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<String> hours = new ArrayList<>();
            List<ClsSuhu> filtered = new ArrayList<>();
            for (ClsSuhu s : response.body()) {
                if (hours.contains(s.getJam())) continue;
                filtered.add(s);
                hours.add(s.getJam());
            }
            try {
                activity.timeLabels = new ArrayList<>();
                activity.humidityEntries = new ArrayList<>();
                for (int i = 0; i < filtered.size(); i++) {
                    activity.timeLabels.add(filtered.get(i).getJam());
                    activity.humidityEntries.add(new Entry(i, Float.parseFloat(filtered.get(i).getHumidity())));
                }
                LineDataSet set = new LineDataSet(activity.humidityEntries, "Index");
                LineData data = new LineData(set);
                activity.rowsSecond = activity.timeLabels.toArray();
                activity.humidityChart.animateXY(1400, 1400);
                XAxis xAxis = activity.humidityChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(activity.timeLabels));
                activity.humidityChart.getAxisLeft().setDrawLabels(false);
                activity.humidityChart.getAxisRight().setDrawLabels(false);
                activity.humidityChart.getLegend().setEnabled(false);
                activity.humidityChart.getDescription().setText("Humidity / Jam");
                set.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                set.setDrawFilled(true);
                data.setValueTextColor(Color.DKGRAY);
                if (activity.humidityEntries.isEmpty()) activity.humidityChart.clear();
                else activity.humidityChart.setData(data);
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
