/*
 * Handles the finish-date picker. It builds a "yyyy-MM-dd" string from the picked day. For a new
 * task it accepts the string only inside the allowed day range. It stores the string in the
 * activity's shared scheduleDate field and then opens the finish-time picker.
 * FinishTimeSetListener reads scheduleDate, so a successful date pick has to come before the time
 * pick.
 */
package app.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.tma.activity.TaskDetailActivity;

import app.text.ViewUtils;

import app.util.ApiContainer;

import java.util.Calendar;
import java.util.Date;

public class FinishDatePickListener implements DatePickerDialog.OnDateSetListener {
    public final TaskDetailActivity activity;
    /**
     * Bounds apply to new tasks only, and only their calendar day counts, because the time of day
     * is dropped below.
     */
    public final Calendar minDate;
    public final Calendar maxDate;

    public FinishDatePickListener(TaskDetailActivity activity, Calendar minDate, Calendar maxDate) {
        this.activity = activity;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String zeroDay, zeroMonth, strYear;
        if (String.valueOf(day).length() == 1) {
            zeroDay = ViewUtils.newBuilder("").append(String.valueOf(day)).toString();
        } else {
            zeroDay = String.valueOf(day);
        }

        // DatePicker months are zero-based, so January arrives as 0 and is turned into 1 here.
        if (String.valueOf((month+1)).length() == 1) {
            zeroMonth = ViewUtils.newBuilder("").append(String.valueOf((month+1))).toString();
        } else {
            zeroMonth = String.valueOf((month+1));
        }

        strYear = String.valueOf(year);
        if (activity.isNew) {
            Date choosedDate = ApiContainer.parseDate2(ViewUtils.concatFiveStrings(strYear,"-",zeroMonth,"-",zeroDay), "yyyy-MM-dd");
            // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, so both bounds
            // become midnight values comparable to the picked date.
            Date minimalDate = ApiContainer.parseDate2(ApiContainer.formatDate(minDate.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
            Date maximalDate = ApiContainer.parseDate2(ApiContainer.formatDate(maxDate.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
            // before and after are strict, so picking exactly the minimum or maximum day passes
            // and reaches the else branch.
            if (choosedDate.before(minimalDate)) {
                TaskDetailActivity.showInfoMessage(activity, "Date must be start from tomorrow !");
            } else if (choosedDate.after(maximalDate)) {
                TaskDetailActivity.showInfoMessage(activity, "Cannot set date more than 90 days from now !");
            } else {
                // scheduleDate is set only on success, so a rejected date leaves the previous
                // value and no time picker opens.
                activity.scheduleDate = ViewUtils.concatFiveStrings(strYear,"-",zeroMonth,"-",zeroDay);
                TaskDetailActivity.pickScheduleFinishTime(activity);
            }
        } else {
            // Existing tasks skip the range check and go straight to the finish-time picker.
            activity.scheduleDate = ViewUtils.concatFiveStrings(strYear,"-",zeroMonth,"-",zeroDay);
            TaskDetailActivity.pickScheduleFinishTime(activity);
        }
    }
}
