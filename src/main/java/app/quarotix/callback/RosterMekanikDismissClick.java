/*
 * Click listener that dismisses the roster activity's mekanikPopup and then resets popupMode to
 * "0", the same steps the LKM review dismiss listener takes on its own screen.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;

public class RosterMekanikDismissClick implements View.OnClickListener {
    private final FormRosterPerMekanik rosterActivity;

    public RosterMekanikDismissClick(FormRosterPerMekanik rosterActivity) {
        this.rosterActivity = rosterActivity;
    }

    @Override
    public void onClick(View view) {
        rosterActivity.mekanikPopup.dismiss();
        rosterActivity.popupMode = "0";
    }
}
