package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;

public class AreaPidCallback implements Callback<ClsAreaSp> {
    public final PeltenexUnitAreaSetting setting;

    public AreaPidCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<ClsAreaSp> call, v.n_2<ClsAreaSp> response) {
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
    public void onFailure(Call<ClsAreaSp> call, Throwable t) {

    }
}
