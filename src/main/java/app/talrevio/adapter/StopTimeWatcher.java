/*
 * Reports a row's stop-time text, including what the stop picker writes, to the adapter's listener
 * through onStopChange, using the holder's current position.
 */
package app.talrevio.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class StopTimeWatcher implements TextWatcher{
    public final SklApprovalAdapter adapter;
    public final SklApprovalAdapter.SklViewHolder holder;

    public StopTimeWatcher(SklApprovalAdapter adapter, SklApprovalAdapter.SklViewHolder holder) {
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
        // Clearing the field sends nothing, so an emptied stop time gives the listener no update.
        if (holder.stopTime != null && !holder.stopTime.getText().toString().equalsIgnoreCase("")) {
            adapter.listener.onStopChange(holder.getAdapterPosition(), s.toString());
        }
    }
}
