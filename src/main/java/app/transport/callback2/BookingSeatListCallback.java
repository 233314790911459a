/*
 * Fills the booking activity's spinnerSeatPulang from a list of ClsVwTransportListSeat rows. Each
 * seat value is kept once, in first-seen order, and the new adapter is stored in pulangAdapter.
 * The progress dialog is dismissed on every path. An empty list, a thrown exception or a network
 * failure also shows the reload message, while an unsuccessful HTTP response only dismisses the
 * dialog.
 */
package app.transport.callback2;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingSeatListCallback implements Callback<List<ClsVwTransportListSeat>> {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingSeatListCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListSeat>> call, Response<List<ClsVwTransportListSeat>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListSeat> response2 = response.body();
            try {
                // Raw list holding whatever getSeat() returns. The contains() check uses equals,
                // so seats "1A", "1B", "1A" become the items "1A", "1B".
                ArrayList spinnerList1 = new ArrayList<>();
                // A null body throws on size() and goes to the catch. That path dismisses the
                // dialog and shows the reload message, the same as an empty list, and also writes
                // a log line.
                if (response2.size() > 0) {
                    for (ClsVwTransportListSeat t1 : response2) {
                        if (!spinnerList1.contains(t1.getSeat())) {
                            spinnerList1.add(t1.getSeat());
                        }
                    }
                    // A new adapter replaces any earlier pulangAdapter on each successful load, so
                    // the spinner shows only this response's seats.
                    bookingActivity.pulangAdapter = new ArrayAdapter<>(bookingActivity,R.layout.temp_item_spinner3,
                            spinnerList1);
                    bookingActivity.pulangAdapter
                            .setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    bookingActivity.spinnerSeatPulang.setAdapter(bookingActivity.pulangAdapter);
                    bookingActivity.progressDialog.dismiss();
                } else {
                    bookingActivity.progressDialog.dismiss();
                    TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
                }
            } catch (Exception e) {
                bookingActivity.progressDialog.dismiss();
                TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
                Log.d("error", e.getMessage().toString());
            }
        } else {
            bookingActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListSeat>> call, Throwable t) {
        bookingActivity.progressDialog.dismiss();
        TransportBookingBerangkatPulang.showReloadMessage(bookingActivity);
    }
}
