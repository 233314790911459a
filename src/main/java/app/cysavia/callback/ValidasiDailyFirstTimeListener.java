/*
 * Takes the time picked in a time dialog as the start time of ValidasiDailyDetailActivity. It
 * writes the time into startCalendar and into jamMulaiEdit as H:MM. Once an end time is also
 * filled in, it recomputes the duration through computeDuration.
 */
package app.cysavia.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyDetailActivity;
import java.util.Calendar;

public class ValidasiDailyFirstTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final ValidasiDailyDetailActivity activity;

    public ValidasiDailyFirstTimeListener(ValidasiDailyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Calendar fields: 11 = HOUR_OF_DAY, 12 = MINUTE
        this.activity.startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.activity.startCalendar.set(Calendar.MINUTE, minute);
        ApiContainer.formatDateText(this.activity.startCalendar.getTime(), "yyyy-MM-dd");
        // Minutes are zero-padded: 9 hours and 5 minutes show as "9:05".
        this.activity.jamMulaiEdit.setText(String.valueOf(hourOfDay) + ":" + (minute < 10 ? "0" : "") + String.valueOf(minute));
        // The duration is computed only when the end field has text; picking the start time first
        // leaves durasiEdit unchanged until the end time is set.
        if (!ViewUtils.isEmptyText(activity.jamSelesaiEdit)){
            String value = ValidasiDailyDetailActivity.computeDuration(activity);
            this.activity.durasiEdit.setText(value);
        }
    }
}
