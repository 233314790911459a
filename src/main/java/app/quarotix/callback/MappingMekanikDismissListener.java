/*
 * Click listener that dismisses the mapping screen's mechanic popup and, right after, sets its
 * popupOpen field to "0", so the popup and the field change together.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class MappingMekanikDismissListener implements View.OnClickListener{
    public final QuarotixMappingMekanik mappingMekanik;

    public MappingMekanikDismissListener(QuarotixMappingMekanik mekanik){
        mappingMekanik = mekanik;
    }

    @Override
    public void onClick(View view) {
        mappingMekanik.mechanicPopup.dismiss();
        mappingMekanik.popupOpen = "0";
    }
}
