/*
 * Click handler that calls finish() on the MessExGeoFormApprovalActivity given at construction,
 * closing that screen.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;

public class MessExGeoFormApprovalCloseListener implements View.OnClickListener {
    private final MessExGeoFormApprovalActivity activity;

    public MessExGeoFormApprovalCloseListener(MessExGeoFormApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
