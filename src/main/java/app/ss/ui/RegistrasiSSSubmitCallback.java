/*
 * Handles the result of a registration submit from RegistrasiSSActivity. A network failure or a
 * non-successful HTTP response shows a retry dialog that calls submitRegistration again. A true
 * status shows an info banner whose action relaunches the activity, and a false status shows the
 * server remarks in a snackbar. Both callback methods dismiss ApiContainer.loadingDialog and
 * swallow any exception from doing so.
 */
package app.ss.ui;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrasiSSSubmitCallback implements Callback<ReturnValue> {

    public final RegistrasiSSActivity activity;

    public RegistrasiSSSubmitCallback(RegistrasiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Any exception thrown while dismissing, including one from a null dialog, is swallowed so
        // the retry dialog is still shown.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistrasiSSActivity.submitRegistration(activity);
            }
        };
        ApiContainer.showRetryDialog(activity, retryListener);

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // The save button is re-enabled for any HTTP response before branching; onFailure does not
        // touch it.
        activity.saveButton.setEnabled(true);

        if(response.isSuccessful()) {
            final ReturnValue r = response.body();
            if(r.isStatus()) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                        // Finishing and then starting the activity's own intent reopens the same
                        // screen with the same extras, giving a fresh form.
                        activity.startActivity(activity.getIntent());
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
                    RegistrasiSSActivity.submitRegistration(activity);
                }
            };
            ApiContainer.showRetryDialog(activity, retryListener);
        }

        // The loading dialog is dismissed only after the banner, snackbar or retry dialog has been
        // set up.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch(Exception e) {

        }

    }
}
