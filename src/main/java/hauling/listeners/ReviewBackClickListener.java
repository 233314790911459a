/*
 * Opens the date picker of HaulingReviewActivity on click by calling its static showDatePicker
 * with the activity passed in.
 */
package hauling.listeners;

import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

public class ReviewBackClickListener implements View.OnClickListener {
    public final HaulingReviewActivity activity;

    public ReviewBackClickListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HaulingReviewActivity.showDatePicker(activity);
    }
}
