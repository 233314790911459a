/*
 * On click, copies the picked lost-time code and description into the edit fields of
 * TimesDelay.activeInstance, dismisses its popup and sets backBlocked to "0".
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDelay;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;

public class LosttimeClickListener implements View.OnClickListener {

    public final tbl_times_r_losttime losttime;

    public LosttimeClickListener(LosttimePickAdapter adapter, tbl_times_r_losttime losttime) {
        this.losttime = losttime;
    }

    @Override
    public void onClick(View v) {
        // Needs a live TimesDelay with its popup set; a null instance throws NullPointerException.
        TimesDelay activeView = TimesDelay.activeInstance;

        activeView.kodeEdit.setText(losttime.getLosttimekode());
        activeView.remarkEdit.setText(losttime.getLosttimeketerangan());

        activeView.popupWindow.dismiss();
        activeView.backBlocked = "0";

    }
}
