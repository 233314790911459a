/*
 * Click handler that dismisses the popup window of the new timesheet input screen; no other state
 * of that screen is touched.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheetNew;

public class MyTimesheetDismissListener implements View.OnClickListener {
    public final TimesInputMyTimesheetNew timesInputMyTimesheetNew;

    public MyTimesheetDismissListener(TimesInputMyTimesheetNew timesInputMyTimesheetNew) {
        this.timesInputMyTimesheetNew = timesInputMyTimesheetNew;
    }

    public void onClick(View view) {
        this.timesInputMyTimesheetNew.popupWindow.dismiss();
    }
}
