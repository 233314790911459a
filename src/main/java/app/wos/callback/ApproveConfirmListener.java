package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;

/**
 * The "Yes" of WosDetailActivity's "Approve WO ini ?" confirmation (its approve button, once the form holds a GL and a
 * remark), written from that screen: the WO goes on to its GL through the screen's submitProgress (ServiceWos/
 * UpdateProgressWos, step "1" with the GL's nrp), which closes the screen.
 */
public class ApproveConfirmListener implements View.OnClickListener {
    public final WosDetailActivity activity;

    public ApproveConfirmListener(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitProgress();
    }
}
