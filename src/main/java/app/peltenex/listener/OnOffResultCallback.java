/*
 * Handles the reply to a submit from PeltenexAreaOnOff, first dismissing the progress dialog. A
 * true status shows the screen's success dialog with the server remarks, and a false status shows
 * the remarks as info. A missing body or a failed request shows a fixed system-problem message.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;

public class OnOffResultCallback implements Callback<ReturnValue> {

    public final PeltenexAreaOnOff activity;
    public final ProgressDialog progressDialog;

    public OnOffResultCallback(PeltenexAreaOnOff activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // Retrofit gives a null body for non-2xx replies, so HTTP errors also reach the generic
        // message below.
        ReturnValue value = response.body();

        if (value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (value.isStatus()) {
            activity.SuccesDialog(value.getRemarks());
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
