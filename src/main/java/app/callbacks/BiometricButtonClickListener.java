/*
 * Starts enabling biometrics when the activity's firstLaunch flag is true, else shows a "No
 * biometric enrolled" snackbar; BiometricErrorCallback clears that flag on error 11.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.MainActivity;

import app.auth.account.SnackbarHelper;

public class BiometricButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BiometricButtonClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.firstLaunch){
            activity.enableBiometric();
        }else new SnackbarHelper(activity, "No biometric enrolled", "merah");
    }
}
