/*
 * Discards the outcome of a call that returns a raw body: both callbacks are empty, and the
 * VpnDetector passed in is not stored.
 */
package app.callbacks;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IgnoreResponseCallback implements Callback<ResponseBody> {
    public IgnoreResponseCallback(VpnDetector detector){

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
