/*
 * Receives the reply to an app version check. A successful reply has only its isUpdate flag read;
 * an unsuccessful reply or a failed call is logged at debug level under the tag return.
 */
package app.maintenance.ui;

import android.util.Log;

import com.calnovik.omp.activity.Maintenance;
import com.calnovik.omp.model.ClsCheckVersionOMP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCheckCallback implements Callback<ClsCheckVersionOMP> {
    public VersionCheckCallback(Maintenance maintenance) {
    }

    @Override
    public void onResponse(Call<ClsCheckVersionOMP> call, Response<ClsCheckVersionOMP> response) {
        // Only a 2xx response reaches the body here.
        if (response.isSuccessful()) {
            // The update flag is read but not acted upon
            response.body().isUpdate();
        } else {
            Log.d("return", "Failed connecting server!");
        }

    }

    @Override
    public void onFailure(Call<ClsCheckVersionOMP> call, Throwable t) {
        Log.d("return", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
