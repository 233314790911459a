/*
 * Reports the result of a ReturnValue request on MessExReviewOrderHistoryPerNrp. Both callbacks
 * dismiss the progress dialog first. A network failure or a missing body then shows the general
 * error text through showDialogIfo. A true status shows the server's remarks through
 * showDialogIfoSuccess, and a false status shows them through showDialogIfo.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderHistoryPerNrp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewHistoryCallback implements Callback<ReturnValue> {

    public final MessExReviewOrderHistoryPerNrp activity;
    public final ProgressDialog dialog;

    public ReviewHistoryCallback(MessExReviewOrderHistoryPerNrp activity, ProgressDialog messDialog) {
        this.activity = activity;
        this.dialog = messDialog;
    }


    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dialog is dismissed before any message, so the progress dialog closes whatever the
        // outcome.
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // An unsuccessful response usually has a null body, which is shown as a system error.
        ReturnValue resp = response.body();
        if (resp == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (resp.isStatus()) {
            activity.showDialogIfoSuccess(resp.getRemarks());
        } else {
            activity.showDialogIfo(resp.getRemarks());
        }
    }
}
