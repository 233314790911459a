/*
 * Finishes the TcalHasilKalibrasiBaru activity on click; HasilKalibrasiSubmitCallback attaches it
 * to the Ok button of its success dialog.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;

public class HasilKalibrasiCloseListener implements View.OnClickListener {
    public final TcalHasilKalibrasiBaru activity;

    public HasilKalibrasiCloseListener(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
