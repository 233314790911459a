/*
 * Handles the server's reply to a request started from PeltenexAreaOnOff while a ProgressDialog is
 * shown. Both onResponse and onFailure dismiss that dialog first. A ReturnValue with status true
 * then shows a success dialog with the server's remarks, and status false shows those remarks in
 * an info dialog. A null body or a failed call shows a fixed system-error message.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;

public class PeltenexAreaOnOffCallback implements Callback<ReturnValue> {
    public final PeltenexAreaOnOff areaOnOff;
    public final ProgressDialog progressDialog;

    public PeltenexAreaOnOffCallback(PeltenexAreaOnOff areaOnOff, ProgressDialog progressDialog) {
        this.areaOnOff = areaOnOff;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before the body is read, so the progress dialog closes on every path,
        // including the early return below.
        this.progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so this one check also covers HTTP
        // errors without testing isSuccessful.
        if (returnValue == null) {
            this.areaOnOff.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) this.areaOnOff.SuccesDialog(returnValue.getRemarks());
        else this.areaOnOff.showDialogIfo(returnValue.getRemarks());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        t.toString();
        this.areaOnOff.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
