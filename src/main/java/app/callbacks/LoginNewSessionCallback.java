/*
 * Handles the reply after LoginNew submits user details, closing the progress dialog first on
 * every path. A true status opens AuthMSAzureActivity when the isMfa flag saved by
 * LoginNewCallback is set. Otherwise it opens MainActivity in a cleared task and closes the login
 * screen. A false status shows the remarks, and transport errors or unsuccessful replies offer to
 * retry LoginNew.submitUserInfo.
 */
package app.callbacks;

import android.content.Intent;

import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.helper.AuthMSAzureActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNewSessionCallback implements Callback<ClsReturnValue> {
    public final LoginNew login;

    public LoginNewSessionCallback(LoginNew login){
        this.login = login;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ApiContainer.showLostDialog(login, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                LoginNew.submitUserInfo(login);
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
                if (login.prefs.getBoolean("isMfa")) {
                    Intent intent = new Intent(login, AuthMSAzureActivity.class);
                    // Started for a result with request code 1 and status extra 1. The login
                    // screen is left open so it can receive that result.
                    intent.putExtra("status", 1);
                    login.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(login, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in its task,
                    // so Back cannot reach the login screen; finish() then closes this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    login.startActivity(intent);
                    login.finish();
                }
            } else {
                ApiContainer.showErrorDialog(login, mainJSON.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(login, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    LoginNew.submitUserInfo(login);
                }
            });
        }
    }
}
