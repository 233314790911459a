package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the answer to a JDI row added from the LKM form: on success the six JDI inputs are
 * emptied and the rows read again (GetWoJDI).
 */
public class JdiAddCallback implements Callback<ClsLKM.ClsRes> {

    public final SimLKMInput activity;

    public JdiAddCallback(SimLKMInput activity) {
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
                activity.edtJdiDate.setText("");
                activity.edtDelayCode.setText("");
                activity.edtActivity.setText("");
                activity.edtDetailAct.setText("");
                activity.edtStart.setText("");
                activity.edtStop.setText("");
                SimLKMInput.fetchWoJdi(activity);
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal menyimpan data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal menyimpan data !\nError Code: 522");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
