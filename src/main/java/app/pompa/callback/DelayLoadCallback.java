/*
 * Handles the reply to the pump-delay lookup and fills the input activity's delay picker. A
 * successful reply with a true status replaces activity.delays and rebuilds delayItems. Any other
 * reply, and a network failure, instead shows a snackbar with the colour argument "merah".
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelayLoadCallback implements Callback<ClsDelay.Return> {

    public final InputTimesheetPompaActivity activity;

    public DelayLoadCallback(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDelay.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

    @Override
    public void onResponse(Call<ClsDelay.Return> call, Response<ClsDelay.Return> response) {
        // The list is cleared before the reply is checked, so an HTTP error or a false status
        // leaves the picker empty. onFailure does not clear it and keeps the old entries.
        activity.delayItems.clear();
        if (response.isSuccessful()) {
            ClsDelay.Return ret = response.body();
            if (ret.getStatus()) {
                activity.delays = ret.getData();
                for (ClsDelay c : activity.delays) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    // Each entry is labelled "kode - delay_pompa" but carries only kode as its
                    // value.
                    clsItemGeneral.setText(c.getKode() + " - " + c.getDelay_pompa());
                    clsItemGeneral.setValue(c.getKode());
                    activity.delayItems.add(clsItemGeneral);
                }
            } else {
                new SnackbarHelper(activity, ret.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }

}
