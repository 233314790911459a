/*
 * Spinner selection listener tied to the safety grading review screen; the constructor ignores its
 * activity argument, and both callbacks return without doing anything.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.melvarix.activity.SafetyGradingReview;

public class SafetyGradingSpinnerListener implements AdapterView.OnItemSelectedListener{

    public SafetyGradingSpinnerListener(SafetyGradingReview activity) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
