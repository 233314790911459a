/*
 * Clears the search field of HaulingReviewActivity and then reloads its hauling list through
 * loadHaulingData.
 */
package hauling.listeners;

import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

public class ResetSearchClickListener implements View.OnClickListener {
    public final HaulingReviewActivity activity;

    public ResetSearchClickListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Setting the text to empty notifies any TextWatcher on the field before loadHaulingData
        // runs.
        activity.searchField.setText("");
        activity.loadHaulingData();
    }
}
