/*
 * Appends the units returned by the server to the P2H day activity's unitList, and dismisses the
 * loading dialog whether the call succeeds, fails or throws.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitListCallback implements Callback<List<ClsTimesRUnit>> {
    public final TimesP2HNewDay day;
    public final MessageDialogHelper loader;

    public UnitListCallback(TimesP2HNewDay dayActivity, MessageDialogHelper loading) {
        day = dayActivity;
        loader = loading;
    }

    @Override
    public void onFailure(Call<List<ClsTimesRUnit>> call, Throwable t) {
        loader.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsTimesRUnit>> call, Response<List<ClsTimesRUnit>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesRUnit> units = response.body();
                if (units != null) {
                    ArrayList<ClsTimesRUnit> list = new ArrayList<>();
                    for (ClsTimesRUnit unit : units) {
                        // Appends to whatever unitList already holds; no adapter is notified of
                        // the change in this class.
                        day.unitList.add(unit);
                    }
                    loader.dismiss();
                } else {
                    loader.dismiss();
                }
            } catch (Exception e) {
                // Any exception while copying, such as one from a null unitList, still closes the
                // loader so the screen is not left blocked.
                loader.dismiss();
            }
        } else {
            loader.dismiss();
        }
    }
}
