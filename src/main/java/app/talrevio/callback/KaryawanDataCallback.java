/*
 * Loads the employee's district and nrp values into the RequestManifest screen, then starts the
 * next request in the chain, which fetches the manifest list handled by ManifestListCallback. A
 * network failure or a failed HTTP status swaps the progress view for the failed connection view
 * and ends the chain there.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.RequestManifest;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KaryawanDataCallback implements Callback<ClsDataKaryawan> {

    public final RequestManifest manifest;

    public KaryawanDataCallback(RequestManifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public void onFailure(Call<ClsDataKaryawan> call, Throwable t) {
        manifest.progressLayout.setVisibility(View.GONE);
        manifest.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsDataKaryawan> call, Response<ClsDataKaryawan> response) {
        if(response.isSuccessful()) {
            ClsDataKaryawan dataKaryawan = response.body().getData();

            manifest.distrikText.setText(dataKaryawan.getDistrik());
            manifest.nrpText.setText(dataKaryawan.getNrp());

            manifest.progressLayout.setVisibility(View.GONE);
            manifest.contentLayout.setVisibility(View.VISIBLE);


            // The screen goes back to its loading state before the list request goes out.
            // ManifestListCallback hides the progress view and shows the content once the list
            // arrives.
            manifest.progressLayout.setVisibility(View.VISIBLE);
            manifest.failedConnectLayout.setVisibility(View.GONE);
            manifest.contentLayout.setVisibility(View.GONE);
            // The token read from preferences is passed with the list request.
            ServiceHrga.getClientHrga().getListManifested(manifest.preferences.getString("token")).enqueue(new ManifestListCallback(manifest));
        }else {
            manifest.progressLayout.setVisibility(View.GONE);
            manifest.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
