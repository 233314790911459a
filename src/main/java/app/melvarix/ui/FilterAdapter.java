/*
 * Spinner selection listener built for SafetyGradingReview. The constructor keeps no reference to
 * the activity, and neither callback reads its arguments or changes any state.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.melvarix.activity.SafetyGradingReview;

public class FilterAdapter implements AdapterView.OnItemSelectedListener {

    public FilterAdapter(SafetyGradingReview safetyGradingReview) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
