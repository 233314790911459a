/*
 * Click handler that closes the operator popup held by the Occhd activity, read from the activity
 * at each click.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.Occhd;

public class OccHdDismissListener implements View.OnClickListener {

    public final Occhd occhd;

    public OccHdDismissListener(Occhd activity) {
        this.occhd = activity;
    }

    @Override
    public void onClick(View view) {
        occhd.operatorPopup.dismiss();
    }
}
