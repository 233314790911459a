package app.core.ui;

import android.view.View;

import com.calnovik.general.AprovalJaminanRS;

/**
 * The Ok of AprovalJaminanRS's success dialog: the decided letter leaves the approver's task list,
 * so the screen closes and the list it came from is read again.
 */
public class ReloadClickListener implements View.OnClickListener {
    private final AprovalJaminanRS activity;

    public ReloadClickListener(AprovalJaminanRS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
