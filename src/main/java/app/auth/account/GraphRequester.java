package app.auth.account;

import android.app.Activity;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls Microsoft Graph with the access token of the sign-in and hands the JSON answer (or the
 * failure) to the callbacks on the activity's main thread.
 */
public class GraphRequester {

    public static void callGraphApi(final Activity activity, String endpoint, String accessToken,
                                    final GraphSuccessCallback onSuccess, final GraphErrorCallback onError) {
        Request request = new Request.Builder()
                .url(endpoint)
                .header("Authorization", "Bearer " + accessToken)
                .get()
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError.onErrorResponse(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Graph answered " + response.code());
                    }
                    final JSONObject profile = new JSONObject(response.body().string());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onResponse(profile);
                        }
                    });
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onError.onErrorResponse(e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
