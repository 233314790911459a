/*
 * Opens FTWFollowupPrediksiBandara for the tapped follow-up row, passing that item's pid and
 * tanggal, read from the adapter's visibleItems at the position captured when the listener was
 * built.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara;

public class FollowupClickListener implements View.OnClickListener {
    public final FollowUpAdapter adapter;
    public final int position;

    public FollowupClickListener(FollowUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FTWFollowupPrediksiBandara.class);
        intent.putExtra("pid", adapter.visibleItems.get(position).getPid());
        intent.putExtra("tanggal", adapter.visibleItems.get(position).getTanggal());
        adapter.context.startActivity(intent);
    }
}
