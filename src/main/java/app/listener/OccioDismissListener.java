/*
 * Click handler that closes the Occio activity's operator popup, looked up on the activity each
 * time it is clicked.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.Occio;

public class OccioDismissListener implements View.OnClickListener {

    public final Occio occio;

    public OccioDismissListener(Occio activity) {
        this.occio = activity;
    }

    @Override
    public void onClick(View view) {
        occio.operatorPopup.dismiss();
    }
}
