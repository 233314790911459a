/*
 * Ok-button listener for the saved-calibration dialog; it keeps no state and a click changes
 * nothing.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasi;

public class HasilKalibrasiEmptyClickListener implements View.OnClickListener {

    public HasilKalibrasiEmptyClickListener(TcalHasilKalibrasi hasilKalibrasi) {
    }

    @Override
    public void onClick(View v) {

    }
}
