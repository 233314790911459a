/*
 * Handles the date-time picker's buttons for the timesheet input activity; only the positive
 * button acts, setting the end time after checking it against the start already chosen. The
 * activity's startAt string must hold yyyy-MM-dd HH:mm:ss text. The picked date is written back
 * both as display text in endAtEdit and as storage text in endAt.
 */
package app.pompa.callback;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;

import app.util.ApiContainer;

import java.util.Date;

public class StartDateChangeListener implements SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener {

    public final InputTimesheetPompaActivity activity;

    public StartDateChangeListener(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNegativeButtonClick(Date date) {

    }

    @Override
    public void onPositiveButtonClick(Date date) {
        /** tanggal start harus terisi, end tidak boleh sebelum start **/
        if (activity.startAt != null && ! activity.startAt.equals("") && ! activity.startAt.equals(null)) {
            // before() is strict, so an end equal to the start is accepted, while one a minute
            // earlier is refused with a warning that names the start shown in startAtEdit.
            if (date.before(ApiContainer.parseDate2(activity.startAt, "yyyy-MM-dd HH:mm:ss"))) {
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.peringatan), activity.getString(R.string.tanggal_mandatory) + " " + activity.startAtEdit.getText().toString());
            } else {
                // Two formats are kept: dd-MMM-yyyy HH:mm for the field, and yyyy-MM-dd HH:mm:ss
                // for endAt, the same shape that startAt is parsed with.
                activity.endAtEdit.setText(ApiContainer.formatDate(date, "dd-MMM-yyyy HH:mm"));
                activity.endAt = ApiContainer.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            }
        } else {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.peringatan), activity.getString(R.string.tanggal_start_kosong));
        }
    }

    @Override
    public void onNeutralButtonClick(Date date) {

    }
}
