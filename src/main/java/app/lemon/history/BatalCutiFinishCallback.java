/*
 * Closes LemonBatalCutiActivity when the server reply carries a true status. A null body, a false
 * status or a transport failure leaves the screen open and shows no message.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatalCutiFinishCallback implements Callback<ReturnValue> {
    public final LemonBatalCutiActivity activity;

    public BatalCutiFinishCallback(LemonBatalCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        // The null check comes first because a non-2xx reply has no body.
        if (returnValue != null && returnValue.isStatus()) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

    }
}
