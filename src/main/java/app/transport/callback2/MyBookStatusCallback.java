/*
 * Chooses the next step from the user's booking status reply. If the reply body has non-null data,
 * showAlreadyBookedAlert runs; if the data or the whole body is null, openBookingActivity runs
 * instead. Each reply ends in exactly one of these two activity calls.
 */
package app.transport.callback2;

import android.util.Log;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportMyBook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//callback / respond from api about booking status of this user
public class MyBookStatusCallback implements Callback<ClsFTWReturnValue> {
    public final TransportMyBook activity;

    //constructor
    public MyBookStatusCallback(TransportMyBook activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        // isSuccessful() is not checked, so an error reply, whose body is null, takes the path
        // that opens the booking activity.
        ClsFTWReturnValue clsFTWReturnValue = response.body();
        if (clsFTWReturnValue != null) {
            if (clsFTWReturnValue.getData() != null) {
                TransportMyBook.showAlreadyBookedAlert(activity);
                Log.d("11","11");
            } else {
                TransportMyBook.openBookingActivity(activity);
                Log.d("22","22");
            }

        } else {
            TransportMyBook.openBookingActivity(activity);
            Log.d("33","33");
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // Even a network failure opens the booking screen.
        Log.d("tracelog", String.valueOf(t.getMessage()));
        TransportMyBook.openBookingActivity(activity);
        Log.d("44","14441");
    }
}
