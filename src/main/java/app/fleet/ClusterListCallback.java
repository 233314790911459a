/*
 * Retrofit callback that fills the cluster list screen with the fleet-cluster mappings returned by
 * the server. A successful reply with rows gets an adapter whose row listener is built around the
 * same screen, and the list is shown. An empty reply shows the no-data panel. A non-success status
 * or a network failure shows the failed-connection panel instead. Every outcome hides the progress
 * panel and stops the swipe-refresh spinner, so the screen never stays in its loading state.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.mtbu.fpt.activity.ListCluster;

import app.ui.list.ClusterFleetAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterListCallback implements Callback<List<ClsMapingClusterFleet>> {

    /**
     * The screen whose public views and panels this callback writes to directly.
     */
    public final ListCluster cluster;

    public ClusterListCallback(ListCluster cluster) {
        this.cluster = cluster;
    }

    @Override
    public void onResponse(Call<List<ClsMapingClusterFleet>> call, Response<List<ClsMapingClusterFleet>> response) {
        if (response.isSuccessful()) {
            List<ClsMapingClusterFleet> list = response.body();
            if (list.size() > 0) {
                if (list.size() > 0) {
                    // The rows' listener knows this screen: ClusterFleetClickListener opens the mapping form from it.
                    cluster.clusterList.setAdapter(new ClusterFleetAdapter(list, new FleetClusterListener(cluster)));
                    cluster.clusterList.setVisibility(View.VISIBLE);
                } else {
                    cluster.helpLayout.setVisibility(View.VISIBLE);
                    cluster.clusterList.setVisibility(View.GONE);
                }
            } else {
                cluster.noDataLayout.setVisibility(View.VISIBLE);
            }

            cluster.progressLayout.setVisibility(View.GONE);
            cluster.swipeRefresh.setRefreshing(false);
        } else {
            cluster.failedConnectLayout.setVisibility(View.VISIBLE);
            cluster.progressLayout.setVisibility(View.GONE);
            cluster.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMapingClusterFleet>> call, Throwable t) {
        cluster.failedConnectLayout.setVisibility(View.VISIBLE);
        cluster.progressLayout.setVisibility(View.GONE);
        cluster.swipeRefresh.setRefreshing(false);
    }
}
