/*
 * Processes the login reply on the Agincourt screen, closing the progress dialog first on every
 * path. A successful login saves the session in two stores, the activity's preferences wrapper and
 * the plain "opage" SharedPreferences, then hands off to LoginAgincourt.submitUserInfo. A rejected
 * login shows the server's remarks and shows or hides the captcha block. A transport error or
 * unsuccessful reply offers a retry of the same login.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.model.ClsLogin;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgincourtLoginCallback implements Callback<ClsLogin.Return> {
    public final LoginAgincourt agincourt;
    /**
     * Kept so a retry from showLostDialog repeats LoginAgincourt.login with the same remember
     * choice.
     */
    public final boolean rememberLogin;

    public AgincourtLoginCallback(LoginAgincourt agincourt, boolean rememberLogin) {
        this.agincourt = agincourt;
        this.rememberLogin = rememberLogin;
    }

    @Override
    public void onFailure(Call<ClsLogin.Return> call, Throwable t) {
        // Wrapped in try/catch so a dialog that is null or already gone does not stop the retry
        // dialog below from showing.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showLostDialog(agincourt, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                LoginAgincourt.login(agincourt, rememberLogin);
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

                // plogin keeps the text as typed, while username may lose its first character:
                // "P12345" gives username "12345", and "A12345" stays as is.
                String plogin = agincourt.usernameField.getText().toString();
                String username = plogin;
                // drop a leading "p" or "l" prefix from the login id
                if (plogin.substring(0, 1).equalsIgnoreCase("p") || plogin.substring(0, 1).equalsIgnoreCase("l")) {
                    username = plogin.substring(1);
                }


                // The two stores hold the same values under different keys (nrp/pnrp here versus
                // username/plogin in opage), and only this store gets name.
                agincourt.preferences.putString2("token", mainJSON.getToken());
                agincourt.preferences.putString2("nrp", username);
                agincourt.preferences.putString2("pnrp", plogin);
                agincourt.preferences.putString2("name", mainJSON.getName());
                agincourt.preferences.putString2("district", mainJSON.getDistrict());
                agincourt.preferences.putString2("pid_user", mainJSON.getPid_user());
                agincourt.preferences.putString2("expired_date", mainJSON.getExpired_date());
                agincourt.preferences.putBoolean2("isPassword", mainJSON.isIs_password_default());
                agincourt.preferences.putBoolean2("isEvvivia", mainJSON.isIs_evvivia());

                SharedPreferences.Editor editor = agincourt.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE).edit();
                editor.putString("token", mainJSON.getToken());
                editor.putString("username", username);
                editor.putString("plogin", plogin);
                editor.putString("district", mainJSON.getDistrict());
                editor.putString("pid_user", mainJSON.getPid_user());
                editor.putString("expired_date", mainJSON.getExpired_date());
                editor.putBoolean("isPassword", mainJSON.isIs_password_default());
                editor.putBoolean("isEvvivia", mainJSON.isIs_evvivia());
                // apply() writes to disk asynchronously, but reads through the same
                // SharedPreferences see the new values at once.
                editor.apply();

                LoginAgincourt.submitUserInfo(agincourt);

            } else {
                ApiContainer.showErrorDialog(agincourt, mainJSON.getRemarks());
                // The server decides whether the next attempt needs a captcha. When it does, the
                // block is shown and a fresh captcha is requested for the user to answer.
                agincourt.captchaRequired = mainJSON.isShow_captcha();
                if (agincourt.captchaRequired) {
                    agincourt.captchaLayout.setVisibility(View.VISIBLE);
                    LoginAgincourt.refreshCaptcha(agincourt);
                } else {
                    agincourt.captchaLayout.setVisibility(View.GONE);
                }
            }
        } else {
            ApiContainer.showLostDialog(agincourt, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    LoginAgincourt.login(agincourt, rememberLogin);
                }
            });
        }
    }
}
