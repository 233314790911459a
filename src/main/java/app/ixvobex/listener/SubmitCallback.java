package app.ixvobex.listener;

import android.widget.Toast;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the take-up's ServiceTCA/postSinglePressure2: the progress closes; a taken record
 * is told and the screen closes back to the unit's tyres (which load again); a refusal shows the
 * server's remarks and the form stays.
 */
public class SubmitCallback implements Callback<ReturnValue> {
    private final IxvoBexUnderPressureTakeUp activity;

    public SubmitCallback(IxvoBexUnderPressureTakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dismissProgress();
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            Toast.makeText(activity, "Pressure berhasil di-Submit", Toast.LENGTH_LONG).show();
            activity.finish();
        } else if (response.body() != null) {
            new SnackbarHelper(activity, response.body().getRemarks(), "merah");
        } else {
            new SnackbarHelper(activity, "Gagal Submit Pressure. Error Code: " + response.code(), "merah");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dismissProgress();
        new SnackbarHelper(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
