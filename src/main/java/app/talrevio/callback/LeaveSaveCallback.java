/*
 * Reports the result of saving leave data. It closes the progress dialog passed in at
 * construction, then shows a success or failure alert. On success it calls the static
 * HrgaCuti.reloadCuti with the activity so the screen reloads its data.
 */
package app.talrevio.callback;

import android.app.ProgressDialog;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveSaveCallback implements Callback<ReturnValue> {

    public final HrgaCuti cutiActivity;
    public final ProgressDialog progressDialog;

    public LeaveSaveCallback(HrgaCuti activity, ProgressDialog dialog) {
        this.cutiActivity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        progressDialog.dismiss();

        // A null body, which includes an HTTP error reply, leads to the failure alert, so no
        // separate isSuccessful check is needed.
        if (response.body() != null && response.body().isStatus()) {

            ApiContainer.showAlertQuiet(cutiActivity, "Info", "Data berhasil dirubah!", R.drawable.ic_emoji_smile);

            HrgaCuti.reloadCuti(cutiActivity);

        } else {

            ApiContainer.showAlertQuiet(cutiActivity, "Info", "Data gagal dirubah!", R.drawable.ic_problem);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        // The dialog is closed before the connection alert is shown.
        progressDialog.dismiss();

        ApiContainer.showAlertQuiet(cutiActivity, "Info", "Cek koneksi internet anda!", R.drawable.ic_problem);
    }
}
