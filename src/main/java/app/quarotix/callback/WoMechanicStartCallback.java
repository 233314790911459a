/*
 * Retrofit callback for starting a work order, with the same structure as WoMechanicCloseCallback.
 * It first dismisses the progress dialog. A true status then shows a success message through
 * showDialogIfoSuccess and a false status shows the server's remarks. A missing body or a network
 * failure shows a fixed system message.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoMechanicStartCallback implements Callback<ReturnValue> {

    private final QuarotixWOMechanicReview review;
    private final ProgressDialog dialog;

    public WoMechanicStartCallback(QuarotixWOMechanicReview review,
                                   ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // A missing body shows the generic system message. A false status shows the server remarks instead
        // of the success text.
        ReturnValue retVal = response.body();
        if (retVal == null) {
            review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (retVal.isStatus()) {
            review.showDialogIfoSuccess("Berhasil memulai WO!");
        } else {
            review.showDialogIfo(retVal.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Dismissing before showing the message keeps the progress dialog from staying over the
        // error dialog.
        dialog.dismiss();
        review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
