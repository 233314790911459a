package app.core.feature.module.sim.activity;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a JDI row's deletion: the LWO's JDI rows are read again once it is deleted.
 */
public class GlOprClickListener implements Callback<ClsLKM.ClsRes> {
    public final SimValidasiInput activity;

    public GlOprClickListener(SimValidasiInput activity) {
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
                SimValidasiInput.loadJdi(activity);
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: 522");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
