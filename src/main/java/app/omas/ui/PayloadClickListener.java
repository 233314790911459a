/*
 * Forwards a click on a payload row to a PayloadListAdapter2.ItemClickListener, passing the
 * ClsPayload captured when the listener was built. The adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsPayload;

// Class to handle payload item click.
// Call ItemClickListener.onItemClick on click.
public class PayloadClickListener implements View.OnClickListener {
    public final PayloadListAdapter2.ItemClickListener viewHolder;
    public final ClsPayload payload;

    public PayloadClickListener(final PayloadListAdapter2 adapter, final PayloadListAdapter2.ItemClickListener viewHolder, final ClsPayload payload) {
        this.viewHolder = viewHolder;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        viewHolder.onItemClick(payload);
    }
}
