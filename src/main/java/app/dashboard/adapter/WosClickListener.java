/*
 * Click handler for a WOS row that keeps the listener and item given by WosAdapter. When the
 * listener is null, as after WosAdapter's Context constructor, a click raises
 * NullPointerException.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;

public class WosClickListener implements View.OnClickListener{

    private final WosAdapter.WosItemListener listener;
    private final ClsDashboardWOS item;

    public WosClickListener(WosAdapter adapter, WosAdapter.WosItemListener listener, ClsDashboardWOS item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // the click does nothing beyond requiring a listener
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
