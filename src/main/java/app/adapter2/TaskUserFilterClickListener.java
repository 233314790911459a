/*
 * Handles a tap on one filter option. It writes the option's value into the
 * TaskListUserViewActivity field named by the adapter's filterText, then hides the filter overlay,
 * layout and container and clears filterText.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;

public class TaskUserFilterClickListener implements View.OnClickListener {

    public final TaskUserFilterAdapter holder;
    public final Filter filter;

    public TaskUserFilterClickListener(TaskUserFilterAdapter holder, Filter filter) {
        this.holder = holder;
        this.filter = filter;
    }

    @Override
    public void onClick(View view) {
        TaskListUserViewActivity activity = (TaskListUserViewActivity) holder.context;
        String target = holder.filterText;
        String value = filter.getVALUE_();
        // fill the field the filter list was opened for
        if (target.equals("Before")) {
            activity.beforeText.setText(value);
        } else if (target.equals("After")) {
            activity.afterText.setText(value);
        } else if (target.equals("PERILAKUL4")) {
            activity.perilakuL4Text.setText(value);
        }
        activity.filterOverlay.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
        activity.filterContainer.setVisibility(View.GONE);
        // Reset so that the next opening of the filter list has to name its target again.
        holder.filterText = "";
    }
}
