/*
 * Applies a time chosen in the start-time picker of PengisianDailyActivityDetail. It sets the hour
 * and minute on activity.startTime in place and writes the time as text into startTimeInput. When
 * endTimeInput is not empty, it also recomputes durationInput through calculateDuration. It
 * mirrors EndTimeListener with the start and end roles swapped.
 */
package app.cysavia.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivityDetail;

import java.util.Calendar;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class StartTimeListener implements TimePickerDialog.OnTimeSetListener{

    public final PengisianDailyActivityDetail activity;

    public StartTimeListener(PengisianDailyActivityDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // startTime is changed in place, so calculateDuration below reads the new hour and minute.
        activity.startTime.set(Calendar.HOUR_OF_DAY,hour);
        activity.startTime.set(Calendar.MINUTE,minute);
        ApiContainer.formatDateText(activity.startTime.getTime(), "yyyy-MM-dd");
        // Minutes are zero-padded, so 9:05 shows as "9:05".
        activity.startTimeInput.setText(String.valueOf(hour)+":"+(minute < 10 ? "0" : "")+String.valueOf(minute));
        // The duration is recomputed only when the end input also holds text. Until then
        // durationInput keeps its previous value.
        if(!ViewUtils.isEmptyText(activity.endTimeInput)){
            String dur = PengisianDailyActivityDetail.calculateDuration(activity);
            activity.durationInput.setText(dur);
        }
    }
}
