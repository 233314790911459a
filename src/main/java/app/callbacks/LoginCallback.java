/*
 * Processes the login reply for the Login screen. Any parsed reply first updates the screen's
 * captchaRequired flag. On success the session values are written twice, to the screen's
 * securePrefs and to the private SharedPreferences file "opage", and control then moves to
 * Login.submitUserInfo, the same call that LoginNavigationCallback repeats on retry. A rejected
 * login shows the server's remarks and shows or hides the captcha. Network or HTTP failures offer
 * a retry through Login.doLogin with the same autoLogin flag.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.Login;
import com.calnovik.onepama.model.ClsLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<ClsLogin.Return> {
    public final Login loginScreen;
    /**
     * Read only when the failure dialogs pass it back to Login.doLogin on retry.
     */
    public final boolean autoLogin;

    public LoginCallback(Login loginScreen, boolean autoLogin) {
        this.loginScreen = loginScreen;
        this.autoLogin = autoLogin;
    }

    @Override
    public void onFailure(Call<ClsLogin.Return> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showLostDialog(loginScreen, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                Login.doLogin(loginScreen, autoLogin);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsLogin.Return> call, Response<ClsLogin.Return> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ClsLogin.Return obj = response.body();
        if (response.isSuccessful() && obj!=null) {
            // Set before the success check so that a rejected attempt still records whether the
            // next attempt needs a captcha.
            loginScreen.captchaRequired = obj.isShow_captcha();

            if (obj.isSuccess()) {
                String pusname = loginScreen.usernameField.getText().toString();
                String usname;
                // a leading "p" in the login name is stripped to get the plain NRP
                String prefix = pusname.substring(0, 1).toLowerCase();
                if (prefix.equals("p"))
                    usname = pusname.substring(1, pusname.length());
                else
                    usname = pusname;

                loginScreen.securePrefs.putString2("token", obj.getToken());
                loginScreen.securePrefs.putString2("nrp", usname);
                loginScreen.securePrefs.putString2("pnrp", pusname);
                loginScreen.securePrefs.putString2("name", obj.getName());
                loginScreen.securePrefs.putString2("district", obj.getDistrict());
                loginScreen.securePrefs.putString2("pid_user", obj.getPid_user());
                loginScreen.securePrefs.putString2("expired_date", obj.getExpired_date());
                loginScreen.securePrefs.putBoolean2("isPassword", obj.isIs_password_default());
                loginScreen.securePrefs.putBoolean2("isEvvivia", obj.isIs_evvivia());

                // The same session values go into this plain preferences file under partly
                // different keys: nrp is stored as "username" and pnrp as "plogin", and the user's
                // name is not copied here.
                SharedPreferences appSharedPrefs = loginScreen.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                prefsEditor.putString("token", obj.getToken());
                prefsEditor.putString("username", usname);
                prefsEditor.putString("plogin", pusname);
                prefsEditor.putString("district", obj.getDistrict());
                prefsEditor.putString("pid_user", obj.getPid_user());
                prefsEditor.putString("expired_date", obj.getExpired_date());
                prefsEditor.putBoolean("isPassword", obj.isIs_password_default());
                prefsEditor.putBoolean("isEvvivia", obj.isIs_evvivia());
                // apply() writes to disk asynchronously, but readers of "opage" see the new values
                // in memory at once.
                prefsEditor.apply();

                // Runs only after both stores have been updated; this class does not finish the
                // Login screen itself.
                Login.submitUserInfo(loginScreen);
            } else {
                ApiContainer.showErrorDialog(loginScreen, obj.getRemarks());
                // The captcha is refreshed only when the server asks for it, so every rejected
                // attempt that needs one refreshes it before the next try.
                if (obj.isShow_captcha()) {
                    loginScreen.captchaLayout.setVisibility(View.VISIBLE);
                    Login.refreshCaptcha(loginScreen);
                }
                else
                    loginScreen.captchaLayout.setVisibility(View.GONE);
            }
        } else {
            ApiContainer.showLostDialog(loginScreen, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    Login.doLogin(loginScreen, autoLogin);
                }
            });
        }
    }
}
