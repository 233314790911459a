/*
 * Click listener that reloads the activity's shifts by passing the activity it was built with to
 * the static WosListWOToHapusActivity.refreshShifts.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;

public class ListWoHapusClickListener implements View.OnClickListener {
    private final WosListWOToHapusActivity activity;

    public ListWoHapusClickListener(WosListWOToHapusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WosListWOToHapusActivity.refreshShifts(activity);
    }
}
