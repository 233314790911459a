package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;

/**
 * The button of a header's delete success (DeleteProduksiCallback): reads the list again.
 */
public class TimesheetRefreshClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDay activity;

    public TimesheetRefreshClickListener(TimesListMyTimesheetNewDay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadRemoteList();
    }
}
