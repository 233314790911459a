package app.transport.callback2;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBooking;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles a seat confirmation the same way as BookingConfirmCallback: a fixed success message, or
 * the server remarks.
 */
public class BookingSeatConfirmCallback implements d_2<ReturnValue> {
    public final TransportDetailBooking activity;
    public final ProgressDialog progressDialog;

    public BookingSeatConfirmCallback(TransportDetailBooking activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        // Dismissed before any dialog opens, on both the reply path and the failure path.
        progressDialog.dismiss();
        // Read without checking the success flag, so an error reply with no body throws on the
        // next line.
        ReturnValue value = response.b;
        if (value.isStatus()) {
            activity.showDialogIfoSuccess("Anda terkonfirmasi duduk disini!");
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
