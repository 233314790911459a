/*
 * Handles the reply after login details are submitted on the Agincourt screen, closing the
 * progress dialog first on every path. A true status closes the login screen and opens
 * MainActivity in a fresh task. A false status shows the server remarks. Transport errors or
 * unsuccessful replies offer a retry of LoginAgincourt.submitUserInfo.
 */
package app.callbacks;

import android.content.Intent;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgincourtSessionCallback implements Callback<ClsReturnValue> {
    public final LoginAgincourt agincourt;

    public AgincourtSessionCallback(LoginAgincourt agincourt){
        this.agincourt = agincourt;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ApiContainer.showLostDialog(agincourt, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                LoginAgincourt.submitUserInfo(agincourt);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ClsReturnValue mainJSON = response.body();
        if (response.isSuccessful() && mainJSON != null) {
            if (mainJSON.isStatus()) {
                Intent intent = new Intent(agincourt, MainActivity.class);
                // CLEAR_TOP is set first, then NEW_TASK and CLEAR_TASK are added, so MainActivity
                // starts as the root of a cleared task and Back cannot return to the login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                agincourt.finish();
                // Tags crash reports with the nrp value that AgincourtLoginCallback stored after a
                // successful login, before the activity switch.
                FirebaseCrashlytics.getInstance().setUserId(agincourt.preferences.getString("nrp"));
                agincourt.startActivity(intent);
            } else {
                ApiContainer.showErrorDialog(agincourt, mainJSON.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(agincourt, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    LoginAgincourt.submitUserInfo(agincourt);
                }
            });
        }
    }
}
