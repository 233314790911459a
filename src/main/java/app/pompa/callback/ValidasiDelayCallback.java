/*
 * Fills the delay choices of DetailValidasiTimesheetPompaActivity from a Retrofit response.
 * delayItems is emptied first. On a success status each ClsDelay becomes a ClsItemGeneral, and the
 * raw list is kept in delays. A false status or an HTTP error shows a snackbar and leaves the
 * items empty, while a transport failure only shows a snackbar.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDelayCallback implements Callback<ClsDelay.Return> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiDelayCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDelay.Return> call, Response<ClsDelay.Return> response) {

        // Clearing before the checks means every response, good or bad, drops the previous items;
        // onFailure does not clear them.
        activity.delayItems.clear();
        if (response.isSuccessful()) {
            ClsDelay.Return returnValue = response.body();
            if (returnValue.getStatus()) {
                activity.delays = returnValue.getData();
                for (ClsDelay delay : activity.delays) {
                    ClsItemGeneral itemGeneral = new ClsItemGeneral();
                    // The label joins code and description, e.g. kode K01 with description Power
                    // off shows K01 - Power off, while the stored value below is just K01.
                    itemGeneral.setText(delay.getKode() + " - " + delay.getDelay_pompa());
                    itemGeneral.setValue(delay.getKode());
                    activity.delayItems.add(itemGeneral);
                }

            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsDelay.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

}
