/*
 * Handles the server reply to a follow-up review save: the progress dialog is dismissed first,
 * then either a success dialog or a message dialog is shown on the review activity. Success shows
 * the returned remarks in a dialog whose Ok button runs FTWFollowupFinishListener, while a false
 * status shows the remarks through showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCSReview;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupResultCallback implements Callback<ReturnValueOmas> {
    public final FTWFollowupLRCSReview review;
    public final ProgressDialog dialog;

    public FollowupResultCallback(FTWFollowupLRCSReview review, ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before the body is read, so the progress dialog is gone whichever branch
        // follows.
        dialog.dismiss();
        // An unsuccessful response or a null body shows the same message as a network failure.
        ReturnValueOmas r = response.body();
        if (!response.isSuccessful() || r == null) {
            review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        // The status flag in the body, not the HTTP result, decides between the success dialog and
        // the plain message; both show the server's remarks.
        if (r.isStatus()){
            String remarks = r.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(review, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            // Not cancelable, so the user must press Ok, which closes the review.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new FTWFollowupFinishListener(review));
            infoDialog.show();
        }else{
            review.showDialogIfo(r.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // A network failure shows the same fixed system message as an unsuccessful or empty
        // response.
        dialog.dismiss();
        review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
