/*
 * Draws the live data line chart, chartTwo, on the dashboard from a list of readings. Each
 * reading's reporttime becomes an x-axis label in HH:mm:ss and its dhm value becomes a point. Both
 * are kept on the dashboard in labelsTwo, entriesTwo and rawDataTwo. The chart is then styled and
 * given the data, or cleared when there are no readings.
 */
package app.quavatra.callback;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraDashboard;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafik;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Color;

public class LiveDataCallback implements Callback<List<ClsQuavatraListGrafik>>{
    QuavatraDashboard dashboard;
    public LiveDataCallback(QuavatraDashboard quavatraDashboard){
        this.dashboard = quavatraDashboard;
    }

    @Override
    public void onResponse(Call<List<ClsQuavatraListGrafik>> call, Response<List<ClsQuavatraListGrafik>> response) {
        if (response.isSuccessful()) {
            List<ClsQuavatraListGrafik> body = response.body();
            try {
                // Both lists are replaced before parsing. If a later step throws, the dashboard
                // keeps the partly filled lists, while the chart keeps its earlier data.
                dashboard.labelsTwo = new ArrayList<>();
                dashboard.entriesTwo = new ArrayList<Entry>();

                LineDataSet dataset;
                Description labelCht;

                for (int i = 0; i < body.size(); i++) {

                    String datereformat = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", body.get(i).getReporttime());

                    dashboard.labelsTwo.add(datereformat);
                }

                // A point's x is the reading's index, not its time. The third reading with dhm 4.5
                // becomes Entry(2, 4.5), and the IndexAxisValueFormatter below shows labelsTwo[2]
                // under it. A dhm that is not a number makes parseFloat throw into the catch.
                for (int i = 0; i < body.size(); i++) {
                    float updatexy = Float.parseFloat(body.get(i).getDhm());
                    dashboard.entriesTwo.add(new Entry(i, updatexy));
                }

                dataset = new LineDataSet(dashboard.entriesTwo, "Index");

                LineData data = new LineData(dataset);

                dashboard.rawDataTwo = dashboard.labelsTwo.toArray();

                // Animates both axes over 1400 ms. The side axis labels and the legend are hidden,
                // and the point value text is set to size 13 in dark grey.
                dashboard.chartTwo.animateXY(1400,1400);
                XAxis xAxis = dashboard.chartTwo.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labelsTwo));

                YAxis yAxis = dashboard.chartTwo.getAxisLeft();
                yAxis.setDrawLabels(Boolean.FALSE);

                YAxis yAxis2 = dashboard.chartTwo.getAxisRight();
                yAxis2.setDrawLabels(Boolean.FALSE);

                Legend legend1 = dashboard.chartTwo.getLegend();
                legend1.setEnabled(false);

                labelCht = dashboard.chartTwo.getDescription();
                labelCht.setText("Live Data");

                dataset.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                dataset.setDrawFilled(Boolean.TRUE);
                data.setValueTextColor((Color.DKGRAY));

                // Jika datanya kosong, maka chart dikosongkan
                if(dashboard.entriesTwo.isEmpty()){
                    // Clearing removes any earlier series, so an empty reply blanks the chart
                    // instead of leaving the last one shown.
                    dashboard.chartTwo.clear();
                }else{
                    dashboard.chartTwo.setData(data);
                }

            }catch(Exception e){
                // A null body or a bad value ends up here and is only logged.
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    /**
     * Network failures are ignored, and the chart keeps whatever it showed.
     */
    @Override
    public void onFailure(Call<List<ClsQuavatraListGrafik>> call, Throwable t) {

    }
}
