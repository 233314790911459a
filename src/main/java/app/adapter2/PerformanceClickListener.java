/*
 * Applies a tapped Performance option to the TaskListUserViewActivity that hosts the adapter, then
 * hides the three selection lists. The adapter's type picks the target: "Before" and "After" fill
 * the matching edit field, and "PERFORMANCEL4" sets performanceL4Text. For Before or After, a
 * value of "Other" instead shows that side's Other layout, hides its edit field and sets its Other
 * flag to true.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;

public class PerformanceClickListener implements View.OnClickListener {
    public final PerformanceAdapter adapter;
    public final int position;

    public PerformanceClickListener(PerformanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be this activity, or the cast throws ClassCastException.
        TaskListUserViewActivity activity = (TaskListUserViewActivity) adapter.context;
        String type = adapter.type;
        // value.equals is called below, so an item with a null VALUE_ throws for the Before and
        // After types.
        String value = adapter.performances.get(position).getVALUE_();
        // Each tag stores its own field's key listener.
        activity.afterEdit.setTag(activity.afterEdit.getKeyListener());
        activity.beforeEdit.setTag(activity.beforeEdit.getKeyListener());
        if (type.equals("Before")) {
            if (value.equals("Other")) {
                activity.beforeOther = true;
                activity.beforeOtherLayout.setVisibility(View.VISIBLE);
                activity.beforeEdit.setVisibility(View.GONE);
            } else {
                activity.beforeOther = false;
                activity.beforeOtherLayout.setVisibility(View.GONE);
                activity.beforeEdit.setVisibility(View.VISIBLE);
                activity.beforeEdit.setText(value);
            }
        } else if (type.equals("After")) {
            if (value.equals("Other")) {
                activity.afterOther = true;
                activity.afterOtherLayout.setVisibility(View.VISIBLE);
                activity.afterEdit.setVisibility(View.GONE);
            } else {
                activity.afterOther = false;
                activity.afterOtherLayout.setVisibility(View.GONE);
                activity.afterEdit.setVisibility(View.VISIBLE);
                activity.afterEdit.setText(value);
            }
        } else if (type.equals("PERFORMANCEL4")) {
            activity.performanceL4Text.setText(value);
        }

        // All three lists are hidden whatever the type, including a type that matches no branch.
        activity.beforeSelectList.setVisibility(View.GONE);
        activity.afterSelectList.setVisibility(View.GONE);
        activity.performanceSelectList.setVisibility(View.GONE);
    }
}
