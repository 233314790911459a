package app.base.core.mtbu.wos.ui;

import com.calnovik.general.mtbu.wos.activity.WosUnitSubcontActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import java.util.List;

import app.SessionChecker;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The second units' request of WosUnitSubcontActivity's map (written from it and its name): the units themselves
 * come through UnitLocationCallback; a refused answer has the app's session check run, which signs an expired
 * session out.
 */
public class SessionExpiredListener implements Callback<List<ClsWosUnitActLoc>> {
    private final WosUnitSubcontActivity activity;

    public SessionExpiredListener(WosUnitSubcontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (!response.isSuccessful()) {
            new SessionChecker(activity).checkSessionExpired();
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
        ViewUtils.logThrowable(t, "ERROR");
    }
}
