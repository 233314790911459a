package app.callbacks;

import android.view.View;

import com.calnovik.onepama.LoginAgincourt;

/**
 * Biometric result handler for this login screen.
 */
public class AgincourtBiometricCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final LoginAgincourt agincourt;

    public AgincourtBiometricCallback(LoginAgincourt agincourt){
        this.agincourt = agincourt;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence charSequence) {
        // error code 11 hides the biometric login view
        if (errorCode == 11) {
            // The view is hidden on the UI thread since the callback may run elsewhere.
            agincourt.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agincourt.biometricImage.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        // A successful check cancels the prompt, then logs in with remember set to true.
        agincourt.biometricPrompt.cancelAuthentication();
        LoginAgincourt.login(agincourt, true);
    }
}
