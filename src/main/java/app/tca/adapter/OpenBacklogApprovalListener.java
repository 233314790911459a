/*
 * Opens the backlog approval screen for one tyre backlog when its row is clicked, and passes the
 * item under the extra key backlog. The owner adapter's context starts the activity, so that
 * context must already be set.
 */
package app.tca.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;
import com.calnovik.tca.model.ClsTireBacklog;

public class OpenBacklogApprovalListener implements View.OnClickListener {
    public final BacklogAdapter owner;
    public final ClsTireBacklog backlog;

    public OpenBacklogApprovalListener(BacklogAdapter owner, ClsTireBacklog backlog) {
        this.owner = owner;
        this.backlog = backlog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, IxvoBexOpenBacklogApproval.class);
        intent.putExtra("backlog", backlog);
        owner.context.startActivity(intent);
    }
}
