/*
 * Handles a reply for LemonDetailActivity that, on success, reloads the activity's leave details
 * through the static reloadCutiDetails. The progress dialog passed in is dismissed first on every
 * path. A null body or a false status ends with no message, and a transport failure shows the
 * generic system-error message.
 */
package app.lemon.history;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailCloseCallback implements Callback<ReturnValue> {
    public final LemonDetailActivity activity;
    public final ProgressDialog progressDialog;

    public LemonDetailCloseCallback(LemonDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // The reload runs only once the dialog is gone and the server has confirmed the request.
        if (returnValue != null && returnValue.isStatus()) {
            LemonDetailActivity.reloadCutiDetails(activity);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
