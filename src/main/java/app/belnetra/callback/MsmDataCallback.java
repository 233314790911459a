/*
 * Handles the general-data request for the MSM form. A successful response is stored on the
 * activity with its instructor and section-head lists, then the main layout is shown. Otherwise
 * the connection-failed layout appears.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsmDataCallback implements Callback<ClsGetDataUmum> {

    public final BelneTraMsmActivity activity;

    public MsmDataCallback(BelneTraMsmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsGetDataUmum> call, Throwable t) {
        // A network failure leaves the main layout's visibility unchanged; only the error-status
        // branch below hides it.
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsGetDataUmum> call, Response<ClsGetDataUmum> response) {
        // Any non-2xx status falls through to the failure layout.
        if (response.isSuccessful()) {
            activity.dataUmum = response.body();
            activity.instrukturList = activity.dataUmum.getList_instruktur();
            activity.sectHeadList = activity.dataUmum.getList_sh();

            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
