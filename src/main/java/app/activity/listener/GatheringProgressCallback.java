/*
 * Reports the outcome of a gathering request that returns a ClsResponse. The ProgressDialog to
 * close is passed in rather than read from the activity, and it is dismissed first in both
 * callbacks. Then a success or error dialog shows the server remarks, the HTTP reason phrase or
 * the exception message. No path retries or reloads data.
 */
package app.activity.listener;

import android.app.ProgressDialog;

import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;
import com.calnovik.onepama.model.ClsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GatheringProgressCallback implements Callback<ClsResponse> {
    private final UpdateGatheringActivity activity;
    private final ProgressDialog dialog;

    public GatheringProgressCallback(UpdateGatheringActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        this.dialog.dismiss();

        ClsResponse body = response.body();

        if (response.isSuccessful() && body != null) {
            // Neither outcome offers a follow-up action; both dialogs only inform the user.
            if (body.isStatus())
                ApiContainer.showSuccessDialog(this.activity, body.getRemarks());
            else
                ApiContainer.showErrorDialog(this.activity, response.body().getRemarks());
        } else
            // an unsuccessful response, or one without a body, has no remarks to show
            ApiContainer.showErrorDialog(this.activity, response.raw().message());

    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        this.dialog.dismiss();

        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
