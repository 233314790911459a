/*
 * Handles a cluster choice in the draratix screen. It reads the picked cluster and the date stored
 * on the originating callback, puts the status views into a loading state, and requests loaders
 * for that pair. The result is handed to DraratixFilterCallback with the activity.
 */
package com.calnovik.expro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.expro.api.ServiceExpro;

import callback.DraratixFilterCallback;

/**
 * When a cluster is picked, requests the loaders for that cluster on the date its
 * DraratixClusterCallback was created with.
 */
public class DraratixClusterSelectListener implements AdapterView.OnItemSelectedListener {
    public final DraratixClusterCallback callback;

    public DraratixClusterSelectListener(DraratixClusterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes activity.clusters, the list the spinner's adapter was built from, so
        // position 2 gives the third cluster string.
        String cluster = callback.activity.clusters.get(i);
        String clusterDate = callback.clusterDate;

        VhmsDraratixPayloadActivity activity = callback.activity;

        // The failed, list and no-data views are reset before the request, so an earlier error or
        // empty message is not left showing while the new request loads.
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.draratixList.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);

        // The session token comes from the secure preferences on every call, and cluster and date
        // are sent in that order.
        ServiceExpro.getClientExpro().GetVhmsLoaderTgl(
                activity.preferences.getString("token"),
                cluster,
                clusterDate
        ).enqueue(new DraratixFilterCallback(activity));
    }
}
