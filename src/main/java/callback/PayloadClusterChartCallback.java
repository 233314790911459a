/*
 * Builds the average-payload line chart of the cluster chart screen from a list of summary rows
 * and fills its date, time and average text views. The row returned by ViewUtils.getFromEnd
 * supplies the date and time text; each row adds one point with x taken from characters 6 and 7 of
 * getTanggal_prod and y from its rounded average payload, and the mean of the rounded values is
 * printed with two decimals. Axis ranges and the two limit lines are reapplied on each reply,
 * whereas the styled data set is built only on the first and afterwards just receives new points.
 * A failure, missing body or empty list reveals the failed or no-data layout, and each outcome
 * hides the progress layout.
 */
package callback;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.calnovik.expro.activity.VhmsLineChartPayloadClusterActivity;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.onepama.expro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadClusterChartCallback implements Callback<List<ClsVhmsDraratixSum>> {

    /**
     * Cluster chart screen whose text views, chart, layouts and total and average fields this
     * callback updates.
     */
    public final VhmsLineChartPayloadClusterActivity activity;

    public PayloadClusterChartCallback(VhmsLineChartPayloadClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsDraratixSum>> call, Throwable t) {

        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsVhmsDraratixSum>> call, Response<List<ClsVhmsDraratixSum>> response) {

        List<ClsVhmsDraratixSum> draratixSums = response.body();

        // An error response with no body shows the failed layout; the inner size check repeats
        // this one and always passes.
        if (draratixSums == null) {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }
        if (draratixSums.size() > 0) {
            // Stores this reply's rows on the activity, dropping any rows from an earlier reply.
            activity.draratixSums = response.body();

            if (activity.draratixSums.size() > 0) {
                // The first 11 characters of the update date become the date text and characters
                // 11 to 15 the time text, so an update date shorter than 16 characters throws here
                // without being caught.
                activity.dateTextView.setText(((ClsVhmsDraratixSum) ViewUtils
                        .getFromEnd(activity.draratixSums, 1)).getUpdate_date().substring(0, 11));
                activity.actualInTextView.setText(((ClsVhmsDraratixSum) ViewUtils
                        .getFromEnd(activity.draratixSums, 1)).getUpdate_date().substring(11, 16));
                // The sum is kept on the activity and zeroed here, so repeated replies each start
                // from nothing.
                activity.total = 0.0;
                ArrayList<Entry> values = new ArrayList<>();
                for (int i = 0; i < activity.draratixSums.size(); i++) {
                    // Each payload is parsed from its string form and rounded to a whole number
                    // before plotting, so 99.5 plots as 100.
                    float val = Math.round(Double.parseDouble(activity.draratixSums.get(i).getAvg_payload().toString()));
                    // The x value comes only from characters 6 and 7, parsed as an integer, so
                    // "05" there gives x = 5 and a non-digit throws NumberFormatException.
                    values.add(new Entry
                            (Integer.parseInt(activity.draratixSums.get(i).getTanggal_prod().substring(6, 8)), val));

                    // Adds the rounded value rather than the raw one, so the average matches what
                    // the chart shows.
                    activity.total = activity.total + (Math.round(Double.parseDouble(activity.draratixSums.get(i).getAvg_payload().toString())));
                }
                // Rounded values 100, 103 and 104 give 307 / 3 = 102.333..., printed as 102.33;
                // reaching this line means the list is non-empty, so the divisor is never zero.
                activity.average = activity.total / activity.draratixSums.size();

                DecimalFormat df = new DecimalFormat("0.00");

                activity.percentageTextView.setText(df.format(activity.average));

                XAxis xAxis = activity.chart.getXAxis();
                // Grid dashes of 31 with gaps of 1 at phase 0, the pattern shared by every dashed
                // line on this chart.
                xAxis.enableGridDashedLine(31f, 1f, 0f);
                // The x axis is fixed to 1 through 31 regardless of the data, so points outside
                // that span are not drawn.
                xAxis.setAxisMaximum(31f);
                xAxis.setAxisMinimum(1f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawLimitLinesBehindData(true);

                // Reference lines at 105 and 100 on the left axis, with one label above its line
                // and one below so the two do not overlap.
                LimitLine upper_limit = new LimitLine(105f, "Maximum Limit");
                upper_limit.setLineWidth(2f);
                upper_limit.enableDashedLine(31f, 1f, 0f);
                upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                upper_limit.setTextSize(10f);

                LimitLine lower_limit = new LimitLine(100f, "Minimum Limit");
                lower_limit.setLineWidth(2f);
                lower_limit.enableDashedLine(31f, 1f, 0f);
                lower_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                lower_limit.setTextSize(10f);

                YAxis leftAxis = activity.chart.getAxisLeft();
                leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                leftAxis.addLimitLine(upper_limit);
                leftAxis.addLimitLine(lower_limit);
                // Left axis fixed to 70 through 125 so both limit lines stay visible; values
                // outside the band are clipped.
                leftAxis.setAxisMaximum(125f);
                leftAxis.setAxisMinimum(70f);

                leftAxis.enableGridDashedLine(31f, 1f, 0f);
                leftAxis.setDrawZeroLine(false);
                leftAxis.setDrawLimitLinesBehindData(false);

                // Hiding the right axis leaves the left axis as the only scale for values and
                // limit lines.
                activity.chart.getAxisRight().setEnabled(false);

                // A chart that already holds a set from an earlier reply keeps it and only gets
                // new points, with the data and chart both asked to recompute, so the styling set
                // below survives.
                if (activity.chart.getData() != null &&
                        activity.chart.getData().getDataSetCount() > 0) {

                    LineDataSet activity_progress_bar1 = activity.chart.getData().getDataSetByIndex(0);
                    activity_progress_bar1.setValues(values);
                    activity.chart.getData().notifyDataChanged();
                    activity.chart.notifyDataSetChanged();

                } else {

                    // create a dataset and give it a type
                    LineDataSet set1 = new LineDataSet(values, "Avg Payload");

                    set1.setDrawIcons(false);

                    set1.enableDashedLine(31f, 1f, 0f);
                    set1.enableDashedHighlightLine(31f, 1f, 0f);
                    set1.setColor(Color.DKGRAY);
                    set1.setCircleColor(Color.DKGRAY);
                    set1.setLineWidth(1f);
                    set1.setCircleRadius(3f);
                    set1.setDrawCircleHole(false);
                    set1.setValueTextSize(9f);
                    // Turns on the area fill; the fill source is chosen by API level a few lines
                    // below.
                    set1.setDrawFilled(true);
                    set1.setFormLineWidth(1f);
                    set1.setFormLineDashEffect(new DashPathEffect(new float[]{31f, 1f}, 0f));
                    set1.setFormSize(15.f);

                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable on api level 18 and above, plain fill color below
                        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_blue_expro);
                        set1.setFillDrawable(drawable);
                    } else {
                        set1.setFillColor(Color.DKGRAY);
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    // The only set sits at index 0, which is where the reuse branch above reads it
                    // from.
                    dataSets.add(set1); // add the datasets

                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);

                    // set data
                    activity.chart.setData(data);
                }

                // The body is shown and the spinner layout hidden only after points were plotted;
                // the empty paths leave both unchanged.
                activity.bodyLayout.setVisibility(View.VISIBLE);
                activity.spinnerLayout.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
