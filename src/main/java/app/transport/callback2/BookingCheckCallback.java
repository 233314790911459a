/*
 * Runs a two-step seat check before a booking is confirmed. If the first response carries data,
 * the activity's seat-taken warning is shown. Only when that data is null does a second
 * getIsHasSeatedTransport call go out, with the stored token, the selected spinnerSeatPulang item
 * and pidPulang. The second response either reports the seat as already booked or, when the
 * required spinners all have selections, opens a Yes/No confirmation whose Yes button submits
 * through BookingSubmitListener. Null bodies and network failures show the activity's reload
 * message, and the progress dialog is dismissed in every branch except the seat-taken warning of
 * the first check.
 */
package app.transport.callback2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.onepama.general.R;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingCheckCallback implements Callback<ClsFTWReturnValue> {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingCheckCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        ClsFTWReturnValue response2 = response.body();
        // Retrofit leaves body() null for a non-2xx response, so an HTTP error lands in the
        // reload-message branch at the bottom.
        if (response2 != null) {
            // Non-null data from the first check ends the flow with the warning and no second
            // request. This branch does not dismiss the progress dialog itself.
            if (response2.getData() != null) {
                TransportBookingBerangkatPulang.showSeatTakenWarning(bookingActivity);
            } else {
                // The token falls back to an empty string when it is absent from preferences. The
                // selected item of spinnerSeatPulang is read here, before the spinner checks
                // below, so that spinner must already have a selection when this response arrives.
                ApiContainer.createAuthService()
                        .getIsHasSeatedTransport(bookingActivity.preferences.getString("token",
                                ""), bookingActivity.spinnerSeatPulang.getSelectedItem().toString(),
                                bookingActivity.pidPulang)
                        .enqueue(new Callback<ClsFTWReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
                        ClsFTWReturnValue response2 = response.body();
                        if (response2 != null) {
                            // Non-null data on the second check means the chosen seat is taken.
                            // The user gets a dialog and a long toast, and no confirmation is
                            // offered.
                            if (response2.getData() != null) {
                                bookingActivity.progressDialog.dismiss();
                                bookingActivity.showDialogIfo("Kursi telah di pesan , mohon memesan kursi lain");
                                Toast.makeText(bookingActivity, "Mohon Memilih Seat lain!", Toast.LENGTH_LONG).show();
                            } else {
                                bookingActivity.progressDialog.dismiss();
                                // Confirmation is offered only when all eight spinners read here
                                // are non-null and each has a selected item. Otherwise the user is
                                // told to complete the data and to go back and re-enter the screen
                                // to reload.
                                if (bookingActivity.spinnerSeatBerangkat != null &&
                                        bookingActivity.spinnerSeatBerangkat.getSelectedItem() != null && bookingActivity.spinnerBisBerangkat
                                        != null && bookingActivity.spinnerBisBerangkat.getSelectedItem() != null &&
                                        bookingActivity.spinnerBisPulang != null && bookingActivity.spinnerBisPulang.getSelectedItem() != null
                                        && bookingActivity.spinnerSeatBerangkat != null && bookingActivity.spinnerSeatBerangkat.getSelectedItem()
                                        != null && bookingActivity.spinnerSeatPulang != null && bookingActivity.spinnerSeatPulang
                                        .getSelectedItem() != null && bookingActivity.spinnerDomisili != null && bookingActivity.spinnerDomisili
                                        .getSelectedItem() != null && bookingActivity.spinnerJamBerangkat != null && bookingActivity
                                        .spinnerJamBerangkat.getSelectedItem() != null && bookingActivity.spinnerJamPulang != null &&
                                        bookingActivity.spinnerJamPulang.getSelectedItem() != null && bookingActivity.spinnerShift != null &&
                                        bookingActivity.spinnerShift.getSelectedItem() != null) {
                                    // Nothing is submitted when this dialog is built. The submit
                                    // happens only from the Yes button. The No button has a null
                                    // listener, so declining submits nothing.
                                    LovelyStandardDialog messageDialog = new LovelyStandardDialog(bookingActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                    messageDialog.setTopColorRes(R.color.colorPrimary);
                                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                    messageDialog.setTitle("Confirmation");
                                    messageDialog.setMessage("Memesan Bis ??");
                                    messageDialog.setPositiveButton("Yes",new BookingSubmitListener(bookingActivity));
                                    messageDialog.setNegativeButton("No",null);
                                    messageDialog.show();
                                } else {
                                    bookingActivity.showDialogIfo("Mohon Lengkapi data Anda !");
                                    Toast.makeText(bookingActivity,
                                            "Back Lalu masuk lagi untuk reload", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // A null body on the second check gets the same handling as a network
                            // failure.
                            TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
                            bookingActivity.progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
                        // String.valueOf turns a null exception message into the text "null"
                        // before it is logged.
                        Log.d("tracelog", String.valueOf(t.getMessage()));
                        TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
                        bookingActivity.progressDialog.dismiss();
                    }
                });
            }
        } else {
            // A null body on the first check, such as from an HTTP error, skips both the seat
            // checks and the confirmation.
            TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
            bookingActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // The first check's network failure is handled the same way as the inner one: a log line,
        // the reload message and a dismissed progress dialog.
        Log.d("tracelog", String.valueOf(t.getMessage()));
        TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
        bookingActivity.progressDialog.dismiss();
    }
}
