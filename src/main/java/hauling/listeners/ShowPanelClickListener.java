/*
 * Expands the filter panel of HaulingReviewActivity by showing filterLayout and swapping the open
 * button for the close button; HidePanelClickListener reverses these three changes.
 */
package hauling.listeners;

import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

public class ShowPanelClickListener implements View.OnClickListener {
    public final HaulingReviewActivity activity;

    public ShowPanelClickListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterLayout.setVisibility(View.VISIBLE);
        activity.openFilterButton.setVisibility(View.GONE);
        activity.closeFilterButton.setVisibility(View.VISIBLE);
    }
}
