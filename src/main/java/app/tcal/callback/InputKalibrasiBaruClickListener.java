/*
 * Click listener that passes the screen it was built with to the static
 * TcalInputKalibrasiBaru.submitCalibration; the listener holds no logic of its own.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;

public class InputKalibrasiBaruClickListener implements View.OnClickListener {
    public final TcalInputKalibrasiBaru baru;

    public InputKalibrasiBaruClickListener(TcalInputKalibrasiBaru baru) {
        this.baru = baru;
    }

    @Override
    public void onClick(View v) {
        TcalInputKalibrasiBaru.submitCalibration(baru);
    }
}
