package app.peltenex.listener;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;

public class AreaPidCallback implements v.d_2<ClsAreaSp> {
    public final PeltenexUnitAreaSetting setting;

    public AreaPidCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(v.b<ClsAreaSp> call, v.n_2<ClsAreaSp> response) {
        if (response.b()) {
            ClsAreaSp clsAreaSp = response.b;
            if (clsAreaSp != null) {
                try {
                    this.setting.area = clsAreaSp.getPid();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onFailure(v.b<ClsAreaSp> call, Throwable t) {

    }
}
