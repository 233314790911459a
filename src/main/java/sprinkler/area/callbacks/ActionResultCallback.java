/*
 * Closes the progress dialog that the caller opened once the server answers or the request fails.
 * It then reports the outcome through the SprinklerAreaOnOff screen. A returned status of true
 * shows the server's remarks in a success dialog. Any other answer shows the remarks in an info
 * dialog. A failed call shows a fixed message instead.
 */
package sprinkler.area.callbacks;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.sprinkler.activity.SprinklerAreaOnOff;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionResultCallback implements Callback <ReturnValue>{
    public final SprinklerAreaOnOff activity;
    public final ProgressDialog dialog;

    public ActionResultCallback(SprinklerAreaOnOff activity, ProgressDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dialog is closed before any message appears, so the spinner never stays on screen
        // behind the result.
        dialog.dismiss();
        String error = t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // The status flag alone picks the dialog; both branches show the server's remarks text
        // unchanged.
        if (returnValue.isStatus()) {
            activity.SuccesDialog(returnValue.getRemarks());
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
