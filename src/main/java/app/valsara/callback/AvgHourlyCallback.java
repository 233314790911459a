/*
 * Retrofit callback that turns hourly pH averages into two line charts on the ValsaRa dashboard.
 * It rebuilds the dashboard's label and entry lists and plots ph on lineChart and phinlet on
 * secondLineChart against the item index. Both x axes are labelled with the jaminlet values before
 * axis labels and legends are hidden and the data is styled. PendingArgs and PrevArgs receive
 * array copies of the label lists, and any exception is logged through ViewUtils.
 */
package app.valsara.callback;

import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.general.mtbu.valsara.model.ClsPHAvgHourly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//callback untuk linegraph PH perjam
public class AvgHourlyCallback implements Callback<List<ClsPHAvgHourly>> {

    public final ValsaRa dashboard;//memuat class dashboard ph

    public AvgHourlyCallback(ValsaRa dashboard) {
        this.dashboard = dashboard;
    }
//untuk memberikan callback jika ada respon dari server
    @Override
    public void onResponse(Call<List<ClsPHAvgHourly>> call, Response<List<ClsPHAvgHourly>> response) {

        if (response.isSuccessful()) {

            List<ClsPHAvgHourly> items = response.body();

            try {
                //class ph yang berisi jaminlet sebagai index grafik dan phvalue sebagai nilainya

                DecimalFormat df = new DecimalFormat("#.##");

            // New lists replace the old ones on each call, so points never mix with an earlier
            // response; if parsing fails midway, the activity keeps the partly filled lists.
            dashboard.valueList = new ArrayList<>();
                    dashboard.labelList = new ArrayList<>();
                    dashboard.primaryEntries = new ArrayList<>();
                    dashboard.secondaryEntries = new ArrayList<>();




                    // valueList and labelList get the same jaminlet values in the same order, so
                    // PrevArgs and PendingArgs hold identical contents.
                    for (int i = 0; i < items.size(); i++)
                        dashboard.valueList.add(items.get(i).getJaminlet());

                    for (int i = 0; i < items.size(); i++)
                      dashboard.labelList.add(items.get(i).getJaminlet());

                // The x value is the list position, not the hour; an item with jaminlet "08" and
                // ph "7.2" becomes Entry(0, 7.2) at a tick labelled "08". A ph that is null or not
                // a number throws here.
                for (int i = 0; i < items.size(); i++) {
                    float i1 = Float.parseFloat(items.get(i).getPh());

                    dashboard. primaryEntries.add(new Entry(i, i1));

                }

                for (int i = 0; i < items.size(); i++) {
                    float i1 = Float.parseFloat(items.get(i).getPhinlet());
                    dashboard. secondaryEntries.add(new Entry(i, i1));

                }

                LineDataSet dataSet = new LineDataSet(dashboard. primaryEntries, "Index");
                LineDataSet dataSetSec = new LineDataSet(dashboard. secondaryEntries, "Index");
                LineData lineData = new LineData(dataSet);
                LineData lineDataSec = new LineData(dataSetSec);
               dashboard.PendingArgs = dashboard.labelList.toArray();
                   dashboard.PrevArgs = dashboard.valueList.toArray();

                // An empty response clears both charts instead of setting empty data; the axis and
                // styling steps below still run.
                if(dashboard.primaryEntries.isEmpty()){
                    dashboard.lineChart.clear();
                    dashboard.secondLineChart.clear();
                }else{
                    dashboard.lineChart.setData(lineData);
                    dashboard.secondLineChart.setData(lineDataSec);
                }


                dashboard.lineChart.animateXY(1400, 1400);

                XAxis xAxis = dashboard.lineChart.getXAxis();
                dashboard.secondLineChart.animateXY(1400, 1400);

                XAxis xAxisSec = dashboard.secondLineChart.getXAxis();


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter labels tick i with list item i, matching the entry x
                // values built above.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(dashboard.labelList));

                xAxisSec.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxisSec.setValueFormatter(new IndexAxisValueFormatter(dashboard.valueList));


                dashboard.lineChart.getAxisLeft().setDrawLabels(false);

                dashboard.lineChart.getAxisRight().setDrawLabels(false);



                dashboard.lineChart.getLegend().setEnabled(false);

                dashboard.secondLineChart.getAxisLeft().setDrawLabels(false);

                dashboard.secondLineChart.getAxisRight().setDrawLabels(false);



                dashboard.secondLineChart.getLegend().setEnabled(false);




                // Styling changes the same dataset objects already handed to the charts, so it
                // shows on their next draw; after an empty response these objects are never
                // displayed.
                dataSet.setColors(ColorTemplate.JOYFUL_COLORS);

                lineData.setValueTextSize(13f);
                dataSet.setDrawFilled(true);
                lineData.setValueTextColor(Color.DKGRAY);


                dataSetSec.setColors(ColorTemplate.VORDIPLOM_COLORS);

                lineDataSec.setValueTextSize(13f);
                dataSetSec.setDrawFilled(true);
                lineDataSec.setValueTextColor(Color.DKGRAY);




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPHAvgHourly>> call, Throwable t) {

    }
}
