package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the LKM form's JDI rows (GetWoJDI) and refills the list the adapter holds, in place.
 */
public class WoJdiCallback implements Callback<ClsLKM.ClsRes> {
    public final SimLKMInput activity;

    public WoJdiCallback(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.woJdiList.clear();
                activity.woJdiList.addAll(response.body().getWoJDI());
                activity.jdiAdapter.notifyDataSetChanged();
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !\nError Code: 522");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
