/*
 * Click listener that starts saving the mechanic mapping on each tap by passing its screen to the
 * static QuarotixMappingMekanik.saveMapping method.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class MekanikClickListener implements View.OnClickListener {

    public final QuarotixMappingMekanik mekanik;

    public MekanikClickListener(QuarotixMappingMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onClick(View view) {
        QuarotixMappingMekanik.saveMapping(mekanik);
    }
}
