package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

public class WoMechanicClickListener2 implements View.OnClickListener {
    public final QuarotixWOMechanic mechanic;

    public WoMechanicClickListener2(QuarotixWOMechanic mechanic){
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOMechanic.submitDetail(mechanic);
    }
}
