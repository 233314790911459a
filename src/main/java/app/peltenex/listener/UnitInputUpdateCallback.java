/*
 * Handles the server's reply to an update from PeltenexUnitInput, which hands over the
 * ProgressDialog it opened. Both onResponse and onFailure dismiss that dialog first. Status true
 * then shows a success dialog with the remarks, and status false shows them in an info dialog. A
 * null body or a failed call shows a fixed system-error message.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitInput;

public class UnitInputUpdateCallback implements Callback<ReturnValue> {
    public final PeltenexUnitInput input;
    public final ProgressDialog progressDialog;

    public UnitInputUpdateCallback(PeltenexUnitInput input, ProgressDialog progressDialog) {
        this.input = input;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed first so the progress dialog closes on every path, including the early return
        // below.
        this.progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so this check also covers HTTP errors.
        if (returnValue == null) {
            this.input.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) this.input.SuccesDialog(returnValue.getRemarks());
        else this.input.showDialogIfo(returnValue.getRemarks());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        t.toString();
        this.input.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
