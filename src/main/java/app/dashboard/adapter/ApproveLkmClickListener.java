/*
 * Click handler for one LKM list row that holds the adapter's item click handler and one
 * ClsListLKM item; a click checks only that the handler is set.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;

public class ApproveLkmClickListener implements View.OnClickListener {
    public final LkmListAdapter.ItemClickListener listener;
    public final ClsListLKM lkm;

    public ApproveLkmClickListener(LkmListAdapter adapter, LkmListAdapter.ItemClickListener listener, ClsListLKM lkm) {
        this.listener = listener;
        this.lkm = lkm;
    }

    @Override
    public void onClick(View view) {
        LkmListAdapter.ItemClickListener handler = listener;
        // fails when no handler is set
        if (handler == null) {
            // throw null raises a NullPointerException, so a click on a row built without a
            // handler ends in that exception.
            throw null;
        }
    }
}
