/*
 * Fills the activity's name, depart and seat texts from a ClsVwTransportTrans reply and shows
 * availableLayout. It shares availableLayout with MyBookTodayDetailCallback, so when both replies
 * arrive, the later one decides whether the layout is visible.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportMyBookToday;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBookTodayCallback implements Callback<ClsVwTransportTrans> {

    public final TransportMyBookToday activity;

    //constructor
    public MyBookTodayCallback(TransportMyBookToday activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsVwTransportTrans> call, Response<ClsVwTransportTrans> response) {
        if (response.isSuccessful()) {
            try {
                ClsVwTransportTrans clsVwTransportTrans = response.body();
                activity.nameText.setText(clsVwTransportTrans.getNrp() + " - " + clsVwTransportTrans.getNama());
                // The line reads getDari(), " - ", getTujuan() and getJamberangkat() in brackets,
                // so A, B and T give "A - B (T)".
                activity.departText.setText(clsVwTransportTrans.getDari() + " - " + clsVwTransportTrans.getTujuan() + " (" + clsVwTransportTrans.getJamberangkat() + ")");
                activity.departSeatText.setText(clsVwTransportTrans.getBis() + " - Seat : " + clsVwTransportTrans.getKursi_no());
                // Reached only if every getter above succeeded. An exception, such as one from a
                // null body, is swallowed: the layout's visibility stays unchanged, though texts
                // set before it keep their new values.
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
