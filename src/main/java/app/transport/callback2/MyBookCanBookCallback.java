/*
 * Copies the two values of a successful ClsTransportIsCanBook reply into the activity:
 * getIs_can_book() into bookingState and getJam() into cutoffTime. Nothing else is updated or
 * redrawn here, and unsuccessful or failed replies leave both fields unchanged.
 */
package app.transport.callback2;

import com.calnovik.general.mtbu.bis.activity.TransportMyBook;
import com.calnovik.general.mtbu.bis.model.ClsTransportIsCanBook;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBookCanBookCallback implements Callback<ClsTransportIsCanBook> {
    public final TransportMyBook activity;

    //constructor
    public MyBookCanBookCallback(TransportMyBook activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportIsCanBook> call, Response<ClsTransportIsCanBook> response) {
        if (response.isSuccessful()) {
            ClsTransportIsCanBook d = response.body();
            try{
                // A null body throws here and is only logged, so neither field changes.
                activity.bookingState = d.getIs_can_book();
                activity.cutoffTime = d.getJam();

            } catch (Exception e){
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTransportIsCanBook> call, Throwable t) {

    }
}
