/*
 * Reacts to biometric prompt results on the login screen. On success it cancels the prompt and
 * calls LoginNew.login with true; error 11 hides the biometric icon. Other errors and failed
 * attempts change nothing.
 */
package app.callbacks;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.calnovik.onepama.LoginNew;

/**
 * class untuk handle error fingerprint apabila tidak terbaca atau lainnya
 */
public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    private final LoginNew login;

    public BiometricAuthCallback(LoginNew login){
        this.login = login;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // 11: no biometrics enrolled on the device
        if (errorCode == 11){
            // The change is posted to the UI thread because views may only be touched there, and
            // the callback runs on the executor the prompt was given.
            login.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    login.imgBiometrics.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        login.biometricPrompt.cancelAuthentication();
        LoginNew.login(login, true);
    }
}
