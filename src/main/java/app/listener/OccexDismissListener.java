/*
 * Click handler that closes the Occex activity's data popup, looked up on the activity at each
 * click.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.Occex;

public class OccexDismissListener implements View.OnClickListener {

    public final Occex occex;

    public OccexDismissListener(Occex activity) {
        this.occex = activity;
    }

    @Override
    public void onClick(View view) {
        occex.dataPopup.dismiss();
    }
}
