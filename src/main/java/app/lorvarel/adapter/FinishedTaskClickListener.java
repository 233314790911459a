/*
 * Opens ApprovalTaskPRM for the finished task at the row's position and passes its docid as the
 * docid extra. position indexes the adapter's current items, so it follows any active filter.
 */
package app.lorvarel.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;

public class FinishedTaskClickListener implements View.OnClickListener {

    public final FinishedTaskAdapter owner;
    public final int position;

    public FinishedTaskClickListener(FinishedTaskAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.context, ApprovalTaskPRM.class);
        i.putExtra("docid", owner.items.get(position).getDocid());
        owner.context.startActivity(i);
    }

}
