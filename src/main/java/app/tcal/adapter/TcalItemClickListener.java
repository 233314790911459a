/*
 * Row click handler for KeteranganAdapter that keeps the item and listener given at bind time.
 * Because KeteranganAdapter.OnItemClickListener declares no methods, a click only checks the
 * listener and triggers nothing else.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

public class TcalItemClickListener implements View.OnClickListener {
    public final KeteranganAdapter.OnItemClickListener listener;
    public final ClsTcalListAlat item;

    public TcalItemClickListener(KeteranganAdapter adapter, KeteranganAdapter.OnItemClickListener listener, ClsTcalListAlat item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // the listener has no callback; a missing one still fails
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
