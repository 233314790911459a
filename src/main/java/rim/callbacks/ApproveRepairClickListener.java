package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMApproveRepair;

/**
 * Click handler that takes a repair-approval screen in its constructor, keeps no reference, and
 * has an empty click body.
 */
public class ApproveRepairClickListener implements View.OnClickListener {
    public ApproveRepairClickListener(RIMApproveRepair activity) {}
    
    @Override
    public void onClick(View v) {}
}
