/*
 * Completes a save request for SimValidasiInput and dismisses the progress dialog held in
 * DateFormatter.progressDialog. A body with status true empties six input fields and reloads
 * through SimValidasiInput.loadJdi. Status false shows the server remarks with a fixed code
 * appended. A missing body shows the HTTP status code, and a transport failure shows a fixed
 * message.
 */
package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiSubmitCallback implements Callback<ClsLKM.ClsRes> {

    public final SimValidasiInput activity;

    public ValidasiSubmitCallback(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        // Here the error dialog is raised before the progress dialog is dismissed, while
        // onResponse dismisses first.
        ApiContainer.showErrorDialog(
                activity,
                "Gagal menyimpan data !" +
                        "\nError Code: 522"
        );

        // Any exception from the dismissal, such as a null or already detached dialog, is
        // swallowed so it cannot stop the callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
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
                // The fields are cleared before the JDI rows are read again.
                SimValidasiInput.loadJdi(activity);
            } else {
                ApiContainer.showErrorDialog(
                        activity,
                        response.body().getRemarks() + "\nError Code: 500"
                );
            }
        } else {
            // Reached for non-2xx replies, where Retrofit leaves the body null. A 404 reply, for
            // example, reads "Error Code: 404".
            ApiContainer.showErrorDialog(
                    activity,
                    "Gagal menyimpan data !" +
                            "\nError Code: " + response.raw().code()
            );
        }
    }

}
