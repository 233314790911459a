/*
 * Turns a ClsSuhu list into a line chart of temperature per day on the dashboard. It keeps the
 * first record for each distinct getHari value, in first-seen order. Those day labels become the
 * x-axis names, and their parsed getSuhu values are plotted at x = 0, 1, 2 and so on. It then
 * styles the chart and sets the data, or clears the chart when there are no points. messNames and
 * suhuEntries are replaced at the start of each successful response. An exception is logged and
 * skips setting new chart data.
 */
package app.mess.callback;

import android.graphics.Color;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPeriode;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemperatureChartCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhuPeriode periode;

    public TemperatureChartCallback(DashboardRealtimeIMSuhuPeriode activity_) {
        this.periode = activity_;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dataArray = response.body();

            try {
                // The lists are reset before parsing, so a later exception can leave them partly
                // filled while the chart still shows older data.
                periode.messNames = new ArrayList<>();
                periode.suhuEntries = new ArrayList<>();
                new ArrayList<>();
                ArrayList<String> messData = new ArrayList<>();
                ArrayList<ClsSuhu> dataClass = new ArrayList<>();

                // Only the first record per day counts; later records for that day are dropped,
                // not averaged. Example: [Mon 30, Tue 31, Mon 29] keeps Mon 30 and Tue 31.
                for (ClsSuhu d : dataArray) {
                    if (!messData.contains(d.getHari())) {
                        dataClass.add(d);
                        messData.add(d.getHari());
                    }
                }

                for (int i = 0; i < dataClass.size(); i++) {
                    periode.messNames.add(dataClass.get(i).getHari());
                }

                for (int i = 0; i < dataClass.size(); i++) {
                    // A non-numeric reading throws NumberFormatException and aborts the whole
                    // chart update.
                    float value = Float.parseFloat(dataClass.get(i).getSuhu());
                    // The x value is the list index, which IndexAxisValueFormatter maps back to
                    // messNames at that index to label the axis.
                    periode.suhuEntries.add(new Entry(i, value));
                }

                LineDataSet dataSet = new LineDataSet(periode.suhuEntries, "Index");
                LineData lineData = new LineData(dataSet);
                // suhuData receives the day labels as an Object array for the activity's use.
                periode.suhuData = periode.messNames.toArray();
                periode.suhuChart.animateXY(1400, 1400);

                XAxis xAxis = periode.suhuChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(periode.messNames));

                periode.suhuChart.getAxisLeft().setDrawLabels(false);
                periode.suhuChart.getAxisRight().setDrawLabels(false);
                periode.suhuChart.getLegend().setEnabled(false);
                Description desc = periode.suhuChart.getDescription();
                desc.setText("Suhu / Hari");
                dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                lineData.setValueTextSize(13f);
                dataSet.setDrawFilled(true);
                lineData.setValueTextColor(Color.DKGRAY);
                // An empty response clears any earlier data instead of setting an empty LineData.
                if (periode.suhuEntries.isEmpty()) {
                    periode.suhuChart.clear();
                } else {
                    periode.suhuChart.setData(lineData);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
