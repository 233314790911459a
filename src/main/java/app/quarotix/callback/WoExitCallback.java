/*
 * Retrofit callback for leaving a work order from the mechanic review screen. It dismisses the
 * progress dialog first in every case. A network failure or a missing body shows a generic
 * system-error dialog, a true status shows a success dialog, and any other result shows the
 * server's remarks.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoExitCallback implements Callback<ReturnValue> {
    public final QuarotixWOMechanicReview review;
    public final ProgressDialog dialog;

    public WoExitCallback(QuarotixWOMechanicReview review, ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // A response with no body is reported as a system error.
        ReturnValue response1 = response.body();
        if (response1 == null) {
            review.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        // isStatus decides between success and failure; a body with a false status is a
        // server-side refusal, not a connection problem.
        if(response1.isStatus()){
            review.showDialogIfoSuccess("Berhasil keluar dari WO!");
        }
        else {
            // The remarks are shown exactly as the server sent them, including a null value.
            review.showDialogIfo(response1.getRemarks());
        }
    }
}
