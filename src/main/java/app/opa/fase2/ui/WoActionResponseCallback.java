/*
 * Receives the WO action response for WOActionFase2 and refills three of its lists: fatigue, tidak
 * upload and tidak FTW entries. Both callbacks first stop the swipe refresh and dismiss the
 * loading dialog. A null body or a false status shows an info dialog and leaves the lists
 * unchanged.
 */
package app.opa.fase2.ui;

import com.calnovik.opa.fase2.WOActionFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoActionResponseCallback implements Callback<ResponseOPAFase2> {

    public final WOActionFase2 activity;

    public WoActionResponseCallback(WOActionFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseOPAFase2> call, Throwable t) {
        activity.swipeRefresh.setRefreshing(false);
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Terjadi kesalahan. Silahkan coba kembali !");
    }

    @Override
    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
        activity.swipeRefresh.setRefreshing(false);
        activity.loadingDialog.dismiss();
        ResponseOPAFase2 result = response.body();
        if (result != null) {
            if (result.isStatus()) {
                // Each list is cleared and refilled in place rather than replaced, so an adapter
                // holding this same list object sees the new rows once notified. A null list from
                // the response makes addAll throw NullPointerException.
                activity.fatigueItems.clear();
                activity.fatigueItems.addAll(result.getListFatigue());
                activity.fatigueAdapter.notifyDataSetChanged();
                // The label counts the list after refilling; e.g. 3 entries give "LIST FATIGUE
                // (3)".
                activity.fatigueListLabel.setText(new StringBuilder().append("LIST FATIGUE (").append(activity.fatigueItems.size()).append(")").toString());

                activity.uploadItems.clear();
                activity.uploadItems.addAll(result.getListTidakUpload());
                activity.uploadAdapter.notifyDataSetChanged();
                activity.uploadListLabel.setText(new StringBuilder().append("LIST TIDAK UPLOAD (").append(activity.uploadItems.size()).append(")").toString());

                activity.ftwItems.clear();
                activity.ftwItems.addAll(result.getListTidakFTW());
                activity.ftwAdapter.notifyDataSetChanged();
                activity.ftwListLabel.setText(new StringBuilder().append("LIST TIDAK FTW (").append(activity.ftwItems.size()).append(")").toString());
            } else {
                // The remarks are read from the same non-null body held in result.
                ApiContainer.showTitledDialog(activity, "Info", response.body().getRemarks());
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info", "Terjadi kesalahan. Silahkan coba kembali !");
        }
    }
}
