/*
 * Fills the login screen's captcha from the server. Both outcomes first hide the progress view and
 * show the reload icon and captcha text, so the user can always ask again. On a true status the
 * text shows the captcha, while captchaKey and spareString keep the key and captcha value on the
 * LoginNew instance. Every other outcome puts the error string into the hint.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsCaptcha;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class untuk menghandle proses data captcha kedalam text view
 */
public class CaptchaCallback implements Callback<ClsCaptcha> {
    private final LoginNew login;

    public CaptchaCallback(LoginNew login){
        this.login = login;
    }

    @Override
    public void onFailure(Call<ClsCaptcha> call, Throwable t) {
        login.captchaProgress.setVisibility(View.GONE);
        login.imgReload.setVisibility(View.VISIBLE);
        login.captchaText.setVisibility(View.VISIBLE);
        login.captchaText.setHint(login.getResources().getString(R.string.error));
    }

    @Override
    public void onResponse(Call<ClsCaptcha> call, Response<ClsCaptcha> response) {
        login.captchaProgress.setVisibility(View.GONE);
        login.imgReload.setVisibility(View.VISIBLE);
        login.captchaText.setVisibility(View.VISIBLE);

        ClsCaptcha responses = response.body();
        if (response.isSuccessful() && responses != null){
            if (responses.isStatus()){
                // nullToBlank is applied only to the displayed text; spareString below receives
                // the raw value.
                login.captchaText.setText(ApiContainer.nullToBlank(responses.getCaptcha()));
                // Overwritten on each successful load, so only the latest captcha's key is kept.
                login.captchaKey = responses.getCaptcha_key();
                login.spareString = responses.getCaptcha();
            }else login.captchaText.setHint(login.getResources().getString(R.string.error));
        }else{
            login.captchaText.setHint(login.getResources().getString(R.string.error));
        }
    }
}
