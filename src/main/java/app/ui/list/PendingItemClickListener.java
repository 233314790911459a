package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsInputJobPending;

/**
 * A row of PendingJobAdapter: hands the row's pending job to the adapter's callback (the list screen's), when it has one.
 */
public class PendingItemClickListener implements View.OnClickListener {
    public final PendingJobAdapter adapter;
    public final PendingJobAdapter.PendingClickCallback listener;
    public final ClsInputJobPending pending;

    public PendingItemClickListener(PendingJobAdapter adapter, PendingJobAdapter.PendingClickCallback listener, ClsInputJobPending pending) {
        this.adapter = adapter;
        this.listener = listener;
        this.pending = pending;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onResponseSelected(pending);
        }
    }
}
