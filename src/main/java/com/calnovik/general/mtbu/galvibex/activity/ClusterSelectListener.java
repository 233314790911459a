/*
 * Turns a cluster choice on the GalvibexPrdtyHauler screen into a loader request. It hides the
 * result and status views and shows the loading view. It then sends the token, the chosen cluster
 * and the callback's stored date to the loader endpoint, whose reply goes to
 * PrdtyHaulerFilterCallback.
 */
package com.calnovik.general.mtbu.galvibex.activity;

import android.view.View;
import android.widget.AdapterView;

import app.galvibex.callback.PrdtyHaulerFilterCallback;
import app.util.ApiContainer;

public class ClusterSelectListener implements AdapterView.OnItemSelectedListener {
  public final ClusterCallback callback;

  public ClusterSelectListener(ClusterCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
    ClusterCallback p = callback;
    final GalvibexPrdtyHauler parentForm = p.hauler;
    // position indexes clusterList directly, which works because ClusterCallback built the
    // spinner's adapter over that same list.
    String cluster = parentForm.clusterList.get(position);
    String date = p.dateKey;

    // Reset the views before the loader request
    parentForm.failedLayout.setVisibility(View.GONE);
    parentForm.draratixRecycler.setVisibility(View.GONE);
    parentForm.loadingLayout.setVisibility(View.VISIBLE);
    parentForm.noDataLayout.setVisibility(View.GONE);

    ApiContainer.createAuthService()
        .GetVhmsLoaderTgl(parentForm.prefs.getString("token", ""), cluster, date)
        .enqueue(new PrdtyHaulerFilterCallback(parentForm));
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
