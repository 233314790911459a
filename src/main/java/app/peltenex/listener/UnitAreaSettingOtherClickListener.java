/*
 * Click listener bound to one PeltenexUnitAreaSetting. Each click calls
 * PeltenexUnitAreaSetting.updateUnitArea with it, the update counterpart of
 * UnitAreaSettingClickListener's save.
 */
package app.peltenex.listener;

import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;

public class UnitAreaSettingOtherClickListener implements View.OnClickListener {
    public final PeltenexUnitAreaSetting setting;

    public UnitAreaSettingOtherClickListener(PeltenexUnitAreaSetting setting) {this.setting = setting;}

    @Override
    public void onClick(View view) {
        PeltenexUnitAreaSetting.updateUnitArea(this.setting);
    }
}
