/*
 * Click handler for a performance-mechanic row that stores the row's item and the listener from
 * PerformanceMekanikAdapter. A click only checks that the listener was given and invokes nothing
 * on it or on the item.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsRetListPerformanceMekanik;

public class MekanikClickListener implements View.OnClickListener {
    public final PerformanceMekanikAdapter.OnMekanikClickListener listener;
    public final ClsRetListPerformanceMekanik item;

    public MekanikClickListener(PerformanceMekanikAdapter adapter, PerformanceMekanikAdapter.OnMekanikClickListener listener, ClsRetListPerformanceMekanik item) {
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
