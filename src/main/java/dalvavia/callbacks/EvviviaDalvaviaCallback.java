/*
 * Reacts to the reply to a submission sent from EvviviaDalvaviaActivity. Each callback first
 * dismisses the shared ApiContainer.loadingDialog. On a 2xx reply, the server's remarks go into a
 * SnackbarHelper: a true status passes "hijau" and then calls onSubmitSuccess, while a false
 * status passes "merah" and stops there. Every other outcome opens a retry dialog whose button
 * calls sendEvviviaDalvavia with the same activity.
 */
package dalvavia.callbacks;

import android.view.View;

import com.calnovik.general.jiep.evvivia_dalvavia.EvviviaDalvaviaActivity;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a evvivia dalvavia submission; both a transport failure and a non-2xx reply
 * offer a retry that sends the same submission again.
 */
public class EvviviaDalvaviaCallback implements Callback<ReturnValue> {
    public final EvviviaDalvaviaActivity activity;

    public EvviviaDalvaviaCallback(EvviviaDalvaviaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The dismiss is wrapped in a try so that an exception from it, for example when the
        // shared dialog was never created, cannot stop the retry dialog below.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception f) {/* dismiss failures are ignored */}

        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvviviaDalvaviaActivity.sendEvviviaDalvavia(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception f) {/* dismiss failures are ignored */}

        // Only a 2xx reply reaches the status check; any other code is handled the same way as a
        // transport failure.
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();
            if (returnValue.isStatus()) {
                // The snackbar is shown before onSubmitSuccess runs, so the remarks appear even if
                // that method moves the user elsewhere.
                new SnackbarHelper(activity, returnValue.getRemarks(), "hijau");
                EvviviaDalvaviaActivity.onSubmitSuccess(activity);
            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }
        } else {
            ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EvviviaDalvaviaActivity.sendEvviviaDalvavia(activity);
                }
            });
        }
    }
}
