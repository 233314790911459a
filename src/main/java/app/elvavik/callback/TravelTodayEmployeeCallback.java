/*
 * Fills the travel-today screen's employee fields: nrpText shows the stored username in upper
 * case, and districtText shows the returned district code. A network failure shows the error
 * layout, while an HTTP error status changes nothing.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;
import com.calnovik.general.model.ClsEmpDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelTodayEmployeeCallback implements Callback<ClsEmpDetail> {

    public final ElvavikTravelToday today;
    public TravelTodayEmployeeCallback(ElvavikTravelToday today) {
        this.today = today;
    }

    @Override
    public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {

        // if request success
        if (response.isSuccessful()) {
            ClsEmpDetail emp = response.body();
            // Any exception here, such as from a null body, is swallowed, so nrpText may already
            // be set while districtText is not.
            try {
                today.nrpText.setText(today.prefs.getString("username", "").toUpperCase());
                today.districtText.setText(emp.getDstrct_code());
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
        today.loadingLayout.setVisibility(View.GONE);
        today.errorLayout.setVisibility(View.VISIBLE);
    }
}
