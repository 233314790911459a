/*
 * Draws the velocity line chart, chartOne, on the dashboard from a list of readings. Each
 * reading's reporttime becomes an x-axis label in HH:mm:ss and its velocity value becomes a point.
 * Both are stored on the dashboard in labelsOne, entriesOne and rawDataOne. The chart is then
 * styled and given the data, or cleared when the list is empty. It follows the live data
 * callback's steps but writes only the chart-one fields.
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
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafikVelocity;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Color;

public class VelocityCallback implements Callback<List<ClsQuavatraListGrafikVelocity>>{
    QuavatraDashboard dashboard;
    public VelocityCallback(QuavatraDashboard quavatraDashboard){
        this.dashboard = quavatraDashboard;
    }

    @Override
    public void onResponse(Call<List<ClsQuavatraListGrafikVelocity>> call, Response<List<ClsQuavatraListGrafikVelocity>> response) {
        if (response.isSuccessful()) {
            List<ClsQuavatraListGrafikVelocity> body = response.body();
            try {
                // Both lists are replaced first, so an exception later leaves partly filled lists
                // on the dashboard while chartOne keeps its previous data.
                dashboard.labelsOne = new ArrayList<>();
                dashboard.entriesOne = new ArrayList<Entry>();

                LineDataSet dataset;
                Description labelCht;

                for (int i = 0; i < body.size(); i++) {

                    String datereformat = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", body.get(i).getReporttime());

                    dashboard.labelsOne.add(datereformat);
                }

                // A point's x is the index, not the time. Reading 0 with velocity 1.25 becomes
                // Entry(0, 1.25) and sits under labelsOne[0] through the formatter set below. A
                // velocity that is not a number makes parseFloat throw into the catch.
                for (int i = 0; i < body.size(); i++) {
                    float updatexy = Float.parseFloat(body.get(i).getVelocity());
                    dashboard.entriesOne.add(new Entry(i, updatexy));
                }

                dataset = new LineDataSet(dashboard.entriesOne, "Index");

                LineData data = new LineData(dataset);

                dashboard.rawDataOne = dashboard.labelsOne.toArray();

                // The animation runs 1400 ms on both axes. The side labels and the legend are
                // hidden, and the point value text is size 13 in dark grey.
                dashboard.chartOne.animateXY(1400,1400);
                XAxis xAxis = dashboard.chartOne.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labelsOne));


                YAxis yAxis = dashboard.chartOne.getAxisLeft();
                yAxis.setDrawLabels(Boolean.FALSE);

                YAxis yAxis2 = dashboard.chartOne.getAxisRight();
                yAxis2.setDrawLabels(Boolean.FALSE);

                Legend legend1 = dashboard.chartOne.getLegend();
                legend1.setEnabled(false);

                labelCht = dashboard.chartOne.getDescription();
                labelCht.setText("Velocity");

                dataset.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13f);
                dataset.setDrawFilled(Boolean.TRUE);
                data.setValueTextColor((Color.DKGRAY));

                // Jika datanya kosong, maka chart dikosongkan
                if(dashboard.entriesOne.isEmpty()){
                    // Clearing drops any earlier series, so an empty reply blanks the chart.
                    dashboard.chartOne.clear();
                }else{
                    dashboard.chartOne.setData(data);
                }

            }catch(Exception e){
                // A null body also lands here and is only logged.
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsQuavatraListGrafikVelocity>> call, Throwable t) {

    }
}
