/*
 * Fills the first option spinner on the repair detail screen with the jenis interfensi list
 * returned by the server. A false status shows the server's remarks, while a missing body or a
 * failed call offers a retry that runs fetchJenisInterfensi again.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPerbaikanSpinnerCallback implements Callback<ResponseSAP> {

    public final SAPDetailPerbaikan perbaikan;

    public DetailPerbaikanSpinnerCallback(SAPDetailPerbaikan perbaikan) {
        this.perbaikan = perbaikan;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        perbaikan.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The list is used as returned, with raw types, so ArrayAdapter shows each element
                // through its toString in the dropdown layout.
                List spinnerArray = response.body().getJenisInterfensi();
                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(
                        perbaikan, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
                perbaikan.spnOpt1.setAdapter(spinnerArrayAdapter);
            } else {
                ApiContainer.showTitledDialog(perbaikan, "Info", response.body().getRemarks());
            }
        } else {
            // The retry handler runs the fetch again for the same screen; the loading dialog has
            // already been dismissed at this point.
            ApiContainer.showRetryDialog(perbaikan, v -> SAPDetailPerbaikan.fetchJenisInterfensi(perbaikan));
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        perbaikan.loadingDialog.dismiss();
        ApiContainer.showRetryDialog(perbaikan, v -> SAPDetailPerbaikan.fetchJenisInterfensi(perbaikan));
    }
}
