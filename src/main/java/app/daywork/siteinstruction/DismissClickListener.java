/*
 * Closes the DayworkAddUnit screen's unitPopup when clicked. The field is read at click time, so
 * the popup in place at that moment is the one closed.
 */
package app.daywork.siteinstruction;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;

public class DismissClickListener implements View.OnClickListener {

    private final DayworkAddUnit activity;

    public DismissClickListener(DayworkAddUnit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unitPopup.dismiss();
    }
}
