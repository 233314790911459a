/*
 * Loads the leader data for QuaneniaTransaksi. On success it stores the body and its leader list
 * on the activity and reveals the master layout. On a network failure or an unsuccessful status it
 * shows the failed view and hides both the progress and master layouts.
 */
package quanenia.transaksi.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJUW;

public class LeaderListCallback implements Callback<ClsGetDataJUW> {

    public final QuaneniaTransaksi activity;

    public LeaderListCallback(QuaneniaTransaksi quaneniaTransaksi) {
        activity = quaneniaTransaksi;
    }

    @Override
    public void onFailure(Call<ClsGetDataJUW> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
        activity.rltMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsGetDataJUW> call, Response<ClsGetDataJUW> response) {
        if (response.isSuccessful()) {
            // dataJuw and listLeaderSafety are set together, so the list always comes from the
            // stored body; prgsMaster is hidden only after both are set.
            activity.dataJuw = response.body();
            activity.listLeaderSafety = activity.dataJuw.getList_leader();
            activity.prgsMaster.setVisibility(View.GONE);
            activity.rltMaster.setVisibility(View.VISIBLE);
        } else {
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
            activity.rltMaster.setVisibility(View.GONE);
        }
    }
}
