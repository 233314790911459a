/*
 * Click handler for a revision row's actual-in field. It opens a 24-hour TimePickerDialog, themed
 * with TimePickerTheme and starting at the current time, and writes the chosen time back into the
 * holder's actualInInput.
 */
package revisi.absen.form;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

import java.util.Calendar;

public class ActualInClickListener implements View.OnClickListener {
    public final RevisiAdapter.RevisiViewHolder holder;

    public ActualInClickListener(RevisiAdapter.RevisiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Used only for the picker's initial hour and minute.
        Calendar mcurrentTime = Calendar.getInstance();
        ViewUtils.setDialogBackground(new TimePickerDialog(this.holder.adapter.context, R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Zero-padded HH:mm, e.g. hour 7 and minute 5 become "07:05".
                ActualInClickListener.this.holder.actualInInput.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)}));
            }
        }, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true), android.R.color.transparent);
    }
}
