/*
 * Requests deletion of one TimesP2hApprovalAdapter row. It builds a ClsTimesP2H that carries only
 * that row's pid and passes it to showDeleteConfirmation on the static TimesListP2H.instance.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

/**
 * Clicking here asks TimesListP2H to confirm deleting the entry.
 */
public class P2hApprovalDeleteListener implements View.OnClickListener {
    public final TimesP2hApprovalAdapter parent;
    public final int position;

    public P2hApprovalDeleteListener(TimesP2hApprovalAdapter parent, int position){
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Only the pid is copied, into a new object, rather than passing the row item itself.
        ClsTimesP2H ClsTimesP2H = new ClsTimesP2H();
        ClsTimesP2H.setPid(parent.visibleItems.get(position).getPid());
        // The static instance must already be set, or the call below throws NullPointerException.
        TimesListP2H instance = TimesListP2H.instance;
        instance.showDeleteConfirmation(ClsTimesP2H);
    }
}
