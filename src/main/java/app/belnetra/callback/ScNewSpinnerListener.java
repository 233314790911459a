/*
 * Records the chosen EGI on the activity and shows the free-text other field only when "OTHER" is
 * picked.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.belnetra.activity.BelneTraScNew;

public class ScNewSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BelneTraScNew activity;

    public ScNewSpinnerListener(BelneTraScNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = adapterView.getItemAtPosition(i).toString();

        // Picking any other item hides that field again, and egiSelection then holds the item's
        // own text.
        if ("OTHER".equals(item)){
            activity.otherEgiEditText.setVisibility(View.VISIBLE);
            activity.egiSelection = "OTHER";
        } else {
            activity.otherEgiEditText.setVisibility(View.GONE);
            activity.egiSelection = item;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
