/*
 * Click handler built with a TimesP2hApprovalAdapter.ApprovalClickListener and one ClsTimesP2H.
 * Both are kept in final fields, so each instance is tied to a single item.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;


public class P2hClickListener2 implements View.OnClickListener {
    public final TimesP2hApprovalAdapter.ApprovalClickListener listener;
    public final ClsTimesP2H p2h;

    public P2hClickListener2(TimesP2hApprovalAdapter parentRef, TimesP2hApprovalAdapter.ApprovalClickListener listener,
                             ClsTimesP2H clsTimesP2H){
        this.listener = listener;
        this.p2h = clsTimesP2H;
    }

    @Override
    public void onClick(View v) {
        // the listener's handler does no work; only a missing listener is reported
        if (listener == null) {
            throw null;
        }
    }
}
