/*
 * Receives the reply to an upload call from the take-up maintenance screen and takes no action on
 * success or failure; the screen given to the constructor is not kept.
 */
package app.elvavik.callback;

import com.calnovik.general.adro.elvavik.activity.TakeupMaintenanceSarana;
import com.calnovik.general.model.ClsUploadUCaseI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeupUploadCallback implements Callback<ClsUploadUCaseI> {

    public TakeupUploadCallback(TakeupMaintenanceSarana sarana) {
    }

    @Override
    public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
    }

    @Override
    public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {

    }
}
