/*
 * Retrofit callback for a work-order approval request from QuarotixWOMechanicReview. It first
 * dismisses the progress dialog it was given. A true status shows a non-cancelable info dialog
 * holding the server's remarks, whose Ok button runs WoMechanicFinishClick to reload the review. A
 * false status shows the remarks through showDialogIfo. A missing body and a network failure show
 * the same fixed system message.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoMechanicApprovalCallback implements Callback<ReturnValue> {

    private final QuarotixWOMechanicReview review;
    private final ProgressDialog dialog;

    public WoMechanicApprovalCallback(QuarotixWOMechanicReview review, ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // A missing body shows the generic system message. On both other paths the remarks text reaches the user.
        ReturnValue retVal = response.body();
        if (retVal == null) {
            review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (retVal.isStatus()) {
            String remarks = retVal.getRemarks();
            // Info dialog showing the server remarks; "Ok" reloads the review
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(review, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            // setCancelable(false) means the dialog closes only through Ok, so the reload always
            // runs before the user continues.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new WoMechanicFinishClick(review));
            infoDialog.show();
        } else {
            review.showDialogIfo(retVal.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dialog is dismissed first so the progress indicator does not stay behind the error
        // message.
        dialog.dismiss();
        review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
