/*
 * Retrofit callback that fills a KesehatanHarianPositif screen from an employee list response, or
 * switches that screen to its connection-failure view. A successful, non-empty list writes the
 * first record's name, nrp, position and district into two text views. An unsuccessful response, a
 * null or empty body and a transport failure all show failedConnectLayout and hide rltMaster and
 * lnrButton. The callback writes the activity's public views directly, so those views must already
 * be bound when Retrofit delivers the result.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.KesehatanHarianPositif;
import com.calnovik.tangrat.model.ClsEmployeeTangrat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeResponseCallback implements Callback<List<ClsEmployeeTangrat>> {
    public final KesehatanHarianPositif activity;

    public EmployeeResponseCallback(KesehatanHarianPositif activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsEmployeeTangrat>> call, Response<List<ClsEmployeeTangrat>> response) {
        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
            // A successful response with a null body or empty list goes to the error view below,
            // so element 0 is always present here.
            List<ClsEmployeeTangrat> users = response.body();
            String nrp = users.get(0).getNrp();
            String nama = users.get(0).getNama();
            String distrik = users.get(0).getDistrik();
            String posisi_desc = users.get(0).getPosisi_desc();
            // The name and nrp are joined into one label, for example nama "A" and nrp "123" give
            // "A (123)"; the next line gives "posisi - distrik".
            activity.tvNama.setText(nama + " (" + nrp + ")");
            activity.tvInfo.setText(posisi_desc + " - " + distrik);

        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.rltMaster.setVisibility(View.GONE);
            activity.lnrButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsEmployeeTangrat>> call, Throwable t) {
        // The same three visibility changes as the error branch of onResponse, so a failed request
        // and an empty or unsuccessful reply look the same to the user.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.rltMaster.setVisibility(View.GONE);
        activity.lnrButton.setVisibility(View.GONE);
    }
}
