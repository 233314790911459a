/*
 * Click listener that passes the activity it holds to the static
 * TcalGantiWaktuKalibrasi.submitExternalCalibration. The activity decides what that call does.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;

public class GantiWaktuRefreshListener implements View.OnClickListener {
    public final TcalGantiWaktuKalibrasi activity;

    public GantiWaktuRefreshListener(TcalGantiWaktuKalibrasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TcalGantiWaktuKalibrasi.submitExternalCalibration(activity);
    }
}
