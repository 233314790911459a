/*
 * Click listener that finishes the given mechanic-mapping screen; MekanikMappingCallback attaches
 * it to the Ok button of its success dialog.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class MappingFinishListener implements View.OnClickListener {

    public final QuarotixMappingMekanik mekanik;

    public MappingFinishListener(QuarotixMappingMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onClick(View view) {
        mekanik.finish();
    }
}
