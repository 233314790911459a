/*
 * Opens or closes a task row's summary-note panel on tap, but only when that task's summary note
 * is non-empty. Null or empty notes leave the panel as it is.
 */
package app.fentevia.adapter;

import android.text.TextUtils;
import android.view.View;

public class SummaryToggleClickListener implements View.OnClickListener {

    public final TaskMbaAdapter adapter;
    public final int position;
    public final TaskMbaAdapter.TaskMbaViewHolder holder;

    public SummaryToggleClickListener(TaskMbaAdapter adapter, int position, TaskMbaAdapter.TaskMbaViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The task is read from taskList at the position captured when the row was bound.
        if (!TextUtils.isEmpty(adapter.taskList.get(position).getBa_summary_note())) {
            // Collapses when isExpanded() reports true, otherwise expands with animation.
            if (holder.noteExpandable.isExpanded()) {
                holder.noteExpandable.collapse();
            } else
                holder.noteExpandable.setExpanded(true, true);
        }
    }

}
