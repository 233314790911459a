/*
 * Handles the reply to a manifest availability check for the CreateCuti screen and stores the
 * outcome in the screen's shared canValidate flag. The flag becomes true only for a successful
 * HTTP status whose body reports a true status. Every other path sets it false and shows an error
 * dialog.
 */
package app.talrevio.callback;

import android.util.Log;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiManifestCallback implements Callback<ClsHrgaKuotaBus> {

    public final CreateCuti cuti;

    public CutiManifestCallback(CreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onFailure(Call<ClsHrgaKuotaBus> call, Throwable t) {
        cuti.canValidate = false;
        ApiContainer.showErrorDialog(cuti, t.getMessage());
    }

    @Override
    public void onResponse(Call<ClsHrgaKuotaBus> call, Response<ClsHrgaKuotaBus> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if(response.isSuccessful()) {
            if(response.body().isStatus()) {
                cuti.canValidate = true;
            }else {
                // A false status also clears edtTglAkhirCuti, so a rejected end date does not stay
                // in the field.
                cuti.canValidate = false;
                ApiContainer.showErrorDialog(cuti, response.body().getRemarks());
                cuti.edtTglAkhirCuti.setText("");
            }
        }else {
            cuti.canValidate = false;
            ApiContainer.showErrorDialog(cuti, "GetData manifest failed!");
        }
    }
}
