/*
 * Retrofit callback that, on a successful response with a body, copies the returned pid into the
 * area field of the PeltenexUnitAreaSetting it was built with.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;

public class AreaPidCallback implements Callback<ClsAreaSp> {
    public final PeltenexUnitAreaSetting setting;

    public AreaPidCallback(PeltenexUnitAreaSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<ClsAreaSp> call, Response<ClsAreaSp> response) {
        if (response.isSuccessful()) {
            ClsAreaSp clsAreaSp = response.body();
            if (clsAreaSp != null) {
                try {
                    // If reading the pid throws, the exception is swallowed and area keeps its
                    // previous value. An unsuccessful or failed call also leaves area unchanged.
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
