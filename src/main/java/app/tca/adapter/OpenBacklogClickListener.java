/*
 * Opens IxvoBexOpenBacklogTyreID when a backlog row is clicked, passing that row's backlog number
 * as the "no_backlog" extra. The adapter is kept only for its context, which builds the intent and
 * starts the activity.
 */
package app.tca.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexOpenBacklogTyreID;
import com.calnovik.tca.model.ClsOpenBacklog;

public class OpenBacklogClickListener implements View.OnClickListener {

    public final ClsOpenBacklog backlog;
    public final OpenBacklogAdapter adapter;

    public OpenBacklogClickListener(OpenBacklogAdapter adapter, ClsOpenBacklog backlog) {
        this.adapter = adapter;
        this.backlog = backlog;
    }

    @Override
    public void onClick(View p1)
    {
        Intent intent = new Intent(adapter.context, IxvoBexOpenBacklogTyreID.class);
        intent.putExtra("no_backlog", backlog.getNoBacklog());
        adapter.context.startActivity(intent);
    }

}
