package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosMappingLocation;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import java.util.List;

import app.SessionChecker;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The first units' request of WosMappingLocation's map (written from it and its twin SessionExpiredListener): the units
 * themselves come through UnitLocationCallback; a refused answer has the app's session check run, which signs an expired
 * session out.
 */
public class LocationListCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosMappingLocation activity;

    public LocationListCallback(WosMappingLocation activity) {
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
