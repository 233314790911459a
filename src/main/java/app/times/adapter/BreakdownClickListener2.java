/*
 * Click handler that BreakdownAdapter2 creates on every bind, holding the adapter's listener and
 * that row's ClsTimesTLostTime in final fields. Because a new instance is made per bind, the item
 * it holds is the one shown when the row was last bound.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;

public class BreakdownClickListener2 implements View.OnClickListener {
    public final BreakdownAdapter2.BreakdownListener listener;
    public final ClsTimesTLostTime lostTime;

    public BreakdownClickListener2(BreakdownAdapter2 parentRef, BreakdownAdapter2.BreakdownListener listener,
                                   ClsTimesTLostTime lostTime){
        this.listener = listener;
        this.lostTime = lostTime;
    }

    @Override
    public void onClick(View v) {
        // the listener's handler does no work; only a missing listener is reported
        if (listener == null) {
            throw null;
        }
    }
}
