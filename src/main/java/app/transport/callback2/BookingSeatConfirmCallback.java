/*
 * Handles the reply to a seat confirmation from the booking detail screen. Both callbacks first
 * dismiss the caller's progress dialog and then report through the screen's dialogs. A true status
 * shows the fixed success text, and a false status shows the server's remarks. A reply with no
 * body, or a call that failed outright, shows the fixed system error message.
 */
package app.transport.callback2;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingSeatConfirmCallback implements Callback<ReturnValue> {
    public final TransportDetailBooking activity;
    public final ProgressDialog progressDialog;

    public BookingSeatConfirmCallback(TransportDetailBooking activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed first on every reply, so the spinner is gone before a result
        // dialog appears.
        progressDialog.dismiss();
        // Read without checking the success flag; an error reply with no body shows the system
        // error message.
        ReturnValue value = response.body();
        if (value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (value.isStatus()) {
            activity.showDialogIfoSuccess("Anda terkonfirmasi duduk disini!");
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        // A network failure shows the same text as a reply with no body.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
