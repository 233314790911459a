/*
 * Retrofit callback for saving a review to the server. It dismisses the progress dialog it was
 * given on every outcome. A body with a true status opens an info dialog whose Ok button finishes
 * the review through LkmReviewFinishClick. A false status shows the server's remarks through
 * showDialogIfo. A missing body and a network failure each show their own fixed message.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkmReviewSaveCallback implements Callback<ReturnValue> {

    private final QuarotixLKMReview review;
    private final ProgressDialog dialog;

    public LkmReviewSaveCallback(QuarotixLKMReview review, ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed before any branch, so no response path leaves it on
        // screen.
        dialog.dismiss();
        ReturnValue retVal = response.body();
        // A missing body (error HTTP status) is reported to the user. On success the review only closes from the
        // dialog's "Ok", not automatically.
        if (retVal == null) {
            review.showDialogIfo("Gagal menyimpan ke server!");
            return;
        }
        if (retVal.isStatus()) {
            // Info dialog whose "Ok" button closes the review screen
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(review, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // setCancelable(false) stops back presses and outside taps from closing the dialog
            // without running the Ok listener.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Data tersimpan ke server!");
            infoDialog.setPositiveButton("Ok", new LkmReviewFinishClick(review));
            infoDialog.show();
        } else {
            review.showDialogIfo(retVal.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        // This message differs from the missing-body message in onResponse, so the user can tell a
        // transport failure from an error status.
        review.showDialogIfo("Gagal menyimpan ke server, data disimpan ke draft!");
    }
}
