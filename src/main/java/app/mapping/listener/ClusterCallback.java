/*
 * Handles the reply to the cluster request for ClusterList. An empty but valid list is handled
 * apart: no adapter is built; instead an info dialog says the GL loader cluster will be taken from
 * actual data for its loader. A non-empty list is stored, shown through a new ClusterAdapter and
 * counted by no_data. Status false, HTTP errors and call failures show the failed layout; status
 * false also shows the remarks in a snackbar.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.ClusterList;
import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.ClusterAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterCallback implements Callback<ClsCluster.ClsClusterR> {
    public final ClusterList activity;

    public ClusterCallback(ClusterList activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsCluster.ClsClusterR> call, Response<ClsCluster.ClsClusterR> response) {
        if (response.isSuccessful()) {
            ClsCluster.ClsClusterR result = response.body();
            if (result.isStatus()){
                activity.clusters = result.getData();
                // With zero clusters, no_data is not called, and the dialog's click handler calls
                // finish on the activity.
                if (activity.clusters.size()==0){
                   ApiContainer.showInfoWithCallback(activity,
                            "Cluster GL Loader akan diambil dari data aktual sesuai loader-nya",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    activity.finish();
                                }
                            });
                } else {
                    activity.clusterAdapter = new ClusterAdapter(activity, activity.clusters);
                    activity.listRecycler.setAdapter(activity.clusterAdapter);
                    activity.clusterAdapter.notifyDataSetChanged();
                    activity.no_data(activity.clusters.size());
                }
            } else {
                new SnackbarHelper(activity, result.getRemarks(),"merah");
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
        // The progress layout is hidden in the empty-list case too, while the info dialog is still
        // open.
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ClsCluster.ClsClusterR> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
