package app.notification;

import android.util.Log;

import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Response;

public class FirebaseDetailedCallback implements v.d_2<ClsReturnValue> {
    public FirebaseDetailedCallback(ReceiverArgs receiverArgs){}

    @Override
    public void onResponse(v.b<ClsReturnValue> call, Response<ClsReturnValue> response){
        try {
            Log.e("FIREBASE", "Status " + response.b.isStatus());
        }catch (Exception x){
            Log.e("FIREBASE", "Status false");
        }
    }

    @Override
    public void onFailure(v.b<ClsReturnValue> call, Throwable t){
        Log.e("FIREBASE", "Failed : " + t.toString());
    }

}
