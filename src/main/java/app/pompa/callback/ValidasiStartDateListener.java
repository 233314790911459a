/*
 * Stores the date chosen with the positive button of the start picker on
 * DetailValidasiTimesheetPompaActivity, both as display text and as the startAt string; the other
 * two buttons do nothing.
 */
package app.pompa.callback;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;

import app.util.ApiContainer;

import java.util.Date;

public class ValidasiStartDateListener implements SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiStartDateListener(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick(Date date) {
        activity.startAtInput.setText(ApiContainer.formatDate(date, "dd-MMM-yyyy HH:mm"));
        // ValidasiEndDateListener parses this string with the same yyyy-MM-dd HH:mm:ss pattern, so
        // the two must change together.
        activity.startAt = ApiContainer.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onNegativeButtonClick(Date date) {

    }

    @Override
    public void onNeutralButtonClick(Date date) {

    }
}
