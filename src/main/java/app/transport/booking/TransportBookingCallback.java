/*
 * Handles the asynchronous answer to the booking detail request started by
 * TransportDetailBookingActivity, writing directly into that activity's public fields. A
 * successful, non-empty list gets a new TransportDetailBookingAdapter on the activity's
 * RecyclerView and makes the list visible; an empty or missing body hides the list.
 */
package app.transport.booking;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;

import app.transport.booking.adapter.TransportDetailBookingAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportBookingCallback implements Callback<List<ClsTransportDetailBooking>> {
    public final TransportDetailBookingActivity activity;

    public TransportBookingCallback(TransportDetailBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportDetailBooking>> call, Response<List<ClsTransportDetailBooking>> response) {
        // Non-2xx responses change nothing, so the list stays hidden as onCreate left it.
        if (response.isSuccessful()) {
            // A successful response with an empty body makes bookings null, which is shown as
            // an empty list.
            List<ClsTransportDetailBooking> bookings = response.body();
            if (bookings != null && bookings.size() > 0) {
                // A fresh adapter is built for each response, using the text of busNameText and
                // the stored username. busNameText must already be assigned, and onCreate assigns
                // it before it enqueues the call.
                this.activity.adapter = new TransportDetailBookingAdapter(this.activity, bookings, this.activity.busNameText.getText().toString(), this.activity.username, new TransportDetailBookingAdapter.OnSeatActionListener() {
                });
                this.activity.recyclerView.setAdapter(this.activity.adapter);
                this.activity.recyclerView.setVisibility(View.VISIBLE);
            } else {
                this.activity.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures, including a cancelled call, are ignored, and the list stays hidden.
     */
    @Override
    public void onFailure(Call<List<ClsTransportDetailBooking>> call, Throwable t) {

    }
}
