/*
 * Opt-out button: stores "biometric_login" as false, dismisses the biometric dialog and shows a
 * message pointing to Profile>>Biometric Login; it expects activity.biometricDialog to be set
 * before the click.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.MainActivity;

import app.util.ApiContainer;

public class BiometricOptOutListener implements View.OnClickListener {
    private final MainActivity activity;

    public BiometricOptOutListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.putBoolean2("biometric_login", false);
        activity.biometricDialog.dismiss();
        ApiContainer.showSuccessDialog(activity, "You can activate this feature in Profile>>Biometric Login");
    }
}
