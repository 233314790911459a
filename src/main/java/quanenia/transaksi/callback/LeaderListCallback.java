package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJUW;

/**
 * Handles the leader-list request; on success it stores the response and its leader list on the
 * activity, otherwise it shows the connection-failed layout.
 */
public class LeaderListCallback implements v.d_2<ClsGetDataJUW> {

    public final QuaneniaTransaksi activity;

    public LeaderListCallback(QuaneniaTransaksi quaneniaTransaksi) {
        activity = quaneniaTransaksi;
    }

    @Override
    public void onFailure(v.b<ClsGetDataJUW> call, Throwable t) {
        // On failure the loading and content layouts are both hidden so only the connection-failed
        // layout remains visible.
        activity.connectFailedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(v.b<ClsGetDataJUW> call, v.n_2<ClsGetDataJUW> response) {
        // Only a successful response fills data; the leader list is read from it before the
        // content is shown.
        if (response.b()) {
            activity.data = response.b;
            activity.leaderList = activity.data.getList_leader();
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.connectFailedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.GONE);
        }
    }
}
