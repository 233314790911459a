/*
 * Handles the captcha reply on the Login screen. Every outcome hides the spinner and shows the
 * reload icon and captcha field. A successful reply with a true status shows the captcha text and
 * keeps its key and raw value on the activity. Any other reply shows an error hint.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.Login;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsCaptcha;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCaptchaCallback implements Callback<ClsCaptcha> {
    public final Login login;

    public LoginCaptchaCallback(Login login){
        this.login = login;
    }

    @Override
    public void onFailure(Call<ClsCaptcha> call, Throwable t) {
        login.captchaProgress.setVisibility(View.GONE);
        login.reloadIcon.setVisibility(View.VISIBLE);
        login.captchaText.setVisibility(View.VISIBLE);
        login.captchaText.setHint(login.getResources().getString(R.string.error));
    }

    @Override
    public void onResponse(Call<ClsCaptcha> call, Response<ClsCaptcha> response) {
        login.captchaProgress.setVisibility(View.GONE);
        login.reloadIcon.setVisibility(View.VISIBLE);
        login.captchaText.setVisibility(View.VISIBLE);
        ClsCaptcha mainJSON = response.body();
        if (response.isSuccessful() && mainJSON != null) {
            if (mainJSON.isStatus()) {
                // Only the displayed text goes through nullToBlank; captchaValue keeps the value
                // exactly as getCaptcha() returned it.
                String nullCaptcha = ApiContainer.nullToBlank(mainJSON.getCaptcha());
                login.captchaText.setText(nullCaptcha);
                login.captchaKey = mainJSON.getCaptcha_key();
                login.captchaValue = mainJSON.getCaptcha();
            } else {
                login.captchaText.setHint(login.getResources().getString(R.string.error));
            }
        } else {
            // An HTTP error or empty body gets the same hint as a false status, and the hint shows
            // only while the field has no text.
            login.captchaText.setHint(login.getResources().getString(R.string.error));
        }
    }
}
