/*
 * Handles the Retrofit reply for the profile request of HrgaPermohonanIzinMTBU. A successful
 * response fills the activity's name, position and unit text views from fixed list positions. A
 * failed call or an unsuccessful response shows a red "Error Connection" snackbar.
 */
package app.omas.ui;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;
import com.calnovik.omas.model.ClsAboutMeOmas;

import java.util.List;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutMeCallback implements Callback<List<ClsAboutMeOmas>> {
    public final HrgaPermohonanIzinMTBU activity;

    public AboutMeCallback(HrgaPermohonanIzinMTBU activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsAboutMeOmas>> call, Throwable t) {
        new SnackbarHelper(activity, "Error Connection", "merah");
    }

    @Override
    public void onResponse(Call<List<ClsAboutMeOmas>> call, Response<List<ClsAboutMeOmas>> response) {
        if (response.isSuccessful()) {
            List<ClsAboutMeOmas> items = response.body();
            // Joins entries 0 and 1 with " - ". Because index 16 is read below, the list must hold
            // at least 17 items; a shorter list throws here.
            activity.fullNameText.setText(items.get(0).getField_value() + " - " + items.get(1).getField_value());
            activity.positionText.setText(items.get(2).getField_value());
            activity.unitText.setText(items.get(16).getField_value());
        } else {
            new SnackbarHelper(activity, "Error Connection", "merah");
        }
    }
}
