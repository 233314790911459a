/*
 * When an assignment row's delete control is tapped, passes that assignment's NRP to
 * ReassignActivity.deleteAssign, casting the adapter's context to that activity.
 */
package app.dialog.list;

import android.view.View;

import com.calnovik.plan_high_risk.activity.ReassignActivity;
import com.calnovik.plan_high_risk.model.ClsAssign;

public class AssignReassignListener implements View.OnClickListener {

    public final AssignAdapter adapter;
    public final ClsAssign assign;

    public AssignReassignListener(AssignAdapter adapter, ClsAssign assign) {
        this.adapter = adapter;
        this.assign = assign;
    }

    @Override
    public void onClick(View view) {
        ((ReassignActivity) adapter.context).deleteAssign(
                assign.getNrp_pic()
        );
    }

}
