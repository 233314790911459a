/*
 * Removes one unit from the DayworkCreate unit list when a dialog button is pressed, then
 * refreshes the adapter and the unit section's visibility.
 */
package app.daywork.siteinstruction;

import android.content.DialogInterface;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class RemoveUnitListener implements DialogInterface.OnClickListener {

    private final DayworkCreate activity;
    private final int position;

    public RemoveUnitListener(DayworkCreate activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position is fixed at construction and must still be a valid index when the button is
        // pressed, or remove throws IndexOutOfBoundsException.
        activity.units.remove(position);
        activity.unitAdapter.notifyDataSetChanged();
        activity.updateUnitVisibility();
    }
}
