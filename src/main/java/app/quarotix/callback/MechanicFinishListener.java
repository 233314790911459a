/*
 * Click listener that finishes the given work-order approval screen; WoApproveCallback attaches it
 * to the Ok button shown after a successful approval.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;

public class MechanicFinishListener implements View.OnClickListener {

    public final QuarotixFormApproveWoMechanic mechanic;

    public MechanicFinishListener(QuarotixFormApproveWoMechanic mechanic) {
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View view) {
        mechanic.finish();
    }
}
