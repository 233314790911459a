/*
 * Forwards each edit of a row's job-description field to the adapter's listener, tagged with the
 * row's position; the before and during callbacks do nothing.
 */
package app.talrevio.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class JobDescWatcher implements TextWatcher{
    public final SklApprovalAdapter adapter;
    public final SklApprovalAdapter.SklViewHolder holder;

    public JobDescWatcher(SklApprovalAdapter adapter, SklApprovalAdapter.SklViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reports every change, including an emptied field, so the stored
        // description always matches the text shown.
        if (holder.uraianPekerjaan != null) {
            // The position is looked up when the edit happens, not when the watcher is made, so it
            // reflects where the holder sits at that moment.
            adapter.listener.onUraianPekerjaanChange(holder.getAdapterPosition(), s.toString());
        }
    }
}
