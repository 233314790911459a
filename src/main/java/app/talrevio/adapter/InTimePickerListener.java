/*
 * Opens a 24-hour time picker preset to the device's current time when a row's actual-in field is
 * clicked, and writes the chosen time into that row's actual-in input. The holder is fixed when
 * the listener is created, which happens on each bind.
 */
package app.talrevio.adapter;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.calnovik.onepama.R;

import app.text.ViewUtils;

import java.util.Calendar;

public class InTimePickerListener implements View.OnClickListener {
    public final AttendanceRevisionAdapter.RevisionViewHolder holder;

    public InTimePickerListener(AttendanceRevisionAdapter.RevisionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(holder.owner.context, R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-padded to two digits each, so 7 hours and 5 minutes become "07:05".
                String formattedTime = String.format("%02d:%02d", hourOfDay, minute);
                holder.actualInInput.setText(formattedTime);
            }
        }, hour, minute, true);
        ViewUtils.setDialogBackground(timePickerDialog, android.R.color.transparent);
    }
}
