/*
 * Returns from the PACWoPerbaikanHardware screen to PACListWo: a click starts the list activity,
 * then finishes the hardware activity.
 */
package app.pac.handler;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.pac.activity.PACListWo;
import com.calnovik.general.mtbu.pac.activity.PACWoPerbaikanHardware;

public class HardwareBackClickListener implements View.OnClickListener {
    public final PACWoPerbaikanHardware hardware;

    public HardwareBackClickListener(PACWoPerbaikanHardware hardware) {
        this.hardware = hardware;
    }

    @Override
    public void onClick(View view) {
        hardware.startActivity(new Intent(hardware, PACListWo.class));
        // Finishing after startActivity takes the hardware screen off the back stack, so Back from
        // the list does not reopen it.
        hardware.finish();
    }
}
