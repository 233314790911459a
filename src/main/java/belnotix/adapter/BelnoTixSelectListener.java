/*
 * Holds a row and the adapter's listener for BelnoTixAdapter row clicks; the row is stored but
 * never read.
 */
package belnotix.adapter;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;

public class BelnoTixSelectListener implements View.OnClickListener {
    public final BelnoTixAdapter.BelnoTixListener listener;
    public final ClsBelnoTixList item;

    public BelnoTixSelectListener(BelnoTixAdapter adapter, BelnoTixAdapter.BelnoTixListener listener, ClsBelnoTixList item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only the listener's presence is checked; the click does nothing else
        if (listener == null) {
            // throw null raises a NullPointerException, so a click crashes when no listener was
            // passed.
            throw null;
        }
    }
}
