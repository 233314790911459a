/*
 * Reports a ReturnValue to MessExReviewOrderManualHistoryPerNrp after dismissing the progress
 * dialog, in the same way as ManualHistoryPerNrpCallback. The only check is whether the body is
 * null, not response.isSuccessful(). A null body and a transport failure show the fixed
 * system-error text. Any parsed body shows its remarks as either a success or an info dialog,
 * chosen by isStatus().
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderManualHistoryPerNrp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualHistoryPerNrpResultCallback implements Callback<ReturnValue> {

    private final MessExReviewOrderManualHistoryPerNrp activity;
    private final ProgressDialog dialog;

    public ManualHistoryPerNrpResultCallback(MessExReviewOrderManualHistoryPerNrp activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed before any branch runs, so no path leaves it on screen.
        dialog.dismiss();
        // An HTTP error gives a null body, so the system error dialog is shown instead.
        ReturnValue ret = response.body();
        if (ret == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (ret.isStatus()) {
            activity.showDialogIfoSuccess(ret.getRemarks());
        } else {
            activity.showDialogIfo(ret.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
