/*
 * Retrofit callback that stores the registered device list in FormAssignOPA's glList field and
 * dismisses the progress dialog on every outcome. On a failure or an unsuccessful status, glList
 * keeps its previous value and the user sees nothing.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceIdCallback implements Callback<List<ClsDeviceIDRegistered>> {
    public final FormAssignOPA opa;
    public final ProgressDialog progressDialog;

    public DeviceIdCallback(FormAssignOPA opa, ProgressDialog progressDialog) {
        this.opa = opa;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsDeviceIDRegistered>> call, Throwable t) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsDeviceIDRegistered>> call, Response<List<ClsDeviceIDRegistered>> response) {
        if (response.isSuccessful()) {
            // The whole field is replaced, not merged with any earlier list.
            opa.glList = response.body();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
        }
    }
}
