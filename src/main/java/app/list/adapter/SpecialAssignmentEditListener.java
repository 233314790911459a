/*
 * Opens the special assignment form in edit mode for the tapped row, identified by its PID.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianSpecialAssignment;
import com.calnovik.general.model.ClsSpecialAssignment;

public class SpecialAssignmentEditListener implements View.OnClickListener {

    public final SpecialAssignmentAdapter adapter;
    public final ClsSpecialAssignment assignment;

    public SpecialAssignmentEditListener(SpecialAssignmentAdapter adapter, ClsSpecialAssignment assignment) {
        this.adapter = adapter;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PengisianSpecialAssignment.class);
        // The mode string "edit" and the PID are the only extras sent, so the form must load
        // everything else using that PID.
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", assignment.getPID());
        this.adapter.context.startActivity(intent);

    }
}
