/*
 * Handles a chosen reject reason. It fills or unlocks the reason field, records the choice in
 * pendingReason, closes the list and shows again the reject dialog that
 * ApprovalReasonDialogListener hid.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;

public class ApprovalReasonSelectListener implements ItemClickListener {

    private final ApprovalFinalActivity activity;

    public ApprovalReasonSelectListener(ApprovalFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
        // "Lainnya", in any letter case, makes the field editable and empty for free text; any
        // other reason fills the field and locks it. A null value makes this throw.
        if (item.getValue().equalsIgnoreCase("Lainnya")) {
            activity.alasanEditText.setEnabled(true);
            activity.alasanEditText.setFocusable(true);
            activity.alasanEditText.setHint("Isi Alasan");
            activity.alasanEditText.setText("");
            activity.pendingReason = item.getText();
        } else {
            activity.alasanEditText.setEnabled(false);
            activity.alasanEditText.setText(ApiContainer.nullToBlank(item.getText()));
            activity.pendingReason = item.getText();
        }

        dialog.popupWindow.dismiss();

        // SHOW REJECT DIALOG
        activity.rejectDialog.show();
    }
}
