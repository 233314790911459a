/*
 * Retrofit callback that fills a ReportMaintenanceSaranaVendor screen with a list of
 * ClsMaintenanceSarana records. The response chooses one of three states on the activity's
 * layouts: a populated list inside the master layout, the relax layout when the list is empty, or
 * the failed-connect layout on an error status or a failed call. The progress layout is hidden in
 * every state.
 */
package app.elvavik.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zaldano.ui.MaintenanceAdapter;
import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.activity.ReportMaintenanceSaranaVendor;
import com.calnovik.general.adro.elvavik.model.ClsMaintenanceSarana;

import java.util.List;

public class ReportMaintenanceSaranaCallback implements retrofit2.Callback<List<ClsMaintenanceSarana>> {
    public final ReportMaintenanceSaranaVendor vendor;

    public ReportMaintenanceSaranaCallback(ReportMaintenanceSaranaVendor vendor) {
        this.vendor = vendor;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsMaintenanceSarana>> call, retrofit2.Response<List<ClsMaintenanceSarana>> response) {
        if (response.isSuccessful()){
            List<ClsMaintenanceSarana> result = response.body();
            if (result.size()>0) {
                // A new layout manager and a new MaintenanceAdapter are set on each response, so a
                // repeated call replaces the rows rather than adding to them.
                LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(vendor.recyclerView,true, LinearLayoutManager.VERTICAL,false);
                vendor.recyclerView.setLayoutManager(linearLayoutManager);
                MaintenanceAdapter maintenanceAdapter = new MaintenanceAdapter(vendor,result);
                vendor.recyclerView.setAdapter(maintenanceAdapter);
                maintenanceAdapter.notifyDataSetChanged();
                vendor.progressLayout.setVisibility(View.GONE);
                vendor.masterLayout.setVisibility(View.VISIBLE);
                vendor.progressLayout.setVisibility(View.GONE);
                vendor.masterLayout.setVisibility(View.VISIBLE);
            }else {
                // An empty result counts as a valid answer, not an error: the master layout is
                // hidden and the relax layout appears instead of an empty list.
                vendor.relaxLayout.setVisibility(View.VISIBLE);
                vendor.progressLayout.setVisibility(View.GONE);
                vendor.masterLayout.setVisibility(View.GONE);
            }
        }else {
            // The recycler view itself is hidden too, so rows from an earlier successful load are
            // not left showing beside the failure message.
            vendor.progressLayout.setVisibility(View.GONE);
            vendor.failedConnectLayout.setVisibility(View.VISIBLE);
            vendor.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsMaintenanceSarana>> call, Throwable t) {
        vendor.progressLayout.setVisibility(View.GONE);
        vendor.failedConnectLayout.setVisibility(View.VISIBLE);
        vendor.recyclerView.setVisibility(View.GONE);
    }
}
