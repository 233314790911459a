/*
 * Copies the spinner's selected item, as text, into NewBreakdownActivity.keluhan whenever the
 * selection changes.
 */
package app.zaldara.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final NewBreakdownActivity activity;

    public SpinnerSelectionListener(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Reads keluhanSpinner directly instead of the parent and position arguments; it throws if
        // the selected item is null.
        this.activity.keluhan = this.activity.keluhanSpinner.getSelectedItem().toString();
    }

    /**
     * With nothing selected, keluhan keeps its last value.
     */
    @Override
    public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
    }
}
