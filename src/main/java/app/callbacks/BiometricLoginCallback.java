/*
 * Handles the response to registering this device for biometric login. A true status saves
 * "biometric_login" as true and dismisses the biometric dialog if one exists; a false status shows
 * the remarks as an error. An unsuccessful HTTP response, a missing body or a transport failure
 * all offer a retry through showLostDialog that calls MainActivity.changeFingerprintDevice again.
 */
package app.callbacks;

import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BiometricLoginCallback implements Callback<ClsReturnValue> {

    private final MainActivity activity;

    public BiometricLoginCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try{
            // The shared static progress dialog may be null or already closed, so any exception
            // from dismiss is swallowed and the response is still handled.
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){
        }

        ClsReturnValue responses = response.body();
        if (response.isSuccessful() && responses != null){
            if (responses.isStatus()){
                //berhasil
                activity.preferences.putBoolean2("biometric_login",true);
                // Null-checked because the dialog field may not have been created.
                if (activity.biometricDialog != null)
                    activity.biometricDialog.dismiss();
            }else ApiContainer.showErrorDialog(activity, responses.getRemarks());
        }else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    MainActivity.changeFingerprintDevice(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){

        }

        // Same retry as an unsuccessful response, so either kind of failure leads back to
        // changeFingerprintDevice.
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                MainActivity.changeFingerprintDevice(activity);
            }
        });
    }
}
