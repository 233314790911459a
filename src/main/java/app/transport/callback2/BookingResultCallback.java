/*
 * Handles the result of a booking submission and dismisses the progress dialog it was given before
 * showing anything. When status is true it shows a non-cancelable dialog with the server's
 * remarks, whose Ok button finishes the activity through BookingCloseListener. When status is
 * false it shows an info dialog built from the remarks. A null body and a network failure both
 * show the same generic system-error message.
 */
package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingResultCallback implements Callback<ReturnValue> {
    public final TransportBookingBerangkatPulang bookingActivity;
    /**
     * The caller supplies this dialog instead of it being read from the activity. Both callbacks
     * dismiss it first, so it is gone before any result dialog appears.
     */
    public final ProgressDialog progressDialog;

    public BookingResultCallback(TransportBookingBerangkatPulang bookingActivity, ProgressDialog progressDialog) {
        this.bookingActivity = bookingActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();

        ReturnValue value = response.body();
        if (value == null) {
            bookingActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                    "lanjut.!");
            return;
        }
        if (value.isStatus()) {
            String remarks = value.getRemarks();
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(bookingActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            // Because the dialog is not cancelable, Ok, which finishes the activity, is the only
            // way out.
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage(remarks);
            messageDialog.setPositiveButton("Ok", new BookingCloseListener(bookingActivity));
            messageDialog.show();
        } else {
            // Remarks containing the substring "unique" are replaced by a fixed already-booked
            // message. Other remarks are shown as received. For example, "duplicate value violates
            // unique index" gives the fixed text, while "Seat full" is shown as is.
            if (value.getRemarks().toString().contains("unique")) {
                bookingActivity.showDialogIfo(
                        "Anda sudah memesan BIS sebelumnya!");
            } else {
                bookingActivity.showDialogIfo(value.getRemarks());
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();

        bookingActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                "lanjut.!");
    }
}
