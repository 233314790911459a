/*
 * Click handler for one assignment row that returns the row's nrp and name to whoever started the
 * current activity as an OK result, then finishes that activity. host.context must be an Activity,
 * or the casts below throw.
 */
package app.adapter4;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.table.tma.tbl_tma_assignment;

public class AssignmentPickListener implements View.OnClickListener {

    public final TmaAssignmentAdapter host;
    public final tbl_tma_assignment assignment;

    public AssignmentPickListener(TmaAssignmentAdapter host, tbl_tma_assignment assignment) {
        this.host = host;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View view) {
        // The caller reads the values back under the keys "nrp" and "name".
        Intent i = new Intent();
        i.putExtra("nrp", this.assignment.nrp);
        i.putExtra("name", this.assignment.name);
        ((Activity) host.context).setResult(Activity.RESULT_OK, i);
        ((Activity) host.context).finish();
    }
}
