package app.omas.ui;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.model.ReturnValueOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the agreement sent by KesepakatanSubmitListener (insertKesepakatanMTBU): a stored agreement shows the
 * server's remarks in green and reads the agreement again (FormKesepakatanMtbu.refreshData), so the form shows it
 * signed; a refusal or a failed call shows why in red.
 */
public class KesepakatanInsertCallback implements Callback<ReturnValueOmas> {
    public final FormKesepakatanMtbu activity;

    public KesepakatanInsertCallback(FormKesepakatanMtbu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        ReturnValueOmas result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            new SnackbarHelper(activity, ApiContainer.emptyToBlank(result.getRemarks()), "hijau");
            FormKesepakatanMtbu.refreshData(activity);
        } else {
            new SnackbarHelper(activity, result != null ? ApiContainer.emptyToBlank(result.getRemarks()) : "Error Connection", "merah");
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        new SnackbarHelper(activity, "" + t.getMessage(), "merah");
    }
}
