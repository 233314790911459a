/*
 * Closes the TimesInputDataHeaderNewDay activity on click; InputDayCallback uses it as the Ok
 * action of its success dialog.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

public class FinishClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDay activity;

    public FinishClickListener(TimesInputDataHeaderNewDay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
