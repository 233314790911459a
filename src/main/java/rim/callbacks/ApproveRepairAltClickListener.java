package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMApproveRepair;

/**
 * Click handler that takes a repair-approval screen in its constructor, keeps no reference to it,
 * and does nothing when clicked.
 */
public class ApproveRepairAltClickListener implements View.OnClickListener {
    public ApproveRepairAltClickListener(RIMApproveRepair activity) {}
    
    @Override
    public void onClick(View v) {}
}
