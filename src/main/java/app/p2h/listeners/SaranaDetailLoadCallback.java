/*
 * Fills the detail screen from a list fetched from the server. A successful, non-empty reply is
 * wrapped in a P2HDetailAdapter and shown in pkhList. A successful but empty reply shows
 * failedConnectRoot. An unsuccessful status or a network failure shows failedConnectLayout. The
 * progress layout is hidden on every path.
 */
package app.p2h.listeners;

import android.view.View;

import com.calnovik.general.model.ClsP2HListDetail;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaDetail;

import app.ui.list.P2HDetailAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaranaDetailLoadCallback implements Callback<List<ClsP2HListDetail>> {

    public final P2HSaranaDetail detailActivity;


    public SaranaDetailLoadCallback(P2HSaranaDetail detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(Call<List<ClsP2HListDetail>> call, Response<List<ClsP2HListDetail>> response) {
        if (response.isSuccessful()) {
            List<ClsP2HListDetail> detailDatas = response.body();
            // A size of zero means the server answered with no items, and that case is shown
            // through failedConnectRoot rather than the list.
            if (detailDatas.size() > 0) {
                //content data avalaible
                if (detailDatas.size() > 0) {
                    // The listener passed to the adapter is an anonymous class that overrides
                    // nothing.
                    P2HDetailAdapter adapter = new P2HDetailAdapter(detailDatas, new P2HDetailAdapter.DetailAdapterListener() {
                    });

                    detailActivity.pkhList.setAdapter(adapter);
                    detailActivity.pkhList.setVisibility(View.VISIBLE);
                } else {
                    //no data input avalaible
                    detailActivity.bantuanLayout.setVisibility(View.VISIBLE);
                    detailActivity.pkhList.setVisibility(View.GONE);
                }


            } else {
                //empty data
                detailActivity.failedConnectRoot.setVisibility(View.VISIBLE);
            }
            // Runs for both the non-empty and the empty case, so the progress layout is also
            // hidden after a successful reply.
            detailActivity.progressLayout.setVisibility(View.GONE);


        } else {
            //failed connect
            detailActivity.failedConnectLayout.setVisibility(View.VISIBLE);
            detailActivity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsP2HListDetail>> call, Throwable t) {
        //failed connect
        detailActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        detailActivity.progressLayout.setVisibility(View.GONE);
    }
}
