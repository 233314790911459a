/*
 * Closes the drilling popup. The process adapter is reloaded first, then the popup is dismissed
 * and popupState is set back to "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

public class DrillingDismissListener implements View.OnClickListener {
    public final TimesProduksiDrilling drilling;

    public DrillingDismissListener(TimesProduksiDrilling drilling){
        this.drilling = drilling;
    }

    @Override
    public void onClick(View view) {
        drilling.loadProsesAdapter();
        drilling.popup.dismiss();
        drilling.popupState = "0";
    }
}
