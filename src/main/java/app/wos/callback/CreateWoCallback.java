/*
 * Handles the server's reply to a create-WO request for WosCreateWOActivity, using that activity's
 * progressDialog, which must not be null. A successful reply whose status is true hands control to
 * submitData and leaves the dialog open. A false status dismisses the dialog and shows the reply's
 * remarks. A transport failure or non-2xx reply dismisses it and shows the error dialog.
 */
package app.wos.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateWoCallback implements Callback<ReturnValue> {


    public final WosCreateWOActivity activity;

    public CreateWoCallback(WosCreateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.ErrorDialog();
    }


    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Retrofit returns a null body for a non-2xx reply, so result is only read inside the
        // isSuccessful branch.
        ReturnValue result = response.body();
        if(response.isSuccessful()) {
            if(result.isStatus())
            {
                activity.submitData();
            }
            else
            {
                activity.RedDialog(result.getRemarks());
                activity.progressDialog.dismiss();
            }
        }
        else{
            activity.progressDialog.dismiss();
            activity.ErrorDialog();
        }
    }
}
