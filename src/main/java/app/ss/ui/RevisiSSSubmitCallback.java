/*
 * Handles the result of submitting a revision from RevisiSSActivity. A network failure or a
 * non-successful HTTP response shows a retry dialog that calls submitData again. A true status
 * shows an info banner whose action closes the activity, and a false status shows the server
 * remarks in a snackbar. Both callback methods dismiss ApiContainer.loadingDialog and ignore any
 * exception from that call.
 */
package app.ss.ui;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevisiSSSubmitCallback implements Callback<ReturnValue> {

    public final RevisiSSActivity activity;

    public RevisiSSSubmitCallback(RevisiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Exceptions from dismissing, including a null dialog, are caught so the retry dialog
        // below still appears.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RevisiSSActivity.submitData(activity);
            }
        };
        ApiContainer.showRetryDialog(activity, retryListener);

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // saveButton is re-enabled for any HTTP response, while onFailure leaves it as it is.
        activity.saveButton.setEnabled(true);

        if(response.isSuccessful()) {
            final ReturnValue r = response.body();
            if(r.isStatus()) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the activity only finishes, unlike registration, which
                        // relaunches its screen.
                        activity.finish();
                    }
                };
                ApiContainer.showInfoBannerWithAction(activity, "Info", r.getRemarks(), clickListener);
            } else {
                new SnackbarHelper(activity, r.getRemarks(), "merah");
            }
        } else {
            View.OnClickListener retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RevisiSSActivity.submitData(activity);
                }
            };
            ApiContainer.showRetryDialog(activity, retryListener);
        }

        // Dismissal comes after the outcome UI has been set up for each branch.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }

    }
}
