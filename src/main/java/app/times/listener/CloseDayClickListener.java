/*
 * Click handler that closes the new-day P2H screen by finishing its activity.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

public class CloseDayClickListener implements View.OnClickListener {
    public final TimesP2HNewDay timesP2HNewDay;

    public CloseDayClickListener(TimesP2HNewDay timesP2HNewDay) {
        this.timesP2HNewDay = timesP2HNewDay;
    }

    public void onClick(View view) {
        this.timesP2HNewDay.finish();
    }
}
