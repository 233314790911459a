/*
 * Forwards a click on its view to the static PACWoPerbaikanHardware.submitDaily, passing the
 * activity given at construction.
 */
package app.pac.handler;

import android.view.View;

import com.calnovik.general.mtbu.pac.activity.PACWoPerbaikanHardware;

public class HardwareActionClickListener implements View.OnClickListener {
    public final PACWoPerbaikanHardware hardware;

    public HardwareActionClickListener(PACWoPerbaikanHardware hardware) {
        this.hardware = hardware;
    }

    @Override
    public void onClick(View view) {
        PACWoPerbaikanHardware.submitDaily(hardware);
    }
}
