/*
 * Date-time dialog listener for InputTimesheetPompaActivity, where only the positive button has an
 * effect.
 */
package app.pompa.callback;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;

import app.util.ApiContainer;

import java.util.Date;

public class TimesheetDateListener implements SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener {
    public final InputTimesheetPompaActivity activity;

    public TimesheetDateListener(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeButtonClick(Date date) {

    }

    @Override
    public void onPositiveButtonClick(Date date) {
        // The edit text gets the display form, while startAt keeps a separate yyyy-MM-dd HH:mm:ss
        // string with seconds, so changing one pattern does not affect the other.
        activity.startAtEdit.setText(ApiContainer.formatDate(date, "dd-MMM-yyyy HH:mm"));
        activity.startAt = ApiContainer.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onNeutralButtonClick(Date date) {

    }
}
