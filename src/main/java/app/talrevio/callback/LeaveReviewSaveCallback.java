/*
 * Reports the result of saving an edited leave review. It closes the progress dialog passed in at
 * construction, then shows a success or failure alert. On success it also calls loadSurat on the
 * review activity to refresh its data.
 */
package app.talrevio.callback;

import android.app.ProgressDialog;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.HrgaCutiReview;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveReviewSaveCallback implements Callback<ReturnValue>{

    public final HrgaCutiReview reviewActivity;
    public final ProgressDialog progressDialog;

    public LeaveReviewSaveCallback(HrgaCutiReview activity, ProgressDialog dialog){
        this.reviewActivity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dialog is closed before the alert is shown, in both callbacks.
        progressDialog.dismiss();

        ApiContainer.showAlertQuiet(reviewActivity, "Info", "Cek koneksi internet anda!", R.drawable.ic_problem);

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();

        // A null body, which includes an HTTP error reply, leads to the failure alert, so no
        // separate isSuccessful check is needed.
        if (response.body() != null && response.body().isStatus()){

            ApiContainer.showAlertQuiet(reviewActivity, "Info", "Data berhasil dirubah!", R.drawable.ic_emoji_smile);

            reviewActivity.loadSurat();

        } else {
            ApiContainer.showAlertQuiet(reviewActivity, "Info", "Data gagal dirubah!", R.drawable.ic_problem);
        }
    }

}
