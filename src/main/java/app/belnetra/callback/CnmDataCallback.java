/*
 * Handles the general-data request for the CNM activity. A successful response is stored on the
 * activity along with its GL list, and the main layout is shown. A network failure or an error
 * status shows the connection-failed layout instead.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnmDataCallback implements Callback<ClsGetDataUmum> {

    public final BelneTraCnmActivity activity;

    public CnmDataCallback(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsGetDataUmum> call, Throwable t) {

        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Call<ClsGetDataUmum> call, Response<ClsGetDataUmum> response) {
        // isSuccessful is true only for 2xx statuses, so any other code takes the same path as a
        // network failure.
        if (response.isSuccessful()) {
            activity.generalData = response.body();
            activity.glList = activity.generalData.getList_gl();

            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
