/*
 * Click handler that toggles the open backlog screen's account-info layout between visible and
 * gone. It calls rotateArrow on the maximize button in both branches.
 */
package app.ixvobex.listener;

import android.view.View;

import com.calnovik.tca.activity.IxvoBexOpenBacklog;

public class ToggleFilterClickListener implements View.OnClickListener {
    private final IxvoBexOpenBacklog backlog;

    public ToggleFilterClickListener(IxvoBexOpenBacklog backlog) {
        this.backlog = backlog;
    }

    @Override
    public void onClick(View v) {
        if (backlog.accountInfoLayout.getVisibility() == View.VISIBLE) {
            backlog.accountInfoLayout.setVisibility(View.GONE);
            backlog.rotateArrow(backlog.maximizeButton);
        } else {
            backlog.accountInfoLayout.setVisibility(View.VISIBLE);
            backlog.rotateArrow(backlog.maximizeButton);
        }
    }
}
