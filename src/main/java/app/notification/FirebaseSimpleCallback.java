/*
 * Retrofit callback that logs the status flag of a ClsReturnValue reply, or "Status false" when
 * the body is missing or unreadable. Transport failures are logged as "Failed" only, without the
 * cause.
 */
package app.notification;

import android.util.Log;

import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseSimpleCallback implements Callback<ClsReturnValue> {
    public FirebaseSimpleCallback(ReceiverArgs receiverArgs){}

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response){
        try {
            Log.e("FIREBASE", "Status " + response.body().isStatus());
        }catch (Exception x){
            Log.e("FIREBASE", "Status false");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t){
        Log.e("FIREBASE", "Failed");
    }

}
