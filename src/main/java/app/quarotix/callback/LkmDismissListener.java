/*
 * Close handler for the approval activity's unitPopup: it dismisses the popup and sets popupOpen
 * to "0", the same two steps as LkmCancelListener.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;

public class LkmDismissListener implements android.view.View.OnClickListener {

    public final QuarotixLKMApproval approval;

    public LkmDismissListener(QuarotixLKMApproval approval) {

        this.approval = approval;
    }

    @Override
    public void onClick(View view) {
        approval.unitPopup.dismiss();
        approval.popupOpen = "0";
    }
}
