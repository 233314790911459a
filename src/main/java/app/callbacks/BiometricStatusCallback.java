/*
 * Copies the server's status flag into the "biometric_login" preference, true or false, whenever
 * the response is successful and has a body. Unsuccessful responses, null bodies and failures
 * leave the stored value as it was.
 */
package app.callbacks;

import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BiometricStatusCallback implements Callback<ClsReturnValue> {
    private final MainActivity activity;

    public BiometricStatusCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        ClsReturnValue responses = response.body();
        if (response.isSuccessful() && responses != null){
            activity.preferences.putBoolean2("biometric_login",responses.isStatus());
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

    }
}
