/*
 * Handles the server reply to the closing update that IzinFormClickListener sends when the
 * activity's tampil field is set. Both paths first dismiss the progress dialog that listener
 * opened, then report through the activity's dialog methods: a missing body or a transport failure
 * shows a fixed system-error message, and the body's status flag picks the success dialog or an
 * info dialog with the server's remarks.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AigisSubmitCallback implements Callback<ReturnValue> {
    public final MessExGeoFormIjinActivity activity;
    public final ProgressDialog dialog;

    public AigisSubmitCallback(MessExGeoFormIjinActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        final ReturnValue returnValue = response.body();
        // Retrofit leaves body() null for non-2xx replies, so HTTP error codes also end up on this
        // generic message.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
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
