/*
 * Click handler that closes the approval form's popup window and then resets the form's
 * approvalState field to "0".
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;

public class DismissClickListener implements View.OnClickListener {
    public final QuarotixFormApproveWoMechanic mechanic;

    public DismissClickListener(QuarotixFormApproveWoMechanic mechanic) {
        this.mechanic = mechanic;
    }

    @Override
    public void onClick(View v) {
        mechanic.popupWindow.dismiss();
        mechanic.approvalState = "0";
    }
}
