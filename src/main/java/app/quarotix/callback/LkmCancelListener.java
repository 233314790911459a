/*
 * Cancel handler that dismisses the approval activity's unitPopup and resets its popupOpen flag to
 * "0", marking the popup as closed.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;

public class LkmCancelListener implements android.view.View.OnClickListener {

    public final QuarotixLKMApproval approval;

    public LkmCancelListener(QuarotixLKMApproval approval) {

        this.approval = approval;
    }

    @Override
    public void onClick(View view) {
        approval.unitPopup.dismiss();
        approval.popupOpen = "0";
    }
}
