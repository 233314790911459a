package app.module.common;

import android.app.Activity;
import android.widget.Toast;

import com.calnovik.general.ListRedirect;
import com.calnovik.general.model.ClsRedirect;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to ListRedirect's redirect of the task to a position: the progress closes; once the task has moved, the
 * server's remarks show and the screen closes (RESULT_OK for its caller's list); a refusal or failure shows in a red
 * snackbar and the list stays for another choice.
 */
public class RedirectSubmitCallback implements Callback<ReturnValue> {
    public final ListRedirect activity;
    public final ClsRedirect redirect;

    public RedirectSubmitCallback(ListRedirect activity, ClsRedirect redirect) {
        this.activity = activity;
        this.redirect = redirect;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dismiss();
        ReturnValue value = response.body();
        if (response.isSuccessful() && value != null && value.isStatus()) {
            Toast.makeText(activity, value.getRemarks(), Toast.LENGTH_LONG).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            new SnackbarHelper(activity, value != null ? value.getRemarks()
                    : activity.getResources().getString(R.string.failed_connect), "merah");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dismiss();
        new SnackbarHelper(activity, activity.getResources().getString(R.string.failed_connect), "merah");
    }

    private static void dismiss() {
        if (ApiContainer.progressDialog != null && ApiContainer.progressDialog.isShowing()) ApiContainer.progressDialog.dismiss();
    }
}
