/*
 * Handles the reply to the request that Login.submitUserInfo makes after a successful login. An
 * accepted reply picks the next screen from the "intro" flag in the Login screen's securePrefs:
 * the main screen once the flag is true, onboarding otherwise. It then finishes Login and starts
 * that screen in a fresh task. A rejected reply shows the server's remarks, and a failed call,
 * non-2xx code or empty body offers a retry that calls Login.submitUserInfo again.
 */
package app.callbacks;

import android.content.Intent;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.Login;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.OnBoarding;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNavigationCallback implements Callback<ClsReturnValue> {
    public final Login loginScreen;

    public LoginNavigationCallback(Login loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // Swallows any exception from dismissing, such as a null static dialog, so navigation
            // still happens.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showLostDialog(loginScreen, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                Login.submitUserInfo(loginScreen);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ClsReturnValue obj = response.body();
        if (response.isSuccessful() && obj!=null) {
            if (obj.isStatus()) {
                // onboarding is shown until the "intro" flag has been set
                Intent i;
                // contains is checked first, so a missing key sends the user to onboarding without
                // depending on what getBoolean returns for an absent key.
                if (loginScreen.securePrefs.contains("intro") && loginScreen.securePrefs.getBoolean("intro")) {
                    i = new Intent(loginScreen, MainActivity.class);
                } else {
                    i = new Intent(loginScreen, OnBoarding.class);
                }

                // The flags are combined, so CLEAR_TOP and CLEAR_TASK both remain in effect.
                // CLEAR_TASK only has effect together with NEW_TASK, which is set here.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // With NEW_TASK and CLEAR_TASK together, the task holding Login is cleared, so
                // pressing back on the new screen does not return to the login form.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // finish only marks Login to close, so the startActivity call that follows still
                // runs from it.
                loginScreen.finish();
                loginScreen.startActivity(i);
            } else {
                ApiContainer.showErrorDialog(loginScreen, obj.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(loginScreen, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    Login.submitUserInfo(loginScreen);
                }
            });
        }
    }
}
