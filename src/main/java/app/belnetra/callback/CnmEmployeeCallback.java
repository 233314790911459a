/*
 * Handles the employee lookup for the CNM form. A successful, non-empty list fills the name, NRP
 * and district labels and reveals the main layout. A network failure, an error status or an empty
 * body shows the connection-failed layout.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;
import com.calnovik.belnetra.model.ClsGetDataEmploye;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class CnmEmployeeCallback implements Callback<List<ClsGetDataEmploye>> {

    public final BelneTraCnmActivity activity;

    public CnmEmployeeCallback(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetDataEmploye>> call, Throwable t) {
        // The main layout's visibility is left as it was here, unlike the error-status branch
        // below, which also hides it.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGetDataEmploye>> call, Response<List<ClsGetDataEmploye>> response) {
        // The null and empty checks protect the get(0) calls below from a null pointer or an index
        // error.
        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
            List<ClsGetDataEmploye> employees = response.body();
            // Only the first employee is used; an empty or null body shows the failure layout.
            String nrp = employees.get(0).getNrp();
            String name = employees.get(0).getName();
            String district = employees.get(0).getDSTRCT_CODE();

            activity.namaText.setText(name);
            activity.nrpText.setText(nrp);
            activity.distrikText.setText(district);

            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
