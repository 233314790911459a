/*
 * Selection listener for the timesheet input screen; all of its methods do nothing, so attaching
 * it gives selection changes no effect. The constructor ignores its argument.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheet;

public class MyTimesheetSpinnerListener implements AdapterView.OnItemSelectedListener {

    public MyTimesheetSpinnerListener(TimesInputMyTimesheet timesInputMyTimesheet) {
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
