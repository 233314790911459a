/*
 * Turns the server's reply to a no-driver submission into a dialog on that screen, and dismisses
 * the given progress dialog on every path.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.NoDriver;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoDriverResultCallback implements Callback<ReturnValue> {

    public final NoDriver driver;
    public final ProgressDialog dialog;

    public NoDriverResultCallback(NoDriver driver, ProgressDialog dialog) {
        this.driver = driver;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue; returnValue = response.body();
            // A true status shows the retry dialog with the server's remarks, and a false status
            // shows the info dialog with the same remarks; an HTTP error or a network failure
            // shows the generic error dialog.
            if (returnValue.isStatus()) {
                driver.showRetryDialog(returnValue.getRemarks());
            } else {
                driver.showDialogIfo(returnValue.getRemarks());
            }
            dialog.dismiss();
        } else {
            driver.ErrorDialog();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        driver.ErrorDialog();
        dialog.dismiss();
    }
}
