/*
 * Takes the time picked in a time dialog as the end time of ValidasiDailyDetailActivity. It writes
 * the time into endCalendar and into jamSelesaiEdit as H:MM. Once a start time is also filled in,
 * it recomputes the duration through computeDuration.
 */
package app.cysavia.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyDetailActivity;
import java.util.Calendar;

public class ValidasiDailySecondTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final ValidasiDailyDetailActivity activity;

    public ValidasiDailySecondTimeListener(ValidasiDailyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Calendar fields: 11 = HOUR_OF_DAY, 12 = MINUTE
        this.activity.endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.activity.endCalendar.set(Calendar.MINUTE, minute);
        ApiContainer.formatDateText(this.activity.endCalendar.getTime(), "yyyy-MM-dd");
        // Minutes are zero-padded, so 14:03 shows as "14:03".
        this.activity.jamSelesaiEdit.setText(String.valueOf(hourOfDay) + ":" + (minute < 10 ? "0" : "") + String.valueOf(minute));
        // The duration is computed only when the start field has text; picking the end time first
        // leaves durasiEdit unchanged until the start time is set.
        if (!ViewUtils.isEmptyText(activity.jamMulaiEdit)){
            String value = ValidasiDailyDetailActivity.computeDuration(activity);
            this.activity.durasiEdit.setText(value);
        }
    }
}
