package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMApproveDamagecore;

/**
 * Click handler that takes an approve-damage screen in its constructor, keeps no reference to it,
 * and does nothing when clicked.
 */
public class ApproveDamageSecondClickListener implements View.OnClickListener {
    public ApproveDamageSecondClickListener(RIMApproveDamagecore activity) {}
    
    @Override
    public void onClick(View v) {}
}
