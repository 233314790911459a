/*
 * Retrofit callback that turns a delay-list reply into selectable items for
 * DetailTimesheetPompaDetailActivity. onResponse first empties activity.delayItems. When the HTTP
 * call succeeds and the body's status is true, it stores the raw list in activity.delays and adds
 * one ClsItemGeneral per entry. Any other outcome shows a SnackbarHelper message with "merah"
 * instead.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailTimesheetPompaDetailActivity;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelayListCallback implements Callback<ClsDelay.Return> {

    public final DetailTimesheetPompaDetailActivity activity;

    public DelayListCallback(DetailTimesheetPompaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDelay.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

    @Override
    public void onResponse(Call<ClsDelay.Return> call, Response<ClsDelay.Return> response) {
        // Cleared before any check, so a failed or rejected reply leaves delayItems empty rather
        // than holding the previous list.
        activity.delayItems.clear();

        if (response.isSuccessful()) {
            ClsDelay.Return result = response.body();
            // The body is assumed to be non-null once response.isSuccessful() passes.
            if (result.getStatus()) {
                activity.delays = result.getData();
                for (ClsDelay d : activity.delays) {
                    ClsItemGeneral item = new ClsItemGeneral();
                    // The text joins the code and delay_pompa with " - ", so code A1 with text X
                    // shows "A1 - X", while the value carries only the code.
                    item.setText(d.getKode() + " - " + d.getDelay_pompa());
                    item.setValue(d.getKode());
                    activity.delayItems.add(item);
                }
            } else {
                new SnackbarHelper(activity, result.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }
}
