/*
 * Handles the server reply to a new permit record posted by IzinFormClickListener, following the
 * same steps as AigisSubmitCallback. It dismisses the progress dialog handed over by that listener
 * before anything else, so the spinner closes on every outcome. A missing body or a network
 * failure shows a fixed system-error message; otherwise the body's status flag picks the success
 * dialog or an info dialog with the server's remarks.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IzinSubmitCallback implements Callback<ReturnValue> {
    public final MessExGeoFormIjinActivity activity;
    public final ProgressDialog dialog;

    public IzinSubmitCallback(MessExGeoFormIjinActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        final ReturnValue returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            activity.SuccesDialog(returnValue.getRemarks());
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
