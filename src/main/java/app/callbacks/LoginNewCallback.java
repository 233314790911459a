/*
 * Processes the login reply on the LoginNew screen, closing the progress dialog first on every
 * path. A successful login saves the session in the activity's preferences wrapper and in the
 * plain "opage" SharedPreferences, then calls LoginNew.submitUserInfo. A rejected login shows the
 * server remarks and shows or hides the captcha block. A transport error or unsuccessful reply
 * offers to retry the same login.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.model.ClsLogin;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNewCallback implements Callback<ClsLogin.Return> {
    public final LoginNew login;
    /**
     * Reused by both retry dialogs so LoginNew.login is called again with the same remember
     * choice.
     */
    public final boolean rememberLogin;

    public LoginNewCallback(LoginNew login, boolean rememberLogin) {
        this.login = login;
        this.rememberLogin = rememberLogin;
    }

    @Override
    public void onFailure(Call<ClsLogin.Return> call, Throwable t) {
        // Any exception from dismiss, including one from a null dialog, is swallowed so the retry
        // dialog still appears.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showLostDialog(login, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                LoginNew.login(login, rememberLogin);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsLogin.Return> call, Response<ClsLogin.Return> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ClsLogin.Return mainJSON = response.body();

        if (response.isSuccessful() && mainJSON != null) {
            if (mainJSON.isSuccess()) {

                // plogin keeps the text as typed, and username drops a first "p" or "l" of either
                // case: "L0042" gives "0042", while "X0042" stays "X0042".
                String plogin = login.usernameField.getText().toString();
                String username = plogin;
                // drop a leading "p" or "l" prefix from the login id
                if (plogin.substring(0, 1).equalsIgnoreCase("p") || plogin.substring(0, 1).equalsIgnoreCase("l")) {
                    username = plogin.substring(1);
                }


                login.prefs.putString2("token", mainJSON.getToken());
                login.prefs.putString2("nrp", username);
                login.prefs.putString2("pnrp", plogin);
                login.prefs.putString2("name", mainJSON.getName());
                login.prefs.putString2("district", mainJSON.getDistrict());
                login.prefs.putString2("pid_user", mainJSON.getPid_user());
                login.prefs.putString2("expired_date", mainJSON.getExpired_date());
                login.prefs.putBoolean2("isPassword", mainJSON.isIs_password_default());
                login.prefs.putBoolean2("isEvvivia", mainJSON.isIs_evvivia());
                // isMfa goes only to this store; LoginNewSessionCallback reads it to choose
                // between AuthMSAzureActivity and MainActivity.
                login.prefs.putBoolean2("isMfa", mainJSON.isIs_mfa());

                // The opage store mirrors most values under its own keys (username and plogin
                // instead of nrp and pnrp) but gets neither name nor isMfa.
                SharedPreferences.Editor editor = login.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE).edit();
                editor.putString("token", mainJSON.getToken());
                editor.putString("username", username);
                editor.putString("plogin", plogin);
                editor.putString("district", mainJSON.getDistrict());
                editor.putString("pid_user", mainJSON.getPid_user());
                editor.putString("expired_date", mainJSON.getExpired_date());
                editor.putBoolean("isPassword", mainJSON.isIs_password_default());
                editor.putBoolean("isEvvivia", mainJSON.isIs_evvivia());
                editor.apply();

                LoginNew.submitUserInfo(login);

            } else {
                ApiContainer.showErrorDialog(login, mainJSON.getRemarks());
                // The server's show_captcha flag decides whether the next attempt must include a
                // captcha. When it is set, the block is shown and a new captcha is requested.
                login.captchaRequired = mainJSON.isShow_captcha();

                if (login.captchaRequired) {
                    login.captchaLayout.setVisibility(View.VISIBLE);
                    LoginNew.reloadCaptcha(login);
                } else {
                    login.captchaLayout.setVisibility(View.GONE);
                }
            }
        } else {
            ApiContainer.showLostDialog(login, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    LoginNew.login(login, rememberLogin);
                }
            });
        }
    }
}
