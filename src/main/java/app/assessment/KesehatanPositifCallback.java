/*
 * Fills the location spinner of a health self-declaration screen from the list that one Retrofit
 * request returns, and switches between a connection-failure layout, a progress indicator and the
 * main content. It writes straight into public fields of the activity it holds (adapter,
 * spinnerLokasi, failedConnectLayout, prgsMaster, rltMaster), so those views must exist before the
 * request is enqueued. A failed call hides only the progress view, while an unsuccessful or empty
 * response also hides the main content.
 */
package app.assessment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.tangrat.activity.KesehatanHarianPositif;
import com.calnovik.tangrat.model.ClsInsertSelfDeclare;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class KesehatanPositifCallback implements Callback<List<ClsInsertSelfDeclare>> {
    public final KesehatanHarianPositif activity;

    public KesehatanPositifCallback(KesehatanHarianPositif activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsInsertSelfDeclare>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsInsertSelfDeclare>> call, Response<List<ClsInsertSelfDeclare>> response) {
        if (response.isSuccessful()) {
            List<ClsInsertSelfDeclare> result = response.body();

            // An empty or null but successful result shows the empty view and hides progressView.
            if (result != null && result.size() > 0) {
                // Spinner position 0 holds this fixed entry, so result item i appears at position
                // i + 1; three locations give four entries. The add calls below need this list to
                // be mutable.
                List<String> locationList = ViewUtils.listOfOne("--Pilih Salah Satu--");

                for (ClsInsertSelfDeclare data : result) {
                    locationList.add(data.getNama_lokasi());
                }
                // Replaces any adapter an earlier response stored on the activity.
                activity.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, locationList);
                activity.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.spinnerLokasi.setAdapter(activity.adapter);

                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.prgsMaster.setVisibility(View.GONE);
                activity.rltMaster.setVisibility(View.VISIBLE);
            } else {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.prgsMaster.setVisibility(View.GONE);
                activity.rltMaster.setVisibility(View.GONE);
            }
        } else {
            // A non-success HTTP status is handled the same way as an empty body.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
            activity.rltMaster.setVisibility(View.GONE);
        }
    }
}
