/*
 * Closes the TcalKeteranganAlat screen on click; KeteranganUpdateCallback attaches it to its
 * success dialog's Ok button.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;

public class KeteranganCloseListener implements View.OnClickListener {
    public final TcalKeteranganAlat activity;

    public KeteranganCloseListener(TcalKeteranganAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
