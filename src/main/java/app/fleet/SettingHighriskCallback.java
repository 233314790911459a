/*
 * Dismisses the progress dialog for a SettingHighrisk request and shows the outcome. A failed call
 * or a missing body shows a generic system-error message. Otherwise the server's remarks are
 * shown, and only a true status also reloads the screen's data.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.SettingHighrisk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingHighriskCallback implements Callback<ReturnValue> {

    public final SettingHighrisk highrisk;
    public final ProgressDialog dialog;

    public SettingHighriskCallback(SettingHighrisk highrisk, ProgressDialog dialog) {
        this.highrisk = highrisk;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        highrisk.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // Retrofit returns a null body for non-2xx replies, so HTTP errors are reported through
        // the null branch.
        ReturnValue retval = response.body();
        if (retval == null) {
            highrisk.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (retval.isStatus()) {
            // On success the remarks are shown and loadData runs right after, without waiting for
            // the dialog to close.
            highrisk.showDialogIfo(retval.getRemarks());
            highrisk.loadData();
        } else {
            highrisk.showDialogIfo(retval.getRemarks());
        }
    }
}
