package app.peltenex.listener;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexMenu;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;

public class WosPrevilageCallback implements v.d_2<ClsWOSPrevilage> {
    public WosPrevilageCallback(PeltenexMenu menu) {
    }

    @Override
    public void onResponse(v.b<ClsWOSPrevilage> call, v.n_2<ClsWOSPrevilage> response) {
        if (response.b()) {
            try {
                ClsWOSPrevilage previlage = response.b;
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");
            }
        }
    }

    @Override
    public void onFailure(v.b<ClsWOSPrevilage> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
