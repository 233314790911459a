/*
 * Click listener that calls the static TcalGantiWaktuKalibrasiTyre.submitTyreCalibrationDate with
 * the screen passed to its constructor; it adds no checks of its own.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;

public class TyreClickListener implements View.OnClickListener {
    public final TcalGantiWaktuKalibrasiTyre tyre;

    public TyreClickListener(TcalGantiWaktuKalibrasiTyre tyre) {
        this.tyre = tyre;
    }

    @Override
    public void onClick(View v) {
        TcalGantiWaktuKalibrasiTyre.submitTyreCalibrationDate(tyre);
    }
}
