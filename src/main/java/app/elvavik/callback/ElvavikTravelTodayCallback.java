/*
 * Retrofit callback for a list of ClsJemputKaryawan records that passes a successful, non-empty
 * list, together with the activity's itemList, to the ElvavikTravelToday activity's
 * viewListVertical.
 */
package app.elvavik.callback;

import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;
import com.calnovik.general.adro.elvavik.model.ClsJemputKaryawan;

import java.util.List;

public class ElvavikTravelTodayCallback implements retrofit2.Callback<List<ClsJemputKaryawan>> {
    public final ElvavikTravelToday today;

    public ElvavikTravelTodayCallback(ElvavikTravelToday today) {
        this.today = today;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsJemputKaryawan>> call, retrofit2.Response<List<ClsJemputKaryawan>> response) {
        if (response.isSuccessful()){
            List<ClsJemputKaryawan> result = response.body();
            // An empty list, an error status and a failed call all leave the activity's list
            // untouched, because none of these paths reach viewListVertical.
            if (result.size() > 0) today.viewListVertical(today.itemList,result);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsJemputKaryawan>> call, Throwable t) {

    }
}
