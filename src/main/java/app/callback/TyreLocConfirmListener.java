/*
 * Applies the TURs ticked in the shared extraFilters to the fragment of the current tab, then
 * refreshes the activity's summary.
 */
package app.callback;

import android.content.DialogInterface;

import com.calnovik.tma.activity.TyreLocInfoActivity;

import app.task.TaskQueryBuilder;

public class TyreLocConfirmListener implements DialogInterface.OnClickListener {

    public final TyreLocInfoActivity activity;

    public TyreLocConfirmListener(TyreLocInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Tab 0 goes to TyreSpareFragment2, tab 1 to TyreLocInfoFragment and any other index to
        // TyreSpareFragment, each reached through its static instance.
        if(activity.tabIndex==0){
            TyreSpareFragment2.instance.applyTurFilter(TaskQueryBuilder.extraFilters);
        }
        else if(activity.tabIndex==1){
            TyreLocInfoFragment.instance.applyTurFilter(TaskQueryBuilder.extraFilters);
        }
        else{
            TyreSpareFragment.instance.applyTurFilter(TaskQueryBuilder.extraFilters);
        }
        TyreLocInfoActivity.refreshSummary(activity);
    }

}
