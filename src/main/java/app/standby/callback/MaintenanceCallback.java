/*
 * Reports the outcome of a GartaVexMaintenanceActivity request. On a successful HTTP response the
 * body's remarks appear in a snackbar, styled with "merah" when the status is false. A true status
 * also reloads the screen through GetData. Network failures and non-2xx responses show a
 * connection message, and each path dismisses the progress dialog.
 */
package app.standby.callback;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.mon_unit_standby.activity.GartaVexMaintenanceActivity;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceCallback implements Callback<ReturnValue>
{

    public final GartaVexMaintenanceActivity activity;
    public final ProgressDialog dialog;

    public MaintenanceCallback(GartaVexMaintenanceActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        new SnackbarHelper(activity,"Please check your internet connection","merah");
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        if(response.isSuccessful())
        {
            ReturnValue body = response.body();
            if(body.isStatus()){

                new SnackbarHelper(activity, body.getRemarks(),"");
                // The reload happens only on a true status, before the progress dialog is
                // dismissed.
                activity.GetData();
            }else{
                new SnackbarHelper(activity, body.getRemarks(),"merah");
            }
            dialog.dismiss();
        }
        else
        {
            new SnackbarHelper(activity,"Please check your internet connection","merah");
            dialog.dismiss();
        }



    }

}
