package app.shared.ui;

import android.view.View;

import com.calnovik.general.ApprovalDetailTask;

/**
 * The close button of ApprovalDetailTask's "Ditujukan Kepada" popup: closes the popup.
 */
public class CloseClickListener implements View.OnClickListener {
    public final ApprovalDetailTask activity;

    public CloseClickListener(ApprovalDetailTask activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
