/*
 * Opens a detail screen for the task at a fixed row position when that row is tapped. The
 * adapter's extra mode decides which screen opens and how much of the task is sent with it.
 */
package app.fentevia.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.off_hire.activity.DetailMba;
import com.calnovik.general.jiep.off_hire.activity.DetailTaskMba;

public class BaDetailClickListener implements View.OnClickListener {

    public final TaskMbaAdapter adapter;
    public final int position;

    public BaDetailClickListener(TaskMbaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Stays this empty Intent unless extra matches one of the three cases below.
        Intent intent = new Intent();

        switch (adapter.extra) {
            case "task":
                // "task" mode sends the ba id plus five more fields read from the same row, each
                // under its own extra key.
                intent = new Intent(adapter.context, DetailTaskMba.class);
                intent.putExtra("header", adapter.taskList.get(position).getBa_id());
                intent.putExtra("status_ba", adapter.taskList.get(position).getStatus_ba());
                intent.putExtra("checkbox", adapter.taskList.get(position).getCan_one_rjct());
                intent.putExtra("flow", adapter.taskList.get(position).getFlow());
                intent.putExtra("notes", adapter.taskList.get(position).getBa_summary_note());
                intent.putExtra("ellipse_execution", adapter.taskList.get(position).isEllipse_execution());
                break;
            // "progress" and "history" share one branch that sends only the ba id under "header".
            case "progress":
            case "history":
                intent = new Intent(adapter.context, DetailMba.class);
                intent.putExtra("header", adapter.taskList.get(position).getBa_id());
                break;
        }

        // The position was fixed when the row was bound, so it indexes taskList as it was at that
        // bind.
        adapter.context.startActivity(intent);
    }

}
