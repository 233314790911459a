package app.ixvobex.listener;

import android.app.Dialog;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

/**
 * The reject dialog's Cancel: closes the dialog, nothing is sent.
 */
public class RejectCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public RejectCancelClickListener(IxvoBexOpenBacklogApproval approval, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
