/*
 * Biometric prompt callback for the Login screen. The error override hides both biometric layouts
 * for one error code, and the failure override does nothing. The success override calls
 * login.biometricManager.a() and then Login.doLogin with true.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.Login;

public class LoginAuthCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final Login login;

    public LoginAuthCallback(Login login){
        this.login = login;
    }

    @Override
    public void a(int errorCode, CharSequence charSequence) {
        // error code 11 hides the biometric login views
        if (errorCode == 11) {
            // The view changes are posted with runOnUiThread because the prompt may report errors
            // off the main thread.
            login.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    login.biometricsLayout.setVisibility(View.GONE);
                    login.biometricsDescLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        login.biometricManager.a();
        Login.doLogin(login, true);
    }
}
