/*
 * Completes a submit request for SimLWOMekanik, dismissing the dialog in dialogHelper first on
 * every path. A body with status true shows its remarks; once the message is confirmed, the
 * activity returns RESULT_OK with an intent from ViewUtils.createBooleanIntent("success", true)
 * and finishes. Status false shows the server's remarks as an error. A missing body or a transport
 * failure shows a fixed message.
 */
package app.sim.callback;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.onepama.jiep.sim.activity.SimLWOMekanik;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikSubmitCallback implements Callback<ClsResponseSIM> {
    public final SimLWOMekanik activity;

    public MekanikSubmitCallback(SimLWOMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
        activity.dialogHelper.dismiss();

        ApiContainer.showErrorDialog(activity, "Gagal terhubung ke server !");
    }

    @Override
    public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {
        activity.dialogHelper.dismiss();

        // A null body covers non-2xx replies, because Retrofit parses a body only for successful
        // ones.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(
                        activity, "Info", response.body().getRemarks(),
                        confirm -> {
                            Intent intent = ViewUtils.createBooleanIntent("success", true);
                            // The result is set before finish() so the caller receives it when
                            // this activity closes.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                );
            } else ApiContainer.showErrorDialog(activity, response.body().getRemarks());
        } else {
            ApiContainer.showErrorDialog(
                    activity,
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut !"
            );
        }
    }
}
