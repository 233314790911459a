/*
 * Row click handler for the delay list: it returns the tapped delay's code and description to the
 * hosting activity as a result Intent and then closes that screen.
 */
package app.adapter4;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.table.tma.tbl_tma_delay;

public class AssignmentClickListener implements View.OnClickListener {

    /**
     * Only its context is used, and that context must be an Activity, or the casts in onClick
     * throw ClassCastException.
     */
    public final DelayAdapter adapter;
    public final tbl_tma_delay assignment;

    public AssignmentClickListener(final DelayAdapter adapter, final tbl_tma_delay assignment) {
        this.adapter = adapter;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View view) {
        Intent assignData = new Intent();
        assignData.putExtra("code", assignment.delaycode);
        assignData.putExtra("desc", assignment.delaydesc);

        ((Activity) adapter.context).setResult(Activity.RESULT_OK, assignData);
        ((Activity) adapter.context).finish();
    }
}
