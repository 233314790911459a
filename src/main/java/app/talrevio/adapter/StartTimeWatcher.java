/*
 * Reports a row's start-time text to the adapter's listener through onStartChange whenever it
 * changes to a non-empty value, using the holder's position at that moment.
 */
package app.talrevio.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class StartTimeWatcher implements TextWatcher{
    public final SklApprovalAdapter adapter;
    public final SklApprovalAdapter.SklViewHolder holder;

    public StartTimeWatcher(SklApprovalAdapter adapter, SklApprovalAdapter.SklViewHolder holder) {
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
        // Empty text is not reported, unlike in the job-description watcher; the view's text
        // equals s because this watcher sits on startTime.
        if (holder.startTime != null && !holder.startTime.getText().toString().equalsIgnoreCase("")) {
            adapter.listener.onStartChange(holder.getAdapterPosition(), s.toString());
        }
    }
}
