/*
 * Shows booking details for review. A successful, non-empty list of ClsTransportDetailBooking goes
 * into a new SeatReviewAdapter on rv_pkh and the list is made visible, while an empty list hides
 * it. Unsuccessful or failed replies leave rv_pkh as it was.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailReview;
import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;

import java.util.List;

import app.transport.adapter2.SeatReviewAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailReviewCallback implements Callback<List<ClsTransportDetailBooking>> {
    public final TransportDetailReview activity;

    //constructor
    public DetailReviewCallback(TransportDetailReview activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportDetailBooking>> call, Response<List<ClsTransportDetailBooking>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportDetailBooking> clsTransportDetailBookings = response.body();
            // A new adapter is created for each non-empty reply. An empty list only hides rv_pkh
            // and keeps its old adapter.
            if (clsTransportDetailBookings.size() > 0) {
                activity.rv_pkh.setAdapter(new SeatReviewAdapter(activity,clsTransportDetailBookings));
                activity.rv_pkh.setVisibility(View.VISIBLE);

            } else {
                activity.rv_pkh.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsTransportDetailBooking>> call, Throwable t) {

    }
}
