/*
 * Click listener that reloads the mechanic work-order screen by calling its static refreshDetail
 * with the stored screen. The success dialog of the start callback uses it.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

public class WoMechanicAltClickListener implements View.OnClickListener {
    public final QuarotixWOMechanic mechanic;

    public WoMechanicAltClickListener(QuarotixWOMechanic mechanic){
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanic.refreshDetail(mechanic);
    }
}
