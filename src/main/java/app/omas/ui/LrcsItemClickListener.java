/*
 * Forwards a tap on an LRCS row to the adapter's ItemListener, together with the entry captured
 * when the listener was built.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsLRCS;

public class LrcsItemClickListener implements View.OnClickListener {
    public final LrcsAdapter.ItemListener listener;
    public final ClsLRCS lrcs;

    public LrcsItemClickListener(LrcsAdapter lrcsAdapter, LrcsAdapter.ItemListener listener, ClsLRCS lrcs) {
        this.listener = listener;
        this.lrcs = lrcs;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(lrcs);
    }
}
