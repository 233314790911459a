/*
 * Closes the P2H unit popup and resets popupOpenFlag to "0"; the code matches
 * P2hNewDayDismissListener, so both buttons leave the same state.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

public class P2hNewDayCancelListener implements View.OnClickListener {
    public final TimesP2HNewDay newDayActivity;

    public P2hNewDayCancelListener(TimesP2HNewDay timesP2HNewDay) {
        this.newDayActivity = timesP2HNewDay;
    }

    @Override
    public void onClick(View view) {
        newDayActivity.unitPopup.dismiss();
        newDayActivity.popupOpenFlag = "0";
    }
}
