/*
 * Sends a click to TcalApproveWelneza.fetchToolData with the activity captured at construction;
 * the listener itself holds only that reference.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelneza;

public class WelnezaFetchToolListener implements View.OnClickListener {
    public final TcalApproveWelneza activity;

    public WelnezaFetchToolListener(TcalApproveWelneza activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalApproveWelneza.fetchToolData(activity);
    }
}
