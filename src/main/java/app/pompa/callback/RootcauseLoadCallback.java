/*
 * Loads the list of root causes for the timesheet input activity's picker. A successful reply with
 * a true status stores the data in activity.rootcauses and rebuilds rootcauseItems. Otherwise a
 * snackbar appears: the server remarks for a false status, a generic error for an HTTP error, and
 * a connection message for a network failure.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RootcauseLoadCallback implements Callback<ClsRootcause.Return> {

    public final InputTimesheetPompaActivity activity;

    public RootcauseLoadCallback(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsRootcause.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

    @Override
    public void onResponse(Call<ClsRootcause.Return> call, Response<ClsRootcause.Return> response) {
        // The list is emptied before the reply is checked, so a rejected or failed HTTP reply
        // leaves no choices; onFailure keeps the previous list.
        activity.rootcauseItems.clear();
        if (response.isSuccessful()) {
            ClsRootcause.Return ret = response.body();
            if (ret.getStatus()) {
                activity.rootcauses = ret.getData();
                for (ClsRootcause r : activity.rootcauses) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    // The rootcause text serves as both label and value, so two entries with the
                    // same text cannot be told apart by value.
                    clsItemGeneral.setText(r.getRootcause());
                    clsItemGeneral.setValue(r.getRootcause());
                    activity.rootcauseItems.add(clsItemGeneral);
                }
            } else {
                new SnackbarHelper(activity, ret.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }

}
