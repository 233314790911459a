/*
 * Click handler that passes one fixed ClsDetailDashboardRedoMekanik to a MekanikListener. It
 * checks the listener for null first, so a missing listener turns the tap into a no-op.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;

public class RedoMekanikClickListener implements View.OnClickListener {
    /**
     * Captured at construction from the row's bound item, so the callback gets that object even if
     * the list is filtered afterwards.
     */
    private final ClsDetailDashboardRedoMekanik item;
    private final RedoMekanikAdapter.MekanikListener listener;

    /**
     * The adapter is ignored; with the null listener RedoMekanikAdapter supplies, a click does nothing.
     */
    public RedoMekanikClickListener(RedoMekanikAdapter adapter, RedoMekanikAdapter.MekanikListener listener, ClsDetailDashboardRedoMekanik item) {
        this.listener = listener;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) listener.onMekanikSelected(item);
    }
}
