/*
 * Opens the feedback list screen when a value on the monthly chart is tapped, with the flag
 * "Monthly". Apart from that flag, the extras match the daily listener: the truncated x index and
 * the activity's selected period, reformatted as yyyyMM.
 */
package app.belnetra.callback;

import android.content.Intent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.belnetra.activity.List_Feedback_Cnm;
import com.calnovik.belnetra.activity.TakslistDataCnm;

import app.auth.account.DateFormatter;

public class MonthlyChartSelectListener implements OnChartValueSelectedListener {
    public final TakslistDataCnm activity;

    public MonthlyChartSelectListener(TakslistDataCnm f) {
        activity = f;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The x value is cut to int, so 5.0 becomes 5; that single number fills both position and
        // status.
        int a = (int) h.getX();

        Intent intentChartList = new Intent(activity, List_Feedback_Cnm.class);

        intentChartList.putExtra("position", a);
        intentChartList.putExtra("status", a);
        // selectedPeriod is read at tap time and rewritten with the pattern yyyyMM before it is
        // sent.
        intentChartList.putExtra("periode", DateFormatter.formatDate("", "yyyyMM", activity.selectedPeriod));
        intentChartList.putExtra("flag", "Monthly");

        activity.startActivity(intentChartList);
    }

    @Override
    public void onNothingSelected() {

    }
}
