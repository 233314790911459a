/*
 * Collapses the filter panel of HaulingReviewActivity by hiding filterLayout and swapping the
 * close button for the open button, the inverse of ShowPanelClickListener.
 */
package hauling.listeners;

import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

public class HidePanelClickListener implements View.OnClickListener {
    public final HaulingReviewActivity activity;

    public HidePanelClickListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterLayout.setVisibility(View.GONE);
        activity.openFilterButton.setVisibility(View.VISIBLE);
        activity.closeFilterButton.setVisibility(View.GONE);
    }
}
