/*
 * Opens the FTWFollowupLRCSReview screen for one agenda row. It copies that row's fields from the
 * adapter's items list into intent extras and starts the activity with the adapter's context.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCSReview;

public class OpenReviewClickListener implements View.OnClickListener {

    public final LrcsAgendaReviewAdapter adapter;
    /**
     * Captured when the listener was made, but the row is read at click time, so it is whatever
     * item sits at this index then.
     */
    public final int position;

    public OpenReviewClickListener(LrcsAgendaReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, FTWFollowupLRCSReview.class);

        // Any exception while reading the row ends the click, so the screen does not open with
        // only the extras put before the failure.
        try {
            // Each extra reads the row again by position; an index outside the list throws and
            // ends up in the catch below.
            i.putExtra("pid", adapter.items.get(position).getPid());
            i.putExtra("tanggal", adapter.items.get(position).getTanggal());
            i.putExtra("start", adapter.items.get(position).getStart());
            i.putExtra("stop", adapter.items.get(position).getStop());
            i.putExtra("aktivitas", adapter.items.get(position).getAktivitas());
            i.putExtra("deviasi", adapter.items.get(position).getDeviasi());
            i.putExtra("followup", adapter.items.get(position).getFollowup());
            i.putExtra("evidence", adapter.items.get(position).getEvidence());
            i.putExtra("pic", adapter.items.get(position).getPic());
            i.putExtra("nama", adapter.items.get(position).getNama());
        } catch (Exception e) {
            return;
        }
        adapter.context.startActivity(i);
    }
}
