/*
 * Click listener that forwards its TcalGantiWaktuKalibrasi to the activity's static
 * submitCalibrationDate. Holding the activity reference is its only state.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;

public class GantiWaktuClickListener implements View.OnClickListener {
    public final TcalGantiWaktuKalibrasi activity;

    public GantiWaktuClickListener(TcalGantiWaktuKalibrasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TcalGantiWaktuKalibrasi.submitCalibrationDate(activity);
    }
}
