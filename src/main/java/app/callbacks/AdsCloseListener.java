/*
 * Closes the ads dialog kept in activity.dialog after setting "show_ads" to true, so it needs
 * AdsCallback to have filled that field first.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.MainActivity;

public class AdsCloseListener implements View.OnClickListener {
    private final MainActivity activity;

    public AdsCloseListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.preferences.putBoolean2("show_ads", true);
        activity.dialog.dismiss();
    }
}
