/*
 * Tracks the location spinner choice on the activity. Choosing the item whose text is "OTHER"
 * shows a free-text location field, and any other item hides it. The selected text is stored in
 * locationSelection in both cases.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.belnetra.activity.BelneTraScNew;

public class OtherOptionSelectListener implements AdapterView.OnItemSelectedListener {
    public final BelneTraScNew activity;
    public OtherOptionSelectListener(BelneTraScNew ossn) {
        activity = ossn;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The comparison uses the item's toString and is exact and case-sensitive, so an item
        // reading "Other" hides the field and is stored as "Other".
        String selection = parent.getItemAtPosition(position).toString();

        if ("OTHER".equals(selection)) {
            activity.otherLocationEditText.setVisibility(View.VISIBLE);
            activity.locationSelection = "OTHER" ;
        } else {
            activity.otherLocationEditText.setVisibility(View.GONE);
            activity.locationSelection = selection ;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //do nothing
    }
}
