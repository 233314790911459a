/*
 * Resets the TUR filter: closes the dialog, reloads the spare fragment's repair list, unticks
 * every option and empties the shared extraFilters, so later searches use the repair list again.
 * It then refreshes the activity's summary and items.
 */
package app.callback;

import android.content.DialogInterface;

import com.calnovik.tma.activity.TyreLocInfoActivity;

import app.task.TaskQueryBuilder;

import java.util.Arrays;

public class TyreLocClearListener implements DialogInterface.OnClickListener {

    public final TyreLocInfoActivity activity;

    public TyreLocClearListener(TyreLocInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        TyreSpareFragment.instance.refresh();
        Arrays.fill(activity.checkedItems, false);
        TaskQueryBuilder.extraFilters.clear();
        TyreLocInfoActivity.refreshSummary(activity);
        TyreLocInfoActivity.reloadItems(activity);
    }


}
