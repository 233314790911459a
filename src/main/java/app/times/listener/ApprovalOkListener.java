/*
 * Click handler built with the approval status activity; the constructor and onClick have empty
 * bodies, so a click changes nothing.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesApprovalStatus;

public class ApprovalOkListener implements View.OnClickListener
{
    public ApprovalOkListener(TimesApprovalStatus approvalStatus) {
    }

    @Override
    public void onClick(View view) {
    }
}
