/*
 * Applies a time chosen in the end-time picker of PengisianDailyActivityDetail. It sets the hour
 * and minute on activity.endTime in place and writes the time as text into endTimeInput. When
 * startTimeInput is not empty, it also recomputes durationInput through calculateDuration. The
 * date fields of endTime are left unchanged.
 */
package app.cysavia.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivityDetail;

import java.util.Calendar;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class EndTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final PengisianDailyActivityDetail activity;

    public EndTimeListener(PengisianDailyActivityDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // HOUR_OF_DAY takes the picker's 0 to 23 value directly, so no AM/PM handling is needed.
        activity.endTime.set(Calendar.HOUR_OF_DAY,hour);
        activity.endTime.set(Calendar.MINUTE,minute);
        ApiContainer.formatDateText(activity.endTime.getTime(), "yyyy-MM-dd");
        // Minutes are zero-padded, so 14:07 shows as "14:07".
        activity.endTimeInput.setText(String.valueOf(hour)+":"+(minute < 10 ? "0" : "")+String.valueOf(minute));
        // The duration is recomputed only once both inputs hold text. Picking the end time first
        // leaves durationInput unchanged until a start time is also picked.
        if(!ViewUtils.isEmptyText(activity.startTimeInput)){
            String dur = PengisianDailyActivityDetail.calculateDuration(activity);
            activity.durationInput.setText(dur);
        }
    }
}
