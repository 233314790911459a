/*
 * Dismisses the P2H unit popup and sets popupOpenFlag back to "0", the same two steps, in the same
 * order, as P2hNewDayCancelListener.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

public class P2hNewDayDismissListener implements View.OnClickListener {
    public final TimesP2HNewDay newDayActivity;

    public P2hNewDayDismissListener(TimesP2HNewDay timesP2HNewDay) {
        this.newDayActivity = timesP2HNewDay;
    }

    @Override
    public void onClick(View view) {
        newDayActivity.unitPopup.dismiss();
        newDayActivity.popupOpenFlag = "0";
    }
}
