/*
 * Loads attendance records into ListGeneral's recycler view from a Retrofit reply. A successful
 * body with status true stores getPresensi_mobile in presensiData and reports its size to no_data.
 * When that list is non-empty, it also attaches a new PresensiAdapter. A false status shows the
 * remarks in a red snackbar and reveals the failure layout.
 */
package app;

import android.view.View;

import com.calnovik.general.ListGeneral;
import com.calnovik.general.jiep.strategic_management.model.ClsPresensi;
import app.core.main.strategic.mom.adapter.PresensiAdapter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresensiCallback implements Callback<ClsPresensi.GetData> {
    private final ListGeneral listGeneral;

    public PresensiCallback(ListGeneral listGeneral) {
        this.listGeneral = listGeneral;
    }

    @Override
    public void onResponse(Call<ClsPresensi.GetData> call, Response<ClsPresensi.GetData> response) {
        // These come before any check, so the progress layout and swipe-refresh spinner stop
        // whatever the outcome, as they also do in onFailure.
        listGeneral.progressLayout.setVisibility(View.GONE);
        listGeneral.swipeRefresh.setRefreshing(false);
        if (response.isSuccessful() && response.body() != null) {
            ClsPresensi.GetData data = response.body();
            if (data.isStatus()) {
                listGeneral.presensiData = data.getPresensi_mobile();
                if (listGeneral.presensiData.size() > 0) {
                    listGeneral.presensiAdapter = new PresensiAdapter(listGeneral, listGeneral.presensiData);
                    listGeneral.recyclerView.setAdapter(listGeneral.presensiAdapter);
                    listGeneral.presensiAdapter.notifyDataSetChanged();
                }
                // no_data gets the size in every status-true case, including 0. An empty list
                // leaves whatever adapter was attached before.
                listGeneral.no_data(listGeneral.presensiData.size());
            } else {

                // The SnackbarHelper is built only for its effect; the instance is not kept.
                new SnackbarHelper(listGeneral, data.getRemarks(),"merah");

                listGeneral.failedLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // An unsuccessful reply or a null body shows only the failure layout, without any
            // remarks.
            listGeneral.failedLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onFailure(Call<ClsPresensi.GetData> call, Throwable t) {
        listGeneral.progressLayout.setVisibility(View.GONE);
        listGeneral.swipeRefresh.setRefreshing(false);
        listGeneral.failedLayout.setVisibility(View.VISIBLE);
    }
}
