/*
 * When a chart value is picked, this looks up the work order at the highlighted x position and
 * shows its status. It then puts up a wait message and asks the server for the details of that
 * status over the activity's start and end dates. PerformanceDetailCallback then fills the detail
 * list and closes the message.
 */
package app.callback;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.tma.activity.PerformanceActivity;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsWoPerformance;

import app.text.ViewUtils;

import java.util.List;

public class PerformanceChartListener implements OnChartValueSelectedListener {

    public final PerformanceActivity activity;
    public final List list;

    public PerformanceChartListener(PerformanceActivity activity, List list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // The x value is used as a list index, so entries must be plotted at x = 0, 1, 2 in list
        // order; a highlight at x 2.0 reads list.get(2).
        int index = (int) h.getX();
        ClsWoPerformance wo = (ClsWoPerformance) list.get(index);
        String status = wo.getStatus();

        activity.tvStatusWo.setText("("+status+")");

        activity.messageDialog.showMessage("Please wait","Getting detail...");

        ServiceTMA.getClientTMA().GetWOPerformanceDetail(
                activity.preferences.getString("token"),
                activity.preferences.getString("distrik"),
                ViewUtils.trimText(activity.edtStartDate),
                ViewUtils.trimText(activity.edtEndDate),
                status
        ).enqueue(new PerformanceDetailCallback(activity));
    }

    @Override
    public void onNothingSelected() {

    }
}
