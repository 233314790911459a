/*
 * Click handler that reports one fixed ClsListMekanik item to a MekanikListCallback through
 * logClick whenever its view is tapped.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;

public class MekanikItemClickListener implements View.OnClickListener {


    private final ClsListMekanik item;
    private final MekanikListAdapter.MekanikListCallback listener;

    /**
     * The adapter argument is not kept, and the listener is called without a null check, so it
     * must be non-null.
     */
    public MekanikItemClickListener(MekanikListAdapter adapter, MekanikListAdapter.MekanikListCallback listener, ClsListMekanik item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.logClick( item);
    }
}
