/*
 * Takes the chosen finish time, records hour and minute on the activity, and joins them to the
 * scheduleDate left by the finish-date picker. The result is the task's schedule_finish text "date
 * hour:minute", which is also shown in the finish description view.
 */
package app.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calnovik.tma.activity.TaskDetailActivity;

import app.text.ViewUtils;

import java.text.MessageFormat;

public class FinishTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TaskDetailActivity activity;

    public FinishTimeSetListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // These hour and minute fields are also written by ScheduleTimeSetListener, so they hold
        // whichever time was set last.
        activity.hour = hour;
        activity.minute = minute;

        String zHour = String.valueOf(hour).length() == 1 ? ViewUtils.concatInt("", hour) : String.valueOf(hour);

        String zMinute;
        if (String.valueOf(minute).length() == 1) {
            zMinute = ViewUtils.concatInt("", minute);
        } else {
            zMinute = String.valueOf(minute);
        }

        StringBuilder builder = new StringBuilder();
        // Date, space, hour and colon go in here and the minute is appended next, giving the same
        // text as the label.
        ViewUtils.appendFourNoLog(builder, activity.scheduleDate," ", zHour,":");
        activity.task.schedule_finish = builder.append(zMinute).toString();
        activity.scheduleFinishDesc.setText(MessageFormat.format("{0} {1}:{2}", activity.scheduleDate, zHour, zMinute));
    }
}
