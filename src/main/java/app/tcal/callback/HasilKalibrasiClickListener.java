/*
 * Click handler that asks TcalHasilKalibrasi, through its static loadMeasurement, to load
 * measurements for the screen instance captured at construction.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasi;

public class HasilKalibrasiClickListener implements View.OnClickListener {
    public final TcalHasilKalibrasi hasilKalibrasi;

    public HasilKalibrasiClickListener(TcalHasilKalibrasi hasilKalibrasi) {
        this.hasilKalibrasi = hasilKalibrasi;
    }

    @Override
    public void onClick(View v) {
        TcalHasilKalibrasi.loadMeasurement(hasilKalibrasi);
    }
}
