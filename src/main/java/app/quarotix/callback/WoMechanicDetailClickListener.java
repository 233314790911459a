/*
 * Click listener that passes the stored work-order screen to its static submitDetail method, so a
 * click on the view it is attached to runs that submit.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

public class WoMechanicDetailClickListener implements View.OnClickListener {
    public final QuarotixWOMechanic mechanic;

    public WoMechanicDetailClickListener(QuarotixWOMechanic mechanic){
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanic.submitDetail(mechanic);
    }
}
