/*
 * Writes the picked string into the active TimesProduksiDrilling screen, calls its
 * loadProsesAdapter, dismisses its popup and sets popupState to "0". The screen is reached through
 * its static instance field, which must be set before a row is tapped.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

public class DrillingPickClickListener implements View.OnClickListener {
    public final String pickValue;

    public DrillingPickClickListener(DrillingPickAdapter parent, String pickValue) {
        this.pickValue = pickValue;
    }

    @Override
    public void onClick(View v) {
        TimesProduksiDrilling mActiveInstance = TimesProduksiDrilling.instance;
        mActiveInstance.materialInput.setText(pickValue);
        mActiveInstance.loadProsesAdapter();
        mActiveInstance.popup.dismiss();
        mActiveInstance.popupState = "0";
    }
}
