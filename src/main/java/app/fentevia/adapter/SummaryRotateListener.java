/*
 * Turns a task row's summary arrow with its note panel, mapping the expansion fraction v to v *
 * 180 degrees, for example 0.5 to 90.
 */
package app.fentevia.adapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SummaryRotateListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final TaskMbaAdapter.TaskMbaViewHolder holder;

    public SummaryRotateListener(TaskMbaAdapter adapter, TaskMbaAdapter.TaskMbaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float v, int i) {
        holder.arrowImage.setRotation(v * 180);
    }

}
