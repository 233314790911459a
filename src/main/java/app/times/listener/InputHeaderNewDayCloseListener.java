/*
 * Click handler that closes the new-day drilling header input screen by finishing its activity; it
 * holds the activity only to make that call.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;

public class InputHeaderNewDayCloseListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDayDrilling timesInputDataHeaderNewDayDrilling;

    public InputHeaderNewDayCloseListener(TimesInputDataHeaderNewDayDrilling timesInputDataHeaderNewDayDrilling) {
        this.timesInputDataHeaderNewDayDrilling = timesInputDataHeaderNewDayDrilling;
    }

    public void onClick(View view) {
        timesInputDataHeaderNewDayDrilling.finish();
    }
}
