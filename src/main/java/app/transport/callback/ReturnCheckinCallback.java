/*
 * Handles each poll for check-in data on the route detail screen. A true status passes the data to
 * showPassengers and then schedules the next poll through scheduleRefresh, so the list is shown
 * before polling continues.
 */
package app.transport.callback;

import android.util.Log;

import com.calnovik.general.jiep.transport.activity.DetailTrayekActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnCheckin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnCheckinCallback implements Callback<ClsReturnCheckin> {

    public final DetailTrayekActivity detailActivity;

    public ReturnCheckinCallback(DetailTrayekActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(Call<ClsReturnCheckin> call, Response<ClsReturnCheckin> response) {
        // A missing body still schedules a refresh; when the status is false no refresh is scheduled,
        // so polling stops.
        ClsReturnCheckin body = response.body();
        if (body == null) {
            DetailTrayekActivity.scheduleRefresh(detailActivity);
        } else if (body.isStatus()) {
            DetailTrayekActivity.showPassengers(detailActivity, body.getData());
            DetailTrayekActivity.scheduleRefresh(detailActivity);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnCheckin> call, Throwable t) {
        // A network failure also keeps polling, and the message is logged; String.valueOf turns a
        // null message into the text "null".
        DetailTrayekActivity.scheduleRefresh(detailActivity);
        Log.e("Error : ", String.valueOf(t.getMessage()));
    }
}
