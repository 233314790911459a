/*
 * Retrofit callback that closes a progress dialog and reports the result of a form submission on a
 * PageFormCutiActivity. Each path dismisses the dialog once before it shows any message. A body
 * with status true shows its remarks through the success dialog. Status false shows the remarks as
 * a plain info dialog. HTTP errors, empty bodies and network failures all show the same fixed
 * message.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.PageFormCutiActivity;

public class CutiFormResponseCallback implements Callback<ReturnValue> {
    public final PageFormCutiActivity activity;
    public final ProgressDialog dialog;

    public CutiFormResponseCallback(PageFormCutiActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A non-successful HTTP response or an empty body closes the progress dialog and shows a
        // fixed message.
        if (!response.isSuccessful() || response.body() == null) {
            dialog.dismiss();
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (response.body().isStatus()) {
            dialog.dismiss();
            activity.showDialogIfoSuccess(response.body().getRemarks());
        } else {
            dialog.dismiss();
            activity.showDialogIfo(response.body().getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
