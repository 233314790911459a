package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;

/**
 * Forwards a click on a redo row to the listener with the item bound at creation time.
 */
public class RedoClickListener implements View.OnClickListener {
    private final ClsDetailDashboardRedo item;
    private final RedoAdapter.RedoListener listener;

    /**
     * The adapter argument is not stored; listener may be null, and then a click does nothing.
     */
    public RedoClickListener(RedoAdapter adapter, RedoAdapter.RedoListener listener, ClsDetailDashboardRedo item) {
        this.listener = listener;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) listener.onRedoSelected(item);
    }
}
