/*
 * Handles a ReturnValue response for MessExReviewOrderHistoryPerNrp. In both callbacks the
 * progress dialog is closed first. Network failures and empty bodies then get the general error
 * text. A true status puts the remarks in the success dialog via showDialogIfoSuccess, and a false
 * status shows them via showDialogIfo.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderHistoryPerNrp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewHistoryDialogCallback implements Callback<ReturnValue> {

    public final MessExReviewOrderHistoryPerNrp activity;
    public final ProgressDialog dialog;

    public ReviewHistoryDialogCallback(MessExReviewOrderHistoryPerNrp activity, ProgressDialog messDialog) {
        this.activity = activity;
        this.dialog = messDialog;
    }


    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // A missing body is reported with the general system error message.
        ReturnValue resp = response.body();
        if (resp == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // Returning here keeps isStatus from being called on a null body.
            return;
        }
        if (resp.isStatus()) {
            activity.showDialogIfoSuccess(resp.getRemarks());
        } else {
            activity.showDialogIfo(resp.getRemarks());
        }
    }
}
