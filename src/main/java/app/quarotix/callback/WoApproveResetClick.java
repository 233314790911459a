/*
 * Click listener that clears the approval activity's extraText and extraValue to empty strings,
 * dismisses its popupWindow and sets approvalState to "0".
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;

public class WoApproveResetClick implements View.OnClickListener {

    private final QuarotixFormApproveWoMechanic approvalActivity;

    public WoApproveResetClick(QuarotixFormApproveWoMechanic approvalActivity) {
        this.approvalActivity = approvalActivity;
    }

    @Override
    public void onClick(View view) {
        approvalActivity.extraText = "";
        approvalActivity.extraValue = "";
        approvalActivity.popupWindow.dismiss();
        approvalActivity.approvalState = "0";
    }
}
