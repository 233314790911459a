/*
 * Click handler that closes the delay screen's popup window and then resets its backBlocked flag
 * to the string "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDelay;

public class DelayDismissListener implements View.OnClickListener {
    public final TimesDelay timesDelay;

    public DelayDismissListener(TimesDelay timesDelay) {
        this.timesDelay = timesDelay;
    }

    public void onClick(View view) {
        timesDelay.popupWindow.dismiss();
        timesDelay.backBlocked = "0";
    }
}
