package app.core.karvid.activity;

import android.content.Intent;

import com.calnovik.karvid.activity.KarvidCheckin;
import com.calnovik.karvid.activity.KarvidMenu;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the check-in form's insert: on success a success message, whose OK goes back to the
 * quarantine list (the form closed); otherwise the server's message, or the failure, in an error dialog.
 */
public class KarantinaInsertCallback implements Callback<ReturnValue> {
    private final KarvidCheckin activity;

    public KarantinaInsertCallback(KarvidCheckin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.status) {
            ApiContainer.showSuccessWithCallback(activity, "Data Karantina berhasil disimpan", dialog -> {
                dialog.dismissWithAnimation();
                Intent menu = new Intent(activity, KarvidMenu.class);
                menu.putExtra("header", activity.getIntent().getStringExtra("header"));
                activity.startActivity(menu);
                activity.finish();
            });
        } else {
            String message = result == null ? "Gagal menyimpan data (" + response.code() + ")"
                    : result.message != null ? result.message : result.err;
            ApiContainer.showErrorDialog(activity, message);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
