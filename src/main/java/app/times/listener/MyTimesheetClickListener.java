/*
 * Click listener for the TimesInputMyTimesheetNew screen; its constructor stores nothing, and a
 * click has no effect.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheetNew;

public class MyTimesheetClickListener implements View.OnClickListener {
    public MyTimesheetClickListener(TimesInputMyTimesheetNew activity){

    }
    @Override
    public void onClick(View view) {
    }
}
