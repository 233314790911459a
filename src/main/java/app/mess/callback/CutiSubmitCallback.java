/*
 * Handles the result of submitting a leave request. Network failures and responses with no body
 * show a generic error dialog. Otherwise the body's status flag chooses between the success dialog
 * and a plain info dialog, both carrying the server's remarks. The progress dialog is dismissed on
 * every path before any dialog is shown.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.PageFormCutiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiSubmitCallback implements Callback<ReturnValue> {
    public final PageFormCutiActivity activity;
    public final ProgressDialog dialog;

    public CutiSubmitCallback(PageFormCutiActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A null body (error status or empty response) is reported the same way as a failed
        // call, so the progress dialog is always dismissed.
        if (response.body() == null) {
            // onFailure never reads its throwable, so passing null is enough to reuse its
            // dismiss-and-report path.
            onFailure(call, null);
        } else if (response.body().isStatus()) {
            dialog.dismiss();
            // The server's remarks text is shown unchanged in the success dialog.
            activity.showDialogIfoSuccess(response.body().getRemarks());
        }else {
            dialog.dismiss();
            activity.showDialogIfo(response.body().getRemarks());
        }
    }
}
