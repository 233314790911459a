/*
 * Forwards the tapped tyre row's item to the tyre list screen's click handler.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalListTyreWaktuManual;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;

public class TyreManualClickListener implements View.OnClickListener {

    public final TyreListAdapter.TyreItemListener listener;
    public final ClsTcalListTyre tyre;

    /**
     * Only listener and tyre are kept; the adapter argument is ignored.
     */
    public TyreManualClickListener(TyreListAdapter adapter, TyreListAdapter.TyreItemListener listener, ClsTcalListTyre tyre) {
        this.listener = listener;
        this.tyre = tyre;
    }

    /**
     * Requires listener to be a TyreClickHandler; any other non-null type throws
     * ClassCastException on tap.
     */
    @Override
    public void onClick(View v) {
        ((TcalListTyreWaktuManual.TyreListHandler.TyreClickHandler) listener).onItemClick(tyre);
    }

}
