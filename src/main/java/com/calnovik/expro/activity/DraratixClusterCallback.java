/*
 * Loads the cluster list for one date into the draratix screen. On a successful response it puts
 * the clusters in the activity's spinner, or shows the no-data view if the list is empty, and then
 * attaches a selection listener that carries this callback's date forward. An HTTP error, a
 * transport failure or an exception while reading the body shows the failed-connect view instead.
 * The progress view is hidden in every branch.
 */
package com.calnovik.expro.activity;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.onepama.R;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DraratixClusterCallback implements Callback<ClsVhmsFilter> {
    public final VhmsDraratixPayloadActivity activity;
    /**
     * The date these clusters were requested for. It is kept here so the loader request made on
     * selection uses it, even if the activity's date changes later.
     */
    public final String clusterDate;

    public DraratixClusterCallback(VhmsDraratixPayloadActivity activity, String clusterDate) {
        this.activity = activity;
        this.clusterDate = clusterDate;
    }

    @Override
    public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
        if (response.isSuccessful()) {
            try {
                ClsVhmsFilter vhmsFilter = response.body();
                // This replaces the activity's list. The select listener looks up positions in
                // activity.clusters, so the spinner adapter below is built from this same list to
                // keep positions matching.
                activity.clusters = vhmsFilter.getDataCluster();
                // A null body or a null cluster list throws here and falls into the catch, which
                // shows the failed-connect view.
                if (activity.clusters.size() > 0) {
                    activity.clusterAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, activity.clusters);
                    activity.clusterAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    activity.clusterSpinner.setAdapter(activity.clusterAdapter);
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // The listener is attached even when the list is empty. It gets this callback so
                // it can read both the activity and clusterDate.
                activity.clusterSpinner.setOnItemSelectedListener(new DraratixClusterSelectListener(this));
            } catch (Exception e) {
                ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
