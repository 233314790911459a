/*
 * Opens the review screen for the tapped history record by passing its pid as the id extra.
 */
package app.facheck.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.facheck.activity.FacheckReview;

public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter historyAdapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, int position) {
        this.historyAdapter = historyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(historyAdapter.context, FacheckReview.class);
        intent.putExtra("id", historyAdapter.items.get(position).getPid());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        historyAdapter.context.startActivity(intent);
    }
}
