package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;

/**
 * Ok listener that ignores its argument and does nothing on click.
 */
public class RetApprovalOkListener implements View.OnClickListener {
    public RetApprovalOkListener(RetApprovalStatus activity) {

    }

    @Override
    public void onClick(View v) {

    }
}
