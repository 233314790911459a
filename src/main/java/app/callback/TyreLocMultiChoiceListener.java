/*
 * Keeps the dialog's tick marks and the shared TaskQueryBuilder.extraFilters in step as options
 * are ticked, so the confirm listener can apply the selection later.
 */
package app.callback;

import android.content.DialogInterface;

import com.calnovik.tma.activity.TyreLocInfoActivity;

import app.task.TaskQueryBuilder;

public class TyreLocMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final TyreLocInfoActivity activity;

    public TyreLocMultiChoiceListener(TyreLocInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i, boolean checked) {
        // Index i selects from both checkedItems and turOptions, so the two arrays must list the
        // options in the same order.
        activity.checkedItems[i] = checked;
        if(checked){
            TaskQueryBuilder.extraFilters.add(activity.turOptions[i]);
        }else{
            TaskQueryBuilder.extraFilters.remove(activity.turOptions[i]);
        }

    }
}
