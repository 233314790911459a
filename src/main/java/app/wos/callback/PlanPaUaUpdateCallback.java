/*
 * Handles the reply to a plan update. It closes the progress dialog and then shows one message in
 * the activity. That message is a generic system-error text on transport failure or an empty body,
 * and otherwise the server's remarks.
 */
package app.wos.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanPaUaUpdateCallback implements Callback<ReturnValue> {
    public final WosUpdatePlanPaUa activity;
    public final ProgressDialog dialog;

    public PlanPaUaUpdateCallback(WosUpdatePlanPaUa activity, ProgressDialog dialog) {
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
        // The dialog is closed on every path before the body is read.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so server errors land here too.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Both status outcomes show getRemarks, so the server's text alone tells the user the
        // result.
        if (returnValue.isStatus()) {
            activity.showDialogIfo(returnValue.getRemarks());
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
