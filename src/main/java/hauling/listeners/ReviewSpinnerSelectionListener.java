/*
 * Records the shift picked in HaulingReviewActivity's spinner by copying the entry of shiftAdapter
 * at the selected index into activity.shift. SearchTextWatcher sends that value with each search;
 * when the selection is cleared, the last shift stays.
 */
package hauling.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

public class ReviewSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final HaulingReviewActivity activity;

    public ReviewSpinnerSelectionListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int index, long id) {
        activity.shift = activity.shiftAdapter.getItem(index);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {

    }
}
