/*
 * Handles the reply to a captcha request on the Agincourt login screen. Every outcome first hides
 * the spinner and shows the reload icon and captcha field, returning the widgets to an idle state.
 * A successful reply with a true status fills the field and keeps the key and raw value on the
 * activity. Any other outcome shows an error hint.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsCaptcha;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgincourtCaptchaCallback implements Callback<ClsCaptcha> {
    public final LoginAgincourt agincourt;

    public AgincourtCaptchaCallback(LoginAgincourt agincourt){
        this.agincourt = agincourt;
    }

    @Override
    public void onFailure(Call<ClsCaptcha> call, Throwable t) {
        // Network failure leaves the same idle state as onResponse, with the error text set as a
        // hint so it appears only while the field is empty.
        agincourt.captchaProgress.setVisibility(View.GONE);
        agincourt.reloadImage.setVisibility(View.VISIBLE);
        agincourt.captchaText.setVisibility(View.VISIBLE);
        agincourt.captchaText.setHint(agincourt.getResources().getString(R.string.error));
    }

    @Override
    public void onResponse(Call<ClsCaptcha> call, Response<ClsCaptcha> response) {
        agincourt.captchaProgress.setVisibility(View.GONE);
        agincourt.reloadImage.setVisibility(View.VISIBLE);
        agincourt.captchaText.setVisibility(View.VISIBLE);
        ClsCaptcha mainJSON = response.body();
        if (response.isSuccessful() && mainJSON != null) {
            if (mainJSON.isStatus()) {
                String nullCaptcha = ApiContainer.nullToBlank(mainJSON.getCaptcha());
                agincourt.captchaText.setText(nullCaptcha);
                agincourt.captchaKey = mainJSON.getCaptcha_key();
                agincourt.spareText = mainJSON.getCaptcha();
            } else {
                agincourt.captchaText.setHint(agincourt.getResources().getString(R.string.error));
            }
        } else {
            agincourt.captchaText.setHint(agincourt.getResources().getString(R.string.error));
        }
    }
}
