/*
 * Fills the activity's return and return-seat texts from a ClsVwTransportTrans reply and shows
 * availableLayout; an unsuccessful reply or a failed call hides it. MyBookTodayCallback sets the
 * same layout, so whichever reply arrives last decides its visibility.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportMyBookToday;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBookTodayDetailCallback implements Callback<ClsVwTransportTrans> {

    public final TransportMyBookToday activity;

    //constructor
    public MyBookTodayDetailCallback(TransportMyBookToday activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsVwTransportTrans> call, Response<ClsVwTransportTrans> response) {
        if (response.isSuccessful()) {
            try {
                ClsVwTransportTrans clsVwTransportTrans = response.body();
                activity.returnText.setText(clsVwTransportTrans.getDari() + " - " + clsVwTransportTrans.getTujuan() + " (" + clsVwTransportTrans.getJamberangkat() + ")");
                // The seat text joins getBis() and getKursi_no() with " - Seat : ", so bus X and
                // seat 4 give "X - Seat : 4".
                activity.returnSeatText.setText(clsVwTransportTrans.getBis() + " - Seat : " + clsVwTransportTrans.getKursi_no());
                // An exception before this line, such as one from a null body, is swallowed and
                // leaves the layout as it was.
                activity.availableLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {

            }


        } else {

            activity.availableLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFailure(Call<ClsVwTransportTrans> call, Throwable t) {
        activity.availableLayout.setVisibility(View.GONE);
    }
}
