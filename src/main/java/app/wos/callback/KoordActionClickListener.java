/*
 * Forwards a click to the static follow-up sender of the coordination action screen, passing the
 * activity it was built with.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosKoordActionActivity;

public class KoordActionClickListener implements View.OnClickListener {
    public final WosKoordActionActivity activity;
    public KoordActionClickListener(WosKoordActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WosKoordActionActivity.sendFollowUp(activity);
    }
}
