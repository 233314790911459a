/*
 * Closes the activity's popupWindow when clicked. The field is read at click time, so the popup
 * dismissed is whichever one the activity holds at that moment.
 */
package app.daywork.siteinstruction;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class ClosePopupListener implements View.OnClickListener {

    private final DayworkCreate activity;

    public ClosePopupListener(DayworkCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
