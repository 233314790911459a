/*
 * Click handler that closes the unit picker popup of the TimesP2HApproval activity. The popup must
 * already exist, because unitPopup is dismissed directly.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class P2HDismissListener implements View.OnClickListener
{
    public final TimesP2HApproval approvalActivity;

    public P2HDismissListener(TimesP2HApproval timesP2HApproval) {
        this.approvalActivity = timesP2HApproval;
    }

    @Override
    public void onClick(View view) {
        approvalActivity.unitPopup.dismiss();
    }
}
