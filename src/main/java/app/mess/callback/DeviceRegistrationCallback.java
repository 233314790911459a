/*
 * Callback for a device registration lookup. Its constructor keeps no reference to the activity,
 * and its failure handler is empty. On a successful response it only reads the body into a local
 * variable, so no state changes and any exception is swallowed.
 */
package app.mess.callback;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegistrationCallback implements Callback<ClsDeviceIDRegistered> {

    public DeviceRegistrationCallback(MessExGeoInOutCutiActivity activity) {
    }

    @Override
    public void onFailure(Call<ClsDeviceIDRegistered> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ClsDeviceIDRegistered> call, Response<ClsDeviceIDRegistered> response) {

        try {

            if (response.isSuccessful()) {

                ClsDeviceIDRegistered deviceIDRegistered = response.body();

            }

        } catch (Exception e) {
        }

    }

}
