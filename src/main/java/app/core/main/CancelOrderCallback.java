package app.core.main;

import android.widget.Toast;

import com.calnovik.general.KipoolWaiting;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to KipoolWaiting's cancel (Servicekipool/cancelTransaksi): a cancelled order shows its remarks and closes
 * the waiting screen; a refusal shows its remarks and the wait goes on; a failed call says so and the wait goes on.
 */
public class CancelOrderCallback implements Callback<ReturnValue> {
    public final KipoolWaiting waiting;

    public CancelOrderCallback(KipoolWaiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            Toast.makeText(waiting, result.remarks, Toast.LENGTH_SHORT).show();
            waiting.finish();
        } else {
            Toast.makeText(waiting, result == null ? "Order tidak bisa dibatalkan" : result.remarks, Toast.LENGTH_SHORT).show();
            waiting.timer.start();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        Toast.makeText(waiting, "Failled connecting server", Toast.LENGTH_SHORT).show();
        waiting.timer.start();
    }
}
