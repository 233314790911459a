package app.core.karvid.callback;

import com.calnovik.karvid.activity.KarvidCheckoutDetail;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the checkout: on success a success message whose OK closes the detail screen (back to
 * the location's list, which reloads on resume); otherwise the server's message, or the failure.
 */
public class UpdateCheckoutCallback implements Callback<ReturnValue> {
    private final KarvidCheckoutDetail activity;

    public UpdateCheckoutCallback(KarvidCheckoutDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.status) {
            ApiContainer.showSuccessWithCallback(activity, "Checkout berhasil disimpan", dialog -> {
                dialog.dismissWithAnimation();
                activity.finish();
            });
        } else {
            String message = result == null ? "Gagal menyimpan checkout (" + response.code() + ")"
                    : result.message != null ? result.message : result.err;
            ApiContainer.showErrorDialog(activity, message);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
