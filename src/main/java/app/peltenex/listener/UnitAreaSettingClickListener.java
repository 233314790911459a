/*
 * Click listener bound to one PeltenexUnitAreaSetting. Each click calls
 * PeltenexUnitAreaSetting.saveUnit with it, and UnitCheckCallback uses it as the Yes button of its
 * confirmation dialog.
 */
package app.peltenex.listener;

import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;

public class UnitAreaSettingClickListener implements View.OnClickListener {
    public final PeltenexUnitAreaSetting setting;

    public UnitAreaSettingClickListener(PeltenexUnitAreaSetting setting) {this.setting = setting;}

    @Override
    public void onClick(View view) {
        PeltenexUnitAreaSetting.saveUnit(this.setting);
    }
}
