/*
 * Opens EvnetraReviewDraft for the draft at the captured position, passing only its PID. It adds
 * FLAG_ACTIVITY_NEW_TASK so the start works even when the adapter's context is not an Activity.
 */
package evnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.evnetra.activity.EvnetraReviewDraft;

public class DraftClickListener implements View.OnClickListener {

    public final DraftAdapter adapter;
    public final int position;

    public DraftClickListener(DraftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), EvnetraReviewDraft.class);
        intent.putExtra("PID", adapter.items.get(position).getPID());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

}
