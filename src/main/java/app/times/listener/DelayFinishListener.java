/*
 * Closes the delay screen when clicked; the success dialog in DelaySaveCallback attaches it to its
 * Ok button.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDelay;

public class DelayFinishListener implements View.OnClickListener {
    public final TimesDelay delayActivity;

    public DelayFinishListener(TimesDelay timesDelay) {
        this.delayActivity = timesDelay;
    }

    @Override
    public void onClick(View view) {
        delayActivity.finish();
    }
}
