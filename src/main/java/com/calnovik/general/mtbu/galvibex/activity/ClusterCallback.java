/*
 * Handles the cluster-list reply for one date on the GalvibexPrdtyHauler screen. A successful
 * reply stores the clusters in the screen's clusterList and binds them to clusterSpinner. It then
 * attaches a ClusterSelectListener that carries this callback, so the later loader request uses
 * the same dateKey. A failed request, an unsuccessful reply or an exception shows the failed view.
 */
package com.calnovik.general.mtbu.galvibex.activity;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterCallback implements Callback<ClsGalvibexFilter> {
  public final GalvibexPrdtyHauler hauler;
  /**
   * Date in yyyyMMdd form, as the screen builds it. It is kept so that the loader request goes out
   * for the day these clusters were fetched for.
   */
  public final String dateKey;

  public ClusterCallback(GalvibexPrdtyHauler hauler, String dateKey) {
    this.hauler = hauler;
    this.dateKey = dateKey;
  }

  @Override
  public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
    hauler.failedLayout.setVisibility(View.VISIBLE);
    hauler.loadingLayout.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
    if (response.isSuccessful()) {
      try {
        // A null body or null cluster list throws here and is caught below, which shows the failed
        // view instead.
        ClsGalvibexFilter value = response.body();
        hauler.clusterList = value.getDataCluster();
        if (hauler.clusterList.size() > 0) {
          hauler.clusterAdapter = new ArrayAdapter<>(hauler, R.layout.temp_item_spinner, hauler.clusterList);
          hauler.clusterAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
          hauler.clusterSpinner.setAdapter(hauler.clusterAdapter);
        } else {
          hauler.noDataLayout.setVisibility(View.VISIBLE);
        }
        hauler.clusterSpinner.setOnItemSelectedListener(new ClusterSelectListener(this));
      } catch (java.lang.Exception e) {
        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
        hauler.failedLayout.setVisibility(View.VISIBLE);
      }
      hauler.loadingLayout.setVisibility(View.GONE);
    } else {
      hauler.failedLayout.setVisibility(View.VISIBLE);
      hauler.loadingLayout.setVisibility(View.GONE);
    }
  }
}
