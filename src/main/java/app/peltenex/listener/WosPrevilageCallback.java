package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexMenu;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;

public class WosPrevilageCallback implements Callback<ClsWOSPrevilage> {
    public WosPrevilageCallback(PeltenexMenu menu) {
    }

    @Override
    public void onResponse(Call<ClsWOSPrevilage> call, v.n_2<ClsWOSPrevilage> response) {
        if (response.b()) {
            try {
                ClsWOSPrevilage previlage = response.b;
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
