/*
 * Click listener whose click finishes the TcalInputKalibrasiBaru activity it was built with,
 * closing that screen and returning to the one below it.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;

public class InputKalibrasiBaruBackClickListener implements View.OnClickListener {
    public final TcalInputKalibrasiBaru baru;

    public InputKalibrasiBaruBackClickListener(TcalInputKalibrasiBaru baru) {
        this.baru = baru;
    }

    @Override
    public void onClick(View v) {
        baru.finish();
    }
}
