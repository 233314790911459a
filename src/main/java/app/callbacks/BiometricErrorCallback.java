/*
 * Only errors are handled: error 11 sets the activity's firstLaunch to false, which makes
 * BiometricButtonClickListener show a snackbar instead of enabling biometrics; success and failed
 * attempts are ignored.
 */
package app.callbacks;

import androidx.biometric.BiometricPrompt;

import com.calnovik.onepama.MainActivity;

public class BiometricErrorCallback extends BiometricPrompt.AuthenticationCallback {
    private final MainActivity activity;

    public BiometricErrorCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // 11: no biometrics enrolled on the device
        if (errorCode == 11){
            activity.firstLaunch = false;
        }
    }
}
