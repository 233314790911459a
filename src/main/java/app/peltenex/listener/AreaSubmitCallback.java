/*
 * Handles the reply to the area update request that AreaSubmitClickListener sends. It always
 * dismisses the progress dialog. It shows the fixed system-problem message when the body is
 * missing, the status is false or the network call fails.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaInput;

public class AreaSubmitCallback implements Callback<ReturnValue> {

    public final PeltenexAreaInput activity;
    public final ProgressDialog progressDialog;

    public AreaSubmitCallback(PeltenexAreaInput activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // Retrofit gives a null body for non-2xx replies as well as for empty ones, so both cases
        // go to the error branch below.
        ReturnValue value = response.body();

        // a successful outcome is not shown to the user
        if (value == null || !value.isStatus()) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
