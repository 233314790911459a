package app.lorvarel.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;

/**
 * Opens a task from the active list; the screen chosen depends on the task's trans code and submit
 * state.
 */
public class TaskOpenClickListener implements View.OnClickListener {

    public final ActiveTaskAdapter owner;
    /**
     * The position is captured at bind time, so it must still match owner.items when the click
     * happens.
     */
    public final int position;

    public TaskOpenClickListener(ActiveTaskAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only trans "I" with issubmitted 2 reopens the create screen in edit form (action 2);
        // every other task opens the approval screen.
        if (owner.items.get(position).getTrans().equals("I") && owner.items.get(position).getIssubmitted() == 2) {
            Intent i = new Intent(owner.context, CreateTaskPRM.class);
            i.putExtra("docid", owner.items.get(position).getDocid());
            i.putExtra("action", 2);
            owner.context.startActivity(i);
        } else {
            Intent i = new Intent(owner.context, ApprovalTaskPRM.class);
            i.putExtra("docid", owner.items.get(position).getDocid());
            owner.context.startActivity(i);
        }
    }

}
