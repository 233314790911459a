/*
 * Handles the reply to a ListUnitStandbyActivity request. A successful HTTP response shows the
 * body's remarks in a snackbar, styled with "merah" when the status is false. Only a true status
 * also calls ListUnitStandbyActivity.refresh. Network failures and non-2xx responses show a
 * connection message, and the progress dialog is dismissed on every path.
 */
package app.standby.callback;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyActivity;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListUnitStandbyCallback implements Callback<ReturnValue> {
    public final ListUnitStandbyActivity activity;
    public final ProgressDialog dialog;

    public ListUnitStandbyCallback(ListUnitStandbyActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        new SnackbarHelper(activity,"Please check your internet connection","merah");
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        if(response.isSuccessful())
        {
            ReturnValue body = response.body();
            if(body.isStatus())
            {
                new SnackbarHelper(activity, body.getRemarks(),"");
                // Refresh goes through a static method that takes the activity, unlike the GetData
                // instance call used by the other standby callbacks.
                ListUnitStandbyActivity.refresh(activity);
            }
            else
            {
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
