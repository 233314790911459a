/*
 * Handles the employee lookup for the MSM form. A successful response fills the name, NRP and
 * district views from the list and reveals the main layout; anything else shows the
 * connection-failed layout.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;
import com.calnovik.belnetra.model.ClsGetDataEmploye;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class MsmEmployeeCallback implements Callback<List<ClsGetDataEmploye>> {

    public final BelneTraMsmActivity activity;

    public MsmEmployeeCallback(BelneTraMsmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetDataEmploye>> call, Throwable t) {
        // On a network failure the main layout is not hidden, unlike the error-status branch.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGetDataEmploye>> call, Response<List<ClsGetDataEmploye>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataEmploye> employees = response.body();
            // Only the first employee in the list feeds the views; any further entries are
            // ignored.
            String nrp = employees.get(0).getNrp();
            String name = employees.get(0).getName();
            String district = employees.get(0).getDSTRCT_CODE();

            activity.namaView.setText(name);
            activity.nrpView.setText(nrp);
            activity.distrikView.setText(district);

            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
