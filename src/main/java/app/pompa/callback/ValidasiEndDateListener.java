/*
 * Handles the buttons of the date-time picker that sets the end time on
 * DetailValidasiTimesheetPompaActivity. Only the positive button acts. It refuses the pick when no
 * start has been stored, or when the picked moment is earlier than the stored start. Otherwise it
 * writes the date to the visible end field and to the activity's endAt string.
 */
package app.pompa.callback;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;

import app.util.ApiContainer;

import java.util.Date;

public class ValidasiEndDateListener implements SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiEndDateListener(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick(Date date) {
        // startAt is only filled by the start picker, so the start must be chosen first; otherwise
        // a warning is shown and nothing changes.
        if (activity.startAt == null || activity.startAt.equals("") || activity.startAt.equals(null)) {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.peringatan), activity.getString(R.string.tanggal_start_kosong));
            return;
        }

        // The end date must not lie before the chosen start date
        Date startDate = ApiContainer.parseDate2(activity.startAt, "yyyy-MM-dd HH:mm:ss");
        // before() is false for the same instant, so an end equal to the start passes.
        if (date.before(startDate)) {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.peringatan), activity.getString(R.string.tanggal_mandatory) + " " + activity.startAtInput.getText().toString());
        } else {
            // The display field uses a short pattern, while endAt uses yyyy-MM-dd HH:mm:ss, the
            // pattern parseDate2 uses to read startAt above.
            activity.endAtInput.setText(ApiContainer.formatDate(date, "dd-MMM-yyyy HH:mm"));
            activity.endAt = ApiContainer.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        }
    }

    @Override
    public void onNegativeButtonClick(Date date) {

    }

    @Override
    public void onNeutralButtonClick(Date date) {

    }
}
