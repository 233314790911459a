/*
 * Opens the blasting summary detail screen when a particular entry of one of the summary's pie
 * charts is tapped. It passes the district, the period and a header built from the district and
 * the shown date. Which chart was tapped decides the type sent.
 */
package app.blasting;

import android.content.Intent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.blastmob.activity.BlastingSummary;
import com.calnovik.blastmob.activity.BlastingSummaryDetail;

public class BlastingSummaryChartListener implements OnChartValueSelectedListener {
    public final BlastingSummary summary;
    public final PieChart chart;

    public BlastingSummaryChartListener(BlastingSummary summary, PieChart chart) {
        this.summary = summary;
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {

        // Highlight x is cast to int, so only the entry at index 1 opens the detail, and a tap on
        // index 0 does nothing.
        if ((int)highlight.getX() == 1) {
            Intent intent = new Intent(summary, BlastingSummaryDetail.class);
            intent.putExtra("header", summary.district + " - " + summary.dateText.getText().toString());
            intent.putExtra("district_s" , summary.district);
            intent.putExtra("periode_s", summary.period);

            // The chart is compared by reference with the summary's two charts; a chart that is
            // neither sends no type_actual extra.
            if (chart == summary.engChart) {
                intent.putExtra("type_actual", "eng");
            } else if (chart == summary.oprChart) {
                intent.putExtra("type_actual", "opr");
            }

            summary.startActivity(intent);
        }

    }

    @Override
    public void onNothingSelected() {

    }
}
