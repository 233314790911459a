/*
 * Sends the tapped task of a RepairTaskListAdapter to
 * RepairUnsubmittedFragment.instance.submitRepair. The task is looked up in the adapter's list at
 * click time, so the static instance must be set before any tap.
 */
package app.zaldara.adapter;

import android.view.View;

import app.zaldara.repair.RepairUnsubmittedFragment;

public class RepairTaskClickListener implements View.OnClickListener {
    public final RepairTaskListAdapter adapter;
    public final int position;

    public RepairTaskClickListener(RepairTaskListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RepairUnsubmittedFragment.instance.submitRepair(adapter.repairTasks.get(position));
    }
}
