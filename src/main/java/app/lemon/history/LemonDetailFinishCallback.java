/*
 * Closes LemonDetailActivity once the server reports a true status; a false status keeps the
 * screen open. The callback takes no progress dialog, so any dialog the caller showed is not
 * dismissed here.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailFinishCallback implements Callback<ReturnValue> {
    public final LemonDetailActivity activity;

    public LemonDetailFinishCallback(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The body is checked for null, and a failure is handled with no message.
        if (response.body() != null && response.body().isStatus()) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

    }
}
