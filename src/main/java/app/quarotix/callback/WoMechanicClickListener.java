/*
 * Submit handler that passes the mechanic activity it was built with to the static
 * QuarotixWOMechanic.submitProgress.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

public class WoMechanicClickListener implements android.view.View.OnClickListener{

    public final QuarotixWOMechanic mechanic;

    public WoMechanicClickListener(QuarotixWOMechanic mechanic) {
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanic.submitProgress(mechanic);


    }



}
