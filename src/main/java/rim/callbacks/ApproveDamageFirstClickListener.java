/*
 * Click handler that takes an approve-damage screen in its constructor but keeps no reference to
 * it, and whose click does nothing.
 */
package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMApproveDamagecore;

public class ApproveDamageFirstClickListener implements View.OnClickListener {
    public ApproveDamageFirstClickListener(RIMApproveDamagecore activity) {}
    
    @Override
    public void onClick(View v) {}
}
