/*
 * Retrofit callback that turns a list of ClsSuhu readings into a line chart of humidity per day on
 * a DashboardRealtimeIMSuhuPeriode screen. The readings are first reduced to the first one seen
 * for each getHari() value, in response order. Day labels go into kamarNames and the x-axis
 * formatter. The parsed humidity values become chart entries indexed from 0. The screen's
 * humidityChart is then styled and given the data, or cleared when there are no entries.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPeriode;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HumidityPeriodChartCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhuPeriode periode;

    public HumidityPeriodChartCallback(DashboardRealtimeIMSuhuPeriode periode) {
        this.periode = periode;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {

            List<ClsSuhu> suhuList = response.body();
            // Tracks days already taken, so later readings for the same day are dropped. Example:
            // days A, A, B keep readings 0 and 2.
            List<String> tanggalList = ViewUtils.emptyList();
            List<ClsSuhu> filterList = new ArrayList<>();
            for (ClsSuhu item : suhuList) {
                if (tanggalList.contains(item.getHari())) {

                } else {
                    filterList.add(item);
                    tanggalList.add(item.getHari());
                }
            }

            try {
                // The screen's lists are replaced rather than appended to, so each response
                // rebuilds the chart from scratch.
                periode.kamarNames = new ArrayList<String>();
                periode.humidityEntries = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    periode.kamarNames.add(filterList.get(i).getHari());
                }
                for (int i = 0; i < filterList.size(); i++) {
                    // The entry x value is the index i, which matches the label at the same
                    // position in kamarNames for IndexAxisValueFormatter. A humidity string that
                    // is not a number throws NumberFormatException; the catch below logs it before
                    // any data reaches the chart.
                    float val = Float.parseFloat(filterList.get(i).getHumidity());
                    periode.humidityEntries.add(new Entry(i, val));
                }

                LineDataSet dataSetLevel = new LineDataSet(periode.humidityEntries, "Index");
                LineData lineDataLevel = new LineData(dataSetLevel);
                periode.humidityData = periode.kamarNames.toArray();

                periode.humidityChart.animateXY(1400, 1400);
                XAxis xAxis = periode.humidityChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(periode.kamarNames));
                periode.humidityChart.getAxisLeft().setDrawLabels(false);
                periode.humidityChart.getAxisRight().setDrawLabels(false);
                periode.humidityChart.getLegend().setEnabled(false);
                periode.humidityChart.getDescription().setText("Humidity / Hari");

                dataSetLevel.setColors(ColorTemplate.JOYFUL_COLORS);

                lineDataLevel.setValueTextSize(13.0f);
                dataSetLevel.setDrawFilled(true);
                lineDataLevel.setValueTextColor(Color.DKGRAY);

                // With no entries the chart is cleared instead of given an empty data set, which
                // removes any previous data.
                if (periode.humidityEntries.isEmpty()) {
                    periode.humidityChart.clear();
                } else {
                    periode.humidityChart.setData(lineDataLevel);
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
