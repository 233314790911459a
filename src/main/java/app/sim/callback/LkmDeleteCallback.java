/*
 * Handles the Retrofit response to a delete request made from SimLKMInput. It first closes the
 * shared static progress dialog. On a successful status it reloads the data through
 * SimLKMInput.fetchWoJdi; otherwise it shows an error dialog with the server's remarks or the HTTP
 * code. On network failure it shows an error with a fixed code.
 */
package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkmDeleteCallback implements Callback<ClsLKM.ClsRes> {
    public final SimLKMInput activity;

    public LkmDeleteCallback(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // the progress dialog may already be gone
        }

        // Retrofit leaves the body null for non-2xx responses, so the raw HTTP code goes into the
        // message, for example 404.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The list is reloaded from the server instead of removing the row locally, so the
                // screen shows what the server now holds.
                SimLKMInput.fetchWoJdi(activity);
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: " + response.raw().code());
        }

    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        // Here the error dialog is shown before the progress dialog is dismissed, the reverse of
        // the order in onResponse.
        ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: 522");

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // the progress dialog may already be gone
        }

    }
}
