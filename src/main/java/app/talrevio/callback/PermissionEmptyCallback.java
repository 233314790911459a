/*
 * Accepts an upload result and discards it: the constructor drops the activity, and both callbacks
 * do nothing, so the call's outcome never reaches the screen.
 */
package app.talrevio.callback;

import com.calnovik.onepama.aria.hrga.activity.HrgaPermohonanIzin;
import com.calnovik.onepama.model.ClsUploadUCaseI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionEmptyCallback implements Callback<ClsUploadUCaseI>{

    public PermissionEmptyCallback(HrgaPermohonanIzin activity){}

    @Override
    public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {

    }

    @Override
    public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {

    }

}
