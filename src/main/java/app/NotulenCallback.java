/*
 * Loads an employee list for a ListGeneral screen from a ClsNotulen reply and picks the notulen or
 * the pic list according to the screen's typeApi. The progress view and swipe refresh are stopped
 * on every reply and on failure. A true status fills the RecyclerView through a new NotulenAdapter
 * and reports the count to no_data. A false status shows the remarks through SnackbarHelper, and
 * any failure shows the failed layout.
 */
package app;

import android.view.View;

import com.calnovik.general.ListGeneral;
import com.calnovik.general.jiep.strategic_management.model.ClsNotulen;

import app.auth.account.SnackbarHelper;
import app.core.main.strategic.mom.adapter.NotulenAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotulenCallback implements Callback<ClsNotulen> {
    public final ListGeneral general;

    public NotulenCallback(ListGeneral general) {
        this.general = general;
    }

    @Override
    public void onFailure(Call<ClsNotulen> call, Throwable t) {
        general.progressLayout.setVisibility(View.GONE);
        general.swipeRefresh.setRefreshing(false);
        general.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsNotulen> call, Response<ClsNotulen> response) {
        general.progressLayout.setVisibility(View.GONE);
        general.swipeRefresh.setRefreshing(false);

        if (response.isSuccessful() && response.body() != null) {
            ClsNotulen temp = response.body();
            if (temp.isStatus()) {
                // For any other typeApi, employeeData keeps its earlier value, which is then shown
                // and counted as it is.
                if (general.typeApi.equals("mom_notulen")){
                    general.employeeData = temp.getNotulen();
                }else if (general.typeApi.equals("mom_pic")){
                    general.employeeData = temp.getPic();
                }
                if (general.employeeData.size() > 0) {
                    general.notulenAdapter = new NotulenAdapter(general, general.employeeData);
                    general.recyclerView.setAdapter(general.notulenAdapter);
                    general.notulenAdapter.notifyDataSetChanged();
                }
                // no_data is called for every size, including zero, while the adapter is replaced
                // only for a non-empty list.
                general.no_data(general.employeeData.size());
            } else {
                new SnackbarHelper(general, temp.getRemarks(), "merah");
                general.failedLayout.setVisibility(View.VISIBLE);
            }

        } else {
            general.failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
